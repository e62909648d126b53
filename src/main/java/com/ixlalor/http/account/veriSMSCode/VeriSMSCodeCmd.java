/*
 * Describes the request that checks an SMS code for a phone number. It is built through create,
 * and the inherited getUrl joins the server base address with getUrlAction. The body carries two
 * keys, the number and the code.
 */
package com.ixlalor.http.account.veriSMSCode;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.loopj.android.http.ResponseHandlerInterface;
import com.garvolix.lib.http.IResponseHandler;
import com.garvolix.lib.http.JsonRequestParameters;
import com.garvolix.lib.http.TextResponseHandler;

/**
 * 校验短信验证码 http 请求
 *
 */
public class VeriSMSCodeCmd  extends BaseHttpJsonPostCmd{

	private static final String CMD_URL = "/account/veriSMSCode";

	public static final String KEY_MOBILENUM = "mobileNum";  // 手机号码

	public static final String KEY_VERICODE = "veriCode";  // 验证码

	public static VeriSMSCodeCmd create(Context context, String version, JsonRequestParameters params){
		return new VeriSMSCodeCmd(context, version, CMD_URL, params);
	}

	/**
	 * Uses the four-argument base constructor, so needVerify is false and no token is appended to
	 * the URL.
	 */
	protected VeriSMSCodeCmd(Context context, String version, String url,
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
