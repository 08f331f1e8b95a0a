/*
 * Binds ranked comics to rows with a title, a description and a vertical cover image.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class HomeRankAdapter  extends BaseRecyclerAdapter<ComicBean> {

    public HomeRankAdapter(Context context, int itemLayoutId) {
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
    public void convert(BaseRecyclerHolder holder, ComicBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_title_desc, item.getDescription());
        // The vertical cover URL goes through the holder's horizontal center-crop loader.
        holder.setHoriCenterCropByUrl(R.id.iv_image, item.getVerticalCover());
    }


}
