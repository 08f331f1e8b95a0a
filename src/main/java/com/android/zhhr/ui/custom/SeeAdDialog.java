package com.android.zhhr.ui.custom;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.android.zhhr.R;

/**
 * Offers to watch a video ad for free reading time, or to open VIP instead. Each button only
 * reports to the listener; the caller dismisses.
 */
public class SeeAdDialog extends AlertDialog {

    private onClickListener listener;

    public SeeAdDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_see_ad);
        setCancelable(false);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) listener.OnClickCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) listener.OnClickConfirm();
        });
        findViewById(R.id.tv_open_vip).setOnClickListener(v -> {
            if (listener != null) listener.OnClickOpenVip();
        });
    }

    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();

        void OnClickOpenVip();
    }
}
