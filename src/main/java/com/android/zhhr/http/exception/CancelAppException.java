/*
 * HttpException subtype carrying only a message, optionally with the Throwable that caused it; it
 * adds no fields.
 */
package com.android.zhhr.http.exception;

import com.hjq.http.exception.HttpException;

public final class CancelAppException extends HttpException {

    public CancelAppException(String message) {
        super(message);
    }

    public CancelAppException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
