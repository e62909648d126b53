/*
 * Single configuration object that the command bases read for the version, the server address and
 * the access token.
 */
package com.ixlalor.http.base;

import com.garvolix.lib.http.IHttpConfig;

/**
 * 默认的 http 配置单例
 *
 */
public class HttpConfig implements IHttpConfig {

	private static HttpConfig mInstance = null;

	/**
	 * The field is static, so a token set through setAccessToken is seen by every caller; it stays
	 * null until set.
	 */
	private static String accessToken = null;//缓存token

	private String mVersion = "1.0";

	/**
	 * Creates the instance only on the first call and returns that same instance afterwards.
	 */
	public static HttpConfig newInstance(){
		if(mInstance == null){
			mInstance = new HttpConfig();
		}
		
		return mInstance;
	}

	protected HttpConfig(){}


	@Override
	public void setCurrentVersion(String version) {
		this.mVersion = version;
	}

	@Override
	public String getCurrentVersion() {
		return mVersion;
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public String getEncryptPassword() {
		return null;
	}

	@Override
	public String getServerAddress() {
		return ServiceAddress.getMainAddr();
	}
	
	@Override
	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		HttpConfig.accessToken = accessToken;
	}
}
