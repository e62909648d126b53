/*
 * Read-only response model: the fields have only getters, so only deserialization fills them, and
 * result stays null if the response lacks it.
 */
package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResult;

/**
 * 生成订单的返回结果：订单号和交给支付 SDK 的订单串
 */
public class AlipayResult extends BaseHttpResult {
	private Result result;

	public Result getResult() {
		return result;
	}

	public static class Result {
		private String rsaOrderInfo;
		private String orderId;

		public String getRsaOrderInfo() {
			return rsaOrderInfo;
		}

		public String getOrderId() {
			return orderId;
		}
	}
}
