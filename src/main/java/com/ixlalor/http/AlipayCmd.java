/*
 * Sends a JSON POST that asks the server to build a payment order from a price and a libraryId.
 * The base class sends it and turns the reply into an AlipayResult, using the empty response from
 * newResponse and the class from getResultClass.
 */
package com.ixlalor.http;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.ixlalor.http.base.BaseHttpResponse;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.JsonRequestParameters;

/**
 * 订单信息生成
 */
public class AlipayCmd  extends BaseHttpJsonPostCmd {

	public static final String KEY_PRICE = "price";
	public static final String KEY_LibraryId = "libraryId";
	
	private static final String CMD_URL = "/pay/order/build";
	
	/**
	 * Use this factory so the request always targets the fixed order-build path.
	 */
	public static AlipayCmd create(Context context, String version,JsonRequestParameters parameters) {
		return new AlipayCmd(context, version, CMD_URL, parameters);
	}
	
	public AlipayCmd(Context context, String version, String cmdUrl,
			JsonRequestParameters parameters) {
		super(context, version, cmdUrl, parameters, true);
	}
	@Override
	protected IResponse<?> newResponse() {
		return new BaseHttpResponse<AlipayResult>();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return AlipayResult.class;
	}
}
