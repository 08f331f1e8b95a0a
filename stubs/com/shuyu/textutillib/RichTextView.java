// Stand-in for com.shuyu.textutillib.RichTextView: shows text with coloured, tappable @user and
// #topic# spans (and optionally links / phone numbers) and emoji codes drawn as images.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextView extends AppCompatTextView {
    private int atColor = Color.BLUE, topicColor = Color.BLUE, linkColor = Color.BLUE;
    private boolean needNumberShow = true, needUrlShow = true, passOtherTaps = true;
    private SpanAtUserCallBack atCallBack;
    private SpanTopicCallBack topicCallBack;
    private SpanUrlCallBack urlCallBack;
    private int emojiSize;
    private int emojiAlignment = DynamicDrawableSpan.ALIGN_BOTTOM;
    private ClickableSpan pressed;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAtColor(int color) { atColor = color; }

    public void setTopicColor(int color) { topicColor = color; }

    public void setLinkColor(int color) { linkColor = color; }

    public void setNeedNumberShow(boolean need) { needNumberShow = need; }

    public void setNeedUrlShow(boolean need) { needUrlShow = need; }

    public void setSpanAtUserCallBackListener(SpanAtUserCallBack l) { atCallBack = l; }

    public void setSpanTopicCallBackListener(SpanTopicCallBack l) { topicCallBack = l; }

    public void setSpanUrlCallBackListener(SpanUrlCallBack l) { urlCallBack = l; }

    public void setEmojiSize(int size) { emojiSize = size; }

    public void setEmojiVerticalAlignment(int alignment) { emojiAlignment = alignment; }

    /**
     * Shows text, marking "@name" for every user and "#name#" for every topic. passOtherTaps true:
     * a tap outside the spans reaches this view's own click listener; false: it goes to the parent.
     */
    public void setRichText(String text, List<UserModel> users, List<TopicModel> topics, boolean passOtherTaps) {
        this.passOtherTaps = passOtherTaps;
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (users != null) for (UserModel u : users) {
            if (u != null && u.getUser_name() != null)
                mark(s, Pattern.quote("@" + u.getUser_name()), atColor, v -> { if (atCallBack != null) atCallBack.onClick(v, u); });
        }
        if (topics != null) for (TopicModel t : topics) {
            if (t != null && t.getTopicName() != null)
                mark(s, Pattern.quote("#" + t.getTopicName() + "#"), topicColor, v -> { if (topicCallBack != null) topicCallBack.onClick(v, t); });
        }
        if (needUrlShow) markFound(s, Patterns.WEB_URL, false);
        if (needNumberShow) markFound(s, Pattern.compile("\\+?\\d[\\d-]{5,}\\d"), true);
        SmileUtils.addSmiles(getContext(), s, emojiSize > 0 ? emojiSize : (int) getTextSize(), emojiAlignment);
        setText(s);
    }

    private void markFound(SpannableString s, Pattern p, boolean phone) {
        Matcher m = p.matcher(s);
        while (m.find()) {
            String found = m.group();
            if (s.getSpans(m.start(), m.end(), ClickableSpan.class).length > 0) continue;
            s.setSpan(new Tap(linkColor, v -> {
                if (urlCallBack == null) return;
                if (phone) urlCallBack.phone(v, found); else urlCallBack.url(v, found);
            }), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void mark(SpannableString s, String regex, int color, View.OnClickListener action) {
        Matcher m = Pattern.compile(regex).matcher(s);
        while (m.find()) {
            if (s.getSpans(m.start(), m.end(), ClickableSpan.class).length == 0)
                s.setSpan(new Tap(color, action), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = spanAt(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) pressed = span;
        if (pressed != null) {
            if (action == MotionEvent.ACTION_UP && span == pressed) pressed.onClick(this);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pressed = null;
            return true;
        }
        return passOtherTaps ? super.onTouchEvent(event) : false;
    }

    private ClickableSpan spanAt(MotionEvent e) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) return null;
        int x = (int) e.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) e.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null;
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    /** A coloured, non-underlined span that runs an action when tapped. */
    static class Tap extends ClickableSpan {
        private final int color;
        private final View.OnClickListener action;

        Tap(int color, View.OnClickListener action) {
            this.color = color;
            this.action = action;
        }

        @Override
        public void onClick(View widget) { action.onClick(widget); }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
