/*
 * Asks the user to type a name. Title and hint text come from the constructor and are applied in
 * onCreate. A TextWatcher copies the EditText into content after every change. Confirm passes that
 * string to the listener, or shows a toast when it is null or empty. Cancel only forwards to the
 * listener. The back key can still close the dialog without any callback, because setCancelable is
 * never called.
 */
package com.android.zhhr.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;

/**
 *  新建分类dialog
 */
public class CustomAddCategrayDialog extends Dialog {
    @BindView(R.id.tv_content)
    EditText mContent;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;

    public CustomAddCategrayDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public CustomAddCategrayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * These fields are read only in onCreate, so changing them after the dialog is created has no
     * effect.
     */
    private String title;
    private String hintText;
    private String content;

    public CustomAddCategrayDialog(Context context, String title,String hintText) {
        this(context, R.style.MyDialog);
        this.title=title;
        this.hintText=hintText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_catergray);
        ButterKnife.bind(this);
        // tv_content is the same view as the bound mContent. The TextView cast works because an
        // EditText is a TextView.
        TextView tv_title=(TextView)findViewById(R.id.tv_title);
        TextView tv_content=(TextView)findViewById(R.id.tv_content);
        // Only null is skipped here, so an empty title would blank out the layout's title.
        if (title!=null){
            tv_title.setText(title);
        }
        if (hintText!=null){
            tv_content.setHint(hintText);
        }


        // content stays null until the first edit, so confirming an untouched field takes the
        // toast path.
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text sets content to "", which also counts as empty on confirm.
                content = s.toString();
            }
        });

    }

    /**
     * 取消
     */
    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        if (listener != null) {
            listener.OnClickCancel();
        }
    }

    /**
     * 确认
     */
    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        // When no listener is set, confirm does nothing at all, not even the toast.
        if (listener != null) {
            // Only length is checked, so a name of "  " (two spaces) passes and is sent to the
            // listener as it is.
            if (content != null && !content.isEmpty()) {
                listener.OnClickConfirm(content);
            }else {
                Toast.makeText(getContext(),"请填写书名",Toast.LENGTH_SHORT).show();
            }
        }
    }


    public interface onClickListener {
        void OnClickConfirm(String string);

        void OnClickCancel();
    }

}
