/*
 * Binds a recommended work into one cell of a post's horizontal strip, showing its title, a tag
 * line or the author, a popularity count and its cover. Tags are joined with "·", so ["a", "b",
 * "c"] gives "a·b·c", and the author is shown when the tag list is null or empty. A null cover URL
 * shows a placeholder image, so a recycled cell doesn't keep an old cover.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class CircleFriendItemAdapter extends BaseRecyclerAdapter<ComicBean> {

    public CircleFriendItemAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean item, int position) {
        holder.setText(R.id.tv_name_item, item.getTitle());
        StringBuilder builder = new StringBuilder();
        if (item.getTags() != null && !item.getTags().isEmpty()) {
            for (int i = 0; i < item.getTags().size(); i++) {
                builder.append(item.getTags().get(i));
                if (i != item.getTags().size() - 1) {
                    builder.append("·");
                }
            }
            holder.setText(R.id.tv_auth, builder.toString());
        } else {
            holder.setText(R.id.tv_auth, item.getAuthor());
        }

        //人气值
        holder.setText(R.id.tv_type,"人气值"+item.getTotalHits());

        if (item.getVerticalCover() != null) {
            holder.setVerticalCenterCropByUrl(R.id.iv_avatar_item,item.getVerticalCover());
        } else {
            holder.setImageResource(R.id.iv_avatar_item, R.mipmap.bga_pp_ic_holder_light);
        }
    }

}
