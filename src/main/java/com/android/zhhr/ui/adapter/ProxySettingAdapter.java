/*
 * Fills each agent proxy settings row from an AgentProxyBean. Price and commission are shown as
 * text, with a percent sign after the commission, or as 未设置 when empty. Empty values are drawn in
 * the light text color, and a select icon reflects isOpen.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentProxySetListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ProxySettingAdapter extends BaseQuickAdapter<AgentProxySetListApi.AgentProxyBean, BaseViewHolder> {

    public ProxySettingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgentProxySetListApi.AgentProxyBean item) {
        // getPrice and getCommission must be non-null, because isEmpty is called on them directly.
        holder.setText(R.id.tv_price, item.getPrice().isEmpty() ? "未设置" : item.getPrice());
        holder.setText(R.id.tv_commission, !item.getCommission().isEmpty() ? item.getCommission() + "%" : "未设置");
        holder.setTextColor(R.id.tv_price, item.getPrice().isEmpty() ? getContext().getResources().getColor(R.color.base_text_light_color) : getContext().getResources().getColor(R.color.base_text_deep_color));
        holder.setTextColor(R.id.tv_commission, item.getCommission().isEmpty() ? getContext().getResources().getColor(R.color.base_text_light_color) : getContext().getResources().getColor(R.color.base_text_deep_color));
        // Both icons are set on every bind, so a recycled row never keeps the previous item's
        // state.
        holder.setBackgroundResource(R.id.iv_select, item.isOpen() ? R.mipmap.icon_select : R.mipmap.icon_un_select);
    }

}
