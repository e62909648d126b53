/*
 * Holds the parsed login reply: the status from BaseHttpResult plus a nested Result carrying
 * accessToken, mobileNum and name.
 */
package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

public class LoginResult extends BaseHttpResult {
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static class Result {
		private String accessToken;
		private String mobileNum;
		private String name;

		/**
		 * The MobileNo accessor pair reads and writes the mobileNum field, which matches the key
		 * that LoginCmd sends.
		 */
		public String getMobileNo() {
			return mobileNum;
		}

		public void setMobileNo(String mobileNo) {
			mobileNum = mobileNo;
		}

		public String getAccesstoken() {
			return accessToken;
		}

		public void setAccesstoken(String accesstoken) {
			this.accessToken = accesstoken;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
