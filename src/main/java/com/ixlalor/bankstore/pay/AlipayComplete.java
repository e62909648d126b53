/*
 * Turns the response of the Alipay order request into a model binding. The response is cast to
 * AlipayResult; when isOk is true it becomes order data for the success runnable, otherwise it
 * becomes a failure description built from the same result.
 */
package com.ixlalor.bankstore.pay;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.AlipayEntity;
import com.ixlalor.http.AlipayResult;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

public class AlipayComplete extends AbsBaseHttpComplete{
	/**
	 * Kept only for building DefaultFailModelBinding on failed responses.
	 */
	private Context mContext;
	public AlipayComplete(Context context, Handler handler,
			RefreshUiRunnable<IModelBinding<AlipayEntity, ?>> aSuccessRunnable,
			RefreshUiRunnable<IModelBinding<String, ?>> aFailRunnable) {
		super(context, handler, aSuccessRunnable, aFailRunnable);
		mContext = context;
	}

	@Override
	protected IModelBinding<?, ?> newIModelBinding(Object obj) {
		AlipayResult result = (AlipayResult) obj;
		return result.isOk() ? new AlipayModelBinding(result) : new DefaultFailModelBinding(mContext, result);
	}
}
