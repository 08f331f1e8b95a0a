/*
 * HttpException that keeps the HttpDataList passed at construction; getHttpData returns that same
 * object, so a handler can inspect the list payload along with the message.
 */
package com.android.zhhr.http.exception;

import com.android.zhhr.http.model.HttpDataList;
import com.hjq.http.exception.HttpException;

/**
 *    desc   :  服务器返回的异常后信息
 */
public final class ResultListException extends HttpException {

    /** 服务器返回的数据 */
    private final HttpDataList<?> mData;

    public ResultListException(String message, HttpDataList<?> data) {
        super(message);
        mData = data;
    }

    public ResultListException(String message, Throwable throwable, HttpDataList<?> data) {
        super(message, throwable);
        mData = data;
    }

    public HttpDataList<?> getHttpData() {
        return mData;
    }
}
