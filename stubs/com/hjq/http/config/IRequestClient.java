// Stand-in for EasyHttp (com.hjq.http): an api that has it is sent with this client instead of the configured one.
package com.hjq.http.config;

import okhttp3.OkHttpClient;

public interface IRequestClient {

    OkHttpClient getOkHttpClient();
}
