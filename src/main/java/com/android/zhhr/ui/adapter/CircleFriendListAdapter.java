/*
 * Binds a circle friend update into a row with the nickname, a round avatar or the full logo, and
 * an update tag. Glide loads the avatar only when its URL is non-null and non-empty; otherwise the
 * logo is shown.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CircleFriendListAdapter extends BaseQuickAdapter<CircleFriendUpdateListApi.CircleFriendUpdateBean, BaseViewHolder> {

    public CircleFriendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleFriendUpdateListApi.CircleFriendUpdateBean item) {
        helper.setText(R.id.tv_circle_friend_name, item.getNickName());
        CircleImageView ivItem = helper.getView(R.id.iv_circle_friend);
        if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
            GlideImageLoader.loadRoundImage(getContext(), item.getAvatar(), ivItem);
        } else {
            ivItem.setImageResource(R.mipmap.icon_logo_full);
        }

        // The tag is visible only when hasUpdates equals 1; any other value, including 0, hides
        // it.
        helper.setVisible(R.id.ll_circle_friend_tag, item.getHasUpdates() == 1);
    }
}
