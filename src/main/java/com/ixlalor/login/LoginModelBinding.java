/*
 * Adapts a successful LoginResult into AccountInfo: each getDisplayData call fetches
 * AccountInfo.instance for the stored context and overwrites its name, access token and mobile
 * number from the result.
 */
package com.ixlalor.login;

import android.content.Context;

import com.ixlalor.entity.AccountInfo;
import com.ixlalor.http.LoginResult;
import com.garvolix.get.model.IModelBinding;

public class LoginModelBinding implements
		IModelBinding<AccountInfo, LoginResult> {
	private LoginResult mResult;
	private Context mContext;

	/**
	 * This constructor leaves mContext null, which getDisplayData then passes on as is.
	 */
	public LoginModelBinding(LoginResult result) {
		mResult = result;
	}

	public LoginModelBinding(Context context, LoginResult result) {
		mResult = result;
		mContext = context;
	}

	@Override
	public AccountInfo getDisplayData() {
		AccountInfo data = AccountInfo.instance(mContext);
		bindData(data);
		return data;
	}

	private void bindData(AccountInfo data) {
		LoginResult.Result result = mResult.getResult();
		data.setUsername(result.getName());
		data.setAccesstoken(result.getAccesstoken());
		data.setMobileNo(result.getMobileNo());
	}
}
