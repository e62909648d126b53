/*
 * Wraps the open bank's question list; the setter maps null to an empty list, so getDataList never
 * returns null.
 */
package com.ixlalor.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前题库的全部题目
 */
public class MainExamEntity {
	private List<ExamEntity> dataList = new ArrayList<ExamEntity>();

	public List<ExamEntity> getDataList() {
		return dataList;
	}

	/**
	 * 读库失败时传入 null, 此时换成空表
	 */
	public void setDataList(List<ExamEntity> dataList) {
		this.dataList = dataList == null ? new ArrayList<ExamEntity>() : dataList;
	}
}
