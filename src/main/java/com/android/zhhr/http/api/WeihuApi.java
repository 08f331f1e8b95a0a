/*
 * Fetches the maintenance notice with no request values; its title and content sit one level down,
 * in Bean.datas as a DatasDTO.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 维护公告.
 */
public final class WeihuApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.WEIHU_URL;
    }

    public static final class Bean {
        /**
         * Null unless the response fills it, so check it before reading title or content.
         */
        private DatasDTO datas;

        public DatasDTO getDatas() {
            return datas;
        }

        public static final class DatasDTO {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
