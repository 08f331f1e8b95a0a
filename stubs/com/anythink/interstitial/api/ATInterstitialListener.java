// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; interstitial callbacks.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdClicked(ATAdInfo info);

    void onInterstitialAdShow(ATAdInfo info);

    void onInterstitialAdClose(ATAdInfo info);

    void onInterstitialAdVideoStart(ATAdInfo info);

    void onInterstitialAdVideoEnd(ATAdInfo info);

    void onInterstitialAdVideoError(AdError adError);
}
