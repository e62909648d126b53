/*
 * Base for group rows of a two-level list; it holds the child items shown under the group and
 * builds its own row view.
 */
package com.ixlalor.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要是为ListView和二级列表元素封装
 *
 */
public abstract class BaseAdapterGroupItem {

	private List<BaseAdapterChildItem> childItemList = new ArrayList<BaseAdapterChildItem>();

	public List<BaseAdapterChildItem> getChildItemList() {
		return childItemList;
	}

	public void setChildItemList(List<BaseAdapterChildItem> aChildItemList) {
		// Stores the list reference itself, not a copy; passing null makes getChildItemList return
		// null.
		childItemList = aChildItemList;
	}
	
	public abstract View getView(Context context,View v,ViewGroup container);
}
