// Stand-in for EasyHttp (com.hjq.http): a request; its fields are the parameters, getApi() the path.
package com.hjq.http.config;

public interface IRequestApi {

    /** Path appended to the host, or a full http(s) URL used as it is. */
    String getApi();
}
