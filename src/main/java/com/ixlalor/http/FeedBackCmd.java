/*
 * Submits user feedback text as a JSON POST under the feedback key to the feedback-add path, and
 * the base class parses the reply into FeedBackResult.
 */
package com.ixlalor.http;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.ixlalor.http.base.BaseHttpResponse;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.JsonRequestParameters;

/**
 * 用户反馈接口
 */
public class FeedBackCmd  extends BaseHttpJsonPostCmd {

	private static final String CMD_URL = "/feedback/add";
	public static final String KEY_FEEDBACK = "feedback";
	/**
	 * Fixes the endpoint to the feedback path and passes the Context on to the base POST
	 * constructor together with the given parameters.
	 */
	public static FeedBackCmd create(Context context, String version,
			JsonRequestParameters parameters) {
		return new FeedBackCmd(context, version, CMD_URL, parameters);
	}

	public FeedBackCmd(Context context, String version, String cmdUrl,
			JsonRequestParameters parameters) {
		super(context, version, cmdUrl, parameters, true);
	}

	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<FeedBackResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return FeedBackResult.class;
	}

}
