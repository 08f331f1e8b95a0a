/*
 * Binds downline entries from AgentNumberOfDownlinesApi into rows with the BaseQuickAdapter
 * library. Each row shows the nickname as its title and the time as its content, and
 * GlideImageLoader.loadRound2Image loads the avatar URL into the avatar view.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentNumberOfDownlinesApi;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NumPromoterAdapter extends BaseQuickAdapter<AgentNumberOfDownlinesApi.NumberOfDownlinesBean, BaseViewHolder> {

    public NumPromoterAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentNumberOfDownlinesApi.NumberOfDownlinesBean item) {
        helper.setText(R.id.tv_title,item.getNickName());
        helper.setText(R.id.tv_content,item.getTime());
        GlideImageLoader.loadRound2Image(getContext(),item.getAvatar(),(ImageView) helper.getView(R.id.iv_avatar));
    }
}
