/*
 * Posts the login request as JSON to the account-auth path, with the mobile number under the
 * mobileNum key. Because newResponse supplies a LoginResponse, a successful parse also stores the
 * returned access token in HttpConfig.
 */
package com.ixlalor.http;

import android.content.Context;

import com.ixlalor.http.base.BaseHttpJsonPostCmd;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.JsonRequestParameters;

public class LoginCmd extends BaseHttpJsonPostCmd {
	public static final String KEY_USER_NAME = "mobileNum";

	private static final String CMD_URL = "/account/auth";

	public static LoginCmd create(Context context, String version,
			JsonRequestParameters parameters) {
		return new LoginCmd(context, version, CMD_URL, parameters);
	}

	public LoginCmd(Context context, String version, String urlAction,
			JsonRequestParameters parameters) {
		// Uses the four-argument POST constructor, without the true flag that the other POST
		// commands pass.
		super(context, version, urlAction, parameters);
	}

	@Override
	protected IResponse<?> newResponse() {
		return new LoginResponse();
	}

	@Override
	protected String getUrlAction() {
		return CMD_URL;
	}

	@Override
	public Class<?> getResultClass() {
		return LoginResult.class;
	}
}
