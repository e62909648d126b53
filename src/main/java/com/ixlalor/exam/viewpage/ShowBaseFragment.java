/*
 * Shows one ExamEntity as a ListView of rows: title, one row per option, the answer panel, a
 * confirm button for Multi and Analysis types, and a show-answer row when the parent runs a
 * simulated test. setData must be called before the view is created, since initData reads data
 * without a null check. Single-choice taps record and grade at once; multi-select taps toggle
 * choices and wait for the button. Both paths go through updateDBAnswerStatus and afterChoose,
 * which grades the answer, notifies the listener, then adds the score or reveals the answer.
 */
package com.ixlalor.exam.viewpage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.entity.QuestionType;
import com.ixlalor.exam.BaseExamFragment;
import com.ixlalor.exam.simulate.ExamScoreData;
import com.ixlalor.util.BitmapUtil;
import com.ixlalor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ShowBaseFragment extends BaseFragment {

	private BaseAdapter mAdapter;
	private ExamEntity data;	
	private ListView listView;
	private List<BaseAdapterItem> list = new ArrayList<BaseAdapterItem>();
	private IAnsweredListener m_listener;
	/**
	 * Kept so afterChoose and showAnswer can reach the answer panel built in initData.
	 */
	private ExamAdapterAnswerItem m_answer ;
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		
		View v = inflater.inflate(R.layout.fragment_question_show, null);
        // initData must run first, because initBody attaches mAdapter, which initData creates.
        initData();
        initBody(v);

		return v;
	}
	
	public void setData(ExamEntity data){
		this.data = data;
	}

	@Override
	protected void initData() {
		// Cleared so a recreated view does not append a second set of rows to this shared list.
		list.clear();
		addListViewItem_Title();
		
		for(final ExamEntity.ChoiceEntity choiceE : data.getAnswer_array()){
			String choiceImageStr = choiceE.getImgUrl();
			Bitmap choiceImagebitmap = BitmapUtil.stringToBtimap(choiceImageStr);
			final ExamAdapterChoiceItem listItem_Choice = 
					new ExamAdapterChoiceItem(choiceE.getIndex(),choiceE.getContent(),choiceImagebitmap);
			View.OnClickListener listener = new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Once the question counts as answered, option taps are ignored.
					if(!data.isUserAnswered()){
						listItem_Choice.setSelected(mAdapter, !listItem_Choice.isChoose());
						String choice = choiceE.getIndex();
						
						// Multi-select toggles the tapped option; e.g. choices [A], tap C gives
						// [A, C], then tapping A gives [C].
						if(data.getType() == QuestionType.Multi || data.getType() == QuestionType.Analysis){
							if(data.getUserChoices().contains(choice)){ 
								data.getUserChoices().remove(choice);
							}else{ 
								data.getUserChoices().add(choice);
							}
						}else{ 
							// Other types keep a single choice and grade it at once.
							data.getUserChoices().clear();
							data.getUserChoices().add(choice);
							updateDBAnswerStatus();
							afterChoose();
						}
					}
				}
			};
			listItem_Choice.setListener(listener);
			list.add(listItem_Choice);
		}	
		
		addListViewItem_Answer(); 
		
		if(data.getType() == QuestionType.Multi || data.getType() == QuestionType.Analysis){
			addListViewItem_MutiSureBtn();
		}
		// isExamMode casts the parent fragment, so this fragment must be hosted inside a
		// BaseExamFragment.
		if(isExamMode()){
			addListViewItem_ShowAnswer();
		}
		mAdapter = new ShowAdapter(getActivity(), list);
	}
	
	private void addListViewItem_Title(){
		String titleImageStr = data.getTitle_url();
		Bitmap bitmap = BitmapUtil.stringToBtimap(titleImageStr);
		ExamAdapterTitleItem listItem_Title = new ExamAdapterTitleItem(data.getType(),data.getTitle(),bitmap);
		list.add(listItem_Title);
	}
	
	private void addListViewItem_Answer(){
		m_answer = new ExamAdapterAnswerItem(data.getAnswer_correct());
		list.add(m_answer);
	}
	
	private void addListViewItem_MutiSureBtn(){
		ExamMuiltAnswerBtnItem listItem_MutiAnswer = new ExamMuiltAnswerBtnItem();
		listItem_MutiAnswer.setListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// With no option chosen, only a toast appears and nothing is recorded or graded.
				if(data.getUserChoices().size() == 0){
					ToastUtil.show(getActivity(), getString(R.string.exam_questiont_unchoose));
				}else{
					updateDBAnswerStatus();
					afterChoose();
				}
			}
		});
		list.add(listItem_MutiAnswer);
	}
	
	private void addListViewItem_ShowAnswer(){
		BaseAdapterItem listItem_showAnswer = new ExamAdapterShowAnswerItem();
		listItem_showAnswer.setListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Before the question is answered, the row only shows a toast.
				if(data.isUserAnswered()){
					showAnswer();
				}else{
					ToastUtil.showLong(getActivity(), "答题后方可显示答案");
				}
			}
		});
		list.add(listItem_showAnswer);
	}

	@Override
	protected void initBody(View v) {
		listView = ((ListView) v.findViewById(R.id.exam_question_show_listview));
		listView.setAdapter(mAdapter);

		// Restores an answered question when its view is recreated. afterChoose skips the listener
		// and scoring because the answered flag is already set, and the options the user chose are
		// re-marked as selected.
		if(data.isUserAnswered()){
			afterChoose();
			for(BaseAdapterItem be : list){
				if(be instanceof ExamAdapterChoiceItem){
					ExamAdapterChoiceItem formatBe = (ExamAdapterChoiceItem)be;
					if(data.getUserChoices().contains(formatBe.getIndex())){
						formatBe.setSelected(mAdapter, true);
					}
				}
			}
		}
	}
	
	private boolean isExamMode(){
		return ((BaseExamFragment)getParentFragment()).isSimulateTest();
	}

	/**
	 * Grades the stored choices into the answer panel and, the first time only, reports the result
	 * and updates the score or reveals the answer.
	 */
	private void afterChoose(){
		m_answer.updateUserAnswerStatus(data.getUserChoices());
		if(getAnsweredListener() != null && !data.isUserAnswered()){
			// Set before the listener runs, so the submit dialog it may open counts this question
			// as answered; the check above still adds the score at most once.
			data.setUserAnswered(true);
			if(m_answer.getStatus()){
				getAnsweredListener().anseredIsTrue(); 
			}else{
				getAnsweredListener().anseredIsFalse();
			}
			countExamModeScoreOrShowAnswer();
		}
		// Using the item count as the position scrolls the list to its end, where the answer panel
		// and buttons sit.
		listView.setSelection(mAdapter.getCount());
	}
	
	private void countExamModeScoreOrShowAnswer(){
		// In a simulated test, a correct answer adds this question's score to the shared
		// ExamScoreData total and the answer stays hidden until requested; in practice mode the
		// answer is shown at once.
		if(isExamMode()){
			if(m_answer.getStatus()){
				int score = data.getScore();
				ExamScoreData.instance().setScore(ExamScoreData.instance().getScore()+score);
			}
		}else{
			showAnswer();
		}
	}
	
	private void updateDBAnswerStatus(){
		DBUtil dbhelper = new DBUtil(getActivity());
		// Sets the entity's is_answered field and the matching database row; this is separate from
		// the userAnswered flag, which afterChoose sets and which blocks further taps.
		data.setIs_answered(true);
		dbhelper.updateWhetherAnswer(1, data.getId());
	}

	public void showAnswer(){
		// setShow refreshes the adapter, so the panel redraws as visible before the list scrolls
		// to it.
		m_answer.setShow(mAdapter,true);
		listView.setSelection(mAdapter.getCount());
	}
	
	public IAnsweredListener getAnsweredListener() {
		return m_listener;
	}

	public void setAnsweredListener(IAnsweredListener m_listener) {
		this.m_listener = m_listener;
	}
}
