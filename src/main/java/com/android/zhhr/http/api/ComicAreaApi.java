/*
 * Fetches the list of comic regions with no request parameters; Bean wraps ComicAreaBean entries,
 * each pairing a value with its display text.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 漫画地区列表.
 */
public final class ComicAreaApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_AREA_URL;
    }

    public static final class Bean {
        private ArrayList<ComicAreaBean> datas;

        public ArrayList<ComicAreaBean> getDatas() {
            return datas;
        }
    }

    /**
     * Both fields have setters, so entries can be made locally as well as parsed.
     */
    public static final class ComicAreaBean {
        /** the value sent back as the area */
        private String alias;
        /** shown */
        private String country;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }
}
