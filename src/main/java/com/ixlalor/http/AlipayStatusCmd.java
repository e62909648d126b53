/*
 * Posts an orderId, an alipayCode and a libraryId as JSON to the order-update path. The base class
 * parses the reply into AlipayStatusResult through the response that newResponse creates.
 */
package com.ixlalor.http;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.ixlalor.http.base.BaseHttpResponse;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.JsonRequestParameters;

public class AlipayStatusCmd   extends BaseHttpJsonPostCmd{

	public static final String KEY_ORDERId = "orderId";
	public static final String KEY_ALIPAYCODE = "alipayCode";
	public static final String KEY_LibraryId = "libraryId";
	private static final String CMD_URL = "/pay/order/update";
	
	public static AlipayStatusCmd create(Context context, String version,JsonRequestParameters parameters) {
		return new AlipayStatusCmd(context, version, CMD_URL, parameters);
	}
	
	/**
	 * The cmdUrl argument reaches the base constructor, but getUrlAction below still reports the
	 * fixed path, so the two agree when create is used.
	 */
	public AlipayStatusCmd(Context context, String version, String cmdUrl,
			JsonRequestParameters parameters) {
		super(context, version, cmdUrl, parameters, true);
	}
	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<AlipayStatusResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return AlipayStatusResult.class;
	}
}
