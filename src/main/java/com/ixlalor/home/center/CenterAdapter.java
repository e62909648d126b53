/*
 * Same behaviour as BaseItemAdapter, given its own type for the home grid; each cell is drawn by
 * its item.
 */
package com.ixlalor.home.center;

import android.content.Context;

import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseItemAdapter;

import java.util.List;

/**
 * 首页中间的功能格子
 */
public class CenterAdapter extends BaseItemAdapter {

	public CenterAdapter(Context context, List<BaseAdapterItem> list) {
		super(context, list);
	}
}
