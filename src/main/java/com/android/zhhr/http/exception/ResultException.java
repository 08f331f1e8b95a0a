/*
 * HttpException that keeps the HttpData object passed at construction, so a handler catching it
 * can read that payload through getHttpData besides the message.
 */
package com.android.zhhr.http.exception;

import com.android.zhhr.http.model.HttpData;
import com.hjq.http.exception.HttpException;

/**
 *    desc   : 服务器返回的异常后信息
 */
public final class ResultException extends HttpException {

    /** 服务器返回的数据 */
    private final HttpData<?> mData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        // Kept as passed, so null is allowed.
        mData = data;
    }

    public ResultException(String message, Throwable throwable, HttpData<?> data) {
        super(message, throwable);
        mData = data;
    }

    public HttpData<?> getHttpData() {
        return mData;
    }
}
