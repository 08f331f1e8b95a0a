/*
 * Adds nothing to HttpException beyond two constructors: message alone, or message with its
 * causing Throwable.
 */
package com.android.zhhr.http.exception;

import com.hjq.http.exception.HttpException;

/**
 *    desc   : Token 异常
 */
public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
