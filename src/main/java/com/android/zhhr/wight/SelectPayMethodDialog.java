package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zhhr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet to pay for a package: shows what is bought and its price, an optional coupon row
 * (its description and the discount), and Alipay / WeChat Pay to choose from. The listener gets
 * TYPE_ALIPAY or TYPE_WXPAY on confirm (the sheet then closes), or TYPE_COUPON when the coupon row
 * is tapped (the sheet stays).
 */
public class SelectPayMethodDialog extends BottomSheetDialog {

    public static final int TYPE_ALIPAY = 0;
    public static final int TYPE_WXPAY = 1;
    public static final int TYPE_COUPON = 2;

    private int payType = TYPE_ALIPAY;
    private OnReportListener listener;
    private final ImageView ivAlipay;
    private final ImageView ivWxpay;

    public SelectPayMethodDialog(Context context, int theme, boolean showCoupon, String discountText,
                                 String payTitle, String payPrice, String couponDesc) {
        super(context, theme);
        setContentView(R.layout.select_pay_method_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(payTitle == null ? "" : payTitle);
        ((TextView) findViewById(R.id.tv_price)).setText(payPrice == null ? "" : "¥" + payPrice);
        View rlCoupon = findViewById(R.id.rl_coupon);
        rlCoupon.setVisibility(showCoupon ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_coupon_desc)).setText(couponDesc == null ? "" : couponDesc);
        ((TextView) findViewById(R.id.tv_discount)).setText(discountText == null ? "" : discountText);
        rlCoupon.setOnClickListener(v -> {
            if (listener != null) listener.onClickReport(TYPE_COUPON);
        });
        ivAlipay = findViewById(R.id.iv_alipay_select);
        ivWxpay = findViewById(R.id.iv_wxpay_select);
        findViewById(R.id.ll_alipay).setOnClickListener(v -> select(TYPE_ALIPAY));
        findViewById(R.id.ll_wxpay).setOnClickListener(v -> select(TYPE_WXPAY));
        select(TYPE_ALIPAY);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) listener.onClickReport(payType);
            dismiss();
        });
        findViewById(R.id.rl_close).setOnClickListener(v -> dismiss());
    }

    private void select(int type) {
        payType = type;
        ivAlipay.setImageResource(type == TYPE_ALIPAY ? R.mipmap.icon_right_green : R.mipmap.item_select);
        ivWxpay.setImageResource(type == TYPE_WXPAY ? R.mipmap.icon_right_green : R.mipmap.item_select);
    }

    public void setOnReportListener(OnReportListener listener) {
        this.listener = listener;
    }

    public interface OnReportListener {
        /** TYPE_ALIPAY, TYPE_WXPAY or TYPE_COUPON. */
        void onClickReport(int type);
    }
}
