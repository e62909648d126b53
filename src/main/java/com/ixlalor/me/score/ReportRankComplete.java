/*
 * Turns a finished rank-report request into a model binding: an ok result becomes a
 * ReportRankModelBinding holding the rank rows, and anything else becomes a
 * DefaultFailModelBinding built with the stored context.
 */
package com.ixlalor.me.score;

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
	
	public ReportRankComplete(Context context, Handler handler,
			RefreshUiRunnable<IModelBinding<RankEntity, ?>> successRunnable,
			RefreshUiRunnable<IModelBinding<String, ?>> failRunnable) {
		super(context, handler, successRunnable, failRunnable);
		mContext = context;
	}
	
	@Override
	protected IModelBinding<?, ?> newIModelBinding(Object object) {
		// The response object must be a ReportRankResult; any other type makes this cast throw.
		ReportRankResult result = (ReportRankResult)object;
		if (result.isOk()) {
			return new ReportRankModelBinding(result);
		}
		return new DefaultFailModelBinding(mContext, result);
	}

}
