package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One chapter cell of a chapter index; a tap reports the cell and its chapter position to the
 * listener.
 */
public class IndexItemView extends AppCompatTextView {

    private int position;
    private onItemClickLinstener listener;

    public IndexItemView(Context context) {
        this(context, null);
    }

    public IndexItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
    }

    /** Shows a chapter title for the chapter at position. */
    public void setItem(int position, CharSequence title, onItemClickLinstener listener) {
        this.position = position;
        this.listener = listener;
        setText(title);
    }

    public interface onItemClickLinstener {
        void onItemClick(View itemView, int position);
    }
}
