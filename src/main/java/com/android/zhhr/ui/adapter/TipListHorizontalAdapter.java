/*
 * Fills horizontal cells of a tip ranking with each record's nickname, amount and rounded avatar.
 * convert finds the item's index in the adapter data and uses it to give the top five entries a
 * rank background. For example, the item at index 2 gets icon_dashang3.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.TipRankListApi;
import com.android.zhhr.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 打赏排行横向显示
 */
public class TipListHorizontalAdapter extends BaseQuickAdapter<TipRankListApi.TipRecordBean, BaseViewHolder> {

    public TipListHorizontalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TipRankListApi.TipRecordBean item) {
        // The index is taken from the data list, not from the holder; the range check below guards
        // against a negative result.
        int itemPosition = getItemPosition(item);
        int[] bgArray = new int[]{R.mipmap.icon_dashang1, R.mipmap.icon_dashang2, R.mipmap.icon_dashang3, R.mipmap.icon_dashang4, R.mipmap.icon_dashang5};
        // Only indexes 0 to 4 match an entry of bgArray, so items from index 5 on get no
        // background set here.
        if (itemPosition >= 0 && itemPosition < 5) {
            helper.setBackgroundResource(R.id.iv_cover_bg, bgArray[itemPosition]);
        }
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_money, item.getAmount());
        // The avatar URL is loaded into iv_cover as a rounded image through GlideImageLoader.
        GlideImageLoader.loadRound2Image(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_cover));
    }
}
