/*
 * Backs a vertical comic reader list in which each entry is either a page image or a
 * ComicChapterFooterItem footer that shows the comic's info, up to two comments and an ad slot.
 * Page images load through Glide, from a local file for cached pages or from a remote URL sent
 * with a Referer header, and a failed load is retried. The URL is stored as a view tag so that
 * late retries and reload taps for a view rebound to another page are ignored. Pages are appended
 * with setDatas or prepended with setPreDatas. Each attached view triggers a preload of the
 * following pages, and like and comment taps go to OnItemChildClickListener.
 */
package com.android.zhhr.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.data.entity.ComicChapterFooterItem;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.ThemeUtils;
import com.android.zhhr.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChapterRecycleAdapter extends BaseRecyclerAdapter<ComicChaptersBean> {

    /**
     * View type for page images; getItemViewType returns it for every bean that is not a
     * ComicChapterFooterItem.
     */
    public static final int ITEM_FULL = 1;
    /**
     * View type for footer entries, which are inflated from itemLoadingLayoutId instead of
     * itemLayoutId.
     */
    public static final int ITEM_LOADING = 2;

    private OnItemChildClickListener mItemClickListener;
    /**
     * Read when a footer binds: true hides the ad container. It is updated by setXinXiLiuAd,
     * setDatas and setPreDatas.
     */
    private boolean isChargeVip;
    private ComicBean comicBean;
    private boolean isOwnComic; // 添加isOwnComic字段
    /**
     * Shared by every page load in loadImage; preloadNextImages does not apply it.
     */
    private final RequestOptions imageOptions;
    /**
     * Number of positions after an attached view whose images are preloaded.
     */
    private final int PRELOAD_AHEAD_COUNT = 3;
    /**
     * Used only by isDetached to stop delayed retries and progress updates once the activity is
     * finishing.
     */
    private Activity activity;
    private int itemLoadingLayoutId = R.layout.item_footer;

    public interface OnItemChildClickListener {
        void onItemZanClick(String mId, String zId);
        void onItemCommentClick(String mId, String zId);
    }

   public ChapterRecycleAdapter(Context context, int itemLayoutId, ComicBean comicBean, ComicChapterActivity activity,boolean isOwnComic) {
        super(context, itemLayoutId);
        this.comicBean = comicBean;
        this.activity = activity;
        this.isOwnComic = isOwnComic;  // 初始化isOwnComic

        // Glide传输优化配置
        imageOptions = new RequestOptions()
                .downsample(DownsampleStrategy.AT_MOST)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter();
        // Needed because getItemId is overridden, so RecyclerView can match items by id instead of
        // by position when items are inserted.
        setHasStableIds(true); // 不能少的
    }
    public void setOnItemChildClickListener(OnItemChildClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout: footer entries get
        // itemLoadingLayoutId and pages get itemLayoutId.
        View view = viewType == ITEM_LOADING ?
                inflater.inflate(itemLoadingLayoutId, parent, false) :
                inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    /**
     * Only stores the flag. Footers read it the next time they bind, so footers already on screen
     * don't change.
     */
    public void setXinXiLiuAd(boolean isChargeVip){
        this.isChargeVip = isChargeVip;
    }


    /**
     * The flag is assigned before the empty check, so a null or empty list still updates it. For
     * example, with 10 items, adding 5 inserts them at 10 and notifies the range 10 to 14.
     */
    public void setDatas(List<ComicChaptersBean> listDatas, boolean isChargeVip) {
        this.isChargeVip = isChargeVip;  // 需要更新状态
        int originalSize = this.list.size();
        int newDataCount = listDatas == null ? 0 : listDatas.size();
        if (newDataCount <= 0) return;

        this.list.addAll(listDatas);
        notifyItemRangeInserted(originalSize, newDataCount);
    }


    /**
     * Inserts at the front, so every existing item shifts by the new count. For example, 20 items
     * prepended to 10 move the old first item to index 20. Unlike setDatas, there is no null check
     * here.
     */
    public void setPreDatas(List<ComicChaptersBean> listDatas,boolean isChargeVip) {
        this.isChargeVip = isChargeVip;
        this.list.addAll(0, listDatas);
        notifyItemRangeInserted(0, listDatas.size());
    }

    public void clearList(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicChaptersBean comicChaptersBean, int pos) {
        // The footer cast below holds because ITEM_LOADING is returned only for
        // ComicChapterFooterItem instances.
        int itemViewType = getItemViewType(pos);

        switch (itemViewType) {
            case ITEM_FULL:
                handleItemFull(holder, comicChaptersBean);
                break;

            case ITEM_LOADING:
                setFooterData(holder, (ComicChapterFooterItem) comicChaptersBean);
                break;
        }
    }



    private void handleItemFull(BaseRecyclerHolder holder, ComicChaptersBean bean) {
        ImageView pvComic = holder.getView(R.id.pv_comic);
        if (pvComic == null) return;

        // Read before the tag is overwritten below, so it still names the page this view showed
        // last.
        String currentImageTag = (String) pvComic.getTag(R.id.image_tag);

        final RelativeLayout rlReload = holder.getView(R.id.rl_reload);
        final ProgressBar progressBar = holder.getView(R.id.progressBar);
        final TextView tvDefault = holder.getView(R.id.tv_default);
        final RelativeLayout rlDefault = holder.getView(R.id.rl_default);

        // A holder lacking any of these views is left unbound.
        if (rlReload == null || progressBar == null ||
                tvDefault == null || rlDefault == null) return;

        // 安全设置默认值
        tvDefault.setText(String.valueOf(bean.getzPostionIndex()));
        // The placeholder with the page index stays visible until onResourceReady hides it.
        rlDefault.setVisibility(View.VISIBLE);

        // Cached beans carry a local file path used as is. Others are turned into a remote URL by
        // GlideImageLoader.getImageUrl.
        String url = bean.isCache() ? bean.getUrl() : GlideImageLoader.getImageUrl(bean.getUrl());

        // 图片标签校验
        if (currentImageTag == null || !currentImageTag.equals(url)) {
            // Only cleared when the URL changed, so rebinding the same page keeps the bitmap
            // already on screen.
            Glide.with(pvComic).clear(pvComic);
            pvComic.setImageDrawable(null);
        }

        // Set before the empty check, so even a null or empty URL replaces the old tag. Any
        // pending retry for the previous page then fails its tag comparison.
        pvComic.setTag(R.id.image_tag, url);

        // No listener is set and no load starts, so the placeholder and index stay shown.
        if (url == null || url.isEmpty()) {
            final String errorMsg = "该章节可能出现问题，请反馈给管理员";
            ToastUtil.showToastIfNecessary(context, errorMsg);
            rlDefault.setVisibility(View.VISIBLE);
            tvDefault.setVisibility(View.VISIBLE);
            return;
        }

        // 设置重试监听
        setupReloadClickListener(holder, url, pvComic, rlReload, progressBar, rlDefault, tvDefault,bean.isCache());

        // 开始加载
        loadImage(holder, url, pvComic, rlReload, progressBar, rlDefault, tvDefault, 0,bean.isCache());
    }

    // 独立监听器设置
    private void setupReloadClickListener(final BaseRecyclerHolder holder,
                                          final String currentUrl,
                                          final ImageView pvComic,
                                          final RelativeLayout rlReload,
                                          final ProgressBar progressBar,
                                          final RelativeLayout rlDefault,
                                          final TextView tvDefault,
                                          final boolean isCache) {
        // The listener is replaced on every bind, so it always captures the latest URL for this
        // holder.
        rlReload.setOnClickListener(v -> {
            // 二次校验图片一致性
            Object clickTag = pvComic.getTag(R.id.image_tag);
            // Ignores the tap when the view has since been rebound to a different page.
            if (!currentUrl.equals(clickTag)) return;

            // 点击重试才显示加载状态
            progressBar.setVisibility(View.VISIBLE);
            rlDefault.setVisibility(View.VISIBLE);
            // The retry count restarts at 0, so a tap allows up to three more load attempts.
            loadImage(holder, currentUrl, pvComic, rlReload, progressBar,
                    rlDefault, tvDefault, 0,isCache);
        });
    }

    // 核心加载方法（分页加载不显示加载状态）
    private void loadImage(final BaseRecyclerHolder holder,
                           final String url,
                           final ImageView pvComic,
                           final RelativeLayout rlReload,
                           final ProgressBar progressBar,
                           final RelativeLayout rlDefault,
                           final TextView tvDefault,
                           final int retryCount,
                           final boolean isCache) {

        // 适应性尺寸计算
        final int maxImageWidth = 1080;
        // For example, a 1440 px screen loads at 1080 for other comics and at 1440 when isOwnComic
        // is set. A 720 px screen loads at 720 either way. The height is left unconstrained.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int imageWidth = isOwnComic ? screenWidth : Math.min(screenWidth, maxImageWidth);
        int imageHeight = Target.SIZE_ORIGINAL;

        Log.e("loadImageloadImage", "loadImage: " + isCache+"---url="+url);

        // Cached pages load from the File. Remote pages need the Referer header set to
        // Url.BASE_URL.
        Glide.with(context)
                .asBitmap()
                .load(isCache ? new File(url) : new GlideUrl(url,new LazyHeaders.Builder().addHeader("Referer", Url.BASE_URL).build()))
                .apply(imageOptions)
                .override(imageWidth, imageHeight)
                .listener(new RequestListener<Bitmap>() {
                    // Runs on every failed attempt, showing the reload area and placeholder each
                    // time.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        // 始终显示错误状态
                        rlReload.setVisibility(View.VISIBLE);
                        tvDefault.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.VISIBLE);

                        // 重试逻辑
                        if (retryCount < 2) { // 添加重试上限
                            // With retryCount starting at 0, the attempts run at counts 0, 1 and
                            // 2, giving three loads in total, each retry 500 ms after the failure.
                            // A retry is skipped if the activity is finishing or the view now
                            // shows another URL.
                            progressBar.postDelayed(() -> {
                                if (progressBar != null && !isDetached() && url.equals(pvComic.getTag(R.id.image_tag))) {
                                    loadImage(holder, url, pvComic, rlReload, progressBar,
                                            rlDefault, tvDefault, retryCount + 1,isCache);
                                }
                            }, 500L);
                        } else {
                            // 最终失败时隐藏进度条
                            progressBar.postDelayed(() -> {
                                if (progressBar != null && !isDetached()) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }, 500L);
                        }
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false;
                    }

                    // The overlays hide at once, while the progress bar hides 500 ms later if the
                    // activity is still alive.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // 成功加载隐藏所有状态
                        rlReload.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.GONE);
                        progressBar.postDelayed(() -> {
                            if (progressBar != null && !isDetached()) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }, 500L);
                        // Returning false lets Glide set the bitmap into pvComic.
                        return false;
                    }
                })
                .into(pvComic);
    }

    // 生命周期安全检测
    private boolean isDetached() {
        // True when there is no activity or it is finishing. All delayed callbacks in loadImage
        // check this before touching views.
        return activity == null ||
                activity.isFinishing();
    }


    /**
     * Binds a footer: header info, comment count, comment and ad areas, last-chapter marker, up to
     * two comments and the day or night background.
     */
    private void setFooterData(BaseRecyclerHolder holder, ComicChapterFooterItem footerItem) {
        // 防止空指针异常，添加空检查
        if (comicBean != null) {
            // With a null comicBean the title, cover and stats are not written, so a reused holder
            // keeps what it showed before.
            holder.setText(R.id.tv_title, "# " + (comicBean.getTitle() != null ? comicBean.getTitle() : ""));
            GlideImageLoader.loadVertiImage(context, comicBean.getVerticalCover(), holder.getView(R.id.iv_image));
            holder.setText(R.id.tv_update, "人气：" + comicBean.getPopularity() + "  收藏：" + comicBean.getCollectNum());
        }

        // A count of 0 shows the placeholder text. Otherwise the count is shown followed by the
        // discussion text, for example 12 followed by that text.
        holder.setText(R.id.tv_go_to_pinglun, footerItem.getTotalComment() == 0 ? "快来抢占沙发吧~" : footerItem.getTotalComment() + "人正在讨论");

        // 定义通用的点击监听器，避免重复创建
        View.OnClickListener commentClickListener = v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemCommentClick(footerItem.getmId(), footerItem.getzId());
            }
        };

        // 获取footer中的评论按钮并设置点击事件
        View footerButton = holder.getView(R.id.footer_button);
        View consPinglunTitle = holder.getView(R.id.cons_pinglun_title);

        if (footerButton != null) {
            footerButton.setOnClickListener(commentClickListener);

        }
        if (consPinglunTitle != null) {
            consPinglunTitle.setOnClickListener(commentClickListener);
        }

        // 广告显示逻辑
        final ViewGroup mContainerView = holder.getView(R.id.ad_view);
        if (mContainerView != null) {
            // Visible only when not VIP. loadXinxiliuAd, called next when the SpUtils flag is set,
            // hides the container again.
            mContainerView.setVisibility(isChargeVip ? View.GONE : View.VISIBLE);

            boolean isShowComicReadInfoAd = SpUtils.isShowComicReadInfoAd();
            if (!isChargeVip && isShowComicReadInfoAd){
                loadXinxiliuAd(mContainerView);
            }
        }

        TextView tv_islast = holder.getView(R.id.tv_islast);
        // Shown only on the footer flagged as the last item.
        if (footerItem.isLastItem()){
            tv_islast.setVisibility(View.VISIBLE);
        }else {
            tv_islast.setVisibility(View.GONE);
        }

        // 评论区处理
        LinearLayout ll_no_pinglun = holder.getView(R.id.ll_no_pinglun);
        ConstraintLayout cons_1 = holder.getView(R.id.cons_1);
        TextView tv_name1 = holder.getView(R.id.tv_name1);
        TextView tv_content1 = holder.getView(R.id.tv_content1);
        TextView tv_zan1 = holder.getView(R.id.tv_zan1);
        ImageView iv_zan1 = holder.getView(R.id.iv_zan1);
        CircleImageView iv_user1 = holder.getView(R.id.iv_user1);

        ConstraintLayout cons_2 = holder.getView(R.id.cons_2);
        TextView tv_name2 = holder.getView(R.id.tv_name2);
        TextView tv_content2 = holder.getView(R.id.tv_content2);
        TextView tv_zan2 = holder.getView(R.id.tv_zan2);
        ImageView iv_zan2 = holder.getView(R.id.iv_zan2);
        CircleImageView iv_user2 = holder.getView(R.id.iv_user2);

        LinearLayout ll_comment_parent = holder.getView(R.id.ll_comment_parent);

        // 同样为footer_button获取一个新变量
        ConstraintLayout footerButtonLayout = holder.getView(R.id.footer_button);

        // 默认状态下隐藏所有评论区
        if (ll_no_pinglun != null) {
            // Reset on every bind because holders are reused and an earlier footer may have left
            // comment rows visible.
            ll_no_pinglun.setVisibility(View.VISIBLE);
        }
        if (cons_1 != null) {
            cons_1.setVisibility(View.GONE);
        }
        if (cons_2 != null) {
            cons_2.setVisibility(View.GONE);
        }

        // 处理评论数据
        ArrayList<ComicCommentListApi.CommentBean> commentList = footerItem.getCommentList();
        // At most two comments are shown. With three, only indexes 0 and 1 are bound.
        if (commentList != null && !commentList.isEmpty()) {
            // 有评论时隐藏"无评论"布局
            if (ll_no_pinglun != null) {
                ll_no_pinglun.setVisibility(View.GONE);
            }

            // 处理第一条评论
            if (commentList.size() >= 1 && cons_1 != null) {
                cons_1.setVisibility(View.VISIBLE);
                bindCommentData(commentList.get(0), tv_name1, tv_content1, tv_zan1, iv_zan1, iv_user1);
                if (iv_zan1 != null) {
                    // Captures this bind's footer and first comment, so a tap reports that
                    // comment's id.
                    iv_zan1.setOnClickListener(v -> {
                        handleZanClick(footerItem, commentList.get(0), iv_zan1, tv_zan1);
                    });
                }
            }

            // 处理第二条评论
            if (commentList.size() >= 2 && cons_2 != null) {
                cons_2.setVisibility(View.VISIBLE);
                bindCommentData(commentList.get(1), tv_name2, tv_content2, tv_zan2, iv_zan2, iv_user2);
                if (iv_zan2 != null) {
                    iv_zan2.setOnClickListener(v -> {
                        handleZanClick(footerItem, commentList.get(1), iv_zan2, tv_zan2);
                    });
                }
            }
        }

        // 设置背景样式，如果不需要可以删除
        boolean isNightMode = SpUtils.getIsNightMode();
        if (isNightMode) {
            if (ll_comment_parent != null) {
                ll_comment_parent.setBackgroundColor(Color.parseColor("#1A1A1A"));
            }
            if (footerButtonLayout != null) {
                footerButtonLayout.setBackground(context.getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp_night));
            }
        } else {
            if (ll_comment_parent != null) {
                ll_comment_parent.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            if (footerButtonLayout != null) {
                footerButtonLayout.setBackground(context.getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp));
            }
        }

        // 刷新整个footer以应用主题
        ThemeUtils.refreshUI(ll_comment_parent);
    }




    @Override
    public void onViewRecycled(BaseRecyclerHolder holder) {
        // Clears the pending load, the bitmap and the URL tag. With the tag gone, delayed retries
        // and reload taps from the previous bind do nothing.
        if (holder.getView(R.id.pv_comic) != null) {
            ImageView imageView = holder.getView(R.id.pv_comic);
            Glide.with(imageView).clear(imageView);       // 停止Glide加载
            imageView.setImageDrawable(null);             // 释放内存
            imageView.setTag(R.id.image_tag, null);       // 清除URL标记
        }
        super.onViewRecycled(holder);
    }












    /**
     * 绑定评论数据到视图组件
     */
    private void bindCommentData(ComicCommentListApi.CommentBean comment,
                                 TextView tvName, TextView tvContent,
                                 TextView tvZan, ImageView ivZan,CircleImageView ivAvatar) {
        // A null nickname falls back to a default text. An avatar is loaded only when its URL is
        // non-empty.
        if (tvName != null) {
            tvName.setText(comment.getNickname() != null ? comment.getNickname() : "未知漫友");
        }
        if (ivAvatar != null && comment.getAvatar() != null && !comment.getAvatar().isEmpty()) {
            GlideImageLoader.loadRoundImage(context, comment.getAvatar(), ivAvatar);
        }
        if (tvContent != null) {
            tvContent.setText(comment.getContent());
        }
        if (tvZan != null) {
            // A like count of 0 or less shows the like label instead of a number.
            tvZan.setText(comment.getLikeNum() > 0 ? String.valueOf(comment.getLikeNum()) : "点赞");
        }
        // 存储点赞状态到 ImageView tag 中
        int zanImageResourceId = comment.isLike() ? R.mipmap.icon_circle_zan_s : R.mipmap.icon_circle_zan_n;
        if (ivZan != null) {
            ivZan.setImageResource(zanImageResourceId);
            ivZan.setTag(R.id.zan_image_resource_id, zanImageResourceId);
        }
    }

    /**
     * 处理点赞点击事件
     */
    private void handleZanClick(ComicChapterFooterItem footerItem,
                                ComicCommentListApi.CommentBean comment,
                                ImageView ivZan, TextView tvZan) {
        // Without a listener, nothing is reported and the icon and count stay unchanged.
        if (mItemClickListener != null) {
            mItemClickListener.onItemZanClick(footerItem.getmId(), comment.getId());
            // The icon state is read from the tag written in bindCommentData and kept current on
            // each tap. The count shown is the bean's likeNum, minus one when a comment bound as
            // liked is unliked and plus one when one bound as unliked is liked, e.g. a liked comment
            // with 5 shows 4 after the tap. With likeNum 0 the text placeholder stays.
            Integer zanImageResourceId = (Integer) ivZan.getTag(R.id.zan_image_resource_id);
            if (zanImageResourceId != null) {
                if (zanImageResourceId == R.mipmap.icon_circle_zan_s) {
                    ivZan.setImageResource(R.mipmap.icon_circle_zan_n);
                    ivZan.setTag(R.id.zan_image_resource_id, R.mipmap.icon_circle_zan_n);
                    if (tvZan != null) {
                        tvZan.setText(comment.getLikeNum() > 0 ? String.valueOf(comment.isLike() ? comment.getLikeNum() - 1 : comment.getLikeNum()) : "点赞");
                    }
                } else {
                    ivZan.setImageResource(R.mipmap.icon_circle_zan_s);
                    ivZan.setTag(R.id.zan_image_resource_id, R.mipmap.icon_circle_zan_s);
                    if (tvZan != null) {
                        tvZan.setText(comment.getLikeNum() > 0 ? String.valueOf(comment.isLike() ? comment.getLikeNum() : comment.getLikeNum() + 1) : "点赞");
                    }
                }
            }
        }
    }


    @Override
    public int getItemViewType(int pos) {
        // The type depends only on the bean's class, so a footer must be a ComicChapterFooterItem
        // instance.
        ComicChaptersBean bean = list.get(pos);
        return bean instanceof ComicChapterFooterItem ? ITEM_LOADING : ITEM_FULL;
    }

    @Override
    public long getItemId(int position) {
        // Footers key on their position, so a footer's id changes when items are prepended. Pages
        // key on URL plus index. For example, a page with URL a.jpg and index 3 uses the string
        // hash of a.jpg_3, widened to long.
        ComicChaptersBean item = list.get(position);
        String id;
        if (item instanceof ComicChapterFooterItem) {
            // footer使用位置作为key
            id = "footer_" + position;
        } else {
            // 正常图片使用url和位置组成复合key
            String url = item.getUrl() == null ? "" : item.getUrl();
            int zPos = item.getzPostionIndex();
            id = url + "_" + zPos;
        }
        return id.hashCode();
    }


    /**
     * Only hides the container, so an ad slot it is called for ends up hidden.
     */
    private void loadXinxiliuAd(ViewGroup mContainerView) {
        mContainerView.setVisibility(View.GONE);
    }



    // 工具方法
    private float getScreenWidthDp(Context context) {
        // Converts the pixel width to dp and adds 0.5. For example, 1080 px at density 3 gives
        // 360.5. A density of 0 or less is treated as 1.
        float density = context.getResources().getDisplayMetrics().density;
        return context.getResources().getDisplayMetrics().widthPixels /
                (density > 0 ? density : 1.0f) + 0.5f;
    }


    private void showFeedAd(ViewGroup mContainerView, TTFeedAd ad) {
    }

//=============================加载下一章滑动过程中进行预加载图片===================================

    @Override
    public void onViewAttachedToWindow(BaseRecyclerHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The position can be RecyclerView.NO_POSITION (-1). The loop then preloads positions 0 to
        // 2.
        int position = holder.getAdapterPosition();
        preloadNextImages(position);
    }

    private void preloadNextImages(int currentPosition) {
        // For example, at position 10 in a list of 12, only position 11 is preloaded, since 12
        // fails the bounds check.
        for (int i = 1; i <= PRELOAD_AHEAD_COUNT; i++) {
            int nextPos = currentPosition + i;
            if (nextPos < list.size()) {
                ComicChaptersBean bean = list.get(nextPos);
                if (bean == null) continue;

                // Builds the same file-or-URL form as handleItemFull, and skips beans with no
                // usable URL.
                String url = bean.isCache()
                        ? bean.getUrl() // 本地图片直接传文件路径
                        : GlideImageLoader.getImageUrl(bean.getUrl()); // 线上进行拼接

                if (url == null || url.isEmpty()) continue;

                // 内存缓存优化
                Glide.with(context)
                        .load(bean.isCache() ? new File(url) : new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", Url.BASE_URL).build()))
                        .preload();
            }
        }
    }
}
