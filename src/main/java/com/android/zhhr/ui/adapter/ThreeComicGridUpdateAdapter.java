/*
 * Shows ranked list entries as grid cells with a name, the time since the entry was added, the
 * latest episode label and a cover. Binding runs through onBindViewHolder, which sets the tap and
 * long-press handlers and then calls convert to fill the views. Each handler reads the current
 * adapter position from the inherited recyclerView at tap time. It calls its listener only when
 * that listener and recyclerView are both non-null. Every view type inflates the single
 * itemLayoutId.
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

public class ThreeComicGridUpdateAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {

    public ThreeComicGridUpdateAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        // Sets the inherited itemLayoutId again; onCreateViewHolder inflates this id.
        this.itemLayoutId = itemLayoutId;
    }

    public ThreeComicGridUpdateAdapter(Context context, List<RankListBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    /**
     * Stays null until setOnItemClickListener is called, and plain taps are dropped until then.
     */
    private OnThreeItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnThreeItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public interface OnThreeItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && v != null && recyclerView != null) {
                    // The position comes from the RecyclerView at tap time, so it follows inserts
                    // and removals made after binding; it can be RecyclerView.NO_POSITION (-1) for
                    // a view with no current adapter position.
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
                    // True marks the long press as consumed, so the click handler is not also run
                    // for it.
                    return true;
                }
                return false;
            }
        });
        convert(holder, list.get(position), position);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankListBean.ListBean recommend, int position) {
        // The entry name goes into the title slot as given.
        holder.setText(R.id.tv_title, recommend.getName());
        // The describe text is cleared when no add time exists; otherwise the string goes through
        // timeStrToSecond before getSpaceTime formats it.
        if (recommend.getAddtime() != null) {
            holder.setText(R.id.tv_describe, TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(recommend.getAddtime())));
        } else {
            holder.setText(R.id.tv_describe, "");
        }
        // Puts the label 更新至 ("updated to") in front of the latest episode name.
        holder.setText(R.id.tv_index_reader, "更新至" + recommend.getNewsName());
        // The cover comes from the entry's pic URL through the vertical center-crop loader.
        holder.setVerticalCenterCropByUrl(R.id.iv_image, recommend.getPic());
    }


    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every cell inflates the same layout.
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only defers to the base class; no extra setup is added here.
        super.onAttachedToRecyclerView(recyclerView);
    }
}
