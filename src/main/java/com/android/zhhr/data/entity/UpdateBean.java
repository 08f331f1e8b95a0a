/*
 * Holds a version-check reply whose data gives a version code, version name, download url and
 * change text. The fields are read-only and filled reflectively. Data stays null if the reply
 * omits it.
 */
package com.android.zhhr.data.entity;

public class UpdateBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, unlike versionName, so only this value can be compared numerically with the
         * installed version.
         */
        private int versionCode;
        private String versionName;
        private String url;
        private String content;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
