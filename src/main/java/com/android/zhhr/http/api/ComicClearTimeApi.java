/*
 * Sends a request with no parameters to COMIC_CLEAR_TIME_URL and maps no response fields into its
 * empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicClearTimeApi implements IRequestApi {


    @Override
    public String getApi() {
        return Url.COMIC_CLEAR_TIME_URL;
    }

    public static final class Bean {

    }
}
