/*
 * Shelf-style adapter for downloaded comics that mixes full comic rows with a loading footer row
 * in one list. getItemViewType picks the row kind from the runtime class of each entry,
 * onCreateViewHolder inflates the matching layout, and convert fills it. Clicks on a full row's
 * delete button or cover are forwarded, with the bound position, to the listener set through
 * setOnItemDeleteClickListener.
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

public class DownloadCacheListAdapter extends BookShelfAdapter<ComicBean> {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and convert;
     * onCreateViewHolder sends any code other than ITEM_LOADING and ITEM_TITLE to the full-row
     * layout.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_FULL = 1;
    public static final int ITEM_LOADING = 2;

    /**
     * Null until setOnItemDeleteClickListener is called; the click handlers check it on each
     * click, so a listener set after binding still receives events.
     */
    private OnItemDeleteClickListener listener;

    private int itemTitleLayoutId;
    private int itemLoadingLayoutId;

    /**
     * Reachable only through the four-argument constructor, which also supplies the title and
     * loading layouts.
     */
    private DownloadCacheListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM_LOADING:
                view = inflater.inflate(itemLoadingLayoutId, parent, false);
                break;
            case ITEM_TITLE:
                view = inflater.inflate(itemTitleLayoutId, parent, false);
                break;
            default:
                view = inflater.inflate(itemLayoutId, parent, false);
                break;
        }
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    public DownloadCacheListAdapter(Context context, int itemFullLayoutId, int itemTitleLayoutId,
                                    int itemLoadingLayoutId) {
        // The full-row layout goes to the base class as itemLayoutId, which onCreateViewHolder
        // uses as its default; the other two layouts are kept here.
        this(context, itemFullLayoutId);
        this.itemTitleLayoutId = itemTitleLayoutId;
        this.itemLoadingLayoutId = itemLoadingLayoutId;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ComicBean item, final int position) {
        // A null entry leaves the holder untouched, so it keeps whatever the recycled view last
        // showed.
        if (item == null)
            return;
        final int type = getItemViewType(position);
        switch (type) {
            case ITEM_FULL:
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setVerticalCenterCropByUrl(R.id.iv_cover, item.getVerticalCover());
                holder.setText(R.id.tv_history_page, "已下载" + item.getChapterCount() + "话");
                // The position is captured when the row is bound, and the handler reports that
                // value rather than the holder's current position.
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnItemDeleteClick(recyclerView, v, position);
                        }
                    }
                });
                holder.getView(R.id.iv_cover).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnItemDetailClick(recyclerView, v, position);
                        }
                    }
                });
                break;
            case ITEM_LOADING:
                // The cast holds because getItemViewType returns ITEM_LOADING only for
                // LoadingHistoryItem entries.
                LoadingHistoryItem loadingHistoryItem = (LoadingHistoryItem) item;
                // While loading, the spinner animates and the padding view is shown; once
                // finished, a static finish image replaces it and the padding is removed.
                if (loadingHistoryItem.isLoading()) {
                    holder.startAnimation(R.id.iv_loading);
                    holder.setText(R.id.tv_loading, "正在加载");
                    holder.setVisibility(R.id.v_padding, View.VISIBLE);
                } else {
                    holder.setImageResource(R.id.iv_loading, R.mipmap.loading_finish);
                    holder.setText(R.id.tv_loading, "已全部加载完毕");
                    holder.setVisibility(R.id.v_padding, View.GONE);
                }
                break;
            case ITEM_TITLE:
                break;
        }
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the inherited list directly, so the position must lie within its bounds.
        ComicBean item = list.get(position);
        if (item instanceof LoadingHistoryItem) {
            return ITEM_LOADING;
        } else
            return ITEM_FULL;
    }

    public interface OnItemDeleteClickListener {
        void OnItemDeleteClick(RecyclerView parent, View view, int position);

        void OnItemReadClick(RecyclerView parent, View view, int position);

        void OnItemDetailClick(RecyclerView parent, View view, int position);
    }
}
