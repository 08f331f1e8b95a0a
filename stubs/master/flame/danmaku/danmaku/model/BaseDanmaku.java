// Stand-in for DanmakuFlameMaster (master.flame.danmaku): one danmaku item.
package master.flame.danmaku.danmaku.model;

import android.graphics.Color;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    public int type = TYPE_SCROLL_RL;
    /** Start time in ms from the beginning of playback. */
    public long time;
    public CharSequence text;
    public int textColor = Color.WHITE;
    /** Text size in px; 0 uses the view's default. */
    public float textSize;
    /** Space kept around the text, in px. */
    public int padding;
    /** Size of the drawn item in px, set by the cache stuffer's measure(). */
    public float paintWidth, paintHeight;
    /** Free for the app (e.g. extra drawing info). */
    public Object tag;

    public BaseDanmaku() {
    }

    public BaseDanmaku(int type) {
        this.type = type;
    }
}
