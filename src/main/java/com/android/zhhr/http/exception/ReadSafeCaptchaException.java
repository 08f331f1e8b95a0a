/*
 * Message-only HttpException subtype with no cause constructor and no extra fields.
 */
package com.android.zhhr.http.exception;

import com.hjq.http.exception.HttpException;

public class ReadSafeCaptchaException extends HttpException {

    public ReadSafeCaptchaException(String message) {
        super(message);
    }
}
