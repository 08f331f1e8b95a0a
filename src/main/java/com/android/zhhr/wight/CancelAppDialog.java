/*
 * Confirmation dialog with a message, a confirm button and an optional cancel button. The
 * constructors only store the texts and the flag. onCreate runs when the dialog is first shown,
 * inflates the layout and applies those values, so they must be set before show. Confirm notifies
 * the listener and closes the dialog; cancel just closes it.
 */
package com.android.zhhr.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.zhhr.R;

public class CancelAppDialog extends AlertDialog {

    String title;
    String content;
    String cancelText;
    String sureText;
    TextView mContent;
    TextView mConfirm;
    TextView mCancel;
    boolean isShowCancelBtn = true;
    private onClickListener listener;

    public CancelAppDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public CancelAppDialog(Context context, String title, String content, String cancelText, String sureText) {
        // Every convenience constructor routes through the theme constructor with the MyDialog
        // style.
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    public CancelAppDialog(Context context, String title, String content, String cancelText, String sureText, boolean isShowCancelBtn) {
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.isShowCancelBtn = isShowCancelBtn;
    }

    public CancelAppDialog(Context context, String content) {
        this(context, R.style.MyDialog);
        this.content = content;
    }

    public CancelAppDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_app);
        mContent = findViewById(R.id.tv_desc);
        mConfirm = findViewById(R.id.tv_ok);
        mCancel = findViewById(R.id.tv_cancel);
        // A null text leaves whatever the layout defines, so with the one-argument constructors
        // the buttons show the layout's own labels.
        if (content != null)
            mContent.setText(content);
        if (sureText != null)
            mConfirm.setText(sureText);
        if (cancelText != null)
            mCancel.setText(cancelText);
        if (!isShowCancelBtn)
            mCancel.setVisibility(View.GONE);

        // Back presses and outside taps no longer close the dialog; only the two buttons do.
        setCancelable(false);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and the dialog closes even when no listener is
                // set.
                if (listener != null)
                    listener.OnClickConfirm();
                dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel gives no callback, so callers only hear about the confirm path.
                dismiss();
            }
        });
    }

    public interface onClickListener {
        void OnClickConfirm();
    }

}
