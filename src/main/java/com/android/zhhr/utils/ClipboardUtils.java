/*
 * Copies a string to the system clipboard as a plain-text clip labelled "label", replacing the
 * previous clip; any Context able to supply the clipboard service will do.
 */
package com.android.zhhr.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyTextToClipboard(Context context, String text) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的ClipData，并设置其内容为你的文本
        ClipData clip = ClipData.newPlainText("label", text);
        // 将ClipData对象设置到剪贴板
        clipboard.setPrimaryClip(clip);
    }
}
