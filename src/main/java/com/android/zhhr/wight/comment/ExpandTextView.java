package com.android.zhhr.wight.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for long comments: text longer than the set number of lines is folded to them, ending
 * in "... 展开"; tapping that unfolds it in full with " 收起" at the end to fold it again (with a
 * height animation if enabled). Lines are measured against the width given to initWidth, so the
 * text folds correctly before the view is laid out. Use a movement method that handles
 * ClickableSpan (LinkMovementClickMethod).
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String OPEN = " 展开";
    private static final String CLOSE = " 收起";

    private CharSequence originalText = "";
    private int maxLines = 3;
    private int initWidth;
    private boolean expanded;
    private boolean hasAnimation;
    private boolean suffixClicked;
    private int openSuffixColor = Color.GRAY;
    private int closeSuffixColor = Color.GRAY;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The width, in px, that the text is laid out in (the view's width including padding). */
    public void initWidth(int width) {
        initWidth = width;
    }

    /** Lines shown while folded. */
    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = Math.max(1, maxLines);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    /** Shows text, folded if it is longer than the allowed lines. */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private void render() {
        int width = (initWidth > 0 ? initWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(originalText);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = StaticLayout.Builder.obtain(originalText, 0, originalText.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= maxLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(originalText);
            appendSuffix(text, CLOSE, closeSuffixColor);
        } else {
            int lineStart = layout.getLineStart(maxLines - 1);
            int end = layout.getLineEnd(maxLines - 1);
            float suffixWidth = paint.measureText(ELLIPSIS + OPEN);
            while (end > lineStart && (originalText.charAt(end - 1) == '\n'
                    || paint.measureText(originalText, lineStart, end) + suffixWidth > width)) {
                end--;
            }
            text.append(originalText.subSequence(0, end)).append(ELLIPSIS);
            appendSuffix(text, OPEN, openSuffixColor);
        }
        setText(text);
    }

    private void appendSuffix(SpannableStringBuilder text, String suffix, final int color) {
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                suffixClicked = true;
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        final int from = getHeight();
        expanded = !expanded;
        render();
        final ViewGroup.LayoutParams lp = getLayoutParams();
        if (!hasAnimation || from <= 0 || lp == null) {
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofInt(from, getMeasuredHeight());
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            lp.height = (int) a.getAnimatedValue();
            setLayoutParams(lp);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
            }
        });
        animator.start();
    }

    /** A tap on 展开/收起 only folds or unfolds; it is not also a click on the text. */
    @Override
    public boolean performClick() {
        if (suffixClicked) {
            suffixClicked = false;
            return true;
        }
        return super.performClick();
    }
}
