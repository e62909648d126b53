/*
 * Passes the library's binary-response callbacks to the owning command. On success the raw bytes
 * go to invokeComplete as an HTTP_SUCCESS result. On failure the error body goes as an HTTP_FAIL
 * result.
 */
package com.garvolix.lib.http;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;

public class BinaryResponseHandler extends AbsResponseHandler {

    public BinaryResponseHandler(HttpCommand cmd) {
        super(cmd);
    }

    @Override
    public ResponseHandlerInterface getResponseHandler() {
        // 允许任意内容类型
        String[] allowedTypes = new String[]{".*"};
        // A new library handler is built on every call, unlike FileResponseHandler, which keeps
        // one instance and returns it each time.
        return new BinaryHttpResponseHandler(allowedTypes) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                getHttpCommand().invokeComplete(new HttpCommand.HttpResult(HttpCommand.HttpResult.State.HTTP_SUCCESS, binaryData));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                getHttpCommand().invokeComplete(new HttpCommand.HttpResult(HttpCommand.HttpResult.State.HTTP_FAIL, errorResponse));
            }

        };
    }

}
