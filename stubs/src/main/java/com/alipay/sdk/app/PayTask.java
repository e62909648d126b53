/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app), which is not served here.
 * No payment happens: pay() answers "cancelled by user" (6001) unless a test has set the next
 * answer through setNextResultStatus. The app itself never calls that setter.
 */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * One payment of an order string, answered in the SDK's result form
 * resultStatus={...};memo={...};result={...}.
 */
public class PayTask {

	private static final String STATUS_CANCELLED = "6001";
	private static final String STATUS_SUCCESS = "9000";

	private static volatile String nextResultStatus;

	public PayTask(Activity activity) {
	}

	/**
	 * For tests only: the status that the next pay() call answers; that call then clears it.
	 */
	public static void setNextResultStatus(String status) {
		nextResultStatus = status;
	}

	public String pay(String orderInfo) {
		String status = nextResultStatus;
		nextResultStatus = null;
		if (status == null) {
			status = STATUS_CANCELLED;
		}
		String memo = STATUS_CANCELLED.equals(status) ? "用户取消支付" : "";
		// Echoes the order string; Alipay's success result also carries a signature.
		String result = STATUS_SUCCESS.equals(status) ? orderInfo : "";
		return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
	}
}
