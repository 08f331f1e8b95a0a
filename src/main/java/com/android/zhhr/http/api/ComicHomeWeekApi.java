/*
 * Carries a weekDay value and a Bean that reads an ArrayList of ComicBean. getApi returns an empty
 * string rather than a Url constant.
 */
package com.android.zhhr.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicHomeWeekApi implements IRequestApi {

    /**
     * An int day value stored as given; nothing here checks its range, and it stays 0 if
     * setWeekDay is never called.
     */
    private int weekDay;

    public ComicHomeWeekApi setWeekDay(int weekDay) {
        this.weekDay = weekDay;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }

    public static final class Bean {

        private ArrayList<ComicBean> datas;

        public ArrayList<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicBean> datas) {
            this.datas = datas;
        }
    }
}
