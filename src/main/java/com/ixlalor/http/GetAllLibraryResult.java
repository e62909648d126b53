/*
 * Response model for the bank store list: result wraps a list of LibrarieInfo, and each entry's
 * fields are strings that callers must parse before numeric use.
 */
package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

import java.util.List;

/**
 * 题库商店的全部题库列表；只有免费题库带下载地址
 */
public class GetAllLibraryResult extends BaseHttpResult {
	private Result result;

	public Result getResult() {
		return result;
	}

	public static class Result {
		/**
		 * Either level may be null when the response omits it, so reading libraries takes two null
		 * checks.
		 */
		private List<LibrarieInfo> libraries;

		public List<LibrarieInfo> getLibraries() {
			return libraries;
		}
	}

	/**
	 * 一个题库：数量、分数、时长（分钟）均为字符串
	 */
	public static class LibrarieInfo {
		/**
		 * The subclass in GetLibraryByIdResult inherits these fields, so renaming one here changes
		 * both responses.
		 */
		private String id;
		private String name;
		private String iconUrl;
		private String price;
		private String downloadUrl;
		private String totalScore;
		private String countAnlz;
		private String countMC;
		private String countSC;
		private String countTF;
		private String examTime;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public String getPrice() {
			return price;
		}

		public String getDownloadUrl() {
			return downloadUrl;
		}

		public String getTotalScore() {
			return totalScore;
		}

		public String getCountAnlz() {
			return countAnlz;
		}

		public String getCountMC() {
			return countMC;
		}

		public String getCountSC() {
			return countSC;
		}

		public String getCountTF() {
			return countTF;
		}

		public String getExamTime() {
			return examTime;
		}
	}
}
