/*
 * Holds comic page items for reading, with each row loading its image URL into the pv_comic view.
 * setDatas and clearList replace the whole list and refresh it.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.data.entity.PreloadChapters;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class OldChapterRecycleAdapter extends BaseRecyclerAdapter<ComicChaptersBean> {

    public OldChapterRecycleAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    /**
     * Replaces the list with the previous, current and next chapter lists in that order, so
     * adapter positions run across all three. For example, with 3 previous items and 5 current
     * items, the current chapter starts at position 3 and the next chapter at position 8.
     */
    public void setDatas(PreloadChapters preloadChapters) {
        list.clear();
        list.addAll(preloadChapters.getPrelist());
        list.addAll(preloadChapters.getNowlist());
        list.addAll(preloadChapters.getNextlist());
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicChaptersBean item, int position) {

        holder.setPhotoViewImageByUrl(R.id.pv_comic, item.getUrl());

    }
}
