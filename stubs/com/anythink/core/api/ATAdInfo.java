// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; details of a shown ad (never created here).
package com.anythink.core.api;

public class ATAdInfo {
    public String getAdsourceId() {
        return "";
    }

    public double getEcpm() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return "";
    }
}
