/*
 * Supplies the load-more footer of the comment lists. One row is inflated per footer, and each
 * state getter returns a child of that row by id, so the load-more module can show whichever of
 * the four children matches the current state: loading, complete, end or failed.
 */
package com.android.zhhr.wight.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Load-more footer of the comment lists: loading, done, "no more comments" and a tap-to-retry
 * failure state (layout view_load_more).
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; the load-more module adds the row to the list itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
