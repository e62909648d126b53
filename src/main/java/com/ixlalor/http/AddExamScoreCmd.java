/*
 * Builds a JSON POST to the score-report path carrying the duration, libraryId and score fields
 * named by the keys below. The base class sends it, fills the empty BaseHttpResponse from
 * newResponse, and parses the reply into the class that getResultClass names, AddExamScoreResult.
 */
package com.ixlalor.http;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.ixlalor.http.base.BaseHttpResponse;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.JsonRequestParameters;

public class AddExamScoreCmd extends BaseHttpJsonPostCmd {

	public static final String KEY_DURATION = "duration";
	public static final String KEY_LIBRARYID = "libraryId";
	public static final String KEY_SCORE = "score";
	private static final String CMD_URL = "/report/add";

	public static AddExamScoreCmd create(Context context, String version,
			JsonRequestParameters parameters) {
		return new AddExamScoreCmd(context, version, CMD_URL, parameters);
	}

	public AddExamScoreCmd(Context context, String version, String cmdUrl,
			JsonRequestParameters parameters) {
		super(context, version, cmdUrl, parameters, true);
	}

	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<AddExamScoreResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return AddExamScoreResult.class;
	}

}
