/*
 * Binds a message bean into a notification row whose content depends on the type given to the
 * constructor. Each row shows the triggering user's avatar, nickname, VIP icon and level badge,
 * then a content line or a like icon, the referenced comment text, a friendly time and a
 * read-state background. mType is compared with the TYPE_COMMENT and TYPE_AT constants of
 * HomePresenter.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CommentMsgApi;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.TimeUtil;
import com.android.zhhr.utils.VipUtils;

public class CommentMsgAdapter extends BaseRecyclerAdapter<CommentMsgApi.CommentMsgBean> {

    /**
     * Fixed for the adapter's lifetime; it selects the content and reply layout for every row.
     */
    private int mType;

    public CommentMsgAdapter(Context context, int itemLayoutId, int type) {
        super(context, itemLayoutId);
        this.mType = type;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, CommentMsgApi.CommentMsgBean data, int position) {
        //头像
        if (data.getTriggerUserAvatar() != null && !data.getTriggerUserAvatar().isEmpty()) {
            CircleImageView iv = (CircleImageView) holder.getView(R.id.iv_head);
            GlideImageLoader.loadRoundImage(context, data.getTriggerUserAvatar(), iv);
        } else {
            holder.setImageResource(R.id.iv_head, R.mipmap.icon_logo_full);
        }
        // A null nickname leaves the TextView as it was.
        if (data.getTriggerUserNickName() != null) {
            holder.setText(R.id.tv_nickname, data.getTriggerUserNickName());
        }
        ImageView ivVip = (ImageView) holder.getView(R.id.iv_vip);
        TextView tvLevel = (TextView) holder.getView(R.id.iv_level);
        // The VIP icon appears only for a level above 0, and the number is passed to VipUtils as a
        // string. The level badge is set on every row.
        if (data.getTriggerVipLevel() > 0) {
            ivVip.setVisibility(View.VISIBLE);
            VipUtils.showVip(data.getTriggerVipLevel() + "", ivVip);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        VipUtils.showLevelBg(data.getTriggerLevel() + "", tvLevel);

        //设置展示回复还是@了我
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        ImageView ivDianZan = (ImageView) holder.getView(R.id.iv_dianzan);
        if (mType == HomePresenter.TYPE_COMMENT) {
            holder.setText(R.id.tv_content, data.getContent());
            tvContent.setVisibility(View.VISIBLE);
            ivDianZan.setVisibility(View.GONE);
        } else if (mType == HomePresenter.TYPE_AT) {
            holder.setText(R.id.tv_content, "提到了你，速来查看！");
            tvContent.setVisibility(View.VISIBLE);
            ivDianZan.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.GONE);
            ivDianZan.setVisibility(View.VISIBLE);
        }

        //判断评论是否被删除
        if (data.getStatus() == 0) {
            holder.setText(R.id.tv_reply_content, data.getOriginalContent());
            if (mType == HomePresenter.TYPE_AT) {
                holder.setText(R.id.tv_reply_content, data.getContent());
            }
        } else {
            holder.setText(R.id.tv_reply_content, "该评论已删除");
        }

        //设置时间
        holder.setText(R.id.tv_time, TimeUtil.getFriendlyTimeDisplay(data.getCreateTime()));

        ConstraintLayout parent = (ConstraintLayout) holder.getView(R.id.parent);
        // Unread rows (isRead 0) get the FAFAFA background and read rows white. Both cases are set
        // so a recycled row never keeps the wrong color.
        if (data.getIsRead() == 0) {
            parent.setBackgroundColor(context.getResources().getColor(R.color.colorFAFAFA));
        } else {
            parent.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
