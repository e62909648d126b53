/*
 * Feeds the guide ViewPager: page N is the fragment at index N of the list passed in, and the page
 * count is the list size, so the caller's list order is the page order.
 */
package com.fendetor.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fendetor.fragment.BaseFragment;

import java.util.List;

/**
 * 引导页的ViewPager适配器,按列表顺序一页一个Fragment。
 */
public class GuidePageAdapter extends FragmentPagerAdapter{

	private List<BaseFragment> fragmentList;

	public GuidePageAdapter(FragmentManager fm, List<BaseFragment> fragmentList, Context context) {
		super(fm);
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}
}
