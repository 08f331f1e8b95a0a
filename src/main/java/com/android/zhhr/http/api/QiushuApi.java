/*
 * Submits a book request. The chained setters fill nine fields, among them an integer type and the
 * requested comic's name, which the HTTP client sends as one JSON body to the request path. The
 * empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des 求书
 */
public final class QiushuApi implements IRequestApi, IRequestType {
    /**
     * The first seven String fields are passed straight through; this class gives them no meaning
     * and does no checking.
     */
    private String country;
    private String sjmadId;
    private String userId;
    private String sjmId;
    private String transId;
    private String tradeKey;
    private String code;
    private int type;
    private String comicName;


    @Override
    public String getApi() {
        return Url.QIUSHU_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public QiushuApi setCountry(String country) {
        this.country = country;
        return this;
    }

    public QiushuApi setSjmadId(String sjmadId) {
        this.sjmadId = sjmadId;
        return this;
    }

    public QiushuApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public QiushuApi setSjmId(String sjmId) {
        this.sjmId = sjmId;
        return this;
    }

    public QiushuApi setTransId(String transId) {
        this.transId = transId;
        return this;
    }

    public QiushuApi setTradeKey(String tradeKey) {
        this.tradeKey = tradeKey;
        return this;
    }

    public QiushuApi setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * type is a plain int with no values defined in this class.
     */
    public QiushuApi setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * setName writes comicName, so the name arrives under the key comicName, not name.
     */
    public QiushuApi setName(String comicName) {
        this.comicName = comicName;
        return this;
    }
    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
