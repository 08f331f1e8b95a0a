/*
 * Interprets a server response code: it returns true only for success, and for two known failure
 * codes it also clears the stored user or opens a screen before returning false.
 */
package com.android.zhhr.utils;

import android.content.Intent;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.WeihuActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class CodeUtils {

    private static final int CODE_SUCCESS =1;

    private static final int CODE_TOKEN_FAILURE = 401;

    private static final int CODE_WEIHU = 1001;
    /**
     * Example: 1 gives true; 401 calls SpUtils.clearUser and opens LoginActivity; 1001 opens
     * WeihuActivity; any other code only logs and gives false.
     */
    public static Boolean isSuccess(int code) {
        if(code == CODE_SUCCESS){
            return true;
        } else{
            if(code==CODE_TOKEN_FAILURE){
                SpUtils.clearUser();
                ActivityUtils.startActivity(new Intent(MyApplication.context, LoginActivity.class));
            }else if(code== CODE_WEIHU){
                ActivityUtils.startActivity(new Intent(MyApplication.context, WeihuActivity.class));
            }
            LogUtil.e("请求失败");
        }
        return false;
    }
}
