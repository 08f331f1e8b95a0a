/*
 * Shows comics as grid cells with a title, a description and a vertical cover, and passes taps and
 * long presses on a cell to listeners. onCreateViewHolder inflates the same itemLayoutId for every
 * view type. onBindViewHolder attaches both click handlers and then calls convert to fill the
 * cell. The handlers read the position from the inherited recyclerView when the tap happens, not
 * at bind time, so a cell that has moved still reports its current index. Each handler does
 * nothing while recyclerView or its listener is null.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

import java.util.List;

public class ThreeComicGridMoreAdapter extends BaseRecyclerAdapter<ComicBean> {

    public ThreeComicGridMoreAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        // Sets the inherited itemLayoutId again; onCreateViewHolder inflates this id.
        this.itemLayoutId = itemLayoutId;
    }

    public ThreeComicGridMoreAdapter(Context context, List<ComicBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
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
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view
                    // has no current adapter position, and this value is passed on as it is.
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
                    // Returning true consumes the long press, so no ordinary click follows it.
                    // With no listener, false leaves the event to the default handling.
                    return true;
                }
                return false;
            }
        });
        convert(holder, list.get(position), position);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean recommend, int position) {
        // A null title or description becomes an empty string before it reaches setText.
        holder.setText(R.id.tv_title, recommend.getTitle() != null ? recommend.getTitle() : "");
        holder.setText(R.id.tv_describe, recommend.getDescription() != null ? recommend.getDescription() : "");
        // With no cover URL the image is cleared, so a recycled cell does not keep the previous
        // comic's picture.
        if (recommend.getVerticalCover() != null) {
            holder.setVerticalCenterCropByUrl(R.id.iv_image, recommend.getVerticalCover());
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_image)).setImageDrawable(null);
        }
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only defers to the base class; no span lookup is installed here.
        super.onAttachedToRecyclerView(recyclerView);
    }
}
