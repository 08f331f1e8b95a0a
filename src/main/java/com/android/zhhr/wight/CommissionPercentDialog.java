/*
 * Bottom-sheet dialog that pre-fills an input with the current commission and, on confirm, parses
 * it and accepts only whole numbers from 0 to 100. Accepted values go to the listener together
 * with the index given at construction, and the sheet then closes. Other input shows a toast and
 * keeps the sheet open.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.widget.EditText;

import com.android.zhhr.R;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet asking for a commission percentage (a whole number from 0 to 100), pre-filled with
 * the current value; confirm returns it with the index given at construction.
 */
public class CommissionPercentDialog extends BottomSheetDialog {

    private final int index;
    private OnReportListener listener;

    public CommissionPercentDialog(Context context, int index, String commission, int theme) {
        super(context, theme);
        setContentView(R.layout.commission_percent_dialog);
        this.index = index;
        EditText etPercent = findViewById(R.id.et_percent);
        // With a null commission the field starts empty.
        if (commission != null) {
            etPercent.setText(commission);
            // Places the cursor after the pre-filled text.
            etPercent.setSelection(commission.length());
        }
        findViewById(R.id.rl_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int percent;
            try {
                // Surrounding spaces are trimmed, so " 50 " gives 50; empty or non-numeric text
                // throws.
                percent = Integer.parseInt(etPercent.getText().toString().trim());
            } catch (NumberFormatException e) {
                // -1 lies outside the range, so bad text gets the same toast as out-of-range
                // numbers.
                percent = -1;
            }
            // Both bounds are accepted: 0 and 100 pass, 101 shows the toast and the sheet stays
            // open.
            if (percent < 0 || percent > 100) {
                ToastUtils.showShort("请输入0-100之间的整数");
                return;
            }
            if (listener != null) {
                listener.onClickReport(this.index, percent);
            }
            // Closes even when no listener is set.
            dismiss();
        });
    }

    public void setOnReportListener(OnReportListener listener) {
        this.listener = listener;
    }

    public interface OnReportListener {
        void onClickReport(int index, int percent);
    }
}
