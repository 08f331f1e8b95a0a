/*
 * Binds chat-list entries for the home message screen, choosing the nickname, its colour, the
 * avatar and the badges by the sender's user type, then filling in the time, content and unread
 * count. Types 1 and 2 get fixed names and bundled head icons. Any other value is treated as an
 * ordinary user, whose avatar is loaded from a URL and whose level picks the VIP badge.
 */
package com.android.zhhr.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.HomeChatMsgListApi;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeMsgAdapter extends BaseQuickAdapter<HomeChatMsgListApi.MsgBean, BaseViewHolder> {

    public HomeMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeChatMsgListApi.MsgBean msgBean) {
        Integer userType = msgBean.getUserType();
        CircleImageView mIvHead = baseViewHolder.getView(R.id.iv_cover);
        TextView mTvNickName = baseViewHolder.getView(R.id.tv_nickname);

        ImageView mIvVip = baseViewHolder.getView(R.id.iv_vip);
        ImageView mIvGuanfang = baseViewHolder.getView(R.id.iv_guanfang);

        // Each branch sets both badge visibilities, so a recycled row never keeps the badge of a
        // different sender type.
        if (userType == 1){//官方 官方账号昵称是固定的 颜色随主题色
            baseViewHolder.setText(R.id.tv_nickname,"小青官方");
            mTvNickName.setTextColor(getContext().getColor(R.color.colorPrimary2));

            mIvHead.setImageResource(R.mipmap.icon_head_guanfang);
            mIvVip.setVisibility(View.GONE);
            mIvGuanfang.setVisibility(View.VISIBLE);
        }else if (userType == 2){//客服
            baseViewHolder.setText(R.id.tv_nickname,"小青客服");
            mTvNickName.setTextColor(getContext().getColor(R.color.hot_line_title_color));

            mIvHead.setImageResource(R.mipmap.icon_head_kefu);
            mIvVip.setVisibility(View.GONE);
            mIvGuanfang.setVisibility(View.GONE);
        }else {//用户 取用户信息
            // Only this branch loads a remote avatar; the other two set a local resource, which
            // replaces any image left from an earlier bind.
            baseViewHolder.setText(R.id.tv_nickname, msgBean.getNickName());
            mTvNickName.setTextColor(getContext().getColor(R.color.base_text_deep_color));


            GlideImageLoader.loadRoundImage(getContext(),msgBean.getUserIcon(),mIvHead);

            mIvVip.setVisibility(View.VISIBLE);
            mIvGuanfang.setVisibility(View.GONE);

            // The numeric level is passed in its string form, for example level 3 becomes "3".
            VipUtils.showVip(String.valueOf(msgBean.getLevel()), mIvVip);
        }

        baseViewHolder.setText(R.id.tv_time,msgBean.getTime());

        baseViewHolder.setText(R.id.tv_content,msgBean.getContent());

        // A count of zero hides the badge; any other count, such as 5, is shown as the text 5.
        if (msgBean.getUnreadNum() == 0){
            baseViewHolder.setVisible(R.id.tv_un_read_num,false);
        }else {
            //未读小红点
            baseViewHolder.setText(R.id.tv_un_read_num,msgBean.getUnreadNum()+"");
            baseViewHolder.setVisible(R.id.tv_un_read_num,true);
        }
    }
}
