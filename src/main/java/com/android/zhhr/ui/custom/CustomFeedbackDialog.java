/*
 * Collects one line of feedback text. onCreate fills the title and hint, forwards cancel as is,
 * and makes confirm trim the input and either show the empty tip or pass the text to the listener.
 * show clears two window flags after the dialog appears so the text field can bring up the
 * keyboard. Unlike CustomDialog, it keeps the default cancelable setting, so back presses and
 * outside taps still close it.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.zhhr.R;

/**
 * Asks for a line of text (here: what is wrong with the comic) and hands the trimmed text to the
 * listener; empty input only shows a toast. The caller dismisses.
 */
public class CustomFeedbackDialog extends AlertDialog {

    private final String title;
    private final String hint;
    private final String emptyTip;
    private onClickListener listener;

    public CustomFeedbackDialog(Context context) {
        this(context, "问题反馈", "请描述您遇到的问题，如图片无法加载、章节错乱等", "请填写反馈内容");
    }

    /**
     * Lets subclasses reuse the dialog with their own title, hint and empty-input tip.
     */
    protected CustomFeedbackDialog(Context context, String title, String hint, String emptyTip) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.hint = hint;
        this.emptyTip = emptyTip;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text);
        TextView tvTitle = findViewById(R.id.tv_title);
        EditText etContent = findViewById(R.id.et_content);
        tvTitle.setText(title);
        etContent.setHint(hint);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.OnClickCancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty: "  " shows the tip, and "  blur
            // " reaches the listener as "blur". With no listener, a non-empty confirm does
            // nothing.
            String text = etContent.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(getContext(), emptyTip, Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                listener.OnClickConfirm(text);
            }
        });
    }

    @Override
    public void show() {
        // The flags are cleared only after super.show, because the window's flags are set up while
        // show first creates the dialog.
        super.show();
        // AlertDialog blocks the soft keyboard for its window unless these flags are cleared.
        if (getWindow() != null) {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public interface onClickListener {
        void OnClickConfirm(String text);

        void OnClickCancel();
    }
}
