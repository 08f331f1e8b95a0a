/*
 * Lists a drama's episode download tasks in the same episode row layout as the chapter download
 * list, but describes progress in bytes. Each row shows the episode title, the cover and a status
 * line from getDetailText. The task list is held by reference, and callers refresh rows with
 * updateTask, updateTaskById or setEditMode after changing it. Edit mode shows a per-row check
 * icon driven by isSelected, and row and delete clicks go to the listener with the bound position.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.utils.GlideImageLoader;
import com.music.player.lib.room.entity.DownloadTask;

import java.util.List;

public class DownloadDramaListAdapter extends RecyclerView.Adapter<DownloadDramaListAdapter.ViewHolder> {

    private List<DownloadTask> dataList;
    private OnItemClickListener listener;
    private boolean isEditMode = false;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public DownloadDramaListAdapter(List<DownloadTask> dataList, OnItemClickListener listener, Context context) {
        this.dataList = dataList;
        this.listener = listener;
        this.context = context;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Rebinds all rows because the flag affects the check icon in each one.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_episode_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadTask task = dataList.get(position);

        // The title and cover come from the task's episode fields, and the cover is loaded through
        // GlideImageLoader's vertical-image loader.
        holder.tvTitle.setText(task.episodeTitle);
        String detailText = getDetailText(task);
        holder.tvDetail.setText(detailText);
        GlideImageLoader.loadVertiImage(context, task.dramaCoverUrl, holder.iv_cover);
        if (isEditMode) {
            holder.ivSelectCheck.setVisibility(View.VISIBLE);
            if (task.isSelected) {
                holder.ivSelectCheck.setImageResource(R.mipmap.icon_task_select);
            } else {
                holder.ivSelectCheck.setImageResource(R.mipmap.icon_task_select_un);
            }
        } else {
            holder.ivSelectCheck.setVisibility(View.GONE);
        }
        // Clicks report the position captured at bind time, not the holder's live adapter
        // position.
        holder.itemView.setOnClickListener(v -> {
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
     * Builds a status label followed by sizes in megabytes of 1024 × 1024 bytes. The status must
     * be non-null, since switching on a null String throws NullPointerException; any unmatched
     * value uses the unknown-status label.
     */
    private String getDetailText(DownloadTask task) {
        StringBuilder detailBuilder = new StringBuilder();

        switch (task.status) {
            case "DOWNLOADING":
                detailBuilder.append("下载中 ");
                if (task.totalBytes > 0) {
                    // Integer percent, truncated: 5,242,880 of 20,971,520 bytes gives 524,288,000
                    // / 20,971,520 = 25.
                    long percent = (task.downloadedBytes * 100) / task.totalBytes;
                    detailBuilder.append(percent).append("% ");
                    // 保留一位小数
                    String downloadedMB = String.format("%.1f", task.downloadedBytes / (1024.0 * 1024.0));
                    String totalMB = String.format("%.1f", task.totalBytes / (1024.0 * 1024.0));
                    detailBuilder.append("(") // 添加左括号
                            .append(downloadedMB).append("/").append(totalMB)
                            .append("MB").append(")"); // 添加右括号
                } else {
                    // An unknown or non-positive total shows 0% with no size, whatever
                    // downloadedBytes holds.
                    detailBuilder.append("0%");
                }
                break;

            case "COMPLETED":
                detailBuilder.append("已完成 ");
                // A total of zero or less prints only the label, here and in the other cases that
                // show only a size.
                if (task.totalBytes > 0) {
                    double totalFinalMB = task.totalBytes / (1024.0 * 1024.0);
                    detailBuilder.append(String.format("%.1f", totalFinalMB)).append("MB");
                }
                break;

            case "FAILED":
                detailBuilder.append("下载失败 ");
                if (task.totalBytes > 0) {
                    detailBuilder.append(String.format("%.1f", task.totalBytes / (1024.0 * 1024.0)))
                            .append("MB");
                }
                break;

            case "PENDING":
                detailBuilder.append("待下载 ");
                if (task.totalBytes > 0) {
                    double totalPendingMB = task.totalBytes / (1024.0 * 1024.0);
                    detailBuilder.append(String.format("%.1f", totalPendingMB)).append("MB");
                }
                break;

            case "PAUSED":
                detailBuilder.append("已暂停 ");
                // Paused rows show the bytes already downloaded rather than the total; 3,145,728
                // bytes becomes "(3.0MB)", and nothing is added when no bytes have been
                // downloaded.
                if (task.downloadedBytes > 0) {
                    double downloadedPausedMB = task.downloadedBytes / (1024.0 * 1024.0);
                    detailBuilder.append(String.format("(%.1fMB)", downloadedPausedMB));
                }
                break;

            case "CANCELLED":
                detailBuilder.append("已取消 ");
                if (task.totalBytes > 0) {
                    double totalCancelledMB = task.totalBytes / (1024.0 * 1024.0);
                    detailBuilder.append(String.format("%.1f", totalCancelledMB)).append("MB");
                }
                break;

            // Unlike the chapter list, the unknown-status case still appends the total size when
            // one is known.
            default:
                detailBuilder.append("未知状态 ");
                if (task.totalBytes > 0) {
                    double totalUnknownMB = task.totalBytes / (1024.0 * 1024.0);
                    detailBuilder.append(String.format("%.1f", totalUnknownMB)).append("MB");
                }
        }
        return detailBuilder.toString();
    }

    /**
     * 更新单个任务项
     */
    public void updateTask(int position) {
        notifyItemChanged(position);
    }

    /**
     * 根据任务ID更新任务项
     */
    public void updateTaskById(long taskId) {
        // The linear scan refreshes only the first task with this id; an unknown id changes
        // nothing.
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
     * Uses the same view ids as the chapter adapter's holder, matching the shared
     * item_episode_list layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView iv_cover;
        TextView tvDetail;
        ImageView ivDeleteSingle;
        ImageView ivSelectCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            ivSelectCheck = itemView.findViewById(R.id.iv_select_check);
            ivDeleteSingle = itemView.findViewById(R.id.iv_delete_single);
        }
    }
}
