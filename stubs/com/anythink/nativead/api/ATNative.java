// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; a native-ad request that always fails as "no fill"; getNativeAd() returns null.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        if (listener != null) AdError.post(() -> listener.onNativeAdLoadFail(AdError.noFill()));
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
