/*
 * Lists a comic's chapter download tasks in RecyclerView rows, showing the chapter title, the
 * cover and a status line built by getDetailText. The task list is held by reference from the
 * constructor, so callers change it and then call updateTask, updateTaskById or setEditMode to
 * refresh rows. In edit mode every row shows a check icon that reflects the task's isSelected
 * flag; row and delete clicks go to the listener with the bound position.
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
import com.music.player.lib.room.entity.ComicDownloadTask;

import java.util.List;

public class DownloadDetailListAdapter extends RecyclerView.Adapter<DownloadDetailListAdapter.ViewHolder> {

    private List<ComicDownloadTask> dataList;
    private OnItemClickListener listener;
    /**
     * Toggled by setEditMode; decides whether the selection check icon is visible in each bound
     * row.
     */
    private boolean isEditMode = false;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public DownloadDetailListAdapter(List<ComicDownloadTask> dataList, OnItemClickListener listener, Context context) {
        this.dataList = dataList;
        this.listener = listener;
        this.context = context;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // A full refresh is needed because the flag changes the check icon in every row, not just
        // one.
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
        ComicDownloadTask task = dataList.get(position);

        holder.tvTitle.setText(task.chapterTitle);
        String detailText = getDetailText(task);
        holder.tvDetail.setText(detailText);
        GlideImageLoader.loadVertiImage(context, task.comicCoverUrl, holder.iv_cover);
        // Outside edit mode the check icon is hidden with GONE, so it takes no layout space.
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
        // Listeners are reattached on every bind. The lambdas capture the bound position, so if
        // the list shifts without a rebind they report an outdated index.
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
     * Builds "第<chapterIndex>话" followed by a status label, and DOWNLOADING and PAUSED also add
     * page progress. For example, chapterIndex 3, DOWNLOADING, 12 of 40 pages and progressPercent
     * 30 gives "第3话   下载中 12/40 (30%)". The status must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    private String getDetailText(ComicDownloadTask task) {
        StringBuilder detailBuilder = new StringBuilder("第");
        detailBuilder.append(task.chapterIndex).append("话   ");

        switch (task.status) {
            case "DOWNLOADING":
                detailBuilder.append("下载中 ");
                // Clamping to totalPages keeps the count from passing the total; 45 downloaded of
                // 40 prints 40/40.
                int downloaded = Math.min(task.downloadedPages, task.totalPages);
                detailBuilder.append(downloaded).append("/").append(task.totalPages);
                // With no positive page total, the percentage is left out and only the page counts
                // appear.
                if (task.totalPages > 0) {
                    // The percent is capped at 100 but has no lower bound, so a negative stored
                    // value is printed as it is.
                    int percent = Math.min(task.progressPercent, 100);
                    detailBuilder.append(" (").append(percent).append("%)");
                }
                break;
            case "COMPLETED":
                detailBuilder.append("已完成");
                break;
            case "FAILED":
                detailBuilder.append("下载失败");
                break;
            case "PENDING":
                detailBuilder.append("待下载");
                break;
            case "PAUSED":
                detailBuilder.append("已暂停 ");
                int downloadedPages = Math.min(task.downloadedPages, task.totalPages);
                detailBuilder.append(downloadedPages).append("/").append(task.totalPages);
                if (task.totalPages > 0) {
                    int percent = Math.min(task.progressPercent, 100);
                    detailBuilder.append(" (").append(percent).append("%)");
                }
                break;
            case "CANCELLED":
                detailBuilder.append("已取消");
                break;
            // Any other status string lands here, including one that differs only in letter case.
            default:
                detailBuilder.append("未知状态");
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
        // The linear scan stops at the first task with this id; if none matches, no row is
        // refreshed.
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
     * Looks up the row's views once at creation, so binding does not repeat the findViewById
     * calls.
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
