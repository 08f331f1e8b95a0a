/*
 * Loads the home page's recommendation pop-up entries. The request sends no parameters, and the
 * response is parsed into Bean, whose datas list holds HomeRecommendedBean items pairing a comic
 * id with an image address and a pop type.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des 首页推荐悬浮窗
 */
public final class HomeRecommendedPopApi implements IRequestApi{
    @Override
    public String getApi() {
        return Url.SYSTEM_COMIC_RECOMMEND_POP_URL;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class HomeRecommendedBean{
        private String comicId;//	comicId 漫画id
        private String imgUrl;//	imgUrl	字符串 图片地址
        private int popType; //popType	整数 跳转页面枚举

        public String getComicId() {
            return comicId;
        }

        public void setComicId(String comicId) {
            this.comicId = comicId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getPopType() {
            return popType;
        }

        public void setPopType(int popType) {
            this.popType = popType;
        }
    }

    /**
     * Top-level response type; each HomeRecommendedBean inside keeps popType as the raw integer
     * from the server, so any mapping to screens happens where it is read.
     */
    public static final class Bean {
        private ArrayList<HomeRecommendedBean> datas;

        public ArrayList<HomeRecommendedBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<HomeRecommendedBean> datas) {
            this.datas = datas;
        }
    }
}
