/*
 * Bean for one exam result whose compareTo orders a ranking, reading time as a whole number of
 * seconds written as text.
 */
package com.ixlalor.entity;

/**
 * 排行榜/我的成绩中的一次考试成绩; 自然顺序为名次: 分高在前, 同分用时短在前
 */
public class RankEntity implements Comparable<RankEntity> {
	/** 手机号 */
	private String name;
	private int score;
	/** 用时, 秒 */
	private String time;
	private String date;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public void seTime(String time) {
		this.time = time;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public int compareTo(RankEntity another) {
		if (score != another.score) {
			// Returns ±1 instead of subtracting, so extreme scores cannot overflow; 90 against 80
			// gives -1.
			return score > another.score ? -1 : 1;
		}
		long t1 = seconds(time);
		long t2 = seconds(another.time);
		return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
	}

	/** 用时不是数字的排在同分的最后 */
	private static long seconds(String time) {
		// At most 18 digits always fit in a long: "95" gives 95, while null or "1:35" give
		// Long.MAX_VALUE.
		return time != null && time.matches("\\d{1,18}") ? Long.parseLong(time) : Long.MAX_VALUE;
	}
}
