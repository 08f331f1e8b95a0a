/*
 * A non-cancelable dialog that asks the user to watch ads to unlock broadcast dramas. The notice
 * line states how many ads in a row are needed: the count comes from userInfoBean when it is
 * positive and is 3 otherwise, and only its leading asterisk is tinted. A second line shows
 * watched/required progress, but only when a bean with a positive lock count was passed in. Taps
 * on the two buttons are passed to an optional onClickListener. Constructor fields are read in
 * onCreate, so they must be set before the dialog is first shown.
 */
package com.android.zhhr.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.utils.SpUtils;

/**
 * 观看广告
 */
public class SeeRadioAdDialog extends AlertDialog {

    String title;
    String content;
    String cancelText;
    String sureText;
    /**
     * Defaults to true, so only the six-argument constructor can hide the cancel button.
     */
    boolean isShowCancelBtn = true;
    /**
     * Stays null with every constructor except the bean one; in that case the count falls back to
     * 3 and the progress line is hidden.
     */
    UserInfoApi.Bean userInfoBean;

    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_content3)
    TextView mContent3;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.tv_confirm)
    TextView mConfirm;
    @BindView(R.id.cons_item)
    ConstraintLayout mConsDesc;

    /**
     * Null until setListener is called; both click handlers then ignore taps.
     */
    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public SeeRadioAdDialog(Context context, int theme) {
        super(context, theme);
    }

    public SeeRadioAdDialog(Context context, String title, String content,
                            String cancelText, String sureText) {
        // Each convenience constructor delegates to the themed one with R.style.MyDialog and then
        // stores its own arguments.
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    public SeeRadioAdDialog(Context context, String title, String content,
                            String cancelText, String sureText, boolean isShowCancelBtn) {
        this(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.isShowCancelBtn = isShowCancelBtn;
    }


    public SeeRadioAdDialog(Context context, UserInfoApi.Bean userInfoBean) {
        this(context, R.style.MyDialog);
        this.userInfoBean = userInfoBean;
    }

    public SeeRadioAdDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_see_radio_ad);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view and would not exist yet.
        ButterKnife.bind(this);
        // Neither the back key nor an outside touch closes the dialog, so closing is left to the
        // listener's handlers.
        setCancelable(false);
        if (!isShowCancelBtn) {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            mCancel.setVisibility(View.GONE);
        }

        //*连续观看3次广告解锁全天免费收听广播剧。
        String _num = "*连续观看" + 3 + "次广告解锁全天免费收听广播剧。";
        // A lock count of 5 gives "*连续观看5次广告解锁全天免费收听广播剧。"; a count of 0 or below keeps the default
        // 3.
        if (null != userInfoBean) {
            int broadcastAdLockNum = userInfoBean.getBroadcastAdLockNum();
            if (broadcastAdLockNum > 0) {
                _num = "*连续观看" + broadcastAdLockNum + "次广告解锁全天免费收听广播剧。";
            }
        }
        SpannableString spannableString = new SpannableString(_num);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF1ABC9C"));
        // The range 0 to 1 covers only the first character, the "*".
        spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mContent.setText(spannableString);


        colorSpan = new ForegroundColorSpan(Color.parseColor("#FF1ABC9C"));
        if (null != userInfoBean) {

            int broadcastAdLockNum = userInfoBean.getBroadcastAdLockNum();
            if (broadcastAdLockNum > 0) {
                int broadcastAdNum = userInfoBean.getBroadcastAdNum();
                // With 2 ads watched and 5 needed this reads "观看2/5次解锁免费阅读至今日23:59".
                String _7 = "观看" + broadcastAdNum + "/" + broadcastAdLockNum + "次解锁免费阅读至今日23:59";
                mContent3.setVisibility(View.VISIBLE);
                mContent3.setText(_7);
            } else {
                mContent3.setVisibility(View.GONE);
            }

        } else {
            mContent3.setVisibility(View.GONE);
        }

        // The mode flag from SpUtils picks between an image background and a white rounded shape.
        mConsDesc.setBackgroundResource(SpUtils.getIsManMode() ? R.mipmap.icon_see_ad_bg : R.drawable.custom_shape_white_deep_20dp);
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        // With no listener the tap is dropped and the dialog stays open.
        if (null == listener) {
            return;
        }
        this.listener.OnClickCancel();
    }

    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        if (null == listener) {
            return;
        }
        this.listener.OnClickConfirm();
    }

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }
}
