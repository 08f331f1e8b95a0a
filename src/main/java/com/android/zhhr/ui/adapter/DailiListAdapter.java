/*
 * Binds an agent level bean into a row with its description, a level badge, the level as Chinese
 * numeral text in two places, a button label and a footer text.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentLevelListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DailiListAdapter extends BaseQuickAdapter<AgentLevelListApi.AgentLevelListBean, BaseViewHolder> {
    public DailiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentLevelListApi.AgentLevelListBean item) {
        helper.setText(R.id.tv_intro, item.getDesc());
        if (item.getLevel() == 1) {
            helper.setBackgroundResource(R.id.tv_level, R.mipmap.icon_daili1);
        } else if (item.getLevel() == 2) {
            helper.setBackgroundResource(R.id.tv_level, R.mipmap.icon_daili2);
        } else if (item.getLevel() == 3) {
            helper.setBackgroundResource(R.id.tv_level, R.mipmap.icon_daili3);
        } else {
            helper.setBackgroundResource(R.id.tv_level, R.mipmap.icon_daili3);
        }
        helper.setText(R.id.tv_level, getChineseNumber(item.getLevel()) + "级代理");
        helper.setText(R.id.tv_title, getChineseNumber(item.getLevel()) + "级代理");
        helper.setText(R.id.tv_daili, item.getBtnName());
        helper.setText(R.id.tv_tips, item.getBottomDesc());
    }


    /**
     * Maps 0 to 10 to the matching Chinese numeral by array index, so 2 gives "二" and the row
     * reads "二级代理". A value outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    private String getChineseNumber(int value) {
        String[] chineseNumArray = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        return chineseNumArray[value];
    }
}
