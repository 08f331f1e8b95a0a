/*
 * Binds team member commission records into rows showing the description, the time and the amount
 * with a leading plus sign, plus a status line chosen from the record's status.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentTeamMemberChargeListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TeamManagerAdapter extends BaseQuickAdapter<AgentTeamMemberChargeListApi.TeamMemberChargeBean, BaseViewHolder> {

    public TeamManagerAdapter(int layout_id) {
        super(layout_id);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentTeamMemberChargeListApi.TeamMemberChargeBean item) {
        helper.setText(R.id.tv_title, item.getDesc());
        helper.setText(R.id.tv_content, item.getTime());
        helper.setText(R.id.tv_charge_coin, "+" + item.getAmount());

        // Statuses 0 and 1 each have their own text; any other value, including negative ones,
        // falls through to the third text.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_balance, "佣金待审核");
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_balance, "佣金已到账");
        } else {
            helper.setText(R.id.tv_balance, "佣金结算失败");
        }
    }
}
