/*
 * Binds task entries into rows that always show the title, the description and a progress count,
 * with the time text and progress container hidden. The action button's text and look come from
 * finishedType. Value 2 gets the finish colour on a grey background. Value 1 and all other values
 * share the deep-text button style and differ only in text, with types 2 and 9 showing segment
 * counts.
 */
package com.android.zhhr.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.zhhr.R;
import com.android.zhhr.http.api.TaskListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TaskDiscountListAdapter extends BaseQuickAdapter<TaskListApi.TaskBean, BaseViewHolder> {

    public TaskDiscountListAdapter(int layout_id) {
        super(layout_id);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListApi.TaskBean item) {

        // A null title or description becomes empty text, so a recycled row never keeps another
        // task's text.
        helper.setText(R.id.tv_nickname, item.getTitle() != null ? item.getTitle() : "");
        helper.setText(R.id.tv_content, item.getDescription() != null ? item.getDescription() : "");

        helper.setVisible(R.id.tv_ad_times, true);
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        helper.getView(R.id.cons_progress).setVisibility(View.GONE);

        TextView tvAdTimes = helper.getView(R.id.tv_ad_times);
        tvAdTimes.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_light_color));
        // Progress is capped at the total, so progress 7 of total 5 shows "(5/5)" while 3 of 5
        // shows "(3/5)".
        tvAdTimes.setText("(" + Math.min(item.getProgress(), item.getTotalProgress()) + "/" + item.getTotalProgress() + ")");


        TextView tvReplyContent = helper.getView(R.id.tv_reply_content);

        if (item.getFinishedType() == 2) {
            tvReplyContent.setText("已完成");
            tvReplyContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_task_finish_stroke));
            tvReplyContent.setBackgroundResource(R.drawable.custom_shape_f7f7f7_20dp);
        } else if (item.getFinishedType() == 1) {
            tvReplyContent.setText("领取奖励");
            tvReplyContent.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_deep_color));
            tvReplyContent.setBackgroundResource(R.drawable.custom_shape_light_deep_20dp_button);
        } else {
            // Types 2 and 9 replace the generic label with a segment count; 1 of 3 segments gives
            // the label followed by "1/3".
            if (item.getType() == 2 || item.getType() == 9) {
                tvReplyContent.setText("完成" + item.getCurrentSegmentCount() + "/"+ item.getTotalSegmentCount());
            } else {
                tvReplyContent.setText("去完成");
            }
            tvReplyContent.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_deep_color));
            tvReplyContent.setBackgroundResource(R.drawable.custom_shape_light_deep_20dp_button);
        }
    }
}
