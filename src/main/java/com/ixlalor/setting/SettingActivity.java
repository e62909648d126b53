/*
 * Settings screen with the title bar's extra image hidden; initBody puts the single
 * SettingFragment into the setting_fragment container.
 */
package com.ixlalor.setting;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

/**
 * 设置界面。
 */
public class SettingActivity extends TitleBarActivity {

	/**
	 * Built when the activity object is created, so each SettingActivity gets its own fragment
	 * instance.
	 */
	private FragmentItem[] list = new FragmentItem[] {
			new FragmentItem(R.string.home_left_setting, SettingFragment.instance()) };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void reInitTitle() {
		showOtherImage(false);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initBody() {
		showFragment(list[0], R.id.setting_fragment);
	}
}
