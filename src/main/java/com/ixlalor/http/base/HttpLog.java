/*
 * Thin wrappers over android.util.Log. Request URL, request body and result JSON each log at info
 * level under their own tag, while the general methods log under KEY_TAG at the matching level.
 */
package com.ixlalor.http.base;

import android.util.Log;

public class HttpLog {
	
	private static final String KEY_TAG = "httplog";

	public static void requestUrl(String info){
		Log.i("requestUrl", info);
	}
	
	public static void requestBody(String info){
		Log.i("requestBody", info);
	}
	
	public static void resultJson(String info){
		Log.i("resultJson", info);
	}
	
	public static void i(String info){
		Log.i(KEY_TAG, info);
	}
	
	public static void d(String info){
		Log.d(KEY_TAG, info);
	}
	
	public static void e(String info){
		Log.e(KEY_TAG, info);
	}
	
	public static void w(String info){
		Log.w(KEY_TAG, info);
	}
}
