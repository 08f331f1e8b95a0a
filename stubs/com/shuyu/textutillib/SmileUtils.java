// Stand-in for com.shuyu.textutillib (rich-text library): registry of emoji codes such as "[e1]"
// mapped to drawable ids, and the helper that draws registered codes in text as images.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmileUtils {
    private static final Map<String, Integer> EMOTICONS = new LinkedHashMap<>();

    /** The shared registry, in registration order (the emoji panel shows it in this order). */
    public static Map<String, Integer> getEmoticons() {
        return EMOTICONS;
    }

    /** Registers texts.get(i) -> icons.get(i); pairs whose drawable id is 0 (missing) are skipped. */
    public static void addPatternAll(Map<String, Integer> map, List<String> texts, List<Integer> icons) {
        for (int i = 0; i < Math.min(texts.size(), icons.size()); i++) {
            Integer id = icons.get(i);
            if (id != null && id != 0) map.put(texts.get(i), id);
        }
    }

    /** Covers every registered code in text that has no image yet with an image of size px. */
    public static void addSmiles(Context context, Spannable text, int size, int verticalAlignment) {
        String s = text.toString();
        if (s.indexOf('[') < 0) return;
        for (Map.Entry<String, Integer> e : EMOTICONS.entrySet()) {
            String key = e.getKey();
            for (int i = s.indexOf(key); i >= 0; i = s.indexOf(key, i + key.length())) {
                if (text.getSpans(i, i + key.length(), ImageSpan.class).length > 0) continue;
                Drawable d = ContextCompat.getDrawable(context, e.getValue());
                if (d == null) break;
                d.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(d, verticalAlignment), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
