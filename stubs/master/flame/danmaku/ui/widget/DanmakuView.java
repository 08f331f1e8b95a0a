// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku): plays the parsed items as
// moving text. Scrolling items cross from right to left on free lines; top/bottom items stay
// centred; all are drawn through the context's cache stuffer.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private static final long BASE_DURATION = 3800;
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lanes = new HashMap<>();
    private final Set<BaseDanmaku> prepared = new HashSet<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private DanmakuContext context;
    private BaseDanmakuParser parser;
    private long base, pausedAt;
    private boolean running;
    private float laneHeight;

    public DanmakuView(Context c) {
        this(c, null);
    }

    public DanmakuView(Context c, AttributeSet attrs) {
        super(c, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * This stub reads all items at once on the calling thread and calls back nothing. The
     * library's DanmakuView prepares on its own drawing thread and reports through its callback.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.parser = parser;
        this.context = context;
        items.clear();
        items.addAll(parser.setConfig(context).getDanmakus());
        lanes.clear();
    }

    public void start() {
        start(0);
    }

    public void start(long position) {
        base = SystemClock.uptimeMillis() - position;
        running = true;
        invalidate();
    }

    public void pause() {
        if (running) pausedAt = getCurrentTime();
        running = false;
    }

    public void resume() {
        if (!running) start(pausedAt);
    }

    public void seekTo(Long ms) {
        pausedAt = ms;
        lanes.clear();
        if (running) start(ms); else invalidate();
    }

    public long getCurrentTime() {
        return running ? SystemClock.uptimeMillis() - base : pausedAt;
    }

    /** Adds an item; time 0 means "now". */
    public void addDanmaku(BaseDanmaku d) {
        if (d.time <= 0) d.time = getCurrentTime();
        int i = items.size();
        while (i > 0 && items.get(i - 1).time > d.time) i--;
        items.add(i, d);
        invalidate();
    }

    public void release() {
        running = false;
        if (context != null) for (BaseDanmaku d : prepared) context.getCacheStuffer().releaseResource(d);
        prepared.clear();
        items.clear();
        lanes.clear();
        if (parser != null) parser.release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (context == null) return;
        BaseCacheStuffer stuffer = context.getCacheStuffer();
        long now = getCurrentTime(), duration = (long) (BASE_DURATION * Math.max(0.1f, context.scrollSpeedFactor));
        int alpha = (int) (255 * Math.max(0, Math.min(1, context.transparency)));
        float defaultSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        int shown = 0;
        Set<String> texts = new HashSet<>();
        for (BaseDanmaku d : items) {
            if (d.time > now) break;
            if (now >= d.time + duration) {
                lanes.remove(d);
                continue;
            }
            if (context.maximumVisibleSize > 0 && shown >= context.maximumVisibleSize) break;
            paint.setTextSize(d.textSize > 0 ? d.textSize : defaultSize);
            paint.setColor(d.textColor);
            paint.setAlpha(alpha);
            if (prepared.add(d)) stuffer.prepare(d);
            stuffer.measure(d, paint, false);
            laneHeight = Math.max(laneHeight, d.paintHeight);
            String text = String.valueOf(d.text);
            if (context.duplicateMergingEnabled && !texts.add(text)) continue;
            int lane = lanes.containsKey(d) ? lanes.get(d) : place(d, now, duration);
            if (lane < 0) continue;
            boolean scroll = d.type == BaseDanmaku.TYPE_SCROLL_RL;
            float x = scroll ? xAt(d, now, duration) : (getWidth() - d.paintWidth) / 2;
            float y = d.type == BaseDanmaku.TYPE_FIX_BOTTOM ? getHeight() - (lane + 1) * laneHeight : lane * laneHeight;
            stuffer.drawDanmaku(d, canvas, x, y, paint);
            shown++;
        }
        if (running) postInvalidateOnAnimation();
    }

    private float xAt(BaseDanmaku d, long now, long duration) {
        return getWidth() - (now - d.time) * (getWidth() + d.paintWidth) / duration;
    }

    /** Picks the first line whose last item has fully entered (scrolling) or left (fixed); -1 drops. */
    private int place(BaseDanmaku d, long now, long duration) {
        int limit = laneHeight > 0 ? Math.max(1, (int) (getHeight() / laneHeight)) : 1;
        Integer max = context.maximumLines.get(d.type);
        if (max != null && max > 0) limit = Math.min(limit, max);
        int best = -1;
        for (int lane = 0; lane < limit && best < 0; lane++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> e : lanes.entrySet()) {
                BaseDanmaku o = e.getKey();
                if (e.getValue() != lane || o.type != d.type || now >= o.time + duration) continue;
                if (d.type != BaseDanmaku.TYPE_SCROLL_RL || xAt(o, now, duration) + o.paintWidth > getWidth()) free = false;
            }
            if (free) best = lane;
        }
        if (best < 0 && !Boolean.TRUE.equals(context.preventOverlapping.get(d.type))) best = (int) (d.time % limit);
        lanes.put(d, best);
        return best;
    }
}
