/*
 * Response model for exam records and the ranking. Score and duration stay strings; duration is
 * seconds in text, the form that RankEntity.seconds parses.
 */
package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

import java.util.List;

/**
 * 考试记录 / 排行榜的返回结果，每条记录为一次考试
 */
public class ReportRankResult extends BaseHttpResult {
	private Result result;

	public Result getResult() {
		return result;
	}

	public static class Result {
		/**
		 * The field and the nested class share the name reportList; the field's type refers to the
		 * class.
		 */
		private List<reportList> reportList;

		public List<reportList> getReportList() {
			return reportList;
		}

		/**
		 * 一次考试：手机号、分数、用时（秒）、上传时间
		 */
		public static class reportList {
			private String mobileNum;
			private String score;
			private String duration;
			private String date;

			public String getMobileNum() {
				return mobileNum;
			}

			public String getScore() {
				return score;
			}

			public String getDuration() {
				return duration;
			}

			public String getDate() {
				return date;
			}
		}
	}
}
