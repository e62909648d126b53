/*
 * First guide page: inflates fragment_guide_first without attaching it to the container, because
 * the ViewPager adds the returned view itself.
 */
package com.fendetor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.R;

/**
 * 引导页第1页,只显示一张图。
 */
public class FirstFragment extends BaseFragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_guide_first, container, false);
	}
}
