/*
 * Binds a collected comic into a bookshelf row whose look depends on the edit state inherited from
 * BookShelfAdapter. Outside editing the select mark is hidden; while editing it is shown checked
 * or unchecked from the per-position map. The row also shows the time since the last chapter, the
 * title, the cover, reading progress and an update badge.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;
import com.android.zhhr.utils.TimeUtil;

public class CollectAdapter extends BookShelfAdapter<ComicBean> {
    public CollectAdapter(Context context, int itemResId) {
        super(context, itemResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean item, int position) {
        if (item != null) {
            if (!isEditing) {
                holder.setVisibility(R.id.iv_image_select, View.GONE);
            } else {
                // A row counts as checked only when mMap maps its position to 1; an empty map
                // skips the lookup and shows every row unchecked.
                if (mMap.size() != 0 && mMap.get(position) == 1) {
                    holder.setImageResource(R.id.iv_image_select, R.mipmap.item_selected);
                } else {
                    holder.setImageResource(R.id.iv_image_select, R.mipmap.item_select);
                }
                holder.setVisibility(R.id.iv_image_select, View.VISIBLE);
            }
            String time = TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(item.getLastChapterTime()));
            holder.setText(R.id.tv_describe, time);
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getVerticalCover());
            // A chapter count of 0 is treated as unknown, so progress shows only the current
            // chapter instead of "index/total"; index 5 of 20 shows "5话/20话".
            if (item.getChapterCount() != 0) {
                holder.setText(R.id.tv_index_reader, item.getzIndex() + "话/" + item.getChapterCount() + "话");
            } else {
                holder.setText(R.id.tv_index_reader, "正在看第" + item.getzIndex() + "话");
            }
            if (item.isHasUpdate()) {
                holder.setVisibility(R.id.tv_update_status, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_update_status, View.GONE);
            }
        }
    }
}
