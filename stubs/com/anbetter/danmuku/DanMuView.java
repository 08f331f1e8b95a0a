// Stand-in for com.anbetter.danmuku.DanMuView: items added with add() cross the view from right to
// left as text on the first free line, and are dropped once they have left.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View {
    private final List<Moving> shown = new ArrayList<>();
    private final List<DanMuModel> waiting = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float defaultSize, defaultSpeed, gap;
    private boolean prepared, hidden;
    private long lastFrame;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sd = getResources().getDisplayMetrics().scaledDensity;
        defaultSize = 15 * sd;
        defaultSpeed = 90 * sd;
        gap = 24 * sd;
    }

    public void prepare() {
        prepared = true;
        lastFrame = 0;
        invalidate();
    }

    public void add(DanMuModel model) {
        if (model == null) return;
        waiting.add(model);
        invalidate();
    }

    /** Hides (true) or shows (false) the items; they keep moving meanwhile. */
    public void hideNormalDanMuView(boolean hide) {
        hidden = hide;
        invalidate();
    }

    public void clear() {
        shown.clear();
        waiting.clear();
        invalidate();
    }

    public void release() {
        prepared = false;
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepared) return;
        long now = SystemClock.uptimeMillis();
        float dt = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        float lineH = defaultSize * 1.5f;
        int lines = Math.max(1, (int) (getHeight() / lineH));
        for (Iterator<DanMuModel> it = waiting.iterator(); it.hasNext(); ) {
            int lane = freeLane(lines);
            if (lane < 0) break;
            shown.add(new Moving(it.next(), lane, getWidth()));
            it.remove();
        }
        for (Iterator<Moving> it = shown.iterator(); it.hasNext(); ) {
            Moving r = it.next();
            DanMuModel m = r.model;
            r.x -= (m.speed > 0 ? m.speed : defaultSpeed) * dt;
            if (r.x + width(m) < 0) {
                it.remove();
                continue;
            }
            if (hidden) continue;
            paint.setColor(m.textColor);
            // Only the text is drawn, and always from right to left. The library's items can also
            // carry an avatar, a level image and a text background, and can move in other
            // directions.
            canvas.drawText(String.valueOf(m.text), r.x, r.lane * lineH - paint.ascent(), paint);
        }
        if (!shown.isEmpty() || !waiting.isEmpty()) postInvalidateOnAnimation();
        else lastFrame = 0;
    }

    /** Sets the paint's size for m and returns its text width. */
    private float width(DanMuModel m) {
        paint.setTextSize(m.textSize > 0 ? m.textSize : defaultSize);
        return paint.measureText(String.valueOf(m.text));
    }

    private static class Moving {
        final DanMuModel model;
        final int lane;
        float x;

        Moving(DanMuModel model, int lane, float x) {
            this.model = model;
            this.lane = lane;
            this.x = x;
        }
    }

    /** A line whose last item has fully entered plus a gap, or -1. */
    private int freeLane(int lines) {
        for (int lane = 0; lane < lines; lane++) {
            boolean free = true;
            for (Moving r : shown) {
                if (r.lane == lane && r.x + width(r.model) + gap > getWidth()) free = false;
            }
            if (free) return lane;
        }
        return -1;
    }
}
