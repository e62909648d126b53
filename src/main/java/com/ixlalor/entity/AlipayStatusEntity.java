/*
 * Holds one downloadUr string, exposed through a plain getter and setter.
 */
package com.ixlalor.entity;

/**
 * 调用接口：根据VIP返回其支付宝URL
 */
public class AlipayStatusEntity {
	private String downloadUr;

	public String getDownloadUr() {
		return downloadUr;
	}

	public void setDownloadUr(String downloadUr) {
		this.downloadUr = downloadUr;
	}
}
