/*
 * Binds a ComicBean into a list row that always shows the delete icon. The row holds the title, a
 * popularity label built from the total hit count, a vertical cover or a placeholder, and a
 * subtitle. The subtitle prefers the tag list and falls back to the author only when tags are null
 * or empty.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CircleFriendItemDeleteAdapter extends BaseQuickAdapter<ComicBean, BaseViewHolder> {

    public CircleFriendItemDeleteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicBean item) {
        helper.setText(R.id.tv_name_item, item.getTitle());
        helper.setVisible(R.id.iv_delete, true);
        helper.setText(R.id.tv_type, "人气值" + item.getTotalHits());
        ImageView ivItem = helper.getView(R.id.iv_avatar_item);
        if (item.getVerticalCover() != null && !item.getVerticalCover().isEmpty()) {
            GlideImageLoader.loadVertiImage(getContext(), item.getVerticalCover(), ivItem);
        } else {
            ivItem.setImageResource(R.mipmap.bga_pp_ic_holder_light);
        }
        // Tags are joined with a middle dot between neighbours but none after the last, so
        // ["a","b","c"] becomes "a·b·c" and a single tag stands alone.
        StringBuilder sb = new StringBuilder();
        if (item.getTags() != null && !item.getTags().isEmpty()) {
            for (int i = 0; i < item.getTags().size(); i++) {
                sb.append(item.getTags().get(i));
                if (i != item.getTags().size() - 1) {
                    sb.append("·");
                }
            }
            helper.setText(R.id.tv_auth, sb.toString());
        } else {
            helper.setText(R.id.tv_auth, item.getAuthor());
        }

    }
}
