/*
 * Shows home-page books as grid cells with a name, a text line and a cover, and passes taps and
 * long presses to listeners. onBindViewHolder wires both handlers and then calls convert to fill
 * the views. Each handler reads the current adapter position from the inherited recyclerView at
 * tap time. It does nothing while that view or its listener is null. Every view type inflates
 * itemLayoutId.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.HomeDataBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

import java.util.List;

public class TwoComicGridAdapter extends BaseRecyclerAdapter<HomeDataBean.MobanDataBean.HomeBookBean> {

    public TwoComicGridAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        // Sets the inherited itemLayoutId again; onCreateViewHolder inflates this id.
        this.itemLayoutId = itemLayoutId;
    }

    public TwoComicGridAdapter(Context context, List<HomeDataBean.MobanDataBean.HomeBookBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && v != null && recyclerView != null) {
                    // The position is looked up when the tap happens, so it stays correct after
                    // the list shifts; it can be RecyclerView.NO_POSITION (-1) and is passed on
                    // without a check.
                    int position = recyclerView.getChildAdapterPosition(v);
                    mItemClickListener.onItemClick(recyclerView, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    longClickListener.onItemLongClick(recyclerView, v, position);
                    // Returning true consumes the long press; false leaves it to default handling
                    // when no long-click listener exists.
                    return true;
                }
                return false;
            }
        });
        convert(holder, list.get(position), position);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, HomeDataBean.MobanDataBean.HomeBookBean recommend, int position) {
        // Name, text and pic of the book fill the title, describe and image slots.
        holder.setText(R.id.tv_title, recommend.getName());
        holder.setText(R.id.tv_describe, recommend.getText());
        holder.setHoriCenterCropByUrl(R.id.iv_image, recommend.getPic());
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not used; all cells share one layout.
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only defers to the base class.
        super.onAttachedToRecyclerView(recyclerView);
    }
}
