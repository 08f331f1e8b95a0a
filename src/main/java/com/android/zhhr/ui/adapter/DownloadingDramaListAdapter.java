/*
 * Shows drama episode download tasks in the same row layout as the comic download list, but tracks
 * progress in bytes rather than pages. onBindViewHolder fills the title, a status line from
 * getDetailText, a 0–100 percent bar, the cover and the selection icon, and sends row and delete
 * taps to the listener with the bound position. The constructor keeps the caller's list itself,
 * and updateTask or updateTaskById redraw a single row after its task changes.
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
import com.music.player.lib.room.entity.DownloadTask;

import java.util.List;

public class DownloadingDramaListAdapter extends RecyclerView.Adapter<DownloadingDramaListAdapter.ViewHolder> {

  private List<DownloadTask> dataList;
  private OnItemClickListener listener;
  private Context context;

  public DownloadingDramaListAdapter(List<DownloadTask> dataList, OnItemClickListener listener, Context context) {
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

    // The position must be a valid index into dataList when the row is bound.
    DownloadTask task = dataList.get(position);

    // 设置标题
    holder.tvTitle.setText(task.episodeTitle);

    // 设置详情文本
    String detailText = getDetailText(task);
    holder.tvDetail.setText(detailText);

    // 设置进度（百分比）
    holder.progressBar.setProgress((int) ((task.downloadedBytes * 100) /
                                          (task.totalBytes > 0 ? task.totalBytes : 1)));
    // The bar shows a percent of bytes. For example, 3,145,728 of 10,485,760 bytes gives
    // 314,572,800 / 10,485,760 = 30. If totalBytes is 0, the divisor becomes 1, so the value is
    // downloadedBytes × 100, which the bar clamps to its max.
    holder.progressBar.setMax(100);

    // 加载封面图片
    GlideImageLoader.loadVertiImage(context,
      task.dramaCoverUrl, holder.iv_cover);

    // Both branches set the icon, so a recycled row's previous selection look is always replaced.
    if (task.isSelected) {
      holder.ivSelectCheck.setImageResource(R.mipmap.ic_music_pause_noimal);
    } else {
      holder.ivSelectCheck.setImageResource(R.mipmap.ic_music_pause_pre);
    }

    // 设置点击事件
    holder.itemView.setOnClickListener(v -> {
      // The position reported is the one captured at bind time.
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
  private String getDetailText(DownloadTask task) {
    // Unlike the comic list, this text has no chapter prefix and starts directly with the status
    // word.
    StringBuilder detail = new StringBuilder();

    // 根据状态显示不同信息
    switch (task.status) {
      // For the same example, 3,145,728 of 10,485,760 bytes gives "下载中 30% (3.0/10.0MB)", with 1
      // MB taken as 1,048,576 bytes. If the total is unknown, only "0%" is shown.
      case "DOWNLOADING":
        detail.append("下载中 ");
        if (task.totalBytes > 0) {
          long progress = (task.downloadedBytes * 100) / task.totalBytes;
          detail.append(progress).append("% ");
          // 显示下载大小
          double downloadedMB = task.downloadedBytes / (1024.0 * 1024.0);
          double totalMB = task.totalBytes / (1024.0 * 1024.0);
          // String.format uses the default locale, so the decimal separator follows the device
          // settings.
          detail.append(String.format("(%.1f/%.1fMB)", downloadedMB, totalMB));
        } else {
          detail.append("0%");
        }
        break;

      // COMPLETED, PENDING, FAILED, CANCELLED and unknown statuses add only the total size, and
      // only when it is known. For example, 10,485,760 bytes becomes "10.0MB".
      case "COMPLETED":
        detail.append("已完成 ");
        if (task.totalBytes > 0) {
          double totalMB = task.totalBytes / (1024.0 * 1024.0);
          detail.append(String.format("%.1f", totalMB)).append("MB");
        }
        break;

      case "PENDING":
        detail.append("待下载 ");
        if (task.totalBytes > 0) {
          double totalMB = task.totalBytes / (1024.0 * 1024.0);
          detail.append(String.format("%.1f", totalMB)).append("MB");
        }
        break;

      case "FAILED":
        detail.append("下载失败 ");
        if (task.totalBytes > 0) {
          double totalMB = task.totalBytes / (1024.0 * 1024.0);
          detail.append(String.format("%.1f", totalMB)).append("MB");
        }
        break;

      // PAUSED shows the downloaded size instead of the total. For example, 1,572,864 bytes gives
      // "(1.5MB)", and nothing is added while the downloaded size is still 0.
      case "PAUSED":
        detail.append("已暂停 ");
        if (task.downloadedBytes > 0) {
          double downloadedMB = task.downloadedBytes / (1024.0 * 1024.0);
          detail.append(String.format("(%.1fMB)", downloadedMB));
        }
        break;

      case "CANCELLED":
        detail.append("已取消 ");
        if (task.totalBytes > 0) {
          double totalMB = task.totalBytes / (1024.0 * 1024.0);
          detail.append(String.format("%.1f", totalMB)).append("MB");
        }
        break;

      default:
        detail.append("未知状态 ");
        if (task.totalBytes > 0) {
          double totalMB = task.totalBytes / (1024.0 * 1024.0);
          detail.append(String.format("%.1f", totalMB)).append("MB");
        }
        break;

    }

    return detail.toString();
  }
  
  /**
   * 更新任务状态
   */
  public void updateTask(int position) {
    // The caller must change the task in dataList before asking for the row to be redrawn.
    notifyItemChanged(position);
  }

  /**
   * 更新任务状态（按ID）
   */
  public void updateTaskById(long taskId) {
    // Only the first task with a matching id is redrawn. An unknown id does nothing.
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
   * View lookups happen once per inflated row and are reused on each rebind.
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
   * Positions passed to these callbacks are the ones captured in onBindViewHolder.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
    void  onDeleteClick(int position);
  }
}
