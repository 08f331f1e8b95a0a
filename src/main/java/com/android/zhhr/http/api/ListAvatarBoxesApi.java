/*
 * Fetches the avatar frames and models each one as a HeaderBean, without sending any request
 * parameters. The response's datas list holds the frames. HeaderBean mixes fields from the
 * response with client state: resourceDrawable and select, for example, have setters. Most other
 * fields also have setters, so items can be built or updated without a new fetch, but type,
 * resourceUrl and useCount stay read-only.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 头像框列表 (dress-up).
 */
public final class ListAvatarBoxesApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.LIST_AVATAR_BOXES_URL;
    }

    public static final class Bean {
        private ArrayList<HeaderBean> datas;

        public ArrayList<HeaderBean> getDatas() {
            return datas;
        }
    }

    public static final class HeaderBean {
        private int id;
        /** not "1": worn from level levelId on */
        private String type;
        private int resourceType;
        private String resourceName;
        private String resourceUrl;
        /** local drawable of the screen's own items */
        private int resourceDrawable;
        private int levelId;
        /** 0 usable */
        private int lockStatus;
        /** 1 worn */
        private int useStatus;
        private int useCount;
        /**
         * Selection state is false after parsing unless the response contains a select key.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public int getResourceDrawable() {
            return resourceDrawable;
        }

        public void setResourceDrawable(int resourceDrawable) {
            this.resourceDrawable = resourceDrawable;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public int getUseStatus() {
            return useStatus;
        }

        /**
         * setUseStatus changes only this object; marking one frame worn does not clear the flag on
         * the others, so a caller that wants a single worn frame must reset the rest.
         */
        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }

        public int getUseCount() {
            return useCount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
