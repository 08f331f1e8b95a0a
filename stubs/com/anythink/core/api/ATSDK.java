// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served, so start-up does nothing.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }
}
