package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

import java.util.List;

/**
 * 当前用户可下载的题库（已购买的和免费的），带及格线、版本和下载地址
 */
public class GetLibraryByIdResult extends BaseHttpResult {
	private Result result;

	public Result getResult() {
		return result;
	}

	public static class Result {
		private List<LibrarieInfo> libraries;

		public List<LibrarieInfo> getLibraries() {
			return libraries;
		}
	}

	/**
	 * 一个题库：数量、分数、时长（分钟）均为字符串
	 */
	public static class LibrarieInfo {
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
		private String passLine;
		private String version;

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

		public String getPassLine() {
			return passLine;
		}

		public String getVersion() {
			return version;
		}
	}
}
