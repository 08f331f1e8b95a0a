/*
 * Fetches one page of users who follow each other with the given user. It sends userId, pageNum
 * and pageSize with the client's default body type and reads datas as a list of UserInfoApi.Bean,
 * the same shape as the fan and follow lists.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des 互相关注
 */
public final class FocusEachOtherListApi implements IRequestApi {

    private String userId;
    private int pageNum;
    private int pageSize;

    @Override
    public String getApi() {
        return Url.FANS_AND_LIKE_URL;
    }

    public FocusEachOtherListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The setter names are shorter than the field names that are actually sent.
     */
    public FocusEachOtherListApi setPage(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public FocusEachOtherListApi setSize(int pageSize) {
        this.pageSize = pageSize;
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
