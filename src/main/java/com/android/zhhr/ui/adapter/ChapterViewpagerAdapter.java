/*
 * Feeds a ViewPager with a comic chapter's pages, where each list element is either an image page
 * or a footer item, and builds each page view when the pager asks for it in instantiateItem. The
 * list can be replaced, extended at the end with later pages or at the front with earlier ones,
 * and every change calls notifyDataSetChanged; because getItemPosition answers POSITION_NONE, each
 * change makes the pager rebuild its pages. When Direction is 0, pager position p reads element
 * size − p − 1, so the first page shows the last element, and every position-based lookup applies
 * this same mirror. Image pages load through Glide and offer a tap-to-retry area on failure.
 * Footers show the comic's info, up to two comments with like toggles, and an ad slot. Taps leave
 * through the two listener interfaces at the end.
 */
package com.android.zhhr.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.data.entity.ComicChapterFooterItem;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.ThemeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ChapterViewpagerAdapter extends PagerAdapter {
    /**
     * Cast to Activity in instantiateItem to reach its layout inflater, so it must be an Activity;
     * it is also the context for Glide requests and resources.
     */
    private Context mContext;
    /**
     * Views waiting to be reused: instantiateItem takes the first one whenever the list is not
     * empty, and each must carry a ViewHolder as its tag.
     */
    private LinkedList<View> mViews = null;
    /**
     * Elements in data order; with Direction 0 the pager shows them in reverse order. getDatas
     * hands out this same list object.
     */
    private List<ComicChaptersBean> mdatas = new ArrayList<>();
    private OnceClickListener listener;
    /**
     * Only the value 0 reverses the mapping; any other value, including the default 1, reads
     * positions in order.
     */
    private int Direction = 1;
    /**
     * Set only by setDatas. When true, a footer's ad slot is hidden and no ad load is attempted;
     * the constructors leave it false.
     */
    private boolean isChargeVip;
    /**
     * May be null, in which case a footer skips the title, cover and counters.
     */
    private ComicBean comicBean;
    private Activity activity;

    /**
     * Starts with an empty list and Direction 1; the pages arrive later through setDatas.
     */
    public ChapterViewpagerAdapter(Context context, ComicBean comicBean, ComicChapterActivity chapterActivity) {
        this.mContext = context;
        this.mViews = new LinkedList<>();
        this.comicBean = comicBean;
        this.activity = chapterActivity;
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not seen here. A null list throws.
     */
    public ChapterViewpagerAdapter(Context context, List<ComicChaptersBean> datas, int Direction, ComicBean comicBean, ComicChapterActivity chapterActivity) {
        this.mContext = context;
        this.mViews = new LinkedList<>();
        this.comicBean = comicBean;
        this.activity = chapterActivity;
        mdatas.addAll(datas);
        this.Direction = Direction;
    }

    public OnceClickListener getListener() {
        return listener;
    }

    public void setListener(OnceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Handles comment and like taps from footers. While it is null, those taps do nothing, and a
     * like tap does not even flip the icon.
     */
    private OnItemChildClickListener mItemClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mItemClickListener = listener;
    }

    // 两种条目类型：普通图片和底布
    public static final int ITEM_IMAGE = 1; // 普通图片
    public static final int ITEM_FOOTER = 2; // 底布


    /**
     * The type is decided by the element's class, not by its place in the list; with Direction 0
     * the element is read at the mirrored index, as the page's data is. An out-of-range position
     * throws.
     */
    public int getItemViewType(int position) {
        // Example: with 5 elements and Direction 0, position 0 reads index 4 and position 4 reads
        // index 0; with Direction 1 the index equals the position.
        ComicChaptersBean ss = mdatas.get(Direction == 0 ? mdatas.size() - position - 1 : position);
        if (ss instanceof ComicChapterFooterItem) {
            return ITEM_FOOTER; // 底布类型
        } else {
            return ITEM_IMAGE; // 普通图片类型
        }
    }

    public int getDirection() {
        return Direction;
    }

    /**
     * The rebuild triggered here makes every page re-read its element through the new mapping.
     */
    public void setDirection(int direction) {
        Direction = direction;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list. The new VIP flag is read when footers are bound, so it applies to
     * the pages that are rebuilt.
     */
    public void setDatas(List<ComicChaptersBean> datas, boolean isChargeVip) {
        this.isChargeVip = isChargeVip;
        mdatas.clear();
        mdatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The VIP flag and Direction are kept for the next data.
     */
    public void clearList() {
        mdatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appended elements take the highest indexes. With Direction 0 they therefore appear at the
     * lowest pager positions, and every existing page moves to a higher position.
     */
    public void setNextDatas(List<ComicChaptersBean> datas) {
        mdatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setPreDatas(List<ComicChaptersBean> datas) {
        // Inserting from the last element to the first keeps the batch in its own order at the
        // head. Example: list [C, D] and batch [A, B]: B is inserted first to give [B, C, D], then
        // A to give [A, B, C, D]. Every old element's index grows by the batch size.
        for (int i = 0; i < datas.size(); i++) {
            mdatas.add(0, datas.get(datas.size() - 1 - i));
        }
        // Logs the whole list's string form on every insert.
        Log.d("mdatas", mdatas.toString());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    /**
     * Changing this list directly without notifyDataSetChanged makes getCount disagree with what
     * the pager last saw.
     */
    public List<ComicChaptersBean> getDatas() {
        return mdatas;
    }


    /** Pages are rebuilt on every change, so another chapter's pages replace the shown ones. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself.
        return view == object;
    }

    /**
     * The type is resolved first so that a newly inflated view gets the matching layout. The view
     * is then bound, added to the container and returned as its own key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView;
        ViewHolder holder;
        // A new holder is made only on inflation; a reused view brings back the holder set on it
        // here.
        if (mViews.size() == 0) {
            //没有可用的convertView
            holder = new ViewHolder();
            // 根据viewType初始化不同布局
            if (viewType == ITEM_FOOTER) {
                // Inflating with a null root ignores the layout_* attributes of the layout's root
                // view; the container supplies the layout params when the view is added.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_footer, null);
                initFooterViews(holder, convertView); // 初始化底布视图
            } else {
                // Only the image fields of the holder are filled for this layout; the footer
                // fields stay null, which is why setFooterData checks them for null.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_chapters, null);
                holder.imageView = (PhotoView) convertView.findViewById(R.id.pv_comic);
                holder.rlReload = (RelativeLayout) convertView.findViewById(R.id.rl_reload);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                holder.tvDefault = (TextView) convertView.findViewById(R.id.tv_default);
                holder.rlDefault = (RelativeLayout) convertView.findViewById(R.id.rl_default);
            }
            // The tag lets a view taken from mViews give back its holder without repeating the
            // lookups.
            convertView.setTag(holder);
        } else {
            //复用缓存的convertView
            convertView = mViews.removeFirst();
            holder = (ViewHolder) convertView.getTag();
        }
        // 根据viewType绑定数据
        if (viewType == ITEM_FOOTER) {
            setFooterData(holder, position); // 为底布填充数据
        } else {
            // The tap handler is attached again on every bind. It reads the listener field at tap
            // time, so a listener set after binding still receives taps.
            setImageViewData(holder, position); // 设置图片数据
            // 普通图片初始化PhotoView配置
            holder.imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    if (listener != null) {
                        listener.onClick(view, v, v1);
                    }
                }

                public void onOutsidePhotoTap() {

                }
            });
            // The arguments are the minimum, medium and maximum zoom. They are reapplied on every
            // bind, so a change to the SpUtils setting reaches reused pages. Without the setting
            // the page does not zoom (PhotoView refuses equal levels).
            if (SpUtils.getOnlyCenterScale()) {
                holder.imageView.setScaleLevels(1f, 1.75f, 3f);
            } else {
                holder.imageView.setZoomable(false);
            }
        }
        // The pager expects the returned view to already be a child of the container.
        container.addView(convertView);
        return convertView;
    }

    /**
     * One holder class serves both layouts: only the fields found in the inflated layout are set,
     * and the others stay null. As an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        public PhotoView imageView = null;
        public RelativeLayout rlReload = null;
        public ProgressBar progressBar = null;
        public TextView tvDefault = null;
        public RelativeLayout rlDefault = null;

        // 底布相关控件
        public View viewLine;
        public LinearLayout llTop;
        public ImageView ivBottomBg;
        public ImageView ivImage;
        public TextView tvTitle, tvUpdate, tvDashang, tvPinglunTitle, tvGoToPinglun;
        public ImageView ivMoreNum;
        public LinearLayout llPinglun;
        public ConstraintLayout cons1, cons2;
        public CircleImageView ivUser1, ivUser2;
        public TextView tvName1, tvZan1, tvContent1, tvName2, tvZan2, tvContent2;
        public ImageView ivZan1, ivZan2;
        public LinearLayout llNoPinglun;
        public ConstraintLayout footerButton, consPinglunTitle, consDianping;
        public TextView tvSeeMore;
        public FrameLayout adView;
        public TextView tvIslast, tvTolast;
        public TextView tvContinue;
        public LinearLayout llCommentParent;
    }

    // 初始化底布视图
    private void initFooterViews(ViewHolder holder, View rootView) {
        holder.viewLine = rootView.findViewById(R.id.view_line);
        holder.llTop = (LinearLayout) rootView.findViewById(R.id.ll_top);
        holder.ivBottomBg = (ImageView) rootView.findViewById(R.id.iv_bottom_bg);
        holder.ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
        holder.tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        holder.tvUpdate = (TextView) rootView.findViewById(R.id.tv_update);
        holder.tvDashang = (TextView) rootView.findViewById(R.id.tv_dashang);
        holder.consDianping = (ConstraintLayout) rootView.findViewById(R.id.cons_dianping);
        holder.tvPinglunTitle = (TextView) rootView.findViewById(R.id.tv_pinglun_title);
        holder.consPinglunTitle = (ConstraintLayout) rootView.findViewById(R.id.cons_pinglun_title);
        holder.tvGoToPinglun = (TextView) rootView.findViewById(R.id.tv_go_to_pinglun);
        holder.ivMoreNum = (ImageView) rootView.findViewById(R.id.iv_more_num);
        holder.llPinglun = (LinearLayout) rootView.findViewById(R.id.ll_pinglun);
        holder.cons1 = (ConstraintLayout) rootView.findViewById(R.id.cons_1);
        holder.ivUser1 = (CircleImageView) rootView.findViewById(R.id.iv_user1);
        holder.tvName1 = (TextView) rootView.findViewById(R.id.tv_name1);
        holder.tvZan1 = (TextView) rootView.findViewById(R.id.tv_zan1);
        holder.ivZan1 = (ImageView) rootView.findViewById(R.id.iv_zan1);
        holder.tvContent1 = (TextView) rootView.findViewById(R.id.tv_content1);
        holder.cons2 = (ConstraintLayout) rootView.findViewById(R.id.cons_2);
        holder.ivUser2 = (CircleImageView) rootView.findViewById(R.id.iv_user2);
        holder.tvName2 = (TextView) rootView.findViewById(R.id.tv_name2);
        holder.tvZan2 = (TextView) rootView.findViewById(R.id.tv_zan2);
        holder.ivZan2 = (ImageView) rootView.findViewById(R.id.iv_zan2);
        holder.tvContent2 = (TextView) rootView.findViewById(R.id.tv_content2);
        holder.llNoPinglun = (LinearLayout) rootView.findViewById(R.id.ll_no_pinglun);
        holder.footerButton = (ConstraintLayout) rootView.findViewById(R.id.footer_button);
        holder.tvSeeMore = (TextView) rootView.findViewById(R.id.tv_see_more);
        holder.adView = (FrameLayout) rootView.findViewById(R.id.ad_view);
        holder.tvIslast = (TextView) rootView.findViewById(R.id.tv_islast);
        holder.tvTolast = (TextView) rootView.findViewById(R.id.tv_tolast);
        holder.llCommentParent = (LinearLayout) rootView.findViewById(R.id.ll_comment_parent);
    }

    // 为底布填充数据
    private void setFooterData(ViewHolder holder, int position) {
        // The cast relies on getItemViewType having reported this position as a footer, and the
        // index uses the same mirror as that method.
        ComicChapterFooterItem footerBean = (ComicChapterFooterItem) mdatas.get(Direction == 0 ? mdatas.size() - position - 1 : position);
        //设置漫画相关信息
        if (comicBean != null) {
            // A null title becomes an empty string, so the label shows only "# ".
            String title = comicBean.getTitle() != null ? comicBean.getTitle() : "";
            if (holder.tvTitle != null)
                holder.tvTitle.setText("# " + title);
            if (holder.ivImage != null)
                GlideImageLoader.loadVertiImage(mContext, comicBean.getVerticalCover(), holder.ivImage);
            if (holder.tvUpdate != null) {
                int popularity = comicBean.getPopularity();
                int collectNum = comicBean.getCollectNum();
                // The popularity and collect counts come straight from comicBean and are not
                // reformatted.
                holder.tvUpdate.setText("人气：" + popularity + "  收藏：" + collectNum);
            }
        }
        // 评论区设置
        String commentNumText;
        if (holder.tvGoToPinglun != null) {
            // Zero comments show an invitation line. Otherwise the count is prefixed to a fixed
            // phrase, so 12 gives "12人正在讨论".
            if (footerBean.getTotalComment() == 0) {
                commentNumText = "快来抢占沙发吧~";
            } else {
                commentNumText = footerBean.getTotalComment() + "人正在讨论";
            }
            holder.tvGoToPinglun.setText(commentNumText);
        }

        // 设置评论点击事件
        View.OnClickListener onClickListener = v -> {
            if (mItemClickListener != null)
                mItemClickListener.onItemCommentClick(footerBean.getmId(), footerBean.getzId());
        };
        if (holder.footerButton != null)
            holder.footerButton.setOnClickListener(onClickListener);
        if (holder.consPinglunTitle != null)
            holder.consPinglunTitle.setOnClickListener(onClickListener);
        if (holder.adView!=null) {
            // With the VIP flag set, the slot is hidden. Otherwise it becomes visible, and if the
            // read-info ad setting is on, loadXinxiliuAd hides it again.
            holder.adView.setVisibility(isChargeVip ? View.GONE : View.VISIBLE);
            boolean isShowComicReadInfoAd = SpUtils.isShowComicReadInfoAd();
            if (!isChargeVip && isShowComicReadInfoAd)
                loadXinxiliuAd(holder.adView);
        }
        // These two labels are hidden on every bind, with no null check on either view.
        holder.tvIslast.setVisibility(View.GONE);
        holder.tvTolast.setVisibility(View.GONE);


        // 是否展示评论区【普通评论】
        if (holder.llNoPinglun != null)
            holder.llNoPinglun.setVisibility(View.VISIBLE);
        if (holder.cons1 != null)
            holder.cons1.setVisibility(View.GONE);
        if (holder.cons2 != null)
            holder.cons2.setVisibility(View.GONE);
        // 设置评论列表数据【普通评论】
        ArrayList<ComicCommentListApi.CommentBean> commentList = footerBean.getCommentList();
        // One comment fills only the first row; two or more comments fill both rows, and any
        // comments beyond the second are not shown.
        if (commentList != null && !commentList.isEmpty()) {
            if (holder.llNoPinglun != null)
                holder.llNoPinglun.setVisibility(View.GONE);
            if (commentList.size() >= 1) {
                if (holder.cons1 != null) {
                    holder.cons1.setVisibility(View.VISIBLE);
                    // 设置第一条评论数据
                    bindCommentData(commentList.get(0), holder.tvName1, holder.tvContent1,
                            holder.tvZan1, holder.ivZan1, holder.ivUser1);
                    if (holder.ivZan1 != null)
                        holder.ivZan1.setOnClickListener(v ->
                                handleZanClick(footerBean, commentList.get(0), holder.ivZan1, holder.tvZan1));
                }
            }
            if (commentList.size() >= 2) {
                if (holder.cons2 != null) {
                    holder.cons2.setVisibility(View.VISIBLE);
                    bindCommentData(commentList.get(1), holder.tvName2, holder.tvContent2,
                            holder.tvZan2, holder.ivZan2, holder.ivUser2);
                    if (holder.ivZan2 != null)
                        holder.ivZan2.setOnClickListener(v ->
                                handleZanClick(footerBean, commentList.get(1), holder.ivZan2, holder.tvZan2));
                }
            }
        }
        // The night-mode setting is read on every bind, so rebuilt footers follow a change of
        // theme. ThemeUtils.refreshUI then runs on the comment parent after the colours are set.
        if (SpUtils.getIsNightMode()) {
            if (holder.llCommentParent != null)
                holder.llCommentParent.setBackgroundColor(Color.parseColor("#1A1A1A"));
            if (holder.footerButton != null)
                holder.footerButton.setBackground(mContext.getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp_night));
        }else{
            if (holder.llCommentParent != null)
                holder.llCommentParent.setBackgroundColor(Color.parseColor("#ffffff"));
            if (holder.footerButton != null)
            holder.footerButton.setBackground(mContext.getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp));

        }
        ThemeUtils.refreshUI(holder.llCommentParent);
    }

    // 绑定评论数据
    private void bindCommentData(ComicCommentListApi.CommentBean comment,
                                 TextView tvName, TextView tvContent,
                                 TextView tvZanCount, ImageView ivZanImage,
                                 CircleImageView ivUser) {
        if (tvName != null)
            tvName.setText(comment.getNickname() != null ? comment.getNickname() : "未知漫友");
        // 加载头像（可选）
        if (ivUser != null && comment.getAvatar() != null && !comment.getAvatar().isEmpty()) {
            GlideImageLoader.loadRoundImage(mContext, comment.getAvatar(), ivUser);
        }
        if (tvContent != null)
            tvContent.setText(comment.getContent());
        if (tvZanCount != null)
            tvZanCount.setText(comment.getLikeNum() > 0 ? String.valueOf(comment.getLikeNum()) : "点赞");
        // 设置初始点赞状态
        int zanImageRes = comment.isLike() ? R.mipmap.icon_circle_zan_s : R.mipmap.icon_circle_zan_n;
        if (ivZanImage != null) {
            ivZanImage.setImageResource(zanImageRes);
            // The tag records which icon is currently shown. handleZanClick toggles from this tag,
            // because the comment's isLike value is never changed here.
            ivZanImage.setTag(R.id.zan_image_resource_id, zanImageRes);
        }
    }

    // 处理点赞点击事件
    private void handleZanClick(ComicChapterFooterItem footerItem,
                                ComicCommentListApi.CommentBean comment,
                                ImageView ivZanImage, TextView tvZanCount) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemZanClick(footerItem.getmId(), comment.getId());
            // 切换点赞状态
            Integer currentRes = (Integer) ivZanImage.getTag(R.id.zan_image_resource_id);
            if (currentRes != null) {
                // Example with likeNum 5 and isLike true: the first tap shows the empty icon and
                // 4, and the next tap shows the filled icon and 5 again. With isLike false the
                // taps show 6 and then 5. With likeNum 0 the label stays the fixed word either
                // way.
                if (currentRes == R.mipmap.icon_circle_zan_s) {
                    ivZanImage.setImageResource(R.mipmap.icon_circle_zan_n);
                    ivZanImage.setTag(R.id.zan_image_resource_id, R.mipmap.icon_circle_zan_n);
                    if (tvZanCount != null)
                        tvZanCount.setText(comment.getLikeNum() > 0 ? String.valueOf(comment.isLike() ? comment.getLikeNum() - 1 : comment.getLikeNum()) : "点赞");
                } else {
                    ivZanImage.setImageResource(R.mipmap.icon_circle_zan_s);
                    ivZanImage.setTag(R.id.zan_image_resource_id, R.mipmap.icon_circle_zan_s);
                    if (tvZanCount != null)
                        tvZanCount.setText(comment.getLikeNum() > 0 ? String.valueOf(comment.isLike() ? comment.getLikeNum() : comment.getLikeNum() + 1) : "点赞");
                }
            }
        }
    }

    // 设置图片数据（普通图片）
    private void setImageViewData(ViewHolder holder, int position){
        if (position < mdatas.size()) {
            holder.tvDefault.setText("" + mdatas.get(Direction == 0 ? mdatas.size() - position - 1 : position).getzPostionIndex());
            holder.rlDefault.setVisibility(View.VISIBLE);
            PhotoView photoView = holder.imageView;
            // The two branches differ only in the mirrored index and in the direction flag passed
            // on.
            if (Direction == 0) {
                String url = mdatas.get(mdatas.size() - position - 1).getUrl();
                ProgressBar progressBar = holder.progressBar;
                RelativeLayout rlReload = (RelativeLayout) holder.rlReload;
                TextView information = (TextView) holder.tvDefault;
                RelativeLayout rlDefault = (RelativeLayout) holder.rlDefault;
                setImageView( url,  photoView, true, progressBar, rlReload, information, rlDefault,
                        mdatas.get(mdatas.size() - position - 1).isCache());
            } else {
                String url = mdatas.get(position).getUrl();
                ProgressBar progressBar = holder.progressBar;
                RelativeLayout rlReload = (RelativeLayout) holder.rlReload;
                TextView information = (TextView) holder.tvDefault;
                RelativeLayout rlDefault = (RelativeLayout) holder.rlDefault;
                setImageView( url,  photoView, false, progressBar, rlReload, information, rlDefault,
                        mdatas.get(position).isCache());
            }
        }
    }

    /**
     * Only hides the given slot; the ad request stops here.
     */
    private void loadXinxiliuAd(ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    // 广告回调（空实现）
    private void showFeedAd(ViewGroup adView, TTFeedAd ttNativeAd) {
    }

    /**
     * Converts the screen width from pixels to dp, using a density of 1 when the reported density
     * is not positive so the division stays valid. Example: 1080 px at density 2.75 gives 392.73,
     * which becomes 393.23 after adding 0.5.
     */
    private float getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        if (density <= 0) {
            density = 1;
        }
        return (displayMetrics.widthPixels / density) + 0.5f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); // 从容器移除（不缓存）
    }


    // 图片加载，失败时点击重新加载
    public void setImageView(final String url, final PhotoView imageView, boolean isDirectionUp,
                             final ProgressBar progressBar, final RelativeLayout rlReload,
                             final TextView information, final RelativeLayout rlDefault, boolean isCache) {
        if (url == null || url.isEmpty()) return;
        String newUrl;
        if (isCache) {
            newUrl = url;
        } else {
            newUrl = GlideImageLoader.getImageUrl(url);
        }
        // AT_MOST downsampling never decodes the image larger than the target needs. RGB_565 uses
        // 2 bytes per pixel instead of the 4 used by ARGB_8888.
        RequestOptions imageOptions = new RequestOptions()
                .downsample(DownsampleStrategy.AT_MOST)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .fitCenter();
        Log.e("loadImageloadImage", "loadImage: "+isCache+"---url="+newUrl );
        Glide.with(mContext)
                .asBitmap()
                .load(isCache ? new File(newUrl) : new GlideUrl(newUrl,
                        new LazyHeaders.Builder()
                                .addHeader("Referer", Url.BASE_URL)
                                .build()))
                .apply(imageOptions)
                .error(R.mipmap.pic_default)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // The retry handler is attached through the reload view's message queue,
                        // and the reload area then replaces the page number.
                        rlReload.post(new Runnable() {
                            @Override
                            public void run() {
                                rlReload.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap starts the same request again with the spinner
                                        // showing. Repeated taps start repeated requests, and the
                                        // handler stays attached after a retry succeeds.
                                        progressBar.setVisibility(View.VISIBLE);
                                        Glide.with(mContext)
                                                .asBitmap()
                                                .load(isCache ? new File(newUrl) : new GlideUrl(newUrl,
                                                        new LazyHeaders.Builder()
                                                                .addHeader("Referer", Url.BASE_URL)
                                                                .build()))
                                                .apply(imageOptions)
                                                .error(R.mipmap.pic_default)
                                                .listener(new RequestListener<Bitmap>() {
                                                    @Override
                                                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                                        rlReload.setVisibility(View.VISIBLE);
                                                        information.setVisibility(View.GONE);
                                                        // The spinner is hidden 1 s after a failed retry and
                                                        // 500 ms after a successful one.
                                                        progressBar.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                progressBar.setVisibility(View.GONE);
                                                            }
                                                        }, 1000);
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                                        rlReload.setVisibility(View.GONE);
                                                        rlDefault.setVisibility(View.GONE);
                                                        progressBar.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                progressBar.setVisibility(View.GONE);
                                                            }
                                                        }, 500);
                                                        return false;
                                                    }
                                                })
                                                .into(imageView);
                                    }
                                });
                            }
                        });
                        rlReload.setVisibility(View.VISIBLE);
                        information.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // A first-time success removes the reload area, the spinner and the
                        // placeholder layer together.
                        rlReload.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Receives the tapped view and PhotoView's tap position, given as fractions of the drawable's
     * width and height.
     */
    public interface OnceClickListener {
        void onClick(View view, float v, float v1);
    }

    /**
     * Comment taps carry the footer's mId and zId; like taps carry the footer's mId and the
     * comment's id, and are sent before the icon flips.
     */
    public interface OnItemChildClickListener {
        void onItemCommentClick(String mId, String zId); // 评论点击

        void onItemZanClick(String mId, String commentId);   // 点赞点击
    }
}
