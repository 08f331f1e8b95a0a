/*
 * Names the endpoint that lists agent levels and defines its reply. Bean wraps AgentLevelListBean
 * rows, each with an id, a level number and three display texts. All fields are read-only and
 * filled reflectively.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 代理等级列表 (the modes a member can upgrade to).
 */
public final class AgentLevelListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_LEVELS_URL;
    }

    public static final class Bean {
        /**
         * Null if absent; check it before iterating.
         */
        private ArrayList<AgentLevelListBean> datas;

        public ArrayList<AgentLevelListBean> getDatas() {
            return datas;
        }
    }

    public static final class AgentLevelListBean {
        /** sent to AgentLevelUpApi */
        private int id;
        /**
         * A separate number from id. Only id is the value the upgrade request takes.
         */
        private int level;
        /**
         * desc, btnName and bottomDesc are display text used as received, with no formatting here.
         */
        private String desc;
        private String btnName;
        private String bottomDesc;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getBottomDesc() {
            return bottomDesc;
        }
    }
}
