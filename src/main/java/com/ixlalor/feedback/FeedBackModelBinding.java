/*
 * Wraps a feedback result for display. getDisplayData returns a new FeedBackEntity on each call
 * and passes it to bindData. bindData copies nothing, so the entity keeps its constructed state
 * whatever the result holds.
 */
package com.ixlalor.feedback;

import android.content.Context;

import com.ixlalor.entity.FeedBackEntity;
import com.ixlalor.http.FeedBackResult;
import com.garvolix.get.model.IModelBinding;

/**
 * 
 * @ClassName: FeedBackModelBinding
 * @Description: TODO(意见反馈绑定类)
 * 
 */
public class FeedBackModelBinding implements
		IModelBinding<FeedBackEntity, FeedBackResult> {

	private FeedBackResult mResult;

	private Context mContext;

	public FeedBackModelBinding(FeedBackResult result) {
		this.mResult = result;
	}

	public FeedBackModelBinding(Context context, FeedBackResult result) {
		this.mResult = result;
		this.mContext = context;
	}

	@Override
	public FeedBackEntity getDisplayData() {
		FeedBackEntity data = new FeedBackEntity();
		bindData(data);
		return data;
	}

	private void bindData(FeedBackEntity data) {
	}

}
