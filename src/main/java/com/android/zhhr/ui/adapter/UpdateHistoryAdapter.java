/*
 * Binds a RecyclerView list of RankListBean.ListBean entries to an update-history row: title, time
 * since the update, latest chapter name and a cover image. onBindViewHolder attaches click and
 * long-click listeners to every bound row, then passes the item at that position to convert, which
 * fills the views. Row clicks go to an OnThreeItemClickListener given through
 * setOnItemClickListener, and long clicks go to the inherited longClickListener. Both look up the
 * row position from the inherited recyclerView when the click happens.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.TimeUtil;

import java.util.List;

/**
 *     desc   : 更新历史记录
 */
public class UpdateHistoryAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {
    /**
     * Receives row clicks; clicks are ignored until setOnItemClickListener sets it to a non-null
     * listener.
     */
    private OnThreeItemClickListener mItemClickListener;

    public UpdateHistoryAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.itemLayoutId = itemLayoutId;
    }

    public UpdateHistoryAdapter(Context context, List<RankListBean.ListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    public void setOnItemClickListener(OnThreeItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    public interface OnThreeItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, final int position) {
        // The listeners are set again on each bind. The position is looked up at click time
        // instead of being taken from the bind-time parameter, so it follows rows that moved after
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    mItemClickListener.onThreeItemClick(recyclerView, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    longClickListener.onItemLongClick(recyclerView, v, position);
                    // The long press is consumed only when a listener handled it; when there is
                    // none, returning false leaves the event unconsumed.
                    return true;
                }
                return false;
            }
        });
        // convert receives the item at the bound position in the inherited list.
        convert(holder, list.get(position), position);
    }


    @Override
    public void convert(BaseRecyclerHolder helper, RankListBean.ListBean item, int position) {

        helper.setText(R.id.tv_title, item.getName());
        // With a null addtime, tv_describe is cleared so a reused view shows no stale time.
        if(item.getAddtime() != null){
            // The addtime string is turned into seconds by TimeUtil.timeStrToSecond, then
            // formatted for display by TimeUtil.getSpaceTime.
            helper.setText(R.id.tv_describe, TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(item.getAddtime())));
        }else{
            helper.setText(R.id.tv_describe, "");
        }
        // Prefixes the latest chapter name with "更新至" (updated to).
        helper.setText(R.id.tv_index_reader, "更新至"+item.getNewsName());
        // The pic URL is loaded into iv_image through the holder's setVerticalCenterCropByUrl.
        helper.setVerticalCenterCropByUrl(R.id.iv_image, item.getPic());
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
