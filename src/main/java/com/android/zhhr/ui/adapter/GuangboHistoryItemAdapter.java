/*
 * Fills one row of the history list from a HistoryBean.ListBean: the name, how long ago it was
 * added, the latest update name and a cover image. The row is built through the project's
 * BaseRecyclerAdapter and BaseRecyclerHolder helpers.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.TimeUtil;

public class GuangboHistoryItemAdapter extends BaseRecyclerAdapter<HistoryBean.ListBean> {

    public GuangboHistoryItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView attaches it itself.
        View view = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HistoryBean.ListBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getName());
        // When addtime is null, tv_describe is cleared on this bind.
        if (null != bean.getAddtime()) {
          // The addtime string is turned into seconds, and TimeUtil then turns those seconds into
          // elapsed-time text.
          holder.setText(R.id.tv_describe, TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(bean.getAddtime())));
        } else {
          holder.setText(R.id.tv_describe, "");
        }

        // String concatenation writes a null news name as the text "null" after the prefix.
        holder.setText(R.id.tv_index_reader, "更新至" + bean.getNewsName());

        // The start icon is made visible on every bind, so a recycled row that had it hidden
        // elsewhere still shows it.
        holder.setVisibility(R.id.iv_start_history, View.VISIBLE);
        holder.setHoriCenterCropByUrl(R.id.iv_image, bean.getPic());
    }
}
