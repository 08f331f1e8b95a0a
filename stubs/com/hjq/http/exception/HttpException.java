// Stand-in for EasyHttp (com.hjq.http): base type of request failures (HTTP status, parsing).
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
