/*
 * Shows a non-cancelable maintenance notice whose confirm button stays locked for five seconds.
 * onCreate inflates and binds the layout, builds the notice around the content string, and picks a
 * background from the SpUtils mode flag. It then starts a CountDownTimer that relabels the button
 * each tick and unlocks it at the end. A confirm click only forwards to the optional listener.
 */
package com.android.zhhr.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.utils.SpUtils;

public class WeihuTipsDialog extends AlertDialog {
    @BindView(R.id.tv_ok)
    TextView mConfirm;
    @BindView(R.id.cons_desc)
    ConstraintLayout mConsDesc;
    @BindView(R.id.tv_desc)
    TextView mContent;
    private onClickListener listener;
    public void setListener(onClickListener listener){
        this.listener=listener;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only by the two-argument constructor. With the other constructors it stays null and
     * appears as "null" in the notice.
     */
    String content;

    public WeihuTipsDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public WeihuTipsDialog(Context context, String content) {
        this(context, R.style.MyDialog);
        this.content=content;
    }
    public WeihuTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weihu_tips);
        ButterKnife.bind(this);
        setCancelable(false);
        String warn =   "青漫APP将于 " +
                content+ " 开始进行维护，给您带来不便，还请谅解。";
        mContent.setText(warn);
        if(SpUtils.getIsManMode()){
            mConsDesc.setBackgroundResource(R.mipmap.icon_notice_dialog_bg);
        }else {
            mConsDesc.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp);
        }
        // Disabled, non-clickable and dimmed together, so the button cannot be tapped and looks
        // inactive until onFinish restores all three.
        mConfirm.setEnabled(false);
        mConfirm.setClickable(false);
        mConfirm.setAlpha(0.5f);
        mConfirm.setText("5s后可关闭");
        // Runs for 5000 ms with ticks about every 1000 ms. onTick truncates with integer division,
        // so 3990 ms remaining shows as 3.
        new  CountDownTimer(5000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                mConfirm.setText(millisUntilFinished/1000 + "s后可关闭");
            }

            @Override
            public void onFinish() {

                mConfirm.setAlpha(1f);
                mConfirm.setEnabled(true);
                mConfirm.setClickable(true);
                mConfirm.setText("好哒～知道了");
            }
        }.start();
    }

    /**
     * Does not dismiss the dialog; closing it is left to the listener.
     */
    @OnClick(R.id.tv_ok)
    public void clickConfirm(){
        if(listener!=null)
            listener.OnClickConfirm();
    }

    public interface onClickListener{
        void OnClickConfirm();
    }

}
