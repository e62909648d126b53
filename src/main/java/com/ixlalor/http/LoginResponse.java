/*
 * Parses the login reply like any BaseHttpResponse. Then, only when a result exists and reports
 * ok, it copies that result's access token into the HttpConfig obtained from newInstance.
 */
package com.ixlalor.http;

import com.ixlalor.http.base.BaseHttpResponse;
import com.ixlalor.http.base.HttpConfig;

public class LoginResponse extends BaseHttpResponse<LoginResult> {
	@Override
	public void parse(Object obj, Class<LoginResult> c) {
		super.parse(obj, c);
		LoginResult result = getResult();
		if (result != null && result.isOk()) {
			HttpConfig httpConfig = HttpConfig.newInstance();
			// 登录后获取到accessToken
			httpConfig.setAccessToken(result.getResult().getAccesstoken());
		}
	}
}
