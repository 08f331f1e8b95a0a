/*
 * Message-only HttpException subtype; it has no cause constructor and adds no fields.
 */
package com.android.zhhr.http.exception;

import com.hjq.http.exception.HttpException;

public class SliderCaptchaException extends HttpException {

    public SliderCaptchaException(String message) {
        super(message);
    }
}
