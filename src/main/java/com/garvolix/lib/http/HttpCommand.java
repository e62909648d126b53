/*
 * Base class for a single HTTP request written as a command: execute calls onPreExecute, onExecute
 * and onPostExecute in that order. Subclasses send the request in onExecute and supply the URL,
 * response handler, response parser and result class through abstract factory methods. When the
 * request ends, the response handler calls invokeComplete, which notifies the completion listener
 * and then releases a one-permit semaphore. waitForComplete uses that semaphore to block a caller
 * until the request ends. The handler and response objects are created lazily once and reused.
 */
package com.garvolix.lib.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.concurrent.Semaphore;

/**
 * HttpCommand类功能描述：http请求的命令模式的父类，根据子类中设置的url、headers、request param进行请求，可通过complete
 * lister 获取query 结果
 * 
 * 
 *
 */
public abstract class HttpCommand implements IHttpCommand {
	protected final static String KEY_PARAM_SESSION_ID = "accessToken";
	//设置HttpCommand属性
	private static AsyncHttpClient mClient = new AsyncHttpClient();
	private String mVersion 						= null;	
	private Boolean needVerify 						= false;        
	/**
	 * One fair permit marks a request in flight: onPreExecute takes it, invokeComplete or cancel
	 * gives it back, and waitForComplete blocks on it.
	 */
	private final Semaphore mSemaphore 				= new Semaphore(1, true);
	private IResponseHandler<ResponseHandlerInterface> mHandler = null;
	private IResponse<?> mResponse 					= null;
	private ICompleteListener mCompleteListener 	= null;
	private IProgressListener mProgressListener 	= null;

	public HttpCommand(String version) {
		mVersion = version;
	}

	/**
	 * Returns the one static client that all commands share, so its settings and cancellations
	 * apply to every command.
	 */
	protected AsyncHttpClient getAsyncHttpClient() {
		return mClient;
	}

	@Override
	public void execute() {
		onPreExecute(null);
		onExecute(null);
		onPostExecute(null);
	}

	/**
	 * tryAcquire never blocks and its result is ignored, so execution goes on even when the permit
	 * is already taken.
	 */
	protected void onPreExecute(Object executeParam) {
		// 只有一个线程可以进行任务
		mSemaphore.tryAcquire();
	}
	
	/**
	 * execute task完成时调用
	 * @param executeParam 参数
	 */
	protected void onPostExecute(Object executeParam) {
	}

	/**
	 * 执行复写方法
	 * @param executeParam 参数
	 */
	protected void onExecute(Object executeParam) {
	}

	/**
	 * 注释：用于同步等待返回结果
	 * @return true：请求完成
	 * @throws InterruptedException
	 */
	public boolean waitForComplete() throws InterruptedException {
	
		// Blocks until invokeComplete or cancel releases the permit and then keeps it, so a second
		// call blocks until there is another release.
		mSemaphore.acquire();
		return true;
	}
	
	/**
	 * 取消请求任务
	 * @param context application context
	 * @param mayInterruptIfRunning 是否任务进行中取消
	 * 
	 */
	public void cancel(Context context,boolean mayInterruptIfRunning) {
		AsyncHttpClient client = getAsyncHttpClient();
		// Requests are cancelled only when the permit is held, meaning one is in flight; if the
		// permit was free, tryAcquire takes it and nothing is cancelled.
		if (false == mSemaphore.tryAcquire()) {
			client.cancelRequests(context, mayInterruptIfRunning);
			mSemaphore.release();
		}
	}

	public IResponseHandler<ResponseHandlerInterface> getResponseHandler() {
		// Created once and then reused, so newResponseHandler runs at most once for each command.
		if (null == mHandler) {
			mHandler = newResponseHandler();
		}
		return mHandler;
	}

	public IResponse<?> getResponse() {
		// The same IResponse is parsed into on every completion, so its result reflects the latest
		// response.
		if (null == mResponse) {
			mResponse = newResponse();
		}
		return mResponse;
	}

	/**
	 * 注册完成回调
	 * @param completeListener
	 */
	public void setCompleteListener(ICompleteListener completeListener) {
		mCompleteListener = completeListener;
	}
	
	protected ICompleteListener getCompleteListener() {
		return mCompleteListener;
	}

	/**
	 * 注册进度回调
	 * @param progressListener
	 */
	public void setProgressListener(IProgressListener progressListener) {
		mProgressListener = progressListener;
	}

	protected IProgressListener getProgressListener() {
		return mProgressListener;
	}
	
	protected abstract IResponseHandler<ResponseHandlerInterface> newResponseHandler();
	protected abstract IResponse<?> newResponse();
	protected abstract String getUrlAction();
	public abstract String getUrl();
	public abstract String getBaseUrl();
	
	/**
	 * 注释：返回请求结果类型（相关class）
	 */
	public abstract Class<?> getResultClass();

	/**
	 * @param result 返回的请求结果
	 */
	public void invokeComplete(HttpResult result) {
		ICompleteListener listener = getCompleteListener();
		//调用完成回调类
		if (listener != null) {
			// The listener runs on whichever thread calls invokeComplete, before the permit is
			// freed, so a caller waiting in waitForComplete wakes only after the listener returns.
			listener.complete(this, result);
		}
		
		// The permit is released only if it is held; if it was already free, tryAcquire takes it
		// instead.
		if (false == mSemaphore.tryAcquire()) {
			mSemaphore.release();
		}
	}

	/**
	 * 进度回调方法，可在回调中取消任务
	 * @param current 当前进度
	 * @param size 进度总长度
	 * @param data 回复內容
	 * @return 进度回调的结果，未注册回调时为true
	 */
	public boolean invokeProgress(int current, int size, Object data) {
		IProgressListener listener = getProgressListener();
		boolean canceld = true;
		if (listener != null) {
			canceld = listener.progress(this, current, size, data);
		}
		return canceld;
	}
	
	/**
	 * 注释：获取http的返回的abstract对象
	 * @return getResponse().getResult()
	 */
	public Object getResult() {
		// Goes through getResponse, so this creates the response with newResponse if none exists
		// yet.
		return getResponse().getResult();
	}
	
	/**
	 * 注释：是否需要验证
	 * @return Boolean
	 */
	protected Boolean needVerify() {
		return needVerify;
	}
	
	
	/**
	 * 注释：设置是否需要验证
	 * @param needVerify boolean
	 */
	protected void setNeedVerify(Boolean needVerify) {
		this.needVerify = needVerify;
	}
	
	public static class HttpResult {
		private State mState = null;
		private Object mRespData = null;

		/**
		 * state says how the request ended; data is the raw payload, such as a byte array from
		 * BinaryResponseHandler or a File from FileResponseHandler, and null when the JSON body
		 * could not be built.
		 */
		public HttpResult(State state, Object data) {
			mState = state;
			mRespData = data;
		}

		public State getState() {
			return mState;
		}

		public Object getRespData() {
			return mRespData;
		}

		public enum State {
			HTTP_SUCCESS, HTTP_CANCEL, HTTP_FAIL
		}
	}
}
