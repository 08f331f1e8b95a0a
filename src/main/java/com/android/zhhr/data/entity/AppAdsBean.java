package com.android.zhhr.data.entity;

/**
 * Custom ad of a page; its payload comes under "msg".
 */
public class AppAdsBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private MsgBean msg;

    public int getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        /** Image URL; a ".gif" ending is shown animated. */
        private String img;
        /** "1" shows the custom image, anything else falls back to the banner ad. */
        private String type;
        /** Page opened in the browser on click. */
        private String url;

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
