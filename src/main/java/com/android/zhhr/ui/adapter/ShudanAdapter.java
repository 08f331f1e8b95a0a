/*
 * Binds 漫单 rows into a RecyclerView that mixes ShudanBean entries with LoadingShudanItem footer
 * entries. getItemViewType tells them apart with instanceof, onCreateViewHolder inflates the
 * layout for that type, and convert fills either the full row or the loading footer. inType, fixed
 * at construction, decides whether each full row shows tv_download_info. Clicks on that view go to
 * the ItemChildClickListener with the bound position.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoadingShudanItem;
import com.android.zhhr.http.api.ComicShudanListApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;

/**
 * 漫单列表
 */
public class ShudanAdapter extends BookShelfAdapter<ComicShudanListApi.ShudanBean> {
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
   * 0 or 2 hides the download-info view on full rows; any other value shows it.
   */
  private int inType;
  
  /**
   * Private, so instances are only built through the public constructor, which also sets the extra
   * layout ids and inType.
   */
  private ShudanAdapter(Context context, int itemLayoutId) {
    super(context, itemLayoutId);
  }
  
  public ShudanAdapter(Context context, int itemLayoutId, int itemTitleLayoutId,
                       int itemLoadingLayoutId, int inType) {
    this(context, itemLayoutId);
    this.itemTitleLayoutId = itemTitleLayoutId;
    this.itemLoadingLayoutId = itemLoadingLayoutId;
    this.inType = inType;
  }
  
  /**
   * The title and loading layouts are chosen by view type; any other type, including ITEM_FULL,
   * uses itemLayoutId.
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
  
  @Override public void convert(BaseRecyclerHolder holder, ComicShudanListApi.ShudanBean shudanBean, int position) {
    // A null item binds nothing, so the holder keeps whatever it showed before.
    if (shudanBean != null) {
      // The type is recomputed from the position so the branch matches the layout inflated for
      // this holder.
      int viewType = getItemViewType(position);
      switch (viewType) {
        case ITEM_FULL:
          if (inType == 0 || inType == 2) {
            holder.setVisibility(R.id.tv_download_info, View.GONE);
          } else {
            holder.setVisibility(R.id.tv_download_info, View.VISIBLE);
          }
          // A new listener is set on every bind so it captures this bind's position. It passes the
          // download-info view and the clicked view, which here are the same view.
          holder.getView(R.id.tv_download_info).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              childListener.onChildItemClick(holder.getView(R.id.tv_download_info), v, position);
            }
          });
          holder.setText(R.id.tv_title, shudanBean.getTitle());
          // A null or empty cover URL falls back to the placeholder image.
          if (shudanBean.getCover() != null && !shudanBean.getCover().isEmpty()) {
            holder.setVerticalCenterCropByUrl(R.id.iv_cover, shudanBean.getCover());
          } else {
            holder.setImageResource(R.id.iv_cover, R.mipmap.bga_pp_ic_holder_light);
          }
          if (shudanBean.getAvatar() != null && !shudanBean.getAvatar().isEmpty()) {
            // The cast requires iv_header in the full-row layout to be a CircleImageView;
            // GlideImageLoader loads the avatar into it as a round image.
            CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_header);
            GlideImageLoader.loadRoundImage(context, shudanBean.getAvatar(), imageView);
          } else {
            holder.setImageResource(R.id.iv_header, R.mipmap.icon_logo_full);
          }
          // A null nickname shows "神秘漫友"; an empty string is shown as it is.
          holder.setText(R.id.tv_history_page,
                  shudanBean.getNickname() != null ? shudanBean.getNickname() : "神秘漫友");
          // isPublic 0 shows the tv_simi marker; any other value hides it.
          holder.setVisibility(R.id.tv_simi, shudanBean.getIsPublic() == 0 ? View.VISIBLE : View.GONE);
          holder.setText(R.id.tv_chapters, shudanBean.getContent());
          // Appending "" turns the number into a String before it is passed to setText.
          holder.setText(R.id.tv_comment_more, shudanBean.getCollectNum() + "");
          holder.setText(R.id.tv_zan, shudanBean.getLikeNum() + "");
          // Tags are joined with "·" between them, e.g. ["热血","冒险"] with 3 books gives "共3本
          // 热血·冒险". Null or empty tags leave only "共3本  ".
          StringBuilder sb = new StringBuilder();
          if (shudanBean.getTags() != null && !shudanBean.getTags().isEmpty()) {
            for (int i = 0; i < shudanBean.getTags().size(); i++) {
              sb.append(shudanBean.getTags().get(i));
              if (i != shudanBean.getTags().size() - 1) {
                //当不是最后一个时添加圆点字符
                sb.append("·");
              }
            }
          }
          holder.setText(R.id.tv_chapters_current,
                  "共" + shudanBean.getBookNum() + "本  " + sb.toString());
          break;
        case ITEM_LOADING:
          // The cast holds because getItemViewType returns ITEM_LOADING only for LoadingShudanItem
          // instances.
          if (((LoadingShudanItem) shudanBean).isLoading()) {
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
   * Only the concrete class of the item decides the type: LoadingShudanItem entries become the
   * footer, and everything else becomes a full row.
   */
  @Override public int getItemViewType(int position) {
    ComicShudanListApi.ShudanBean shuDanBean = list.get(position);
    if (shuDanBean instanceof LoadingShudanItem) {
      return ITEM_LOADING;
    } else {
      return ITEM_FULL;
    }
  }
}
