/*
 * Binds a ComicBean into the fixed item_circle_select_bool row, filling title, author, a
 * popularity label from getPopularity, and the vertical cover or a placeholder.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CircleSelectBookAdapter extends BaseQuickAdapter<ComicBean, BaseViewHolder> {

    public CircleSelectBookAdapter() {
        super(R.layout.item_circle_select_bool);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicBean item) {
        helper.setText(R.id.tv_name_item, item.getTitle());
        helper.setText(R.id.tv_auth, item.getAuthor());
        // The label is the prefix followed by the raw popularity number, so a popularity of 120 is
        // appended as "120".
        helper.setText(R.id.tv_type, "人气值" + item.getPopularity());
        ImageView ivItem = helper.getView(R.id.iv_avatar_item);
        // The cover is loaded only for a non-empty URL. Otherwise the placeholder is shown.
        if (item.getVerticalCover() != null && !item.getVerticalCover().isEmpty()) {
            GlideImageLoader.loadVertiImage(getContext(), item.getVerticalCover(), ivItem);
        } else {
            ivItem.setImageResource(R.mipmap.bga_pp_ic_holder_light);
        }
    }
}
