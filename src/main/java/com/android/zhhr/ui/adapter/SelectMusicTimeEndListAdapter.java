/*
 * Binds timer options held as MusicAlarmSetting items: each row shows the title, and a selected
 * marker when isSelect() is true.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.player.lib.bean.MusicAlarmSetting;

public class SelectMusicTimeEndListAdapter extends BaseQuickAdapter<MusicAlarmSetting, BaseViewHolder> {

    public SelectMusicTimeEndListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicAlarmSetting item) {
        helper.setText(R.id.tv_my_create, item.getTitle());
        // The selected flag comes from the item, so changing the choice needs the caller to update
        // the items and refresh the list.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.ic_music_speed_selected);
        } else {
            // Resource 0 removes the marker that a recycled selected row would otherwise keep.
            helper.setBackgroundResource(R.id.iv_my_chuangjian, 0);
        }
    }
}
