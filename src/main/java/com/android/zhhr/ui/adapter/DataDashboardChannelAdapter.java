/*
 * Binds each channel bean into a list row: the name goes into the main text view, and the
 * right-hand icon shows a selected or unselected mipmap according to the bean's select flag.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentChannelApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DataDashboardChannelAdapter extends BaseQuickAdapter<AgentChannelApi.Bean, BaseViewHolder> {

    public DataDashboardChannelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgentChannelApi.Bean data) {
        holder.setText(R.id.text_main_us, data.getName());
        ImageView imageView = holder.getView(R.id.icon_right_select_us);
        // Both branches set the drawable, so a recycled row never keeps the icon of the bean it
        // showed before.
        if (data.isSelect()) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_tixian_select));
        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_tixian_un_select));
        }
    }
}
