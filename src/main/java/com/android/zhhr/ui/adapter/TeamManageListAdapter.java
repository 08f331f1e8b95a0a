/*
 * Binds agent team members into rows showing nickname, registration time, total recharge and a
 * rounded avatar. Each row also has a popup label, hidden until the coin icon is tapped, whose
 * text is the same for the whole list and is set by the type given at construction.
 */
package com.android.zhhr.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentTeamMembersApi;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TeamManageListAdapter extends BaseQuickAdapter<AgentTeamMembersApi.AgentTeamMembersBean, BaseViewHolder> {

    /**
     * Fixed per adapter: 0 gives every row's popup one label text, and any other value gives the
     * other.
     */
    private int type;

    public TeamManageListAdapter(int layout_id, int type) {
        super(layout_id);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentTeamMembersApi.AgentTeamMembersBean item) {
        helper.setText(R.id.tv_title, item.getNickname());
        helper.setText(R.id.tv_content, item.getRegTime());
        helper.setText(R.id.tv_charge_text, item.getTotalRecharge());

        // The avatar goes through the shared image loader's rounded variant, using the adapter's
        // context.
        GlideImageLoader.loadRound2Image(getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar));

        View ivChargeCoin = helper.getView(R.id.iv_charge_coin);

        if (type == 0) {
            helper.setText(R.id.tv_pop, "封禁成员");
        } else {
            helper.setText(R.id.tv_pop, "解封成员");
        }

        // Tapping the coin icon only makes the popup label visible. Each bind hides it
        // again.
        helper.setVisible(R.id.tv_pop, false);
        ivChargeCoin.setOnClickListener(v -> {
            helper.setVisible(R.id.tv_pop, true);
        });
    }
}
