/*
 * Result has no fields, so only what BaseHttpResult holds is usable from this response.
 */
package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

/**
 * 添加题库的返回结果；调用方不读取 result 中的字段
 */
public class LinkLibraryIdResult extends BaseHttpResult {
	private Result result;

	public Result getResult() {
		return result;
	}

	public static class Result {
	}
}
