/*
 * Shows a fixed text in a dialog that cannot be cancelled. Its single confirm button forwards to
 * the listener's OnClickConfirm, and the dialog does not dismiss itself. The text comes from the
 * constructor and is applied in onCreate after binding.
 */
package com.android.zhhr.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;

/**
 *  内容展示dialog
 */
public class CustomContentShowDialog extends AlertDialog {
    @BindView(R.id.tv_content)
    TextView mContent;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;



    public CustomContentShowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    String content;


    /**
     * This constructor is the only one that sets content.
     */
    public CustomContentShowDialog(Context context, String content) {
        this(context, R.style.MyDialog);
        this.content = content;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_content);
        ButterKnife.bind(this);

        // The text is set even when content is empty, so an empty string blanks the layout's text.
        mContent.setText(content);

        // Without cancel, the confirm callback is the only way the listener learns the dialog
        // should close.
        setCancelable(false);

    }


    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        if (listener != null) {
            listener.OnClickConfirm();
        }
    }


    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();
    }

}
