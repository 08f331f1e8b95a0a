package com.android.zhhr.utils;

import com.android.zhhr.eventbus.NoReadNumMsg;
import com.android.zhhr.http.api.UserInfoApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the screens showing badges how many new items the user has to pick up.
 */
public class EventBusUtils {
    /** Unclaimed task rewards. */
    public static final int TYPE_TASK = 0;
    /** Unclaimed coupons. */
    public static final int TYPE_COUPON = 1;

    /** One message per kind, to the screens registered now. */
    public static void sendNoReadEvent(UserInfoApi.Bean user) {
        if (user == null) {
            return;
        }
        EventBus.getDefault().post(new NoReadNumMsg(TYPE_TASK, user.getTaskPickUpMsg()));
        EventBus.getDefault().post(new NoReadNumMsg(TYPE_COUPON, user.getCouponPickUpMsg()));
    }
}
