// Stand-in for EasyHttp (com.hjq.http): a server (host + default body type). Used for the global
// server (EasyConfig.setServer) and per api; a lambda () -> url is enough (body type FORM).
package com.hjq.http.config;

import com.hjq.http.model.RequestBodyType;

public interface IRequestServer extends IRequestHost, IRequestType {

    @Override
    default IRequestBodyStrategy getBodyType() {
        return RequestBodyType.FORM;
    }
}
