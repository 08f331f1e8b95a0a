/*
 * Binds experience-point records to rows with a title, a time and a signed amount.
 */
package com.android.zhhr.ui.adapter;

import android.annotation.SuppressLint;

import com.android.zhhr.R;
import com.android.zhhr.http.api.TaskExpRecordsListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class JingyanAdapter  extends BaseQuickAdapter<TaskExpRecordsListApi.ExpBean, BaseViewHolder> {

    public JingyanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskExpRecordsListApi.ExpBean expBean) {
        baseViewHolder.setText(R.id.tv_title, expBean.getTitle());
        baseViewHolder.setText(R.id.tv_content, expBean.getTime());
        // Type 0 is shown with a plus sign and every other type with a minus; type 0 with 20 gives
        // +20, and type 1 with 5 gives -5.
        baseViewHolder.setText(R.id.tv_charge_coin, (expBean.getType() == 0 ? "+" : "-") + expBean.getExp());
    }
}
