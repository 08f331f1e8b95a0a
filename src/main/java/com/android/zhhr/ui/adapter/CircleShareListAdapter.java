/*
 * Binds a CircleTitleBean into a row showing its name and a selection icon, both read from the
 * bean on each bind. A change in selection therefore shows only after the bean is updated and the
 * row is rebound.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleTitleApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CircleShareListAdapter extends BaseQuickAdapter<CircleTitleApi.CircleTitleBean, BaseViewHolder> {

    public CircleShareListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTitleApi.CircleTitleBean item) {
        helper.setText(R.id.tv_my_create, item.getName());
        //根据是否选中切换图标
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.icon_shudan_select);
        } else {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.icon_shudan_un_select);
        }
    }
}
