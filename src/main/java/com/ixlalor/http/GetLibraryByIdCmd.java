/*
 * Fetches a paged library list with an HTTP GET to the list path. It uses the same pageNum and
 * pageSize keys as the all-libraries command, but a shorter path and the four-argument base
 * constructor with true. The text handler passes the body to a BaseHttpResponse, which parses it
 * into GetLibraryByIdResult.
 */
package com.ixlalor.http;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpGetCmd;
import com.ixlalor.http.base.BaseHttpResponse;
import com.loopj.android.http.ResponseHandlerInterface;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.IResponseHandler;
import com.garvolix.lib.http.RequestParameters;
import com.garvolix.lib.http.TextResponseHandler;

public class GetLibraryByIdCmd extends BaseHttpGetCmd {
	private static final String CMD_URL = "/libraries/list";

	public static final String K_PAGE_NUM = "pageNum";
	public static final String K_PAGE_SIZE = "pageSize";

	/**
	 * The GET base constructor takes no Context, so only the version, the fixed path and the
	 * parameters reach it.
	 */
	public static GetLibraryByIdCmd create(Context context, String version,
			RequestParameters parameters) {
		return new GetLibraryByIdCmd(version, CMD_URL, parameters);
	}

	public GetLibraryByIdCmd(String version, String urlAction,
			RequestParameters parameters) {
		super(version, urlAction, parameters, true);
	}

	@Override
	protected IResponseHandler<ResponseHandlerInterface> newResponseHandler() {
		return new TextResponseHandler(this);
	}

	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<GetLibraryByIdResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return GetLibraryByIdResult.class;
	}

}
