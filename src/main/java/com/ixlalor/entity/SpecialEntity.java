/*
 * Has no setters: both values are fixed at construction, and num is kept as a string.
 */
package com.ixlalor.entity;

/**
 * 专项练习列表中的一项: 名称和题数
 */
public class SpecialEntity {
	private String title;
	private String num;

	public SpecialEntity(String title, String num) {
		this.title = title;
		this.num = num;
	}

	public String getTitle() {
		return title;
	}

	public String getNum() {
		return num;
	}
}
