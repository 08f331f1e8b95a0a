// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the start-up configuration. No ads
// are served by the stand-in, so the options are accepted and not used.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) { return this; }

        public Builder useMediation(boolean use) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder debug(boolean debug) { return this; }

        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
