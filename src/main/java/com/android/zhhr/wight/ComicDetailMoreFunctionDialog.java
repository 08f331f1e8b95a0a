/*
 * Bottom-sheet menu on a comic's detail screen with report, share and feedback rows, a submit text
 * and a close button. The layout is inflated and the clicks are wired in the constructor. Each row
 * forwards to its own listener method and then closes the sheet. While no listener is set, every
 * tap except close does nothing.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zhhr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ComicDetailMoreFunctionDialog extends BottomSheetDialog {
    private Context mContext;
    private OnReportListener onReportListener;
    private TextView tvSubmit;
    private RelativeLayout rlClose;

    public ComicDetailMoreFunctionDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.comic_detail_more_function_dialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit text sends no callback; it only closes the sheet, and only once a
                // listener has been registered.
                if (onReportListener != null) {
                    dismiss();
                }
            }
        });

        LinearLayout ll_report = findViewById(R.id.ll_report);
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row follows the same pattern of callback first, then dismiss, so the
                // listener sees the tap while the sheet is still showing.
                if (onReportListener != null) {
                    onReportListener.onClickReport();
                    dismiss();
                }
            }
        });

        LinearLayout ll_share = findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportListener != null) {
                    onReportListener.onClickShare();
                    dismiss();
                }
            }
        });

        LinearLayout ll_feedback = findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportListener != null) {
                    onReportListener.onFeedBack();
                    dismiss();
                }
            }
        });

        rlClose = findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close always works, whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * The show and dismiss overrides only delegate to the base sheet.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * One listener carries all three row actions, so an implementer must handle each of them.
     */
    public interface OnReportListener {
        void onClickReport();
        void onClickShare();
        void onFeedBack();
    }

    /**
     * The field is read at tap time, so the listener can be set at any point before the user taps.
     */
    public void setOnReportListener(OnReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }
}
