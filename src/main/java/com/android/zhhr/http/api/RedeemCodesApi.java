/*
 * Submits one redeem code to the server; the empty Bean means no result field is read from the
 * response.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class RedeemCodesApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.REDEEM_CODE_URL ;
    }

    public RedeemCodesApi setCode(String code) {
        this.code = code;
        return this;
    }

    private String code;



    /** Api 返回结果 */
    public final static class Bean {


    }
}
