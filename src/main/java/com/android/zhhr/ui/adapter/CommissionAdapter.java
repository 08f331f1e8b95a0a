/*
 * Holds commission beans for a BaseQuickAdapter list whose convert sets no views, so each row
 * shows only what its layout declares.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.http.api.AgentAccruedCommissionsApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommissionAdapter extends BaseQuickAdapter<AgentAccruedCommissionsApi.CommissionBean, BaseViewHolder> {
    public CommissionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentAccruedCommissionsApi.CommissionBean item) {


    }
}
