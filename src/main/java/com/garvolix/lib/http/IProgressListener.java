package com.garvolix.lib.http;

public interface IProgressListener {

	/**
	 * HttpCommand类方法描述：请求过程中的进度处理
	 * @param command http请求命令
	 * @param current 当前的进度
	 * @param size 进度总长度
	 * @param data 相关数据
	 * @return 回调处理结果
	 */
	public boolean progress(HttpCommand command, int current, int size, Object data);
}
