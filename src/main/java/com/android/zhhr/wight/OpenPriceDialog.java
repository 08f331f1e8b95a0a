/*
 * Bottom-sheet dialog that asks for a price as text and returns it together with the index given
 * at construction. A text watcher copies every edit into the price field and enables the confirm
 * button only while that text is non-empty. Confirm passes the index and price to the listener and
 * then closes. setOnReportListener has to be called before the user confirms, since with no
 * listener confirm does nothing and the dialog stays open.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zhhr.R;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OpenPriceDialog extends BottomSheetDialog {

    private TextView tvTitle;
    private RelativeLayout rlClose;
    private TextView tvConfirm;
    private EditText etPrice;
    /**
     * Starts empty and is updated after every edit, so the confirm click sees the latest text
     * without reading the EditText.
     */
    private String price = "";
    private Context mContext;
    private int index;

    /**
     * The parameter order is context, index, theme. The index is not used here and is handed back
     * unchanged to the listener.
     */
    public OpenPriceDialog(Context context, int index, int theme) {
        super(context,theme);
        setContentView(R.layout.open_price_dialog);
          // ADJUST_RESIZE shrinks the window when the soft keyboard opens, which keeps the input
          // and the confirm button above the keyboard.
          getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.mContext = context;
        this.index = index;
        initView();
    }
    private OnReportListener mOnDeleteListener;

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlClose = (RelativeLayout) findViewById(R.id.rl_close);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        etPrice = (EditText) findViewById(R.id.et_price);


        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                price = s.toString();
                // Only emptiness is tested, so for example a single space enables the button and
                // is later passed on as the price.
                if (price.isEmpty()) {
                    // The watcher runs only on changes, so before the first edit the button keeps
                    // whatever state the layout gives it.
                    tvConfirm.setAlpha(0.5f);
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setAlpha(1.0f);
                    tvConfirm.setEnabled(true);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Catches a tap made before any text was typed, while the button still has the
                // layout's initial enabled state.
                if (price.isEmpty()){
                    ToastUtils.showShort("请设置价格");
                    return;
                }
                // Without a listener the click is swallowed, and the dialog stays open because
                // dismiss sits inside this branch.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onClickReport(index,price);
                    dismiss();

                }

            }
        });

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void setOnReportListener(OnReportListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }



    public interface OnReportListener {
        void onClickReport(int index, String price);
    }
}
