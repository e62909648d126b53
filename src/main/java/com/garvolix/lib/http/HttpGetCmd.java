/*
 * Sends a GET through the shared client when HttpCommand.execute reaches onExecute, adding query
 * parameters only when some were given.
 */
package com.garvolix.lib.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public abstract class HttpGetCmd extends HttpCommand {
	private RequestParameters mRequestParam;

	public HttpGetCmd(String version, String url, RequestParameters requestParam) {
		super(version);
		mRequestParam = requestParam;
	}
	
	@Override
	protected void onExecute(Object executeParam) {
		AsyncHttpClient client = getAsyncHttpClient();
		RequestParams params = getRequestParam();
		Log.i("params", String.valueOf(params));
		Log.i("url", getUrl());
		ResponseHandlerInterface respHandler =
				getResponseHandler().getResponseHandler();
		// Synchronous mode makes the library call the handler's callbacks directly rather than
		// posting them to a Looper handler, so invokeComplete runs on the request thread.
		respHandler.setUseSynchronousMode(true);
		
	    if (params == null) {
	       	client.get(getUrl(), respHandler);
		} else {
			client.get(getUrl(),getRequestParam(), respHandler);
		}
	}

	protected RequestParameters getRequestParam() {
		return mRequestParam;
	}


}
