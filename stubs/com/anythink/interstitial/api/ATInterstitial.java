// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; an interstitial whose load always fails as "no fill"; show() has nothing to show.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener l) {
        listener = l;
    }

    public void load() {
        ATInterstitialListener l = listener;
        if (l != null) AdError.post(() -> l.onInterstitialAdLoadFail(AdError.noFill()));
    }

    public void show(Activity activity) {
    }
}
