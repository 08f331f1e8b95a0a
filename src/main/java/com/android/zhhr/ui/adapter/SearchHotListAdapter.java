/*
 * Binds hot-recommendation comics into one of two row layouts, chosen at every bind by
 * SpUtils.getIsManMode(). Both branches show the title, description, a chapter-count line and the
 * horizontal cover, but in different view ids. Only the non-man-mode branch shows up to two tags,
 * in tv_desc1 and tv_desc2.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.SpUtils;

/**
 * 搜索热门推荐
 */
public class SearchHotListAdapter extends BaseRecyclerAdapter<ComicBean> {
  
  public SearchHotListAdapter(Context context, int itemLayoutId) {
    super(context, itemLayoutId);
  }
  
  /**
   * viewType is ignored, so every row inflates itemLayoutId; the view is inflated against parent
   * without attaching, which RecyclerView requires, then wrapped by getRecyclerHolder.
   */
  @Override public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView = inflater.inflate(itemLayoutId, parent, false);
    return BaseRecyclerHolder.getRecyclerHolder(context, convertView);
  }
  
  @Override public void convert(BaseRecyclerHolder holder, ComicBean bean, int position) {
    // The mode is read on every bind, so a mode change only appears on rows that are bound again.
    if (SpUtils.getIsManMode()) {
      holder.setVisibility(R.id.iv_oval, View.VISIBLE);
      holder.setVisibility(R.id.tv_add_time, View.VISIBLE);
      // The chapter count is concatenated into the label, e.g. a count of 12 gives "已更新至12话".
      holder.setText(R.id.tv_add_time, "已更新至" + bean.getChapterCount() + "话");
      holder.setText(R.id.tv_title, bean.getTitle());
      holder.setText(R.id.tv_describe, bean.getDescription());
      holder.setHoriTop2DownByUrl(R.id.iv_image, bean.getHorizontalCover());
    } else {
      holder.setVisibility(R.id.tv_update, View.VISIBLE);
      holder.setText(R.id.tv_update, "已更新至" + bean.getChapterCount() + "话");
      holder.setText(R.id.tv_title, bean.getTitle());
      holder.setText(R.id.tv_title_desc, bean.getDescription());
      holder.setHoriTop2DownByUrl(R.id.iv_image, bean.getHorizontalCover());
      //第一个描述词
      if (!bean.getTags().isEmpty()) {
        holder.setVisibility(R.id.tv_desc1, View.VISIBLE);
        holder.setText(R.id.tv_desc1, bean.getTags().get(0));
      } else {
        holder.setVisibility(R.id.tv_desc1, View.GONE);
      }
      //第二个描述词
      if (bean.getTags().size() > 1) {
        holder.setVisibility(R.id.tv_desc2, View.VISIBLE);
        holder.setText(R.id.tv_desc2, bean.getTags().get(1));
      } else {
        holder.setVisibility(R.id.tv_desc2, View.GONE);
      }
    }
    
  }
}
