// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; options for binding a native ad's views.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
