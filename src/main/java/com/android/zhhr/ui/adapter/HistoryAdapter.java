/*
 * Binds the reading-history list on top of BookShelfAdapter's edit-mode state. getItemViewType
 * treats any LoadingHistoryItem as the loading footer, onCreateViewHolder inflates the matching
 * layout, and convert fills either the footer or a history row. A row reads isEditing and mMap
 * from the base class to choose between a select mark and a delete button. The delete button
 * reports its row to the listener set through setOnItemDeleteClickListener.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoadingHistoryItem;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;

/**
 * Reading history: one row per comic or audio drama (cover, title, where reading stopped, a
 * delete button, and in edit mode a select mark); a LoadingHistoryItem becomes the loading footer.
 */
public class HistoryAdapter extends BookShelfAdapter<ComicBean> {

    /**
     * View-type values returned by getItemViewType and matched again in onCreateViewHolder and
     * convert.
     */
    public static final int ITEM_FULL = 1;
    public static final int ITEM_LOADING = 2;

    private final int itemLoadingLayoutId;
    /**
     * Stays null until set; a delete click with no listener does nothing.
     */
    private OnItemDeleteClickListener deleteListener;

    /** itemTitleLayoutId is accepted for symmetry with the other bookshelf lists; no row uses it. */
    public HistoryAdapter(Context context, int itemLayoutId, int itemTitleLayoutId, int itemLoadingLayoutId) {
        super(context, itemLayoutId);
        this.itemLoadingLayoutId = itemLoadingLayoutId;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // LoadingHistoryItem is a ComicBean subtype, so the footer lives in the same list and is
        // recognised only by its class, not by where it sits.
        return list.get(position) instanceof LoadingHistoryItem ? ITEM_LOADING : ITEM_FULL;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == ITEM_LOADING ? itemLoadingLayoutId : itemLayoutId;
        return BaseRecyclerHolder.getRecyclerHolder(context, inflater.inflate(layout, parent, false));
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean item, final int position) {
        // A null item draws nothing, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        if (getItemViewType(position) == ITEM_LOADING) {
            // A loading footer spins iv_loading and shows the padding view. A finished one swaps
            // in loading_finish, which also stops the spin because setImageResource clears the
            // animation, and it hides the padding.
            if (((LoadingHistoryItem) item).isLoading()) {
                holder.startAnimation(R.id.iv_loading);
                holder.setText(R.id.tv_loading, "正在加载");
                holder.setVisibility(R.id.v_padding, View.VISIBLE);
            } else {
                holder.setImageResource(R.id.iv_loading, R.mipmap.loading_finish);
                holder.setText(R.id.tv_loading, "已全部加载完毕");
                holder.setVisibility(R.id.v_padding, View.GONE);
            }
            return;
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setVerticalCenterCropByUrl(R.id.iv_cover, item.getVerticalCover());
        // A non-empty chapter title wins; otherwise the chapter index is used, so a null or empty
        // zTitle with zIndex 12 shows 看到第12话.
        String read = item.getzTitle() != null && !item.getzTitle().isEmpty()
                ? "看到：" + item.getzTitle() : "看到第" + item.getzIndex() + "话";
        holder.setText(R.id.tv_history_page, read);
        if (isEditing) {
            // Only a value of exactly 1 counts as selected; a missing key or 0 shows the empty
            // mark.
            Integer selected = mMap.get(position);
            holder.setImageResource(R.id.iv_image_select,
                    selected != null && selected == 1 ? R.mipmap.item_selected : R.mipmap.item_select);
            holder.setVisibility(R.id.iv_image_select, View.VISIBLE);
            holder.setVisibility(R.id.tv_delete, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_image_select, View.GONE);
            holder.setVisibility(R.id.tv_delete, View.VISIBLE);
        }
        // The handler is attached on every bind, even in edit mode while the button is hidden. It
        // reports the position this row was bound with, together with the adapter's current
        // recyclerView.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.OnItemDeleteClick(recyclerView, v, position);
                }
            }
        });
    }

    public interface OnItemDeleteClickListener {
        void OnItemDeleteClick(RecyclerView parent, View view, int position);
    }
}
