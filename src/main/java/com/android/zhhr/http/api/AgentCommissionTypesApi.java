package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 佣金类型列表; data is a bare array, read as HttpListData<Bean>.
 */
public final class AgentCommissionTypesApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_COMMISSION_TYPES_URL;
    }

    public static final class Bean {
        /** sent back as commissionTypes */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
