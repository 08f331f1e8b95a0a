/*
 * Binds child-mode list entries into grid cells that show a name, a text line and a centre-cropped
 * vertical picture loaded from a URL. Cells are inflated from the layout id passed in at
 * construction. Each bind sets click and long-click listeners. These report the RecyclerView known
 * to the base class and the cell's adapter position at the moment of the tap.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

import java.util.List;

public class ThreeComicGridChildModeAdapter extends BaseRecyclerAdapter<ChildModeListBean.DataBean> {
    private OnThreeItemClickListener mItemClickListener;
    /**
     * Keeps the layout id that onCreateViewHolder inflates for each cell.
     */
    public ThreeComicGridChildModeAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.itemLayoutId = itemLayoutId;
    }

    public ThreeComicGridChildModeAdapter(Context context, List<ChildModeListBean.DataBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    /**
     * Holds a single listener; a new call overwrites the previous one, and null disables click
     * reporting.
     */
    public void setOnItemClickListener(OnThreeItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnThreeItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        // The adapter position is read when the tap happens instead of being captured during
        // binding, so it remains right after inserts or moves; taps do nothing without a listener
        // or a RecyclerView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && v != null && recyclerView != null) {
                    final int position = recyclerView.getChildAdapterPosition(v);
                    mItemClickListener.onThreeItemClick(recyclerView, v, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a long-click listener was called; otherwise
                // false leaves it to other handlers.
                if (longClickListener != null && v != null && recyclerView != null) {
                    final int position = recyclerView.getChildAdapterPosition(v);
                    longClickListener.onItemLongClick(recyclerView, v, position);
                    return true;
                }
                return false;
            }
        });

        // Binding reads the entry at this position from the base class's list, which must contain
        // it.
        convert(holder, list.get(position), position);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChildModeListBean.DataBean data, int position) {
        holder.setText(R.id.tv_title, data.getName());
        // The entry's text goes into tv_index_reader in this layout, not into a describe view.
        holder.setText(R.id.tv_index_reader, data.getText());
        holder.setVerticalCenterCropByUrl(R.id.iv_image, data.getPic());
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because the RecyclerView attaches cell views
        // itself while the parent still provides layout params.
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, itemView);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

}
