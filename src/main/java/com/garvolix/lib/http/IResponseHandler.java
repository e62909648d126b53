/*
 * Exposes the library's handler object, of type HandlerType, which receives the response to a
 * request.
 */
package com.garvolix.lib.http;

public interface IResponseHandler<HandlerType> {
	HandlerType getResponseHandler();
}
