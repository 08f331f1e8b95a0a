/*
 * Binds a top-level comment (FirstNode) into the main_commend_layout row of a node-tree adapter as
 * view type 0. convert fills in the avatar and its frame, the nickname colour by user type, the
 * VIP and level badges, and an "own" or "author" label found by comparing ids with the logged-in
 * user in MyApplication.userInfoBean. It also sets up a collapsible ExpandTextView body, the time
 * and the like state, and a horizontal list of ComicBean items whose clicks open comic details
 * through the activity passed in. A one-shot fade animation can run on the row at position 0.
 */
package com.android.zhhr.wight.comment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.ui.adapter.CircleFriendItemAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.TimeUtil;
import com.android.zhhr.utils.VipUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FirstNodeProvider extends BaseNodeProvider {

    /**
     * Set from isAddReply; cleared after the first animation, so the fade plays at most once per
     * provider instance.
     */
    private boolean needShowAnim;
    /**
     * Activity used as the launch context when a comic in the horizontal list is tapped.
     */
    private Activity mBaseActivity;

    public FirstNodeProvider(boolean isAddReply,Activity baseActivity) {
        super();
        needShowAnim = isAddReply;
        mBaseActivity = baseActivity;
    }

    @Override
    public int getItemViewType() {
        // Must differ from SecondNodeProvider (1) and FooterNodeProvider (2) so the adapter picks
        // the right provider per node.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        FirstNode entity = (FirstNode) item;
        // A node without an id still gets a row but it is hidden entirely; nothing below is bound
        // for it.
        if (entity.getId() == null) {
            helper.setGone(R.id.first_root, true);
            return;
        }
        // Rows are recycled, so a row hidden for an id-less node must be made visible again here.
        helper.setGone(R.id.first_root, false);

        int position = helper.getLayoutPosition();
        // The divider is reset to visible before the position check, so a recycled first-row
        // holder does not keep it hidden.
        helper.setGone(R.id.top_line, false);
        // Only the first row in the list hides its top divider and is the target of the one-time
        // fade.
        if (position == 0){
            helper.setGone(R.id.top_line, true);
            if (needShowAnim){
                View view = helper.getView(R.id.first_root);
                Animator mAnimator = AnimatorInflater.loadAnimator(context, R.anim.fade_to_white);
                mAnimator.setTarget(view);
                mAnimator.start();
                needShowAnim = false;
            }

        }
        // 头像
        if (entity.getUserAvatar() == null || entity.getUserAvatar().isEmpty()) {
            // Falls back to the app logo when the avatar URL is null or empty.
            CircleImageView imgAvatar = helper.getView(R.id.first_imgAvatar);
            imgAvatar.setImageResource(R.mipmap.icon_logo_full);
        } else {
            GlideImageLoader.loadRoundImage(context, entity.getUserAvatar(), (CircleImageView) helper.getView(R.id.first_imgAvatar));
        }
        // The avatar frame is loaded only when a URL is present; the frame view is cleared
        // otherwise.
        if (!(entity.getAvatarFrameUrl() == null || entity.getAvatarFrameUrl().isEmpty())) {
            GlideImageLoader.loadVertiImage(context, entity.getAvatarFrameUrl(), (ImageView) helper.getView(R.id.iv_cover_bg));
        } else {
            ((ImageView) helper.getView(R.id.iv_cover_bg)).setImageDrawable(null);
        }

        // User type 1 gets a distinct nickname colour and the extra badge; every other value uses
        // the normal text colour.
        if (entity.getUserType() == 1) { //官方号

            helper.setTextColor(R.id.first_tvCommentNickname, this.getContext().getResources().getColor(R.color.colorFFB97E12));
            helper.setGone(R.id.iv_vip_guanfang, false);
        } else {
            helper.setTextColor(R.id.first_tvCommentNickname, this.getContext().getResources().getColor(R.color.base_text_middle_color));
            helper.setGone(R.id.iv_vip_guanfang, true);
        }

        // 用户昵称
        helper.setText(R.id.first_tvCommentNickname, entity.getUserNickName());


        ImageView iv_vip = helper.getView(R.id.iv_vip);
        ImageView iv_year = helper.getView(R.id.iv_vip_year);
        TextView iv_level = helper.getView(R.id.iv_level);
        // A null or "0" VIP level hides both the VIP and the yearly badge; otherwise VipUtils
        // picks the VIP image from the level string.
        if(entity.getUserVipLevel() == null || entity.getUserVipLevel().equals("0")){
            iv_vip.setVisibility(View.GONE);
            iv_year.setVisibility(View.GONE);
        }else {
            iv_vip.setVisibility(View.VISIBLE);
            VipUtils.showVip(entity.getUserVipLevel(),iv_vip);

            // The yearly badge is shown only when getIsYearVip() is exactly 1.
            if(entity.getIsYearVip() == 1){
                iv_year.setVisibility(View.VISIBLE);
            }else {
                iv_year.setVisibility(View.GONE);
            }
        }

        // The level badge is always bound, whatever the VIP state.
        VipUtils.showLevelBg(entity.getUserLevel(),iv_level);


        // 用户标签
        UserInfoApi.Bean userInfo = MyApplication.userInfoBean;
        String userId;
        // The "-1" fallback lets the equals check below run without a null user and simply not
        // match.
        if (userInfo == null || userInfo.getId() == null) { // 如果没有登录，id置为-1
            userId = "-1";
        } else {
            userId = userInfo.getId();
        }
        // Own comment shows the "my" label; otherwise the author label is shown when the
        // commenter's id equals getOwnerId(); otherwise both labels are hidden.
        if (userId.equals(entity.getUserId())) {
            helper.setGone(R.id.first_ivLabelAuthor, true);
            helper.setGone(R.id.first_ivLabelMy, false);
        } else {
            if (entity.getOwnerId().equals(entity.getUserId())) {
                helper.setGone(R.id.first_ivLabelAuthor, false);
                helper.setGone(R.id.first_ivLabelMy, true);
            } else {
                helper.setGone(R.id.first_ivLabelAuthor, true);
                helper.setGone(R.id.first_ivLabelMy, true);
            }
        }

        // 评论内容
        final ExpandTextView para = helper.getView(R.id.first_tvCommentContent);
        // Text width is the screen width minus 68dp of side room; for example, 1080px at density 3
        // gives 1080 - 204 = 876px.
        int maxWidth = getContext().getResources().getDisplayMetrics().widthPixels - dp2px(getContext(), 68);
        para.initWidth(maxWidth);
        // Top-level comments collapse after 10 lines, while replies in SecondNodeProvider collapse
        // after 5.
        para.setMaxLines(10); // 折叠后显示的最大行数
        para.setHasAnimation(true);

        para.setOpenSuffixColor(getContext().getResources().getColor(R.color.base_text_light_color));
        para.setCloseSuffixColor(getContext().getResources().getColor(R.color.base_text_light_color));

        // 文字内容
        if (entity.getContent() != null) {
            // A null body is bound as "" so a recycled view does not keep the previous comment's
            // text.
            para.setOriginalText(entity.getContent());
        } else {
            para.setOriginalText("");
        }

        // A fresh instance per bind, so each row keeps its own press timestamp for the tap-delay
        // check.
        para.setMovementMethod(new LinkMovementClickMethod());

        // 评论时间
        helper.setText(R.id.first_tvTime, entity.getTime() != null ? TimeUtil.getFriendlyTimeDisplay(entity.getTime()) : "");

        // 点赞
        helper.setText(R.id.first_tvCommentLike, String.valueOf(entity.getLikeCount()));
        ImageView imageLike = helper.getView(R.id.first_imageLike);
        // Like state is a nullable Boolean; null is treated as not liked.
        if (entity.getIsLike() == null) {
            imageLike.setSelected(false);
        } else {
            imageLike.setSelected(entity.getIsLike());
        }

        RecyclerView mFriendItemRecy = helper.getView(R.id.rv_comment);
        // A new adapter and layout manager are created on every bind, replacing whatever the
        // recycled RecyclerView held.
        final CircleFriendItemAdapter mineAdapter = new CircleFriendItemAdapter(context, R.layout.item_circle_friend_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mFriendItemRecy.setLayoutManager(layoutManager);
        mFriendItemRecy.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                // The clicked position indexes the adapter's current data, which updateWithClear
                // below fills from entity.getLists().
                ComicBean bean  = (ComicBean) mineAdapter.getDatas().get(position);
                IntentUtil.ToComicDetail(mBaseActivity,bean.getId());
            }

        });
        // With no comics the list and its title are hidden; cons_shudan is hidden in both
        // branches.
        if (entity.getLists() == null || entity.getLists().isEmpty()){

            helper.setGone(R.id.rv_comment,true);
            helper.setGone(R.id.tv_comment,true);
            helper.setGone(R.id.cons_shudan,true);
        }else{
            helper.setGone(R.id.rv_comment,false);
            helper.setGone(R.id.tv_comment,false);
            helper.setGone(R.id.cons_shudan,true);
            mineAdapter.updateWithClear(entity.getLists());
        }

    }

    /**
     * Converts dp to pixels rounding half away from zero; for example, 68dp at density 2.75 gives
     * 187.0 + 0.5, which truncates to 187.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (dp < 0) {
            return (int) (-(-dp * scale + 0.5f));
        }
        return (int) ((dp * scale) + 0.5f);
    }
}
