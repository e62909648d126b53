/*
 * A single shared help overlay that inflates the help layout. Tapping anywhere on it hides it
 * through the host activity's fragment manager.
 */
package com.ixlalor.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;

public class HelpFragment extends BaseFragment {
	/**
	 * Shared across the process and created lazily, so every caller of instance() gets the same
	 * object.
	 */
	private static HelpFragment fragment;

	public static HelpFragment instance() {
		if (fragment == null) {
			fragment = new HelpFragment();
		}
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_help, null);
		initBody(v);
		return v;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initBody(View v) {
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The overlay is hidden rather than removed, so it stays attached and can be shown
				// again. It acts on the static instance, which is this fragment when it came from
				// instance().
				getActivity().getSupportFragmentManager().beginTransaction().hide(fragment).commit();
			}
		});
	}

}
