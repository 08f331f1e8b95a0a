/*
 * Builds a title bar from an inflated layout: the constructor reads the title and right-button
 * text from the XML attributes, then wires the back and right-hand buttons to handlers that read
 * the listener fields on each tap. Because the fields are read at click time, listeners may be set
 * or replaced at any point after construction. When no back listener is set, the back tap finds
 * the hosting Activity by unwrapping the view's context. A right-button tap with no listener does
 * nothing.
 */
package com.android.zhhr.wight.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.interfaces.OnBackPressed;
import com.android.zhhr.wight.titlebar.interfaces.OnRightButtonPressed;

/**
 * Screen title bar: back button, centred title (the layout's android:text, or setTitle) and an
 * optional text button on the right (the layout's android:hint, or setRightText), shown while it
 * has text. Back finishes the hosting activity unless an OnBackPressed listener is set.
 */
public class TitleBar extends RelativeLayout {

    private final TextView tvTitle;
    private final TextView tvRight;
    private OnBackPressed onBackPressed;
    private OnRightButtonPressed onRightButtonPressed;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated children to this layout (attachToRoot true), so the findViewById
        // lookups below can find them; the inflate must come before them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        tvTitle = findViewById(R.id.title_bar_title);
        tvRight = findViewById(R.id.title_bar_right);
        CharSequence right = null;
        if (attrs != null) {
            // Index 0 of the TypedArray is android:text and index 1 is android:hint, in the order
            // of this array; getText gives null for an absent attribute, leaving the title empty
            // and the right button hidden.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            tvTitle.setText(a.getText(0));
            right = a.getText(1);
            // The TypedArray must be recycled once it has been read.
            a.recycle();
        }
        // Runs even without attrs (the one-argument constructor), so the right button starts
        // hidden by a null text.
        setRightText(right);
        findViewById(R.id.title_bar_back).setOnClickListener(v -> {
            if (onBackPressed != null) {
                onBackPressed.onBackPressed(v);
            } else {
                // getContext may be a wrapper around the Activity, hence the search; when no
                // Activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onRightButtonPressed != null) {
                onRightButtonPressed.onRightButtonPressed(v);
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Walks base contexts until it reaches an Activity or a context that is not a
        // ContextWrapper; for example, a ContextThemeWrapper around an Activity yields the
        // Activity on the second pass.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /** Text of the right-hand button; empty or null hides it. */
    public void setRightText(CharSequence text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOnBackPressed(OnBackPressed listener) {
        this.onBackPressed = listener;
    }

    public void setOnRightButtonPressed(OnRightButtonPressed listener) {
        this.onRightButtonPressed = listener;
    }
}
