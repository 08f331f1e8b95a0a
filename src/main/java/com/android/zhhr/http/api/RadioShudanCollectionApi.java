/*
 * Sends one id to the radio Shudan collection endpoint; the empty Bean means no response field is
 * read back.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class RadioShudanCollectionApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_SHUDAN_COLLECTION_URL;
    }

    private String id;
    public RadioShudanCollectionApi setId(String id) {
        this.id = id;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


    }
}
