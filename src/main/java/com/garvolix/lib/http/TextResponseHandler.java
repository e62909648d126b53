/*
 * Connects the async HTTP client's text callbacks to an HttpCommand. Each call to
 * getResponseHandler builds a new TextHttpResponseHandler. Its success and failure callbacks both
 * pass the response body to the command's invokeComplete, wrapped in an HttpResult marked as
 * success or failure.
 */
package com.garvolix.lib.http;

import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class TextResponseHandler extends AbsResponseHandler {

    public TextResponseHandler(HttpCommand cmd) {
        super(cmd);
    }

    @Override
    public ResponseHandlerInterface getResponseHandler() {
        return new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers,
                    String responseString, Throwable throwable) {
                // Only the state and the response string reach the command; the status code,
                // headers and throwable are dropped here.
                getHttpCommand().invokeComplete(
                        new HttpCommand.HttpResult(
                                HttpCommand.HttpResult.State.HTTP_FAIL,
                                responseString));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    String responseString) {
                getHttpCommand().invokeComplete(
                        new HttpCommand.HttpResult(
                                HttpCommand.HttpResult.State.HTTP_SUCCESS,
                                responseString));
            }

        };
    }
}
