/*
 * Completion handler for the library-list request. It chooses how the response is turned into
 * display data: a successful result goes to GetAllLibraryModelBinding, anything else to the
 * library's default failure binding. The base class receives the handler and both runnables and
 * holds them.
 */
package com.ixlalor.bankstore;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.http.GetAllLibraryResult;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

/** 取全部题库信息请求完成的结果回调 */
public class GetAllLibraryComplete extends AbsBaseHttpComplete {

    /**
     * Kept because the failure binding needs a Context, separate from what the base class holds.
     */
    private Context mContext;

    public GetAllLibraryComplete(Context conext, Handler handler,
            RefreshUiRunnable<IModelBinding<BankStoreEntity, ?>> successRunnable,
            RefreshUiRunnable<IModelBinding<String, ?>> failRunnable){
        super(conext, handler, successRunnable, failRunnable);
        mContext = conext;
    }

    @Override
    protected IModelBinding<?, ?> newIModelBinding(Object object) {
        // The response object must be a GetAllLibraryResult. For example, isOk() true yields the
        // entity-list binding, and false yields DefaultFailModelBinding built from the same
        // result.
        GetAllLibraryResult result = (GetAllLibraryResult) object;
        return result.isOk() ? new GetAllLibraryModelBinding(result) :
            new DefaultFailModelBinding(mContext, result);
    }

}
