package com.garvolix.lib.http;

public interface ICompleteListener {

	/**
	 * HttpCommand类方法描述：完成请求操作
	 * @param cmd 请求命令
	 * @param result 返回结果
	 */
	public void complete(HttpCommand cmd, HttpCommand.HttpResult result);

}
