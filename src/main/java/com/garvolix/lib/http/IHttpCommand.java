package com.garvolix.lib.http;

import android.content.Context;

public interface IHttpCommand {
	/**
	 * 执行请求
	 */
	public void execute();
	/**
	 * Cancels through the shared client for the given context only when a request holds the
	 * permit.
	 */
	void cancel(Context context,boolean mayInterruptIfRunning);
	/**
	 * 请求等待回复
	 * @return 请求完成 true
	 * @see com.garvolix.lib.http.HttpCommand.HttpResult.State
	 * 
	 * @throws InterruptedException 线程中断异常，请求失败
	 */
	boolean waitForComplete() throws InterruptedException;
}
