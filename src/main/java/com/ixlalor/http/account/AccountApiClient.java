/*
 * Sends the two SMS verification-code requests and reports how each ended to a UIListener. Each
 * method reads the current version from HttpConfig and puts the phone number into JSON parameters;
 * verification also adds the code. It then builds the matching command, wraps two callbacks in a
 * DefaultHttpComplete and executes the command. The two callbacks differ only in the flag they
 * pass: true from the success runnable, false from the fail runnable.
 */
package com.ixlalor.http.account;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.http.account.getSMSCode.GetSMSCodeCmd;
import com.ixlalor.http.account.veriSMSCode.VeriSMSCodeCmd;
import com.ixlalor.http.base.BaseHttpResult;
import com.ixlalor.http.base.DefaultHttpComplete;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.http.base.UIListener;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.JsonRequestParameters;

/**
 * 账户模块接口
 *
 */
public class AccountApiClient {

	private static AccountApiClient accountApiClient;

	private AccountApiClient() {
	}

	/**
	 * Creates the single shared client on the first call; later calls return the same object.
	 */
	public static AccountApiClient getInstance() {
		if (accountApiClient == null) {
			accountApiClient = new AccountApiClient();
		}
		return accountApiClient;
	}

	/**
	 * 获取 验证码
	 * @param context
	 * @param mobileNum 手机号码
	 * @param uiListener
	 */
	public void getSMSCode(Context context, String mobileNum, final UIListener uiListener) {

		String version = HttpConfig.newInstance().getCurrentVersion();

		JsonRequestParameters params = new JsonRequestParameters();
		params.put(GetSMSCodeCmd.KEY_MOBILENUM, mobileNum);

		HttpCommand httpCmd = GetSMSCodeCmd.create(context, version, params);

		// new Handler() binds to the calling thread's Looper, so this method must be called from a
		// thread that has one, such as the main thread.
		ICompleteListener completeListener = new DefaultHttpComplete(context, new Handler(),
				new AbsBaseRefreshUiRunnable<IModelBinding<BaseHttpResult, ?>>(){
					@Override
					public void run() {
						uiListener.callBack(getBinding(), true);
					}
				},
				new AbsBaseRefreshUiRunnable<IModelBinding<String, ?>>(){
					@Override
					public void run() {
						uiListener.callBack(getBinding(), false);
					}
				});

		// The listener is attached before execute so that it is in place when the request runs.
		httpCmd.setCompleteListener(completeListener);
		httpCmd.execute();
	}

	/**
	 * 验证 验证码是否正确
	 * @param context
	 * @param mobileNum 手机号码
	 * @param veriCode 验证码
	 * @param uiListener
	 */
	public void veriSMSCode(Context context, String mobileNum, String veriCode, final UIListener uiListener) {

		String version = HttpConfig.newInstance().getCurrentVersion();

		JsonRequestParameters params = new JsonRequestParameters();
		params.put(VeriSMSCodeCmd.KEY_MOBILENUM, mobileNum);
		params.put(VeriSMSCodeCmd.KEY_VERICODE, veriCode);

		HttpCommand httpCmd = VeriSMSCodeCmd.create(context, version, params);

		// Wired the same way as in getSMSCode; only the command and its parameters differ.
		ICompleteListener completeListener = new DefaultHttpComplete(context, new Handler(),
				new AbsBaseRefreshUiRunnable(){
					@Override
					public void run() {

						uiListener.callBack(getBinding(), true);
					}
				},
				new AbsBaseRefreshUiRunnable(){
					@Override
					public void run() {

						uiListener.callBack(getBinding(), false);
					}
				});


		httpCmd.setCompleteListener(completeListener);
		httpCmd.execute();
	}


}
