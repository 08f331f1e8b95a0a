// Stand-in for DanmakuFlameMaster (master.flame.danmaku): measures and draws danmaku items; a Proxy
// is told before an item is first drawn and when it is released.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    public static abstract class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    /** Sets danmaku.paintWidth / paintHeight for the given paint. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top);

    /** top is the text baseline. */
    public abstract void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top,
                                  TextPaint paint, boolean fromWorkerThread);

    public void prepare(BaseDanmaku danmaku) {
        if (mProxy != null) mProxy.prepareDrawing(danmaku, false);
    }

    /** Draws one item with its top-left corner at (left, top). */
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        drawBackground(danmaku, canvas, left, top);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        drawText(danmaku, text, canvas, left + danmaku.padding, top + danmaku.padding - paint.ascent(), paint, false);
    }

    public void releaseResource(BaseDanmaku danmaku) {
        if (mProxy != null) mProxy.releaseResource(danmaku);
    }
}
