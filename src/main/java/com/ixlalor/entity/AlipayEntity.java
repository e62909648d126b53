/*
 * Plain bean with a setter for each of its two order fields, unlike AlipayResult.Result, which has
 * getters only.
 */
package com.ixlalor.entity;

/**
 * 调用接口：服务器返回的支付宝订单信息
 */
public class AlipayEntity {
	private String rsaOrderInfo;
	private String orderId;

	public String getRsaOrderInfo() {
		return rsaOrderInfo;
	}

	public void setRsaOrderInfo(String rsaOrderInfo) {
		this.rsaOrderInfo = rsaOrderInfo;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
