/*
 * Wraps a finished rank request's result: a ReportRankResult reporting ok becomes a
 * ReportRankModelBinding, and any other becomes a DefaultFailModelBinding built with the stored
 * context. The handler and both runnables are handed to AbsBaseHttpComplete, which decides which
 * runnable handles each binding.
 */
package com.ixlalor.me.rank;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.RankEntity;
import com.ixlalor.http.ReportRankResult;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

public class ReportRankComplete extends AbsBaseHttpComplete {

    private Context mContext;

    public ReportRankComplete(Context context,
                              Handler handler,
                              RefreshUiRunnable<IModelBinding<RankEntity, ?>> successRunnable,
                              RefreshUiRunnable<IModelBinding<String, ?>> failRunnable) {
        super(context, handler, successRunnable, failRunnable);
        // Kept because the fail binding needs a context.
        mContext = context;
    }

    @Override
    protected IModelBinding<?, ?> newIModelBinding(Object object) {
        // Unchecked cast: the request must yield a ReportRankResult, otherwise a
        // ClassCastException is thrown.
        ReportRankResult result = (ReportRankResult) object;
        return result.isOk() ? new ReportRankModelBinding( result )
                : new DefaultFailModelBinding(mContext, result);
    }

}
