/*
 * Plain HttpException subtype without extra state, built from a message, or a message and its
 * cause.
 */
package com.android.zhhr.http.exception;

import com.hjq.http.exception.HttpException;

/**
 *    desc   : 维护异常
 */
public final class WeihuException extends HttpException {

    public WeihuException(String message) {
        super(message);
    }

    public WeihuException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
