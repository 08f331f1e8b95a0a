/*
 * Fills recommended-comic cells with a title, a description and a cover image, inflating
 * itemLayoutId for every view type. Binding beyond convert is left to the base adapter.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class TuijianAdapter extends BaseRecyclerAdapter<ComicBean> {

    public TuijianAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every cell uses the same layout.
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_describe, bean.getDescription());
        // The vertical cover URL is loaded through the horizontal center-crop setter.
        holder.setHoriCenterCropByUrl(R.id.iv_image, bean.getVerticalCover());
    }

}
