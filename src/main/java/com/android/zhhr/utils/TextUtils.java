package com.android.zhhr.utils;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Text helpers of the lists: highlighted search keys, counts in 万, and amounts that shrink as
 * they grow longer.
 */
public class TextUtils {
    private static final String KEY_COLOR = "#FF6A6A";

    /** The text as HTML with every occurrence of key coloured. */
    public static String getSearchText(String key, String text) {
        if (text == null) {
            return "";
        }
        String escaped = Html.escapeHtml(text);
        if (key == null || key.isEmpty()) {
            return escaped;
        }
        String escapedKey = Html.escapeHtml(key);
        return escaped.replace(escapedKey, "<font color=\"" + KEY_COLOR + "\">" + escapedKey + "</font>");
    }

    /** HTML of the "nothing found" line for a search. */
    public static String getSearchErrorText(String key) {
        return "没有找到与“<font color=\"" + KEY_COLOR + "\">" + Html.escapeHtml(key == null ? "" : key)
                + "</font>”相关的内容";
    }

    /**
     * A count for display: below 10000 as is (wanView hidden), else in units of 万 with one
     * decimal and wanView shown, e.g. "12345" -> "1.2". Text that is not a number is returned as is.
     */
    public static String str2Num(String count, TextView wanView) {
        long value;
        try {
            value = Long.parseLong(count == null ? "0" : count.trim());
        } catch (NumberFormatException e) {
            if (wanView != null) {
                wanView.setVisibility(View.GONE);
            }
            return count == null ? "0" : count;
        }
        if (value < 10000) {
            if (wanView != null) {
                wanView.setVisibility(View.GONE);
            }
            return String.valueOf(value);
        }
        if (wanView != null) {
            wanView.setVisibility(View.VISIBLE);
        }
        return String.valueOf(Math.floor(value / 1000.0) / 10.0);
    }

    /** Smaller text for longer amounts: 18sp up to 4 characters, one sp less for each more, at least 10sp. */
    public static void adjustTextViewFontSize(TextView view, String text) {
        int length = text == null ? 0 : text.length();
        float size = Math.max(10f, 18f - Math.max(0, length - 4));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
