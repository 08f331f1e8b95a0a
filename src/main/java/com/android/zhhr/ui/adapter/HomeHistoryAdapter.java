/*
 * Binds reading-history entries to rows showing the comic name, read progress and a cover image
 * loaded from its URL.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class HomeHistoryAdapter  extends BaseRecyclerAdapter<HistoryBean.ListBean> {

    public HomeHistoryAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the item root's layout params are honoured.
        View view = inflater.inflate(itemLayoutId, parent, false);
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
        return holder;
    }
    @Override
    public void convert(BaseRecyclerHolder holder, HistoryBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        // Progress reads as the read chapter, then the total, each followed by the same suffix;
        // for example 3 and 10 give 3话/10话.
        holder.setText(R.id.tv_describe, item.getReadName()+"话/"+item.getNums()+"话");
        holder.setHoriCenterCropByUrl(R.id.iv_image, item.getPic());
    }


}
