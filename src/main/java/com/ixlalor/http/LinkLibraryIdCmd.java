/*
 * Posts a libraryId as JSON to the library-add path. The base class sends it and parses the reply
 * into LinkLibraryIdResult, the result type that LinkLibraryIdComplete casts to when it picks a
 * binding.
 */
package com.ixlalor.http;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.ixlalor.http.base.BaseHttpResponse;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.JsonRequestParameters;

public class LinkLibraryIdCmd extends BaseHttpJsonPostCmd{
	private static final String CMD_URL = "/libraries/add";

	public static final String KEY_LIBRARYID = "libraryId";
	
	public static LinkLibraryIdCmd create(Context context, String version,JsonRequestParameters parameters) {
		return new LinkLibraryIdCmd(context, version, CMD_URL, parameters);
	}
	
	
	public LinkLibraryIdCmd(Context context, String version, String cmdUrl,
			JsonRequestParameters parameters) {
		super(context, version, cmdUrl, parameters, true);
	}
	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<LinkLibraryIdResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return LinkLibraryIdResult.class;
	}
}
