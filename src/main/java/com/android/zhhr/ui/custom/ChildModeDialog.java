/*
 * Shows a non-cancelable youth-mode notice dialog whose body and button texts come from the
 * constructors. The constructors only store values; onCreate inflates the layout, binds the views,
 * applies any non-empty texts over the layout's defaults and picks a background from
 * SpUtils.getIsManMode(). Taps on confirm and cancel are forwarded to the listener. Nothing here
 * dismisses the dialog, so the listener must do it.
 */
package com.android.zhhr.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.utils.SpUtils;

/**
 *  青少年模式dialog(文字内容)
 */
public class ChildModeDialog extends AlertDialog {
    @BindView(R.id.tv_desc)
    TextView mContent;
    @BindView(R.id.tv_ok)
    TextView mConfirm;
    @BindView(R.id.tv_cancel)
    TextView mCancel;

    @BindView(R.id.cons_desc)
    ConstraintLayout mConsDesc;

    /**
     * Defaults to true and is changed only by the six-argument constructor. onCreate reads it to
     * show or hide the cancel button.
     */
    boolean isShowCancelBtn=true;//是否展示取消按钮

    String hostUrl;

    /**
     * The click handlers read the listener when the tap happens, so it can be set before or after
     * show(). If it is still null, taps do nothing.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;


    public ChildModeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    String content;
    String title;
    String cancelText;
    String sureText;

    /**
     * The cancel button stays visible with this constructor because isShowCancelBtn keeps its
     * default of true.
     */
    public ChildModeDialog(Context context, String title,String content,String cancelText,String sureText) {
        this(context, R.style.MyDialog);
        this.title=title;
        this.content = content;
        this.cancelText=cancelText;
        this.sureText=sureText;
    }

    /**
     *
     * @param context
     * @param title 标题
     * @param content 正文内容
     * @param cancelText 取消文本
     * @param sureText 确认文本
     * @param isShowCancelBtn 是否显示取消按钮
     */
    public ChildModeDialog(Context context, String title, String content, String cancelText, String sureText,boolean isShowCancelBtn) {
        this(context, R.style.MyDialog);
        this.title=title;
        this.content = content;
        this.cancelText=cancelText;
        this.sureText=sureText;
        this.isShowCancelBtn=isShowCancelBtn;
    }

    /**
     * Only the body text is set, so both buttons keep the texts from the layout.
     */
    public ChildModeDialog(Context context, String content) {
        this(context, R.style.MyDialog);
        this.content = content;
    }


    public ChildModeDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_childmode);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view and every one of them is required.
        ButterKnife.bind(this);
        // The back key and outside touches cannot close the dialog, so only the listener's
        // callbacks can end it.
        setCancelable(false);



        // A null or empty value keeps the text already in the layout. For example, cancelText ""
        // leaves the layout's cancel label unchanged.
        if (content != null && !content.isEmpty()) {
            mContent.setText(content);
        }
        if (cancelText != null && !cancelText.isEmpty()) {
            mCancel.setText(cancelText);
        }
        if (sureText != null && !sureText.isEmpty()) {
            mConfirm.setText(sureText);
        }
        // GONE removes the button from the layout instead of leaving an empty gap.
        mCancel.setVisibility(isShowCancelBtn ? View.VISIBLE : View.GONE);

        //男孩子模式下背景要有素材
        if (SpUtils.getIsManMode()) {
            mConsDesc.setBackgroundResource(R.mipmap.icon_notice_dialog_bg);
        } else {
            mConsDesc.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp);
        }
    }



    /**
     * This only notifies the listener. The dialog stays on screen until the listener dismisses it.
     */
    @OnClick(R.id.tv_ok)
    public void clickConfirm() {
        if (listener != null) {
            listener.OnClickConfirm();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        if (listener != null) {
            listener.OnClickCancel();
        }
    }


    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();
    }

}
