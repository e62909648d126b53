/*
 * Sends a POST through the shared client. By default it sends form parameters, or an empty POST
 * when there are none. When a subclass's getEntity returns a body, it sends that entity with the
 * type from getContentType.
 */
package com.garvolix.lib.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.HttpEntity;

public abstract class HttpPostCmd extends HttpCommand {
	private RequestParameters mRequestParam;

	public HttpPostCmd(String version, String url, RequestParameters requestParam) {
		super(version);
		mRequestParam = requestParam;
	}
	
	@Override
	protected void onExecute(Object executeParam) {
		AsyncHttpClient client = getAsyncHttpClient();
		RequestParams params = getRequestParam();
		HttpEntity entity = getEntity();
		ResponseHandlerInterface respHandler =
				getResponseHandler().getResponseHandler();
		respHandler.setUseSynchronousMode(true);
		if (null == entity) {
		    if (params == null) {
		       	client.post(getUrl(), respHandler);
			} else {
				client.post(getUrl(),getRequestParam(), respHandler);
			}
		} else {
			// execute passes null to onExecute, so a subclass that supplies an entity must call
			// onExecute with a Context itself, or this exception is thrown.
			if (executeParam == null) {
				throw new IllegalArgumentException("Must have android.context as executeParam");
			}
			client.post((Context)executeParam, getUrl(), entity,
			 getContentType(), respHandler);
		}
	}

	protected RequestParameters getRequestParam() {
		return mRequestParam;
	}

	protected HttpEntity getEntity() {
		return null;
	}
	
	protected String getContentType() {
		return null;
	}
	
}
