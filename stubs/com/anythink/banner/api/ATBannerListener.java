// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; banner callbacks.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void onBannerLoaded();

    void onBannerFailed(AdError adError);

    void onBannerClicked(ATAdInfo info);

    void onBannerShow(ATAdInfo info);

    void onBannerClose(ATAdInfo info);

    void onBannerAutoRefreshed(ATAdInfo info);

    void onBannerAutoRefreshFail(AdError adError);
}
