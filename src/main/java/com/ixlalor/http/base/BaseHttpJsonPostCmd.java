/*
 * Base for JSON POST requests, which both SMS commands extend. execute drives the library hooks
 * with the stored context. getUrl builds the address and appends the token as a query only when
 * needVerify is set, while getRequestParam puts the token into the JSON body. By default the
 * response is read as text and parsed by BaseHttpResponse into a BaseHttpResult.
 */
package com.ixlalor.http.base;

import android.content.Context;

import com.loopj.android.http.ResponseHandlerInterface;
import com.garvolix.lib.http.HttpJsonPostCmd;
import com.garvolix.lib.http.IHttpConfig;
import com.garvolix.lib.http.IResponse;
import com.garvolix.lib.http.IResponseHandler;
import com.garvolix.lib.http.JsonRequestParameters;
import com.garvolix.lib.http.TextResponseHandler;

import java.util.Map;

/**
 * 所有 Post Json 请求的基类
 *
 */
public abstract class BaseHttpJsonPostCmd extends HttpJsonPostCmd {

	private Context context;

	/**
	 * Defaults needVerify to false, so getUrl adds no token query.
	 */
	public BaseHttpJsonPostCmd(Context context, String version, String url,
							   JsonRequestParameters params) {
		this(context, version, url, params, false);
	}
			
	public BaseHttpJsonPostCmd(Context context, String version, String url,
			JsonRequestParameters params, Boolean needVerify) {
		super(context, version, url, params);
		
		this.context = context;
		this.setNeedVerify(needVerify);
	}

	@Override
	public void execute() {
		// Runs the pre, execute and post hooks in that order; only onExecute receives the context
		// kept by the constructor.
		onPreExecute(null);
		onExecute(context);
		onPostExecute(null);
	}

	@Override
	public String getBaseUrl() {
		IHttpConfig config = HttpConfig.newInstance();
		return config.getServerAddress();
	}

	@Override
	public String getUrl() {
		String final_url = getBaseUrl() + getUrlAction();

		if(needVerify()){
			String token = HttpConfig.newInstance().getAccessToken();
			final_url = final_url + "?accessToken=" + token;
		}

		return final_url;
	}

	@Override
	protected IResponseHandler<ResponseHandlerInterface> newResponseHandler() {
		// 默认使用 Response 的 String 类型结果
		return new TextResponseHandler(this);
	}

	@Override
	public Class<?> getResultClass() {
		// 默认使用 BaseHttpResult(Code, Memo)
		return BaseHttpResult.class;
	}

	@Override
	protected IResponse<?> newResponse() {
		// 默认使用 BaseHttpResponse，即解析成 BaseHttpResult
		return new BaseHttpResponse<Object>();
	}

	/**
	 * 传递 Json 参数
	 */
	protected JsonRequestParameters getRequestParam() {
		// Unlike getUrl, this step does not check needVerify: any non-null parameter set without
		// an accessToken key gets the current token. For example, {mobileNum} becomes {mobileNum,
		// accessToken}, and a set that already has the key is left as it is.
		JsonRequestParameters p = super.getRequestParam();
		if(p != null){
			Map<String, Object> paramsMap = p.getParamsMap();
			boolean hasToken = false;
			for(String key : paramsMap.keySet()){
				if("accessToken".equals(key)){
					hasToken = true;
					break;
				}
			}
			if(!hasToken){
				String token = HttpConfig.newInstance().getAccessToken();
				p.put("accessToken", token);
			}
		}else{
			return p;
		}
		return p;
	}

}
