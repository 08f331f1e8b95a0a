/*
 * Fills each charge-record row with its content, its time, the amount in 漫豆 and the remaining
 * balance, and colours the amount by record type.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ChargeRecordListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChargeRecordAdapter extends BaseQuickAdapter<ChargeRecordListApi.ChargeRecordBean , BaseViewHolder>{

    public ChargeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeRecordListApi.ChargeRecordBean item) {
        holder.setText(R.id.tv_title, item.getContent());
        holder.setText(R.id.tv_content, item.getTime());
        holder.setText(R.id.tv_charge_coin, item.getMoney() + "漫豆");
        // Type 0 gets colorPrimary2 and any other value gets the deep text colour; both branches
        // set a colour, so a recycled row never keeps the previous record's colour.
        if (item.getType() == 0) {
            holder.setTextColor(R.id.tv_charge_coin, getContext().getResources().getColor(R.color.colorPrimary2));
        } else {
            holder.setTextColor(R.id.tv_charge_coin, getContext().getResources().getColor(R.color.base_text_deep_color));
        }
        holder.setText(R.id.tv_balance, "剩余：" + item.getBalance());
    }


}
