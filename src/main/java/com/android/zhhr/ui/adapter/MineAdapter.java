/*
 * Binds MineTitle entries into rows, each with a title, an optional left icon, size text, an
 * unread badge and a fixed iv_select image. The v_padding view is hidden on the last row only.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class MineAdapter extends BaseRecyclerAdapter<MineTitle> {

    private boolean isNight;

    public MineAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    /**
     * Stores the flag and rebinds every row through notifyDataSetChanged.
     */
    public void setNight(boolean night) {
        this.isNight = night;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MineTitle mineTitle, int position) {
        holder.setText(R.id.tv_title, mineTitle.getTitle());
        holder.setImageResource(R.id.iv_mine_icon, mineTitle.getResID());
        holder.setText(R.id.tv_size, mineTitle.getSize());
        holder.setVisibility(R.id.iv_mine_icon, mineTitle.isShowLeftIcon() ? View.VISIBLE : View.GONE);
        // The badge shows the count only when it is above zero; 0 or a negative count hides it.
        // The else branch keeps a recycled row from showing an old count.
        if (mineTitle.getNoReadNum() > 0) {
            holder.setVisibility(R.id.tv_read, View.VISIBLE);
            holder.setText(R.id.tv_read, "" + mineTitle.getNoReadNum());
        } else {
            holder.setVisibility(R.id.tv_read, View.GONE);
        }
        holder.setImageResource(R.id.iv_select, R.mipmap.add_more);
        // Only the final row hides v_padding: with 4 items, position 3 hides it and positions 0 to
        // 2 show it.
        if (position == list.size() - 1) {
            holder.setVisibility(R.id.v_padding, View.GONE);
        } else {
            holder.setVisibility(R.id.v_padding, View.VISIBLE);
        }
    }

}
