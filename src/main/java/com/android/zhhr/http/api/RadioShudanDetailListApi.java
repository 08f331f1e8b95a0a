/*
 * Requests one page of the radio Shudan detail list for the id given to setId, using page and size
 * for paging. The Bean has no fields, so nothing from the response body is kept.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class RadioShudanDetailListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_SHUDAN_DETAIL_LIST_URL;
    }

    private String id;
    public RadioShudanDetailListApi setId(String id) {
        this.id = id;
        return this;
    }

    private int page;
    public RadioShudanDetailListApi setPage(int page) {
        this.page = page;
        return this;
    }

    private int size;
    public RadioShudanDetailListApi setSize(int size) {
        this.size = size;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {
    }
}
