/*
 * Extends the MainGuangboAdapter home feed with one extra view type. A HomeWeekUpdateItem is typed
 * ITEM_WEEK, inflated from its own layout and bound here with its title, content and cover. When
 * the adapter is attached, the grid's span lookup is wrapped so these rows get the full width.
 * Every other item goes through the parent's type, holder and binding, after which the comic tab
 * hides the play badge. comicOrRadio is fixed at construction, so one adapter serves one tab.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.HomeWeekUpdateItem;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;

/**
 * Home feed of the comic (comicOrRadio 0) and audio-drama (1) tabs. It draws the same sections as
 * MainGuangboAdapter (titles, horizontal, vertical, full-width items, bottom titles; its
 * OnItemClickListener is MainAdapter.OnItemClickListener) plus week-update rows, one per line.
 * Comic rows hide the play badge that audio-drama rows show on their covers.
 */
public class MainAdapter extends MainGuangboAdapter {

    /**
     * Must differ from every view type the parent returns, because onCreateViewHolder inflates the
     * week layout for any type equal to it.
     */
    public static final int ITEM_WEEK = 5;

    private final int itemWeekLayoutId;
    private final int comicOrRadio;

    public MainAdapter(Context context, int itemTitleLayoutId, int itemFullLayoutTreeId, int itemLayout,
                       int itemFullLayoutId, int itemBottomLayoutId, int itemWeekLayoutId, int comicOrRadio) {
        super(context, itemTitleLayoutId, itemFullLayoutTreeId, itemLayout, itemFullLayoutId, itemBottomLayoutId);
        this.itemWeekLayoutId = itemWeekLayoutId;
        this.comicOrRadio = comicOrRadio;
    }

    /** Puts bean at position (a "change batch" result) and redraws that row. */
    public void updateItem(ComicBean bean, int position) {
        // An out-of-range position is ignored instead of throwing, and only that one row is
        // notified.
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.set(position, bean);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the parent, so week items never reach the parent's type logic.
        if (list.get(position) instanceof HomeWeekUpdateItem) {
            return ITEM_WEEK;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_WEEK) {
            return BaseRecyclerHolder.getRecyclerHolder(context, inflater.inflate(itemWeekLayoutId, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean comicBean, int position) {
        int type = getItemViewType(position);
        // Week rows skip the parent's binding entirely and use the content field as their
        // description.
        if (type == ITEM_WEEK) {
            holder.setText(R.id.tv_title, comicBean.getTitle());
            holder.setText(R.id.tv_describe, comicBean.getContent());
            holder.setVerticalCenterCropByUrl(R.id.iv_image, comicBean.getCover());
            return;
        }
        super.convert(holder, comicBean, position);
        // Only the comic tab (0) hides the badge; any other value keeps what the parent drew. The
        // id follows the view type: ITEM_HORIZONTAL uses iv_start_homepage, ITEM_FULL uses
        // iv_start_full, and every other type uses iv_start_three.
        if (comicOrRadio == 0) {
            int badge = type == ITEM_HORIZONTAL ? R.id.iv_start_homepage
                    : type == ITEM_FULL ? R.id.iv_start_full : R.id.iv_start_three;
            View v = holder.getView(badge);
            // Row types without the chosen badge view get null from getView and are left alone.
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is wrapped only if the layout manager was set before this adapter is attached
        // and is a NoScrollGridLayoutManager; any other manager is left untouched.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof NoScrollGridLayoutManager) {
            final NoScrollGridLayoutManager grid = (NoScrollGridLayoutManager) lm;
            // Whatever lookup is in place after super runs is kept, and all non-week positions
            // delegate to it, so the parent's section widths still apply. A week row takes
            // grid.getSpanCount(), for example all 3 spans of a 3-span grid, so it sits alone on
            // its line.
            final GridLayoutManager.SpanSizeLookup sections = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_WEEK ? grid.getSpanCount() : sections.getSpanSize(position);
                }
            });
        }
    }
}
