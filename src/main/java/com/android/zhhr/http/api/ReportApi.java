/*
 * Files a report about a target and sends it as a JSON body. The reason, report type, target id,
 * target type and reported user id are plain strings set through chained setters. Each setter
 * returns this, and no value is checked before sending. The Bean has no fields, so nothing from
 * the reply is kept.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 举报
 */
public final class ReportApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return Url.REPORT_URL;
    }

    private String reason;

    private String reportType;

    private String reportedTargetId;

    private String reportedTargetType;

    private String reportedUserId;

    public ReportApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public ReportApi setReportType(String reportType) {
        this.reportType = reportType;
        return this;
    }

    public ReportApi setReportedTargetId(String reportedTargetId) {
        this.reportedTargetId = reportedTargetId;
        return this;
    }

    public ReportApi setReportedTargetType(String reportedTargetType) {
        this.reportedTargetType = reportedTargetType;
        return this;
    }

    public ReportApi setReportedUserId(String reportedUserId) {
        this.reportedUserId = reportedUserId;
        return this;
    }

    /**
     * Makes the library write the five fields as one JSON object.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /** Api 返回结果 */
    public final static class Bean {

 }
}
