/*
 * Names the endpoint for the agent channel list and defines its row type. Each Bean pairs a code
 * and a name with a select flag that only client code changes, through setSelect.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理推广渠道列表; data is a bare array, read as HttpListData<Bean>.
 */
public final class AgentChannelApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_CHANNEL_URL;
    }

    public static final class Bean {
        /** sent back as registerChannel */
        private String code;
        private String name;
        /** tab state of the screen */
        private boolean select;

        public Bean() {
        }

        /**
         * Builds a row locally with select left false. The no-arg constructor leaves every field
         * unset.
         */
        public Bean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Only this setter changes select, so the screen must clear the other rows itself to keep
         * a single tab chosen.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
