/*
 * Fills the avatar-box header items into a BaseQuickAdapter row. A mode fixed at construction
 * decides two things: whether a "see more" label is shown, and whether the picture comes from a
 * local drawable or a URL. Each row also gets its name, an in-use marker, a lock badge, an
 * unlock-requirement label and a selected or plain background.
 */
package com.android.zhhr.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ListAvatarBoxesApi;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DressHeaderAdapter extends BaseQuickAdapter<ListAvatarBoxesApi.HeaderBean, BaseViewHolder> {

    /**
     * Mode 1 shows tv_see_more, and mode 2 takes the image from getResourceDrawable(). Every other
     * value loads getResourceUrl() through Glide.
     */
    private int type = 0;

    public DressHeaderAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListAvatarBoxesApi.HeaderBean item) {
        if (type == 1) {
            helper.setVisible(R.id.tv_see_more, true);
        }

        if (type == 2) {
            helper.setBackgroundResource(R.id.iv_head, item.getResourceDrawable());
        } else {
            GlideImageLoader.loadVertiImage(getContext(), item.getResourceUrl(), helper.getView(R.id.iv_head));
        }

        helper.setText(R.id.tv_content, item.getResourceName());

        helper.setVisible(R.id.tv_using, item.getUseStatus() == 1);

        ImageView iv_vip = helper.getView(R.id.iv_vip);
        iv_vip.setVisibility(item.getLockStatus() == 1 ? View.VISIBLE : View.GONE);

        StringBuilder stringBuilder = new StringBuilder();
        // The label depends on lock state and item type. Locked with a type other than "1", and
        // levelId 3, gives "3级解锁". Locked with type "1" or a null type gives "VIP3解锁". Unlocked
        // items show "已解锁".
        if (item.getLockStatus() == 1) {
            if (item.getType() != null && !item.getType().equals("1")) {
                stringBuilder.append(item.getLevelId()).append("级解锁");
            } else {
                stringBuilder.append("VIP").append(item.getLevelId()).append("解锁");

            }
        } else {
            stringBuilder.append("已解锁");
        }
        helper.setText(R.id.tv_vip, stringBuilder.toString());

        // The background is set on both branches, so a recycled row always matches the item's
        // current selection.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.cons_parent, R.drawable.bg_dress_list_select);
        } else {
            helper.setBackgroundResource(R.id.cons_parent, R.drawable.shape_white_rad_6dp);
        }
    }


}
