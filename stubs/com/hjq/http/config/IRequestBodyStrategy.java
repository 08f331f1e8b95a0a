// Stand-in for EasyHttp (com.hjq.http): turns the api's parameters into a request body.
package com.hjq.http.config;

import java.util.Map;

import okhttp3.RequestBody;

public interface IRequestBodyStrategy {

    /** params: parameter name to non-null field value, in field order. */
    RequestBody createBody(Map<String, Object> params);
}
