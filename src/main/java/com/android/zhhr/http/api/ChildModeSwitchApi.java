/*
 * Sends the child-mode password and an int type as a JSON body to the switch path, and both
 * setters return this. The Bean is empty.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * 开启/ 关闭儿童模式
 */
public final class ChildModeSwitchApi implements IRequestApi, IRequestType{

    @Override
    public String getApi() {
        return Url.CHILD_MODE_SWITCH_URL;
    }

    private String pass;

    /**
     * Stays 0 unless setType is called. This class gives the value no meaning, so callers must
     * pass the code the server expects.
     */
    private int type;

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public ChildModeSwitchApi setPass(String pass) {
        this.pass = pass;
        return this;
    }

    public ChildModeSwitchApi setType(int type) {
        this.type = type;
        return this;
    }

    public static final class Bean{}
}
