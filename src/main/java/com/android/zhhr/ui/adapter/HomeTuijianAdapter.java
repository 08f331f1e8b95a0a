/*
 * Binds recommended ranking entries to rows made of a name, a descriptive text and an image.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class HomeTuijianAdapter  extends BaseRecyclerAdapter<RankListBean.ListBean> {
    public HomeTuijianAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(itemLayoutId, parent, false);
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankListBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_describe, item.getText());
        // Unlike the rank and history rows, the image goes through the holder's top-to-bottom
        // loader instead of center-crop.
        holder.setHoriTop2DownByUrl(R.id.iv_image, item.getPic());
    }


}
