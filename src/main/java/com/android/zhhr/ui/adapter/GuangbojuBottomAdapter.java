/*
 * Shows one episode cell per chapter bean, labelled by its place in the list, and highlights the
 * selected episode. Each cell shows a last-seen marker and uses the primary text color only when
 * its bean is selected.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class GuangbojuBottomAdapter extends BaseRecyclerAdapter<ComicChaptersApi.ComicChaptersBean> {

  public GuangbojuBottomAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(itemLayoutId, parent, false);
    return BaseRecyclerHolder.getRecyclerHolder(context, view);
  }

  @Override
  public void convert(BaseRecyclerHolder holder, ComicChaptersApi.ComicChaptersBean bean, int position) {
    // The label comes from the 1-based position, not from bean data. Position 0 shows "第1集" and
    // position 4 shows "第5集".
    holder.setText(R.id.tv_title, "第" + (position + 1) + "集");
    holder.setVisibility(R.id.tv_last_see, bean.isSelect() ? View.VISIBLE : View.GONE);
    TextView textView = (TextView) holder.getView(R.id.tv_title);
    // Both branches set a color, so a recycled cell never keeps the highlight from a previously
    // selected episode.
    if (bean.isSelect()) {
      textView.setTextColor(context.getResources().getColor(R.color.colorPrimary2));
    } else {
      textView.setTextColor(context.getResources().getColor(R.color.base_text_middle_color));
    }
  }
}
