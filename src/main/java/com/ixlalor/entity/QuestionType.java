/*
 * Four question types; id() runs from 1 to 4 while ordinal() runs from 0 to 3, so stored numbers
 * must be matched against id().
 */
package com.ixlalor.entity;

/**
 * 题目类型: id() 为题库 type 列中的数字, value() 为题目类型标签上的文字
 */
public enum QuestionType {
	Judged(1, "判断"),
	Single(2, "单选"),
	Multi(3, "多选"),
	Analysis(4, "分析");

	private final int id;
	private final String value;

	QuestionType(int id, String value) {
		this.id = id;
		this.value = value;
	}

	public int id() {
		return id;
	}

	public String value() {
		return value;
	}
}
