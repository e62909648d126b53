/*
 * Turns a finished library-list HTTP response into a model binding for the UI. A successful result
 * becomes a GetLibraryByIdModelBinding and any other result becomes a DefaultFailModelBinding
 * built with the stored context. The base class receives the handler and the success and fail
 * runnables, which consume these bindings.
 */
package com.ixlalor.bankstore.my;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.http.GetLibraryByIdResult;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

public class GetLibraryByIdComplete extends AbsBaseHttpComplete {

    private Context mContext;

    public GetLibraryByIdComplete(Context context, Handler handler,
                                RefreshUiRunnable<IModelBinding<BankStoreEntity, ?>> successRunnable,
                                RefreshUiRunnable<IModelBinding<String, ?>> failRunnable) {
        super(context, handler, successRunnable, failRunnable);
        mContext = context;
    }

	@Override
	protected IModelBinding<?, ?> newIModelBinding(Object object) {
		// The response object is cast directly, so any other type passed in throws
		// ClassCastException.
		GetLibraryByIdResult result = (GetLibraryByIdResult) object;
		return result.isOk() ? new GetLibraryByIdModelBinding(result)
                : new DefaultFailModelBinding(mContext, result);
	}
}
