/*
 * Confirmation dialog that also asks for a free-text reason and hands it to the listener. As in
 * the sibling dialogs, the constructors only store the texts and the cancel-button flag, and
 * onCreate applies them when the dialog is first shown. Confirm is blocked with a toast until the
 * reason field holds text. Cancel closes the dialog without any callback.
 */
package com.android.zhhr.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.zhhr.R;

public class CancelAppEditDialog extends AlertDialog {

    String title;
    String content;
    String cancelText;
    String sureText;
    TextView mContent;
    TextView mConfirm;
    TextView mCancel;
    EditText etReason;
    boolean isShowCancelBtn = true;
    private onClickListener listener;

    public CancelAppEditDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public CancelAppEditDialog(Context context, String title, String content, String cancelText, String sureText) {
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    public CancelAppEditDialog(Context context, String title, String content, String cancelText, String sureText, boolean isShowCancelBtn) {
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.isShowCancelBtn = isShowCancelBtn;
    }

    public CancelAppEditDialog(Context context, String content) {
        this(context, R.style.MyDialog);
        this.content = content;
    }

    public CancelAppEditDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // allow the edit text inside the dialog to bring up the soft keyboard
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard stays hidden when the dialog opens, and the window resizes instead of being
        // covered once the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.dialog_cancel_app_edit);
        mContent = findViewById(R.id.tv_desc);
        etReason = findViewById(R.id.et_reason);

        mConfirm = findViewById(R.id.tv_ok);
        mCancel = findViewById(R.id.tv_cancel);
        if (content != null) mContent.setText(content);
        if (sureText != null) mConfirm.setText(sureText);
        if (cancelText != null) mCancel.setText(cancelText);
        // Unlike the plain confirm dialog, visibility is set both ways here, so the flag decides
        // it whatever the layout declares.
        mCancel.setVisibility(isShowCancelBtn ? View.VISIBLE : View.GONE);

        // Back presses and outside taps are ignored, which leaves only the explicit buttons to
        // close the dialog.
        setCancelable(false);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a reason of only spaces, such as "  ", passes this
                // check and is sent as it is. An empty field shows a toast and keeps the dialog
                // open.
                if (etReason.getText().toString() == null ||  etReason.getText().toString().isEmpty()){
                    Toast.makeText(getContext(),"请填写注销原因",Toast.LENGTH_SHORT).show();
                }else {
                    if (listener != null)
                        listener.OnClickConfirm(etReason.getText().toString());
                    dismiss();
                }
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the raw text from the reason field; it is never empty when called.
     */
    public interface onClickListener {
        void OnClickConfirm(String reason);
    }

}
