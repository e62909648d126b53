/*
 * ViewPager whose dataSetChanged rebuilds all pages around the current item.
 */
package com.ixlalor.exam;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 答题用的ViewPager。题目页的Fragment是循环复用的(见ExamPageFragmentAdapter),
 * 跳题后同一个Fragment可能还挂着旧页,所以跳题后调用dataSetChanged重建当前页附近的页面。
 */
public class MyViewPage extends ViewPager {

	public MyViewPage(Context context) {
		super(context);
	}

	public MyViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 先卸下所有页面,再从当前页重新建立;保存/恢复状态是为了让重新设置adapter后直接停在当前页,
	 * 而不是先建第0页再跳过去。
	 */
	public void dataSetChanged() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null) {
			return;
		}
		Parcelable state = onSaveInstanceState();
		setAdapter(null);
		// With no adapter set, restoring the state only records the current item as pending, so
		// the following setAdapter opens that item directly.
		onRestoreInstanceState(state);
		setAdapter(adapter);
	}
}
