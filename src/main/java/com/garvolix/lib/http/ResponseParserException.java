/*
 * A checked exception, through AndroidException, that carries only a message string.
 */
package com.garvolix.lib.http;

import android.util.AndroidException;

public class ResponseParserException extends AndroidException {
    private static final long serialVersionUID = -299185067089112336L;

    public ResponseParserException(String message) {
        super(message);
    }
}
