/*
 * Takes off the worn decoration of one resourceType, sending that integer with the client's
 * default body type; only the type is sent, not a resource id, and the empty Bean reads no
 * response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * des 取消佩戴装饰
 */
public final class ListDressCancelApi implements IRequestApi {

    private int resourceType;

    @Override
    public String getApi() {
        return Url.CIRCLE_UN_DECORATION_URL;
    }

    public ListDressCancelApi setResourceType(int resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
