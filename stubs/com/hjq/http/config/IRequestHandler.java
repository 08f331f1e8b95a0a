// Stand-in for EasyHttp (com.hjq.http): turns each reply into the listener's type and maps failures.
// The app may set its own (EasyConfig.setHandler) to check its envelope, e.g. by calling DEFAULT first.
package com.hjq.http.config;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.HttpException;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Runs on a worker thread; the value returned goes to onHttpSuccess, a throw to onHttpFail. */
    Object requestSuccess(IRequestApi api, Response response, Type type) throws Exception;

    /** Runs on a worker thread; the throwable returned goes to onHttpFail. */
    default Throwable requestFail(IRequestApi api, Throwable e) {
        return e;
    }

    /** Non-2xx fails with HttpException; the body is read as JSON into type (String: the raw text). */
    IRequestHandler DEFAULT = (api, response, type) -> {
        if (!response.isSuccessful()) {
            throw new HttpException("HTTP " + response.code() + " " + response.message());
        }
        String text = response.body() == null ? "" : response.body().string();
        if (type == String.class) {
            return text;
        }
        try {
            return EasyConfig.GSON.fromJson(text, type);
        } catch (RuntimeException e) {
            throw new HttpException("Cannot read the reply of " + api.getApi() + ": " + e.getMessage(), e);
        }
    };
}
