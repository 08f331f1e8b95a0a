// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary): a PIN field drawn as one box per
// digit (count = android:maxLength, default 6) with a dot for each entered digit; reports every
// change and whether all boxes are filled.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private final int max;
    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnTextChangeListener listener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:maxLength and android:inputType are read from attrs, so the library's own
        // styling attributes have no effect in this stub. Here the boxes are always light-gray
        // outlines with round dots in the text color.
        max = attrs == null ? 6 : Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6));
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null)
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        dot.setColor(getCurrentTextColor());
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(getResources().getDisplayMetrics().density);
        box.setColor(Color.LTGRAY);
        setTextColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChange(s.toString(), s.length() == max);
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener l) {
        listener = l;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int len = getText() == null ? 0 : getText().length();
        if (selStart != len || selEnd != len) setSelection(len);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float gap = 8 * d, h = getHeight() - box.getStrokeWidth();
        float w = (getWidth() - gap * (max - 1) - box.getStrokeWidth()) / max;
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < max; i++) {
            float left = box.getStrokeWidth() / 2 + i * (w + gap);
            rect.set(left, box.getStrokeWidth() / 2, left + w, h);
            canvas.drawRoundRect(rect, 4 * d, 4 * d, box);
            if (i < filled) canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(w, h) / 8, dot);
        }
    }
}
