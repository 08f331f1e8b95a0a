// Stand-in for com.shuyu.textutillib.EmojiLayout: an emoji panel built in code from the codes
// registered in SmileUtils; a tap inserts the emoji into the bound edit text, the last cell deletes.
package com.shuyu.textutillib;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmojiLayout extends LinearLayout {
    private EditText editText;
    private final BaseAdapter adapter;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setVerticalSpacing(8 * dp);
        grid.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() { return codes().size() + 1; }

            @Override
            public Object getItem(int position) { return position < codes().size() ? codes().get(position) : null; }

            @Override
            public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 32 * dp);
                if (position == codes().size()) {
                    TextView del = new TextView(parent.getContext());
                    del.setText("⌫");
                    del.setGravity(Gravity.CENTER);
                    del.setLayoutParams(lp);
                    return del;
                }
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(lp);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setImageResource(SmileUtils.getEmoticons().get(codes().get(position)));
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((p, v, position, id) -> {
            if (editText == null) return;
            Object code = adapter.getItem(position);
            if (code == null) {
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                return;
            }
            SpannableString s = new SpannableString((String) code);
            int size = editText instanceof RichEditText ? ((RichEditText) editText).emojiSize() : (int) editText.getTextSize();
            SmileUtils.addSmiles(getContext(), s, size, DynamicDrawableSpan.ALIGN_BOTTOM);
            Editable e = editText.getText();
            int st = Math.max(editText.getSelectionStart(), 0), en = Math.max(editText.getSelectionEnd(), 0);
            e.replace(Math.min(st, en), Math.max(st, en), s);
        });
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200 * dp));
    }

    private static List<String> codes() {
        return new ArrayList<>(SmileUtils.getEmoticons().keySet());
    }

    public void setEditTextSmile(EditText editText) {
        this.editText = editText;
    }

    public void hideKeyboard() {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && adapter != null) adapter.notifyDataSetChanged();
    }
}
