// Stand-in for the AnyThink ad SDK (com.anythink): no ads are served; extra info passed when a splash ad closes.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
