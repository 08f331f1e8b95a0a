/*
 * Binds each VIP plan from VipChargeListApi into a selectable card: title, description, an
 * experience-bonus line, the price as a whole number, an optional struck-through original price,
 * and a selected or unselected background.
 */
package com.android.zhhr.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.VipChargeListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChargeVipListAdapter extends BaseQuickAdapter<VipChargeListApi.VipBean , BaseViewHolder>{

    public ChargeVipListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder holder, VipChargeListApi.VipBean item) {
        holder.setText(R.id.tv_titile, item.getTitle() != null ?item.getTitle():"");
        holder.setText(R.id.tv_money_day, item.getDescription() != null ?item.getDescription():"");
        holder.setText(R.id.tv_jingyan,"经验值+"+item.getExp());

        TextView tvJingyan = holder.getView(R.id.tv_jingyan);
        // The experience line appears only when getFirstChargeOnly() equals 1; any other value
        // collapses it.
        tvJingyan.setVisibility(item.getFirstChargeOnly() == 1 ? View.VISIBLE : View.GONE);
        final TextView tvOldMoney = holder.getView(R.id.tv_old_money);
        // Only whether the discount is null matters; the shown price then comes from
        // getDiscountedPrice and the plain price is struck through.
        if (item.getDiscount() !=null) {//有折扣：显示划线原价
            tvOldMoney.setVisibility(View.VISIBLE);
            tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldMoney.setText( item.getPrice() != null ? getPrice(item.getPrice()):"");
            holder.setText(R.id.tv_money, item.getDiscountedPrice()!= null ?getPrice(item.getDiscountedPrice()):"");
        }else {//无折扣
            // GONE, unlike INVISIBLE, removes the old-price view from the layout when there is no
            // discount.
            tvOldMoney.setVisibility(View.GONE);
            holder.setText(R.id.tv_money, item.getPrice() != null ? getPrice(item.getPrice()):"");
        }

        LinearLayout ll_parent = holder.getView(R.id.ll_parent);
        ll_parent.setBackground( item.isSelect() ?  getContext().getResources().getDrawable(R.drawable.bg_vip_charge_list_select) :
                getContext().getResources().getDrawable(R.drawable.bg_vip_charge_list_un_select));

    }

    /**
     * Rounds half up to a whole number with no decimals, so "29.9" gives "30". Null, empty or
     * unparsable input yields an empty string.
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
        return tmp;
    }



}
