/*
 * Binds each recharge package from ChargeGridApi into one grid cell: title, a first-charge bonus
 * badge, a price rounded to whole yuan with ".00" appended, a struck-through original price when
 * there is a discount, and a highlighted background for the selected package. The caller holds the
 * list and the selection flags; convert only reads each item.
 */
package com.android.zhhr.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ChargeGridApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChargeGridAdapter extends BaseQuickAdapter<ChargeGridApi.ViplistBean , BaseViewHolder>{

    public ChargeGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeGridApi.ViplistBean item) {
        holder.setText(R.id.tv_titile, item.getPackageName() != null ?item.getPackageName():"");
        holder.setText(R.id.tv_money, "¥" + (item.getPrice()!=null?item.getPrice():""));

        // The icon and the bonus text are both shown only for first-charge packages and hidden
        // otherwise, so a recycled cell never keeps another item's badge.
        holder.setVisible(R.id.iv_first_tips, item.isFirst());
        final TextView tvFirstTips = holder.getView(R.id.tv_first_tips);
        tvFirstTips.setVisibility(item.isFirst() ? View.VISIBLE : View.GONE);
        if (item.isFirst() ) {
            holder.setText(R.id.tv_first_tips, "首充奖励+" + item.getFirstGiftRatio() + "%");
        }
        final TextView tvOldMoney = holder.getView(R.id.tv_old_money);
        // Only whether the discount is null matters here; the shown price then comes from
        // getDiscountedPrice. Without a discount the old-price view is INVISIBLE, so it still
        // keeps its space in the layout.
        if (item.getDiscount() !=null) {//有折扣：显示划线原价
            tvOldMoney.setVisibility(View.VISIBLE);
            tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldMoney.setText( item.getPrice() != null ? getPrice(item.getPrice()):"");
            holder.setText(R.id.tv_money, item.getDiscountedPrice()!= null ?getPrice(item.getDiscountedPrice()):"");
        }else {//无折扣
            tvOldMoney.setVisibility(View.INVISIBLE);
            holder.setText(R.id.tv_money, item.getPrice() != null ? getPrice(item.getPrice()):"");
        }

        LinearLayout ll_parent = holder.getView(R.id.ll_parent);
        ll_parent.setBackground( item.isSelect() ?  getContext().getResources().getDrawable(R.drawable.custom_shape_light_white_9dp) :
                getContext().getResources().getDrawable(R.drawable.custom_shape_white_white_9dp));

    }

    /**
     * Rounds half up to a whole number and appends ".00", so "12.5" gives "13.00". Null, empty or
     * unparsable input yields just ".00".
     */
    private String getPrice(String s){
        String tmp = "";
        if (s != null && !s.isEmpty()) {
            try {
                tmp = String.valueOf(Math.round(Double.parseDouble(s)));
            } catch (NumberFormatException e) {
                // 忽略解析异常
            }
        }
        return tmp + ".00";
    }



}
