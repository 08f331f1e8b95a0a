/*
 * Binds one feed of circle posts into a RecyclerView, where each row's adsType picks one of six
 * layouts: app ad, feed ad, top image, topic grid, black-house notice or a normal post.
 * getItemViewType maps the row to a view type, onCreateViewHolder inflates the matching layout,
 * and convert fills it. Normal posts get author, VIP and level badges, rich text, a like count, an
 * attachment area and click hooks. Taps on children of a post are passed out through
 * ItemChildClickListener, which the host sets with setOnItemChildClickListener before rows are
 * tapped. Nested adapters show recommended works and topics.
 */
package com.android.zhhr.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.style.DynamicDrawableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGACircleNinePhotoLayout;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TimeUtil;
import com.android.zhhr.utils.VipUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CircleFriendAdapter extends BaseRecyclerAdapter<ComicCommentListApi.CommentBean> {

    /**
     * Only read as a mode: 3 and 6 hide the "view comments" link, while any other value shows it.
     */
    private int type;
    private Activity mBaseActivity;
    /**
     * Layout mode, where 2 swaps the avatar header for a day and month date block and drops the
     * pendant image; any other value uses the full post layout.
     */
    private int inType;
    /**
     * Holds the same Activity as mBaseActivity, since the constructor assigns both from one
     * argument; the black-house row uses this one and the recommendation clicks use the other.
     */
    private Activity activity;

    /**
     * Receiver of child-view taps on normal posts; it stays null until setOnItemChildClickListener
     * is called.
     */
    private ItemChildClickListener childListener;

    private static final int PRC_PHOTO_PREVIEW = 1;

    /**
     * View-type codes returned by getItemViewType; the adsType values 1 to 5 map one to one onto
     * the codes 1 to 5, and any other adsType gives ITEM_NORMAL.
     */
    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_APP_AD = 1;
    public static final int ITEM_AD = 2;
    public static final int ITEM_TOP_IMG = 3;
    public static final int ITEM_TOPIC = 4;
    public static final int ITEM_BLACK_HOUSE = 5;  //小黑屋公告

    /**
     * layoutResId becomes the base adapter's itemLayoutId, which is inflated for normal posts and
     * for any unknown view type.
     */
    public CircleFriendAdapter(Context context, int layoutResId, int type, Activity mBaseActivity,int inType) {
        super(context, layoutResId);
        this.type = type;
        this.mBaseActivity = mBaseActivity;
        this.inType = inType;
        this.activity = mBaseActivity;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        //根据不同的条目类型，填充不同的布局
        switch (viewType) {
            case ITEM_APP_AD:
                view = inflater.inflate(R.layout.item_app_ad_container, parent, false);
                break;
            case ITEM_AD:
                view = inflater.inflate(R.layout.feed_list_item_ad_container, parent, false);
                break;
            case ITEM_TOP_IMG:
                view = inflater.inflate(R.layout.item_circle_top_img, parent, false);
                break;
            case ITEM_TOPIC:
                view = inflater.inflate(R.layout.item_circle_topic, parent, false);
                break;
            case ITEM_BLACK_HOUSE:
                view = inflater.inflate(R.layout.item_black_house, parent, false);
                break;
            case ITEM_NORMAL: //普通内容的条目
            default:
                view = inflater.inflate(itemLayoutId, parent, false);
                break;
        }
        // Each view type owns a distinct layout, so convert must check the same type before it
        // looks up view ids that exist only in that layout.
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicCommentListApi.CommentBean item, int position) {
        // Dispatches on the same view type used at inflation; app-ad and top-image rows need no
        // binding beyond their inflated layout.
        if(getItemViewType(position)==ITEM_APP_AD){
        }else if(getItemViewType(position)==ITEM_AD){
            FrameLayout container = holder.getView(R.id.feed_container);
            boolean isShowCircleInfoAd=SpUtils.isShowCircleInfoAd();
            // VIP users, or a stored setting that turns the feed ad off, collapse the ad
            // container; otherwise loadXinxiliuAd runs, and it currently also hides the container.
            if (SpUtils.getIsVip()||!isShowCircleInfoAd){
                container.setVisibility(View.GONE);
            }else {
                loadXinxiliuAd(container);
            }
        }else if(getItemViewType(position)==ITEM_TOP_IMG){
        }else if(getItemViewType(position)==ITEM_BLACK_HOUSE){
            ConstraintLayout coss = holder.getView(R.id.cons_notice);
            // The listener is reattached on every bind, which is harmless because a View holds
            // only one click listener.
            coss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.ToBlackHouseDetail(activity);
                }
            });
        }else if(getItemViewType(position)==ITEM_TOPIC){
            RecyclerView recyclerView = holder.getView(R.id.rc_topic);
            CircleFriendTopicItemAdapter mineAdapter;
            // A new nested adapter is built on each bind and replaces whatever a recycled row
            // held, so old topic data cannot leak into the new row.
            mineAdapter = new CircleFriendTopicItemAdapter(context, R.layout.item_circle_friend_topic);
            // Topics are laid out two per row in a grid.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(mineAdapter);
            mineAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // Here position is the tapped index inside the nested topic list, not the
                    // outer feed position.
                    CircleTopicBean bean = mineAdapter.getItems(position);
                    String topicId = bean.getId();
                    IntentUtil.goToTopicListDetail(context, topicId,bean.getName());
                }
            });

            // 解析话题数据
            String topicJson = ((CircleTopicBean) item).getTopic();
            // Topic rows carry their topics as a JSON string, and the row item is cast to
            // CircleTopicBean to read it; null, empty or malformed JSON all end in an empty list,
            // so the grid is cleared rather than left stale.
            List<CircleTopicBean> data = new ArrayList<>();

            // topicJson 为空时使用空数据
            if (topicJson != null && !topicJson.isEmpty()) {
                try {
                    // 尝试解析 JSON 数据
                    data = GsonUtils.fromJson(topicJson, new TypeToken<ArrayList<CircleTopicBean>>() {
                    }.getType());
                } catch (Exception e) {
                    // 捕获解析异常并打印日志，返回空数据
                    Log.e("CircleFriendAdapter", "Failed to parse topic JSON: " + topicJson, e);
                    data = new ArrayList<>();
                }
            }

            // updateWithClear replaces the nested list's contents with the parsed topics.
            mineAdapter.updateWithClear(data);
        }else{
            // A null or empty nickname is shown as "神秘漫友".
            holder.setText(R.id.tv_name, item.getNickname()!=null && !item.getNickname().isEmpty() ? item.getNickname() : "神秘漫友");
            holder.setText(R.id.tv_viewnum,"浏览"+item.getViewsNum());
            CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
            if (item.getAvatar()!=null && !item.getAvatar().isEmpty()){
                GlideImageLoader.loadRoundImage(context, item.getAvatar(), ivAvatar);
            }else {
                holder.setImageResource(R.id.iv_avatar, R.mipmap.icon_logo_full);
            }
            // The pendant layer exists only outside mode 2; it is forced visible and cleared when
            // there is no URL, so a recycled row doesn't keep another user's pendant.
            if (inType!=2){
                ImageView ivAvatarBg = holder.getView(R.id.iv_dress_bg);
                ivAvatarBg.setVisibility(View.VISIBLE);
                if (item.getPendantUrl()!=null && !item.getPendantUrl().isEmpty()){
                    GlideImageLoader.loadHeadBgImage(context, item.getPendantUrl(), ivAvatarBg);
                }else {
                    ivAvatarBg.setImageDrawable(null);
                }
            }
            ImageView ivCoverBg = holder.getView(R.id.iv_cover_bg);
            // The avatar frame is cleared in the same way when the post has none.
            if (item.getAvatarFrameUrl()!=null && !item.getAvatarFrameUrl().isEmpty()){
                GlideImageLoader.loadHeadBgImage(context, item.getAvatarFrameUrl(), ivCoverBg);
            }else {
                ivCoverBg.setImageDrawable(null);
            }

            ImageView ivVip = holder.getView(R.id.iv_vip);
            // A VIP level of null or "0" hides the badge. The yearly badge below also needs
            // isYearVip equal to 1 on top of a nonzero level.
            if (item.getVipLevel()!=null && !item.getVipLevel().equals("0")){
                ivVip.setVisibility(View.VISIBLE);
                VipUtils.showVip(item.getVipLevel(),ivVip);
            }else {
                ivVip.setVisibility(View.GONE);
            }
            ImageView ivVip_year = holder.getView(R.id.iv_vip_year);
            if (item.getVipLevel()!=null && !item.getVipLevel().equals("0") && item.getIsYearVip()==1){
                ivVip_year.setVisibility(View.VISIBLE);
            }else {
                ivVip_year.setVisibility(View.GONE);
            }
            TextView iv_level = holder.getView(R.id.iv_level);
            VipUtils.showLevelBg(item.getLevel(),iv_level);
            RichTextView content = holder.getView(R.id.tv_content);
            resolveRichShow(content, item);
            // A null creation time shows "刚刚"; otherwise TimeUtil formats a relative time.
            holder.setText(R.id.tv_time, item.getCreateTime()==null?"刚刚":TimeUtil.getFriendlyTimeDisplay(item.getCreateTime()));
            String reply_cnt="";
            // The comment count is held as a string, which is later parsed to choose whether to
            // show the "view N comments" link.
            reply_cnt= item.getCommentNum()+"";
            final String finalReply_cnt = reply_cnt;
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only child tap here that checks childListener for null first.
                    if (childListener!=null){
                        childListener.onItemClick(v,position);
                    }
                }
            });
            String like_cnt="";
            // A like count of zero or less leaves like_cnt empty, which the next lines show as
            // "0".
            if (item.getLikeNum()>0){
                like_cnt= item.getLikeNum()+"";
            }
            if (type==6||type==3){
                holder.setVisibility(R.id.tv_comment_more, View.GONE);
                holder.setText(R.id.tv_zan, like_cnt.isEmpty()?"0":like_cnt);

            }else {
                holder.setText(R.id.tv_zan, like_cnt.isEmpty()?"0":like_cnt);
                holder.setVisibility(R.id.tv_comment_more, View.VISIBLE);
            }
            if (!item.isLike()){
                holder.setImageResource(R.id.iv_zan,R.mipmap.icon_circle_zan_n);
            }else {
                holder.setImageResource(R.id.iv_zan,R.mipmap.icon_circle_zan_s);
            }
            holder.getView(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler and the other child-tap handlers below call childListener
                    // directly, so the host must set the listener before these views can be
                    // tapped.
                    childListener.onChildItemZanClick((ImageView)holder.getView(R.id.iv_zan),v,position);
                }
            });
            holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childListener.onChildItemUserClick(holder.getView(R.id.iv_avatar), v, position);
                }
            });
            holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childListener.onChildItemUserClick(holder.getView(R.id.tv_name), v, position);
                }
            });
            holder.getView(R.id.cons_shudan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childListener.onChildItemShudanClick((ConstraintLayout) holder.getView(R.id.cons_shudan), v, position);
                }
            });
            // Recommended works show in a horizontal strip, with a fresh adapter per bind as in
            // the topic row.
            RecyclerView recyclerView = holder.getView(R.id.rv_comment);
            CircleFriendItemAdapter mineAdapter;
            mineAdapter = new CircleFriendItemAdapter(context, R.layout.item_circle_friend_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mineAdapter);
            mineAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    ComicBean bean = mineAdapter.getDatas().get(position);
                    //跳漫画详情
                    if (bean.getOpusType() == 0) {
                        IntentUtil.ToComicDetail(mBaseActivity, bean.getId());
                    } else if (bean.getOpusType() == 1) {
                        IntentUtil.ToRadioDetail(mBaseActivity,bean.getId(),bean.getResType());
                    }
                }
            });

            //显示官网链接
            ImageView ivGuanNet=holder.getView(R.id.iv_guanwang_url);
            // The official-site image is reset and hidden first, because a recycled holder may
            // still show the image from another post.
            ivGuanNet.setImageDrawable(null);
            ivGuanNet.setVisibility(View.GONE);
            BGACircleNinePhotoLayout ninePhotoLayout = holder.getView(R.id.npl_item_moment_photos);
            // Tapping a photo opens the preview; tapping the expand cell sets the layout to
            // expanded and redraws it with all its items.
            ninePhotoLayout.setDelegate(new BGACircleNinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGACircleNinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    photoPreviewWrapper(ninePhotoLayout);
                }

                @Override
                public void onClickExpand(BGACircleNinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    ninePhotoLayout.setIsExpand(true);
                    ninePhotoLayout.flushItems();
                }
            });

            // Only one attachment area is shown, picked in this order: an official image that is
            // non-empty and not "0", then a non-empty recommend list, then a book list with a
            // non-null id, then a non-empty image list, and otherwise none. For example, a post
            // that has both images and a recommend list shows only the recommendations.
            if (item.getOfficialPic()!=null && !item.getOfficialPic().isEmpty() && !item.getOfficialPic().equals("0")){
                holder.setVisibility(R.id.rv_comment, View.GONE);
                holder.setVisibility(R.id.cons_shudan, View.GONE);
                holder.setVisibility(R.id.npl_item_moment_photos, View.GONE);
                holder.setVisibility(R.id.iv_guanwang_url, View.VISIBLE);
                GlideImageLoader.loadHoriImage(context,item.getOfficialPic(),ivGuanNet);
            }else if (item.getRecommendList()!=null && item.getRecommendList().size() > 0) {
                holder.setVisibility(R.id.rv_comment, View.VISIBLE);
                holder.setVisibility(R.id.cons_shudan, View.GONE);
                holder.setVisibility(R.id.npl_item_moment_photos, View.GONE);
                holder.setVisibility(R.id.iv_guanwang_url, View.GONE);
                mineAdapter.updateWithClear(item.getRecommendList());
            }else if (item.getBookList()!=null && item.getBookList().getId() != null){
                holder.setVisibility(R.id.cons_shudan, View.VISIBLE);
                holder.setVisibility(R.id.rv_comment, View.GONE);
                holder.setVisibility(R.id.npl_item_moment_photos, View.GONE);
                holder.setVisibility(R.id.iv_guanwang_url, View.GONE);
                holder.setText(R.id.tv_name_item,item.getBookList().getTitle());
                holder.setText(R.id.tv_auth,item.getBookList().getAuthor());
                ImageView iv_avatar_item = holder.getView(R.id.iv_avatar_item);
                // The cover is loaded only when its URL is non-empty; otherwise the image view
                // keeps its current drawable.
                if (item.getBookList().getCover()!=null && !item.getBookList().getCover().isEmpty()){
                    GlideImageLoader.loadVertiImage(context,item.getBookList().getCover(),iv_avatar_item);
                }
            } else if (item.getImageList()!=null && item.getImageList().size() > 0) {
                holder.setVisibility(R.id.rv_comment, View.GONE);
                holder.setVisibility(R.id.cons_shudan, View.GONE);
                holder.setVisibility(R.id.iv_guanwang_url, View.GONE);
                holder.setVisibility(R.id.npl_item_moment_photos, View.VISIBLE);
                ninePhotoLayout.setData(item.getImageList());
            }else {
                // With no attachment all areas are hidden, and the official image was already
                // hidden above.
                holder.setVisibility(R.id.npl_item_moment_photos, View.GONE);
                holder.setVisibility(R.id.rv_comment, View.GONE);
                holder.setVisibility(R.id.cons_shudan, View.GONE);
            }
            // name is never null at this point, so the user-type check below always runs.
            String name=item.getNickname()!=null&&!item.getNickname().isEmpty() ? item.getNickname():"";
            if (name!=null){
                // userType 1 shows the official badge and the two side labels; every other value
                // hides them. The name color is the same in both branches.
                if (item.getUserType()==1){//官方用户
                    holder.setTextViewColor(R.id.tv_name,context.getResources().getColor(R.color.colorPrimary2));
                    holder.setVisibility(R.id.iv_vip_guanfang, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mengceng_right,View.VISIBLE);
                    holder.setVisibility(R.id.tv_mengceng_left,View.VISIBLE);
                }else {
                    holder.setVisibility(R.id.tv_mengceng_right,View.GONE);
                    holder.setVisibility(R.id.tv_mengceng_left,View.GONE);
                    holder.setTextViewColor(R.id.tv_name,context.getResources().getColor(R.color.colorPrimary2));
                    holder.setVisibility(R.id.iv_vip_guanfang, View.GONE);
                }
            }
            // Mode 2 shows a date block instead of the avatar and title. For a creation time on
            // the 5th of March, tv_day gets the day value and tv_month gets the month value
            // followed by "月", both from TimeUtil.
            if (inType == 2){
                holder.getView(R.id.cons_avatar).setVisibility(View.GONE);
                holder.getView(R.id.cons_date).setVisibility(View.VISIBLE);
                holder.getView(R.id.cons_title).setVisibility(View.GONE);
                holder.getView(R.id.ll_time).setVisibility(View.GONE);
                holder.getView(R.id.ll_time_mine).setVisibility(View.VISIBLE);
                holder.getView(R.id.more_layoutOpen).setVisibility(View.GONE);
                holder.setText(R.id.tv_day,""+ TimeUtil.getDayFromDateString(item.getCreateTime()));
                holder.setText(R.id.tv_month,TimeUtil.getMonthFromDateString(item.getCreateTime())+"月");
                holder.setText(R.id.tv_reply_num,"回复 "+item.getCommentNum());
                holder.setText(R.id.tv_viewnum_mine,"浏览 "+item.getViewsNum());
                holder.getView(R.id.tv_time_mine).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        childListener.onChildItemPermissionsClick(holder.getView(R.id.tv_time_mine), v, position);
                    }
                });
            }else {
                holder.getView(R.id.cons_avatar).setVisibility(View.VISIBLE);
                holder.getView(R.id.cons_date).setVisibility(View.GONE);
                holder.getView(R.id.cons_title).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_time_mine).setVisibility(View.GONE);
                // Visible is set first and then overridden by the count check. For example,
                // commentNum 3 gives "查看3条评论", while 0 hides the link block.
                holder.setVisibility(R.id.more_layoutOpen, View.VISIBLE);
                if (!finalReply_cnt.isEmpty() && Integer.parseInt(finalReply_cnt)>0){
                    holder.setVisibility(R.id.more_layoutOpen, View.VISIBLE);
                    holder.setText(R.id.tv_comment_more,"查看"+ finalReply_cnt +"条评论");
                }else {
                    holder.setVisibility(R.id.more_layoutOpen, View.GONE);
                }
            }

            ImageView ivReport = holder.getView(R.id.iv_report);
            ivReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childListener.onChildItemReportClick(holder.getView(R.id.iv_report), v, position);
                }
            });

        }

    }
    //设置子 view 监听
    public void setOnItemChildClickListener(ItemChildClickListener childListener) {
        // Stores the single receiver for every child tap on normal posts, replacing any earlier
        // one.
        this.childListener = childListener;
    }



    private void loadXinxiliuAd(FrameLayout container) {
        // Ad rows collapse to nothing, since this only hides the container.
        container.setVisibility(View.GONE);
    }

    /**
     * 屏幕宽度（dp）
     */
    private float getScreenWidthDp(Context context) {
        // Converts the screen width in pixels to dp, with a density of zero or less treated as 1.
        // For example, 1080 px at density 3 gives 360 + 0.5 = 360.5.
        float density =context.getResources().getDisplayMetrics().density;
        if (density <=0){
            density =1;
        }
        int screenWidth=context.getResources().getDisplayMetrics().widthPixels;
        float screenWidthDp=screenWidth/density;
        return  screenWidthDp+0.5f;
    }



    //定义该类，对应到 list_item 布局的子 view 即 recyclerview 的点击事件
    public interface ItemChildClickListener {
        //二级回复
        void onChildItemReplyClick(View v, View child, int position, int isExpand);
        //点赞事件
        void onChildItemZanClick(View v, View child, int position);
        //点击用户
        void onChildItemUserClick(View v, View child, int position);
        //点击用户ITEM书单
        void onChildItemShudanClick(View v, View child, int position);
        //删除、屏蔽、举报
        void onChildItemPermissionsClick(View v, View child, int position);
        //举报
        void onChildItemReportClick(View v, View child, int position);
        //item点击
        void onItemClick(View v, int position);
    }

    /**
     * 根据数据列表的位置来获取当前条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // The type comes only from the row's adsType, and list is the base adapter's data, so
        // position must be a valid index into it.
        ComicCommentListApi.CommentBean advert = list.get(position);
        if (advert.getAdsType()==1){
            return ITEM_APP_AD ;
        }else if (advert.getAdsType()==2){
            return ITEM_AD ;
        }else if (advert.getAdsType()==3){
            return ITEM_TOP_IMG ;
        }else if (advert.getAdsType()==4){
            return ITEM_TOPIC ;
        }else if (advert.getAdsType()==5){
            return ITEM_BLACK_HOUSE ;
        }else {
            return ITEM_NORMAL ;
        }
    }


    private void photoPreviewWrapper(BGACircleNinePhotoLayout mCircleNinePhotoLayout) {
        // Opens the photo preview for the tapped nine-grid. One photo previews just the clicked
        // item, while more than one previews all of them, starting at the clicked index. With zero
        // items the builder gets no photos but the activity still starts.
        if (mCircleNinePhotoLayout == null) {
            return;
        }

        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context);
        if (mCircleNinePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(mCircleNinePhotoLayout.getCurrentClickItem());
        } else if (mCircleNinePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(mCircleNinePhotoLayout.getData())
                    .currentPosition(mCircleNinePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }


        // Saved images go to a "qingman" folder under the external storage root.
        photoPreviewIntentBuilder.saveImgDir(new File(Environment.getExternalStorageDirectory(), "qingman")); // 保存图片的目录

        // Starting the activity from the adapter's context, which is not the Activity field,
        // relies on that context being able to start activities.
        context.startActivity(photoPreviewIntentBuilder.build());

    }

    private void resolveRichShow(RichTextView richTextView, ComicCommentListApi.CommentBean item) {
        // Renders the post text with @user and #topic# spans built from the post's user and topic
        // lists. Tapping a span opens that user's profile or that topic's list, and the highlight
        // color is set to transparent so no tap flash shows.
        String content=item.getContent();
        ArrayList<UserModel>userList=item.getUserList();
        ArrayList<TopicModel>topicList=item.getTopicList();
        SpanUrlCallBack urlCallBack = new SpanUrlCallBack() {
            @Override
            public void phone(View textView, String moblie) {
                if (textView instanceof TextView) {
                    TextView textView1 = (TextView) textView;
                    textView1.setHighlightColor(Color.TRANSPARENT);
                }
            }
            @Override
            public void url(View textView, String url) {
                if (textView instanceof TextView) {
                    TextView textView1 = (TextView) textView;
                    textView1.setHighlightColor(Color.TRANSPARENT);
                }
            }
        };
        SpanAtUserCallBack atUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View widget, UserModel userModel) {
                IntentUtil.ToCircleUserInfoActivity(context,userModel.getUser_id());
                if (widget instanceof TextView) {
                    TextView textView1 = (TextView) widget;
                    textView1.setHighlightColor(Color.TRANSPARENT);
                }
            }
        };
        SpanTopicCallBack topicCallBack = new SpanTopicCallBack() {
            @Override
            public void onClick(View widget, TopicModel topicModel) {
                IntentUtil.goToTopicListDetail(context,topicModel.getTopicId(),topicModel.getTopicName());
                if (widget instanceof TextView) {
                    TextView textView1 = (TextView) widget;
                    textView1.setHighlightColor(Color.TRANSPARENT);
                }
            }
        };
        // Emoji are drawn at 1.2 times the text size and truncated to int, so a 40 px font gives
        // 48 px emoji.
        final int emojiSize = (int) (richTextView.getTextSize() * 1.2);
        richTextView.setAtColor(context.getColor(R.color.colorPrimary2));//@颜色
        richTextView.setTopicColor(context.getColor(R.color.colorPrimary2));//#话题颜色
        richTextView.setLinkColor(context.getColor(R.color.colorPrimary2));//链接颜色

        // Phone numbers and URLs are not turned into spans, so urlCallBack only matters if the
        // library still reports them.
        richTextView.setNeedNumberShow(false);//是否需要数字显示
        richTextView.setNeedUrlShow(false);//是否显示链接
        richTextView.setSpanAtUserCallBackListener(atUserCallBack);//@用户回调
        richTextView.setSpanTopicCallBackListener(topicCallBack); //#话题#回调
        richTextView.setSpanUrlCallBackListener(urlCallBack);//链接，或者手机号

        richTextView.setEmojiSize(emojiSize);
        // DynamicDrawableSpan.ALIGN_CENTER exists only from Android 10 (API 29), so older devices
        // fall back to bottom alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            richTextView.setEmojiVerticalAlignment(DynamicDrawableSpan.ALIGN_CENTER);
        }else {
            richTextView.setEmojiVerticalAlignment(DynamicDrawableSpan.ALIGN_BOTTOM);
        }
        richTextView.setRichText(content, userList,topicList, true);
    }
}
