/*
 * Describes the request that asks the server to send an SMS code to a phone number. It is built
 * through create, which passes CMD_URL, and the inherited getUrl joins the server base address
 * with getUrlAction.
 */
package com.ixlalor.http.account.getSMSCode;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.loopj.android.http.ResponseHandlerInterface;
import com.garvolix.lib.http.IResponseHandler;
import com.garvolix.lib.http.JsonRequestParameters;
import com.garvolix.lib.http.TextResponseHandler;

/**
 * 获取短信验证码 http 请求
 *
 */
public class GetSMSCodeCmd  extends BaseHttpJsonPostCmd{

	private static final String CMD_URL = "/account/getSMSCode";

	/**
	 * Key under which AccountApiClient puts the phone number in the JSON body.
	 */
	public static final String KEY_MOBILENUM = "mobileNum";  // 手机号码

	public static GetSMSCodeCmd create(Context context, String version, JsonRequestParameters params){
		return new GetSMSCodeCmd(context, version, CMD_URL, params);
	}

	protected GetSMSCodeCmd(Context context, String version, String url,
							JsonRequestParameters params) {
		super(context, version, url, params);
	}

	@Override
	protected IResponseHandler<ResponseHandlerInterface> newResponseHandler() {
		// 默认使用 Response 的 String 类型结果
		return new TextResponseHandler(this);
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}
}
