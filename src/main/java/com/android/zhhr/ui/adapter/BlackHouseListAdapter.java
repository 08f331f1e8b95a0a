/*
 * Binds each banned-user entry to a list row, putting the nickname in the title, the ban reason
 * and the ban length in two partly red lines, and the ban start time as plain text.
 */
package com.android.zhhr.ui.adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.android.zhhr.R;
import com.android.zhhr.http.api.BlackHouseListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BlackHouseListAdapter extends BaseQuickAdapter<BlackHouseListApi.BlackHouseListBean, BaseViewHolder> {

    public BlackHouseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BlackHouseListApi.BlackHouseListBean blackHouseListBean) {
        baseViewHolder.setText(R.id.tv_title, blackHouseListBean.getNickName());
        String banReason = blackHouseListBean.getBanReason();
        SpannableStringBuilder builder=new SpannableStringBuilder("封禁原因：");
        builder.append(banReason);
        ForegroundColorSpan span=new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_red));
        // The span covers characters 0 to 4, the four label characters before the colon, so the
        // colon and the appended reason keep the default color.
        builder.setSpan(span,0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        baseViewHolder.setText(R.id.tv_content, builder);

        SpannableStringBuilder builder1=new SpannableStringBuilder("封禁天数：");
        builder1.append(blackHouseListBean.getBanDays()+"天");
        ForegroundColorSpan span1=new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_red));
        // This label is five characters long, so starting at 5 colors only what is appended; for a
        // ban of 3 days, the "3" and the day suffix turn red.
        builder1.setSpan(span1,5,builder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.tv_charge_coin, builder1);
        baseViewHolder.setText(R.id.tv_balance,  blackHouseListBean.getBanStartTime());
    }
}
