/*
 * Binds a comic request into a row with its name, creation time and a status label. The tv_balance
 * line is hidden first and shown again only for status "2", which also gets the rejection hint, so
 * a recycled row does not keep it.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicAskingListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ComicAskingAdapter extends BaseQuickAdapter<ComicAskingListApi.Bean, BaseViewHolder> {

    public ComicAskingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicAskingListApi.Bean item) {
        helper.setText(R.id.tv_title, item.getComicName());
        helper.setText(R.id.tv_content, item.getCreateTime());

        String status = item.getStatus();
        helper.setVisible(R.id.tv_balance, false);
        // Status is compared as a string from "0" to "3"; any other value leaves tv_charge_coin
        // unchanged.
        if (status.equals("0")) {
            helper.setText(R.id.tv_charge_coin, "未处理");
        } else if (status.equals("1")) {
            helper.setText(R.id.tv_charge_coin, "已处理");
        } else if (status.equals("2")) {
            helper.setText(R.id.tv_charge_coin, "已拒绝");
            helper.setText(R.id.tv_balance, "平台不符或者名称错误,请检查");
            helper.setVisible(R.id.tv_balance, true);
        } else if (status.equals("3")) {
            helper.setText(R.id.tv_charge_coin, "处理中");
        }
    }
}
