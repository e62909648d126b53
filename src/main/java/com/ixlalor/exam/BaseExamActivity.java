/*
 * Abstract base for exam screens: it hosts the shared practice, toolbar and help fragments and
 * owns the question list they read. initData first wires the practice and toolbar fragments to one
 * QuestionSettingData, then lets the subclass fill the list through setExamData; initBody then
 * places the fragments. The fragments are singletons reused across screens, so onDestroy resets
 * answer state in the application's main data and returns the toolbar to NORMAL mode.
 */
package com.ixlalor.exam;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.simulate.ExamScoreData;
import com.ixlalor.exam.toolbar.ToolBarFragment;
import com.ixlalor.sphelp.SettingHelp;

import java.util.List;

/**
 * @Description: 试题展示,考试通用逻辑Activity
 */
public abstract class BaseExamActivity extends TitleBarActivity{
	private List<ExamEntity> dataList;//所有的测试数据,需在填充数据前设置
	/**
	 * Indices into this array are BASE_EXAM, TOOL_BARS and HELP_FRAG; the entries wrap singleton
	 * fragments, so every activity instance holds the same objects.
	 */
	private  FragmentItem[] list = {new FragmentItem("练习", BaseExamFragment.instance()),
			new FragmentItem("工具栏", ToolBarFragment.instance()),
			new FragmentItem("帮助", HelpFragment.instance()),};

	public static final int BASE_EXAM = 0;
	public static final int TOOL_BARS = 1;
	public static final int HELP_FRAG = 2;
	
	public List<ExamEntity> getDataList() {
		return dataList;
	}
	public void setDataList(List<ExamEntity> datalist) {
		this.dataList = datalist;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_exam);
	}

	protected FragmentItem[] getFragmentList() {
		return list;
	}
	
	@Override
	protected void initData() {
		//关联试题页和工具栏的数据交换
		initExchangeData();
		//子类实现自己填充数据和解析数据
		setExamData();
	}

	private void initExchangeData() {
		QuestionSettingData data = new QuestionSettingData(BaseExamActivity.this, BaseExamFragment.instance(), ToolBarFragment.instance());
		BaseExamFragment.instance().setExchangeData(data);
		ToolBarFragment.instance().setExchangeData(data);
	}

	//传入数据导数组
	protected abstract void setExamData();

	@Override
	protected void initBody() {
		showFragmentById(list[TOOL_BARS].getFragment(), R.id.base_exam_toolbar_fragment);
		showFragment(list[BASE_EXAM], R.id.base_exam_fragment);
		// The help page goes into the same container after the exam page, and only while the
		// stored help flag is set.
		if(SettingHelp.getHelp(BaseExamActivity.this)){
			showFragment(list[HELP_FRAG],R.id.base_exam_fragment);
			SettingHelp.setHelp(BaseExamActivity.this, false);//帮助页只在首次进入时显示
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//清空做答数据
		BaseApplication app=(BaseApplication)getApplication();
		List<ExamEntity> l=app.getMainData().getDataList();
		for(ExamEntity ee:l){
			ee.setUserAnswered(false);
			ee.getUserChoices().clear();
		}
		//恢复工具栏模式
		ToolBarFragment toolBarFragment = (ToolBarFragment) list[TOOL_BARS].getFragment();
		toolBarFragment.setToolBarMode(ToolBarFragment.ToolBarMode.NORMAL);
	}

	@Override
	protected void backBtnFunc() {
		super.backBtnFunc();
		//模拟考试中途退出,置空分数内存
		ExamScoreData.instance().setScore(0);
	}

	/**
	 * 判断是否做完所有question(非章节顺序)
	 * @param datalist
	 * @return
	 */
	protected boolean isAllExamComplete(List<ExamEntity> datalist){
		// A null list counts as incomplete while an empty one counts as complete; a single
		// unanswered entry, such as the third of five, returns false at once.
		if(datalist!=null){
			for(ExamEntity e:datalist){
				if(!e.getIs_answered()) return false;
			}
			return true;
		}
		return false;
	}
	/**
	 * 清空所有做答记录(恢复为未做答状态)
	 * @param datalist
	 */
	protected void clearExamComplete(final List<ExamEntity> datalist){
		if(datalist==null) return;
		for(ExamEntity e:datalist){
			e.setIs_answered(false);
		}
		// Memory is reset before this method returns, while the database writes of 0 for each id
		// run later on a separate thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				DBUtil dbhelper = new DBUtil(getApplicationContext());
				for(ExamEntity e:datalist){
					dbhelper.updateWhetherAnswer(0, e.getId());
				}
			}
		}).start();
	}
}
