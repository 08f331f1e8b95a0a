/*
 * Result dialog with a title, a message, a confirm button and a cancel button whose tap is
 * forwarded to the listener. Values given through the constructors are applied in onCreate when
 * the dialog is first shown. Confirm closes the dialog and then notifies the listener. The cancel
 * button only notifies, and the dialog stays open unless the listener closes it.
 */
package com.android.zhhr.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.zhhr.R;

public class CancelAppSuccessDialog extends AlertDialog {

    String title;
    String content;
    String cancelText;
    String sureText;
    TextView tvTitle;
    TextView mContent;
    TextView mConfirm;
    TextView tvCancel;

    boolean isShowCancelBtn = true;
    private onClickListener listener;

    public CancelAppSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public CancelAppSuccessDialog(Context context, String title, String content, String cancelText, String sureText) {
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    public CancelAppSuccessDialog(Context context, String title, String content, String cancelText, String sureText, boolean isShowCancelBtn) {
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.isShowCancelBtn = isShowCancelBtn;
    }

    public CancelAppSuccessDialog(Context context, String content) {
        this(context, R.style.MyDialog);
        this.content = content;
    }

    public CancelAppSuccessDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_app_success);
        tvTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_desc);
        mConfirm = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);

        // This only makes the button visible; when the flag is false, the visibility stays as the
        // layout declares it.
        if (isShowCancelBtn){
            tvCancel.setVisibility(View.VISIBLE);
        }

        // The texts are applied without null checks, so with the short constructors these views
        // receive null, which a TextView shows as empty text instead of the layout's default.
        tvTitle.setText(title);
        mContent.setText(content);
        mConfirm.setText(sureText);
        tvCancel.setText(cancelText);

        setCancelable(false);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, so the dialog closes whether or not a
                // listener is set.
                dismiss();
                if (listener != null)
                    listener.OnClickConfirm();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss here, and since the dialog is not cancelable, it stays up
                // after this tap unless the listener closes it.
                if (listener != null)
                    listener.OnClickCancelApp();
            }
        });
    }

    /**
     * Implementers must provide both methods: the first follows confirm, the second the
     * cancel-button tap.
     */
    public interface onClickListener {
        void OnClickConfirm();
        void OnClickCancelApp();
    }

}
