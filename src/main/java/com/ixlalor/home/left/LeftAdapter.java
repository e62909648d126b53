/*
 * Inherits all list logic from BaseItemAdapter, so the login row and the menu rows get separate
 * view types by class.
 */
package com.ixlalor.home.left;

import android.content.Context;

import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseItemAdapter;

import java.util.List;

/**
 * 左侧菜单列表(登录行 + 菜单行)
 */
public class LeftAdapter extends BaseItemAdapter {

	public LeftAdapter(Context context, List<BaseAdapterItem> list) {
		super(context, list);
	}
}
