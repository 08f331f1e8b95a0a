/*
 * Binds each report reason as a selectable chip: the category name, or empty text when it is null.
 * A background chosen by isSelect marks whether the chip is selected.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ReportReasonListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportAdapter extends BaseQuickAdapter<ReportReasonListApi.ReportReasonBean, BaseViewHolder> {

    public ReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportReasonListApi.ReportReasonBean item) {
        holder.setText(R.id.tv_text, item.getCategoryName() != null ? item.getCategoryName() : "");
        // Both branches set the background, so a recycled row always matches the current item's
        // selection.
        if (item.isSelect()) {
            holder.setBackgroundResource(R.id.tv_text, R.drawable.custom_shape_light_deep_20dp_button);
        } else {
            holder.setBackgroundResource(R.id.tv_text, R.drawable.custom_shape_white_deep_20dp_button);
        }
    }

}
