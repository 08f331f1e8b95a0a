/*
 * Binds one dashboard list entry per row, showing its time, amount and count in three text views.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentDataDashboardListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DataDashboardListAdapter extends BaseQuickAdapter<AgentDataDashboardListApi.AgentDataDashboardList, BaseViewHolder> {

    public DataDashboardListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgentDataDashboardListApi.AgentDataDashboardList data) {
        holder.setText(R.id.text_main_us, data.getTime());
        // A null amount or count is shown as "0" instead of being passed to setText, so an entry
        // missing either field still shows a number.
        holder.setText(R.id.tv_money, data.getAmount() != null ? data.getAmount() : "0");
        holder.setText(R.id.tv_right_text, data.getCount() != null ? data.getCount() : "0");
    }
}
