/*
 * A list row that shows the correct answers of a question and, once the user has answered, whether
 * their choices matched. updateUserAnswerStatus grades the choices and picks the status text and
 * colour. setShow then reveals or hides the panel and refreshes the adapter. getView renders from
 * this state each time, so a row drawn before grading has empty status text in red and a hidden
 * panel.
 */
package com.ixlalor.exam.viewpage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class ExamAdapterAnswerItem extends BaseAdapterItem{

	private boolean isShow = false;
	private boolean isTrue = false;
	private String statusStr = "";
	private List<String> answer;
	private TextView status_tv;
	
	public ExamAdapterAnswerItem(List<String> answer){
		this.answer = answer;
	}
	
	public void  setShow(BaseAdapter adapter , boolean isShow){
		this.isShow = isShow;
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Hides the panel again and does not notify the adapter, so callers call setShow afterwards to
	 * make the new status visible.
	 */
	public void  updateUserAnswerStatus(List<String> userChoice){
		isShow = false;
		if(mutiChoiceIsTrue(userChoice)){
			isTrue = true;
			statusStr = "恭喜您!答对了,正确答案是：";
		}else{
			isTrue = false;
			statusStr = "您答错了,正确答案是：";
		}
	}
	
	private List<String> getAllanswer(){
		List<String> list = new ArrayList<String>();
		for(String e : answer){
			list.add(e);
		}
		return list;
	}
	
	/**
	 * Correct only if the counts match and every correct answer was chosen; e.g. answer [A, C]
	 * with choices [C, A] is true, while [A] fails on size alone.
	 */
	private boolean mutiChoiceIsTrue(List<String> userChoice){
		boolean status = false;
		if(userChoice.size() != answer.size()){
			status = false;
		}else if(userChoice.containsAll(getAllanswer())){
			status = true;
		}
		return status;
	}

	public boolean  getStatus(){
		return isTrue;
	}
	
	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.listcell_exam_answer, null);
		LinearLayout ly = ((LinearLayout)view.findViewById(R.id.exam_answer_ly));
		status_tv = ((TextView)view.findViewById(R.id.exam_answer_status));
		TextView answer_tv = ((TextView)view.findViewById(R.id.exam_answer_answer));
		StringBuffer correctAnswer = new StringBuffer();
		// Joins the answers with an ideographic comma and no trailing separator, e.g. [A, B, D]
		// gives "A、B、D".
		for(int i = 0;i < answer.size();i++){
			if(i == answer.size()-1)
				correctAnswer.append(answer.get(i));
			else
				correctAnswer.append(answer.get(i) + "、");
		}
		
		status_tv.setText(statusStr);
		answer_tv.setText(correctAnswer.toString());
		if(getStatus())
			status_tv.setTextColor(context.getResources().getColor(R.color.green));
		else
			status_tv.setTextColor(Color.RED);
		
		// The whole answer block, status included, stays GONE until setShow(true) has been called.
		if(isShow)
			ly.setVisibility(View.VISIBLE);
		else
			ly.setVisibility(View.GONE);
		return view;
	}
}
