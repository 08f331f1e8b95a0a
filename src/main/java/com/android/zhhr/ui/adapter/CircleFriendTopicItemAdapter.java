/*
 * Renders a ranked topic row, where the rank badge and name color depend on the row's position
 * rather than on the bean. The first three positions each get their own badge background and
 * color, and every later position shares a fourth badge with the default deep text color.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class CircleFriendTopicItemAdapter extends BaseRecyclerAdapter<CircleTopicBean> {

    public CircleFriendTopicItemAdapter(Context context, int itemResId) {
        super(context, itemResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CircleTopicBean item, int position) {
        TextView tvItem = (TextView) holder.getView(R.id.iv_avatar_item);
        TextView tvName = (TextView) holder.getView(R.id.tv_name_item);
        if (position == 0) {
            tvItem.setBackgroundResource(R.mipmap.icon_circle_topic1);
            tvName.setTextColor(context.getResources().getColor(R.color.color_circle_topic1));
        } else if (position == 1) {
            tvItem.setBackgroundResource(R.mipmap.icon_circle_topic2);
            tvName.setTextColor(context.getResources().getColor(R.color.color_circle_topic2));
        } else if (position == 2) {
            tvItem.setBackgroundResource(R.mipmap.icon_circle_topic3);
            tvName.setTextColor(context.getResources().getColor(R.color.color_circle_topic3));
        } else {
            tvItem.setBackgroundResource(R.mipmap.icon_circle_topic4);
            tvName.setTextColor(context.getResources().getColor(R.color.base_text_deep_color));
        }
        // The badge text is the one-based rank, so position 0 shows "1"; the name gets a leading
        // "#", turning "abc" into "#abc".
        tvItem.setText((position + 1) + "");
        tvName.setText("#" + item.getName());

    }
}
