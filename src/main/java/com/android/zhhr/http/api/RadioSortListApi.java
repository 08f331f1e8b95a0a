/*
 * Fetches one page of radios within a category, filtered by region, gender type and status and
 * ordered by sortType. The category id is built into the path rather than sent as a parameter, so
 * setId must be called before getApi is read.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    desc   : 广播分类列表
 */
public final class RadioSortListApi implements IRequestApi {

    /**
     * Excluded from the parameters because getApi already puts it into the path. If setId is never
     * called, string concatenation places the text null in the path.
     */
    @HttpIgnore
    private String categoryId;
    public RadioSortListApi setId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override
    public String getApi() {
        // Example: with categoryId 12, the path is RADIO_CATEGORY_LIST_URL followed by
        // 12/radioList.
        return Url.RADIO_CATEGORY_LIST_URL + categoryId + "/radioList";
    }

    private String region;
    public RadioSortListApi setRegion(String region) {
        this.region = region;
        return this;
    }

    private String genderType;
    public RadioSortListApi setGenderType(String genderType) {
        this.genderType = genderType;
        return this;
    }

    private String status;
    public RadioSortListApi setStatus(String status) {
        this.status = status;
        return this;
    }


    /**
     * Filled by setPage and sent under the field name pageNum, not under the setter's name.
     */
    private int pageNum;
    public RadioSortListApi setPage(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    private int pageSize;
    public RadioSortListApi setSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    private String sortType;
    public RadioSortListApi setSortType(String sortType) {
        this.sortType = sortType;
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
