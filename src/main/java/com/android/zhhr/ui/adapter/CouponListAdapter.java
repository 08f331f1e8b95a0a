/*
 * Binds a coupon into a row whose layout depends on the coupon type and on a status fixed per
 * adapter. Common text is set first. The type branch then toggles the unit, discount and tip views
 * and may overwrite the amount or the tip. Last, the status sets the row's opacity and its
 * vertical action label.
 */
package com.android.zhhr.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CouponListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CouponListAdapter extends BaseQuickAdapter<CouponListApi.CouponBean, BaseViewHolder> {

    /**
     * 0 means usable, 1 expired and anything else used; the value applies to every row.
     */
    private int status;

    public CouponListAdapter(int layoutResId, int status) {
        super(layoutResId);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListApi.CouponBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getExpireTime() + "到期");
        helper.setText(R.id.tv_desc, item.getDescription());
        helper.setText(R.id.tv_amount, item.getAmount());
        helper.setText(R.id.tv_tip, item.getCondition());
        //优惠券类型 0:折扣券  1:满减券  其他:按天
        int type = item.getType();
        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvTip = helper.getView(R.id.tv_tip);

        if (type == 0) {
            tvUnit.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("折");
            tvTip.setVisibility(View.GONE);
            // The stored amount is divided by 10 and truncated, so "80" and "85" both give 8. A
            // non-numeric amount makes Float.parseFloat throw NumberFormatException.
            if (item.getAmount() != null && !item.getAmount().isEmpty()) {
                helper.setText(R.id.tv_amount, (int) (Float.parseFloat(item.getAmount()) / 10) + "");
            }
        } else if (type == 1) {
            tvUnit.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
            // The server's condition text is kept when present; only a null condition is replaced
            // by text built from getFullAmount.
            if (item.getCondition() == null) {
                tvTip.setText("满" + item.getFullAmount() + "元可用");
            }
        } else {
            tvUnit.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("天");
            tvTip.setVisibility(View.VISIBLE);
        }

        ConstraintLayout consParent = helper.getView(R.id.cons_parent);
        if (status == 0) {
            consParent.setAlpha(1);
            helper.setText(R.id.tv_use, "使\n用");
        } else if (status == 1) {
            consParent.setAlpha(0.5f);
            helper.setText(R.id.tv_use, "已\n过\n期");
        } else {
            consParent.setAlpha(0.5f);
            helper.setText(R.id.tv_use, "已\n使\n用");
        }

    }
}
