// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; a loaded native ad (none is ever loaded, so nothing is drawn).
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    public void setNativeEventListener(ATNativeEventListener l) {
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
    }

    public void prepare(ATNativeView view, ATNativePrepareExInfo info) {
    }
}
