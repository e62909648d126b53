/*
 * Turns a finished link-library result into a model binding for the UI. If the result reports ok,
 * it returns a success binding; otherwise it returns a DefaultFailModelBinding built with the
 * stored context.
 */
package com.ixlalor.http;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.BankStoreEntity;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

public class LinkLibraryIdComplete extends AbsBaseHttpComplete{

	private Context mContext;
	
	public LinkLibraryIdComplete(Context context, Handler handler,
			RefreshUiRunnable<IModelBinding<BankStoreEntity, ?>> httpSuccessRunnable,
			RefreshUiRunnable<IModelBinding<String, ?>> httpFailRunnable) {
		super(context, handler, httpSuccessRunnable, httpFailRunnable);
		mContext = context;
	}

	@Override
	protected IModelBinding<?, ?> newIModelBinding(Object result) {
		// The cast throws ClassCastException for any other result type, so pair this completion
		// only with LinkLibraryIdCmd.
		LinkLibraryIdResult linkResult = (LinkLibraryIdResult) result;
		return linkResult.isOk() ? new LinkLibraryIdModelBinding(linkResult) : new DefaultFailModelBinding(
				mContext, linkResult);
	}
}
