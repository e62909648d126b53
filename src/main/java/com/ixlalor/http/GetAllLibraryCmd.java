/*
 * Requests the full library list with an HTTP GET, paged by the pageNum and pageSize query keys. A
 * TextResponseHandler bound to this command reads the reply as text, which is then parsed into
 * GetAllLibraryResult through the BaseHttpResponse from newResponse. Unlike the other GET commands
 * in this package, it calls the three-argument base constructor without the extra true flag.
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

public class GetAllLibraryCmd extends BaseHttpGetCmd {

	private static final String CMD_URL = "/libraries/list/all";

	public static final String K_PAGE_NUM = "pageNum";
	public static final String K_PAGE_SIZE = "pageSize";

	public static GetAllLibraryCmd create(Context context, String version,
			RequestParameters parameters) {
		return new GetAllLibraryCmd(version, CMD_URL, parameters);
	}

	public GetAllLibraryCmd(String version, String urlAction,
			RequestParameters parameters) {
		super(version, urlAction, parameters);
	}

	@Override
	protected IResponseHandler<ResponseHandlerInterface> newResponseHandler() {
		return new TextResponseHandler(this);
	}

	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<GetAllLibraryResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return GetAllLibraryResult.class;
	}
}
