// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the default stuffer; measures plain or
// styled text and draws it without a background.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        float w = text instanceof Spanned ? Layout.getDesiredWidth(text, paint) : paint.measureText(text.toString());
        danmaku.paintWidth = w + 2 * danmaku.padding;
        danmaku.paintHeight = paint.descent() - paint.ascent() + 2 * danmaku.padding;
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    @Override
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top,
                         TextPaint paint, boolean fromWorkerThread) {
        // This draws the plain string, so spans such as colours or images are lost; the library's
        // SpannedCacheStuffer draws the styled layout.
        canvas.drawText(lineText, left, top, paint);
    }
}
