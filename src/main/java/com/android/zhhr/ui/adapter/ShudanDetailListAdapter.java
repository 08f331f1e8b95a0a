/*
 * Binds the comics inside a 漫单 detail page into a RecyclerView that mixes ComicBean rows with
 * LoadingShudanDetailItem footer entries. getItemViewType picks the type by instanceof,
 * onCreateViewHolder inflates the matching layout, and convert fills a full row or the footer.
 * selectType, fixed at construction, decides whether tv_download_info shows, and clicks on it are
 * forwarded to the ItemChildClickListener.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoadingShudanDetailItem;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;

/**
 * 漫单详情中的漫画列表
 */
public class ShudanDetailListAdapter extends BookShelfAdapter<ComicBean> {
  public static final int ITEM_TITLE = 0;
  public static final int ITEM_FULL = 1;
  public static final int ITEM_LOADING = 2;
  /**
   * Must be set through setOnItemChildClickListener before any tv_download_info click, because
   * onClick calls it without a null check.
   */
  private ItemChildClickListener childListener;
  private int itemTitleLayoutId;
  private int itemLoadingLayoutId;
  /**
   * 2 hides the download-info view on full rows; any other value shows it.
   */
  private int selectType;
  
  /**
   * Private, so callers must use the public constructor, which also sets the extra layout ids and
   * selectType.
   */
  private ShudanDetailListAdapter(Context context, int itemLayoutId) {
    super(context, itemLayoutId);
  }
  
  public ShudanDetailListAdapter(Context context, int itemLayoutId, int itemTitleLayoutId, int itemLoadingLayoutId,
                                 int selectType) {
    this(context, itemLayoutId);
    this.itemTitleLayoutId = itemTitleLayoutId;
    this.itemLoadingLayoutId = itemLoadingLayoutId;
    this.selectType = selectType;
  }
  
  /**
   * The loading layout is chosen for footer entries; ITEM_FULL and any unmatched type use
   * itemLayoutId.
   */
  @Override public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView;
    if (viewType == ITEM_TITLE) {
      convertView = inflater.inflate(itemTitleLayoutId, parent, false);
    } else if (viewType == ITEM_LOADING) {
      convertView = inflater.inflate(itemLoadingLayoutId, parent, false);
    } else {
      convertView = inflater.inflate(itemLayoutId, parent, false);
    }
    return BaseRecyclerHolder.getRecyclerHolder(context, convertView);
  }
  
  @Override public void convert(BaseRecyclerHolder holder, ComicBean shudanBean, int position) {
    // A null item binds nothing, and the holder keeps its previous content.
    if (shudanBean != null) {
      int viewType = getItemViewType(position);
      switch (viewType) {
        case ITEM_FULL:
          if (selectType == 2) {
            holder.setVisibility(R.id.tv_download_info, View.GONE);
          } else {
            holder.setVisibility(R.id.tv_download_info, View.VISIBLE);
          }
          // Rebuilt on every bind to capture the current position. The cast requires
          // tv_download_info to be a TextView.
          holder.getView(R.id.tv_download_info).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              childListener.onChildItemClick((TextView)holder.getView(R.id.tv_download_info), v, position);
            }
          });
          holder.setText(R.id.tv_title, shudanBean.getTitle());
          // A null or empty vertical cover URL falls back to the placeholder image.
          if (shudanBean.getVerticalCover() != null && !shudanBean.getVerticalCover().isEmpty()) {
            holder.setVerticalCenterCropByUrl(R.id.iv_cover, shudanBean.getVerticalCover());
          } else {
            holder.setImageResource(R.id.iv_cover, R.mipmap.bga_pp_ic_holder_light);
          }
          // The description goes into tv_chapters, and the author into tv_chapters_current below.
          holder.setText(R.id.tv_chapters, shudanBean.getDescription());
          // Author text is shown when it is non-null and non-empty, and cleared otherwise.
          if (shudanBean.getAuthor() != null && !shudanBean.getAuthor().isEmpty()) {
            holder.setText(R.id.tv_chapters_current, shudanBean.getAuthor());
          } else {
            holder.setText(R.id.tv_chapters_current, "");
          }
          break;
        case ITEM_LOADING:
          // The cast holds because ITEM_LOADING is returned only for LoadingShudanDetailItem
          // instances.
          if (((LoadingShudanDetailItem) shudanBean).isLoading()) {
            // While loading, the footer animates the icon and shows the padding view; when
            // finished, it shows the finish image and hides the padding.
            holder.startAnimation(R.id.iv_loading);
            holder.setText(R.id.tv_loading, "正在加载");
            holder.setVisibility(R.id.v_padding, View.VISIBLE);
          } else {
            holder.setImageResource(R.id.iv_loading, R.mipmap.loading_finish);
            holder.setText(R.id.tv_loading, "已全部加载完毕");
            holder.setVisibility(R.id.v_padding, View.GONE);
          }
          break;
      }
    }
  }
  
  public void setOnItemChildClickListener(ItemChildClickListener childListener) {
    this.childListener = childListener;
  }
  
  public interface ItemChildClickListener {
    public void onChildItemClick(View parentView , View view, int position);
  }
  
  /**
   * Only the item's class decides the type: LoadingShudanDetailItem entries become the footer, and
   * every other ComicBean becomes a full row.
   */
  @Override public int getItemViewType(int position) {
    ComicBean shuDanBean = list.get(position);
    if (shuDanBean instanceof LoadingShudanDetailItem) {
      return ITEM_LOADING;
    } else {
      return ITEM_FULL;
    }
  }
}
