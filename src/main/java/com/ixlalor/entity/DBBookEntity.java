/*
 * Plain row bean for one downloaded bank. DbHelper maps each instance field to a column, so the
 * field names and types are part of the stored schema.
 */
package com.ixlalor.entity;

/**
 * 已下载的题库, DbHelper 按字段建表存储(只用 String/int 字段, 不加静态字段)
 */
public class DBBookEntity {
	private String bookId;
	private String bookName;
	/** 考试时长, 分钟 */
	private String examTime;
	private int totalScore;
	private int version;
	/** 判断、单选、多选、分析题数 */
	private int countTF;
	private int countSC;
	private int countMC;
	private int countAnlz;

	/**
	 * Explicit public no-arg constructor; adding any constructor with arguments would otherwise
	 * remove the implicit one.
	 */
	public DBBookEntity() {
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getExamTime() {
		return examTime;
	}

	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getCountTF() {
		return countTF;
	}

	public void setCountTF(int countTF) {
		this.countTF = countTF;
	}

	public int getCountSC() {
		return countSC;
	}

	public void setCountSC(int countSC) {
		this.countSC = countSC;
	}

	public int getCountMC() {
		return countMC;
	}

	public void setCountMC(int countMC) {
		this.countMC = countMC;
	}

	public int getCountAnlz() {
		return countAnlz;
	}

	public void setCountAnlz(int countAnlz) {
		this.countAnlz = countAnlz;
	}
}
