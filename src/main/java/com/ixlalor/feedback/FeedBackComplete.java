/*
 * Turns a finished feedback HTTP response into a model binding for the UI. A result whose isOk is
 * true gets a FeedBackModelBinding; every other result gets the library's default failure binding.
 * The context, handler and both UI runnables go to the base class unchanged.
 */
package com.ixlalor.feedback;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.FeedBackEntity;
import com.ixlalor.http.FeedBackResult;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

/**
 * 
 * @ClassName: FeedBackComplete
 * @Description: TODO(意见反馈事件回调)
 * 
 */
public class FeedBackComplete extends AbsBaseHttpComplete
{
    
    private Context mContext;
    
    public FeedBackComplete(Context context, Handler handler,
	    RefreshUiRunnable<IModelBinding<FeedBackEntity, ?>> runnable,
	    RefreshUiRunnable<IModelBinding<String, ?>> failRunnable)
    {
	super(context, handler, runnable, failRunnable);
	mContext = context;
    }
    
    @Override
    protected IModelBinding<?, ?> newIModelBinding(Object object)
    {
	// The cast assumes the command delivers a FeedBackResult; any other response object throws
	// ClassCastException here.
	FeedBackResult result = (FeedBackResult) object;
	return result.isOk() ? new FeedBackModelBinding(
	    mContext, result) : new DefaultFailModelBinding(mContext, result);
    }
    
}
