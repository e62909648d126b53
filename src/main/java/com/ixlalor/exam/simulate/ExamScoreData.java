/*
 * Lazily created singleton that carries one attempt's score between screens. The first instance()
 * call returns it already reset, and init() resets it again before each later exam.
 */
package com.ixlalor.exam.simulate;

/**
 * 模拟考试的本次成绩: 得分、用时("mm:ss")、用时秒数, 由考试界面写入, 交卷界面读取并上传
 */
public class ExamScoreData {
	private static ExamScoreData instance;

	private int score;
	private String time;
	private String duration;

	public static synchronized ExamScoreData instance() {
		if (instance == null) {
			instance = new ExamScoreData();
			instance.init();
		}
		return instance;
	}

	/**
	 * 开考前清零
	 */
	public void init() {
		score = 0;
		// Reset values follow the formats in use: time as "mm:ss" and duration as seconds in text.
		time = "00:00";
		duration = "0";
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}
