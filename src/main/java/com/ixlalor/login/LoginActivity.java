/*
 * Hosts the login screen: it uses the activity_login layout, hides the title bar's back and other
 * controls, and puts the one login fragment into login_fragment.
 */
package com.ixlalor.login;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

public class LoginActivity extends TitleBarActivity {
	/**
	 * Only entry 0 is shown, by initBody.
	 */
	private FragmentItem[] list = new FragmentItem[] {
			new FragmentItem("登录", LoginFragment.instance())

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void reInitTitle() {
		showBackImage(false);
		showBackTv(false);
		showOtherImage(false);
		
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initBody() {
		showFragment(list[0], R.id.login_fragment);

	}
}
