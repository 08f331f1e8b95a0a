/*
 * Searches radios by keyword against the radio search endpoint. The results are parsed as
 * ComicBean items, the same model the comic search uses.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    desc   : 广播搜索
 */
public final class SearchRadioListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_SEARCH_URL;
    }

    /**
     * Sent as the Captcha-Token header rather than as a parameter, the same way as in the comic
     * search request.
     */
    @HttpHeader
    @HttpRename("Captcha-Token")
    private String captchaToken;
    public SearchRadioListApi setCaptchaToken(String token) {
        this.captchaToken = token;
        return this;
    }

    private String keyword;

    public SearchRadioListApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


        private ArrayList<ComicBean> datas;

        public ArrayList<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicBean> datas) {
            this.datas = datas;
        }
    }
}
