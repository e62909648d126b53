/*
 * Base for form-style POST requests. It keeps the context for execute and takes the server address
 * from HttpConfig. When needVerify is set, it sends the access token twice: as a URL query and as
 * a request parameter.
 */
package com.ixlalor.http.base;

import android.content.Context;

import com.garvolix.lib.http.HttpPostCmd;
import com.garvolix.lib.http.IHttpConfig;
import com.garvolix.lib.http.RequestParameters;

/**
 * 所有 Post 请求的基类
 *
 */
public abstract class BaseHttpPostCmd extends HttpPostCmd {

	private Context context;

	/**
	 * Defaults needVerify to false, so neither the query token nor the parameter token is added.
	 */
	protected BaseHttpPostCmd(Context context, String version, String url,
			RequestParameters params) {
		this(context, version, url, params, false);
	}
			
	protected BaseHttpPostCmd(Context context, String version, String url,
			RequestParameters params, Boolean needVerify) {
		super(version, url, params);
		
		this.context = context;
		this.setNeedVerify(needVerify);
	}

	protected Context getContext() {
		return context;
	}

	@Override
	public void execute() {
		onPreExecute(null);
		onExecute(getContext());
		onPostExecute(null);
	}

	@Override
	public String getBaseUrl() {
		IHttpConfig config = HttpConfig.newInstance();
		return config.getServerAddress();
	}

	@Override
	public String getUrl() {
		// With needVerify set and token "t1", the URL is base plus action plus "?accessToken=t1";
		// the result is logged before it is returned.
		String final_url = getBaseUrl() + getUrlAction();

		if(needVerify()){
			String token = HttpConfig.newInstance().getAccessToken();
			final_url = final_url + "?accessToken=" + token;
		}

		HttpLog.requestUrl(final_url);
		return final_url;
	}
	
	@Override
	protected RequestParameters getRequestParam() {
		RequestParameters p = super.getRequestParam();
		if(p == null){
			p = new RequestParameters();
		}
		
		if(needVerify()){
			String token = HttpConfig.newInstance().getAccessToken();
			p.setParams("accessToken", token);
		} 
		
		return p;
	}
}
