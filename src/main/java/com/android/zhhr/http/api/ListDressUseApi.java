/*
 * Puts on a decoration identified by resourceId and resourceType, both sent as integers with the
 * client's default body type. Its cancel counterpart, ListDressCancelApi, sends only the type, and
 * the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * des   使用装饰
 */
public final class ListDressUseApi implements IRequestApi {

    private int resourceId;//资源id
    private int resourceType;//资源类型
    @Override
    public String getApi() {
        return Url.CIRCLE_USE_DECORATION_URL;
    }

    public ListDressUseApi setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public ListDressUseApi setResourceType(int resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
