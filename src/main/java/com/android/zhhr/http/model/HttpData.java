package com.android.zhhr.http.model;

/**
 *    desc   : 统一接口数据结构 {"code":1,"msg":"","data":...}
 */
public class HttpData<T> {

    /** 请求成功的返回码 (same as utils.CodeUtils) */
    public static final int CODE_SUCCESS = 1;
    /** 登录失效 */
    public static final int CODE_TOKEN_FAILURE = 401;
    /** 服务维护中 */
    public static final int CODE_WEIHU = 1001;

    /** 返回码 */
    private int code;
    /** 提示语 */
    private String msg;
    /** 数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 是否请求成功
     */
    public boolean isRequestSucceed() {
        return code == CODE_SUCCESS;
    }

    /**
     * 是否 Token 失效
     */
    public boolean isTokenFailure() {
        return code == CODE_TOKEN_FAILURE;
    }
}
