/*
 * Draws one card per VIP level with BaseQuickAdapter. VipUtils sets the card's level styling and
 * background, and a tag shows whether the level is unlocked. A growth tip line depends on whether
 * membership is active. A progress bar measures the user's exp against the threshold read from the
 * next item in the adapter's own data list.
 */
package com.android.zhhr.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.VipLevelListApi;
import com.android.zhhr.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *     desc   : vip会员成长值
 */
public class VipCardAdapter extends BaseQuickAdapter<VipLevelListApi.VipLevelBean, BaseViewHolder> {
    private boolean isVip = false;   //区分是过期的等级还是有效期的等级

    public VipCardAdapter(boolean isVip) {
        super(R.layout.item_vip_card);
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLevelListApi.VipLevelBean item) {
        helper.setText(R.id.tv_card_level,"VIP"+item.getLevel());
        TextView tv_card_level = helper.findView(R.id.tv_card_level);
        TextView tv_card_tag = helper.findView(R.id.tv_card_tag);
        LinearLayout ll_vip_center_vip = helper.findView(R.id.ll_vip_center_vip);
        TextView tv_card_level_renew = helper.findView(R.id.tv_card_level_renew);
        TextView tv_card_level_name = helper.findView(R.id.tv_card_level_name);
        ProgressBar progressBar = helper.findView(R.id.progress_lv);
        TextView mTvVipExp = helper.findView(R.id.tv_vip_exp);
        TextView mTvVipNowLv = helper.findView(R.id.tv_vip_now);
        ImageView iv_vip_icon = helper.findView(R.id.iv_vip_icon);

        VipUtils.showVipCenterBg(getContext(),String.valueOf(item.getLevel()),tv_card_tag,iv_vip_icon,tv_card_level,ll_vip_center_vip);
        // The card level is compared with the user's current level: equal shows "当前等级", a higher
        // current level "已解锁", a lower one "未解锁".
        if(item.getLevel() == item.getNowLevel()){
            tv_card_tag.setText("当前等级");
        }else {
            if(item.getNowLevel() > item.getLevel()){
                tv_card_tag.setText("已解锁");
            }else {
                tv_card_tag.setText("未解锁");
            }
        }

        if(isVip){
            helper.setTextColor(R.id.tv_card_level, getContext().getResources().getColor(R.color.base_text_deep_color));
            tv_card_level_name.setText(item.getExpTip());
        }else {
            helper.setTextColor(R.id.tv_card_level,getContext().getResources().getColor(R.color.base_text_light_color));
            tv_card_level_name.setText("会员已过期,将扣除15成长经验值/天");
        }

        // indexOf gives the first equal element's index. A card at index 2 takes its threshold
        // from index 3, while a card at index 7 or later uses its own entry; a threshold of 0
        // becomes 1.
        int nextPosition = getData().indexOf(item)>=7?getData().indexOf(item):getData().indexOf(item)+1;
        int max = getData().get(nextPosition).getExp() == 0?1:getData().get(nextPosition).getExp();
        int nowExp = item.getNowExp();
        // Example: threshold 200 and nowExp 150 give exp 50, a bar at 150 of 200 and "还差50". With
        // nowExp 250, exp is -50, so the bar is full and the text says "还差0".
        int exp = max - nowExp;
        if (exp < 0){
            progressBar.setMax(100);
            progressBar.setProgress(100);
        }else {
            progressBar.setMax(max);
            progressBar.setProgress(nowExp);
        }
        mTvVipExp.setText("当前经验值 "+nowExp+"点 还差"+ (exp < 0? 0:exp) +"升级");
        // The label for the next level reads "满级" for a level-8 card and V followed by level+1
        // otherwise.
        mTvVipNowLv.setText(item.getLevel() == 8?"满级":"V"+(item.getLevel() + 1));
        // At current level 8 the bar is forced full and the remaining-exp text is dropped,
        // overriding the values set above.
        if(item.getNowLevel() == 8){
            progressBar.setMax(100);
            progressBar.setProgress(100);
            mTvVipExp.setText("当前经验值 "+nowExp+"点");
        }
    }

}
