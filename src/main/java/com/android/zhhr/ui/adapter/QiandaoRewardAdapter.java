/*
 * Renders the yearly sign-in milestone rewards. Each bind first applies the unreached look: a 签到 N
 * 天 label and the muted connector colors. It then overrides that look when the reward can be
 * claimed or has been claimed. The claimed state also swaps the picture for the claimed image;
 * otherwise the normal image is loaded.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.TaskYearSignInListApi;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QiandaoRewardAdapter extends BaseQuickAdapter<TaskYearSignInListApi.YearSignInListBean, BaseViewHolder> {

    public QiandaoRewardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskYearSignInListApi.YearSignInListBean item) {
        // Defaults are reset on every bind because holders are recycled and the claim branches
        // only change what they need.
        holder.setBackgroundResource(R.id.tv_qiandao_reward, R.drawable.shape_rewarded_bg);
        holder.setText(R.id.tv_qiandao_reward, "签到\n" + item.getRequiredDays() + "天");

        holder.setBackgroundColor(R.id.view_qiandao_reward_top, getContext().getResources().getColor(R.color.color_qiandao_un));
        holder.setBackgroundColor(R.id.view_qiandao_reward_left, getContext().getResources().getColor(R.color.color_qiandao_un));
        holder.setBackgroundColor(R.id.view_qiandao_reward_right, getContext().getResources().getColor(R.color.color_qiandao_un));
        // If an item reports both canClaim and claimed, the claimed branch runs later and wins.
        if (item.isCanClaim()) {
            holder.setBackgroundResource(R.id.tv_qiandao_reward, R.drawable.shape_reward_receive_bg);
            holder.setText(R.id.tv_qiandao_reward, "领取奖励");
            holder.setBackgroundColor(R.id.view_qiandao_reward_top, getContext().getResources().getColor(R.color.btn_deep_color));
            holder.setBackgroundColor(R.id.view_qiandao_reward_left, getContext().getResources().getColor(R.color.btn_deep_color));
            holder.setBackgroundColor(R.id.view_qiandao_reward_right, getContext().getResources().getColor(R.color.btn_deep_color));
        }
        if (item.isClaimed()) {
            holder.setBackgroundResource(R.id.tv_qiandao_reward, R.drawable.shape_reward_finish_bg);
            holder.setText(R.id.tv_qiandao_reward, "已领取");
            holder.setBackgroundColor(R.id.view_qiandao_reward_top, getContext().getResources().getColor(R.color.btn_deep_color));
            holder.setBackgroundColor(R.id.view_qiandao_reward_left, getContext().getResources().getColor(R.color.btn_deep_color));
            holder.setBackgroundColor(R.id.view_qiandao_reward_right, getContext().getResources().getColor(R.color.btn_deep_color));
            // The image is picked by the claimed flag alone, so a claimable but unclaimed reward
            // still shows the normal image.
            GlideImageLoader.loadVertiImage(getContext(), item.getClaimedImageUrl(), (ImageView) holder.getView(R.id.iv_qiandao_reward));
        } else {
            GlideImageLoader.loadVertiImage(getContext(), item.getImageUrl(), (ImageView) holder.getView(R.id.iv_qiandao_reward));
        }
    }

}
