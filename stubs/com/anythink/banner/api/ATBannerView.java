// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; an empty banner view whose load always fails as "no fill".
package com.anythink.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        this(context, null);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setBannerAdListener(ATBannerListener l) {
        listener = l;
    }

    public void loadAd() {
        ATBannerListener l = listener;
        if (l != null) AdError.post(() -> l.onBannerFailed(AdError.noFill()));
    }

    public void destroy() {
        listener = null;
    }
}
