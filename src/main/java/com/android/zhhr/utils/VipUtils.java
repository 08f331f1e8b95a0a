package com.android.zhhr.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * User level and VIP level badges, drawn in code: each level (1-8, higher values use the top
 * colour) has its own colour; an expired VIP badge is grey.
 */
public class VipUtils {
    private static final int[] LEVEL_COLORS = {
            0xFF8FB3C9, 0xFF6CC3A0, 0xFF5DA9E9, 0xFF8E7CE8, 0xFFE58BD0, 0xFFF2A541, 0xFFEF6B4B, 0xFFD4AF37
    };
    private static final int EXPIRED = 0xFFB0B0B0;

    private static int level(String level) {
        try {
            return Integer.parseInt(level == null ? "" : level.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int color(int level) {
        return LEVEL_COLORS[Math.min(Math.max(level, 1), LEVEL_COLORS.length) - 1];
    }

    private static GradientDrawable rounded(int startColor, int endColor, float radius) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        d.setCornerRadius(radius);
        return d;
    }

    private static int lighter(int color) {
        return Color.argb(Color.alpha(color), (Color.red(color) + 255) / 2, (Color.green(color) + 255) / 2,
                (Color.blue(color) + 255) / 2);
    }

    /** "V3" badge of a VIP level; hidden for level 0 or less. */
    public static void showVip(String vipLevel, ImageView view) {
        showVipWithsExp(vipLevel, view, true);
    }

    /** As showVip, grey when the VIP has expired (valid false). */
    public static void showVipWithsExp(String vipLevel, ImageView view, boolean valid) {
        if (view == null) {
            return;
        }
        int lv = level(vipLevel);
        if (lv <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setImageDrawable(new Badge("V" + lv, valid ? color(lv) : EXPIRED));
    }

    /** "Lv2" on the colour of the user level. */
    public static void showLevelBg(String userLevel, TextView view) {
        if (view == null) {
            return;
        }
        int lv = Math.max(level(userLevel), 1);
        view.setText("Lv" + lv);
        view.setTextColor(Color.WHITE);
        view.setBackground(rounded(color(lv), lighter(color(lv)), 100f));
    }

    /** The level bar of the task screen in the level's colour. */
    public static void showTaskLevelBg(String userLevel, ImageView view) {
        if (view != null) {
            int c = color(level(userLevel));
            view.setImageDrawable(rounded(lighter(c), c, 24f));
        }
    }

    /** The header of the VIP centre in the level's colour. */
    public static void showVipCenterTopBg(String vipLevel, ImageView view) {
        if (view != null) {
            int c = color(level(vipLevel));
            view.setImageDrawable(rounded(c, lighter(c), 0f));
        }
    }

    /** One level card of the VIP centre: card, tag and icon in the level's colour. */
    public static void showVipCenterBg(Context context, String vipLevel, TextView tag, ImageView icon, TextView levelText,
                                       LinearLayout card) {
        int lv = Math.max(level(vipLevel), 1);
        int c = color(lv);
        float density = context.getResources().getDisplayMetrics().density;
        if (card != null) {
            card.setBackground(rounded(lighter(c), c, 12 * density));
        }
        if (tag != null) {
            tag.setTextColor(Color.WHITE);
            tag.setBackground(rounded(c, c, 100f));
        }
        if (icon != null) {
            icon.setImageDrawable(new Badge("V" + lv, c));
        }
        if (levelText != null) {
            levelText.setText("VIP" + lv);
        }
    }

    /** A rounded badge with centred white text, sized by the view it is drawn in. */
    private static final class Badge extends Drawable {
        private final String text;
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);

        Badge(String text, int color) {
            this.text = text;
            fill.setColor(color);
            ink.setColor(Color.WHITE);
            ink.setFakeBoldText(true);
            ink.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF r = new RectF(getBounds());
            float radius = r.height() / 2f;
            canvas.drawRoundRect(r, radius, radius, fill);
            ink.setTextSize(r.height() * 0.6f);
            float baseline = r.centerY() - (ink.descent() + ink.ascent()) / 2f;
            canvas.drawText(text, r.centerX(), baseline, ink);
        }

        @Override
        public int getIntrinsicWidth() {
            return 72;
        }

        @Override
        public int getIntrinsicHeight() {
            return 36;
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
            ink.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
