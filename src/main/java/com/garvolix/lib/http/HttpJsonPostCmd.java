/*
 * Sends a POST whose body is the parameter map serialized to JSON with Gson, or an empty POST when
 * there are no parameters. The body is sent as UTF-8 with a JSON content type, and the URL and
 * body are logged through HttpLog before sending.
 */
package com.garvolix.lib.http;

import android.content.Context;

import com.ixlalor.base.BaseApplication;
import com.ixlalor.http.base.HttpLog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;

public abstract class HttpJsonPostCmd extends HttpCommand {
	private JsonRequestParameters mRequestParam;

	public HttpJsonPostCmd(Context context, String version, String url, JsonRequestParameters requestParam) {
		super(version);
		mRequestParam = requestParam;
	}

	@Override
	protected void onExecute(Object executeParam) {
		AsyncHttpClient client = getAsyncHttpClient();
		JsonRequestParameters params = getRequestParam();

		ResponseHandlerInterface respHandler = getResponseHandler()
				.getResponseHandler();
		// Set before posting, so the completion callback runs directly on the thread that performs
		// the request.
		respHandler.setUseSynchronousMode(true);

		String url = getUrl();
		HttpLog.requestUrl(getUrl());
		if (params == null) {
			client.post(url, respHandler);
		} else {
			StringEntity entity;
			try {
				entity = new StringEntity(toJosnString(params), "UTF-8");
				entity.setContentType("application/json;charset=UTF-8");
				// The application context from BaseApplication is passed here, not a caller's
				// context, so cancel(context) reaches this request only when given that same
				// context.
				client.post(BaseApplication.getContext(), url, entity,
						"application/json;charset=UTF-8", respHandler);
			} catch (Exception e) {
				// No request is sent, so the command completes here as failed.
				e.printStackTrace();
				invokeComplete(new HttpResult(HttpResult.State.HTTP_FAIL, null));
			}
		}
	}

	protected JsonRequestParameters getRequestParam() {
		return mRequestParam;
	}

	protected HttpEntity getEntity() {
		return null;
	}

	protected String getContentType() {
		return null;
	}

	private String toJosnString(JsonRequestParameters params) throws JSONException {
		Gson gson = new Gson();
		// Only getParamsMap is serialized, so a map holding id mapped to the string 7 becomes
		// {"id":"7"}.
		String jsonString = gson.toJson(params.getParamsMap());
		HttpLog.requestBody(jsonString);
		return jsonString ;
	}

	
}
