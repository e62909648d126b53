/*
 * Success binding whose display text comes from the result's errorMsg.
 */
package com.ixlalor.http.base;

import android.content.Context;

import com.garvolix.get.model.IModelBinding;

/**
 * 
 * 默认的成功绑定类
 *
 */
public class DefaultSuccessModelBinding implements IModelBinding<String, BaseHttpResult> {
	
	private BaseHttpResult mResult = null;

	public DefaultSuccessModelBinding(Context context,
			BaseHttpResult result) {
		mResult = result;
	}
	
	@Override
	public String getDisplayData() {
		// For a successful result, errorMsg first replaces memo with the success text.
		return mResult == null ? "" : mResult.errorMsg();
	}

}
