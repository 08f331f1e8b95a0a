/*
 * Uploads a file as a form body to Url.UPLOAD_PIC_URL, on a host chosen per request. The host
 * comes from hostUrl, which @HttpIgnore keeps out of the sent data. limit, ts and token travel as
 * HTTP headers via @HttpHeader, while file, bucketName and objectName go in the form. The three
 * header values share their names and types with the fields of UploadTokenApi.Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

import java.io.File;

public final class UploadFileApi implements IRequestApi, IRequestType, IRequestServer {

    public UploadFileApi() {
    }

    /**
     * Returns hostUrl as set, with no fallback, unlike UploadTokenApi, so it is null until
     * setHostUrl runs.
     */
    @Override
    public String getHost() {
        return hostUrl;
    }

    @Override
    public String getApi() {
        return Url.UPLOAD_PIC_URL;
    }

    @HttpHeader
    private int limit;

    public UploadFileApi setLimit(int limit){
        this.limit = limit;
        return this;
    }

    @HttpHeader
    private String ts;

    public UploadFileApi setTs(String ts){
        this.ts = ts;
        return this;
    }

    @HttpIgnore
    private String hostUrl;
    public UploadFileApi setHostUrl(String hostUrl){
        this.hostUrl = hostUrl;
        return this;
    }

    @HttpHeader
    private String token;
    public UploadFileApi setToken(String token){
        this.token = token;
        return this;
    }

    private File file;
    public UploadFileApi setFile(File file){
        this.file = file;
        return this;
    }

    private String bucketName;
    public UploadFileApi setBucketName(String bucketName){
        this.bucketName = bucketName;
        return this;
    }

    private String objectName;
    public UploadFileApi setObjectName(String objectName){
        this.objectName = objectName;
        return this;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.FORM;
    }

    public static final class Bean {
    }
}
