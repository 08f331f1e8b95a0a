/*
 * Fetches the radio category titles without any parameters. The titles are parsed into a list of
 * the SortTitleBean type from ComicSortTitleApi, so radio and comic categories share one model.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    desc   : 广播书籍分类 标题
 */
public final class RadioSortTitleApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_CATEGORY_TYPE_URL;
    }

    /** Api 返回结果 */
    public final static class Bean {
        private List<ComicSortTitleApi.SortTitleBean> datas;

        public List<ComicSortTitleApi.SortTitleBean> getDatas() {
            return datas;
        }

        public void setDatas(List<ComicSortTitleApi.SortTitleBean> datas) {
            this.datas = datas;
        }
    }
}
