/*
 * Formats a comment's replies as colored rich text in one TextView per row. A reply reads
 * name：text, or name 回复 target：text when a target name is present. The author's name and the
 * target's name get the same blue.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class ReplyItemAdapter extends BaseRecyclerAdapter<CircleFriendListBean.ListBean.ReplyBean> {

    public ReplyItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CircleFriendListBean.ListBean.ReplyBean item, int pos) {
        // A null user name becomes empty, so the first span still has valid bounds (0 to 1, just
        // the colon).
        String userName = "";
        if (item.getUser_name() != null)
            userName = item.getUser_name();
        // A null getText renders as the literal text null through string concatenation.
        String combinedText = userName + "：" + item.getText();

        if (item.getReply_user_name() != null && !item.getReply_user_name().equals("")) {
            combinedText = userName + " 回复 " + item.getReply_user_name() + "：" + item.getText();
        }

        // 创建一个 SpannableString
        SpannableString spannableString = new SpannableString(combinedText);

        // 定义颜色 #3D98E5
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(context.getColor(R.color.color_FF3D98E5));
        // A separate span object is needed, because attaching the same span object a second time
        // would move it instead of adding a second colored range.
        ForegroundColorSpan blueColorSpan2 = new ForegroundColorSpan(context.getColor(R.color.color_FF3D98E5));

        // 为 userName 添加颜色
        int startIndex = 0;
        int endIndex = userName.length() + 1; // 包含 '：'
        spannableString.setSpan(blueColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 如果有回复用户名，给它设置蓝色
        if (item.getReply_user_name() != null && !item.getReply_user_name().equals("")) {
            // With userName Ann, the text is Ann 回复 Bob：hi. startIndex is 3 + 3 = 6, which is the
            // space before Bob, and endIndex is 6 + 3 + 2 = 11. The second span therefore covers
            // that space, Bob and the colon.
            startIndex = userName.length() + 3; // 用户名 + " 回复 "
            endIndex = startIndex + item.getReply_user_name().length() + 2; // 回复用户名 + '：'
            spannableString.setSpan(blueColorSpan2, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置 SpannableString 到 TextView
        TextView textView = (TextView) holder.getView(R.id.tv_reply);
        textView.setText(spannableString);
    }
}
