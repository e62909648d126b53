/*
 * Turns a request's parsed result into the binding handed to the success or fail runnable.
 */
package com.ixlalor.http.base;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.base.BaseApplication;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

/**
 * 默认的完成处理类
 *
 */
public class DefaultHttpComplete extends AbsBaseHttpComplete{



	public DefaultHttpComplete(Context context, Handler handler,
			RefreshUiRunnable successRunnable, RefreshUiRunnable failRunnable) {
		super(context, handler, successRunnable, failRunnable);
	}

	@Override
	protected IModelBinding<?, ?> newIModelBinding(Object object) {
		// A null object is treated as a network failure; anything else must be a BaseHttpResult,
		// or the cast below throws.
		return object == null ? newFailModelBinding() : newSuccessModelBinding(object);
	}
	
	protected IModelBinding<?, ?> newSuccessModelBinding(Object object) {
		BaseHttpResult result = (BaseHttpResult) object;

		// isOk decides the binding: a result with SUCCESS_CODE gets a DefaultSuccessModelBinding,
		// any other code gets a DefaultFailModelBinding. Both are built with the application
		// context rather than the one passed to the constructor.
		return result.isOk() ? new DefaultSuccessModelBinding(BaseApplication
				.getContext(), result)
				: new DefaultFailModelBinding(
						BaseApplication.getContext(), result);
	}
	
	protected IModelBinding<?, ?> newFailModelBinding() {
		BaseHttpResult headerResult = new BaseHttpResult();
		headerResult.setCode(BaseHttpResult.REQUEST_NET_ERROR);
		headerResult.setMemo("网络连接异常");

		return new DefaultFailModelBinding(BaseApplication.getContext(),
				headerResult);
	}

}
