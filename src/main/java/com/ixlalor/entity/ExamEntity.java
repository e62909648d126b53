/*
 * Holds one question as stored in the bank, plus the answer state of the current attempt, which
 * stays in memory only. The three lists are created with the object and have no setters. So they
 * are never null, and callers change them through the returned references.
 */
package com.ixlalor.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一道题: 题库 t_question 表中的一行, 外加本次作答的选项(不入库)
 */
public class ExamEntity {
	private int id;
	private String title;
	private String title_url;
	/**
	 * Each option's index string is the key that answer_correct and userChoices refer to.
	 */
	private List<ChoiceEntity> answer_array = new ArrayList<ChoiceEntity>();
	/** 正确答案选项的 index */
	private List<String> answer_correct = new ArrayList<String>();
	/**
	 * Null until setType is called, as enum fields default to null.
	 */
	private QuestionType type;
	private int score;
	/**
	 * is_answered, is_collected and is_excluded are stored flags, separate from the in-memory
	 * userAnswered.
	 */
	private boolean is_answered;
	private boolean is_collected;
	private boolean is_excluded;
	private int failed_count;

	/** 本次是否已作答、所选选项的 index */
	private boolean userAnswered;
	/**
	 * Answering again means clearing or editing this same list, since it cannot be replaced.
	 */
	private List<String> userChoices = new ArrayList<String>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle_url() {
		return title_url;
	}

	public void setTitle_url(String title_url) {
		this.title_url = title_url;
	}

	public List<ChoiceEntity> getAnswer_array() {
		return answer_array;
	}

	public List<String> getAnswer_correct() {
		return answer_correct;
	}

	public QuestionType getType() {
		return type;
	}

	public void setType(QuestionType type) {
		this.type = type;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean getIs_answered() {
		return is_answered;
	}

	public void setIs_answered(boolean is_answered) {
		this.is_answered = is_answered;
	}

	public boolean getIs_collected() {
		return is_collected;
	}

	public void setIs_collected(boolean is_collected) {
		this.is_collected = is_collected;
	}

	public boolean getIs_excluded() {
		return is_excluded;
	}

	public void setIs_excluded(boolean is_excluded) {
		this.is_excluded = is_excluded;
	}

	public int getFailed_count() {
		return failed_count;
	}

	public void setFailed_count(int failed_count) {
		this.failed_count = failed_count;
	}

	public boolean isUserAnswered() {
		return userAnswered;
	}

	public void setUserAnswered(boolean userAnswered) {
		this.userAnswered = userAnswered;
	}

	public List<String> getUserChoices() {
		return userChoices;
	}

	/**
	 * 一个选项: answer_array 中的一个对象
	 */
	public static class ChoiceEntity {
		/**
		 * Static nested class, so an option holds no reference to its question and can be created
		 * on its own.
		 */
		private String index;
		private String content;
		private String imgUrl;

		public String getIndex() {
			return index;
		}

		public void setIndex(String index) {
			this.index = index;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
	}
}
