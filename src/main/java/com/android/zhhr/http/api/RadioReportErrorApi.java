/*
 * Builds an error report for a radio chapter and sends it as a JSON body, because getBodyType
 * returns RequestBodyType.JSON. Callers chain the setters to fill the app version, client ip and
 * time, OS and device model, the comic and chapter ids, and a description. Each setter returns
 * this, so the whole report can be filled in one expression. captchaToken is sent as a request
 * header rather than inside the body.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 广播提交错误报告
 */
public final class RadioReportErrorApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return Url.RADIO_FEEDBACK_URL;
    }

    private String appVersion;

    private String clientIp;

    private String clientTime;

    private String mobileOs;

    private String deviceModel;

    /**
     * Sent as the Captcha-Token header instead of a body field; the rename supplies the hyphenated
     * header name, which a Java field name cannot hold.
     */
    @HttpHeader
    @HttpRename("Captcha-Token")
    private String captchaToken;

    private String comicId;

    private String chapterId;

    private String errorDesc;


    public RadioReportErrorApi setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public RadioReportErrorApi setClientIp(String clientIp) {
        this.clientIp = clientIp;
        return this;
    }

    public RadioReportErrorApi setClientTime(String clientTime) {
        this.clientTime = clientTime;
        return this;
    }

    public RadioReportErrorApi setMobileOs(String mobileOs) {
        this.mobileOs = mobileOs;
        return this;
    }

    public RadioReportErrorApi setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public RadioReportErrorApi setCaptchaToken(String token) {
        this.captchaToken = token;
        return this;
    }

    public RadioReportErrorApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public RadioReportErrorApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public RadioReportErrorApi setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
        return this;
    }
        /**
         * Makes the library serialize the fields above as one JSON object in the request body.
         */
        @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }


    /** Api 返回结果 */
    public final static class Bean {


    }
}
