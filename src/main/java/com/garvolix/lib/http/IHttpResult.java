package com.garvolix.lib.http;

/**
 * IHttpResult类功能描述：http请求后的结果
 *
 */
public interface IHttpResult {
	/**
	 * 注释：返回返回结果是否正确 
	 * @return true 表示返回OK，false 表示服务器stcode为其他（2,4,5）
	 */
	public boolean isOk();
	
	/**
	 * 注释：返回返回stcode = 2 或者 4 或者 5 的错误信息
	 * @return errormsg 表示
	 */
	public String errorMsg();
}
