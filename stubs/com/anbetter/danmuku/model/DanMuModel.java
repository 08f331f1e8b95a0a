// Stand-in for com.anbetter.danmuku (danmaku view library): one item for DanMuView.
package com.anbetter.danmuku.model;

import android.graphics.Color;

public class DanMuModel {
    public CharSequence text;
    public int textColor = Color.WHITE;
    /** Text size in px; 0 uses the view's default. */
    public float textSize;
    /** Horizontal speed in px per second; 0 uses the view's default. */
    public float speed;
    /** Free for the app. */
    public Object tag;

    public DanMuModel() {
    }

    public DanMuModel(CharSequence text) {
        this.text = text;
    }
}
