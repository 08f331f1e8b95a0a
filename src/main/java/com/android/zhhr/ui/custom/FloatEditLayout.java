package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zhhr.R;

/**
 * Bottom bar of the edit mode that floats over a list: a select-all button (rl_select, label
 * tv_select) and a delete button (rl_delete), inflated from layout_float_edit; the host binds
 * their clicks. It slides up from the bottom edge when made visible, hides at once, and keeps
 * touches from reaching the list below it.
 */
public class FloatEditLayout extends RelativeLayout {

    public FloatEditLayout(Context context) {
        this(context, null);
    }

    public FloatEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_float_edit, this, true);
    }

    /** Every item is selected: the select button now offers to clear the selection. */
    public void addAll() {
        setSelectText("取消全选");
    }

    /** The selection is not complete: the select button offers to select everything. */
    public void removeAll() {
        setSelectText("全选");
    }

    private void setSelectText(String text) {
        TextView tv = findViewById(R.id.tv_select);
        if (tv != null) {
            tv.setText(text);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        boolean appearing = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (appearing) {
            setTranslationY(getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().density * 56);
            animate().translationY(0).setDuration(200).start();
        } else if (visibility != VISIBLE) {
            animate().cancel();
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
