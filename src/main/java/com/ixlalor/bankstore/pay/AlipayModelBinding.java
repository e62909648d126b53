/*
 * Exposes a successful AlipayResult as an AlipayEntity holding the signed order string and the
 * order id, which PayActivity passes to the payment SDK.
 */
package com.ixlalor.bankstore.pay;

import com.ixlalor.entity.AlipayEntity;
import com.ixlalor.http.AlipayResult;
import com.garvolix.get.model.IModelBinding;

public class AlipayModelBinding implements IModelBinding<AlipayEntity, AlipayResult>{
	private AlipayResult mResult;
	public AlipayModelBinding(AlipayResult result){
		mResult = result;
	}
	
	@Override
	public AlipayEntity getDisplayData() {
		// Each call builds a new entity from the stored result, so callers never share one
		// instance.
		AlipayEntity data = new AlipayEntity();
		bindData(data);
		return data;
	}

	private void bindData(AlipayEntity data) {
		String rsaOrderInfo = mResult.getResult().getRsaOrderInfo();
		String orderId = mResult.getResult().getOrderId();
		data.setRsaOrderInfo(rsaOrderInfo);
		data.setOrderId(orderId);
	}
}
