/*
 * Describes an error-report request on a comic chapter. A caller fills one instance through the
 * chained setters, each of which returns this, and passes it to the EasyHttp client, which sends
 * it to Url.COMIC_FEEDBACK_URL. getBodyType picks a JSON body, and the token field is annotated to
 * travel outside that body. Any field whose setter is skipped stays null. The nested Bean is the
 * response type and holds no fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class ComicReportErrorApi implements IRequestApi, IRequestType {

    /**
     * 1、客户端 IP
     * 2、客户端时间
     * 3、app 版本名称
     * 4、移动操作系统名称
     * 5、设备机型
     * 6、验证码 token（作为请求头 Captcha-Token 发送）
     * 7、书籍 id
     * 8、章节 id
     * 9、错误提交内容
     */
    private String clientIp;
    private String clientTime;
    private String appVersion;
    private String mobileOs;
    private String deviceModel;
    @HttpHeader
    @HttpRename("Captcha-Token")
    private String captchaToken;
    private String comicId;
    private String chapterId;
    private String errorDesc;

    @Override
    public String getApi() {
        return Url.COMIC_FEEDBACK_URL;
    }

    public ComicReportErrorApi setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ComicReportErrorApi setClientIp(String clientIp) {
        this.clientIp = clientIp;
        return this;
    }

    public ComicReportErrorApi setClientTime(String clientTime) {
        this.clientTime = clientTime;
        return this;
    }

    public ComicReportErrorApi setMobileOs(String mobileOs) {
        this.mobileOs = mobileOs;
        return this;
    }

    public ComicReportErrorApi setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public ComicReportErrorApi setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
        return this;
    }

    public ComicReportErrorApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public ComicReportErrorApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public ComicReportErrorApi setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
        return this;
    }

    /**
     * Overriding IRequestType is what makes the body JSON. Without it, the client's default body
     * type would apply to every field above.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public static final class Bean {

    }
}
