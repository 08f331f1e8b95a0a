/*
 * Shows a user list (nickname, VIP badge, bio, round avatar) and a mode-dependent action area for
 * each user. The mode given at construction decides the button text, the button background and
 * whether the check box is shown. The check box image always follows the item's selection flag,
 * whatever the mode.
 */
package com.android.zhhr.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FansLikeAdapter extends BaseQuickAdapter<UserInfoApi.Bean, BaseViewHolder> {
    /**
     * This value is set once in the constructor and read on every bind to pick the button text and
     * check box visibility.
     */
    private int type = 0;

    public FansLikeAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoApi.Bean item) {
        helper.setText(R.id.tv_nickname, item.getNickName());
        // A positive level is passed to VipUtils as a decimal string. A level of 0 or below hides
        // the badge.
        if (item.getViplevel() > 0) {
            VipUtils.showVip(item.getViplevel() + "", (ImageView) helper.getView(R.id.iv_vip));
        } else {
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
        }
        // Only a null bio falls back to the default greeting. An empty bio is shown as an empty
        // line.
        helper.setText(R.id.tv_content, item.getBio() == null ? "欢迎来到漫世界" : item.getBio());

        // A null or empty avatar URL falls back to the bundled logo image, so the round view is
        // never left with an earlier row's picture.
        if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
            GlideImageLoader.loadRoundImage(getContext(),
                    item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_head));
        } else {
            CircleImageView imageView = helper.getView(R.id.iv_head);
            GlideImageLoader.loadDefaultImage(getContext(), R.mipmap.icon_logo_full, imageView);
        }

        // The text stays empty for mode 2 and for any other mode value. In mode 2 the empty text
        // is still written into tv_reply_content, which that mode has already hidden.
        String text = "";
        //0 取消关注按钮 1 关注/互相关注按钮 2 选择框
        switch (type) {
            case 0:
                text = "取消关注";
                helper.getView(R.id.iv_checked).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.iv_checked).setVisibility(View.GONE);
                if (item.getFansFollow() == 1) {
                    text = "互相关注";
                } else {
                    text = "关注";
                }
                break;
            case 2:
                helper.setVisible(R.id.tv_reply_content, false);
                helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
                break;
        }
        helper.setText(R.id.tv_reply_content, text);
        // Mode 0 uses one drawable, and every other mode, including 2, uses the other.
        helper.setBackgroundResource(R.id.tv_reply_content, type == 0
                ? R.drawable.custom_shape_white_deep_20dp_button
                : R.drawable.custom_shape_light_deep_20dp_button);

        // The check box image follows the selection flag in every mode, although the box is
        // visible only in mode 2.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.iv_checked, R.mipmap.icon_tixian_select);
        } else {
            helper.setBackgroundResource(R.id.iv_checked, R.mipmap.icon_task_select_un);
        }
    }

}
