/*
 * Exposes a successful AlipayStatusResult as an AlipayStatusEntity carrying the download address
 * that PayActivity hands back to its caller when it closes.
 */
package com.ixlalor.bankstore.pay;

import com.ixlalor.entity.AlipayStatusEntity;
import com.ixlalor.http.AlipayResult;
import com.ixlalor.http.AlipayStatusResult;
import com.garvolix.get.model.IModelBinding;

public class AlipayStatusModelBinding implements IModelBinding<AlipayStatusEntity, AlipayResult>{
	private AlipayStatusResult mResult;
	public AlipayStatusModelBinding(AlipayStatusResult result){
		mResult = result;
	}
	
	@Override
	public AlipayStatusEntity getDisplayData() {
		AlipayStatusEntity data = new AlipayStatusEntity();
		bindData(data);
		return data;
	}

	private void bindData(AlipayStatusEntity data) {
		// Only the download address is copied, and a new entity is built on every getDisplayData
		// call.
		String downloadUrl = mResult.getResult().getDownloadUr();
		data.setDownloadUr(downloadUrl);
	}
}
