/*
 * Fills settings rows from MineTitle entries. Each row has a title, an optional icon, size text, a
 * fixed arrow and an optional description. A padding view appears under every row except the last.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

/**
 * 设置页面
 */
public class SettingAdapter extends BaseRecyclerAdapter<MineTitle> {
  private boolean isNight;
  
  public SettingAdapter(Context context, int itemLayoutId) {
    super(context, itemLayoutId);
  }
  
  public void setNight(boolean night) {
    // Every visible row is rebound after the flag changes.
    isNight = night;
    notifyDataSetChanged();
  }
  
  @Override public void convert(BaseRecyclerHolder holder, MineTitle title, int position) {
    holder.setText(R.id.tv_title, title.getTitle());
    // A resource id of 0 means the row has no icon, so the view is hidden rather than loading
    // resource 0.
    if (title.getResID() == 0) {
      holder.setVisibility(R.id.iv_mine_icon, View.GONE);
    } else {
      holder.setImageResource(R.id.iv_mine_icon, title.getResID());
      holder.setVisibility(R.id.iv_mine_icon, View.VISIBLE);
    }
    holder.setText(R.id.tv_size, title.getSize());
    holder.setImageResource(R.id.iv_select, R.mipmap.icon_right_green);
    // Padding is hidden only on the last position; e.g. with 5 items only position 4 hides it.
    // Appending items therefore needs the old last row to be rebound as well.
    if (position == list.size() - 1) {
      holder.setVisibility(R.id.v_padding, View.GONE);
    } else {
      holder.setVisibility(R.id.v_padding, View.VISIBLE);
    }
    // The else branch resets recycled holders that showed a description before.
    if (title.isShowDesc()) {
      holder.setText(R.id.tv_desc, title.getDesc());
      holder.setVisibility(R.id.tv_desc, View.VISIBLE);
    } else {
      holder.setVisibility(R.id.tv_desc, View.GONE);
    }
  }
}
