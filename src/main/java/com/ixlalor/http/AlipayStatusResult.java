/*
 * Response model for the payment status sync; result and its download address stay null when the
 * response does not carry them.
 */
package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

/**
 * 同步支付结果的返回：支付成功时带题库的下载地址（字段名 downloadUr 与服务器一致）
 */
public class AlipayStatusResult extends BaseHttpResult {
	private Result result;

	public Result getResult() {
		return result;
	}

	public static class Result {
		private String downloadUr;

		public String getDownloadUr() {
			return downloadUr;
		}
	}
}
