/*
 * Parses the response text into the requested class with Gson and holds the result for getResult.
 */
package com.ixlalor.http.base;

import com.google.gson.Gson;
import com.garvolix.lib.http.IResponse;

/**
 * 默认使用 BaseHttpResult 来解析
 *
 */
public class BaseHttpResponse<T> implements IResponse<T> {

	private T mResult = null;

	@Override
	public T getResult() {
		return mResult;
	}

	@Override
	public void parse(Object content, Class<T> t) {
		// The cast sits outside the try, so a non-String content throws ClassCastException; a Gson
		// failure is only logged and leaves mResult unchanged.
		String str = (String) content;
		HttpLog.resultJson(str);
		
		if(str != null) {
			try {
				// 对于默认样例， content 必须是字符串
				Gson gson = new Gson();
				mResult = gson.fromJson(str, t);
			} catch (Exception e) {
				HttpLog.e("Gson Parse Error");
				e.printStackTrace();
			}
		}
		
	}

	
}
