/*
 * Carries one string of slider-captcha data, fixed when the message is built.
 */
package com.android.zhhr.eventbus;

public class SliderCaptchaMsg {
    public String data;

    public SliderCaptchaMsg(String data){
        this.data=data;
    }
}
