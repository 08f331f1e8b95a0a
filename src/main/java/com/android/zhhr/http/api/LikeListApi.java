/*
 * Requests one page of liked users with page and size parameters and reads datas as a list of
 * UserInfoApi.Bean. getApi returns a fixed literal path instead of a Url constant, and no body
 * type is set, so the client's default applies.
 */
package com.android.zhhr.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des 喜欢列表
 */
public final class LikeListApi implements IRequestApi {

    private int page;
    private int size;

    public LikeListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public LikeListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return "index.php/appv1/login/index";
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
