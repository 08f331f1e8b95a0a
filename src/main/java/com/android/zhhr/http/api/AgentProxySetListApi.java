/*
 * Names the endpoint that lists agent proxy settings and defines rows the screen edits in place.
 * Price, commission and the open flag have setters. id has no setter and keeps its received value,
 * so each edited row still carries the id it came with when saved.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 代理设置列表; each row is edited on screen and saved with AgentProxySetApi.
 */
public final class AgentProxySetListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_PROXY_LIST_URL;
    }

    public static final class Bean {
        /**
         * Null if absent; check it before iterating.
         */
        private ArrayList<AgentProxyBean> datas;

        public ArrayList<AgentProxyBean> getDatas() {
            return datas;
        }
    }

    public static final class AgentProxyBean {
        private String id;
        /** "" when not set */
        private String price;
        /** percent, "" when not set */
        private String commission;
        /** the screen reads the field itself */
        public boolean isOpen;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Overwrites the received text with no format or range check.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommission() {
            return commission;
        }

        /**
         * Takes the percent as text. Nothing here checks that it parses or lies between 0 and 100.
         */
        public void setCommission(String commission) {
            this.commission = commission;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }
}
