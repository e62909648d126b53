/*
 * Base for GET requests to the configured server. getUrl joins the server address, the subclass
 * action path and an optional extra path segment. getRequestParam adds the access token when
 * verification is on.
 */
package com.ixlalor.http.base;

import android.text.TextUtils;

import com.garvolix.lib.http.HttpGetCmd;
import com.garvolix.lib.http.IHttpConfig;
import com.garvolix.lib.http.RequestParameters;

/**
 * 所有 Get请求的基类
 *
 */
public abstract class BaseHttpGetCmd extends HttpGetCmd{

	public BaseHttpGetCmd(String version, String url,
                          RequestParameters params) {
		super(version, url, params);
	}

	public BaseHttpGetCmd(String version, String url,
                          RequestParameters params, boolean needVerify) {
		super(version, url, params);
		this.setNeedVerify(needVerify);
	}

	@Override
	public String getBaseUrl() {
		IHttpConfig config = HttpConfig.newInstance();
		return config.getServerAddress();
	}

	@Override
	public String getUrl() {
		String final_url = getBaseUrl() + getUrlAction();
		String extraUrl = getRequestParam().getExtraUrl();
		// With action "/list" and extraUrl "7", the URL ends in "/list/7"; a null or empty
		// extraUrl adds no segment.
		if(!TextUtils.isEmpty(extraUrl)){
			final_url += "/" + extraUrl;
		}
		
		HttpLog.requestUrl(final_url);
		return final_url;
	}
	
	@Override
	protected RequestParameters getRequestParam() {
		RequestParameters params = super.getRequestParam();
		
		// A missing parameter set is replaced here so the token can still be added.
		if(params == null){
			params = new RequestParameters();
		}
		
		if(needVerify()){
			params.add("accessToken", HttpConfig.newInstance().getAccessToken());
		}
		
		return params;
	}

}
