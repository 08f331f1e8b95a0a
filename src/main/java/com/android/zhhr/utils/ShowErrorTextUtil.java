/*
 * Maps a request failure to a user message by exception type, falling back to the exception's own
 * message, then to a generic message (also for null).
 */
package com.android.zhhr.utils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The message shown to the user for a failed request.
 */
public class ShowErrorTextUtil {
    public static String ShowErrorText(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return "数据解析错误";
        } else if (e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            return e.getMessage();
        }
        return "请求失败，请稍后重试";
    }
}
