/*
 * Bean for one question bank in the store and in the user's own list. Equality and hashing use
 * only id, so two entries with the same id but different prices, versions or flags count as one in
 * sets, maps, contains and indexOf.
 */
package com.ixlalor.entity;

import java.io.Serializable;

/**
 * 题库商店/我的题库中的一个题库, 以 Serializable extra 传给详情页
 */
public class BankStoreEntity implements Serializable {
	/**
	 * Fixed so that serialized copies stay readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String text;
	private String price;
	private String imgUrl;
	private String downloadUrl;
	/** 考试时长, 分钟 */
	private String examTime;
	private int totalScore;
	private int countAnlz;
	private int countMC;
	private int countSC;
	private int countTF;
	private int passLine;
	private int version;
	/** 服务器版本比本地新 */
	private boolean needToUpdate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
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

	public int getCountAnlz() {
		return countAnlz;
	}

	public void setCountAnlz(int countAnlz) {
		this.countAnlz = countAnlz;
	}

	public int getCountMC() {
		return countMC;
	}

	public void setCountMC(int countMC) {
		this.countMC = countMC;
	}

	public int getCountSC() {
		return countSC;
	}

	public void setCountSC(int countSC) {
		this.countSC = countSC;
	}

	public int getCountTF() {
		return countTF;
	}

	public void setCountTF(int countTF) {
		this.countTF = countTF;
	}

	public int getPassLine() {
		return passLine;
	}

	public void setPassLine(int passLine) {
		this.passLine = passLine;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean isNeedToUpdate() {
		return needToUpdate;
	}

	public void setNeedToUpdate(boolean needToUpdate) {
		this.needToUpdate = needToUpdate;
	}

	/**
	 * 同一题库 id 即为同一题库
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof also admits subclasses; a null argument fails it and returns false.
		if (!(o instanceof BankStoreEntity)) {
			return false;
		}
		String otherId = ((BankStoreEntity) o).id;
		// Null ids match only each other: an entity with a null id equals another with a null id,
		// but not one with id "3".
		return id == null ? otherId == null : id.equals(otherId);
	}

	@Override
	public int hashCode() {
		// Uses the same single field as equals, so equal objects land in the same hash bucket; a
		// null id hashes to 0.
		return id == null ? 0 : id.hashCode();
	}
}
