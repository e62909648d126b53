/*
 * Drives phone-and-SMS-code login. The get-code button checks the number, asks the server to send
 * a code and starts a countdown: a Timer fires every second and posts to timehandler, which counts
 * the shared field second down on the button and re-enables it at zero. The confirm button sends
 * number and code for checking, and only a successful check runs the login command. Its result
 * reaches SuccessLoginRunnable, which stores the token and opens HomeActivity, or FailedRunnable.
 */
package com.ixlalor.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.home.HomeActivity;
import com.ixlalor.http.LoginCmd;
import com.ixlalor.http.account.AccountApiClient;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.http.base.UIListener;
import com.ixlalor.sphelp.UserInfoHelp;
import com.ixlalor.util.DialogUtil;
import com.ixlalor.util.DisplayUtil;
import com.ixlalor.util.StringUtil;
import com.ixlalor.util.ToastUtil;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.JsonRequestParameters;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class LoginFragment extends BaseFragment {
	private Button login_getcode, login_sure;
	private EditText login_inphone, login_incode;
	private Dialog mDialog;
	/**
	 * Seconds left in the countdown; reSend puts it back to 90, and ConfirmCodeListener reads it
	 * to refuse expired codes.
	 */
	private int second = 90;
	private String phString;
	private Timer timer;
	private TimerTask timerTask;

	public static LoginFragment instance() {
		return new LoginFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_login, null);
		// Built once per view, then shown by requestHttpLoginCmd and dismissed by both result
		// runnables.
		mDialog = DialogUtil.showLoading(getActivity());
		initData();
		initBody(v);

		return v;

	}

	@Override
	protected void initBody(View v) {
		login_inphone = (EditText) v.findViewById(R.id.login_inphone);
		login_inphone.setText(UserInfoHelp
				.getMobile(getActivity()));
		login_incode = (EditText) v.findViewById(R.id.login_incode);
		login_getcode = (Button) v.findViewById(R.id.login_getcode);
		login_sure = (Button) v.findViewById(R.id.login_sure);
		login_getcode.setOnClickListener(new ObtainCodeListener());
		login_sure.setOnClickListener(new ConfirmCodeListener());
	}

	@Override
	protected void initData() {

	}

	/**
	 * Ends a countdown: second goes back to 90, the timer stops and the user may request a new
	 * code.
	 */
	private void reSend() {
		second = 90;
		cleanSendTimerTask();
		login_getcode.setEnabled(true);
		login_getcode.setText(getString(R.string.login_idcord_resend));

	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the fragment, so view
	 * updates stay off the Timer thread. Trace: the click shows 90, the first tick (delay 0) shows
	 * 89, the 90th shows 0 and the 91st calls reSend.
	 */
	Handler timehandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (second != 0) {
				login_getcode.setEnabled(false);
				second--;
				login_getcode.setText("" + second);
			} else {
				reSend();
			}
		}
	};

	/**
	 * On failure the binding's display data is read as a String message; an empty one falls back
	 * to a fixed error text.
	 */
	private void requestGetSMSCode(String phoneStr) {
		AccountApiClient.getInstance().getSMSCode(getActivity(), phoneStr,
				new UIListener() {
					@Override
					public void callBack(IModelBinding<?, ?> modelBinding,
							boolean isSuccess) {
						if (isSuccess) {
							ToastUtil.show(getActivity(), R.string.login_idcord_sended);

						} else {
							String desc = (String) modelBinding.getDisplayData();
							if (!StringUtil.isEmpty(desc)) {
								ToastUtil.show(getActivity(), desc);
							} else {
								ToastUtil.show(getActivity(), "获取验证码错误");
							}

						}

					}
				});
	}

	/**
	 * Checks length only: any 11-character string passes, so 10 digits are rejected but 11 letters
	 * are not.
	 */
	private boolean isMobileNum(String mobileNo) {
		return mobileNo != null && 11 == mobileNo.length();
	}

	/**
	 * A successful check is what starts the login request; failures show the server's message or a
	 * fixed error text.
	 */
	private void requestVeriCode(String phone, String veriCode) {
		AccountApiClient.getInstance().veriSMSCode(getActivity(), phone,
				veriCode, new UIListener() {
					@Override
					public void callBack(IModelBinding<?, ?> modelBinding,
							boolean isSuccess) {
						if (isSuccess) {
							ToastUtil.show(getActivity(),
									getString(R.string.login_idcord_success));
							requestHttpLoginCmd();
						} else {
							String desc = (String) modelBinding.getDisplayData();
							if (!StringUtil.isEmpty(desc)) {
								ToastUtil.show(getActivity(), desc);
							} else {
								ToastUtil.show(getActivity(),
										R.string.login_idcord_error);
							}

						}
					}
				});
	}

	/**
	 * Drops both references so the next get-code click can create fresh ones; does nothing when
	 * neither exists.
	 */
	private void cleanSendTimerTask() {
		if (timerTask != null) {

			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timerTask != null) {
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}

	}

	public class ObtainCodeListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			String mobileNo = login_inphone.getText().toString();
			if (!isMobileNum(mobileNo)) {
				ToastUtil.show(getActivity(),
						getString(R.string.login_set_phonenumber));

			} else {
				// Only with a network connection is the code requested and the countdown started;
				// the button shows 90 at once, before the first tick.
				if (DisplayUtil.isNetworkConnected(getActivity())) {
					requestGetSMSCode(mobileNo);
					phString = login_inphone.getText().toString();
					// Each tick only posts message 0; all view changes happen in timehandler.
					timerTask = new TimerTask() {
						@Override
						public void run() {
							Message msg = new Message();
							msg.what = 0;
							timehandler.sendMessage(msg);
						}
					};
					timer = new Timer();
					login_getcode.setText("" + second);
					// 每秒更新一次倒计时
					timer.schedule(timerTask, 0, 1000);

				} else {

					ToastUtil.show(getActivity(), R.string.network_error);
				}
			}
		}
	}

	public class ConfirmCodeListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			String incode = login_incode.getText().toString();
			// Re-read here, so verification uses the number typed now rather than the one the code
			// was sent to.
			phString = login_inphone.getText().toString();

			if (TextUtils.isEmpty(phString)) {
				// 手机号为空
				ToastUtil.show(getActivity(),
						getString(R.string.login_set_phonenumber));

			} else if (!TextUtils.isEmpty(incode)) {
				// second is 0 only between the tick that shows 0 and the next tick, which resets
				// it to 90.
				if (second == 0) {// 时间已过
					ToastUtil.show(getActivity(),
							getString(R.string.login_idcord_timeout));
				} else {//验证登陆
					requestVeriCode(phString, incode);
				}

			} else {
				// 请输入验证码
				ToastUtil.show(getActivity(),
						getString(R.string.login_set_idcord));

			}
		}
	}

	private void updateUI(AccountInfo data) {
		mDialog.dismiss();
		ToastUtil.show(getActivity(), getString(R.string.login_success));
		// Saves the token into AccountInfo.instance, registers it as the only push tag with a null
		// alias, then replaces this activity with HomeActivity.
		AccountInfo.instance(getActivity()).setAccesstoken(
				data.getAccesstoken());
		Set<String> tagList = new LinkedHashSet<String>();
		tagList.add(data.getAccesstoken());
		JPushInterface.setAliasAndTags(getActivity(), null, tagList);
		Intent intent = new Intent(getActivity(), HomeActivity.class);
		startActivity(intent);
		getActivity().finish();// 结束当前activity
	}

	private void requestHttpLoginCmd() {
		mDialog.show();
		HttpCommand http = newLoginRequest();
		http.execute();
	}

	private JsonRequestParameters getCategoryContentListParams() {
		JsonRequestParameters params = new JsonRequestParameters();
		// The login request carries only the phone field's current text, under mobileNum.
		params.put("mobileNum", login_inphone.getText().toString());
		return params;
	}

	private HttpCommand newLoginRequest() {
		String version = HttpConfig.newInstance().getCurrentVersion();
		JsonRequestParameters params = getCategoryContentListParams();
		HttpCommand httpCmd = LoginCmd.create(getActivity(), version, params);
		// LoginComplete gets a Handler bound to the calling thread plus both runnables; the
		// binding it builds from the result matches one runnable's type.
		ICompleteListener completeListener = new LoginComplete(getActivity(),
				new Handler(), new SuccessLoginRunnable(), new FailedRunnable());
		httpCmd.setCompleteListener(completeListener);
		return httpCmd;
	}

	private class SuccessLoginRunnable extends
			AbsBaseRefreshUiRunnable<IModelBinding<AccountInfo, ?>> {

		@Override
		public void run() {
			IModelBinding<?, ?> modelBinding = getBinding();
			// LoginModelBinding returns this AccountInfo already filled from the response.
			AccountInfo data = (AccountInfo) modelBinding.getDisplayData();
			updateUI(data);
		}
	}

	private class FailedRunnable extends
			AbsBaseRefreshUiRunnable<IModelBinding<String, ?>> {

		@Override
		public void run() {
			IModelBinding<?, ?> modelBinding = getBinding();
			String desc = (String) modelBinding.getDisplayData();
			ToastUtil.show(getActivity(), desc);
			mDialog.dismiss();
		}
	}

}
