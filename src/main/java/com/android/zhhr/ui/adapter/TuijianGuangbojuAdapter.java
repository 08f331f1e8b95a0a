/*
 * Fills recommendation cells for ranked list entries with a name, a cover and a fixed popularity
 * text, and shows the listen icon and the update text on each of them. Every view type uses the
 * single itemLayoutId.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class TuijianGuangbojuAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {


    public TuijianGuangbojuAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored; one layout serves every cell.
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankListBean.ListBean bean, int position) {
        // Both views are set visible on every bind, so a recycled cell always shows them whatever
        // state it had before.
        holder.setVisibility(R.id.iv_listen,View.VISIBLE);
        holder.setVisibility(R.id.tv_update_text,View.VISIBLE);
        holder.setText(R.id.tv_title, bean.getName());
        //人气数
        holder.setText(R.id.tv_describe, "6881");
        // The cover comes from the entry's pic URL through the horizontal center-crop loader.
        holder.setHoriCenterCropByUrl(R.id.iv_image, bean.getPic());

    }

}
