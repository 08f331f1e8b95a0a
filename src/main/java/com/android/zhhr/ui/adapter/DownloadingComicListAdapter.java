/*
 * Shows comic chapter download tasks as rows with a title, a status line, a page-based progress
 * bar, a cover image and a selection icon. onBindViewHolder reads the task at the position, builds
 * the status line through getDetailText, and sends row and delete taps to the listener with the
 * bound position. The constructor keeps the caller's list itself, and getItemCount and both update
 * methods read that same list. After a task's fields change, callers call updateTask or
 * updateTaskById to redraw that one row.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.utils.GlideImageLoader;
import com.music.player.lib.room.entity.ComicDownloadTask;

import java.util.List;

public class DownloadingComicListAdapter extends RecyclerView.Adapter<DownloadingComicListAdapter.ViewHolder> {

    /**
     * The caller's list is kept as is. Later changes to its contents only show up after a notify
     * call, such as the two update methods below.
     */
    private List<ComicDownloadTask> dataList;
    private OnItemClickListener listener;
    private Context context;

    public DownloadingComicListAdapter(List<ComicDownloadTask> dataList, OnItemClickListener listener, Context context) {
        this.dataList = dataList;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_downloading_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The position is used directly as an index, so it must be below dataList.size() at bind
        // time.
        ComicDownloadTask task = dataList.get(position);

        // 设置标题
        holder.tvTitle.setText(task.chapterTitle);

        // 设置详情文本
        String detailText = getDetailText(task);
        holder.tvDetail.setText(detailText);

        // 计算实际下载的页数（确保不会显示超过总数的数量）
        int actualDownloadedPages = Math.min(task.downloadedPages,
                task.totalPages > 0 ? task.totalPages : task.downloadedPages);

        // 设置进度 - 使用页数进行显示
        int progress = actualDownloadedPages;
        // If totalPages is 0 or less, the clamp above falls back to downloadedPages and max
        // becomes 1. For example, 5 downloaded of total 0 gives progress 5 against max 1, and the
        // bar shows full. With total 20 and 25 downloaded, progress is min(25, 20) = 20 of 20.
        int max = Math.max(1, task.totalPages); // 确保最大值至少为1

        // Max is set before progress because ProgressBar clamps progress to the current max. A
        // recycled holder still has the previous row's max, and setting progress first could cut
        // it short.
        holder.progressBar.setMax(max);
        holder.progressBar.setProgress(progress);

        // 加载封面图片
        GlideImageLoader.loadVertiImage(context,
                task.comicCoverUrl, holder.iv_cover);

        // The icon is set on both branches of every bind, so a recycled row never keeps the icon
        // from its last task.
        if (task.isSelected) {
            holder.ivSelectCheck.setImageResource(R.mipmap.ic_music_pause_noimal);
        } else {
            holder.ivSelectCheck.setImageResource(R.mipmap.ic_music_pause_pre);
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            // The listener gets the position captured when this row was bound, not one looked up
            // at tap time.
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

        holder.ivDeleteSingle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(position);
            }
        });
    }

    /**
     * 生成详情文本
     */
    private String getDetailText(ComicDownloadTask task) {
        // The text always starts with the chapter prefix "第N话", followed by a status-specific
        // suffix. For example, DOWNLOADING with 12 of 10 pages and progressPercent 130 gives "第3话
        // 下载中 10/10 (100%)". If totalPages is 0, the fraction reads "0/0" (for non-negative
        // downloads) and no percent is added.
        StringBuilder detail = new StringBuilder();

        detail.append("第").append(task.chapterIndex).append("话   ");

        // 根据状态显示不同信息
        switch (task.status) {
            case "DOWNLOADING":
                detail.append("下载中 ");

                // 简洁显示
                detail.append(Math.min(task.downloadedPages, task.totalPages))
                        .append("/").append(task.totalPages);

                // 显示百分比
                if (task.totalPages > 0) {
                    int percent = Math.min(task.progressPercent, 100);
                    detail.append(" (").append(percent).append("%)");
                }
                break;

            case "COMPLETED":
                detail.append("已完成");
                break;

            case "PENDING":
                detail.append("待下载");
                break;

            case "FAILED":
                detail.append("下载失败");
                break;

            case "PAUSED":
                detail.append("已暂停 ");
                // 显示暂停时的进度
                detail.append(Math.min(task.downloadedPages, task.totalPages))
                        .append("/").append(task.totalPages);

                // 显示百分比
                if (task.totalPages > 0) {
                    int percent = Math.min(task.progressPercent, 100);
                    detail.append(" (").append(percent).append("%)");
                }
                break;

            case "CANCELLED":
                detail.append("已取消");
                break;

            // Any status string not listed above ends up here. A null status never reaches this
            // point, because switching on a null String throws NullPointerException.
            default:
                detail.append("未知状态");
                break;
        }

        return detail.toString();
    }

    /**
     * 更新任务状态
     */
    public void updateTask(int position) {
        // This only redraws the row. The caller must already have changed the task object held in
        // dataList.
        notifyItemChanged(position);
    }

    /**
     * 更新任务状态（按ID）
     */
    public void updateTaskById(long taskId) {
        // A linear scan that refreshes only the first task with a matching id. If no id matches,
        // nothing is redrawn.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).id == taskId) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Each inflated row looks up its child views once, and the adapter reuses them on every
     * rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDetail;
        ImageView iv_cover, ivSelectCheck,ivDeleteSingle;
        ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            ivSelectCheck=itemView.findViewById(R.id.iv_select_check);
            ivDeleteSingle=itemView.findViewById(R.id.iv_delete_single);
            progressBar = itemView.findViewById(R.id.progress_lv);
        }
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void  onDeleteClick(int position);
    }
}
