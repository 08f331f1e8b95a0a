/*
 * Carries a Type together with its index so receivers can update the top bar.
 */
package com.android.zhhr.eventbus;

import com.android.zhhr.data.entity.Type;

/**
 * Desc: 通知修改顶栏状态
 */

public class RefreshCategoryMsg {
    public Type type;
    public int index;

    public RefreshCategoryMsg(Type type, int index){
        this.type=type;
        this.index=index;
    }
}
