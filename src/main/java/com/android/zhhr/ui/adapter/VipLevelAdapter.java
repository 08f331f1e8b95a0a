/*
 * Shows VIP level icons where items can be marked as selected. Each item carries two drawable
 * resource ids, and convert picks one of them by isSelect.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.VipLevelListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *     desc   : vip充值级别
 */
public class VipLevelAdapter extends BaseQuickAdapter<VipLevelListBean, BaseViewHolder> {

    public VipLevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLevelListBean item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        // Both branches set the background and the iv_bottom marker, so a recycled view never
        // keeps the previous item's state.
        if(item.isSelect()){
            imageView.setBackgroundResource(item.getSelectUrl());
            helper.setVisible(R.id.iv_bottom,true);
        }else {
            imageView.setBackgroundResource(item.getUnSelectUrl());
            helper.setVisible(R.id.iv_bottom,false);
        }
    }
}
