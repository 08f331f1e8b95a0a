/*
 * Shows search suggestions: each comic title is passed with the current key through
 * TextUtils.getSearchText and shown as HTML text, so the key must be set before the rows are
 * bound.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.TextUtils;

/**
 * 搜索联想列表，高亮关键字
 */
public class SearchDynamicAdapter extends BaseRecyclerAdapter<ComicBean> {
  private String key;
  
  public void setKey(String key) {
    // Only the field is updated; rows already on screen keep the old highlighting until the caller
    // refreshes the adapter.
    this.key = key;
  }
  
  public SearchDynamicAdapter(Context context, int itemLayoutId) {
    super(context, itemLayoutId);
  }
  
  @Override public void convert(BaseRecyclerHolder holder, ComicBean bean, int position) {
    holder.setHtmlText(R.id.tv_dynamic_search, TextUtils.getSearchText(key, bean.getTitle()));
  }
}
