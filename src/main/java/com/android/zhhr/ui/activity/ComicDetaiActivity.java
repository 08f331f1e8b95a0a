/*
 * Runs a comic's detail screen. Each resume refetches the details and then the chapter list, finds
 * the last-read chapter (server flag with a login token, local history otherwise) and fills a
 * horizontal chapter strip, a reversible slide-up chapter panel, recommendations and two preview
 * comments. Favourites go to the server with a token and to a local table without one. A download
 * panel lets the user pick chapters, capped at 50 stored tasks for non-VIP users; picks are queued
 * and handled one at a time, each fetching its decrypted page list, saving a task row and starting
 * the download service. While resumed, a handler polls that task table every 2 seconds.
 */
package com.android.zhhr.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.eventbus.RefreshDownloadMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicChapterCacheDetailApi;
import com.android.zhhr.http.api.ComicChapterDetailApi;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.http.api.ComicCollectApi;
import com.android.zhhr.http.api.ComicCollectCancelApi;
import com.android.zhhr.http.api.ComicCommentLikeApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.ComicDetailApi;
import com.android.zhhr.http.api.ComicQueryCollectApi;
import com.android.zhhr.http.api.ComicRecommendByIdApi;
import com.android.zhhr.http.api.ComicReportErrorApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ComicBottomAdapter;
import com.android.zhhr.ui.adapter.ComiciOrderAdapter;
import com.android.zhhr.ui.adapter.MusicDownloadListAdapter;
import com.android.zhhr.ui.adapter.TuijianAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.CustomFeedbackDialog;
import com.android.zhhr.ui.custom.IndexItemView;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.Decode;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.DownloadServiceHelper;
import com.android.zhhr.utils.FileUtil;
import com.android.zhhr.utils.GetPublicIPTask;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.ImageUtils;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.AdjustableTextView;
import com.android.zhhr.wight.ComicDetailMoreFunctionDialog;
import com.android.zhhr.wight.InvateQrcodeDialog;
import com.android.zhhr.wight.blockPuzz.BlockPuzzleRateLimitDialog;
import com.android.zhhr.wight.skeleton.Skeleton;
import com.android.zhhr.wight.skeleton.core.RecyclerViewSkeletonScreen;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.entity.ComicHistory;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;
import com.music.player.lib.room.manager.ComicFavoriteManager;
import com.music.player.lib.room.manager.ComicHistoryManager;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

/**
 * onItemClick below is this interface's callback; it receives a row position and maps it back to a
 * chronological chapter index when the panel order is reversed.
 */
public class ComicDetaiActivity extends BaseActivity<MainPresenter> implements IndexItemView.onItemClickLinstener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView mDescribe;
    @BindView(R.id.iv_collect)
    ImageView mCollect;
    @BindView(R.id.iv_face)
    ImageView mHeaderView;
    @BindView(R.id.iv_image)
    ImageView mIvTopImage;
    @BindView(R.id.rv_comment)
    RecyclerView mRcHistory;
    @BindView(R.id.btn_read)
    TextView mRead;
    @BindView(R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.tv_top_bar_name)
    TextView mTopBarName;
    @BindView(R.id.tv_collect)
    TextView mIsCollect;
    @BindView(R.id.iv_open_vip)
    ImageView iv_open_vip;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_state_2)
    TextView tv_state_2;
    @BindView(R.id.tv_see_more)
    TextView tv_see_more;
    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    @BindView(R.id.ll_renqi)
    LinearLayout ll_renqi;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.tv_tuijian_title)
    TextView tv_tuijian_title;
    @BindView(R.id.cons_mulu)
    View muluBg;
    @BindView(R.id.ll_no_pinglun)
    LinearLayout ll_no_pinglun;
    @BindView(R.id.cons_1)
    ConstraintLayout cons_1;
    @BindView(R.id.cons_2)
    ConstraintLayout cons_2;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_zan1)
    TextView tv_zan1;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_zan2)
    TextView tv_zan2;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.iv_zan1)
    ImageView iv_zan1;
    @BindView(R.id.iv_zan2)
    ImageView iv_zan2;
    @BindView(R.id.iv_user1)
    CircleImageView iv_user1;
    @BindView(R.id.iv_user2)
    CircleImageView iv_user2;
    @BindView(R.id.tv_pinglun_title)
    TextView tv_pinglun_title;
    @BindView(R.id.cons_dianping)
    ConstraintLayout cons_dianping;
    @BindView(R.id.cons_more_tuijian)
    ConstraintLayout cons_more_tuijian;
    @BindView(R.id.ll_information)
    FrameLayout ll_information;
    @BindView(R.id.cons_information)
    ConstraintLayout cons_information;
    @BindView(R.id.cons_clarity)
    ConstraintLayout cons_clarity;
    @BindView(R.id.iv_clarity)
    ImageView ivClarity;
    @BindView(R.id.tv_clarity)
    TextView tvClarity;
    @BindView(R.id.tv_update_num)
    TextView tv_update_num;
    @BindView(R.id.cons_clarity_bottom)
    ConstraintLayout consClarityBottom;
    @BindView(R.id.tv_memory)
    TextView tv_memory;
    @BindView(R.id.rl_lianzai)
    RelativeLayout rlLianzai;
    /**
     * Comic id read from the "comic_id" extra, 0 when absent; every request and database query
     * here uses it, mostly converted to a string.
     */
    private long mComicId;
    /**
     * Placeholder rows shown over the chapter strip from initMiddleRec until initChapters
     * dismisses them after a chapter list arrives.
     */
    private RecyclerViewSkeletonScreen viewSkeletonScreen;
    /**
     * Adapter of the horizontal chapter strip; initChapters refills it with the whole list on
     * every chapter load.
     */
    private ComicBottomAdapter mHomeHistoryAdapter;
    /**
     * Built lazily by initDownloadList the first time the download panel opens with chapters
     * loaded, so it stays null before that, and the polling code skips its work while it is null.
     */
    private MusicDownloadListAdapter mDownloadAdapter;
    /**
     * Index in the chapter list of the last-read chapter, 0 when there is none. It is 0-based, so
     * the button text adds one (index 4 shows chapter 5), and it stays chronological even when the
     * panel is reversed, so readers of it mirror it themselves.
     */
    public int mCurrent = 0;
    @BindView(R.id.tv_go_to_pinglun)
    TextView tv_go_to_pinglun;
    /**
     * Detail bean from setDetailData, null until the first detail request succeeds; it also
     * carries the reading position to the reader screen through setzId, setzTitle and setzIndex
     * (1-based).
     */
    private ComicBean mComic;
    /**
     * Favourite flag shared by the server and local paths; OnCollect reads it to choose between
     * adding and removing.
     */
    private boolean isCollect = false;
    private ComicFavoriteManager mFavoriteManager;
    /**
     * 1-based last-read chapter number as text, empty when none; initComicOrderAdapter parses it
     * and turns empty into 0.
     */
    private String historyRead = "";
    /**
     * Id of the chapter the read button opens; "0" means no history yet, which initChapters
     * replaces with the first chapter's id.
     */
    private String mHistoryZid = "0";
    private String mNowReadName = "";
    private boolean isFirstOnResume = true;
    /**
     * Horizontal cover URL from the details, handed to each panel adapter.
     */
    private String picUrl = "";
    /**
     * Latest chapter list. setCharperterListData makes it the same ArrayList object that the panel
     * and its sort button work on, so reversing the panel reverses this list too.
     */
    private ArrayList<ComicChaptersApi.ComicChaptersBean> mChapterList = new ArrayList<>();
    /**
     * Image quality sent as the type of the chapter cache request: 1 for standard, 2 for high,
     * which cons_clarity_high sets only for VIP users.
     */
    private int clarity = 1;
    /**
     * Gson and the element type used by getPicList to parse the decrypted page list; both are set
     * by initGson, called from initView.
     */
    Gson gson;
    Type listType;
    // 下载对话框相关变量
    private Dialog downloadProgressDialog;
    /**
     * Views of the download progress dialog, looked up when showDownloadProgress first builds it
     * and cleared in onDestroy.
     */
    private TextView downloadProgressTitle;
    private TextView downloadProgressMessage;
    private List<DownloadTask> mDownloadTaskList = new ArrayList<>();
    @BindView(R.id.cons_download_parent)
    ConstraintLayout cons_download_parent;

    @BindView(R.id.rv_select_download)
    RecyclerView rv_select_download;
    @BindView(R.id.tv_download_select)
    TextView tv_download_select;


    /**
     * Chapters currently picked in the download panel, in pick order or, after select-all, in list
     * order; downloadComic copies it into the queue.
     */
    private ArrayList<ComicChaptersApi.ComicChaptersBean> mDownloadChapterList = new ArrayList<>(); // 下载的章节列表

    /**
     * Set by downloadComic and cleared when the queue runs empty; the completion toast and dialog
     * dismissal happen only while it is true.
     */
    private boolean isDownloading = false; // 是否正在下载

    @Override
    protected void initPresenter(Intent mIntent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        // isManMode picks an alternate layout; the same check chooses item layouts and icons
        // below, so both layout files need every view id bound above.
        if (isManMode()) {
            //护眼模式
            return R.layout.activity_comic_detail2;
        } else {
            return R.layout.activity_comic_detail;
        }
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        // A missing extra yields 0, which is then sent as the comic id unchanged.
        mComicId = getIntent().getLongExtra("comic_id", 0);
        // In child mode recommendations and comments are neither requested nor shown; the VIP
        // entry is made visible only outside child mode.
        if (!SpUtils.getIsOpenChildMode()) {
            //非青少年模式
            //获取同类推荐
            getRankList();
            //获取评论
            getComicPinglunList();
            iv_open_vip.setVisibility(View.VISIBLE);
        } else {
            //青少年模式
            tv_tuijian_title.setVisibility(View.GONE);
            cons_more_tuijian.setVisibility(View.GONE);
            rv_tuijian.setVisibility(View.GONE);
            cons_dianping.setVisibility(View.GONE);
        }
        // The strip and its skeleton are created here so a later chapter load has an adapter to
        // fill; initGson has to run before any download parses a page list.
        mFavoriteManager = ComicFavoriteManager.getInstance(this);
        initMiddleRec();
        initAd();
        initGson();
    }
    //加载信息流广告
    private void initAd() {
        // Returns early when either ad view is missing from the current layout. The ad section is
        // hidden for VIP users or when the ad switch is off, and an ad is requested only in the
        // remaining case.
        if (cons_information == null || ll_information == null) return;
        //获取会员状态
        boolean isVip = SpUtils.getIsVip();
        //获取广告开关状态
        boolean isShowComicInfoAd = SpUtils.isShowComicInfoAd();
        //设置信息流广告容器可见性
        cons_information.setVisibility((isVip || !isShowComicInfoAd) ? View.GONE : View.VISIBLE);
        //加载信息流广告
        if (!isVip && isShowComicInfoAd) {
            loadXinxiliuAd(ll_information);
        }

    }

    // 定时刷新下载状态的Handler
    private Handler downloadStatusHandler = new Handler(Looper.getMainLooper());
    /**
     * Self-reposting poll: each run refreshes statuses and schedules itself again 2000 ms later,
     * so it repeats until onPause or onDestroy removes it. onResume posts it with no delay, so the
     * first refresh happens at once.
     */
    private Runnable downloadStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // 刷新下载状态
            updateDownloadStatus();
            // 每2秒刷新一次
            downloadStatusHandler.postDelayed(this, 2000);
        }
    };
    // 定时刷新下载状态的方法
    private void updateDownloadStatus() {
        // 确保适配器和章节列表都已初始化
        if (mDownloadAdapter == null || mChapterList == null) {
            // The adapter exists only after the download panel has been opened, so until then each
            // poll does nothing.
            return;
        }
        
        // 在子线程中获取最新的下载状态
        new Thread(new Runnable() {
            // Reads every task row of this comic off the main thread, then applies them on the UI
            // thread, where the beans and the adapter are touched.
            @Override
            public void run() {
                // 获取当前漫画的所有下载任务
                List<ComicDownloadTask> allTasks = ComicDownloadTaskManager.getInstance(ComicDetaiActivity.this).getComicTasks(String.valueOf(mComicId));
                
                // 创建任务ID到任务的映射，方便快速查找
                Map<String, ComicDownloadTask> taskMap = new HashMap<>();
                // Keyed by chapter id; if two rows share an id, the later one in the returned list
                // wins.
                for (ComicDownloadTask task : allTasks) {
                    taskMap.put(task.chapterId, task);
                }
                
                // 在主线程中更新UI
                runOnUiThread(new Runnable() {
                    // Walks the chapter list current at this moment, which may have been replaced
                    // since the query; matching is by id, so list order and reversal do not
                    // matter.
                    @Override
                    public void run() {
                        // 更新每个章节的下载状态
                        for (int i = 0; i < mChapterList.size(); i++) {
                            ComicChaptersApi.ComicChaptersBean chapter = mChapterList.get(i);
                            ComicDownloadTask task = taskMap.get(chapter.getId());
                            
                            // 如果找到对应的下载任务，更新章节的下载状态
                            if (task != null) {
                                // Status is copied for every matched row; progress is copied only
                                // for DOWNLOADING and COMPLETED, so PENDING or PAUSED rows keep
                                // the previous numbers. Example: a DOWNLOADING row with 4 of 10
                                // pages sets progress 4 and total 10; once COMPLETED both become
                                // 10.
                                chapter.setDownloadStatus(task.status);
                                
                                // 更新下载进度
                                if ("DOWNLOADING".equals(task.status)) {
                                    chapter.setDownloadProgress(task.downloadedPages);
                                    chapter.setDownloadTotalLength(task.totalPages);
                                } else if ("COMPLETED".equals(task.status)) {
                                    chapter.setDownloadProgress(task.totalPages);
                                    chapter.setDownloadTotalLength(task.totalPages);
                                }
                                
                                // 通知适配器更新该项
                                if (mDownloadAdapter != null) {
                                    // 找到适配器中对应的项并更新
                                    for (int j = 0; j < mDownloadAdapter.getDatas().size(); j++) {
                                        // Linear search for the adapter row with the same id, then
                                        // a single-item refresh; with n chapters this is up to n
                                        // by n comparisons per poll.
                                        if (mDownloadAdapter.getDatas().get(j).getId().equals(chapter.getId())) {
                                            mDownloadAdapter.notifyItemChanged(j);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Requests one native ad sized to the full screen width in pixels with height 0, which lets
     * the SDK pick the height. The container stays hidden until the load callback renders the ad,
     * and a load failure is only logged. atNative is kept in a field because showNativeAd reads
     * the loaded ad from it.
     */
    private void loadXinxiliuAd(ViewGroup adContainer) {


        adContainer.setVisibility(View.GONE);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        nativeWidth = outMetrics.widthPixels;
        atNative = new ATNative(this, SpUtils.getAdXinXiLiuKey(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(tag, "信息流-加载成功"); //界面初始化要放在成功回调之后进行
                showNativeAd(adContainer);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                String errorMsg = "信息流-加载失败 code = " + adError.getCode() + " , msg = " + adError.getDesc();
                Log.i(tag, errorMsg);
            }
        });
        Map<String, Object> localExtra = new HashMap();
        //传入广告宽度
        localExtra.put("key_width", nativeWidth);
        //传入高度，height = 0 时自动生成高度
        localExtra.put("key_height", 0);
        atNative.setLocalExtra(localExtra);
        //广告请求
        atNative.makeAdRequest();

    }
    private ATNative atNative;
    private final String tag = "TakuSdk";
    private int nativeWidth = 0;

    /**
     * Builds a new ad view, attaches logging listeners, renders and prepares the ad into it, then
     * shows the container at nativeWidth and replaces whatever it held with the new view, so
     * repeated loads leave one ad.
     */
    private void showNativeAd(ViewGroup adContainer) {
        NativeAd nativeAd = atNative.getNativeAd();
        ATNativeView nativeAdView = new ATNativeView(this);
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i(tag, "信息流-展示");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i(tag, "信息流-点击");
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }
        });
        nativeAd.renderAdContainer(nativeAdView, null);
        ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();
        nativeAd.prepare(nativeAdView, nativePrepareExInfo);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.getLayoutParams().width = nativeWidth;
        //刷新布局，动态改变高度
        adContainer.requestLayout();
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
    }

    /**
     * Screen width in dp, rounded by adding 0.5 but still returned as a float. Example: 1080 px at
     * density 2.75 gives 392.7 + 0.5 = 393.2. A non-positive density is treated as 1 so the
     * division cannot be by zero.
     */
    private float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 当返回值 <= 0时提供一个默认密度值
        float safeDensity = density > 0 ? density : 1.0f;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return (float) (screenWidth / safeDensity + 0.5f);
    }


    /**
     * 初始化中间选集表格
     */
    private void initMiddleRec() {
        // Horizontal strip of chapter cells; the skeleton bound below covers it until chapters
        // arrive.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcHistory.setLayoutManager(linearLayoutManager);
        mHomeHistoryAdapter = new ComicBottomAdapter(this, isManMode() ? R.layout.item_flowlayout_comic_detail_bottom2 : R.layout.item_flowlayout_comic_detail_bottom);
        mRcHistory.setAdapter(mHomeHistoryAdapter);
        // The clicked position is passed as the chapter index together with that row's id and
        // name, and mComic is passed as it stands.
        mHomeHistoryAdapter.setOnItemClickListener((view, viewType, position) -> IntentUtil.ToComicChapter(ComicDetaiActivity.this, position, mComic, mHomeHistoryAdapter.getItems(position).getId(), mHomeHistoryAdapter.getItems(position).getChapterName()));

        viewSkeletonScreen = Skeleton.bind(mRcHistory)
                .load(R.layout.item_flowlayout_comic_detail_skeleton)
                .adapter(mHomeHistoryAdapter)
                .angle(5)
                .duration(1000)
                .color(R.color.white)
                .show();
    }

    @OnClick({R.id.tv_reload})
    //重新加载
    public void ReloadData(View v) {
        // Reloads details and then chapters, as a resume does, but without the favourite and
        // user-info requests.
        getDetail(false);
    }

    @OnClick({R.id.tv_cuigeng})
    //催更
    public void tv_cuigeng(View v) {
        ToastUtils.showShort("催更成功");
    }

    /**
     * Requests the same first page of six recommendations again and rebinds the grid with the
     * result.
     */
    @OnClick({R.id.cons_more_tuijian})
    //更多推荐
    public void moreTuijian(View v) {
        //获取同类推荐
        getRankList();
    }

    @OnClick({R.id.iv_open_vip})
    //开通vip
    public void iv_open_vip(View v) {
        ActivityUtils.startActivity(VipCenterNewActivity.class);
    }

    @OnClick({R.id.tv_feedback})
    //反馈
    public void tv_feedback(View v) {
        feedback();
    }

    /**
     * 将选中章节逐个加入下载队列
     */
    private void downloadComic() {
        
        // 确保有章节数据
        if (mDownloadChapterList == null || mDownloadChapterList.isEmpty()) {
            ToastUtils.showShort("没有选中任何章节");
            return;
        }
        
        // 创建下载队列
        downloadQueue = new LinkedList<>(mDownloadChapterList);
        
        // The queue is a separate LinkedList copy, so polling it leaves mDownloadChapterList
        // intact; showDownloadProgress derives its counter from the difference of their sizes.
        isDownloading = true;
        
        // 开始下载第一个章节
        downloadNextChapter();
    }
    
    /**
     * Null until downloadComic first runs; downloadNextChapter and showDownloadProgress read it
     * only after that.
     */
    private Queue<ComicChaptersApi.ComicChaptersBean> downloadQueue;
    
    /**
     * 下载下一个章节
     */
    private void downloadNextChapter() {
        // 如果队列为空，结束下载
        if (downloadQueue.isEmpty()) {
            // An empty queue ends the chain; the toast and dismissal depend on isDownloading,
            // which is cleared here either way.
            if (isDownloading) {
                ToastUtils.showShort("所有选中章节已添加至下载队列");
                hideDownloadProgress();
            }
            isDownloading = false;
            return;
        }
        
        // 从队列中获取下一个章节
        ComicChaptersApi.ComicChaptersBean chapter = downloadQueue.poll();
        
        // 显示下载进度
        showDownloadProgress();
        
        // 获取章节详细信息
        EasyHttp.post(this)
                .api(new ComicChapterCacheDetailApi()
                        .setComicId(mComicId+"")
                        .setChapterId(chapter.getId())
                        .setCaptchaToken("")
                        .setType(clarity))
                .request(new HttpCallbackProxy<HttpData<ComicChapterDetailApi.Bean>>(this) {
                    // Each outcome below that completes normally (null data, directory failure,
                    // task saved, request failure) calls downloadNextChapter once, so chapters are
                    // processed one at a time and a failure skips only that chapter.
                    @Override
                    public void onHttpSuccess(HttpData<ComicChapterDetailApi.Bean> data) {
                        // The request is sent with an empty captcha token and the current clarity;
                        // a null body skips this chapter with a toast.
                        ComicChapterDetailApi.Bean mChapterData = data.getData();
                        if (mChapterData == null){
                            ToastUtils.showShort("《" + chapter.getChapterName() + "》数据为空");
                            // 继续下载下一个
                            downloadNextChapter();
                            return;
                        }
                        // Decryption, parsing and the database insert run on a worker thread; UI
                        // changes and the next step are posted back with runOnUiThread.
                        new Thread((new Runnable() {
                            @Override
                            public void run() {

                                List<String> urlList = new ArrayList<>();
                                // A null or empty page list leaves urlList empty, and the task is
                                // still created with no page URLs.
                                List<ComicChapterDetailApi.ChaptersPicBean> urlList2 = getPicList(mChapterData.getPicList());
                                if (urlList2 != null && !urlList2.isEmpty()) {
                                    for (ComicChapterDetailApi.ChaptersPicBean data : urlList2) {
                                        String url = GlideImageLoader.getImageUrl(data.getPic());
                                        urlList.add(url);
                                    }
                                }
                                
                                // 添加到数据库下载队列
                                ComicDownloadTaskManager taskManager = ComicDownloadTaskManager.getInstance(ComicDetaiActivity.this);
                                ComicDownloadTask task = new ComicDownloadTask();
                                task.comicId = String.valueOf(mComicId);
                                // mComic is read here, so a download needs the details to have
                                // loaded.
                                task.comicTitle = mComic.getTitle();
                                task.chapterId = chapter.getId();
                                task.chapterTitle = chapter.getChapterName();
                                task.chapterIndex = chapter.getSort();
                                task.pageUrls = urlList;
                                task.comicCoverUrl = GlideImageLoader.getImageUrl(mComic.getVerticalCover());
                                task.referer = MyApplication.BASE_URL;
                                
                                // 确保下载目录存在
                                boolean dirCreated = prepareDownloadDirectory(String.valueOf(mComicId), chapter.getId());
                                // prepareDownloadDirectory creates the same
                                // comics/<comicId>/<chapterId> folder that is resolved again
                                // below; on failure the chapter is skipped on the UI thread and no
                                // task is saved.
                                if (!dirCreated) {
                                    // 目录创建失败，显示错误提示
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showShort("无法创建下载目录: " + chapter.getChapterName());
                                            // 继续下载下一个
                                            downloadNextChapter();
                                        }
                                    });
                                    return;
                                }
                                
                                // 确定本地存储路径
                                File appFilesDir;
                                // Resolution order: app-specific external files directory, or the
                                // internal files directory when that returns null or throws.
                                // Example: comic 12, chapter 345 gives comics/12/345 under
                                // whichever root is used. The absolute path becomes the task's
                                // localDir.
                                try {
                                    appFilesDir = getExternalFilesDir("comics/" + mComicId + "/" + chapter.getId());
                                    if (appFilesDir == null) {
                                        // 备选方案：使用内部存储
                                        appFilesDir = new File(getFilesDir(), "comics/" + mComicId + "/" + chapter.getId());
                                    }
                                } catch (Exception e) {
                                    // 发生异常时使用内部存储
                                    appFilesDir = new File(getFilesDir(), "comics/" + mComicId + "/" + chapter.getId());
                                }
                                
                                if (!appFilesDir.exists()) {
                                    appFilesDir.mkdirs();
                                }
                                task.localDir = appFilesDir.getAbsolutePath();
                                
                                // createTask returns the new row id, which is handed to the
                                // download service to start that task.
                                long taskId = taskManager.createTask(task);
                                
                                // 启动下载服务
                                DownloadServiceHelper.startComicDownload(ComicDetaiActivity.this, taskId);
                                
                                // 在主线程中更新UI并继续下载下一个
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 更新当前章节状态为"准备缓存"
                                        chapter.setDownloadStatus("PENDING");
                                        // 通知适配器更新该项
                                        if (mDownloadAdapter != null) {
                                            // 找到适配器中对应的项并更新
                                            for (int j = 0; j < mDownloadAdapter.getDatas().size(); j++) {
                                                if (mDownloadAdapter.getDatas().get(j).getId().equals(chapter.getId())) {
                                                    mDownloadAdapter.notifyItemChanged(j);
                                                    break;
                                                }
                                            }
                                        }
                                        
                                        Log.d("TAG", "Chapter " + chapter.getChapterName() + " added to download queue");
                                        
                                        // 继续下载下一个
                                        downloadNextChapter();
                                    }
                                });
                            }
                        })).start();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // Failure ends the loading state with the error flag, names the chapter
                        // that failed and moves to the next one.
                        hideLoading(true, "");
                        ToastUtils.showShort("获取章节《" + chapter.getChapterName() + "》信息失败");
                        // 继续下载下一个
                        downloadNextChapter();
                    }
                });
    }
    
    /**
     * 准备下载目录
     * @param comicId 漫画ID
     * @param chapterId 章节ID
     * @return 是否成功创建目录
     */
    private boolean prepareDownloadDirectory(String comicId, String chapterId) {
        // Returns true when the directory already exists or mkdirs succeeds, false when mkdirs
        // fails or anything throws; the exception is logged, not rethrown.
        try {
            // 首先尝试使用应用专用外部存储目录
            File comicDir = getExternalFilesDir("comics/" + comicId + "/" + chapterId);
            
            // 如果外部存储不可用，则使用内部存储
            if (comicDir == null) {
                comicDir = new File(getFilesDir(), "comics/" + comicId + "/" + chapterId);
            }
            
            // 确保目录存在
            if (!comicDir.exists()) {
                return comicDir.mkdirs();
            }
            
            return true;
        } catch (Exception e) {
            Log.e("Download", "Failed to prepare download directory", e);
            return false;
        }
    }


    /**
     * Decrypts the encoded page list with Decode.decryptAES and parses the resulting JSON array
     * into page beans; Gson returns null for null input, which the caller handles like an empty
     * list.
     */
    private List<ComicChapterDetailApi.ChaptersPicBean> getPicList(String picList) {
        String result=Decode.decryptAES(picList);
        return gson.fromJson(result, listType);
    }


    /**
     * TypeToken keeps the generic element type, which a plain List.class would lose, so Gson
     * builds ChaptersPicBean objects rather than maps.
     */
    private void initGson() {
        gson = new Gson();
        listType = new TypeToken<List<ComicChapterDetailApi.ChaptersPicBean>>(){}.getType();
    }

    /**
     * 显示下载进度对话框
     */
    private void showDownloadProgress() {
        // Built once and reused; later calls only refresh the counter. It cannot be cancelled by
        // back or an outside touch, so it stays until hideDownloadProgress. Counter example: with
        // three chapters picked, the first poll leaves 2 queued and shows (1/3); the last shows
        // (3/3).
        if (downloadProgressDialog == null) {
            // 创建下载进度对话框
            downloadProgressDialog = new Dialog(this);
            downloadProgressDialog.setContentView(R.layout.dialog_download_progress);
            downloadProgressDialog.setCancelable(false);
            downloadProgressDialog.setCanceledOnTouchOutside(false);
            
            // 初始化对话框控件
            downloadProgressTitle = downloadProgressDialog.findViewById(R.id.title);
            downloadProgressMessage = downloadProgressDialog.findViewById(R.id.message);
            
            // 设置对话框标题和消息居中
            if (downloadProgressTitle != null) {
                downloadProgressTitle.setGravity(Gravity.CENTER);
            }
            if (downloadProgressMessage != null) {
                downloadProgressMessage.setGravity(Gravity.CENTER);
            }
            
            // 设置初始内容
            downloadProgressTitle.setText("正在添加下载任务");
            downloadProgressMessage.setText("正在添加任务至下载队列，请勿退出页面..." +
                    "(" + (mDownloadChapterList.size()-downloadQueue.size()) + "/" + mDownloadChapterList.size() + ")");
        } else {
            // 更新进度信息
            if (downloadProgressMessage != null) {
                downloadProgressMessage.setText("正在添加任务至下载队列，请勿退出页面..." +
                        "(" + (mDownloadChapterList.size()-downloadQueue.size()) + "/" + mDownloadChapterList.size() + ")");
            }
        }
        
        // 显示对话框
        if (!downloadProgressDialog.isShowing()) {
            downloadProgressDialog.show();
        }
    }
    
    /**
     * 隐藏下载进度对话框
     */
    private void hideDownloadProgress() {
        // Does nothing when the dialog was never built or is already hidden.
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
        }
    }

    /**
     * Each resume re-queries the favourite state, refetches details and chapters, starts the
     * 2-second status poll and refreshes user info, so returning to this screen reloads the
     * last-read chapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryIsCollect();
        getDetail(false);
        // 启动定时刷新下载状态
        downloadStatusHandler.post(downloadStatusRunnable);
        getUserInfo();
    }

    /**
     * Removing the runnable here pairs with the post in onResume, so it is not queued twice after
     * a pause and resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 停止定时刷新下载状态
        downloadStatusHandler.removeCallbacks(downloadStatusRunnable);
    }
    
    /**
     * removeCallbacksAndMessages(null) clears every pending post on this handler; the dialog is
     * dismissed and its references dropped so they do not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理资源
        downloadStatusHandler.removeCallbacksAndMessages(null);
        // 隐藏并释放下载进度对话框资源
        hideDownloadProgress();
        downloadProgressDialog = null;
        downloadProgressTitle = null;
        downloadProgressMessage = null;
    }

    //查询是否收藏
    private void queryIsCollect() {
        // With a token the server answers and its Boolean is unboxed into isCollect; without one
        // the local favourite table is read on a worker thread and the icon is set back on the UI
        // thread.
        if (SpUtils.getToken() != null) {
            //请求收藏状态
            EasyHttp.post(this).api(new ComicQueryCollectApi().setComicId(String.valueOf(mComicId))).request(new HttpCallbackProxy<HttpData<Boolean>>(this) {
                @Override
                public void onHttpSuccess(HttpData<Boolean> data) {
                    isCollect = data.getData();
                    setCollect(data.getData());
                }
            });
        } else {
            new Thread(() -> {
                // 在后台执行数据库操作
                isCollect = mFavoriteManager.isFavorite(mComicId);
                
                // 在主线程更新UI
                runOnUiThread(() -> {
                    setCollect(isCollect);
                });
            }).start();
        }
    }

    //反馈
    private void feedback() {
        // Confirm starts an asynchronous public-IP lookup and closes this dialog right away; when
        // the IP arrives the puzzle check opens, and its token is sent with the report by
        // feedBackError.
        CustomFeedbackDialog customDialog = new CustomFeedbackDialog(this);
        customDialog.setListener(new CustomFeedbackDialog.onClickListener() {
            @Override
            public void OnClickConfirm(String edt) {
                new GetPublicIPTask(new GetPublicIPTask.OnPublicIPReceivedListener() {
                    @Override
                    public void onPublicIPReceived(String publicIP) {
                        showVerifyDialog(publicIP, edt);
                    }
                }).execute();
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    /**
     * A null IP is replaced by the text "获取失败" before submitting, so the report is still sent.
     */
    private void showVerifyDialog(String ip , String edt) {
        BlockPuzzleRateLimitDialog blockPuzzleDialog  = new BlockPuzzleRateLimitDialog(this,this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleRateLimitDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaToken) {
                Log.d("TAG", "onResultsClick: "+captchaToken);
                if (ip != null) {
                    feedBackError(edt, ip,captchaToken);
                } else {
                    feedBackError(edt, "获取失败",captchaToken);
                }
                blockPuzzleDialog.dismiss();
            }
        });
        blockPuzzleDialog.show();
    }

    //漫画详情页反馈提交
    public void feedBackError(String errorDesc, String clientIp,String captchaToken) {
        // The report uses chapter id "1", prefixes the user's text with a fixed label and adds
        // client IP, local time, OS release and device model; only success shows a toast.
        EasyHttp.post(this).api(new ComicReportErrorApi()
                .setComicId(mComicId + "")
                .setChapterId("1")
                .setCaptchaToken(captchaToken)
                .setErrorDesc("漫画详情页反馈：" + errorDesc)
                .setClientIp(clientIp)
                .setClientTime(getTime())
                .setMobileOs(Build.VERSION.RELEASE)
                .setAppVersion("4.2.7")
                .setDeviceModel(Build.MODEL)).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                ToastUtils.showShort("反馈成功");
            }
        });
    }

    /**
     * Formats the current time in the device's default time zone as yyyy-MM-dd HH:mm:ss, with a
     * 24-hour clock.
     */
    private String getTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    //获取推荐列表
    private void getRankList() {
        // Recommendations need a login token. Page 1 with six items is requested, and an empty
        // result keeps whatever grid was bound before.
        if (SpUtils.getToken() == null) return;
        needShowDialog(false);
        EasyHttp.post(this).api(new ComicRecommendByIdApi().setComicId(mComicId + "").setPage(1).setSize(6)).request(new HttpCallbackProxy<HttpData<ComicRecommendByIdApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicRecommendByIdApi.Bean> data) {
                if (data.getData().getDatas().isEmpty()) {
                    return;
                }
                initRcTuijian(data.getData().getDatas());
            }
        });
    }

    //漫画评论列表
    private void getComicPinglunList() {
        // Requests the first two top-level comments (message and root ids "0"); the empty hint is
        // shown first and hidden as soon as any comment exists.
        needShowDialog(false);
        EasyHttp.post(this).api(new ComicCommentListApi()
                .setComicId(mComicId + "")
                .setMessageId("0")
                .setRootCommentId("0")
                .setPage(1)
                .setSize(2)).request(new HttpCallbackProxy<HttpData<ComicCommentListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicCommentListApi.Bean> data) {
                //数据为空
                ll_no_pinglun.setVisibility(View.VISIBLE);
                ArrayList<ComicCommentListApi.CommentBean> commentList = data.getData().getDatas();
                if (!commentList.isEmpty()) {
                    //数据不为空
                    ll_no_pinglun.setVisibility(View.GONE);
                }

                // One comment fills only the first card; two or more fill both. A missing nickname
                // shows a placeholder, a zero like count shows the word for like instead of 0, and
                // the icon reflects whether this user liked it.
                if (commentList.size() == 1) {
                    cons_1.setVisibility(View.VISIBLE);
                    tv_name1.setText(commentList.get(0).getNickname() == null ? "未知漫友" : commentList.get(0).getNickname());
                    if (commentList.get(0).getAvatar() != null && !commentList.get(0).getAvatar().isEmpty()) {
                        GlideImageLoader.loadRoundImage(ComicDetaiActivity.this, commentList.get(0).getAvatar(), iv_user1);
                    }
                    tv_content1.setText(commentList.get(0).getContent());
                    tv_zan1.setText(commentList.get(0).getLikeNum() > 0 ? commentList.get(0).getLikeNum() + "" : "点赞");
                    if (commentList.get(0).isLike()) {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_s);
                    } else {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_n);
                    }
                }

                if (commentList.size() > 1) {
                    //第一条评论
                    cons_1.setVisibility(View.VISIBLE);
                    tv_name1.setText(commentList.get(0).getNickname() == null ? "未知漫友" : commentList.get(0).getNickname());
                    if (commentList.get(0).getAvatar() != null && !commentList.get(0).getAvatar().isEmpty()) {
                        GlideImageLoader.loadRoundImage(ComicDetaiActivity.this, commentList.get(0).getAvatar(), iv_user1);
                    }
                    tv_content1.setText(commentList.get(0).getContent());
                    tv_zan1.setText(commentList.get(0).getLikeNum() > 0 ? commentList.get(0).getLikeNum() + "" : "点赞");
                    if (commentList.get(0).isLike()) {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_s);
                    } else {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_n);
                    }

                    //第二条评论
                    cons_2.setVisibility(View.VISIBLE);
                    tv_name2.setText(commentList.get(1).getNickname() != null ? commentList.get(1).getNickname() : "未知漫友");
                    if (commentList.get(1).getAvatar() != null && !commentList.get(1).getAvatar().isEmpty()) {
                        GlideImageLoader.loadRoundImage(ComicDetaiActivity.this, commentList.get(1).getAvatar(), iv_user2);
                    }
                    tv_content2.setText(commentList.get(1).getContent());
                    tv_zan2.setText(commentList.get(1).getLikeNum() > 0 ? commentList.get(1).getLikeNum() + "" : "点赞");
                    if (commentList.get(1).isLike()) {
                        iv_zan2.setImageResource(R.mipmap.icon_circle_zan_s);
                    } else {
                        iv_zan2.setImageResource(R.mipmap.icon_circle_zan_n);
                    }
                    iv_zan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addComicZan(mComicId, commentList.get(1).getId(), "0");
                        }
                    });
                }
                // The first card's like handler is attached after the size branches; the second
                // card's is attached only when a second comment exists.
                iv_zan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addComicZan(mComicId, commentList.get(0).getId(), "0");
                    }
                });
            }
        });
    }

    //评论点赞
    private void addComicZan(long comicId, String commentId, String replyId) {
        // Likes the comment (reply id "0") and on success reloads the two previews, which redraws
        // counts and icons from the server.
        needShowDialog(false);
        EasyHttp.post(this).api(new ComicCommentLikeApi()
                .setComicId(comicId + "")
                .setCommentId(commentId)
                .setReplyId(replyId)).request(new HttpCallbackProxy<HttpData<ComicCommentLikeApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicCommentLikeApi.Bean> data) {
                getComicPinglunList();

            }
        });
    }

    //获取详情数据
    private void getDetail(boolean ifShowRead) {
        // ifShowRead true skips setDetailData, keeping the previous mComic, and reloads chapters
        // with a two-row refresh; both calls here pass false. A failure ends the loading state
        // with the error flag and no chapter request is made.
        showLoading("");
        needShowDialog(false);
        EasyHttp.post(this).api(new ComicDetailApi().setComicId(mComicId + "").setDeviceId(DevicesId.getUUID())).request(new HttpCallbackProxy<HttpData<ComicBean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicBean> data) {
                hideLoading(false, "");
                if (ifShowRead) {
                    getChapterList(ifShowRead);
                } else {
                    setDetailData(data);
                    getChapterList(ifShowRead);
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                hideLoading(true, "");
            }
        });
    }

    //获取章节列表
    private void getChapterList(boolean ifShowRead) {
        // Chapters are fetched only after the details succeed, and setCharperterListData writes
        // the reading position into mComic.
        EasyHttp.get(this).api(new ComicChaptersApi().setComicId(mComicId + ""))
                .request(new HttpCallbackProxy<HttpData<ComicChaptersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicChaptersApi.Bean> data) {
                        setCharperterListData(data, ifShowRead);
                    }
                });
    }

    //详情数据展示
    private void setDetailData(HttpData<ComicBean> data) {
        // Replaces mComic with the new bean; the chapter and favourite code read it afterwards.
        mComic = data.getData();

        if (mComic.getHorizontalCover() != null && !mComic.getHorizontalCover().isEmpty()) {
            GlideImageLoader.loadHoriTop2DownByUrl(this, mIvTopImage, mComic.getHorizontalCover());
        }

        if (mComic.getVerticalCover() != null && !mComic.getVerticalCover().isEmpty()) {
            GlideImageLoader.loadBlurImage(this, mComic.getVerticalCover(), mHeaderView);
        }

        if (isFirstOnResume) isFirstOnResume = false;//将用户第一次进入的标注置否
        mDescribe.setText(mComic.getContent());
        // Collapses the description to three lines.
        AdjustableTextView adjustableTextView = new AdjustableTextView(mDescribe, 3);
        adjustableTextView.hiddenText();
        if (mComic.getUserPhone() != null && !mComic.getUserPhone().isEmpty()) {
            mTips.setVisibility(View.VISIBLE);
            mTips.setText("版权信息：本作品由用户" + mComic.getUserPhone() + "整理并上传，如果有任何侵权行为，请联系我们及时下架");
        }

        tvName.setText(mComic.getTitle());
        // State 1 reads as ongoing; any other value reads as finished.
        tv_state.setText((mComic.getState() == 1 ? "连载" : "完结") + "·最新话更新·" + mComic.getUpdateTimes());
        tv_state_2.setText(mComic.getState() == 1 ? "连载中" : "已完结");
        picUrl = mComic.getHorizontalCover();
        // Popularity, favourite and comment counts are drawn into their rows by ImageUtils.
        ImageUtils.createImageViews(mComic.getPopularity(), ll_renqi, this);
        ImageUtils.createImageViews(mComic.getCollectNum(), ll_shoucang, this);
        ImageUtils.createImageViews(mComic.getCommentNum(), ll_pinglun, this);
        // Up to two tags are shown; with none both tag views are left as they were.
        if (mComic.getTags().size() > 1) {
            tv_desc1.setVisibility(View.VISIBLE);
            tv_desc2.setVisibility(View.VISIBLE);
            tv_desc1.setText(mComic.getTags().get(0));
            tv_desc2.setText(mComic.getTags().get(1));
        } else if (mComic.getTags().size() == 1) {
            tv_desc1.setVisibility(View.VISIBLE);
            tv_desc1.setText(mComic.getTags().get(0));
        }
    }

    //处理章节列表数据
    private void setCharperterListData(HttpData<ComicChaptersApi.Bean> data, boolean ifShowRead) {
        // A null or empty list returns before anything changes, so the previous chapters and
        // reading position stay.
        ArrayList<ComicChaptersApi.ComicChaptersBean> weekPickList = data.getData().getDatas();
        if (weekPickList == null || weekPickList.isEmpty()) return;
        // mCurrent before this load, so initChapters can refresh both the old and the new
        // highlighted cell.
        int old_Current = mCurrent;
        // 获取最后一个章节的名称
        String lastChapterName = weekPickList.get(weekPickList.size() - 1).getChapterName();
        // 如果章节名称长度大于20个字符，截取前20个字符
        if (lastChapterName.length() > 20) {
            // Example: a 25-character name keeps its first 20 characters plus ..., while a
            // 20-character name stays whole.
            lastChapterName = lastChapterName.substring(0, 20) + "...";
        }
        tv_update_num.setText("已更新至：" + lastChapterName);
        mChapterList = weekPickList;
        // A freshly loaded list is in chronological order, so the panel order starts over.
        isOrder = false;
        if (mOrder2 != null) mOrder2.setImageResource(R.mipmap.zhengxu);
        // An open panel still holds the old (maybe reversed) list, so it is rebound to this one.
        if (rlLianzai.getVisibility() == View.VISIBLE) initLianZaiList(weekPickList);
        // Opening the panel from here passes this exact list, the same object as mChapterList, so
        // its in-place reversal affects both.
        tv_update_num.setOnClickListener(v -> {
            showLianzai();
            setRecyclerViewHeight();
            initLianZaiList(weekPickList);
        });


        // Without a token the last-read chapter comes from local history, queried off the main
        // thread; with one it comes from the server's isLastRead flag. Both paths then call
        // initChapters on the UI thread.
        if (SpUtils.getToken() == null) {
            new Thread(() -> {
                // 在后台执行数据库操作
                ComicHistory history = ComicHistoryManager.getInstance(this).getHistoryByComicId(mComicId);
                
                if (history != null) {
                    for (int i = 0; i < weekPickList.size(); i++) {
                        ComicChaptersApi.ComicChaptersBean mBean = weekPickList.get(i);
                        // history.chapterId is appended to an empty string so it compares as text.
                        // The loop does not stop at a match, so the last matching row wins.
                        // Example: a match at index 4 sets mCurrent 4, the button to chapter 5,
                        // historyRead "5" and zIndex 5.
                        if (mBean.getId().equals(history.chapterId+"")) {
                            weekPickList.get(i).setLastRead(true);
                            mHistoryZid = mBean.getId();
                            mNowReadName = mBean.getChapterName();
                            mCurrent = i;
                            String readText = "续看第" + (mCurrent + 1) + "话";
                            runOnUiThread(() -> mRead.setText(readText));
                            historyRead = mCurrent + 1 + "";
                            mComic.setzId(mHistoryZid);
                            mComic.setzTitle(mNowReadName);
                            mComic.setzIndex(mCurrent + 1);
                        }
                    }
                }
                
                // 在主线程更新UI
                runOnUiThread(() -> {
                    initChapters(ifShowRead, weekPickList, old_Current);
                });
            }).start();
        } else {
            //登陆状态
            for (int i = 0; i < weekPickList.size(); i++) {
                ComicChaptersApi.ComicChaptersBean mBean = weekPickList.get(i);
                // Same bookkeeping as the history path; when no chapter matches in either path,
                // these fields keep the values from the previous load.
                if (mBean.isLastRead()) {
                    mHistoryZid = mBean.getId();
                    mNowReadName = mBean.getChapterName();
                    mCurrent = i;
                    mRead.setText("续看第" + (mCurrent + 1) + "话");
                    historyRead = mCurrent + 1 + "";
                    mComic.setzId(mHistoryZid);
                    mComic.setzTitle(mNowReadName);
                    mComic.setzIndex(mCurrent + 1);
                }
            }
            initChapters(ifShowRead, weekPickList, old_Current);
        }
    }

    private void initChapters(boolean ifShowRead, ArrayList<ComicChaptersApi.ComicChaptersBean> weekPickList, int old_Current) {
        // No recorded chapter: the read button starts at the first chapter, index 0, zIndex 1.
        if (mHistoryZid.equals("0") || mHistoryZid.isEmpty()) {
            mRead.setText("开始阅读");
            mHistoryZid = weekPickList.get(0).getId();
            mNowReadName = weekPickList.get(0).getChapterName();
            mCurrent = 0;
            mComic.setzId(mHistoryZid);
            mComic.setzTitle(mNowReadName);
            mComic.setzIndex(1);
        }
        if (viewSkeletonScreen != null) viewSkeletonScreen.dismiss();
        // When the source text contains the checked marker the adapter switches to its
        // platform-specific mode; mComic is checked for null first.
        if (mComic != null && mComic.getSource().contains("腾讯")) {
            mHomeHistoryAdapter.setIsTxPlat(true);
        }
        mHomeHistoryAdapter.updateWithClear(weekPickList);//选集数据适配

        // The two-row refresh redraws just the old and new last-read cells; otherwise the whole
        // strip is redrawn.
        if (ifShowRead) {
            mHomeHistoryAdapter.notifyItemChanged(old_Current);
            mHomeHistoryAdapter.notifyItemChanged(mCurrent);
        } else {
            mHomeHistoryAdapter.notifyDataSetChanged();
        }

        // 滚动到当前阅读位置
        if (mCurrent >= 0 && mCurrent < weekPickList.size()) {
            // 使用post确保RecyclerView已经完成布局
            mRcHistory.post(() -> {
                mRcHistory.scrollToPosition(mCurrent);
                
                // 然后让目标位置尽量显示在左侧
                mRcHistory.postDelayed(() -> {
                    // Two steps: scrollToPosition after layout brings the cell on screen, then 100
                    // ms later smoothScrollBy its left edge so it sits at the start. Example: a
                    // cell at x = 240 px scrolls by 240. If the cell is not laid out yet, the
                    // second step is skipped.
                    View itemView = mRcHistory.getLayoutManager().findViewByPosition(mCurrent);
                    if (itemView != null) {
                        int offset = itemView.getLeft();
                        mRcHistory.smoothScrollBy(offset, 0);
                    }
                }, 100);
            });
        }

        // Runs last, so completed downloads are marked on the freshly loaded beans.
        getDownloadTask();
    }

    private void getDownloadTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取指定漫画的已完成的下载任务
                List<ComicDownloadTask> completedTasks = ComicDownloadTaskManager.getInstance(ComicDetaiActivity.this).getComicTasksByStatus(String.valueOf(mComicId), 
                    "COMPLETED");
                // The full task list is only logged; statuses come from the completed query.
                List<ComicDownloadTask> allTasks = ComicDownloadTaskManager.getInstance(ComicDetaiActivity.this).getComicTasks(String.valueOf(mComicId));

                // 打印当前漫画已下载任务数量
                Log.d("ComicDetail", "Completed tasks count: " + completedTasks.size());
                Log.d("ComicDetail", "All tasks count: " + allTasks.size());
                // 如果有已完成的下载任务，更新对应章节的状态
                if (completedTasks.size() > 0) {
                    for (ComicDownloadTask task : completedTasks) {
                        // 遍历章节列表，找到对应的章节
                        for (int i = 0; i < mChapterList.size(); i++) {
                            Log.d("ComicDetail", "Matching chapterId: " + task.chapterId + " with id: " + mChapterList.get(i).getId());
                            // Marks the first chapter whose id matches a completed task; the
                            // adapter is refreshed only when at least one completed task exists.
                            if (task.chapterId.equals(mChapterList.get(i).getId())) {
                                // 将章节状态设置为已完成
                                mChapterList.get(i).setDownloadStatus("COMPLETED");
                                break;
                            }
                        }
                    }

                    // 在主线程中更新UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDownloadAdapter != null) {
                                mDownloadAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }).start();
    }
    /**
     * 设置收藏状态
     *
     * @param bool
     */
    public void setCollect(boolean bool) {
        if (bool) {
            mCollect.setImageResource(isManMode()?R.mipmap.icon_detail_collect_ed2:R.mipmap.icon_detail_collect_ed);
        } else {
            mCollect.setImageResource(isManMode()?R.mipmap.icon_detail_collect2:R.mipmap.icon_detail_collect);
        }
    }

    /**
     * Slides the panel up from its own height below to its resting place over 300 ms; visibility
     * is set first so the animation is drawn.
     */
    private void showLianzai() {
        rlLianzai.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlLianzai, "translationY", rlLianzai.getHeight(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
    private void hideLianzai() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlLianzai, "translationY", 0, rlLianzai.getHeight());
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only when the slide ends, so during the 300 ms the panel still
                // counts as visible, for example to onBackPressed.
                rlLianzai.setVisibility(View.GONE);
            }
        });
        animator.start();
    }


    /**
     * True while the panel shows the list newest first. Because the list is reversed in place, any
     * index derived from mCurrent must be mirrored with size - index - 1 when this is true.
     */
    private boolean isOrder = false;
    /**
     * Panel views looked up in initLianZaiList; they stay null until the panel is opened once, and
     * ivUp, ivDown and ivLocation use mRecycleView.
     */
    RecyclerView mRecycleView;
    TextView mTvTitle;
    private ComiciOrderAdapter mComiciOrderAdapter;
    ImageView mOrder2;
    ImageView ivClose;
    //点击连载
    private void initLianZaiList(ArrayList<ComicChaptersApi.ComicChaptersBean>mListBeanList) {
        // Each call looks the panel views up again and replaces their listeners, so reopening does
        // not stack handlers.
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLianzai();
            }
        });
        mRecycleView = findViewById(R.id.rc_view);
        NoScrollGridLayoutManager noScrollGridLayoutManager = new NoScrollGridLayoutManager(this, 1);
        mRecycleView.setLayoutManager(noScrollGridLayoutManager);
        mTvTitle = findViewById(R.id.tv_title_dialog);
        // 初始化adapter和recyclerview
        initComicOrderAdapter(mListBeanList);

        //点击改变排序图标
        mOrder2 = findViewById(R.id.iv_oreder2);
        mOrder2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within CLICK_TIME_INTERVAL (1 s) of the last accepted one are ignored, so
                // a quick double tap does not reverse the list twice.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < CLICK_TIME_INTERVAL) {
                    return;
                }
                lastClickTime = currentTime;
                // isOrder is a field, so the chosen order persists when the panel is closed and
                // reopened, until the chapter list is loaded again.
                isOrder = !isOrder;
                if (!isOrder) {
                    mOrder2.setImageResource(R.mipmap.zhengxu);
                } else {
                    mOrder2.setImageResource(R.mipmap.daoxu);
                }
                //刷新adpter顺序
                orderIndex(mListBeanList);
            }
        });

    }
    private static final long CLICK_TIME_INTERVAL = 1000; // 1秒的间隔时间
    private long lastClickTime = 0;
    /**
     * A new adapter is built on every call, seeded with the cover URL, the 1-based last-read
     * number (0 if none) and the current order, so its highlight and order match the state at call
     * time.
     */
    private void initComicOrderAdapter(ArrayList<ComicChaptersApi.ComicChaptersBean>mListBeanList) {
        // 初始化适配器
        mComiciOrderAdapter = new ComiciOrderAdapter(this,
                isManMode()?R.layout.item_detail2:R.layout.item_detail,
                picUrl, historyRead.isEmpty() ? 0 : Integer.parseInt(historyRead),
                isOrder);
        mRecycleView.setAdapter(mComiciOrderAdapter);
        mComiciOrderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // 倒序时换算回原始章节序号
                int chapterIndex = position;
                if (isOrder) {
                    // The list itself is already reversed, so id and name come straight from
                    // position while the index passed to the reader is mirrored back. Example: 10
                    // chapters reversed, position 0 is index 9, the newest chapter.
                    chapterIndex = mListBeanList.size() - position -1;
                    Log.d("ComicDetailActivity", "position=" + position);
                }
                hideLianzai();
                IntentUtil.ToComicChapter(ComicDetaiActivity.this,
                        chapterIndex, mComic, mListBeanList.get(position).getId(),
                        mListBeanList.get(position).getChapterName());
            }
        });
        
        // Nothing below runs for an empty list, leaving the title and adapter empty.
        if (!mListBeanList.isEmpty()) {
            // 更新最新章节信息
            // 获取最后一个章节的名称
            String lastChapterName = mListBeanList.get(mListBeanList.size() - 1).getChapterName();
            // When reversed the newest chapter sits at index 0, so the title still shows the
            // newest name; it is cut at 20 characters like the header.
            if (isOrder) {
                // 逆序时获取第一个章节名称
                lastChapterName = mListBeanList.get(0).getChapterName();
            }
            // 如果章节名称长度大于20个字符，截取前20个字符
            if (lastChapterName.length() > 20) {
                lastChapterName = lastChapterName.substring(0, 20) + "...";
            }
            mTvTitle.setText("已更新至：" + lastChapterName);
        
            // 更新适配器数据
            if (mComic != null && mComic.getSource().contains("腾讯")) {
                // Same platform switch as the horizontal strip.
                mComiciOrderAdapter.setIsTxPlat(true);
            }
            mComiciOrderAdapter.updateWithClear(mListBeanList);
            mComiciOrderAdapter.notifyDataSetChanged();
        
            // 滚动到当前阅读位置
            if (mCurrent >= 0 && mCurrent < mChapterList.size()) {
                // 使用post确保RecyclerView已经完成布局
                mRecycleView.post(() -> {
                    // mCurrent is chronological, so it is mirrored when reversed. Example: 10
                    // chapters, mCurrent 2 becomes position 7. scrollToPositionWithOffset with 0
                    // puts that row at the top rather than just on screen.
                    int targetPosition = isOrder ? mChapterList.size() - mCurrent - 1 : mCurrent;
                    if (targetPosition >= 0 && targetPosition < mChapterList.size()) {
                        if (mRecycleView.getLayoutManager() instanceof NoScrollGridLayoutManager) {
                            ((NoScrollGridLayoutManager) mRecycleView.getLayoutManager())
                                    .scrollToPositionWithOffset(targetPosition, 0);
                        } else {
                            mRecycleView.scrollToPosition(targetPosition);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets view_bg to 30% of the display height in pixels. Example: a 2400 px display gives 720
     * px. Called each time the panel opens from the header.
     */
    private void setRecyclerViewHeight() {
        // 获取屏幕高度
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        // 计算高度（屏幕高度的30%）
        int recyclerViewHeight = (int) (screenHeight * 0.30);

        // 找到目标View
        View targetView = rlLianzai.findViewById(R.id.view_bg);

        // 设置目标View的高度
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        layoutParams.height = recyclerViewHeight;
        targetView.setLayoutParams(layoutParams);
    }



    /**
     * 反转章节顺序并刷新列表
     */
    private void orderIndex(ArrayList<ComicChaptersApi.ComicChaptersBean>mListBeanList) {
        Drawable drawable = getResources().getDrawable(R.mipmap.dingwei);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Reverses the shared list in place, then rebuilds the adapter so it picks up the new
        // isOrder; the caller has already flipped isOrder, and the icon is set again to match.
        Collections.reverse(mListBeanList);
        initComicOrderAdapter(mListBeanList);
        if (!isOrder) {
            mOrder2.setImageResource(R.mipmap.zhengxu);
        } else {
            mOrder2.setImageResource(R.mipmap.daoxu);
        }
    }

    //推荐
    private void initRcTuijian(List<ComicBean> weekPickList) {
        // Three-column grid with scrolling turned off; at most the first six items are kept.
        NoScrollGridLayoutManager noScrollGridLayoutManager = new NoScrollGridLayoutManager(this, 3);
        noScrollGridLayoutManager.setScrollEnabled(false);
        rv_tuijian.setLayoutManager(noScrollGridLayoutManager);
        TuijianAdapter mAdapter = new TuijianAdapter(this, isManMode()?R.layout.item_homepage_three2:R.layout.item_homepage_three);
        rv_tuijian.setAdapter(mAdapter);
        ArrayList<ComicBean> weekPickList2 = new ArrayList<>();
        //判断集合数据是否大于6个数据
        if (weekPickList.size() > 6) {
            // Example: eight recommendations become the first six; four are kept as they are.
            weekPickList2.addAll(weekPickList.subList(0, 6));
        } else {
            weekPickList2.addAll(weekPickList);
        }
        mAdapter.updateWithClear(weekPickList2);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // A tap opens the detail screen for the tapped comic by its id.
                IntentUtil.ToComicDetail(ComicDetaiActivity.this, mAdapter.getItems(position).getId());
            }
        });
    }

    @Override
    public void onItemClick(View v, int layoutId) {
        // layoutId is a row position. position keeps the raw value for reading id and name from
        // mChapterList, which is reversed with the panel, while the reader index is mirrored and
        // stored with setCurrentChapter. Example: 10 chapters reversed, row 2 opens index 7.
        int position = layoutId;
        if (isOrder) {
            layoutId = mChapterList.size() - layoutId -1;
            mComic.setCurrentChapter(layoutId);
            Log.d("ComicDetailActivity", "position=" + layoutId);
        }
        IntentUtil.ToComicChapter(this, layoutId, mComic, mChapterList.get(position).getId(), mChapterList.get(position).getChapterName());
    }

    /**
     * Only the confirm button opens login; both buttons close the dialog first.
     */
    public void showLoginDialog() {
        CustomDialog customDialog = new CustomDialog(this, "提示", "您还没登录呢，请先登录哦~", "取消", "登录");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                Intent intent = new Intent(ComicDetaiActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void OnClickCancel() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    //跳评论区
    @OnClick({R.id.ll_no_pinglun, R.id.tv_see_more})
    public void clickToDetail() {
        // Passes the current mComic, the comic id and type 0 to the comment screen.
        Intent intent = new Intent(this, ComicFriendDetailActivity.class);
        intent.putExtra("comic", mComic);
        intent.putExtra("comicId", mComicId);
        intent.putExtra("type", 0);
        ActivityUtils.startActivity(intent);
    }

    //返回
    @OnClick({R.id.iv_back})
    public void OnFinish(View v) {
        finish();
    }
    /**
     * Filled by getUserInfo when a token exists; null without one or before the reply. Most VIP
     * checks below treat null as non-VIP, while tv_download_select refetches instead.
     */
    private UserInfoApi.Bean mUserInfo;
    //下载选集
    @OnClick({2131297350})
    public void ivShareApp(View v) {
        // The clarity row and memory line are shown even without a token, but the chapter grid
        // needs one; otherwise the login prompt appears.
        cons_clarity.setVisibility(View.VISIBLE);
        tv_memory.setText("可用内存 "+FileUtil.getAvailableMemory(this)
        +"/"+FileUtil.getTotalMemory(this));
        if (SpUtils.getToken() != null) {
            // Clears the picked list; the beans keep their own select flags, which
            // resetDownloadSelectButton reads to set the button colour and the select-all label.
            mDownloadChapterList.clear();
            // initDownloadList returns without an adapter when no chapters have loaded, and then
            // the panel is not shown.
            if (mDownloadAdapter==null) initDownloadList();
            if (mDownloadAdapter != null) {
                mDownloadAdapter.updateWithClear(mChapterList);
                cons_download_parent.setVisibility(View.VISIBLE);
                // 每次打开下载界面时都重新检查当前选中的章节，保证按钮状态正确
                resetDownloadSelectButton();
            }
        } else {
            showLoginDialog();
        }
    }
    //跳到顶部
    @OnClick({R.id.iv_up})
    public void ivUp(View v) {
        // Acts on the panel list, which is assigned only after the panel has been opened.
        if (!mChapterList.isEmpty()) {
            // 滚动到列表顶部
            mRecycleView.post(() -> mRecycleView.scrollToPosition(0));
        }
    }
    //跳到底部
    @OnClick({R.id.iv_down})
    public void ivDown(View v) {
        if (!mChapterList.isEmpty()) {
            // 滚动到列表底部
            mRecycleView.post(() -> mRecycleView.scrollToPosition(mChapterList.size() - 1));
        }
    }

    //定位
    @OnClick({R.id.iv_location})
    public void ivLocation(View v) {
        // 滚动到当前阅读位置
        if (mCurrent >= 0 && mCurrent < mChapterList.size()) {
            // 使用post确保RecyclerView已经完成布局
            mRecycleView.post(() -> {
                // Same mirrored position as the scroll in initComicOrderAdapter; nothing happens
                // when mCurrent is out of range for the current list.
                int targetPosition = isOrder ? mChapterList.size() - mCurrent - 1 : mCurrent;
                if (targetPosition >= 0 && targetPosition < mChapterList.size()) {
                    if (mRecycleView.getLayoutManager() instanceof NoScrollGridLayoutManager) {
                        ((NoScrollGridLayoutManager) mRecycleView.getLayoutManager())
                                .scrollToPositionWithOffset(targetPosition, 0);
                    } else {
                        mRecycleView.scrollToPosition(targetPosition);
                    }
                }
            });
        }
    }

    //更多功能
    @OnClick({R.id.iv_more})
    public void ivmoreFuction(View v) {
        // 创建更多功能对话框
        ComicDetailMoreFunctionDialog moreFunctionDialog = new ComicDetailMoreFunctionDialog(this, R.style.dialog_center);
        // Report only shows a toast; share and feedback reuse shareApps and feedback.
        moreFunctionDialog.show();
        
        // 设置监听器
        moreFunctionDialog.setOnReportListener(new ComicDetailMoreFunctionDialog.OnReportListener() {
            @Override
            public void onClickReport() {
                //催更
                ToastUtils.showShort("催更成功");
            }

            @Override
            public void onClickShare() {
                //分享应用
                shareApps();
            }

            @Override
            public void onFeedBack() {
                //反馈问题
                feedback();
            }
        });
    }
    //举报漫画
    private void reportAdd(String source,String _id,int reportType,String desc){
        // Reports with a fixed report type; the server's message is shown when present, otherwise
        // a default success text.
        EasyHttp.post(this).api(new ReportApi()
                .setReportedUserId(source)
                .setReportedTargetType(String.valueOf(reportType))
                .setReportedTargetId(_id)
                .setReportType("SPAM_MESSAGES")
                .setReason(desc))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        ToastUtils.showShort(data.getData() == null ? "举报成功" : data.getData());
                    }
                });
    }
    //分享应用
    private void shareApps() {
        // No download URL gives a toast; otherwise a dialog built from that URL is shown.
        if (SpUtils.getAppDownloadUrl() == null || SpUtils.getAppDownloadUrl().isEmpty()) {
            ToastUtils.showShort("无app下载地址");
        } else {
            InvateQrcodeDialog customDialog = new InvateQrcodeDialog(this, R.style.dialog_center, SpUtils.getAppDownloadUrl());
            customDialog.show();
        }
    }
    //收藏
    @OnClick({R.id.iv_collect})
    public void OnCollect(View v) {
        // With a token, isCollect chooses the remove or add request, and the flag flips only when
        // that request succeeds. Without one, adding needs mComic for the stored fields while
        // removing needs only the id; both run on a worker thread.
        if (SpUtils.getToken() != null) {
            // 已登录用户通过接口收藏
            if (isCollect) {
                delCollect();
            } else {
                addCollect();
            }
        } else {
            // 未登录用户使用本地数据库收藏
            if (!isCollect && mComic == null) return;
            new Thread(() -> {
                if (isCollect) {
                    // 在后台执行取消收藏的数据库操作
                    mFavoriteManager.removeFromFavorite(mComicId);
                    isCollect = false;
                    
                    // 在主线程更新UI
                    runOnUiThread(() -> {
                        setCollect(false);
                    });
                } else {
                    // 在后台执行添加收藏的数据库操作
                    mFavoriteManager.addToFavorite(
                            mComicId,
                            mComic.getVerticalCover(),
                            mComic.getTitle(),
                            mComic.getzIndex(),
                            mComic.getChapterCount(),
                            mComic.getUpdateTime()
                    );
                    // The local row stores mComic's zIndex, the 1-based last-read number set
                    // during the chapter load.
                    isCollect = true;
                    
                    // 在主线程更新UI
                    runOnUiThread(() -> {
                        setCollect(true);
                    });
                }
            }).start();
        }
    }

    @Override
    public void onBackPressed() {
        // An open panel is closed first and the back press ends there; otherwise a
        // RefreshDownloadMsg is posted on the event bus before leaving.
        if (rlLianzai.getVisibility() == View.VISIBLE) {
            hideLianzai();
            return;
        }
        EventBus.getDefault().post(new RefreshDownloadMsg());//刷新下载
        super.onBackPressed();
    }

    //取消收藏
    private void delCollect() {
        // Both favourite requests change isCollect and the icon only in their success callbacks; a
        // failed request leaves them unchanged.
        EasyHttp.post(this).api(new ComicCollectCancelApi().setComicId(String.valueOf(mComicId))).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                isCollect = false;
                setCollect(isCollect);
            }
        });
    }

    //添加收藏
    private void addCollect() {
        EasyHttp.post(this).api(new ComicCollectApi().setComicId(mComicId + "")).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                isCollect = true;
                setCollect(isCollect);
            }
        });
    }

    //开始阅读
    @OnClick({R.id.btn_read})
    public void StartRead(View v) {
        // Opens the reader at mCurrent with mHistoryZid and mNowReadName; the two branches differ
        // only in that index 0 is written literally. Before chapters load the id is still "0".
        if (mCurrent == 0) {
            Intent intent = new Intent(this, ComicChapterActivity.class);
            intent.putExtra("comic_chapter", 0);
            intent.putExtra("comic", mComic);
            intent.putExtra("comic_chapter_id", mHistoryZid);
            intent.putExtra("comic_chapter_name", mNowReadName);
            ActivityUtils.startActivity(intent);

        } else {
            Intent intent = new Intent(this, ComicChapterActivity.class);
            intent.putExtra("comic_chapter", mCurrent);
            intent.putExtra("comic", mComic);
            intent.putExtra("comic_chapter_id", mHistoryZid);
            intent.putExtra("comic_chapter_name", mNowReadName);
            ActivityUtils.startActivity(intent);
        }
    }

    @OnClick({R.id.tv_select_all_download})
    public void tv_select_all_download(View v) {
        // 检查是否已经全部选中
        boolean hasSelectedAll = true;
        for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
            if (!chapter.isSelect()) {
                hasSelectedAll = false;
                break;
            }
        }
        
        TextView tv = (TextView) findViewById(R.id.tv_select_all_download);
        // 非VIP用户只选中了部分章节，但按钮显示为"取消全选"时，按全部选中处理，执行取消全选
        if (!hasSelectedAll && mUserInfo != null && mUserInfo.getVip() != 1 && tv.getText().equals("取消全选")) {
            // After a capped non-VIP select-all not every row is picked, yet the label reads
            // cancel-all; this treats such a click as deselect instead of selecting again.
            hasSelectedAll = true;
        }
        
        // Completed chapters keep their selection; the picked list is then rebuilt from every
        // still-flagged row in list order.
        if (hasSelectedAll) {
            // 全部选中状态，点击后取消全选（但不取消已缓存的章节选中状态）
            for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
                // 保持已缓存章节的选中状态，不取消选中
                if (!"COMPLETED".equals(chapter.getDownloadStatus())) {
                    chapter.setSelect(false);
                }
            }
            
            // 重建下载列表，只保留仍处于选中状态的章节
            mDownloadChapterList.clear();
            for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
                if (chapter.isSelect()) {
                    mDownloadChapterList.add(chapter);
                }
            }
            
            // 更新文本颜色和按钮文本
            tv_download_select.setTextColor(getResources().getColor(R.color.base_text_light_color));
            tv.setText("选择全部");
            // 刷新RecyclerView
            mDownloadAdapter.notifyDataSetChanged();
        } else {
            // 非全部选中状态，点击后选择全部
            // 在后台线程中获取数据库信息，避免阻塞UI
            new Thread(new Runnable() {
                // Counts stored tasks in COMPLETED, DOWNLOADING, PENDING or PAUSED across every
                // comic, not just this one, on a worker thread.
                @Override
                public void run() {
                    // 计算已缓存及缓存中的章节数量
                    int cachedCount = (int) ComicDownloadTaskManager.getInstance(ComicDetaiActivity.this)
                            .getAllTasks().stream()
                            .filter(task -> "COMPLETED".equals(task.status) ||
                                    "DOWNLOADING".equals(task.status) ||
                                    "PENDING".equals(task.status) ||
                                    "PAUSED".equals(task.status))
                            .count();

                    if (mUserInfo != null && mUserInfo.getVip() == 1) {
                        // 如果是VIP用户，更新UI状态
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 重置所有章节的选中状态
                                for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
                                    // 只重置未缓存章节的选中状态
                                    if (!"COMPLETED".equals(chapter.getDownloadStatus())) {
                                        chapter.setSelect(false);
                                    }
                                }
                                
                                // 按顺序添加所有章节的下载
                                mDownloadChapterList.clear();
                                // VIP: every not-yet-completed chapter is picked in list order,
                                // with no limit.
                                for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
                                    // 只添加未缓存的章节到下载列表
                                    if (!"COMPLETED".equals(chapter.getDownloadStatus())) {
                                        chapter.setSelect(true);
                                        mDownloadChapterList.add(chapter);
                                    }
                                }
                                
                                // 更新文本颜色和按钮文本
                                tv_download_select.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                                tv.setText("取消全选");
                                // 刷新RecyclerView
                                mDownloadAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // 在主线程更新UI
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Non-VIP quota is 50 minus the stored count. Example: 45 stored
                                // leaves 5, so the first 5 uncompleted chapters in list order are
                                // picked and the toast reports 5; 50 or more stops with a toast
                                // and changes nothing.
                                int remainingSlots = 50 - cachedCount;
                                
                                if (remainingSlots <= 0) {
                                    // 已经达到或超过50章限制，显示提示
                                    ToastUtils.showShort("非VIP用户最多只能缓存50个章节，请先删除部分章节或开通VIP");
                                    return;
                                }

                                // 重置所有章节的选中状态
                                for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
                                    // 只重置未缓存章节的选中状态
                                    if (!"COMPLETED".equals(chapter.getDownloadStatus())) {
                                        chapter.setSelect(false);
                                    }
                                }
                                
                                // 按顺序添加可用数量的未缓存章节
                                int selectedCount = 0;
                                mDownloadChapterList.clear();
                                for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
                                    // 只添加未缓存的章节到下载列表
                                    if (!"COMPLETED".equals(chapter.getDownloadStatus()) && selectedCount < remainingSlots) {
                                        chapter.setSelect(true);
                                        mDownloadChapterList.add(chapter);
                                        selectedCount++;
                                    }
                                }
                                
                                // 更新文本颜色和按钮文本
                                tv_download_select.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                                tv.setText("取消全选");
                                // 刷新RecyclerView
                                mDownloadAdapter.notifyDataSetChanged();
                                
                                // 如果选择的章节少于总章节数，显示提示
                                if (selectedCount < mDownloadAdapter.getDatas().size()) {
                                    // The comparison uses all rows, completed ones included, so
                                    // this toast can appear even when every uncompleted chapter
                                    // fit.
                                    ToastUtils.showShort("受限于非VIP用户最多缓存50个章节的限制，本次选择了" + selectedCount + "个章节");
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }
    
    /**
     * Standard quality is open to everyone and hides the high-quality mark.
     */
    @OnClick({R.id.cons_clarity_low})
    public void cons_clarity_low(View v) {
        ivClarity.setVisibility(View.GONE);
        tvClarity.setText("标清");
        consClarityBottom.setVisibility(View.GONE);
        tvClarity.setTextColor(getResources().getColor(R.color.white));
        clarity = 1;
    }
    @OnClick({R.id.cons_clarity})
    public void cons_clarity(View v) {
        consClarityBottom.setVisibility(View.VISIBLE);
    }
    /**
     * High quality sets clarity 2 only when user info says VIP; a null mUserInfo falls into the
     * toast.
     */
    @OnClick({R.id.cons_clarity_high})
    public void cons_clarity_high(View v) {
        //检查是否是VIP用户
        if (mUserInfo != null && mUserInfo.getVip() == 1) {
            ivClarity.setVisibility(View.VISIBLE);
            tvClarity.setText("超清");
            tvClarity.setTextColor(getResources().getColor(R.color.white));
            consClarityBottom.setVisibility(View.GONE);
            clarity = 2;
        } else {
            ToastUtils.showShort("请开通会员");
        }
    }
    //分享应用
    @OnClick({R.id.ll_download})
    public void llDownload(View v) {
        shareApps();
    }
    @OnClick({R.id.iv_download_close, R.id.cons_download_parent})
    public void iv_download_close(View v) {
        // Both the close icon and a tap on the panel background hide it along with the clarity
        // options; the picked list is kept.
        cons_download_parent.setVisibility(View.GONE);
        consClarityBottom.setVisibility(View.GONE);
    }

    /**
     * 重置下载选择按钮状态
     */
    private void resetDownloadSelectButton() {
        // 检查是否有选中的章节
        boolean hasSelectedChapters = false;
        // Reads the beans' select flags, not mDownloadChapterList, so the colour reflects flags
        // left from earlier opens.
        for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
            if (chapter.isSelect()) {
                hasSelectedChapters = true;
                break;
            }
        }
        
        // 根据是否有选中的章节来设置按钮颜色
        if (hasSelectedChapters) {
            tv_download_select.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        } else {
            tv_download_select.setTextColor(getResources().getColor(R.color.base_text_light_color));
        }
        
        // 检查是否全部选中
        updateSelectAllButtonState();
    }

    /**
     * Fetched asynchronously; until the reply arrives mUserInfo keeps its earlier value.
     */
    private void getUserInfo() {
        if (SpUtils.getToken() == null) {
            return;
        }
        EasyHttp.get(this).api(new UserInfoApi())
                .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> data) {
                        // 请求成功的回调
                        mUserInfo = data.getData();
                    }

                });
    }

    //下载选中
    @OnClick({R.id.tv_download_select})
    public void tv_download_select(View v) {
        // A null user info only triggers the fetch, so the user taps again. VIP downloads at once;
        // a non-VIP user needs adNum at least adLockNum, after which checkAndDownloadComic applies
        // the 50-task limit; otherwise a toast explains the requirement.
        if (mUserInfo == null) {
            getUserInfo();
        } else if (mUserInfo != null && mUserInfo.getVip() == 1) {
            downloadComic();
        } else if (mUserInfo != null && mUserInfo.getAdNum() >= mUserInfo.getAdLockNum()) {
            // 检查缓存限制
            checkAndDownloadComic();
        } else {
            ToastUtils.showShort("请获取全天免费观看时间后，再进行缓存");
        }
    }

    /**
     * 检查缓存数量限制并决定是否允许下载
     */
    private void checkAndDownloadComic() {
        // 在后台线程中获取数据库信息，避免阻塞UI
        new Thread(new Runnable() {
            // Counts stored tasks across all comics with the same four statuses; fewer than 50
            // lets the whole current selection be queued. Example: 49 passes, 50 shows the limit
            // dialog, whose two buttons both just close it. Any exception becomes a failure toast.
            @Override
            public void run() {
                try {
                    // 获取已缓存数量
                    int cachedCount = (int) ComicDownloadTaskManager.getInstance(ComicDetaiActivity.this)
                            .getAllTasks().stream()
                            .filter(task -> "COMPLETED".equals(task.status) ||
                                    "DOWNLOADING".equals(task.status) ||
                                    "PENDING".equals(task.status) ||
                                    "PAUSED".equals(task.status))
                            .count();
                    
                    if (cachedCount < 50) {
                        // 已缓存数量小于50，允许下载
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                downloadComic();
                            }
                        });
                    } else {
                        // 已达到或超过50章限制
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 显示限制提示
                                final CustomDialog customDialog = new CustomDialog(
                                        ComicDetaiActivity.this,
                                        "提示",
                                        "非VIP用户只能同时缓存50个章节，可删除其他章节或开通VIP缓存更多章节",
                                        "取消",
                                        "确定");
                                
                                customDialog.setListener(new CustomDialog.onClickListener() {
                                    @Override
                                    public void OnClickConfirm() {
                                        if (customDialog.isShowing()) {
                                            customDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void OnClickCancel() {
                                        if (customDialog.isShowing()) {
                                            customDialog.dismiss();
                                        }
                                    }
                                });
                                customDialog.show();
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("ComicDetaiActivity", "Error checking cache limit", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("检查缓存状态失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void initDownloadList() {
        if (mChapterList == null || mChapterList.size() <= 0) return;

        // 设置RecyclerView为3列grid布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Three columns; each cell gets 6 dp on both sides, so neighbouring cells are 12 dp apart
        // and the outer edges 6 dp, plus 12 dp below. At density 3 that is 18 px and 36 px.
        rv_select_download.setLayoutManager(gridLayoutManager);

        // 设置GridLayout间距
        int horizontalSpacingDp = 6; // 左右间距6dp
        int verticalSpacingDp = 12;   // 上下间距12dp

        // 将dp转换为px
        final int horizontalSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                horizontalSpacingDp,
                getResources().getDisplayMetrics()
        );

        final int verticalSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                verticalSpacingDp,
                getResources().getDisplayMetrics()
        );

        // Added once, since initDownloadList is called only while the adapter is null and returns
        // before this point when there are no chapters.
        rv_select_download.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 设置左右间距（每列都有左右间距）
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;

                // 设置上下间距
                outRect.bottom = verticalSpacing;
            }
        });

        // 初始化适配器
        mDownloadAdapter = new MusicDownloadListAdapter(this, R.layout.item_music_download);
        rv_select_download.setAdapter(mDownloadAdapter);

        // 设置RecyclerView的ItemClickListener
        mDownloadAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // 在后台线程中处理选择逻辑
                new Thread(() -> {

                    // 获取当前点击的项
                    ComicChaptersApi.ComicChaptersBean music = mDownloadAdapter.getDatas().get(position);
                    // 检查是否为选中状态
                    if (!music.isSelect()) {

                        // Selecting counts stored tasks (all comics, four statuses) and currently
                        // flagged rows on a worker thread before toggling; deselecting skips the
                        // counting.
                        int cachedCount = (int) ComicDownloadTaskManager.getInstance(ComicDetaiActivity.this).getAllTasks().stream()
                                .filter(task -> "COMPLETED".equals(task.status) ||
                                        "DOWNLOADING".equals(task.status) ||
                                        "PENDING".equals(task.status) ||
                                        "PAUSED".equals(task.status))
                                .count();

                        // 计算当前选中的章节数量
                        int selectedCount = (int) mDownloadAdapter.getDatas().stream()
                                .filter(ComicChaptersApi.ComicChaptersBean::isSelect)
                                .count();

                        // 在主线程中更新UI
                        runOnUiThread(() -> {
                            // 如果是VIP用户，直接允许操作
                            if (mUserInfo != null && mUserInfo.getVip() == 1) {
                                // VIP用户可以直接选择
                                music.setSelect(!music.isSelect());
                                mDownloadAdapter.notifyItemChanged(position);

                                // 更新下载列表
                                if (music.isSelect()) {
                                    mDownloadChapterList.add(music);
                                } else {
                                    mDownloadChapterList.remove(music);
                                }

                                // 更新按钮状态
                                if (mDownloadChapterList.size() > 0) {
                                    tv_download_select.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                                } else {
                                    tv_download_select.setTextColor(getResources().getColor(R.color.base_text_light_color));
                                }

                                // 更新全选按钮状态
                                updateSelectAllButtonState();
                                return;
                            }

                            // Non-VIP limit before this pick: stored plus flagged must be under
                            // 50. Example: 40 stored and 9 flagged gives 49, so a tenth may be
                            // picked; 40 and 10 gives 50 and is refused.
                            if ((cachedCount + selectedCount) < 50) {
                                // 未达到50个限制，可以选择
                                music.setSelect(!music.isSelect());
                                mDownloadAdapter.notifyItemChanged(position);

                                // 更新下载列表
                                if (music.isSelect()) {
                                    mDownloadChapterList.add(music);
                                } else {
                                    mDownloadChapterList.remove(music);
                                }

                                // 更新按钮状态
                                if (mDownloadChapterList.size() > 0) {
                                    tv_download_select.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                                } else {
                                    tv_download_select.setTextColor(getResources().getColor(R.color.base_text_light_color));
                                }

                                // 更新全选按钮状态
                                updateSelectAllButtonState();
                            } else {
                                // 已达到50个限制，显示提示
                                ToastUtils.showShort("非VIP用户最多只能缓存50个章节，请先删除部分章节或开通VIP");
                            }
                        });
                    } else {
                        // 取消选择，直接执行
                        runOnUiThread(() -> {
                            // Deselecting needs no limit check; the chapter is flipped, removed
                            // from the picked list and the buttons updated.
                            music.setSelect(!music.isSelect());
                            mDownloadAdapter.notifyItemChanged(position);

                            // 更新下载列表
                            if (music.isSelect()) {
                                mDownloadChapterList.add(music);
                            } else {
                                mDownloadChapterList.remove(music);
                            }

                            // 更新按钮状态
                            if (mDownloadChapterList.size() > 0) {
                                tv_download_select.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                            } else {
                                tv_download_select.setTextColor(getResources().getColor(R.color.base_text_light_color));
                            }

                            // 更新全选按钮状态
                            updateSelectAllButtonState();
                        });
                    }
                }).start();
            }
        });
    }
    
    /**
     * 更新全选按钮状态
     */
    private void updateSelectAllButtonState() {
        // 检查未缓存的章节是否全部选中
        boolean allSelected = true;
        // Completed chapters are skipped. The label becomes cancel-all only when at least one
        // uncompleted chapter exists and all of them are flagged; a list of only completed
        // chapters shows select-all.
        boolean hasUncompleted = false;
        for (ComicChaptersApi.ComicChaptersBean chapter : mDownloadAdapter.getDatas()) {
            if ("COMPLETED".equals(chapter.getDownloadStatus())) {
                // 已完成的章节不影响全选状态判断
                continue;
            }
            hasUncompleted = true;
            if (!chapter.isSelect()) {
                allSelected = false;
                break;
            }
        }
        
        // 更新按钮文本
        TextView tv = (TextView) findViewById(R.id.tv_select_all_download);
        if (allSelected && hasUncompleted) {
            tv.setText("取消全选");
        } else {
            tv.setText("选择全部");
        }
    }
}
