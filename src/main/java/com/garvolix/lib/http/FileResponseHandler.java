/*
 * Writes the response body to the file at the given path and reports to the owning command. On
 * either outcome it passes the File object as the result data, marked HTTP_SUCCESS or HTTP_FAIL.
 */
package com.garvolix.lib.http;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;

import org.apache.http.Header;

public class FileResponseHandler extends AbsResponseHandler {

	private ResponseHandlerInterface mResponseHandler = null;

	public FileResponseHandler(HttpCommand cmd, String filePath) {
		super(cmd);
		// Built once in the constructor and returned by every getResponseHandler call, so every
		// response handled through this instance is written to the same file path.
		mResponseHandler = newResponseHandler(filePath);
	}

	@Override
	public ResponseHandlerInterface getResponseHandler() {
		return mResponseHandler;
	}

	private ResponseHandlerInterface newResponseHandler(String filePath) {
		return new FileAsyncHttpResponseHandler(new File(filePath)) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				getHttpCommand().invokeComplete(
				 new HttpCommand.HttpResult(HttpCommand.HttpResult.State.HTTP_SUCCESS, file));
			}

			@Override
		  public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		      getHttpCommand().invokeComplete(
		      		new HttpCommand.HttpResult(HttpCommand.HttpResult.State.HTTP_FAIL, file));
		  }

		};
	}

}
