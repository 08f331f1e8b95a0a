/*
 * Lists withdrawal records with title, time, amount shown as a deduction, remaining balance and a
 * status badge. Status 0 shows "正在审核" (under review) and 1 shows "提现成功" (succeeded). Any other
 * value shows "提现失败" (failed) together with the record's reason.
 */
package com.android.zhhr.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentwithdrawalListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *     desc   : 提现记录
 */
public class WithdrawalHistoryAdapter extends BaseQuickAdapter<AgentwithdrawalListApi.AgentwithdrawalListBean, BaseViewHolder> {

    public WithdrawalHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentwithdrawalListApi.AgentwithdrawalListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getTime());
        // The amount is prefixed with "-", so 50 shows "-50".
        helper.setText(R.id.tv_charge_coin, "-"+item.getAmount());
        helper.setText(R.id.tv_balance, "余额："+item.getBalance());
        TextView mTvTixianSuccess = helper.getView(R.id.tv_tixian_success);
        TextView mTvTixianFaild = helper.getView(R.id.tv_tixian_faild);
        // Each branch sets the badge text, its background and the reason view's visibility, so a
        // recycled row carries nothing over from the previous record.
        if (item.getStatus() == 0){
            mTvTixianSuccess.setText("正在审核");
            mTvTixianSuccess.setBackgroundResource(R.mipmap.icon_tuiguang_type3);
            mTvTixianFaild.setVisibility(View.GONE);
        }  else  if (item.getStatus() == 1){
            mTvTixianSuccess.setText("提现成功");
            mTvTixianSuccess.setBackgroundResource(R.mipmap.icon_tuiguang_type1);
            mTvTixianFaild.setVisibility(View.GONE);
        } else {
            mTvTixianSuccess.setText("提现失败");
            mTvTixianSuccess.setBackgroundResource(R.mipmap.icon_tuiguang_type2);
            mTvTixianFaild.setVisibility(View.VISIBLE);
            mTvTixianFaild.setText(item.getReason());
        }
    }

}
