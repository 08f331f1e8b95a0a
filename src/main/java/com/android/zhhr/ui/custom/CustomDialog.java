/*
 * Shows a prompt dialog whose texts are passed to the constructor and applied in onCreate, then
 * forwards each button click to the listener. Back presses and outside taps cannot cancel it. That
 * leaves the listener's callbacks as the only way out, and they must dismiss the dialog
 * themselves.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.zhhr.R;

/**
 * General two-button prompt: title, message, cancel and confirm texts. The buttons only report to
 * the listener; the caller dismisses. With isShowCancelBtn false, or an empty cancel text, only
 * the confirm button shows.
 */
public class CustomDialog extends AlertDialog {

    private String title;
    private String content;
    private String cancelText;
    private String sureText;
    /**
     * Defaults to true, and the five-argument constructor passes true as well.
     */
    private boolean isShowCancelBtn = true;

    /**
     * Read at click time, so it may be set before or after show; with none set, both buttons do
     * nothing.
     */
    private onClickListener listener;

    public CustomDialog(Context context, String title, String content, String cancelText, String sureText) {
        this(context, title, content, cancelText, sureText, true);
    }

    public CustomDialog(Context context, String title, String content, String cancelText, String sureText,
                        boolean isShowCancelBtn) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.isShowCancelBtn = isShowCancelBtn;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        // Back presses and outside taps cannot close the dialog, so a listener that does not
        // dismiss it leaves it open.
        setCancelable(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvConfirm.setText(sureText);
        // Example: isShowCancelBtn true with cancelText "" still hides the cancel button, leaving
        // only confirm; a null cancelText does the same.
        if (isShowCancelBtn && cancelText != null && !cancelText.isEmpty()) {
            tvCancel.setText(cancelText);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnClickCancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnClickConfirm();
            }
        });
    }

    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();
    }
}
