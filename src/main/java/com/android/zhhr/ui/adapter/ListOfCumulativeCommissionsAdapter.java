package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentListOfCumulativeCommissionsApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per commission entry of the cumulative-commission list: time, type, settled count and
 * amount. Missing values show as "-" (text) or "0" (numbers).
 */
public class ListOfCumulativeCommissionsAdapter extends BaseQuickAdapter<AgentListOfCumulativeCommissionsApi.CommissionBean, BaseViewHolder> {

    public ListOfCumulativeCommissionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgentListOfCumulativeCommissionsApi.CommissionBean item) {
        holder.setText(R.id.tv_time, item.getCreateTime() != null ? item.getCreateTime() : "-");
        holder.setText(R.id.tv_type, item.getType() != null ? item.getType() : "-");
        holder.setText(R.id.tv_count, item.getCount() != null ? item.getCount() : "0");
        holder.setText(R.id.tv_money, item.getAmount() != null ? item.getAmount() : "0");
    }
}
