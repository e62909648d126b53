/*
 * Pairs a fragment with its title, given either as text or as a string resource id.
 */
package com.ixlalor.base;

import android.support.v4.app.Fragment;

public class FragmentItem {
	/**
	 * Stays null with the id constructor; TitleBarActivity.showFragment uses that null to fall
	 * back to fragNameId.
	 */
	private String fragName = null;
	private int fragNameId;
	private Fragment fragment;

	public FragmentItem(String aFragName, Fragment aFragment) {
		fragName = aFragName;
		fragment = aFragment;
	}

	public FragmentItem(int aFragNameId, Fragment aFragment) {
		fragNameId = aFragNameId;
		fragment = aFragment;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public String getFragName() {
		return fragName;
	}

	public int getFragNameId() {
		return fragNameId;
	}
}
