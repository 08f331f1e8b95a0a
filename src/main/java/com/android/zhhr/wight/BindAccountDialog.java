/*
 * Bottom-sheet chooser with two account-type rows and a close button. The constructor inflates the
 * layout, stores the two flags and wires the clicks at once, so the flags decide which rows appear
 * for the dialog's whole lifetime. Tapping a row reports a numeric type to the registered listener
 * and closes the sheet.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zhhr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BindAccountDialog extends BottomSheetDialog {
    private Context mContext;
    private OnReportListener mOnDeleteListener;
    private LinearLayout llAddZfb,llAddUsdt;
    private RelativeLayout rlClose;
    /**
     * When false, the first row and its tip text are hidden. It is read only once, in initView.
     */
    private boolean isOpenZfb;

    private boolean isOpenUsdt;

    public BindAccountDialog(Context context, int theme,boolean isOpenZfb,boolean isOpenUsdt) {
        super(context, theme);
        // The layout must be set before initView, otherwise the findViewById calls there would
        // return null.
        setContentView(R.layout.bind_account_dialog);
        this.mContext = context;
        this.isOpenZfb = isOpenZfb;
        this.isOpenUsdt = isOpenUsdt;
        initView();
    }



    private void initView() {
        llAddZfb = findViewById(R.id.ll_add_zfb);

        TextView tv_tips_zfb = findViewById(R.id.tv_tips_zfb);
        if (!isOpenZfb){
            llAddZfb.setVisibility(View.GONE);
            tv_tips_zfb.setVisibility(View.GONE);
        }
        llAddZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing and the sheet stays open; with
                // one, the row reports type 0 and the sheet closes.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onClickReport(0);
                    dismiss();
                }
            }
        });

        llAddUsdt = findViewById(R.id.ll_add_usdt);

        TextView tv_tips_US = findViewById(R.id.tv_tips_us);

        if (!isOpenUsdt){
            llAddUsdt.setVisibility(View.GONE);
            tv_tips_US.setVisibility(View.GONE);
        }

        llAddUsdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    // This row reports type 1, so callers tell the two rows apart by 0 and 1.
                    mOnDeleteListener.onClickReport(1);
                    dismiss();
                }
            }
        });


        rlClose = findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnReportListener {
        void onClickReport(int type);
    }

    /**
     * This may be set after construction, because the click handlers read the field at tap time.
     */
    public void setOnReportListener(OnReportListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }
}
