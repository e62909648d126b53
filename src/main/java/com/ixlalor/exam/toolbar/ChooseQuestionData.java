/*
 * Serializable carrier passed in a Bundle to the question-picker dialog. It holds the current
 * 0-based question index and one answered or unanswered status per question, in question order.
 */
package com.ixlalor.exam.toolbar;

import java.io.Serializable;
import java.util.List;

/**
 * 对话框选择数据
 * 
 */
public class ChooseQuestionData implements Serializable {

	/**
	 * 当前题目下标
	 */
	private int curPos;

	/**
	 * 所有题目的回答状态
	 */
	private List<Status> questionList;

	public enum Status {ANSWER, NOT_ANSWER}

	public int getCurPos() {
		return curPos;
	}

	public void setCurPos(int curPos) {
		this.curPos = curPos;
	}

	public List<Status> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(List<Status> questionList) {
		this.questionList = questionList;
	}

}
