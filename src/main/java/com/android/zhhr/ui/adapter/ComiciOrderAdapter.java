/*
 * Binds chapter beans into a directory row with a title, update time, last-read highlight and
 * cover. The title format follows the isTxPlat flag set through setIsTxPlat. The last-read row
 * gets the primary color and the history icon. When SpUtils reports man mode it also shows the
 * last-seen label and a tinted background, and other rows reset both, because views are recycled.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;
import com.android.zhhr.utils.SpUtils;

public class ComiciOrderAdapter extends BookShelfAdapter<ComicChaptersApi.ComicChaptersBean> {
    private String fengmianUrl;
    private int readPosition;
    private boolean isOrder;

    //是否是腾讯一个章节
    private boolean isTxPlat = false;

    public ComiciOrderAdapter(Context context, int itemLayoutId, String fengmianUrl, int readPosition, boolean isOrder) {
        super(context, itemLayoutId);
        this.fengmianUrl = fengmianUrl;
        this.readPosition = readPosition;
        this.isOrder = isOrder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicChaptersApi.ComicChaptersBean data, int position) {
        if (data != null) {
            //腾讯是多话一章,显示1 - 1
            if (isTxPlat) {
                holder.setText(R.id.tv_title, data.getSort() + " - " + data.getChapterName());
            } else {
                holder.setText(R.id.tv_title, data.getChapterName());
            }

            // A null update time falls back to the "just updated" text.
            holder.setText(R.id.tv_time, data.getUpdateTime() != null ? data.getUpdateTime() : "刚刚更新");
            //适配漫单模式
            if (data.isLastRead()) {
                holder.setTextViewColor(R.id.tv_title, context.getResources().getColor(R.color.colorPrimary2));
                // Man mode is read on every bind, so a change to that setting takes effect as rows
                // rebind. Outside man mode the label and background are not touched.
                if (SpUtils.getIsManMode()) {
                    holder.setVisibility(R.id.tv_last_see, View.VISIBLE);
                    ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.cons_parent);
                    constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.color_detai_mulu_select_bg2));
                }
            } else {
                holder.setTextViewColor(R.id.tv_title, context.getResources().getColor(R.color.base_text_deep_color));
                if (SpUtils.getIsManMode()) {
                    holder.setVisibility(R.id.tv_last_see, View.GONE);
                    ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.cons_parent);
                    constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }
            }
            // The history icon follows isLastRead whether or not man mode is on.
            holder.setVisibility(R.id.iv_history, (data.isLastRead() ? View.VISIBLE : View.GONE));

            ImageView iv = (ImageView) holder.getView(R.id.iv_cover);
            // A null or empty cover gets the placeholder, which also replaces any image left from
            // a recycled row.
            if (data.getCover() != null && !data.getCover().isEmpty()) {
                holder.setHoriCenterCropByUrl(R.id.iv_cover, data.getCover());
            } else {
                iv.setImageResource(R.mipmap.bga_pp_ic_holder_light);
            }
        }
    }

    /**
     * Rows already on screen keep their title format until rebound; with the flag set, sort 2 and
     * name "A" give "2 - A".
     */
    public void setIsTxPlat(boolean isTxPlat) {
        this.isTxPlat = isTxPlat;
    }
}
