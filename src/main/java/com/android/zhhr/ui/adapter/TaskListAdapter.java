/*
 * Binds task entries into rows whose layout depends on the task type. Type 2 swaps the description
 * for a progress block with a bar, a counter and an hours figure; other types show the plain
 * description. The action button's text and style come from finishedType. The leading icon is
 * chosen for types 0–17, with several types sharing one icon. Visibilities are set in both
 * branches so recycled rows do not carry over another task's layout.
 */
package com.android.zhhr.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.zhhr.R;
import com.android.zhhr.http.api.TaskListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TaskListAdapter extends BaseQuickAdapter<TaskListApi.TaskBean, BaseViewHolder> {

    public TaskListAdapter(int layout_id) {
        super(layout_id);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListApi.TaskBean item) {

        helper.setText(R.id.tv_nickname, item.getTitle() != null ? item.getTitle() : "");
        helper.setText(R.id.tv_content, item.getDescription() != null ? item.getDescription() : "");

        TextView adTimes = helper.getView(R.id.tv_ad_times);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView time = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);

        ConstraintLayout consProgress = helper.getView(R.id.cons_progress);
        // Only type 2 uses the progress bar, the hours text and the time line; the description
        // view is hidden in their place.
        if (item.getType() == 2) {
            adTimes.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            consProgress.setVisibility(View.VISIBLE);

            int currentTime = item.getCurrentProgress();
            ProgressBar progressBar =helper.getView(R.id.progress_lv);
            TextView tvProgress = helper.getView(R.id.tv_progress);
            // The bar's maximum is the target, and progress beyond it is clamped: current 150 with
            // target 120 shows a full bar and "120/120".
            progressBar.setMax(item.getTargetProgress());

            if (currentTime > item.getTargetProgress()) {
                progressBar.setProgress(item.getTargetProgress());
                tvProgress.setText(item.getTargetProgress() + "/" + item.getTargetProgress());
            } else {
                progressBar.setProgress(currentTime);
                tvProgress.setText((currentTime > item.getTargetProgress() ? item.getTargetProgress() : currentTime) + "/" + item.getTargetProgress());
            }

            // Current progress is divided by 60 and shown with one decimal, so 90 gives "1.5";
            // zero or negative progress shows a plain 0 instead.
            helper.setText(R.id.tv_ad_times, "已在线" + (currentTime <= 0 ? 0 : String.format("%.1f", currentTime / 60.0))  + "小时");
            // In the type 2 layout the description appears in the time view, because the usual
            // description view is hidden.
            time.setText(item.getDescription());
        } else {
            consProgress.setVisibility(View.GONE);
            adTimes.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
        }

        TextView tvReplyContent = helper.getView(R.id.tv_reply_content);

        // finishedType 2 gets the finish-stroke text colour on a grey background; 1 and every
        // other value share the deep-text button style and differ only in text.
        if (item.getFinishedType() == 2) {
            tvReplyContent.setText("已完成");
            tvReplyContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_task_finish_stroke));
            tvReplyContent.setBackgroundResource(R.drawable.custom_shape_f7f7f7_20dp);
        } else if (item.getFinishedType() == 1) {
            tvReplyContent.setText("领取奖励");
            tvReplyContent.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_deep_color));
            tvReplyContent.setBackgroundResource(R.drawable.custom_shape_light_deep_20dp_button);
        } else {
            // Types 2 and 9 show a segment count instead of the generic label; 2 of 4 segments
            // reads as the label followed by "2/4".
            if (item.getType() == 2 || item.getType() == 9) {
                tvReplyContent.setText("完成" + item.getCurrentSegmentCount() + "/"+ item.getTotalSegmentCount());
            } else {
                tvReplyContent.setText("去完成");
            }
            tvReplyContent.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_deep_color));
            tvReplyContent.setBackgroundResource(R.drawable.custom_shape_light_deep_20dp_button);
        }

        // The icon follows the type: 3, 6, 7 and 8 share one icon, and 4 and 17 share another. A
        // type outside 0–17 leaves the icon unchanged.
        if (item.getType() == 0) {
            ivHead.setImageResource(R.mipmap.icon_task_report);
        } else if (item.getType() == 1) {
            ivHead.setImageResource(R.mipmap.icon_task_fabu);
        } else if (item.getType() == 2) {
            ivHead.setImageResource(R.mipmap.icon_task_readtime);
        } else if (item.getType() == 3) {
            ivHead.setImageResource(R.mipmap.icon_task_mandou);
        } else if (item.getType() == 4) {
            ivHead.setImageResource(R.mipmap.icon_task_vip);
        } else if (item.getType() == 5) {
            ivHead.setImageResource(R.mipmap.icon_task_gift);
        } else if (item.getType() == 6) {
            ivHead.setImageResource(R.mipmap.icon_task_mandou);
        } else if (item.getType() == 7) {
            ivHead.setImageResource(R.mipmap.icon_task_mandou);
        } else if (item.getType() == 8) {
            ivHead.setImageResource(R.mipmap.icon_task_mandou);
        } else if (item.getType() == 9) {
            ivHead.setImageResource(R.mipmap.icon_task_ad);
        } else if (item.getType() == 10) {
            ivHead.setImageResource(R.mipmap.icon_task_bind_emai);
        } else if (item.getType() == 11) {
            ivHead.setImageResource(R.mipmap.icon_task_bindphone);
        } else if (item.getType() == 12) {
            ivHead.setImageResource(R.mipmap.icon_task_header);
        } else if (item.getType() == 13) {
            ivHead.setImageResource(R.mipmap.icon_task_shudan);
        } else if (item.getType() == 14) {
            ivHead.setImageResource(R.mipmap.icon_task_collect);
        } else if (item.getType() == 15) {
            ivHead.setImageResource(R.mipmap.icon_task_invate);
        } else if (item.getType() == 16) {
            ivHead.setImageResource(R.mipmap.icon_task_hudong);
        } else if (item.getType() == 17) {
            ivHead.setImageResource(R.mipmap.icon_task_vip);
        }
    }
}
