/*
 * Completion listener for the exam score upload. It turns the raw response into a model binding:
 * AddExamScoreModelBinding when the result reports ok, and DefaultFailModelBinding otherwise. The
 * success and failure runnables, along with the handler, are handed to the base class.
 */
package com.ixlalor.exam.simulate;

import android.content.Context;
import android.os.Handler;

import com.ixlalor.entity.AddBankEntity;
import com.ixlalor.http.AddExamScoreResult;
import com.garvolix.get.model.AbsBaseHttpComplete;
import com.garvolix.get.model.DefaultFailModelBinding;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.get.model.RefreshUiRunnable;

public class AddExamScoreComplete extends AbsBaseHttpComplete{
	private Context mContext;
	public AddExamScoreComplete(Context context, Handler handler,
			RefreshUiRunnable<IModelBinding<AddBankEntity, ?>> successRunnable,
			RefreshUiRunnable<IModelBinding<String, ?>> failRunnable) {
		super(context, handler, successRunnable, failRunnable);	
		mContext = context;
	}

	@Override
	protected IModelBinding<?, ?> newIModelBinding(Object object) {
		// The response object must be an AddExamScoreResult; any other type throws
		// ClassCastException.
		AddExamScoreResult result = (AddExamScoreResult)object;
		return result.isOk() ? new AddExamScoreModelBinding(mContext,result) : new DefaultFailModelBinding(mContext, result);
	}

}
