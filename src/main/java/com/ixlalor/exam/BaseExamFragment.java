/*
 * Shows the question list in a pager whose pages are four reusable fragments, and carries out
 * toolbar commands through IDataShow. The list is fetched from the hosting BaseExamActivity on
 * each use, so the activity must set it before onCreateView builds the adapter. setExchangeData
 * must also run before the view exists, because page info and collection status go through it. In
 * simulated exams each answer schedules a jump and the last one opens submission; otherwise jumps
 * follow the auto-jump setting and sounds play. Question changes are written through DBUtil and
 * mirrored by id into the application's main data list.
 */
package com.ixlalor.exam;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.toolbar.ToolBarFragment;
import com.ixlalor.exam.viewpage.AFragment;
import com.ixlalor.exam.viewpage.BFragment;
import com.ixlalor.exam.viewpage.CFragment;
import com.ixlalor.exam.viewpage.DFragment;
import com.ixlalor.exam.viewpage.IAnsweredListener;
import com.ixlalor.exam.viewpage.ShowBaseFragment;
import com.ixlalor.sphelp.ExamHelp;
import com.ixlalor.sphelp.SettingHelp;
import com.ixlalor.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 试题展示
 */
public class BaseExamFragment extends BaseFragment implements IDataShow {
	private final String TAG="BaseExamFragment";
	/**
	 * viewPage
	 */
	private MyViewPage m_viewPager;
	private FragmentPagerAdapter m_adapter;
	/**
	 * activity提供
	 */
	private QuestionSettingData exchangeData;

	/**
	 * Holds fg1 to fg4 in order; showAnswer picks among them by position modulo the list size.
	 */
	private List<ShowBaseFragment> fragmentList;
	//音效
	private Map<Integer, Integer> mapSRC;
	/**
	 * Created in initSoundPool from onCreateView and released in onDestroy; mapSRC maps
	 * SOUND_ERROR and SOUND_CORRECT to the ids returned by load.
	 */
	private SoundPool sp;
	private final int SOUND_ERROR=1;
	private final int SOUND_CORRECT=2;
	
	private ShowBaseFragment fg1 = AFragment.instance();
	private ShowBaseFragment fg2 = BFragment.instance();
	private ShowBaseFragment fg3 = CFragment.instance();
	private ShowBaseFragment fg4 = DFragment.instance();
	
	/**
	 * Single shared instance: instance() creates it on first use and returns the same object
	 * afterwards, so state in these fields carries over to the next exam screen.
	 */
	private static BaseExamFragment fragment;
	
	public static BaseExamFragment instance() {
		if (fragment == null) {
			fragment = new BaseExamFragment();
		}
		return fragment;
	}
	private List<ExamEntity> getDataList() {
		return ((BaseExamActivity)getActivity()).getDataList();
	}

	private ExamEntity getCurExamData(){
		return getDataList().get(m_viewPager.getCurrentItem());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		View v = inflater.inflate(R.layout.fragment_base_exam, null);
		initData();
		initBody(v);
		//初始化音效
		initSoundPool();
		return v;
	}

	private void initSoundPool(){
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		mapSRC = new HashMap<Integer, Integer>();
		mapSRC.put(SOUND_ERROR, sp.load(getActivity(),R.raw.error, 0));
		mapSRC.put(SOUND_CORRECT, sp.load(getActivity(),R.raw.correct,0));
	}

	@Override
	protected void initData() {
		fragmentList = new ArrayList<ShowBaseFragment>();
		fragmentList.add(fg1);
		fragmentList.add(fg2);
		fragmentList.add(fg3);
		fragmentList.add(fg4);
		// In simulated exams an answer, right or wrong, schedules autojump and may open
		// submission; only a wrong answer adds to its failed count.
		if(isSimulateTest()) {
			for (ShowBaseFragment fg : fragmentList) {
				//模拟考试模式,回答正确与否都跳题.
				fg.setAnsweredListener(new IAnsweredListener() {
					@Override
					public void anseredIsTrue() {
						//延迟500毫秒自动跳转到下一题
						delayHandler.postDelayed(autojump, 500);

						isShowSubmit();
					}

					@Override
					public void anseredIsFalse() {
						//延迟500毫秒自动跳转到下一题
						delayHandler.postDelayed(autojump,500);
						//记录error
						updateFailedCount();

						isShowSubmit();
					}
				});
			}
		}else {
			// Outside simulated exams a correct answer jumps only when auto-jump is on, and both
			// branches play their sound only when the voice setting is on.
			for (ShowBaseFragment fg : fragmentList) {
				fg.setAnsweredListener(new IAnsweredListener() {
					@Override
					public void anseredIsTrue() {
						//开启自动跳转时延迟500毫秒跳转到下一题
						if (SettingHelp.getAutoJump(getActivity()))
							delayHandler.postDelayed(autojump, 500);
						openVoice(true);
					}

					@Override
					public void anseredIsFalse() {
						//记录做题错误
						updateFailedCount();
						openVoice(false);
					}
				});
			}
		}
		// The adapter is built from the activity's list at this moment, so the list must already
		// be set.
		m_adapter= new ExamPageFragmentAdapter(getChildFragmentManager(), fragmentList, getDataList());
	}

	public boolean isSimulateTest() {
		BaseExamActivity activity=(BaseExamActivity)getActivity();
		ToolBarFragment toolBarFragment = (ToolBarFragment) activity.getFragmentList()[BaseExamActivity.TOOL_BARS].getFragment();
		return ToolBarFragment.ToolBarMode.EXAM.equals(toolBarFragment.getExamMode());
	}

	private boolean isOrderTest() {
		BaseExamActivity activity=(BaseExamActivity)getActivity();
		ToolBarFragment toolBarFragment = (ToolBarFragment) activity.getFragmentList()[BaseExamActivity.TOOL_BARS].getFragment();
		return ToolBarFragment.ToolBarMode.ORDER.equals(toolBarFragment.getExamMode());
	}

	/**
	 * Created with no Looper argument, so it posts to the thread that builds the fragment.
	 */
	Handler delayHandler=new Handler(){};
	/**
	 * Although declared as a Thread, it is never started; it is only posted to delayHandler, so
	 * run executes on that handler's thread. For example, with 10 questions at position 9, index
	 * 10 fails the bound check and the page stays.
	 */
	Thread autojump=new Thread(){
		@Override
		public void run() {
			int index=m_viewPager.getCurrentItem() + 1;
			//判断下一题是否越界
			if(index<getDataList().size()){
				m_viewPager.setCurrentItem(index);
			}
		}
	};

	private void openVoice(boolean answerIsTrue){
		if(SettingHelp.getVoice(getActivity())){
			//开启音效
			if(answerIsTrue){
				sp.play(mapSRC.get(SOUND_CORRECT), 1, 1, 0, 0, 0);//第一个参数为声音ID
			}else{
				sp.play(mapSRC.get(SOUND_ERROR), 1, 1, 0, 0, 0);//第一个参数为声音ID
			}
		}
	}

	@Override
	protected void initBody(View v) {
		m_viewPager = (MyViewPage) v.findViewById(R.id.exam_viewpage);
		m_viewPager.setAdapter(m_adapter);
		m_viewPager.setOnPageChangeListener(new MyViewPage.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				int size = getDataList().size();
				exchangeData.setPageInfo(position, size);
				//更换收藏状态
				boolean status=getDataList().get(position).getIs_collected();
				exchangeData.setCollectionStatus(status);
			}
		});
	}
	
	
	/**
	 * 更新错题集
	 */
	private void updateFailedCount(){
		//记录做题错误
		DBUtil dbhelper = new DBUtil(getActivity());

		// The count is read from the activity's list and incremented, then written to the database
		// and copied into the matching main-data entry. For example, a question with 2 failures is
		// stored as 3.
		int error_count = getDataList().get(m_viewPager.getCurrentItem()).getFailed_count();
		error_count++;
		int id = getDataList().get(m_viewPager.getCurrentItem()).getId();//获得当前作答的题目ID
		dbhelper.updateFailedCount(error_count, id);//将做题情况保存到数据库
		//同步到application内存
		BaseApplication app=(BaseApplication)getActivity().getApplication();
		List<ExamEntity> l=app.getMainData().getDataList();
		for(ExamEntity ee:l){
			if(ee.getId()==id){
				ee.setFailed_count(error_count);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i(TAG, "onStart");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i(TAG, "onActivityCreated");
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.i(TAG, "onViewCreated");

		// Page info starts at 0 even for an empty list, but collection status is only read when
		// there is a first question.
		exchangeData.setPageInfo(0, getDataList().size());
		if (getDataList().size() != 0) {
			exchangeData.setCollectionStatus(getDataList().get(0).getIs_collected());
		}
		m_viewPager.setCurrentItem(0);
		//顺序练习时跳转到上次的位置
		if(isOrderTest()){
			int spPos = ExamHelp.getCurrentPos(getActivity());
			// The saved position is capped at the list size: a saved 120 with 100 questions gives
			// 100, and a saved 30 gives 30.
			int page=spPos>getDataList().size()?getDataList().size():spPos;
			m_viewPager.setCurrentItem(page);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A jump still pending from the last answer has no screen left to move.
		delayHandler.removeCallbacks(autojump);
		Log.i(TAG, "onDestroyView");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, "onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i(TAG, "onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(sp!=null)
			sp.release();
		Log.i(TAG, "onDestroy");
	}

	/**
	 * 本Fragment是单例,会被下一个做题页再次使用;support-v4 19.1在Fragment销毁后不清空
	 * 子FragmentManager,再次使用时报"No activity",所以在这里清空。
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			Field childFm = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFm.setAccessible(true);
			// Any reflection failure is rethrown unchecked, so detach fails instead of leaving the
			// old child manager.
			childFm.set(this, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void setExchangeData(QuestionSettingData exchangeData) {
		this.exchangeData = exchangeData;
	}

	/**
	 * 考试模式下做到最后一题时弹出提交窗口
	 */
	private void isShowSubmit(){
		// Called right after an answer and before the delayed jump runs, so the current item is
		// still the answered one. At position 49 of 50 questions, 49 + 1 equals 50 and submission
		// opens.
		if(getDataList()!=null&&getDataList().size()!=0){
			Log.i(TAG,getDataList().size()+":"+m_viewPager.getCurrentItem());
			int index=m_viewPager.getCurrentItem() + 1;
			if(index==getDataList().size()){
				submit();
			}
		}
	}

	@Override
	public void jumpToQuestion(int num) {
		m_viewPager.setCurrentItem(num);
		m_viewPager.dataSetChanged();
	}

	@Override
	public void removeQuestion() {
		// With an empty list there is nothing to exclude, so only the page info is reset to 0 of
		// 0. Otherwise the question is flagged excluded as 1 in the database and in main data
		// before its page is dropped.
		if (getDataList().size() == 0) {
			exchangeData.setPageInfo(0, getDataList().size());
		} else {
			//移除当前页
			ExamEntity data = getCurExamData();
			DBUtil dbhelper=new DBUtil(getActivity());
			dbhelper.updateWhetherExcluded(1,data.getId());

			BaseApplication app=(BaseApplication)getActivity().getApplication();
			List<ExamEntity> l=app.getMainData().getDataList();
			for(ExamEntity ee:l){
				if(ee.getId()==data.getId()){
					ee.setIs_excluded(true);
				}
			}
			hideCurPage();
		}
	}

	@Override
	public void notifySetting() {
	}

	@Override
	public void addToCollection() {
		if (getDataList().size() != 0) {
			ExamEntity data = getCurExamData();
			DBUtil dbhelper = new DBUtil(getActivity());
			//切换收藏状态并同步到application内存和数据库
			boolean status = false;
			// The flag is flipped on the activity's entry first; the loop then copies it to the
			// main-data entry with the same id and writes 1 or 0 to the database.
			data.setIs_collected(!data.getIs_collected());
			BaseApplication app=(BaseApplication)getActivity().getApplication();
			List<ExamEntity> l=app.getMainData().getDataList();
			for(ExamEntity ee:l){
				int id=data.getId();
				if(ee.getId()==id){
					status = data.getIs_collected();
					ee.setIs_collected(status);
					dbhelper.updateWhetherCollected(status?1:0,id);
				}
			}
			ToastUtil.show(getActivity(), status ? getString(R.string.exam_success_collect) :getString(R.string.exam_cancel_collect));
		}
	}

	/**
	 * 显示当前题目的答案
	 */
	@Override
	public void showAnswer() {
		if (getDataList().size() != 0) {
			// For example, at position 6 with four page fragments, 6 % 4 is 2, so fg3 shows the
			// answer.
			ShowBaseFragment frag = fragmentList.get(m_viewPager.getCurrentItem() % fragmentList.size());
			frag.showAnswer();
		}
	}

	@Override
	public void submit() {
		//提交,弹出窗口显示剩余未完成的数目
		int num_not_to_do=0;
		// Counts entries whose user-answered flag is still false, so 47 answered out of 50 reports
		// 3 to the dialog.
		for(ExamEntity e:getDataList()){
			//有题目未做
			if (!e.isUserAnswered())
				num_not_to_do++;
		}
		SubmitDialogFragment fragment=new SubmitDialogFragment();
		Bundle bundle=new Bundle();
		bundle.putInt(SubmitDialogFragment.K_NUM_OF_NOT_DO, num_not_to_do);
		fragment.setArguments(bundle);
		fragment.show(getFragmentManager(), "sureToSubmit");
	}
	
	@Override
	public void recoverErrorQuestion() {
		if (getDataList().size() == 0) {
			exchangeData.setPageInfo(0, getDataList().size());
		} else {
			//移出错题集,即将failed_count置零
			ExamEntity data = getCurExamData();
			//同步到application内存
			BaseApplication app=(BaseApplication)getActivity().getApplication();
			DBUtil dbhelper = new DBUtil(getActivity());
			// failed_count goes to 0 both in the database and in the main-data entry with the same
			// id, and then the page is dropped.
			dbhelper.updateFailedCount(0, data.getId());
			List<ExamEntity> l=app.getMainData().getDataList();
			for(ExamEntity ee:l){
				if(ee.getId()==data.getId()){
					ee.setFailed_count(0);
				}
			}
			hideCurPage();
		}
	}

	@Override
	public void recoverQuestion() {
		if (getDataList().size() == 0) {
			exchangeData.setPageInfo(0, getDataList().size());
		} else {
			//取消排除当前题目
			ExamEntity data = getCurExamData();

			//同步到application内存
			BaseApplication app=(BaseApplication)getActivity().getApplication();

			DBUtil dbhelper=new DBUtil(getActivity());
			dbhelper.updateWhetherExcluded(0,data.getId());
			List<ExamEntity> l=app.getMainData().getDataList();
			for(ExamEntity ee:l){
				if(ee.getId()==data.getId()){
					ee.setIs_excluded(false);
				}
			}
			hideCurPage();
		}
	}

	/**
	 * 移除当前页
	 */
	private void hideCurPage() {
		// Removes the first entry equal to the current one; the pager keeps its position, which
		// now holds the next question. For example, removing position 2 of 5 leaves 4 questions,
		// with the former fourth now at position 2.
		getDataList().remove(getDataList().get(m_viewPager.getCurrentItem()));
		int size = getDataList().size();
		exchangeData.setPageInfo(m_viewPager.getCurrentItem(), size);
		m_adapter.notifyDataSetChanged();
		// 复用的页面不会因notifyDataSetChanged重建,重建后当前位置才显示下一题
		m_viewPager.dataSetChanged();
		if (size != 0) {
			exchangeData.setCollectionStatus(getCurExamData().getIs_collected());
		}
	}
}
