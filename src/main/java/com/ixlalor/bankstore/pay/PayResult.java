/*
 * Scans the raw SDK result, split on semicolons, and keeps only the resultStatus value; a null
 * input leaves the status null.
 */
package com.ixlalor.bankstore.pay;

/**
 * 支付宝 SDK 返回的结果串: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
	private String resultStatus;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String item : rawResult.split(";")) {
			if (item.startsWith("resultStatus")) {
				resultStatus = getValue(item, "resultStatus");
			}
		}
	}

	/**
	 * 取 key={value} 中的 value
	 */
	private String getValue(String content, String key) {
		String prefix = key + "={";
		// For "resultStatus={9000}" the prefix has 14 chars and the last brace is at index 18,
		// giving "9000". A missing closing brace returns null.
		int end = content.lastIndexOf("}");
		if (!content.startsWith(prefix) || end < prefix.length()) {
			return null;
		}
		return content.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
