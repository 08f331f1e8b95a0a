// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; a rewarded video whose load always fails as "no fill"; no reward is ever given.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdListener(ATRewardVideoListener l) {
        listener = l;
    }

    public void load() {
        ATRewardVideoListener l = listener;
        if (l != null) AdError.post(() -> l.onRewardedVideoAdFailed(AdError.noFill()));
    }

    public void show(Activity activity) {
    }
}
