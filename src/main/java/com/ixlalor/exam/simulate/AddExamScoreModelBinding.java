/*
 * Success-side binding for a score upload. getDisplayData builds a new AddBankEntity on every call
 * and passes it through bindData before returning it.
 */
package com.ixlalor.exam.simulate;

import android.content.Context;

import com.ixlalor.entity.AddBankEntity;
import com.ixlalor.http.AddExamScoreResult;
import com.garvolix.get.model.IModelBinding;

public class AddExamScoreModelBinding implements IModelBinding<AddBankEntity, AddExamScoreResult> {
	private AddExamScoreResult mResult;
	private Context mContext;
	
	/**
	 * This constructor leaves mContext null, and only the result is kept.
	 */
	public AddExamScoreModelBinding(AddExamScoreResult result) {
		mResult = result;
	}

	public AddExamScoreModelBinding(Context context, AddExamScoreResult result) {
		mResult = result;
		mContext = context;
	}


	@Override
	public AddBankEntity getDisplayData() {
		AddBankEntity data = new AddBankEntity();
		bindData(data);
		return data;
	}

	private void bindData(AddBankEntity data) {
		
	}

}
