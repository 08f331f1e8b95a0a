package com.android.zhhr.wight;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Folds a TextView's text to a number of lines (ending in "…"); tapping the text unfolds it in
 * full, tapping again folds it back.
 */
public class AdjustableTextView {

    private final TextView textView;
    private final int maxLines;
    private boolean expanded;

    public AdjustableTextView(TextView textView, int maxLines) {
        this.textView = textView;
        this.maxLines = maxLines;
    }

    /** Shows the text folded and lets a tap toggle it. */
    public void hiddenText() {
        expanded = false;
        apply();
        textView.setOnClickListener(v -> {
            expanded = !expanded;
            apply();
        });
    }

    private void apply() {
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : maxLines);
        textView.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
