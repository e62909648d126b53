/*
 * Base for response handlers that pass library callbacks back to the HttpCommand they were built
 * for, which they reach through getHttpCommand.
 */
package com.garvolix.lib.http;

import com.loopj.android.http.ResponseHandlerInterface;

public abstract class AbsResponseHandler implements IResponseHandler<ResponseHandlerInterface> {
	private HttpCommand mCmd = null;

	public AbsResponseHandler(HttpCommand cmd) {
		mCmd = cmd;
	}
	
	protected HttpCommand getHttpCommand() {
		return mCmd;
	}

}
