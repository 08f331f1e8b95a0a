/*
 * Shows a small popup with an icon, a title and an optional subtitle, then closes itself after 2
 * seconds. onViewCreated schedules the close on a main-looper handler, onDismiss passes every
 * dismissal to the optional callback, and onDestroy removes any pending close.
 */
package com.android.zhhr.wight;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.zhhr.R;

/**
 * Dialog页
 */
public class AutoDismissDialog extends DialogFragment {
    /**
     * textColor and successSubtitleTextColor hold color resource ids, not color values. Only
     * textColor is resolved, in onCreateView.
     */
    private int successImg;
    private String successText;
    private int textColor;
    private String successSubtitleText;
    private int successSubtitleTextColor;
    //2秒后自动关闭

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DismissCallback dismissCallback;
    /**
     * Closes only while the fragment is attached and its activity is not finishing. dismiss()
     * throws IllegalStateException once state is saved, and in that case the state-loss variant
     * closes the dialog instead.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                try {
                    dismiss();
                } catch (IllegalStateException e) {
                    // 状态异常时允许丢失状态关闭
                    dismissAllowingStateLoss();
                }
            }
        }
    };

    /**
     * These constructors set fields directly. A fragment the system re-creates goes through the
     * no-argument constructor, so it shows these defaults.
     */
    public AutoDismissDialog(){
        this.successImg = R.mipmap.icon_sucess;
        this.successText = "操作成功";
        this.textColor = R.color.colorPrimary2;
        this.successSubtitleText = "";
        this.successSubtitleTextColor = R.color.colorPrimary2;
    }
    public AutoDismissDialog(String successText){
        this.successImg = R.mipmap.icon_sucess;
        this.successText = successText;
        this.textColor = R.color.colorPrimary2;
        this.successSubtitleText = "";
        this.successSubtitleTextColor = R.color.colorPrimary2;
    }
    /**
     * Only this variant uses base_text_deep_color for the title.
     */
    public AutoDismissDialog(String successText,String subText){
        this.successImg = R.mipmap.icon_sucess;
        this.successText = successText;
        this.successSubtitleText = subText;
        this.successSubtitleTextColor = R.color.colorPrimary2;
        this.textColor = R.color.base_text_deep_color;
    }

    public AutoDismissDialog(int successImg, String successText, int textColor){
        this.successImg = successImg;
        this.successText = successText;
        this.textColor = textColor;
        this.successSubtitleText = "";
        this.successSubtitleTextColor = R.color.colorPrimary2;
    }

    // 回调接口
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * The callback runs from onDismiss on every close, automatic or not, so set it before the
     * popup can close.
     */
    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.custom_auto_dissmiss_dialog, container, false);


        // 标题
        View iv_img = view.findViewById(R.id.iv_img);
        iv_img.setBackgroundResource(successImg);
        TextView tvTitle = view.findViewById(R.id.tv_text);
        tvTitle.setText(successText);
        TextView tvSubText = view.findViewById(R.id.tv_sub_text);
        // The subtitle is filled and made visible only for a non-empty string. Otherwise it keeps
        // the visibility set in the layout.
        if(!successSubtitleText.isEmpty()){
            tvSubText.setVisibility(View.VISIBLE);
            tvSubText.setText(successSubtitleText);
        }
        int color = this.getResources().getColor(textColor);
        tvTitle.setTextColor(color);


        // 设置完全透明背景 + 去掉遮罩
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 设置窗口背景为完全透明
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
            // 设置窗口变暗程度（0=不变暗，1=完全黑色）
            getDialog().getWindow().setDimAmount(0f); // 完全不遮暗
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 2000 ms timer starts once the view exists. If the view is created again, a second
        // close is posted.
        handler.postDelayed(dismissRunnable, 2000);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // 回调通知
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops a pending close from running against a destroyed fragment.
        handler.removeCallbacks(dismissRunnable);
    }
}
