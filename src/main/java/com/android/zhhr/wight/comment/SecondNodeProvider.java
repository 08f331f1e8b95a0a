/*
 * Binds a reply (SecondNode) into the child_commend_layout row as view type 1. It fills the
 * replier's avatar, frame, nickname, VIP and level badges and user-type colour, then the
 * replied-to user's nickname, VIP badge and user-type colour, an "own" or "author" label, a 5-line
 * collapsible body, the time and the like state. A one-shot fade runs on the row at position 1
 * when the provider was built with isAddReply true.
 */
package com.android.zhhr.wight.comment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.TimeUtil;
import com.android.zhhr.utils.VipUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SecondNodeProvider extends BaseNodeProvider {

    /**
     * Cleared after the first animation, so the fade plays at most once per provider instance.
     */
    private boolean needShowAnim;
    private Activity mBaseActivity;

    public SecondNodeProvider(boolean isAddReply,Activity baseActivity) {
        super();
        needShowAnim = isAddReply;
        mBaseActivity = baseActivity;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the top-level (0) and footer (2) providers so the adapter routes nodes
        // correctly.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.child_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        final SecondNode entity = (SecondNode) item;

        //非空判断，避免崩溃
        if (entity != null && entity.getUserAvatar() != null && !entity.getUserAvatar().isEmpty()) {
            GlideImageLoader.loadRoundImage(context, entity.getUserAvatar(), (CircleImageView) helper.getView(R.id.second_imgAvatar));
        } else {
            CircleImageView imgAvatar = helper.getView(R.id.second_imgAvatar);
            imgAvatar.setImageResource(R.mipmap.icon_logo_full);
        }

        if (entity!=null && !(entity.getAvatarFrameUrl() == null || entity.getAvatarFrameUrl().isEmpty())) {
            GlideImageLoader.loadVertiImage(context, entity.getAvatarFrameUrl(), (ImageView) helper.getView(R.id.iv_cover_bg));
        } else {
            ((ImageView) helper.getView(R.id.iv_cover_bg)).setImageDrawable(null);
        }


        // 用户昵称
        helper.setText(R.id.second_tvCommentNickname, entity.getUserNickName());
        ImageView iv_vip = helper.getView(R.id.iv_vip);
        TextView iv_level = helper.getView(R.id.iv_level);
        // Unlike FirstNodeProvider, replies have no yearly badge; a null or "0" level hides the
        // VIP badge.
        if(entity.getUserVipLevel() == null || entity.getUserVipLevel().equals("0")){
            iv_vip.setVisibility(View.GONE);
        }else {
            iv_vip.setVisibility(View.VISIBLE);
            VipUtils.showVip(entity.getUserVipLevel(),iv_vip);
        }
        VipUtils.showLevelBg(entity.getUserLevel(),iv_level);

        if (entity.getUserType() == 1) { //官方号

            helper.setTextColor(R.id.second_tvCommentNickname, this.getContext().getResources().getColor(R.color.colorFFB97E12));
            helper.setGone(R.id.iv_vip_guanfang, false);
        } else {
            helper.setTextColor(R.id.second_tvCommentNickname, this.getContext().getResources().getColor(R.color.base_text_middle_color));
            helper.setGone(R.id.iv_vip_guanfang, true);
        }

        // 被回复人
        helper.setText(R.id.second_tvCommentNickname2, entity.getBeReplyNickName());
        ImageView iv_vip2 = helper.getView(R.id.iv_vip2);
        // iv_vip2 is shown and filled only for a nonzero level, and hidden below when
        // the replied-to nickname is empty.
        if(entity.getBeReplyUserVipLevel() != null && !entity.getBeReplyUserVipLevel().equals("0")){
            iv_vip2.setVisibility(View.VISIBLE);
            VipUtils.showVip(entity.getBeReplyUserVipLevel(),iv_vip2);
        } else {
            iv_vip2.setVisibility(View.GONE);
        }
        // User type 1 on the replied-to user gets the special colour and badge, independent of the
        // replier's type.
        if (entity.getBeReplyUserType() == 1) { //官方号

            helper.setTextColor(R.id.second_tvCommentNickname2, this.getContext().getResources().getColor(R.color.colorFFB97E12));
            helper.setGone(R.id.iv_vip_guanfang2, false);
        } else {
            helper.setTextColor(R.id.second_tvCommentNickname2, this.getContext().getResources().getColor(R.color.base_text_middle_color));
            helper.setGone(R.id.iv_vip_guanfang2, true);
        }

        // 用户标签
        UserInfoApi.Bean userInfo = MyApplication.userInfoBean;
        String userId;
        // The "-1" fallback lets the comparison below run without a logged-in user and simply not
        // match.
        if (userInfo == null || userInfo.getId() == null) { // 如果没有登录，id置为-1
            userId = "-1";
        } else {
            userId = userInfo.getId();
        }
        if (userId.equals(entity.getUserId())) {
            helper.setGone(R.id.second_ivLabelAuthor, true);
            helper.setGone(R.id.second_ivLabelMy, false);
        } else {
            // Author label requires a non-null owner id equal to the replier's id; otherwise both
            // labels are hidden.
            if (entity.getOwnerId() != null && entity.getOwnerId().equals(entity.getUserId())) {
                helper.setGone(R.id.second_ivLabelAuthor, false);
                helper.setGone(R.id.second_ivLabelMy, true);
            } else {
                helper.setGone(R.id.second_ivLabelAuthor, true);
                helper.setGone(R.id.second_ivLabelMy, true);
            }
        }

        // 评论内容
        final ExpandTextView para = helper.getView(R.id.second_tvCommentContent);
        // Replies reserve 100dp instead of 68dp for their indent; for example, 1080px at density 3
        // gives 1080 - 300 = 780px.
        int maxWidth = getContext().getResources().getDisplayMetrics().widthPixels - dp2px(getContext(), 100);
        para.initWidth(maxWidth);
        para.setMaxLines(5); // 折叠后显示的最大行数
        para.setHasAnimation(true);

        para.setOpenSuffixColor(getContext().getResources().getColor(R.color.base_text_light_color));
        para.setCloseSuffixColor(getContext().getResources().getColor(R.color.base_text_light_color));

        // 文字内容
        if (entity.getContent() != null) {
            para.setOriginalText(entity.getContent());
        } else {
            para.setOriginalText("");
        }


        // A fresh instance per bind, so each row keeps its own press timestamp.
        para.setMovementMethod(new LinkMovementClickMethod());


        // 评论时间
        helper.setText(R.id.second_tvTime,  entity.getTime() == null ? "" : TimeUtil.getFriendlyTimeDisplay(entity.getTime()));
        // 点赞
        helper.setText(R.id.second_tvCommentLike, ""+entity.getLikeCount());
        ImageView imageLike = helper.getView(R.id.second_imageLike);
        // Reset first so a recycled holder starts unliked; a null Boolean stays unliked.
        imageLike.setSelected(false);
        if(entity.getIsLike() == null){
            imageLike.setSelected(false);
        }else {
            imageLike.setSelected(entity.getIsLike());
        }

        // 被回复人昵称
        helper.setText(R.id.second_tvCommentNickname2, entity.getBeReplyNickName());
        // With no replied-to nickname the nickname, its VIP badge and the triangle are hidden;
        // otherwise iv_vip2 keeps the visibility set earlier from the level.
        if (entity.getBeReplyNickName() == null || entity.getBeReplyNickName().isEmpty()) {
            helper.setGone(R.id.second_tvCommentNickname2, true);
            helper.setGone(R.id.iv_vip2, true);
            helper.setGone(R.id.second_tvTriangle, true);
        } else {
            helper.setGone(R.id.second_tvCommentNickname2, false);
            helper.setGone(R.id.second_tvTriangle, false);
        }

        int position = helper.getLayoutPosition();
        // Position 1 is the row right after the first top-level comment at position 0, matching
        // FirstNodeProvider's fade target.
        if (position == 1 && needShowAnim){
            View view = helper.getView(R.id.second_root);
            Animator mAnimator = AnimatorInflater.loadAnimator(context, R.anim.fade_to_white);
            mAnimator.setTarget(view);
            mAnimator.start();
            needShowAnim = false;

        }
    }

    /**
     * Converts dp to pixels rounding half away from zero; for example, 100dp at density 2.75 gives
     * 275 + 0.5, truncated to 275.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (dp < 0) {
            return (int) (-(-dp * scale + 0.5f));
        }
        return (int) ((dp * scale) + 0.5f);
    }
}
