/*
 * Binds MusicAlarmSetting rows for a BaseQuickAdapter list. Each row shows the item title and an
 * icon background chosen from the item's alarm model.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.player.lib.bean.MusicAlarmSetting;

public class SelectMusicMoreSetListAdapter extends BaseQuickAdapter<MusicAlarmSetting, BaseViewHolder> {

    public SelectMusicMoreSetListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicAlarmSetting item) {
        helper.setText(R.id.tv_my_create, item.getTitle());
        // Models 1 to 4 map to the share, report, feedback and history icons in that order.
        if (item.getAlarmModel() == 1) {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.ic_music_share);
        } else if (item.getAlarmModel() == 2) {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.ic_music_report);
        } else if (item.getAlarmModel() == 3) {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.ic_music_feedback);
        } else if (item.getAlarmModel() == 4) {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.ic_music_history);
        } else {
            // Resource 0 removes the background, so a recycled row with any other model does not
            // keep the previous icon.
            helper.setBackgroundResource(R.id.iv_my_chuangjian, 0);
        }
    }
}
