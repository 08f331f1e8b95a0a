/*
 * Fetches one page of a user's fans. The chained setters fill userId and the paging fields, which
 * the HTTP client sends as request parameters with its default body type. The response's datas
 * list holds user entries shaped like UserInfoApi.Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des 粉丝列表
 */
public final class FansListApi implements IRequestApi {

    private String userId;
    private int pageNum;
    private int pageSize;

    @Override
    public String getApi() {
        return Url.FANS_LIST_URL;
    }

    public FansListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Stores into pageNum, which is the name the request carries, not page.
     */
    public FansListApi setPage(int page) {
        this.pageNum = page;
        return this;
    }

    public FansListApi setSize(int size) {
        this.pageSize = size;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {
        private ArrayList<UserInfoApi.Bean> datas;

        public ArrayList<UserInfoApi.Bean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<UserInfoApi.Bean> datas) {
            this.datas = datas;
        }
    }
}
