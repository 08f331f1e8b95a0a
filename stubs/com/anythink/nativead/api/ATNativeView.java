// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; the self-rendering native-ad container (stays empty).
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        this(context, null);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
