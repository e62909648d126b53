/*
 * Turns a raw login response into a model binding: a LoginResult that reports ok becomes a
 * LoginModelBinding yielding AccountInfo, and any other becomes a DefaultFailModelBinding,
 * matching the success and fail runnable types the constructor takes.
 */
package com.ixlalor.login;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.AccountInfo;
import com.ixlalor.http.LoginResult;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

public class LoginComplete extends AbsBaseHttpComplete {
	private Context mContext;

	public LoginComplete(Context context, Handler handler,
			RefreshUiRunnable<IModelBinding<AccountInfo, ?>> successRunnable,
			RefreshUiRunnable<IModelBinding<String, ?>> failRunnable) {
		super(context, handler, successRunnable, failRunnable);
		mContext = context;
	}

	@Override
	protected IModelBinding<?, ?> newIModelBinding(Object object) {

		// Every response object is cast to LoginResult, so anything else throws
		// ClassCastException.
		LoginResult result = (LoginResult) object;
		return result.isOk() ? new LoginModelBinding(mContext, result)
				: new DefaultFailModelBinding(mContext, result);

	}

}
