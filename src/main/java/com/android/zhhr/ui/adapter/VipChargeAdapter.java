/*
 * Shows a VIP recharge option as a price line and a name line. Null fields become empty strings so
 * that Java string concatenation does not print "null". For example, rmb "30", name "VIP" and a
 * null fname give "¥30元" and "VIP·".
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.VipTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *     desc   : vip充值
 */
public class VipChargeAdapter extends BaseQuickAdapter<VipTypeBean.ViplistBean, BaseViewHolder> {

    public VipChargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTypeBean.ViplistBean item) {
        helper.setText(R.id.tv_nickname, "¥"+(item.getRmb()==null?"":item.getRmb())+"元");
        helper.setText(R.id.tv_content, (item.getName()==null?"":item.getName())+"·"+(item.getFname()==null?"":item.getFname()));
    }
}
