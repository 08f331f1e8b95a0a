package com.android.zhhr.wight.comment;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.android.zhhr.R;

/**
 * Text input docked above the soft keyboard for writing a comment or reply (with the book-share
 * row of its layout for the host to fill). Send hands the text to the listener; after a send
 * with text in it, the field is cleared and the dialog closes.
 */
public class CommendInputDialog extends AppCompatDialog {

    private final boolean dismissOnSend;
    private final EditText etInput;
    private final TextView tvNum;
    private int maxNumber = 0;
    private OnTextSendListener listener;

    public CommendInputDialog(Context context, int theme) {
        this(context, theme, R.layout.dialog_commend_input, true);
    }

    protected CommendInputDialog(Context context, int theme, int layoutId, boolean dismissOnSend) {
        super(context, theme);
        this.dismissOnSend = dismissOnSend;
        setContentView(layoutId);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        etInput = findViewById(R.id.et_input);
        tvNum = findViewById(R.id.tv_num);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
                if (listener != null) {
                    listener.onInputTextString(s.toString());
                }
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String text = etInput.getText().toString();
            if (listener != null) {
                listener.onClickSend(text);
            }
            if (dismissOnSend && !text.replace(" ", "").isEmpty()) {
                etInput.setText("");
                dismiss();
            }
        });
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    /** Limits the input to max characters (0: no limit) and shows the count as "n/max". */
    public void setMaxNumber(int max) {
        maxNumber = max;
        etInput.setFilters(max > 0 ? new InputFilter[]{new InputFilter.LengthFilter(max)} : new InputFilter[0]);
        updateCount();
    }

    private void updateCount() {
        if (tvNum != null) {
            tvNum.setText(maxNumber > 0 ? etInput.length() + "/" + maxNumber : "");
        }
    }

    /** Focuses the field and raises the soft keyboard once the dialog shows. */
    public void showKeyboard() {
        etInput.requestFocus();
        etInput.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    public interface OnTextSendListener {
        /** The text after every edit. */
        void onInputTextString(String text);

        /** Send was tapped with this text (not trimmed). */
        void onClickSend(String text);
    }
}
