/*
 * refreshUI reads the night-mode flag from SpUtils once and passes the chosen colour down; apply
 * then walks the tree depth-first, recolouring each TextView (buttons and edit fields included,
 * being TextViews) and descending into every ViewGroup, while other views keep their look.
 */
package com.android.zhhr.utils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the reading theme to a view tree: light text in night mode, dark text by day.
 */
public class ThemeUtils {
    private static final int NIGHT_TEXT = Color.parseColor("#B3B3B3");
    private static final int DAY_TEXT = Color.parseColor("#333333");

    public static void refreshUI(View root) {
        if (root == null) {
            return;
        }
        apply(root, SpUtils.getIsNightMode() ? NIGHT_TEXT : DAY_TEXT);
        // Requests a redraw of the root once the whole tree has its new colour.
        root.invalidate();
    }

    private static void apply(View view, int textColor) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), textColor);
            }
        }
    }
}
