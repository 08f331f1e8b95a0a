/*
 * Searches comics by keyword and parses the hits into ComicBean items in Bean.datas. The keyword
 * is sent as a request parameter, while captchaToken is sent as the Captcha-Token header.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    desc   : 漫画搜索
 */
public final class SearchListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_SEARCH_URL;
    }

    /**
     * A header field, not a parameter; the rename supplies the hyphenated header name.
     */
    @HttpHeader
    @HttpRename("Captcha-Token")
    private String captchaToken;
    public SearchListApi setCaptchaToken(String token) {
        this.captchaToken = token;
        return this;
    }

    private String keyword;
    
    public SearchListApi setKeyword(String keyword) {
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
