/*
 * Fetches the score ranking with an HTTP GET to the report-list path, keyed by libraryId. The
 * string values all, today, week and month are exposed as constants. A TextResponseHandler reads
 * the body as text, and a BaseHttpResponse parses it into ReportRankResult.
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

/**
 * 考试排行榜接口
 */
public class ReportRankCmd extends BaseHttpGetCmd {

	private static final String CMD_URL = "/report/list";
	
	public static final String KEY_LIBRARYID = "libraryId";
	public static final String VALUE_ALL = "all";
	public static final String VALUE_TODAY = "today";
	public static final String VALUE_WEEK = "week";
	public static final String VALUE_MONTH = "month";
	
	public static ReportRankCmd create(Context context, String version, RequestParameters parameters) {
		return new ReportRankCmd(version, CMD_URL, parameters);
	}

	public ReportRankCmd(String version, String urlAction, RequestParameters parameters) {
		// Passes true to the four-argument GET constructor, as GetLibraryByIdCmd does and
		// GetAllLibraryCmd does not.
		super(version, urlAction, parameters,true);
	}

	@Override
	protected IResponseHandler<ResponseHandlerInterface> newResponseHandler() {
		return new TextResponseHandler(this);
	}
	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<ReportRankResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return ReportRankResult.class;
	}
}
