/*
 * Binds playback-speed options held as CircleTitleBean items: each row shows the name, and a
 * selected marker when isSelect() is true.
 */
package com.android.zhhr.ui.adapter;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleTitleApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectMusicSpeedListAdapter extends BaseQuickAdapter<CircleTitleApi.CircleTitleBean, BaseViewHolder> {

    public SelectMusicSpeedListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTitleApi.CircleTitleBean item) {
        helper.setText(R.id.tv_my_create, item.getName());
        // Selection lives in the items, so the caller must update the flags and notify the adapter
        // when the choice changes.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.iv_my_chuangjian, R.mipmap.ic_music_speed_selected);
        } else {
            // Resource 0 clears the marker left by a recycled selected row.
            helper.setBackgroundResource(R.id.iv_my_chuangjian, 0);
        }
    }
}
