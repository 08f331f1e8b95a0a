/*
 * Binds weekly ranking entries (RankListBean.ListBean) to a row, inflating the layout id passed to
 * the constructor. Every row makes iv_start_rank visible, then sets the name, the text line and
 * the picture.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

/**
 *     desc   : 周更新排行
 */
public class WeekGuangboRankAdapter extends BaseRecyclerAdapter<RankListBean.ListBean> {


    public WeekGuangboRankAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, RankListBean.ListBean item, int position) {
        // Visibility is set on every bind, so a recycled row always shows this view.
        helper.setVisibility(R.id.iv_start_rank,View.VISIBLE);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_title_desc, item.getText());
        // The picture URL is loaded through the holder's setHoriCenterCropByUrl.
        helper.setHoriCenterCropByUrl(R.id.iv_image, item.getPic());
    }

}
