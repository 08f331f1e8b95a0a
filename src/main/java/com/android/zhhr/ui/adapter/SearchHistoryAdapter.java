/*
 * Shows search-history Comic entries as plain title rows in tv_top_search, and onClear lets the
 * caller empty the history list.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<Comic> {
    public SearchHistoryAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    //清除搜索历史
    public void onClear() {
        // Only the inherited list is emptied and no notify call is made here, so the caller must
        // refresh the RecyclerView afterwards.
        list.clear();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Comic comic, int position) {
        holder.setText(R.id.tv_top_search, comic.getTitle());
    }
}
