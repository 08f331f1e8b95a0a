package com.android.zhhr.wight;

import android.content.Context;

import com.android.zhhr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet with the report and share actions of an audio drama. Each action calls the
 * listener and then closes the sheet; close works without a listener.
 */
public class MoreFunctionDialog extends BottomSheetDialog {

    private OnReportListener listener;

    public MoreFunctionDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.more_function_dialog);
        findViewById(R.id.ll_report).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickReport();
                dismiss();
            }
        });
        findViewById(R.id.ll_share).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickShare();
                dismiss();
            }
        });
        findViewById(R.id.rl_close).setOnClickListener(v -> dismiss());
    }

    public void setOnReportListener(OnReportListener listener) {
        this.listener = listener;
    }

    public interface OnReportListener {
        void onClickReport();

        void onClickShare();
    }
}
