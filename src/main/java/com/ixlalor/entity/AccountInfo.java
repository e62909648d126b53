/*
 * Holds the signed-in user's name, token and mobile number in one lazily created instance. Each
 * setter also stores its value through UserInfoHelp, using the context from the latest
 * instance(context) call. logOut clears the name and token in memory, in storage and in
 * HttpConfig, but leaves the mobile number as it is.
 */
package com.ixlalor.entity;

import android.content.Context;

import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.UserInfoHelp;

/**
 * 用于存储用户信息
 */
public class AccountInfo {
	private String username;
	private String accesstoken;
	private String mobileNo;
	private static AccountInfo instance;
	private static Context mContext;
	
	/**
	 * Every call replaces the stored context, even when the instance already exists.
	 */
	public static AccountInfo instance(Context context){
		if(instance==null){
			instance=new AccountInfo();
		}
		mContext=context;
		return instance;
	}
	
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
		UserInfoHelp.setMobile(mContext, mobileNo);
	}
	public String getAccesstoken() {
		return accesstoken;
	}
	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
		UserInfoHelp.setToken(mContext, accesstoken);
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
		UserInfoHelp.setUserName(mContext,username);
	}
	
	public void logOut(){
		this.accesstoken = null;
		this.username = null;
		UserInfoHelp.setUserName(mContext, null);
		UserInfoHelp.setToken(mContext,null);
		HttpConfig.newInstance().setAccessToken(null);
	}
}
