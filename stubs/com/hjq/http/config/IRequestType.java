// Stand-in for EasyHttp (com.hjq.http): an api that has it chooses its own body type.
package com.hjq.http.config;

public interface IRequestType {

    IRequestBodyStrategy getBodyType();
}
