/*
 * Result model holding a code and a memo; isOk compares the code with SUCCESS_CODE, and errorMsg
 * gives the text shown for the result.
 */
package com.ixlalor.http.base;

import com.garvolix.lib.http.IHttpResult;

/**
 * 默认使用的 JSON 返回结果实体样例
 *
 */
public class BaseHttpResult implements IHttpResult{

	private static final String SUCCESS_CODE = "000000";
	public static final String REQUEST_NET_ERROR = "099999";  // 请求网络异常

	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public boolean isOk() {		
		return SUCCESS_CODE.equals(getCode());
	}
	
	@Override
	public String errorMsg() {
		// errorMsg overwrites memo for the success and network-error codes; for any other code it
		// returns the server's memo unchanged, which may be null.
		if(SUCCESS_CODE.equals(getCode())){
			setMemo("成功");
		} else if(REQUEST_NET_ERROR.equals(getCode())) { // 请求网络异常
			setMemo("网络连接异常");
		}
		return getMemo();
	}

	@Override
	public String toString() {
		return "BaseHttpResult [code=" + code + ", memo=" + memo + "]";
	}
	


}
