/*
 * Base for child rows of a two-level list: a subclass builds its view in getView and may attach
 * the click listener that was set from outside.
 */
package com.ixlalor.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 主要是为ListView和二级列表元素封装
 *
 */
public abstract class BaseAdapterChildItem {
	private View.OnClickListener listener;
	private View.OnClickListener getListener() {
		return listener;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	protected void setListener(View v){
		// With no listener stored, the view's existing click handler is left unchanged.
		if(listener!=null){
			v.setOnClickListener(getListener());
		}
	}
	
	public abstract View getView(Context context,boolean bView,View v,ViewGroup container);
}
