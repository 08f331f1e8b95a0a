/*
 * Fetches one page of the users the given user follows, sending userId with pageNum and pageSize
 * from the chained setters and reading the page as datas, a list of UserInfoApi.Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des 关注列表
 */
public final class FocusListApi implements IRequestApi {

    private String userId;
    private int pageNum;
    private int pageSize;

    @Override
    public String getApi() {
        return Url.FOCUS_LIST_URL;
    }

    public FocusListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The value is sent under the field name pageNum, and setSize likewise under pageSize.
     */
    public FocusListApi setPage(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public FocusListApi setSize(int pageSize) {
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
