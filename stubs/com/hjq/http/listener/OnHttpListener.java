// Stand-in for EasyHttp (com.hjq.http): request callbacks, all on the main thread. T is the type
// the reply is parsed into (taken from the listener's generic supertype).
package com.hjq.http.listener;

import com.hjq.http.config.IRequestApi;

public interface OnHttpListener<T> {

    default void onHttpStart(IRequestApi api) {
    }

    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);

    /** After onHttpSuccess or onHttpFail. */
    default void onHttpEnd(IRequestApi api) {
    }
}
