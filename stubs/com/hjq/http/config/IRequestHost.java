// Stand-in for EasyHttp (com.hjq.http): an api that has it overrides the configured host.
package com.hjq.http.config;

public interface IRequestHost {

    String getHost();
}
