/*
 * Response model for the banks the user may download; pass line and version also arrive as
 * strings.
 */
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
		/**
		 * Declared with the subclass type, so entries expose getPassLine and getVersion without
		 * casting.
		 */
		private List<LibrarieInfo> libraries;

		public List<LibrarieInfo> getLibraries() {
			return libraries;
		}
	}

	/**
	 * 一个题库：商店列表的字段，再加及格线和版本
	 */
	public static class LibrarieInfo extends GetAllLibraryResult.LibrarieInfo {
		private String passLine;
		private String version;

		public String getPassLine() {
			return passLine;
		}

		public String getVersion() {
			return version;
		}
	}
}
