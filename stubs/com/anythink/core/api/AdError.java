// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; every load fails with this "no fill" error,
// delivered later on the main thread through the listener the caller passed.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static AdError noFill() {
        return new AdError();
    }

    /** Runs the failure callback asynchronously on the main thread. */
    public static void post(Runnable failure) {
        MAIN.post(failure);
    }

    public String getCode() {
        return "no_fill";
    }

    public String getDesc() {
        return "no fill";
    }

    public String getFullErrorInfo() {
        return "code:" + getCode() + ", desc:" + getDesc();
    }
}
