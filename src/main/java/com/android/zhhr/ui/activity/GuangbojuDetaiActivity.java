/*
 * Shows the detail page of one title whose chapters are either videos or audio, depending on the
 * title's resource type. It loads the title's details, recommendations and comments, and
 * per-chapter purchase state. Video chapters play in place with danmaku, and audio chapters are
 * handed to a separate music player screen. The main path runs initView → getDetail →
 * setDetailData → getChapterList → setCharperterListData → queryRadioChapterDetail →
 * queryRadioIsBuy → getDanmukuList → initPlayer. Unbought chapters get the lock overlay and the
 * unlock dialog instead. Every chapter-selection path writes the shared nowChapterId and
 * mNowChapterBean, and most later chapter requests read them, so a selection must set both before
 * it starts any request.
 */
package com.android.zhhr.ui.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.MusicParams;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicChapterDetailApi;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.RadioAddDanmuApi;
import com.android.zhhr.http.api.RadioBuyApi;
import com.android.zhhr.http.api.RadioCdCouponListApi;
import com.android.zhhr.http.api.RadioChaptersApi;
import com.android.zhhr.http.api.RadioCollectApi;
import com.android.zhhr.http.api.RadioCommentLikeApi;
import com.android.zhhr.http.api.RadioCommentListApi;
import com.android.zhhr.http.api.RadioDanmuListApi;
import com.android.zhhr.http.api.RadioDetailApi;
import com.android.zhhr.http.api.RadioPackagedApi;
import com.android.zhhr.http.api.RadioQueryBuyApi;
import com.android.zhhr.http.api.RadioQueryCollectApi;
import com.android.zhhr.http.api.RadioRecommendByIdApi;
import com.android.zhhr.http.api.RadioSeeAdApi;
import com.android.zhhr.http.api.RadioSeeAdUnlockApi;
import com.android.zhhr.http.api.RadioUpdateProgressApi;
import com.android.zhhr.http.api.RadioUseCdCouponApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.api.TipRankListApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.GuangbojuBottomAdapter;
import com.android.zhhr.ui.adapter.GuangbojuOrderAdapter;
import com.android.zhhr.ui.adapter.TipListHorizontalAdapter;
import com.android.zhhr.ui.adapter.TuijianAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.IndexItemView;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.custom.SeeRadioAdDialog;
import com.android.zhhr.ui.custom.UnlockRadioDialog;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.ImageUtils;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.RewardVideoAdManager;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TimeUtil;
import com.android.zhhr.wight.AdjustableTextView;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.DanmuInputDialog;
import com.android.zhhr.wight.InvateQrcodeDialog;
import com.android.zhhr.wight.MoreFunctionDialog;
import com.android.zhhr.wight.videocontroller.StandardVideoController;
import com.android.zhhr.wight.videocontroller.UaoanVideoPlayer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.util.Logger;
import com.uaoanlao.tv.Screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Also receives chapter clicks from IndexItemView through onItemClick, which switches chapters the
 * same way the two chapter lists do.
 */
public class GuangbojuDetaiActivity extends BaseActivity<MainPresenter> implements IndexItemView.onItemClickLinstener {

    /**
     * Title id read from the "comic_id" extra, defaulting to 0 when the extra is absent. Every
     * request for detail, chapters, comments, collect state and purchases sends it as a decimal
     * string.
     */
    private long mComicId;
    @BindView(R.id.tv_describe)
    TextView mDescribe;
    @BindView(R.id.tv_describe_music)
    TextView mDescribeMusic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_music)
    TextView tvNameMusic;

    @BindView(R.id.rv_comment)
    RecyclerView mRcMiddle;
    @BindView(R.id.btn_read)
    TextView mRead;
    @BindView(R.id.iv_collect)
    ImageView mCollect;
    @BindView(R.id.tv_collect)
    TextView mIsCollect;
    @BindView(R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.videoPlayer)
    UaoanVideoPlayer videoPlayer;

    @BindView(R.id.rl_music)
    RelativeLayout rl_music;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    /**
     * Local copy of the server's collect flag. It is written only by queryIsCollect, addCollect
     * and delCollect after a successful response. OnCollect reads it to decide whether a tap adds
     * or removes.
     */
    private boolean isCollect = false;

    private GuangbojuBottomAdapter mChapterMiddleAdapter;

    private String picUrl = "";
    /**
     * Holds the same ArrayList object that setCharperterListData passes to the chapter sheet.
     * Reversing the sheet's list in orderIndex therefore reorders this list too.
     */
    private ArrayList<ComicChaptersApi.ComicChaptersBean> mChapterList = new ArrayList<>();

    /**
     * These four views live inside the chapter sheet and are looked up by findViewById in
     * initLianZaiList, not bound by ButterKnife. They stay null until the first chapter list
     * arrives.
     */
    ImageView ivClose;
    TextView mTvTitle;
    RecyclerView mRecycleView;
    ImageView mOrder2;

    @BindView(R.id.rl_lianzai)
    RelativeLayout rlLianzai;

    private GuangbojuOrderAdapter mOrderDialogAdapter;
    /**
     * Id of the chapter now selected, "0" before any chapter list has loaded. Progress reports,
     * danmaku sends, the danmaku list, the unlock package and purchases all send this value.
     */
    String nowChapterId = "0";
    /**
     * Coin balance as text, refreshed by getUserInfo and handed to UnlockRadioDialog so the dialog
     * can show what the user has.
     */
    private String mCoinBalance = "0";

    private DanmuInputDialog inputDialog;
    private boolean isAddedDanmu = false;

    @BindView(R.id.btn_open_lock)
    ConstraintLayout btn_open_lock;
    @BindView(R.id.rl_zhekou)
    RelativeLayout rl_zhekou;

    @BindView(R.id.cons_lock)
    ConstraintLayout cons_lock;

    @BindView(R.id.cons_information)
    ConstraintLayout cons_information;

    @BindView(R.id.ll_location)
    LinearLayout ll_location;

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_update_num)
    TextView tv_update_num;
    @BindView(R.id.tv_need_coin)
    TextView tv_need_coin;
    @BindView(R.id.tv_now_coin)
    TextView tv_now_coin;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;

    @BindView(R.id.tv_desc1_music)
    TextView tv_desc1_music;
    @BindView(R.id.tv_desc2_music)
    TextView tv_desc2_music;

    @BindView(R.id.tv_alias_name)
    TextView tvAliasName;
    @BindView(R.id.ll_renqi)
    LinearLayout ll_renqi;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    @BindView(R.id.rv_comic_tuijian)
    RecyclerView rv_comic_tuijian;
    @BindView(R.id.tv_tuijian_title)
    TextView tv_tuijian_title;
    @BindView(R.id.tv_comic_tuijian_title)
    TextView tv_comic_tuijian_title;
    @BindView(R.id.tv_see_more)
    TextView tv_see_more;
    @BindView(R.id.tv_pinglun_title)
    TextView tv_pinglun_title;

    @BindView(R.id.cons_1)
    ConstraintLayout cons_1;
    @BindView(R.id.cons_2)
    ConstraintLayout cons_2;
    @BindView(R.id.ll_no_pinglun)
    LinearLayout ll_no_pinglun;

    @BindView(R.id.iv_user1)
    CircleImageView iv_user1;
    @BindView(R.id.iv_user2)
    CircleImageView iv_user2;

    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;

    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_content2)
    TextView tv_content2;

    @BindView(R.id.tv_zan1)
    TextView tv_zan1;
    @BindView(R.id.tv_zan2)
    TextView tv_zan2;

    @BindView(R.id.iv_zan1)
    ImageView iv_zan1;
    @BindView(R.id.iv_zan2)
    ImageView iv_zan2;

    @BindView(R.id.rl_dashang_empty_view)
    RelativeLayout rl_dashang_empty_view;

    @BindView(R.id.cons_dashang)
    ConstraintLayout cons_dashang;
    @BindView(R.id.rv_dashang)
    RecyclerView rv_dashang;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_dashang_time)
    TextView tv_dashang_time;
    @BindView(R.id.tv_dashang_text)
    TextView tv_dashang_text;
    @BindView(R.id.iv_dashang)
    ImageView iv_dashang;
    @BindView(R.id.ll_dashang)
    LinearLayout ll_dashang;
    @BindView(R.id.cons_dianping)
    ConstraintLayout cons_dianping;
    @BindView(R.id.cons_more_tuijian)
    ConstraintLayout cons_more_tuijian;
    @BindView(R.id.cons_more_comic_tuijian)
    ConstraintLayout cons_more_comic_tuijian;
    @BindView(R.id.cons_dashang_parent)
    ConstraintLayout cons_dashang_parent;

    @BindView(R.id.iv_music_bg)
    ImageView iv_music_bg;

    @BindView(R.id.tv_collect_music)
    TextView tv_collect_music;
    @BindView(R.id.ll_play_music)
    LinearLayout ll_play_music;
    @BindView(R.id.ll_collect_music)
    LinearLayout ll_collect_music;
    @BindView(R.id.ll_information)
    ImageView ll_information;

    /**
     * Lets radioCdCouponList skip the chapter reload on its first response; every later response
     * reloads the chapter list.
     */
    private boolean isFirstIn = true;

    /**
     * Coupon total from the last coupon-list response. It is passed into each new
     * GuangbojuOrderAdapter, so it only reaches rows built after it changes.
     */
    private int totalCdCoupon = 0;
    private List<RadioCdCouponListApi.CouponsDTO> mCdCouponList = new ArrayList<>();
    private boolean isForeground = false;
// -----------------comic数据----------------------------
    private ComicBean mComic;

    private StandardVideoController mVideoController;
    private DanmakuContext mDanmakuContext;
    private ComicChaptersApi.ComicChaptersBean mNowChapterBean;
    private UserInfoApi.Bean mUserInfo;

    // 激励视频相关-----------------
    private int isLoadedAdView = 0;
    /**
     * Text for that pending toast. When it is null, onResume falls back to its default success or
     * failure text.
     */
    private String toastMsg = "";
    private SeeRadioAdDialog customVipDialog;
    @BindView(R.id.a_RewardVideo_ProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.view_ad_bg)
    View view_ad_bg;
    /**
     * True when the title's resType is 1. False switches the page to the audio layout and makes
     * initPlayer return without setting up the video player.
     */
    private boolean isVideo = true;

    @BindView(R.id.item_radio_detail_parent)
    RelativeLayout item_radio_detail_parent;
    @BindView(R.id.item_radio_detail_image)
    ImageView item_radio_detail_image;
    @BindView(R.id.item_radio_detail_image_bg)
    ImageView item_radio_detail_image_bg;
    @BindView(R.id.item_radio_detail_title)
    TextView item_radio_detail_title;
    @BindView(R.id.item_radio_detail_content)
    TextView item_radio_detail_content;
    @BindView(R.id.item_radio_detail_desc)
    TextView item_radio_detail_desc;

    /**
     * Set by queryRadioIsBuy and buyRadio. OnRadioPlay only opens the audio player when it is
     * true, and otherwise opens the unlock dialog.
     */
    private boolean canPlayMusic = false;

    // 每隔2秒上报播放进度
    private Handler mTimerHandler = new Handler();
    /**
     * Reposts itself every 2000 ms for as long as it is not removed. updateProgress itself skips
     * the network call unless the player is playing, so ticks while paused cost only a state
     * check.
     */
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            Log.d("TAG", "run: 存储当前视频的时间进度");
            // 继续 postDelayed，保证循环调用
            mTimerHandler.postDelayed(this, 2000);
        }
    };

    // 启动定时器
    public void startTimer() {
        // Each call starts an independent chain of ticks. Callers run stopTimer first so that only
        // one chain ever reports progress.
        mTimerHandler.postDelayed(mTimerRunnable, 2000);
    }

    // 停止定时器
    public void stopTimer() {
        mTimerHandler.removeCallbacks(mTimerRunnable);
    }

    @Override
    protected void initPresenter(Intent intent) {
        // Asks the window for a 60 Hz refresh rate; preferredDisplayModeId 0 leaves the display
        // mode choice to the system.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.preferredDisplayModeId = 0;
        lp.preferredRefreshRate = 60f;
        getWindow().setAttributes(lp);
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        // The id must be read before getDetail and getDatas, since both build their requests from
        // it.
        mComicId = getIntent().getLongExtra("comic_id", 0);
        getDetail();
        getDatas();
        setWindowEnable(true);
        // On background the listener pauses the video so audio does not keep playing while the app
        // is hidden.
        MyApplication.addAppVisibilityListener(new MyApplication.AppVisibilityListener() {
            @Override
            public void onAppForeground() {
                Log.d("TAG11111111111111", "onAppForeground: ");
            }

            @Override
            public void onAppBackground() {
                // This flag makes the next onResume skip its refresh of user info and collect
                // state. onResume clears it again, so only one resume is skipped.
                isForeground = true;
                if (videoPlayer != null) {
                    videoPlayer.pause();
                }

                Log.e("TAG11111111111111", "onAppBackground: ");
            }
        });
    }

    //更新播放进度
    private void updateProgress() {
        // Only a playing player reports. needErrorToast(false) silences error toasts for this
        // periodic call, and both callbacks turn them back on. The position is the player's long
        // millisecond value cast to int, so 95500 ms is sent as 95500.
        if (videoPlayer.getCurrentPlayState() == BaseVideoView.STATE_PLAYING) {
            needErrorToast(false);
            PostRequest apiCall = EasyHttp.post(this)
                    .api(new RadioUpdateProgressApi()
                            .setRadioId(mComicId + "")
                            .setChapterId(nowChapterId)
                            .setProgress((int) videoPlayer.getCurrentPosition())
                    );
            apiCall.request(new HttpCallbackProxy<HttpData<String>>(this) {
                @Override
                public void onHttpSuccess(HttpData<String> result) {
                    needErrorToast(true);
                }
                @Override
                public void onHttpFail(Throwable throwable) {
                    super.onHttpFail(throwable);
                    needErrorToast(true);
                }
            });
        }
    }

    /**
     * Child mode skips the recommendation and comment requests entirely and hides their sections
     * instead.
     */
    private void getDatas() {

        if (!SpUtils.getIsOpenChildMode()){
            // 推荐列表
            getRankList();
            // 评论
            getComicPinglunList();

        }else{
            ll_dashang.setVisibility(GONE);
            tv_tuijian_title.setVisibility(GONE);
            rv_tuijian.setVisibility(GONE);
            rv_comic_tuijian.setVisibility(GONE);
            tv_comic_tuijian_title.setVisibility(GONE);
            cons_more_tuijian.setVisibility(GONE);
            cons_more_comic_tuijian.setVisibility(GONE);
            cons_dianping.setVisibility(GONE);
        }

    }
    @OnClick(R.id.item_radio_detail_back)
    public void itemRadioDetailBack(View view) {
        item_radio_detail_parent.setVisibility(GONE);
    }
    @OnClick(R.id.tv_describe_music)
    public void tvDescribeMusic(View view) {
        item_radio_detail_parent.setVisibility(VISIBLE);
    }
    /**
     * Retries the whole load from the detail request; a successful detail also reloads the chapter
     * list.
     */
    @OnClick(R.id.btn_reload)
    public void ReloadData(View view) {
        getDetail();
    }
    /**
     * Reissues the same first-page request of six recommendations, and the grid is rebuilt from
     * the response.
     */
    @OnClick(R.id.tv_see_more)
    public void moreTuijian(View view) {
        // 推荐列表
        getRankList();
    }
    // 生命周期
    @Override
    protected void onResume() {

        // The steps run in order: the player is resumed first, then user info and collect state
        // are refreshed unless the app is just returning from background, then any pending
        // ad-unlock toast is shown. super.onResume runs last.
        Log.d("TAG11111111111111", "onResume: ");
        videoPlayer.resume();
        if (!isForeground){
            // Silences error toasts for the two background refreshes that follow.
            needErrorToast(false);
            // 刷新用户金币和id
            getUserInfo();
            queryIsCollect();
        }
        isForeground = false;

        switch (isLoadedAdView){
            case 1:
                ToastUtils.showShort(toastMsg == null ? "解锁成功" : toastMsg);
                isLoadedAdView = 0;
                break;
            case 2:
                ToastUtils.showShort(toastMsg == null ? "解锁失败" : toastMsg);
                isLoadedAdView = 0;
                break;
        }

        super.onResume();

    }
    @Override
    protected void onPause() {
        // The player is paused before super.onPause so playback stops as soon as the activity
        // leaves the foreground.
        videoPlayer.pause();
        super.onPause();
        Log.d("TAG11111111111111", "onPause: ");
    }
    /**
     * Skipped when there is no login token, so a logged-out user keeps the default not-collected
     * icon.
     */
    private void queryIsCollect() {
        if (SpUtils.getToken() != null) {
            GetRequest getRequest = EasyHttp.get(this).api(new RadioQueryCollectApi().setRadioId(String.valueOf(mComicId)));
            getRequest.request(new HttpCallbackProxy<HttpData<Boolean>>(this) {
                @Override
                public void onHttpSuccess(HttpData<Boolean> result) {
                    isCollect = result.getData();
                    setCollect(result.getData());
                }
            });
        }
    }

    /**
     * Called on resume, when a video reaches STATE_PREPARED, and after a purchase. It stores the
     * coin balance as text and shows the pulse value in tv_now_coin. When isNeedSeeAd says the
     * user must watch an ad, it pauses playback and shows the ad dialog.
     */
    private void  getUserInfo() {
        GetRequest getRequest = EasyHttp.get(this).api(new UserInfoApi());
        getRequest.request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                mCoinBalance = result.getData().getCoinBalance() + "";
                tv_now_coin.setText(result.getData().getPulse() + "");
                mUserInfo = result.getData();
                if (isNeedSeeAd()){
                    if (videoPlayer != null) {
                        videoPlayer.pause();
                    }
                    showVipDialog();
                }
            }
        });
    }
    /**
     * The guard keeps repeated user-info refreshes from stacking dialogs while one is already
     * showing. Confirming starts the rewarded ad; cancelling closes the dialog and finishes the
     * activity, so a user who declines leaves the page.
     */
    private void showVipDialog(){
        if (customVipDialog != null && customVipDialog.isShowing()){
            return;
        }
        customVipDialog = new SeeRadioAdDialog(this,mUserInfo);
        customVipDialog.setListener(new SeeRadioAdDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                seeAd();
                if (customVipDialog.isShowing()){
                    customVipDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {
                if (customVipDialog.isShowing()){
                    customVipDialog.dismiss();
                }
                finish();
            }
        });
        customVipDialog.show();
    }
    // 是否需要看广告
    private boolean isNeedSeeAd(){
        if (mUserInfo == null){
            Logger.e("TAG","无法判断用户是否需要看广告：用户信息为空");
            return false;
        }
        if (mUserInfo.getVip() == 1){
            Logger.d("TAG", "用户为VIP，不需要看广告");
            return false;
        }
        if (mUserInfo.getBroadcastIsFree() == 1){
            Logger.d("TAG", "用户已完成次数观看，不需要看广告");
            return false;
        }
        Logger.d("TAG", "用户需要看广告");
        return true;
    }
    @Override
    protected void onDestroy() {

        // The timer is stopped first so no tick reaches updateProgress after the player is
        // released. The order adapter's per-row countdowns are stopped next, and the player is
        // released before super.onDestroy.
        stopTimer();
        // 防止内存泄漏，在销毁时移除定时任务
        if (mOrderDialogAdapter != null) {
            if (mOrderDialogAdapter.getDatas() != null) {
                for (int i = 0; i < mOrderDialogAdapter.getItemCount(); i++) {
                    mOrderDialogAdapter.stopCountDownIfExist(i);
                }
            }
        }


        videoPlayer.release();
        super.onDestroy();
    }

    /**
     * Requires a login token. The progress bar and dim overlay cover the page from the load
     * request until the SDK reports any outcome, and every callback except onVideoComplete hides
     * them again. A verified reward sends the SDK's "transId" to radioSeeAdUnlock with an empty
     * trade key.
     */
    private void seeAd() {
        if (SpUtils.getToken() != null) {
            progressBar.setVisibility(View.VISIBLE);
            view_ad_bg.setVisibility(View.VISIBLE);
            RewardVideoAdManager.getInstance().loadRewardVideoAd(GuangbojuDetaiActivity.this, 4, "", new RewardVideoAdManager.OnRewardVideoAdListener() {
                @Override
                public void onAdLoaded() {
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                }
                @Override
                public void onAdShow() {
                    view_ad_bg.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
                @Override
                public void onAdClosed() {
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailed(int errCode, String errMsg) {
                    Log.e("Const.TAG", "reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                    // 显示加载失败的提示
                    showToast("广告加载失败: " + errMsg);
                }
                @Override
                public void onRewardVerified(Bundle bundle) {
                    Log.i("Const.TAG", "reward onRewardArrived");
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                    radioSeeAdUnlock(bundle.getString("transId"),"");
                }

                @Override
                public void onVideoComplete() {
                    Log.i("Const.TAG", "reward onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onVideoError");
                }

                @Override
                public void onSkippedVideo() {
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onSkippedVideo");
                }
            });
        }else {
            // 未登录，提示登录
            showToast("请登录");
        }


    }

    /**
     * Back presses close layers in order: first the chapter sheet, then the detail panel, then
     * whatever the player handles itself. The activity is only left when the player's
     * onBackPressed returns false.
     */
    @Override
    public void onBackPressed() {
        if (rlLianzai.getVisibility() == VISIBLE){
            hideLianzai();
            return;
        }
        if (item_radio_detail_parent.getVisibility() == VISIBLE){
            item_radio_detail_parent.setVisibility(GONE);
            return;
        }
        if (!videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Sets up video playback for mNowChapterBean, whose cover field holds the media path that
     * GlideImageLoader.getImageUrl turns into the play URL. The request carries a Referer header
     * of MyApplication.BASE_URL. A fresh controller receives the chapter name and danmaku list,
     * the progress timer is restarted, and playback starts at the end.
     */
    private void  initPlayer(ArrayList<ComicChapterDetailApi.DanmuBean> danmuList){
        if (!isVideo){
            return;
        }
        //视频
        if (mNowChapterBean == null) {
            ToastUtils.showShort("章节出现错误，请反馈给管理员");
            return;
        }
        String playUrl = GlideImageLoader.getImageUrl(mNowChapterBean.getCover());
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", MyApplication.BASE_URL);
        videoPlayer.setUrl(playUrl, headers);
        mVideoController = new StandardVideoController(this);
        mVideoController.addDefaultControlComponent(mNowChapterBean.getChapterName(), danmuList, false);
        videoPlayer.setVideoController(mVideoController);
        // 重新开始计时
        stopTimer();
        startTimer();
        videoPlayer.setOnDanmuEditClickListener(new UaoanVideoPlayer.OnDanmuEditClickListener() {
            @Override
            public void onClick(View v) {
                showSoft();
            }
        });
        videoPlayer.setOnDanmuOpenClickListener(new UaoanVideoPlayer.OnDanmuOpenClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        videoPlayer.setOnDanmuSettingClickListener(new UaoanVideoPlayer.OnDanmuSettingClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        videoPlayer.setOnScreenClickListener(new UaoanVideoPlayer.OnScreenClickListener() {
            @Override
            public void onClick(View v) {
                // 投屏
                new Screen().setStaerActivity(GuangbojuDetaiActivity.this).setName(mNowChapterBean.getChapterName()).setUrl(mNowChapterBean.getCover()) .setImageUrl((mComic != null && mComic.getHorizontalCover() != null) ? mComic.getHorizontalCover() : "").show();
            }
        });
        videoPlayer.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }
            @Override
            public void onPlayStateChanged(int playState) {

                switch (playState){
                    // A prepared video triggers a user-info refresh, which can pause playback
                    // again and show the ad dialog for users who must watch an ad.
                    case BaseVideoView.STATE_PREPARED:
                        // 准备完成时刷新用户信息
                        getUserInfo();
                        break;
                }

            }

        });
        videoPlayer.start();
    }
// 重新开始播放
    private void refreshPlayer() {

        if (mNowChapterBean == null) {
            ToastUtils.showShort("章节出现错误，请反馈给管理员");
            return;
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", MyApplication.BASE_URL);
        videoPlayer.setUrl(mNowChapterBean.getCover(), headers);
        // 确保所有资源都已释放
        videoPlayer.release();
        // 重新开始计时
        stopTimer();
        startTimer();
    }

    @OnClick(R.id.btn_open_lock)
    public void openLock(View view){
        // Type 0 opens the normal unlock dialog; the discount banner below opens it with type 1.
        getUnlockInfo(0);
    }

    @OnClick(R.id.rl_zhekou)
    public void rl_zhekou(View view){
        getUnlockInfo(1);
    }

    /**
     * The dialog is created once and reused, but its hint, limit and send listener are set again
     * on every call. Spaces are stripped before sending, so "a b" is sent as "ab" and input made
     * only of spaces is rejected. Sending needs a login token. The danmaku time point is the
     * player's current position.
     */
    private void showSoft() {//弹出输入弹幕的软键盘
        try {
            if (inputDialog == null) {
                inputDialog = new DanmuInputDialog(this, R.style.dialog_center, false);
            }
            inputDialog.setHint("快来发送弹幕吧，最多20字哦~");
            inputDialog.setMaxNumber(20);
            inputDialog.showKeyboard();
            inputDialog.show();
            inputDialog.setmOnTextSendListener(new DanmuInputDialog.OnTextSendListener() {
                @Override
                public void onInputTextString(String text) {

                }

                @Override
                public void onClickSend(String text) {
                    //网络请求发送弹幕
                    String danmuString = text.replace(" ", "");
                    if (!TextUtils.isEmpty(danmuString)) {
                        if (SpUtils.getToken() == null) {
                            Toast.makeText(GuangbojuDetaiActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        PostRequest postRequest = EasyHttp.post(GuangbojuDetaiActivity.this).api(
                                new RadioAddDanmuApi()
                                        .setRadioId(mComicId + "")
                                        .setChapterId(nowChapterId + "")
                                        .setColor(SpUtils.getDanmuColorString())
                                        .setTimePoint(videoPlayer.getCurrentPosition())
                                        .setContent(danmuString)
                                        .setColor(SpUtils.getDanmuColorString())
                        );
                        postRequest.request(new HttpCallbackProxy<HttpData<String>>(GuangbojuDetaiActivity.this) {
                            @Override
                            public void onHttpSuccess(HttpData<String> response) {
                                // On success the text is also added to the local danmaku layer, so
                                // the user sees it without reloading the list.
                                showSuccessDialog(GuangbojuDetaiActivity.this, "发送成功", false);
                                inputDialog.dismiss();
                                StandardVideoController.addDanmu(danmuString);
                            }
                        });
                    } else {
                        Toast.makeText(GuangbojuDetaiActivity.this, "请输入弹幕内容", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.iv_share_app)
    public void ivShareApp(View view){
        shareApps();
    }

    @OnClick(R.id.iv_more_fuction)
    public void ivmoreFuction(View view){
        // Reporting from this menu targets the title itself: an empty user id, target type 2 and
        // the title id as target.
        MoreFunctionDialog moreFunctionDialog = new MoreFunctionDialog(this, R.style.dialog_center);
        moreFunctionDialog.show();
        moreFunctionDialog.setOnReportListener(new MoreFunctionDialog.OnReportListener() {
            @Override
            public void onClickReport() {
                // 举报
                CommendReportDialog commendReportDialog = new CommendReportDialog(GuangbojuDetaiActivity.this,R.style.dialog_center);
                commendReportDialog.show();
                commendReportDialog.setOnReportListener(new CommendReportDialog.OnReportListener() {
                    @Override
                    public void onClickReport(String reason) {
                        reportAdd("",String.valueOf(mComicId),2,reason);
                    }
                });
            }
            @Override
            public void onClickShare() {
                // 分享
                shareApps();
            }
        });
    }

    /**
     * The report type is always sent as "SPAM_MESSAGES"; the chosen reason travels in the reason
     * field. The success toast shows the server's text, or a default when the data is null.
     */
    private void reportAdd(String userId,String targetId,int type,String reason){
        PostRequest postRequest = EasyHttp.post(this).api(
                new ReportApi()
                        .setReportedUserId(userId)
                        .setReportedTargetType(String.valueOf(type))
                        .setReportedTargetId(targetId)
                        .setReportType("SPAM_MESSAGES")
                        .setReason(reason)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                ToastUtils.showShort(result.getData() == null ? "举报成功" :result.getData());
            }
        });
    }

    @OnClick(R.id.iv_back )
    public void OnFinish(View view){
        finish();
    }
    /**
     * The QR dialog opens only when a download URL is stored and non-empty; otherwise a toast says
     * there is none.
     */
    private void shareApps() {
        if (SpUtils.getAppDownloadUrl() != null && !SpUtils.getAppDownloadUrl().isEmpty()) {
            InvateQrcodeDialog invateQrcodeDialog = new InvateQrcodeDialog(this, R.style.dialog_center, SpUtils.getAppDownloadUrl());
            invateQrcodeDialog.show();
        }else{
            ToastUtils.showShort("无app下载地址");
        }

    }
    /**
     * Requests page 1 with six items for this title. An empty result leaves the grid as it was,
     * and a non-empty one rebuilds it through initRcTuijian.
     */
    private void getRankList() {
        needShowDialog(false);
        GetRequest getRequest = EasyHttp.get(this).api(new RadioRecommendByIdApi()
                .setComicId(mComicId+""
                )
                .setPage(1)
                .setSize(6)
        );
        getRequest.request(new HttpCallbackProxy<HttpData<RadioRecommendByIdApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioRecommendByIdApi.Bean> result) {
                if (!result.getData().getDatas().isEmpty()) {
                    ArrayList<ComicBean> adapterDatas = result.getData().getDatas();
                    initRcTuijian(adapterDatas);
                }

            }
        });
    }
    /**
     * Fetches the first two comments with sort type 0. The no-comment placeholder is shown first
     * and hidden again when data arrives. With one comment only the first row is filled; with two
     * or more, both rows are filled. Like taps call addComicZan with topic "0", which selects
     * comment type 2.
     */
    private void getComicPinglunList() {
        needShowDialog(false);
        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioCommentListApi()
                        .setRadioId(mComicId + "")
                        .setSortType(0)
                        .setPage(1)
                        .setSize(2)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<ComicCommentListApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<ComicCommentListApi.Bean> result) {
                ll_no_pinglun.setVisibility(View.VISIBLE);
                if (!result.getData().getDatas().isEmpty()){
                    ll_no_pinglun.setVisibility(View.GONE);
                }
                ArrayList<ComicCommentListApi.CommentBean> adapterDatas = result.getData().getDatas();
                if (adapterDatas.size() == 1) {
                    cons_1.setVisibility(VISIBLE);
                    tv_name1.setText(adapterDatas.get(0).getNickname() == null ? "未知漫友" : adapterDatas.get(0).getNickname());
                    //glide 加载头像
                    if (adapterDatas.get(0).getAvatar() != null && !adapterDatas.get(0).getAvatar().isEmpty()) {
                        GlideImageLoader.loadRoundImage(GuangbojuDetaiActivity.this, adapterDatas.get(0).getAvatar(), iv_user1);
                    }
                    tv_content1.setText(adapterDatas.get(0).getContent());
                    tv_zan1.setText(adapterDatas.get(0).getLikeNum() > 0 ? adapterDatas.get(0).getLikeNum() + "" : "点赞");
                    if (adapterDatas.get(0).isLike()) {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_s);
                    } else {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_n);
                    }
                }
                if (adapterDatas.size() > 1) {
                    cons_1.setVisibility(VISIBLE);
                    tv_name1.setText(adapterDatas.get(0).getNickname() == null ? "未知漫友" : adapterDatas.get(0).getNickname());
                    //glide 加载头像
                    if (adapterDatas.get(0).getAvatar() != null && !adapterDatas.get(0).getAvatar().isEmpty()) {
                        GlideImageLoader.loadRoundImage(GuangbojuDetaiActivity.this, adapterDatas.get(0).getAvatar(), iv_user1);
                    }
                    tv_content1.setText(adapterDatas.get(0).getContent());
                    tv_zan1.setText(adapterDatas.get(0).getLikeNum() > 0 ? adapterDatas.get(0).getLikeNum() + "" : "点赞");
                    if (adapterDatas.get(0).isLike()) {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_s);
                    } else {
                        iv_zan1.setImageResource(R.mipmap.icon_circle_zan_n);
                    }
                    cons_2.setVisibility(VISIBLE);
                    tv_name2.setText(adapterDatas.get(1).getNickname()== null ? "未知漫友": adapterDatas.get(1).getNickname());
                    //glide 加载头像
                    if (adapterDatas.get(1).getAvatar() != null && !adapterDatas.get(1).getAvatar().isEmpty()) {
                        GlideImageLoader.loadRoundImage(GuangbojuDetaiActivity.this, adapterDatas.get(1).getAvatar(), iv_user2);
                    }
                    tv_content2.setText(adapterDatas.get(1).getContent());
                    tv_zan2.setText(adapterDatas.get(1).getLikeNum() > 0 ? adapterDatas.get(1).getLikeNum() + "" : "点赞");
                    if (adapterDatas.get(1).isLike()) {
                        iv_zan2.setImageResource(R.mipmap.icon_circle_zan_s);
                    } else {
                        iv_zan2.setImageResource(R.mipmap.icon_circle_zan_n);
                    }
                    iv_zan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addComicZan(mComicId+"",adapterDatas.get(1).getId(),"0");
                        }
                    });

                }
                iv_zan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addComicZan(mComicId+"",adapterDatas.get(0).getId(),"0");
                    }
                });
            }
        });
    }
    /**
     * The type is 2 when topicId is null, empty, "0" or "-1", and 3 otherwise. For example "0"
     * gives 2 and "15" gives 3. Only the type and comment id are sent, and the on-screen like
     * count is not changed on success.
     */
    private void addComicZan(String id,String commentId, String topicId){
        needShowDialog(false);
        int commentType = (topicId == null || topicId.isEmpty() || topicId.equals("0") || topicId.equals("-1")) ? 2 : 3;

        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioCommentLikeApi()
                        .setType(commentType)
                        .setTargetId(commentId)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
            }
        });
    }
    /**
     * Shows the loading state, then on success clears it, fills the header and loads the chapter
     * list with isFirst true. On failure hideLoading receives true.
     */
    private void getDetail() {
        showLoading("");
        needShowDialog(false);
        GetRequest getRequest = EasyHttp.get(this).api(new RadioDetailApi()
                .setId(mComicId + "")
        );
        getRequest.request(new HttpCallbackProxy<HttpData<RadioDetailApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioDetailApi.Bean> result) {

                hideLoading(false,"");
                setDetailData(result.getData().getData());
                getChapterList(true);

            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                hideLoading(true,"");
            }
        });
    }

    /**
     * isFirst is passed through to setCharperterListData. true picks the chapter marked last read,
     * and false keeps nowChapterId, which is the mode used by reloads after a purchase or unlock.
     */
    private void getChapterList(boolean isFirst){
        GetRequest getRequest = EasyHttp.get(this).api(new RadioChaptersApi()
                .setId(mComicId + "")
        );
        getRequest.request(new HttpCallbackProxy<HttpData<ComicChaptersApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicChaptersApi.Bean> result) {
                setCharperterListData(result,isFirst);
            }
        });
    }
    /**
     * Stores the bean in mComic, which later code reads for covers, ids and intents; it therefore
     * has to run before the chapter list is handled. resType 1 shows the video layout, and any
     * other value shows the audio layout.
     */
    private void setDetailData(ComicBean result) {
        mComic = result;
        isVideo = result.getResType() == 1 ? true : false;
        if (isVideo){
            ll_video_desc.setVisibility(VISIBLE);
            rl_video.setVisibility(VISIBLE);
            rl_music.setVisibility(GONE);
        }else{
            ll_video_desc.setVisibility(GONE);
            rl_video.setVisibility(GONE);
            rl_music.setVisibility(VISIBLE);
        }
        // 图片
        if (mComic.getVerticalCover() != null && !mComic.getVerticalCover().isEmpty()) {
            GlideImageLoader.loadVertiImage(this, isVideo ?mComic.getHorizontalCover(): mComic.getVerticalCover(), item_radio_detail_image);
            item_radio_detail_image_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.loadBlurImage(this, mComic.getVerticalCover(), item_radio_detail_image_bg);
            iv_music_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.loadHoriImage(this, mComic.getVerticalCover(), iv_music_bg);
        }
        // 描述
        mDescribe.setText(mComic.getDescription());
        mDescribeMusic.setText(mComic.getDescription());
        // Collapses the video description to three lines.
        new AdjustableTextView(mDescribe,3).hiddenText();
        // 名字
        tvName.setText(mComic.getTitle());
        tvNameMusic.setText(mComic.getTitle());

        item_radio_detail_title.setText(mComic.getTitle());
        item_radio_detail_content.setText("播放量：" + mComic.getPlayNum());
        item_radio_detail_desc.setText(mComic.getDescription());


        // Falls back to the title when the alias is null or empty, so "别名：" always has text after
        // it.
        tvAliasName.setText("别名：" + (((mComic.getAlias() != null && !mComic.getAlias().isEmpty() )) ? mComic.getAlias() : mComic.getTitle()));
        // 状态
        tv_state.setText((mComic.getState() == 1 ? "连载" : "完结") + "·最新话更新·" + mComic.getUpdateTimes());

        // Kept for the chapter sheet: every GuangbojuOrderAdapter built later receives this cover
        // URL.
        picUrl = mComic.getHorizontalCover();
        // 数量
        ImageUtils.createImageViews(mComic.getPlayNum(),ll_renqi,this);
        ImageUtils.createImageViews(mComic.getCollectNum(),ll_shoucang,this);
        ImageUtils.createImageViews(mComic.getCommentNum(),ll_pinglun,this);

        // 标签
        if (mComic.getTags() == null){
            return;
        }
        if (mComic.getTags().size() > 1){
            tv_desc1.setVisibility(VISIBLE);
            tv_desc2.setVisibility(VISIBLE);
            tv_desc1.setText(mComic.getTags().get(0));
            tv_desc2.setText(mComic.getTags().get(1));

            tv_desc1_music.setVisibility(VISIBLE);
            tv_desc2_music.setVisibility(VISIBLE);
            tv_desc1_music.setText(mComic.getTags().get(0));
            tv_desc2_music.setText(mComic.getTags().get(1));
        }else if (mComic.getTags().size() == 1){
            tv_desc1.setVisibility(VISIBLE);
            tv_desc1.setText(mComic.getTags().get(0));

            tv_desc1_music.setVisibility(VISIBLE);
            tv_desc1_music.setText(mComic.getTags().get(0));
        }
    }
    @BindView(R.id.ll_video_desc )
    LinearLayout ll_video_desc ;
    /**
     * Each call builds a new layout manager and adapter for the horizontal chapter list, so a
     * reload replaces the old ones rather than updating them. Tapping a chapter needs a login
     * token. It sets nowChapterId and mNowChapterBean, moves the highlight, and runs the purchase
     * check for that chapter.
     */
    private void setCharperterListData(HttpData<ComicChaptersApi.Bean> result,boolean isFirst) {
        ArrayList<ComicChaptersApi.ComicChaptersBean> listBeanList = result.getData().getDatas();
        tv_update_num.setText("已更新" + listBeanList.size() + "话");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcMiddle.setLayoutManager(layoutManager);

        mChapterMiddleAdapter = new GuangbojuBottomAdapter(this, R.layout.item_flowlayout_guangboju_detail_bottom);
        mRcMiddle.setAdapter(mChapterMiddleAdapter);
        // 中间的章节列表
        mChapterMiddleAdapter.setOnItemClickListener((view, itemView, position) -> {
            if (SpUtils.getToken() != null) {
                nowChapterId = mChapterMiddleAdapter.getItems(position).getId();
                Log.e("nowChapterId", "setCharperterListData-setOnItemClickListener: " + nowChapterId);
                mNowChapterBean = mChapterMiddleAdapter.getItems(position);
                setChapterListSelect(position);
                queryRadioChapterDetail(mNowChapterBean);
            } else {
                GuangbojuDetaiActivity.this.showLoginDialog();
            }
        });
        this.mChapterList = listBeanList;
        mChapterMiddleAdapter.updateWithClear(listBeanList);
        mChapterMiddleAdapter.notifyDataSetChanged();

        tv_update_num.setOnClickListener(v -> {
            showLianzai();
            setRecyclerViewHeight();
        });

        Log.e("isFirst", "isFirst: "+isFirst );
        Log.e("nowChapterId", "setCharperterListDataPre: " + nowChapterId);
        // Example: with five chapters and index 3 marked last read, dataPos becomes 3 and zIndex
        // is set to 4. A reload with isFirst false instead finds the index whose id equals
        // nowChapterId.
        int dataPos = 0;
        if (isFirst){
            for (int i = 0; i < listBeanList.size(); i++) {
                if (listBeanList.get(i).isLastRead()) {
                    dataPos = i;
                    break;
                }
            }
        }else{
            for (int i = 0; i < listBeanList.size(); i++) {
                if (listBeanList.get(i).getId().equals(nowChapterId)) {
                    dataPos = i;
                    break;
                }
            }
        }
        Log.e("isFirst", "lastReadIndex: "+dataPos );

        // dataPos stays 0 when no chapter is marked last read, or when nowChapterId is no longer
        // in the list, so the first chapter is chosen. An empty list has no chapter to choose.
        if (!listBeanList.isEmpty()) {
            nowChapterId = listBeanList.get(dataPos).getId();
            Log.e("nowChapterId", "setCharperterListDataLast: " + nowChapterId);
            mNowChapterBean = listBeanList.get(dataPos);

            setChapterListSelect(dataPos);
            queryRadioChapterDetail(listBeanList.get(dataPos));
            // Records the selected chapter's id, name and 1-based index on the title bean that is
            // later passed to other screens.
            mComic.setzId(this.nowChapterId);
            mComic.setzTitle(mNowChapterBean.getChapterName());
            mComic.setzIndex(dataPos + 1);
        }
        // 解锁的章节
        for (int i = 0; i < listBeanList.size(); i++) {
            if (listBeanList.get(i).isLock()) {
                //用于一键解锁
                mRecentUnlockId = listBeanList.get(i).getId();
                Log.e("mRecentUnlockId", "setCharperterListData: "+mRecentUnlockId );
                break;
            }
        }
        // The sheet is rebuilt from the same list object on each chapter load.
        initLianZaiList(listBeanList);
    }
    /**
     * Marks exactly the item at position as selected and clears all others. A position outside the
     * list leaves none selected.
     */
    private void setChapterListSelect(int position){
        // 更新选中状态
        for (int j = 0; j < mChapterMiddleAdapter.getDatas().size(); j++){
            mChapterMiddleAdapter.getDatas().get(j).setSelect(j == position);
        }
        mChapterMiddleAdapter.notifyDataSetChanged();
    }
    /**
     * Boolean.TRUE.equals treats a null answer as not bought. A bought chapter hides the lock and
     * loads danmaku, which then starts the player; an unbought one shows the lock and opens the
     * unlock dialog with type 0.
     */
    private void queryRadioIsBuy(String chapterId){
        GetRequest getRequest = EasyHttp.get(this).api(
                new RadioQueryBuyApi()
                        .setRadioId(mComicId + "")
                        .setChapterId(chapterId)
        );
        getRequest.request(new HttpCallbackProxy<HttpData<Boolean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<Boolean> result) {
                if (Boolean.TRUE.equals(result.getData())) {
                    getDanmukuList();
                    cons_lock.setVisibility(GONE);
                    canPlayMusic = true;
                } else {
                    cons_lock.setVisibility(VISIBLE);
                    getUnlockInfo(0);
                    canPlayMusic = false;
                }
            }
        });
    }
    private void queryRadioChapterDetail(ComicChaptersApi.ComicChaptersBean bean){

        // The old player is released before getDanmukuList starts a new one through initPlayer;
        // queryRadioIsBuy decides the lock overlay and whether the chapter may play.
        videoPlayer.release();
        // Shows the chapter's bean price on the lock overlay before the purchase answer arrives.
        tv_need_coin.setText(bean.getBeanPrice() + "");
        queryRadioIsBuy(bean.getId());
    }
    /**
     * Picks the icon set by isManMode and updates the audio layout's label to match.
     */
    public void setCollect(boolean is) {
        if (is) {
            mCollect.setImageResource(isManMode() ? R.mipmap.icon_detail_collect_ed2 : R.mipmap.icon_detail_collect_ed);
            tv_collect_music.setText("已收藏");
        } else {
            mCollect.setImageResource(isManMode() ? R.mipmap.icon_detail_collect2 : R.mipmap.icon_detail_collect);
            tv_collect_music.setText("收藏");
        }
    }

    /**
     * Slides the sheet up from its own height to 0 over 300 ms. If getHeight() still returns 0,
     * there is nothing to slide and the sheet simply appears.
     */
    private void showLianzai() {
        rlLianzai.setVisibility(View.VISIBLE);

        // 执行从底部滑动出现的动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlLianzai, "translationY", rlLianzai.getHeight(), 0f);
        animator.setDuration(300); // 动画持续时间，单位是毫秒
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * The sheet becomes GONE only when the animation ends. During those 300 ms onBackPressed still
     * sees it as VISIBLE.
     */
    private void hideLianzai() {
        // 执行从底部滑动到隐藏的动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlLianzai, "translationY", 0f, rlLianzai.getHeight());
        animator.setDuration(300); // 动画持续时间，单位是毫秒
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后设置隐藏
                rlLianzai.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private GuangbojuOrderAdapter.ItemChildClickListener childClickListener = new GuangbojuOrderAdapter.ItemChildClickListener() {
        @Override
        public void onChildSeeAdUnlock(int position) {
        }

        @Override
        public void onChildUnlock(int position) {
        }

        @Override
        public void onChildSeeAd(int position) {
        }
    };
    /**
     * Looks up the sheet's views and fills a one-column list with an adapter built from picUrl,
     * isOrder, mRecentUnlockId and totalCdCoupon. Tapping a row needs a login token; it selects
     * that chapter, runs the purchase check and closes the sheet. The order button flips isOrder,
     * rebuilds the adapter in the new order and attaches the same listeners to it.
     */
    private void initLianZaiList(ArrayList<ComicChaptersApi.ComicChaptersBean> mListBeanList) {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> hideLianzai());
        mRecycleView = findViewById(R.id.rc_view);
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 1);
        mRecycleView.setLayoutManager(layoutManager);
        mOrderDialogAdapter = new GuangbojuOrderAdapter(this,
                isManMode() ? R.layout.item_detail2 : R.layout.item_detail, picUrl,
                isOrder, mRecentUnlockId,totalCdCoupon);
        mRecycleView.setAdapter(mOrderDialogAdapter);
        mOrderDialogAdapter.setOnItemChildClickListener(childClickListener);
        BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position1) {
                if (SpUtils.getToken() != null) {
                    int chapterIndex = position1;
                    if (isOrder) {
                        // When isOrder is set, the list is already reversed in place, so the tapped
                        // row indexes it as is. Only the middle list, kept in server order, takes the
                        // mirrored index: with 10 chapters, row 0 selects index 9 there.
                        chapterIndex = mListBeanList.size() - position1 - 1;
                        Log.d("ComicDetailActivity", "position=" + chapterIndex);
                    }

                    nowChapterId = mListBeanList.get(position1).getId();
                    Log.e("nowChapterId", "mOrderDialogAdapter.setOnItemClickListener: " + nowChapterId);
                    mNowChapterBean = mListBeanList.get(position1);

                    setChapterListSelect(chapterIndex);
                    queryRadioChapterDetail(mNowChapterBean);
                    hideLianzai();
                } else {
                    showLoginDialog();
                }
            }
        };
        mOrderDialogAdapter.setOnItemClickListener(itemClickListener);
        mTvTitle = findViewById(R.id.tv_title_dialog);
        // With an empty list the title text and rows are left as they were.
        if (!mListBeanList.isEmpty()) {
            mTvTitle.setText("已更新至" + mListBeanList.size() + "话");
            mOrderDialogAdapter.updateWithClear(mListBeanList);
        }

        mOrder2 = findViewById(R.id.iv_oreder2);
        mOrder2.setOnClickListener(v -> {
            //切换正序和反序
            isOrder = !isOrder;
            if (!isOrder) {
                mOrder2.setImageResource(R.mipmap.zhengxu);
            } else {
                mOrder2.setImageResource(R.mipmap.daoxu);
            }
            orderIndex(mOrderDialogAdapter,mListBeanList);
            mOrderDialogAdapter.setOnItemChildClickListener(childClickListener);
            mOrderDialogAdapter.setOnItemClickListener(itemClickListener);
        });
        // ll_location is hidden, yet its bottom margin is still set to 70 dp in pixels. At density
        // 3.0 that is 210 px.
        ll_location.setVisibility(GONE);

        // 调整ll_location的底部margin
        if (ll_location != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_location.getLayoutParams();
            int bottomMarginDp = 70; // 设置为70dp
            float scale = getResources().getDisplayMetrics().density;
            params.bottomMargin = (int) (bottomMarginDp * scale);
            ll_location.setLayoutParams(params);
        }
    }
    /**
     * Sizes the sheet's background view to 30% of the display height reported by getSize. For
     * example, 2400 px gives 720 px.
     */
    private void setRecyclerViewHeight() {
        // 找到 Window Manager
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // 计算屏幕高度的30%
        int height = (int) (size.y * 0.30);

        // 设置view_bg的高度
        View viewBg = rlLianzai.findViewById(R.id.view_bg);
        ViewGroup.LayoutParams params = viewBg.getLayoutParams();
        params.height = height;
        viewBg.setLayoutParams(params);

    }
    /**
     * false means chapters in server order, true means the sheet shows them reversed. Only the
     * sheet's order button changes it.
     */
    private boolean isOrder = false;
    /**
     * Id of the first locked chapter found by setCharperterListData, handed to each new order
     * adapter.
     */
    private String mRecentUnlockId = "0";
    /**
     * Collections.reverse works in place on the shared list, so each toggle flips the order once
     * more: toggling twice restores server order.
     */
    private void orderIndex(GuangbojuOrderAdapter orderDialogAdapter,List<ComicChaptersApi.ComicChaptersBean> listBeanList) {

        Drawable drawable = getResources().getDrawable(R.mipmap.dingwei);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Collections.reverse(listBeanList);
        // The new adapter replaces the field too, so radioUseCdCoupon and radioSeeAdUnlockCD index
        // the rows shown. The toggle in initLianZaiList gives it the sheet's listeners.
        orderDialogAdapter = mOrderDialogAdapter = new GuangbojuOrderAdapter(this,
                isManMode() ? R.layout.item_detail2 : R.layout.item_detail, picUrl,
                isOrder, mRecentUnlockId,totalCdCoupon);
        mRecycleView.setAdapter(orderDialogAdapter);
        orderDialogAdapter.updateWithClear(listBeanList);
        orderDialogAdapter.notifyDataSetChanged();
        if (!isOrder) {
            mOrder2.setImageResource(R.mipmap.zhengxu);
        } else {
            mOrder2.setImageResource(R.mipmap.daoxu);
        }
    }
    // 置顶
    @OnClick(R.id.iv_location_up)
    public void ivUp(View view) {
        // Scrolling is posted so it runs after any pending layout of the sheet. The last index
        // comes from mChapterList, which is the list the sheet shows.
        if (!mChapterList.isEmpty()) {
            mRecycleView.post(() -> mRecycleView.scrollToPosition(0));
        }
    }
    // 置底
    @OnClick(R.id.iv_location_down)
    public void ivDown(View view) {
        if (!mChapterList.isEmpty()) {
            mRecycleView.post(() -> mRecycleView.scrollToPosition(mChapterList.size() - 1));
        }
    }
    /**
     * Builds a fresh three-column grid with scrolling off. More than six items are cut to the
     * first six, so a list of 8 shows 6. A tap opens the detail screen for that item's id and
     * resType.
     */
    private void initRcTuijian(List<ComicBean> list) {
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 3);
        layoutManager.setScrollEnabled(false);
        rv_tuijian.setLayoutManager(layoutManager);
        TuijianAdapter mAdapter;
        mAdapter = new TuijianAdapter(this, isManMode() ? R.layout.item_homepage_three2 : R.layout.item_homepage_three);
        rv_tuijian.setAdapter(mAdapter);

        ArrayList<ComicBean> adapterDatas = new ArrayList<>();
        if (list.size() > 6) {
            adapterDatas.addAll(list.subList(0,6));
        }else{
            adapterDatas.addAll(list);
        }
        mAdapter.updateWithClear(adapterDatas);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                IntentUtil.ToRadioDetail(GuangbojuDetaiActivity.this,mAdapter.getItems(position).getId(),mAdapter.getItems(position).getResType());
            }
        });

    }
    /**
     * Null data or an empty record list switches to the empty view and hides the ranking.
     * Otherwise the latest tipper is shown if present, with the tip time turned into seconds and
     * then into relative text, and the records go into a five-column grid.
     */
    private void initDashangList(TipRankListApi.Bean data) {
        if (data == null || data.getDatas().isEmpty()){
            rl_dashang_empty_view.setVisibility(VISIBLE);
            cons_dashang.setBackgroundResource(R.color.colorBg);
            rv_dashang.setVisibility(GONE);
            cons_dashang_parent.setVisibility(GONE);
            return;
        }
        cons_dashang.setBackgroundResource(R.mipmap.icon_detail_dashang_bg);
        rl_dashang_empty_view.setVisibility(GONE);
        rv_dashang.setVisibility(VISIBLE);
        cons_dashang_parent.setVisibility(VISIBLE);
        //榜首
        TipRankListApi.TipRecentBean tipRecentBean = data.getTipRecent();
        if (tipRecentBean != null){
            tv_nickname.setText(tipRecentBean.getNickname());
            GlideImageLoader.loadNormalImage(this,tipRecentBean.getGiftImg(),iv_dashang);
            tv_dashang_text.setText(tipRecentBean.getGiftName() + "x" + tipRecentBean.getGiftNum());
            String time = TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(tipRecentBean.getTipTime()));
            tv_dashang_time.setText(time);
        }

        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 5);
        layoutManager.setScrollEnabled(false);
        rv_dashang.setLayoutManager(layoutManager);
        TipListHorizontalAdapter mAdapter = new TipListHorizontalAdapter(R.layout.item_dashang_horizontal);
        rv_dashang.setAdapter(mAdapter);
        mAdapter.setList(data.getDatas());
    }

    /**
     * Only an ad with a non-null image, a non-null type and type "1" is shown. An image URL ending
     * in ".gif" loads as an animated image, and this check is case sensitive. Tapping asks for
     * confirmation before opening the ad URL in an external browser.
     */
    public void fillAppAds(AppAdsBean.MsgBean data) {
        if (data == null || data.getImg() == null || data.getType() == null || !data.getType().equals("1")){

        }else{
            cons_information.setVisibility(VISIBLE);
            // 判断data.getImg()是不是gif结尾的，是的话就显示gif
            if (data.getImg().endsWith(".gif")){
                GlideImageLoader.loadGifImage(this,data.getImg(),ll_information);
            }else{
                GlideImageLoader.loadHoriImage(this,data.getImg(),ll_information);
            }
            ll_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog customDialog = new CustomDialog(GuangbojuDetaiActivity.this, "提示", "是否跳转到浏览器?", "取消", "确定");
                    customDialog.setListener(new CustomDialog.onClickListener() {
                        @Override
                        public void OnClickConfirm() {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            IntentUtil.ToOutWebView(Objects.requireNonNull(GuangbojuDetaiActivity.this),
                                    data.getUrl()
                            );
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
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_guangboju_detail;
    }


    /**
     * Chapter switch for clicks from IndexItemView.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // Unlike the two chapter lists, this path does not move the selection highlight.
        if (SpUtils.getToken() != null) {
            if (isOrder) {
                // Mirrors the position before indexing mChapterList (with 10 chapters, row 2 becomes
                // index 7). setCurrentChapter is only updated in reversed mode.
                position = mChapterList.size() - position - 1;
                mComic.setCurrentChapter(position);
                Log.d("ComicDetailActivity", "position=" + position);
            }

            nowChapterId = mChapterList.get(position).getId();
            Log.e("nowChapterId", "onItemClick: " + nowChapterId);
            mNowChapterBean = mChapterList.get(position);
            queryRadioChapterDetail(mNowChapterBean);
        } else {
            showLoginDialog();
        }
    }

    /**
     * Confirming dismisses the dialog and opens LoginActivity; cancelling only dismisses it.
     */
    public void showLoginDialog(){
        CustomDialog customDialog = new CustomDialog(this, "提示", "您还没登录呢，请先登录哦~", "取消", "登录");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                Intent intent = new Intent(GuangbojuDetaiActivity.this, LoginActivity.class);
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
    @BindView(R.id.tv_go_to_pinglun)
    TextView tv_go_to_pinglun;
    /**
     * Opens the comment screen with the title bean, its id and type 1.
     */
    @OnClick({R.id.tv_go_to_pinglun,R.id.tv_pinglun_title})
    public void clickToDetail(){
        Intent intent = new Intent(this, ComicFriendDetailActivity.class);
        intent.putExtra("comic", mComic);
        intent.putExtra("comicId", mComicId);
        intent.putExtra("type", 1);
        ActivityUtils.startActivity(intent);
    }
    @OnClick({R.id.tv_dashang_more,R.id.cons_dianping})
    public void clickToTipRankList(){
        Intent intent = new Intent(this, TipRankListActivity.class);
        intent.putExtra("comic", mComic);
        intent.putExtra("comicId", mComicId);
        ActivityUtils.startActivity(intent);
    }
    /**
     * Builds a playlist from every chapter in mChapterList's current order and opens the audio
     * player at the selected chapter. Chapter ids must be numeric strings, because Long.parseLong
     * throws on any other text. Durations are sent as 0 and locked chapters keep their lock flag.
     * When the chapter is not playable, the unlock dialog opens instead.
     */
    @OnClick(R.id.ll_play_music)
    public void OnRadioPlay(View view){
        if (canPlayMusic){
            // 跳转音频播放
            List<BaseAudioInfo> audioInfos = new ArrayList<>();
            for (ComicChaptersApi.ComicChaptersBean bean : mChapterList) {
                BaseAudioInfo audioInfo = new BaseAudioInfo();
                audioInfo.setAudioId(Long.parseLong(bean.getId()));
                audioInfo.setAudioName(bean.getChapterName());
                audioInfo.setAudioPath(GlideImageLoader.getImageUrl(bean.getCover()));
                audioInfo.setAudioDurtion(0);
                audioInfo.setHasLock(bean.isLock());
                audioInfo.setAudioCover(GlideImageLoader.getImageUrl(mComic.getVerticalCover()));
                audioInfos.add(audioInfo);
            }
            startToMusicPlayer(Long.parseLong(mNowChapterBean.getId()),audioInfos);
        }else{
            getUnlockInfo(0);
        }

    }
    /**
     * Needs a login token. The local isCollect flag picks removal or addition, and the icon only
     * changes after the server confirms.
     */
    @OnClick({R.id.iv_collect,R.id.ll_collect_music})
    public void OnCollect(View view) {
        if (SpUtils.getToken() != null) {
            if (isCollect) {
                delCollect();
            } else {
                addCollect();
            }
        } else {
            showLoginDialog();
        }
    }
    /**
     * Type 0 removes the title from the collection; addCollect sends type 1 to add it.
     */
    private void delCollect() {
        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioCollectApi()
                        .setRadioId(mComicId + "")
                        .setType(0)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                isCollect = false;
                setCollect(isCollect);
            }
        });
    }

    private void addCollect() {
        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioCollectApi()
                        .setRadioId(mComicId + "")
                        .setType(1)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                isCollect = true;
                setCollect(isCollect);
            }
        });
    }
    /**
     * Error toasts are silenced during this request. A failed request still calls initPlayer with
     * an empty list, so playback never waits on danmaku.
     */
    private void getDanmukuList() {
        needErrorToast(false);
        GetRequest getRequest = EasyHttp.get(this).api(
                new RadioDanmuListApi()
                        .setRadioId(String.valueOf(mComicId))
                        .setChapterId(nowChapterId)
        );
        getRequest.request(new HttpCallbackProxy<HttpData<RadioDanmuListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioDanmuListApi.Bean> result) {
                needErrorToast(true);
                ArrayList<ComicChapterDetailApi.DanmuBean> danmuList = result.getData().getDatas();
                initPlayer(danmuList);
            }
            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                needErrorToast(true);
                initPlayer(new ArrayList<>());
            }
        });
    }
    // 使用抵扣券
    private void radioUseCdCoupon(int pos){
        // 获取章节ID
        String chapterId = mOrderDialogAdapter.getDatas().get(pos).getId();
        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioUseCdCouponApi()
                        .setRadioId(mComicId + "")
                        .setChapterId(chapterId)
                        .setUserCouponId(mCdCouponList != null && !mCdCouponList.isEmpty() ? mCdCouponList.get(0).getId() : "0")
        );
        postRequest.request(new HttpCallbackProxy<HttpData<RadioUseCdCouponApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioUseCdCouponApi.Bean> result) {
                if (result.getData() == null){
                    ToastUtils.showShort("解锁失败");
                    return;
                }
                RadioUseCdCouponApi.Bean.DatasDTO data = result.getData().getDatas();
                if (data != null && data.isSuccess()){
                    showSuccessDialog(GuangbojuDetaiActivity.this, "解锁成功", false);
                    radioCdCouponList();
                }else{
                    ToastUtils.showShort(data != null && data.getMessage() != null ? data.getMessage() : "解锁失败");
                }
            }
        });
    }
    // 抵扣券列表
    private void radioCdCouponList(){
        needErrorToast(false);
        GetRequest getRequest = EasyHttp.get(this).api(new RadioCdCouponListApi());
        getRequest.request(new HttpCallbackProxy<HttpData<RadioCdCouponListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioCdCouponListApi.Bean> result) {
                mCdCouponList = result.getData().getDatas().getCoupons();
                totalCdCoupon = result.getData().getDatas().getTotal();
                // 请求到列表数据后再更新UI
                if (isFirstIn) {
                    isFirstIn = false;
                } else {
                    getChapterList(false);
                }
            }
        });
    }
    // 激励视频解锁章节
    private void radioSeeAdUnlockCD(int pos, String transId, String tradeKey){
        String chapterId = mOrderDialogAdapter.getDatas().get(pos).getId();
        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioSeeAdApi()
                        .setRadioId(mComicId + "")
                        .setChapterId(chapterId)
                        .setUserId(SpUtils.getUserId())
                        .setSjmId(SpUtils.getAdKey())
                        .setSjmadId(SpUtils.getAdJiLiKey())
                        .setTransId(transId) // 交易id
                        .setTradeKey(tradeKey) // 交易key
        );
        postRequest.request(new HttpCallbackProxy<HttpData<RadioSeeAdApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioSeeAdApi.Bean> result) {
                if (result.getData() != null && result.getData().getDatas() != null && result.getData().getDatas().getMessage() != null){
                    ToastUtils.showShort(result.getData().getDatas().getMessage());
                }
                // 刷新章节列表以更新解锁状态
                getChapterList(false);
            }
        });
    }
    /**
     * Sends the reward transaction for the user as a whole, without a chapter. Success changes
     * nothing on screen. Failure records state 2 and the error text, so the next onResume shows a
     * failure toast, since showing the ad takes the activity out of the foreground.
     */
    private void radioSeeAdUnlock( String transId, String tradeKey){
        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioSeeAdUnlockApi()
                        .setUserId(SpUtils.getUserId())
                        .setSjmId(SpUtils.getAdKey())
                        .setSjmadId(SpUtils.getAdJiLiKey())
                        .setTransId(transId)
                        .setTradeKey(tradeKey)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                isLoadedAdView = 2;
                toastMsg = throwable.getMessage();
            }
        });
    }

    /**
     * Fetches the unlock package for nowChapterId and shows UnlockRadioDialog with the given type
     * and the last known coin balance. The three confirm buttons buy with type 0, 1 and 2.
     */
    private void getUnlockInfo(int type) {
        GetRequest postRequest = EasyHttp.get(this).api(
                new RadioPackagedApi()
                        .setRadioId(mComicId + "")
                        .setChapterId(nowChapterId)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<RadioPackagedApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioPackagedApi.Bean> result) {

                RadioPackagedApi.RadioPackageBean radioPackageBean = result.getData().getDatas();
                UnlockRadioDialog ComicDialog = new UnlockRadioDialog(GuangbojuDetaiActivity.this, type, radioPackageBean, mCoinBalance);
                ComicDialog.show();
                ComicDialog.setListener(new UnlockRadioDialog.onClickListener() {
                    @Override
                    public void OnClickConfirm1() {
                        buyRadio(0,ComicDialog);
                    }
                    @Override
                    public void OnClickConfirm2() {
                        buyRadio(1,ComicDialog);
                    }
                    @Override
                    public void OnClickConfirm3() {
                        buyRadio(2,ComicDialog);
                    }
                    @Override
                    public void OnClickSeeAd() {
                    }
                });
            }
        });
    }
    /**
     * paymentType is 2 only for type 2 and 1 for the others: type 0 sends payType 0 with
     * paymentType 1, and type 2 sends 2 and 2. On success the chapter is unlocked and played, the
     * balance refreshed, and the chapter list reloaded. That reload selects nowChapterId again and
     * reruns queryRadioChapterDetail.
     */
    private void buyRadio(int type,UnlockRadioDialog ComicDialog){
        PostRequest postRequest = EasyHttp.post(this).api(
                new RadioBuyApi()
                        .setRadioId(mComicId + "")
                        .setChapterId(nowChapterId)
                        .setPayType(type)
                        .setPaymentType(type == 2 ? 2 : 1)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<RadioBuyApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioBuyApi.Bean> result) {
                RadioBuyApi.RadioBuy buy = result.getData().getDatas();
                if (buy != null && buy.isSuccess()){
                    // 购买成功
                    ComicDialog.dismiss();
                    showSuccessDialog(GuangbojuDetaiActivity.this, "购买成功", false);
                    getDanmukuList();
                    cons_lock.setVisibility(GONE);
                    canPlayMusic = true;
                    getUserInfo();
                    // 刷新章节列表，更新锁定状态
                    getChapterList(false);
                } else{
                    cons_lock.setVisibility(VISIBLE);
                    canPlayMusic = false;
                    String message = buy != null ? buy.getMessage() : null;
                    // Failure messages that mention an insufficient balance of either currency
                    // open the recharge dialog. Any other message, or the default text when it is
                    // null, is shown as a toast.
                    if (message != null && message.contains("漫豆余额不足")) {
                        showChargeDialog(0,"您的漫豆余额不足以解锁该章节，请前往充值漫豆");
                    }else if (message != null && message.contains("金币余额不足")) {
                        showChargeDialog(0,"您的金币余额不足以解锁该章节，请前往充值漫豆");
                    }else{
                        ToastUtils.showShort(message == null ? "购买失败" : message);
                    }
                }
            }
        });
    }
    /**
     * type 0 leads to the recharge screen and type 1 to the task screen; other values only close
     * the dialog. The cancel text is empty.
     */
    public void showChargeDialog(int type,String msg){
        CustomDialog customDialog;
        customDialog = new CustomDialog(this, "余额不足", msg, "", type == 0 ? "去充值" : "去做任务", true);
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                if (type == 0){
                    ActivityUtils.startActivity(new Intent(GuangbojuDetaiActivity.this, ChargeAndRecordActivity.class));

                }else if (type == 1){
                    ActivityUtils.startActivity(new Intent(GuangbojuDetaiActivity.this, TaskActivity.class));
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
     * Requests the first five tip records with type 0 for this title.
     */
    private void getDashangRankList() {
        PostRequest postRequest = EasyHttp.post(this).api(
                new TipRankListApi()
                        .setRadioId(mComicId + "")
                        .setType(0)
                        .setPage(1)
                        .setSize(5)
        );
        postRequest.request(new HttpCallbackProxy<HttpData<TipRankListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<TipRankListApi.Bean> result) {
                TipRankListApi.Bean adapterDatas = result.getData();
                initDashangList(adapterDatas);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                // 请求失败时展示示例数据
                TipRankListApi.Bean adapterDatas = new TipRankListApi.Bean();
                TipRankListApi.TipRecentBean tipRecentBean = new TipRankListApi.TipRecentBean();
                tipRecentBean.setGiftImg("https://img1.baidu.com/it/u=288970987,154764213&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
                tipRecentBean.setTipTime("2025-06-24 19:22:35");
                tipRecentBean.setGiftName("满天星");
                tipRecentBean.setGiftNum(10);
                tipRecentBean.setNickname("示例用户");
                adapterDatas.setTipRecent(tipRecentBean);
                ArrayList<TipRankListApi.TipRecordBean> adapterDatasList = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    TipRankListApi.TipRecordBean tipRecordBean = new TipRankListApi.TipRecordBean();
                    tipRecordBean.setAmount("1000");
                    tipRecordBean.setNickname("用户" + i);
                    tipRecordBean.setAvatar("https://img1.baidu.com/it/u=288970987,154764213&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
                    tipRecordBean.setVipLevel(2);
                    adapterDatasList.add(tipRecordBean);
                }
                adapterDatas.setDatas(adapterDatasList);
                initDashangList(adapterDatas);
            }
        });
    }
    /**
     * Serializes the playlist inside MusicParams to JSON with Gson and passes it with the title id
     * and starting chapter id as extras. The receiving screen has to read "KEY_MUSIC_LIST",
     * "KEY_MUSIC_ID" and "comic_id".
     */
    protected void startToMusicPlayer(long currentId, List<BaseAudioInfo> audioInfos) {

        Intent intent = new Intent(this.getApplicationContext(), MusicPlayerActivity.class);
        MusicParams params = new MusicParams();
        params.setAudioInfos(audioInfos);
        String text = new Gson().toJson(params);
        intent.putExtra("comic_id", mComicId);
        intent.putExtra("KEY_MUSIC_LIST", text);
        intent.putExtra("KEY_MUSIC_ID", currentId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.iv_location)
    public void ivLocation(View view) {

    }
}
