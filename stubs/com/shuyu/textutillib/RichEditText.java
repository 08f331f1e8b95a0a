// Stand-in for com.shuyu.textutillib.RichEditText: an editor that inserts coloured @user and
// #topic# spans, deletes each span (and each emoji image) as a whole, reports typed '@'/'#', and
// hands back the plain text with the users and topics still present in it.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class RichEditText extends AppCompatEditText {
    private List<TopicModel> topics = new ArrayList<>();
    private List<UserModel> users = new ArrayList<>();
    private int atColor = Color.BLUE, topicColor = Color.BLUE;
    private OnEditTextUtilJumpListener jumpListener;
    private boolean selfEdit;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selfEdit || jumpListener == null || before != 0 || count != 1) return;
                char c = s.charAt(start);
                if (c == '@') jumpListener.notifyAt();
                else if (c == '#') jumpListener.notifyTopic();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (selfEdit) return;
                selfEdit = true;
                dropBroken(s);
                SmileUtils.addSmiles(getContext(), s, emojiSize(), DynamicDrawableSpan.ALIGN_BOTTOM);
                selfEdit = false;
            }
        });
    }

    /** Called by RichEditBuilder: the lists the editor keeps in step with the inserted spans. */
    void setup(List<TopicModel> topics, List<UserModel> users, int atColor, int topicColor, OnEditTextUtilJumpListener l) {
        if (topics != null) this.topics = topics;
        if (users != null) this.users = users;
        this.atColor = atColor;
        this.topicColor = topicColor;
        this.jumpListener = l;
    }

    int emojiSize() {
        return (int) (getTextSize() * 1.2f);
    }

    /** A span that was partly deleted is removed whole, together with its model. */
    private void dropBroken(Editable s) {
        for (Tag t : s.getSpans(0, s.length(), Tag.class)) {
            int st = s.getSpanStart(t), en = s.getSpanEnd(t);
            if (!s.subSequence(st, en).toString().equals(t.label)) {
                s.removeSpan(t);
                s.delete(st, en);
                topics.remove(t.model);
                users.remove(t.model);
            }
        }
        for (ImageSpan im : s.getSpans(0, s.length(), ImageSpan.class)) {
            int st = s.getSpanStart(im), en = s.getSpanEnd(im);
            if (!SmileUtils.getEmoticons().containsKey(s.subSequence(st, en).toString())) {
                s.removeSpan(im);
                s.delete(st, en);
            }
        }
    }

    private void insert(String label, Object model, int color, char typed) {
        Editable e = getText();
        if (e == null) return;
        selfEdit = true;
        int pos = Math.max(getSelectionStart(), 0);
        if (typed != 0 && pos > 0 && e.charAt(pos - 1) == typed) {
            e.delete(pos - 1, pos);
            pos--;
        }
        SpannableString s = new SpannableString(label + " ");
        s.setSpan(new Tag(color, model, label), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        e.insert(pos, s);
        setSelection(pos + s.length());
        selfEdit = false;
    }

    private void insertTopic(TopicModel t, char typed) {
        if (t == null || t.getTopicName() == null) return;
        if (!topics.contains(t)) topics.add(t);
        insert("#" + t.getTopicName() + "#", t, topicColor, typed);
    }

    private void insertUsers(List<UserModel> list, char typed) {
        if (list == null) return;
        for (UserModel u : list) {
            if (u == null || u.getUser_name() == null) continue;
            if (!users.contains(u)) users.add(u);
            insert("@" + u.getUser_name(), u, atColor, typed);
            typed = 0;
        }
    }

    /** Inserts a topic at the cursor (picked from a button). */
    public void resolveTopicResult(TopicModel topic) { insertTopic(topic, (char) 0); }

    /** Inserts a topic in place of the '#' the user just typed. */
    public void resolveTopicResultByEnter(TopicModel topic) { insertTopic(topic, '#'); }

    /** Inserts users at the cursor (picked from a button). */
    public void resolveAtListResult(List<UserModel> list) { insertUsers(list, (char) 0); }

    /** Inserts users in place of the '@' the user just typed. */
    public void resolveAtResultListByEnterAt(List<UserModel> list) { insertUsers(list, '@'); }

    /** The text as typed; emoji stay as their codes. */
    public String getRealText() {
        return getText() == null ? "" : getText().toString();
    }

    public List<TopicModel> getRealTopicList() { return present(TopicModel.class); }

    public List<UserModel> getRealUserList() { return present(UserModel.class); }

    /** Models of the given type whose span is still in the text, in text order, each once. */
    private <T> List<T> present(Class<T> type) {
        List<T> out = new ArrayList<>();
        Editable e = getText();
        if (e == null) return out;
        Tag[] tags = e.getSpans(0, e.length(), Tag.class);
        Arrays.sort(tags, Comparator.comparingInt(e::getSpanStart));
        for (Tag t : tags) {
            if (type.isInstance(t.model) && !out.contains(t.model)) out.add(type.cast(t.model));
        }
        return out;
    }

    static class Tag extends ForegroundColorSpan {
        final Object model;
        final String label;

        Tag(int color, Object model, String label) {
            super(color);
            this.model = model;
            this.label = label;
        }
    }
}
