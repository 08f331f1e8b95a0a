// Stand-in for DanmakuFlameMaster (master.flame.danmaku): display settings shared by the parser
// and DanmakuView.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public float scaleTextSize = 1f;
    /** Multiplies the time an item takes to cross the screen (larger is slower). */
    public float scrollSpeedFactor = 1f;
    /** 0 (invisible) .. 1 (opaque). */
    public float transparency = 1f;
    /** Most items on screen at once; 0 means no limit. */
    public int maximumVisibleSize;
    public boolean duplicateMergingEnabled;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    private BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * Here the scale is read only by BaseDanmakuParser while it parses, so changing it later
     * leaves parsed items as they are; the library's DanmakuContext rescales the items on screen.
     */
    public DanmakuContext setScaleTextSize(float scale) { scaleTextSize = scale; return this; }

    public DanmakuContext setMaximumVisibleSizeInScreen(int max) { maximumVisibleSize = max; return this; }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) { duplicateMergingEnabled = enabled; return this; }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) maximumLines.putAll(lines);
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) { scrollSpeedFactor = factor; return this; }

    public DanmakuContext setDanmakuTransparency(float alpha) { transparency = alpha; return this; }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        preventOverlapping.clear();
        if (prevent != null) preventOverlapping.putAll(prevent);
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        stuffer.setProxy(proxy);
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }
}
