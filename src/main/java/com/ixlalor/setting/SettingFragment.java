/*
 * Settings page with one action. A click on setting_logout runs logOut, which clears the account,
 * closes the activities recorded in AppManager, opens the login screen and finishes the host
 * activity.
 */
package com.ixlalor.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.login.LoginActivity;
import com.ixlalor.util.AppManager;

/**
 * 设置内容:退出登录。
 */
public class SettingFragment extends BaseFragment {

	public static SettingFragment instance() {
		return new SettingFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_setting, container, false);
		initData();
		initBody(v);
		return v;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initBody(View v) {
		v.findViewById(R.id.setting_logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logOut();
			}
		});
	}

	/**
	 * 清除账号,关闭记在AppManager里的界面(首页),打开登录界面并关闭设置界面。
	 */
	private void logOut() {
		AccountInfo.instance(getActivity()).logOut();
		// Finishing the recorded activities before the login screen starts leaves none of them
		// beneath it.
		AppManager.getAppManager().finishAllActivity();
		startActivity(new Intent(getActivity(), LoginActivity.class));
		// Ends the host activity itself, whether or not AppManager had recorded it.
		getActivity().finish();
	}
}
