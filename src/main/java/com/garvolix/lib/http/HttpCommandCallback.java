/*
 * Holds a completion listener and a progress listener behind setters and protected getters, the
 * same pair that HttpCommand keeps; it makes no calls to either listener itself.
 */
package com.garvolix.lib.http;

public class HttpCommandCallback {
	private ICompleteListener mCompleteListener = null;
	private IProgressListener mProgressListener = null;

	public void setCompleteListener(ICompleteListener completeListener) {
		mCompleteListener = completeListener;
	}
	
	protected ICompleteListener getCompleteListener() {
		return mCompleteListener;
	}

	public void setProgressListener(IProgressListener progressListener) {
		mProgressListener = progressListener;
	}

	protected IProgressListener getProgressListener() {
		return mProgressListener;
	}
}
