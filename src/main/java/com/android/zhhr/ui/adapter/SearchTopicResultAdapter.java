/*
 * Binds topic search results: the topic name is highlighted with the current key, and the count
 * line depends on the topic type.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.R;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.TextUtils;

public class SearchTopicResultAdapter
        extends BaseRecyclerAdapter<CircleTopicBean> {
  /**
   * Set through setKey before binding; changing it does not refresh rows already shown.
   */
  private String key;
  
  public void setKey(String key) {
    this.key = key;
  }
  
  public SearchTopicResultAdapter(Context context, int itemLayoutId) {
    super(context, itemLayoutId);
  }
  
  @Override
  public void convert(BaseRecyclerHolder holder, CircleTopicBean bean, int position) {
    holder.setHtmlText(R.id.tv_title, TextUtils.getSearchText(key, bean.getName()));
    // Type 1 shows the fixed label "创建话题"; any other type shows the post count, e.g. 30 gives
    // "30人参与".
    if (bean.getTopicType() == 1) {
      
      holder.setText(R.id.tv_count, "创建话题");
    } else {
      holder.setText(R.id.tv_count, bean.getPostCount() + "人参与");
    }
  }
  
}
