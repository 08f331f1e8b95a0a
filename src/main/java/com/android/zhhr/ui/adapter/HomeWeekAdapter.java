/*
 * Binds weekday tabs: each row shows its title and, when selected, a highlight background whose
 * image depends on man mode.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.SpUtils;

public class HomeWeekAdapter  extends BaseRecyclerAdapter<ComicBean> {
    public HomeWeekAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemLayoutId, parent, false);
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean item, int position) {

        holder.setText(R.id.tv_week, item.getTitle());
        RelativeLayout weekBg = ((RelativeLayout) holder.getView(R.id.rl_week));
        if (item.isSelect()){
            // Man mode and the default mode use different background images for the selected tab.
            weekBg.setBackgroundResource(SpUtils.getIsManMode() ? R.mipmap.icon_home_week_bg2:R.mipmap.icon_home_week_bg_9);
        }else {
            // Resource 0 clears the background, so a recycled row does not keep the selected
            // highlight.
            weekBg.setBackgroundResource(0);
        }
    }
}
