/*
 * Drives the profile tab: it shows the user's profile, balances and ad-watch quota, builds the
 * menu list, and routes taps to other activities or to rewarded-video flows. A stored token from
 * SpUtils decides the data path: with one, UserInfoApi fills everything through fillUserInfo;
 * without one, UserInfoNologinApi keyed by device id fills only the quota views, and both are
 * re-fetched from onResume and onHiddenChanged. Rewarded videos all start in seeAds, which keeps
 * its type in adType so the reward callback knows whether to finish the support task, replenish a
 * sign-in or report a view. For non-VIP users a one-second Handler timer gates the watch button
 * and saves its progress in SpUtils, so time spent away from the tab is credited back. The bottom
 * slot shows either a configured image ad or an ATBannerView banner, with banner loads limited by
 * a timestamp shared through MyApplication.
 */
package com.android.zhhr.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.eventbus.ClearReadMsg;
import com.android.zhhr.http.api.AgentIsAgentApi;
import com.android.zhhr.http.api.ComicSeeAdApi;
import com.android.zhhr.http.api.LogoutApi;
import com.android.zhhr.http.api.TaskReplenishSignInApi;
import com.android.zhhr.http.api.TaskSignInApi;
import com.android.zhhr.http.api.TaskSignInListApi;
import com.android.zhhr.http.api.TaskSupportFinishedApi;
import com.android.zhhr.http.api.TaskYearRewardApi;
import com.android.zhhr.http.api.TaskYearSignInListApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.api.UserInfoComicApi;
import com.android.zhhr.http.api.UserInfoNologinApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.ChargeAndRecordActivity;
import com.android.zhhr.ui.activity.ChildModeActivity;
import com.android.zhhr.ui.activity.DiscountActivity;
import com.android.zhhr.ui.activity.FansAndLikeActivity;
import com.android.zhhr.ui.activity.GoldRecordActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MyDynamicActivity;
import com.android.zhhr.ui.activity.PersonInfoActivity;
import com.android.zhhr.ui.activity.PersonalDressActivity;
import com.android.zhhr.ui.activity.PromotionCenterNewActivity;
import com.android.zhhr.ui.activity.QiushuActivity;
import com.android.zhhr.ui.activity.RedeemCodesActivity;
import com.android.zhhr.ui.activity.UploadWorkActivity;
import com.android.zhhr.ui.activity.VipCenterNewActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.MineAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.CustomNeedBookDialog;
import com.android.zhhr.ui.custom.QiandaoDialog;
import com.android.zhhr.ui.custom.QiandaoSuccessDialog;
import com.android.zhhr.ui.custom.SeeAdDialog;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.ClipboardUtils;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.EventBusUtils;
import com.android.zhhr.utils.GetPublicIPTask;
import com.android.zhhr.utils.GlideCacheUtil;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.RewardVideoAdManager;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TextUtils;
import com.android.zhhr.utils.VipUtils;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment<MainPresenter> {

    // 底部广告
    private ImageView mAppAdContainer;
    /**
     * Profile header background; shows the server's bgUrl image, or icon_mine_bg when that URL is
     * empty or the user is logged out.
     */
    private ImageView mRlBg;
    private ImageView mIvQiandao;
    private TextView mTvSeeAd;

    /**
     * Quota line in the form 观看X/Y; fillUserInfo, fillNologinUserInfo and getUserComicAdInfo write
     * it from server data, and onResume writes it from the local count after a rewarded view.
     */
    private TextView mTvSeeAdText;
    private TextView mTvSeeAdTime;
    /**
     * Countdown text under the watch button; updateAdIntervalUi writes the remaining seconds and
     * clears it once the interval is full.
     */
    private TextView mTvSeeAdTimeiange;
    /**
     * Each count view has a matching *Wan view, and both are passed to TextUtils.str2Num together.
     */
    private TextView mTvFans;
    private TextView mTvFansWan;
    private TextView mTvGuanzhu;
    private TextView mTvZan;
    private TextView mTvZanWan;
    private TextView mTvCoinBalance;
    private TextView mTvMandouBalance;
    private TextView mTvGuanzhuWan;
    private ImageView mIvSex;
    private ImageView mIvDesc;

    private MineAdapter mineAdapter;
    /**
     * Menu rows, rebuilt from scratch on each loadData call; rows are told apart by indexId, not
     * by list position.
     */
    private List<MineTitle> mLists = new ArrayList<>();
    private TextView mTvNickname;
    /**
     * Display name from the last profile, falling back to 漫友 plus the user id when the nickname is
     * null.
     */
    private String mNickName = "";
    private TextView mTvCouponNum;
    private TextView mTvTaskNum;
    private ImageView mIvVip;
    private ImageView mIvVipYear;
    private TextView mIvLevel;
    private CircleImageView mIvCover;
    private ConstraintLayout mConsSex;
    private TextView mTvSex;
    private TextView mTvDesc;
    private ConstraintLayout mRlInformation;
    private TextView mTvLogin;
    private LinearLayout mLlUser;
    private RelativeLayout mRlBanner;
    private LinearLayout mLlYunying;
    private LinearLayout mLlMine;
    private RecyclerView mRvMine;
    private TextView mTvDiscount;
    private String tousuEmail = "";
    /**
     * Set from each profile response (vip == 1 means VIP) and cleared by clearUserData; the
     * ad-interval timer runs only while this is false.
     */
    private boolean isVip = false;
    private RelativeLayout mRlSupport;
    /**
     * Last logged-in profile seen by fillUserInfo. onResume reads adLockNum from it,
     * getLocalSaveTime rewrites its validTime, and the sign-in dialog reads isSignIn from it. The
     * device-id path never sets it.
     */
    private UserInfoApi.Bean mUserInfoBean;
    private RelativeLayout rlMigrateAccount;
    /**
     * Image-cache size text shown in the clear-cache prompt; refreshed by loadData and right after
     * a clear.
     */
    private String size;
    private String content;
    private LinearLayout mLlYunying2;
    private LinearLayout mLlYunying3;
    private LinearLayout mLlYunying4;
    private LinearLayout mLlYunying5;
    private LinearLayout mLlYunying6;
    private LinearLayout mLlYunying7;
    private LinearLayout mLlYunying8;
    private LinearLayout mLlYunying1;
    private ImageView mCoverBg;
    private ImageView mIvDressBg;
    /**
     * Reward text from a successful replenish request, kept until onResume can show it.
     */
    private String reSignText="";
    /**
     * Pending replenish result: 0 none, 1 success (show reSignText), 2 failure toast; onResume
     * shows it and sets it back to 0.
     */
    private int isLoadedAdView;
    /**
     * Set when a type-1 rewarded video pays out, so the next onResume counts the view locally
     * instead of fetching the whole profile.
     */
    private boolean isShowAd=false;
    /**
     * Local count of views toward adLockNum. fillUserInfo seeds it from adNum; it goes back to 0
     * when the tab is shown or when the lock count is reached.
     */
    private int seeAdNum=0;
    private View vPadding1;

    private ImageView mIvSelectSex;
    //进度条
    private ProgressBar mARewardVideoProgressBar;
    /**
     * Kept so showVipDialog can refuse to open a second copy while one is showing.
     */
    private SeeAdDialog customVipDialog;
    private ProgressBar progress_lv;
    /**
     * Type given to the latest seeAds call. The reward callback runs later and reads it to pick
     * its follow-up: 1 reports the view, 3 finishes the support task, 4 replenishes a sign-in.
     */
    private int adType=1;
    private FrameLayout mBannerContainer;
    /**
     * The open QiandaoDialog, replaced on each fetch; the type-4 reward path needs it and skips
     * the replenish request when it is null.
     */
    private QiandaoDialog mQiandaoDialog;

    private static final long CLICK_INTERVAL = 3000; // 间隔时间为3秒
    /**
     * Time of the last accepted tap on iv_qiandao. A tap less than CLICK_INTERVAL after it is
     * ignored, so a second tap 2.5 s later does nothing and one 3.1 s later goes through.
     */
    private long lastClickTime = 0;

    /**
     * Seconds a non-VIP user must wait between rewarded views, taken from the profile; 0 or less
     * turns the timer off.
     */
    private int adInterval = 0;
    /**
     * Main-looper handler, created lazily, so every tick runs on the UI thread and can touch
     * views.
     */
    private Handler mAdIntervalHandler;
    /**
     * One-second tick, built once and reused; removeCallbacks only cancels it because each post
     * uses this same instance.
     */
    private Runnable mAdIntervalRunnable;
    /**
     * Seconds gathered toward adInterval, kept within 0..adInterval; the watch button is clickable
     * only when this equals adInterval.
     */
    private int mCurrentAdProgress = 0;
    /**
     * Stops a second tick chain from being posted; stopAdIntervalTimer and
     * restartAdIntervalCountdownIfNeeded clear it.
     */
    private boolean mAdTimerRunning = false;
    // 底部Taku横幅广告
    private boolean isShowBanner = false;
    /**
     * Current banner view; destroyed before a new one is built and again in onDestroyView.
     */
    private ATBannerView atBannerView;
    /**
     * 0 means not yet looked up, 1 agent, 2 not an agent or lookup in flight. view_bottom counts
     * taps only at 1 and starts the lookup only at 0.
     */
    private int isAgent=0;
    /**
     * Times of recent view_bottom taps, oldest first, with at most 15 kept.
     */
    private List<Long> clickTimestamps = new ArrayList<>();
    private final String tag = "TakuSdk";


    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
    /**
     * Binds views, sets the gender-switch icon and wires the menu list; the list stays empty until
     * loadData runs.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initViews(view);
        initSelectSexClick();
        mineAdapter = new MineAdapter(getActivity(), R.layout.item_mine);
        // One span gives a plain single-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        mRvMine.setLayoutManager(manager);
        mRvMine.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Dispatch uses indexId rather than position, because the display order differs
                // from the ids and the logout row exists only when logged in.
                MineTitle item = mineAdapter.getItems(position);
                switch (item.getIndexId()) {
                    //联系客服
                    case 0:
                        getIpConfig();
                        break;
                    //个性装扮
                    case 4:
                        // A null token from SpUtils.getToken() counts as logged out everywhere in
                        // this class, and protected entries send the user to LoginActivity
                        // instead.
                        if(SpUtils.getToken()==null){
                            toLogin();
                            return;
                        }
                        Intent intent1=new Intent(getActivity(), PersonalDressActivity.class);
                        getActivity().startActivity(intent1);
                        break;
                        //支持一下
                    case 5:
                        // The support row plays a scene-5 rewarded video; once it pays out,
                        // finishSupportTask reports it.
                        seeAds(3,"");
                        break;
                        //官网跳转
                    case 6:
                        String url=SpUtils.getGuanWangUrl();
                        if (url!=null&&!url.isEmpty()){
                            // 确保URL以http或https开头
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "https://" + url;
                            }
                            // 创建Intent
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // 启动Intent
                            startActivity(intent);
                        }
                        break;
                    //设置中心
                    case 1:
                        // Opens the settings screen through IntentUtil.
                        IntentUtil.ToSetting(getActivity());
                        break;
                    //清除缓存
                    case 2:
                        clearCache();
                        break;
                    //退出登录
                    case 3:
                        exitDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * isAgent is set to 2 before the request, so further view_bottom taps don't start a second
     * lookup. The response sets it to 1 only for Boolean.TRUE; a null or false body leaves it at
     * 2.
     */
    private void getAgentInfo(){
        isAgent=2;
        needShowDialog(false);
        ((PostRequest) EasyHttp.post(this)
                .api(new AgentIsAgentApi())
        ).request(new HttpCallbackProxy<HttpData<Boolean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<Boolean> result) {
                if (Boolean.TRUE.equals(result.getData())){
                    isAgent=1;
                }else {
                    isAgent=2;
                }
            }
        });
    }
    //前往自定义客服页
    private void getCustomUrl(String ip) {
        // The login check runs here, after the IP lookup has finished, so a logged-out user still
        // waits for the lookup before seeing the login screen.
        if(SpUtils.getToken()==null){
            toLogin();
            return;
        }
        // With no support base address configured, only a toast is shown.
        if (MyApplication.BASE_CUSTOM_URL!=null&&!MyApplication.BASE_CUSTOM_URL.isEmpty()){
            String encodeString = MyApplication.BASE_CUSTOM_URL ;
            String avatar = Uri.encode(SpUtils.getAvatarUrl());
            String visitorName = Uri.encode("用户ID:" + SpUtils.getUserId());
            String userIp = Uri.encode(ip);

            // Every free-text value was put through Uri.encode, so spaces or Chinese text can't
            // break the query. For user id 42 the visitor id becomes 00000042, and the visitor
            // name is the encoded form of 用户ID:42.
            String url = encodeString + "?"
                    + "visitorid=000000" + SpUtils.getUserId()
                    + "&avatar=" + avatar
                    + "&visitorname=" + visitorName
                    + "&ip=" + userIp;

            IntentUtil.ToProtoco(getActivity(), "custom", url);
        }else {
            ToastUtils.showShort("正在开发中");
        }

    }
    /**
     * 获取公网IP后打开客服页
     */
    private void getIpConfig() {
        // 调用 GetPublicIPTask 获取公网IP
        new GetPublicIPTask(new GetPublicIPTask.OnPublicIPReceivedListener() {
            @Override
            public void onPublicIPReceived(String userIp) {
                // A null IP turns into an empty string, so the ip parameter is still present, just
                // empty.
                String ip = userIp==null?"":userIp;
                getCustomUrl(ip);

            }
        }).execute();
    }

    /**
     * Looks up every view by id; later methods assume these fields are set, so this must run
     * before any of them touches a view.
     */
    private void initViews(View view) {
        mRlBg = view.findViewById(R.id.rl_bg);
        mRlInformation = view.findViewById(R.id.rl_information);
        mIvCover = view.findViewById(R.id.iv_cover);
        mLlUser = view.findViewById(R.id.ll_user);
        mTvNickname = view.findViewById(R.id.tv_nickname);
        mIvVip = view.findViewById(R.id.iv_vip);
        mIvVipYear = view.findViewById(R.id.iv_vip_year);
        mIvLevel = view.findViewById(R.id.iv_level);
        mTvLogin = view.findViewById(R.id.tv_login);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mIvDesc = view.findViewById(R.id.iv_desc);
        mIvQiandao = view.findViewById(R.id.iv_qiandao);
        mTvZan = view.findViewById(R.id.tv_zan);
        mTvCoinBalance = view.findViewById(R.id.tv_coin_balance);
        mTvMandouBalance = view.findViewById(R.id.tv_mandou_balance);
        mTvZanWan = view.findViewById(R.id.tv_zan_wan);
        mTvGuanzhu = view.findViewById(R.id.tv_guanzhu);
        mTvGuanzhuWan = view.findViewById(R.id.tv_guanzhu_wan);
        mTvFans = view.findViewById(R.id.tv_fans);
        mTvFansWan = view.findViewById(R.id.tv_fans_wan);
        mTvDiscount = view.findViewById(R.id.tv_discount);
        mTvCouponNum = view.findViewById(R.id.tv_coupon_num);
        mTvTaskNum = view.findViewById(R.id.tv_task_num);
        mLlYunying = view.findViewById(R.id.ll_yunying);
        mLlYunying1 = view.findViewById(R.id.ll_yunying1);
        mLlYunying2 = view.findViewById(R.id.ll_yunying2);
        mLlYunying3 = view.findViewById(R.id.ll_yunying3);
        mLlYunying4 = view.findViewById(R.id.ll_yunying4);
        mLlYunying5 = view.findViewById(R.id.ll_yunying5);
        mLlYunying6 = view.findViewById(R.id.ll_yunying6);
        mLlYunying7 = view.findViewById(R.id.ll_yunying7);
        mLlYunying8 = view.findViewById(R.id.ll_yunying8);
        mConsSex = view.findViewById(R.id.cons_sex);
        mTvSex = view.findViewById(R.id.tv_sex);
        mTvSeeAdText = view.findViewById(R.id.tv_see_ad_text);
        mTvSeeAdTime = view.findViewById(R.id.tv_see_ad_time);
        mTvSeeAd = view.findViewById(R.id.tv_see_ad);
        mIvSex = view.findViewById(R.id.iv_sex);
        mRlBanner = view.findViewById(R.id.rl_banner);
        mBannerContainer = view.findViewById(R.id.banner_container);
        mAppAdContainer = view.findViewById(R.id.app_ad_container);
        mCoverBg = view.findViewById(R.id.iv_cover_bg);
        mIvDressBg = view.findViewById(R.id.iv_dress_bg);
        mLlMine = view.findViewById(R.id.ll_mine);
        mRvMine = view.findViewById(R.id.rv_mine);
        mRlSupport = view.findViewById(R.id.rl_support);
        mARewardVideoProgressBar =  view.findViewById(R.id.a_RewardVideo_ProgressBar);
        mIvSelectSex =  view.findViewById(R.id.iv_select_sex);
        rlMigrateAccount =  view.findViewById(R.id.rl_migrate_account);
        vPadding1=  view.findViewById(R.id.v_padding1);
        progress_lv=  view.findViewById(R.id.progress_lv);
        mTvSeeAdTimeiange=  view.findViewById(R.id.tv_see_ad_time_jiange);

        mIvSelectSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored mode and updates the icon, then relaunches the app so the whole
                // UI reloads under the new mode.
                SpUtils.saveIsManMode(!SpUtils.getIsManMode());
                initSelectSexClick();
                AppUtils.relaunchApp();
            }
        });
    }
    /**
     * Picks the switch icon from the stored mode; called at start-up and after each toggle.
     */
    private void initSelectSexClick(){
        if (SpUtils.getIsManMode()){
            mIvSelectSex.setImageResource(R.mipmap.icon_change_man);
        }else {
            mIvSelectSex.setImageResource(R.mipmap.icon_change_woman);
        }
    }

    /**
     * Public no-argument constructor, which the framework needs to re-create a fragment.
     */
    public MineFragment() {
    }

    /**
     * Tap counter for agents only; logged-out taps go to login, and for an unknown agent state the
     * tap just starts the lookup, so counting begins with later taps.
     */
    @OnClick(R.id.view_bottom)
    public void view_bottom( ) {
        if (SpUtils.getToken() == null) {
            IntentUtil.toLoginActivity(getActivity());
            return;
        }
        if(isAgent==1){
            long currentTimestamp = System.currentTimeMillis();
            // Sliding window: with 15 stored times, a 16th tap within 5000 ms of the oldest opens
            // PromotionCenterNewActivity and empties the list; otherwise the oldest time is
            // dropped and the new one added. Sixteen taps in 4 s therefore open it, while sixteen
            // taps spread over 6 s only slide the window.
            if (clickTimestamps.size() >= 15) {
                long firstTimestamp = clickTimestamps.get(0);
                long elapsedTime = currentTimestamp - firstTimestamp;
                if (elapsedTime <= 5000) {
                    ActivityUtils.startActivity(PromotionCenterNewActivity.class);
                   clickTimestamps.clear();
                } else {
                    clickTimestamps.remove(0);
                    clickTimestamps.add(currentTimestamp);
                }
            } else {
                clickTimestamps.add(currentTimestamp);
            }
        }else if(isAgent==0){
            getAgentInfo();
        }
    }
    // 复制ID
    @OnClick(R.id.iv_desc)
    public void iv_desc( ) {
        // Copies the id held in SpUtils, not the text of the on-screen label.
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", SpUtils.getUserId());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("已复制用户ID");
    }
    @OnClick(R.id.ll_follow)
    public void ll_follow( ) {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), FansAndLikeActivity.class);
        // The follow entry opens FansAndLikeActivity with type 0; the fans entry opens it with
        // type 1.
        intent.putExtra("type", 0);
        getActivity().startActivity(intent);
    }  @OnClick(R.id.rl_migrate_account)
    public void rl_migrate_account( ) {
        ToastUtils.showShort("正在开发中");
    }
    @OnClick(R.id.cons_left)
    public void cons_left( ) {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), GoldRecordActivity.class);
        getActivity().startActivity(intent);
    }
    @OnClick(R.id.cons_right_discount)
    public void cons_right_discount( ) {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), DiscountActivity.class);
        getActivity().startActivity(intent);
    }
    @OnClick(R.id.cons_right)
    public void cons_right() {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), ChargeAndRecordActivity.class);
        getActivity().startActivity(intent);
    }  @OnClick(R.id.ll_fans)
    public void ll_fans() {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), FansAndLikeActivity.class);
        intent.putExtra("type", 1);
        getActivity().startActivity(intent);
    }  @OnClick(R.id.ll_yunying1)
    public void ll_yunying1() {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        // Entries 1 to 8 of the row all need a login except 7; 6 opens LoginActivity directly
        // rather than through toLogin.
        Intent intent = new Intent(getActivity(), MyDynamicActivity.class);
        getActivity().startActivity(intent);
    }
    @OnClick(R.id.ll_yunying2)
    public void ll_yunying2() {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        IntentUtil.ToVip(getActivity());
    }  @OnClick(R.id.ll_yunying3)
    public void ll_yunying3( ) {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        ActivityUtils.startActivity(UploadWorkActivity.class);
    }  @OnClick(R.id.ll_yunying4)
    public void ll_yunying4( ) {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        // Opens the same DiscountActivity as cons_right_discount.
        Intent intent = new Intent(getActivity(), DiscountActivity.class);
        getActivity().startActivity(intent);
    }  @OnClick(R.id.ll_yunying5)
    public void ll_yunying5( ) {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }

        IntentUtil.ToReward(getActivity());
    }  @OnClick(R.id.ll_yunying6)
    public void ll_yunying6( ) {
        if (SpUtils.getToken() == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        ActivityUtils.startActivity(ChildModeActivity.class);
    }  @OnClick(R.id.ll_yunying7)
    public void ll_yunying7( ) {
    }  @OnClick(R.id.ll_yunying8)
    public void ll_yunying8( ) {
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        ActivityUtils.startActivity(QiushuActivity.class);
    }
    @OnClick(R.id.rl_support)
    public void rl_support( ) {
       // Same flow as menu row 5: a scene-5 rewarded video, then finishSupportTask.
       seeAds(3,"");
    }

    /**
     * Called when the fragment is shown or hidden within its host, so this is the refresh point
     * when the tab comes back into view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 可见
        if (!hidden) {
            // 重置连续观看次数并刷新用户信息
            seeAdNum=0;
            // Becoming visible resets the local view count and refetches the profile and menu.
            getUserInfo();
            loadData();
            SpUtils.getToken();
            try {
                // The profile request has only been started, so isVip and adInterval still hold
                // the previous response's values; fillUserInfo re-checks the timer itself when new
                // data arrives.
                if (!isVip && adInterval > 0) { startAdIntervalTimerIfReady(); }
            } catch (Exception e) {}
        } else {
            // Hiding stops the tick chain, and stopAdIntervalTimer saves the progress for the next
            // show.
            try { stopAdIntervalTimer(); } catch (Exception e) {}
        }
    }

    /**
     * Hides the image ad and loads a banner at most once per 10 seconds across the app, using the
     * timestamp in MyApplication; a call 4 s after the last load does nothing, one 11 s after it
     * loads.
     */
    private void needShowHengFuAd() {
        mAppAdContainer.setVisibility(View.GONE);
        if (!isShowBanner) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - MyApplication.lastLoadBannerAdTime.get() > 10000) {
                MyApplication.lastLoadBannerAdTime.set(currentTime);
                loadBanner();
            }
        }
    }

    /**
     * Rebuilds the menu in display order 个性装扮, 联系客服, 设置中心, 清除缓存, 支持一下, 前往官网, with indexIds 4, 0,
     * 1, 2, 5, 6, and adds 退出登录 (id 3) only when a token exists.
     */
    public void loadData() {
        size = GlideCacheUtil.getInstance().getCacheSize(getActivity());
        // 个性装扮
        mLists.clear();
        MineTitle item1 = new MineTitle();
        item1.setTitle("个性装扮");
        item1.setResID(R.mipmap.icon_mine_dress);
        item1.setIndexId(4);
        item1.setShowLeftIcon(true);
        mLists.add(item1);
        MineTitle item0 = new MineTitle();
        item0.setTitle("联系客服");
        item0.setResID(R.mipmap.icon_mine_kefu);
        item0.setIndexId(0);
        item0.setShowLeftIcon(true);
        mLists.add(item0);
        MineTitle item = new MineTitle();
        item.setTitle("设置中心");
        item.setIndexId(1);
        item.setResID(R.mipmap.icon_mine_setting);
        item.setShowLeftIcon(true);
        mLists.add(item);
        MineTitle item2 = new MineTitle();
        item2.setResID(R.mipmap.icon_mine_clear_cache);
        item2.setTitle("清除缓存");
        item2.setIndexId(2);
        item2.setShowLeftIcon(true);
        // The clear-cache row carries the current cache size so the list can display it.
        item2.setSize(GlideCacheUtil.getInstance().getCacheSize(getActivity()));
        mLists.add(item2);
        MineTitle item5 = new MineTitle();
        item5.setTitle("支持一下");
        item5.setResID(R.mipmap.icon_mine_report);
        item5.setIndexId(5);
        item5.setShowLeftIcon(true);
        mLists.add(item5);
        MineTitle item6 = new MineTitle();
        item6.setTitle("前往官网");
        item6.setResID(R.mipmap.icon_mine_guanwang);
        item6.setIndexId(6);
        item6.setShowLeftIcon(true);
        mLists.add(item6);
        if (SpUtils.getToken() != null) {
            MineTitle item4 = new MineTitle();
            item4.setTitle("退出登录");
            item4.setIndexId(3);
            item4.setShowLeftIcon(true);
            item4.setResID(R.mipmap.icon_mine_exit);
            mLists.add(item4);
        }
        mineAdapter.updateWithClear(mLists);
        mineAdapter.notifyDataSetChanged();
    }

    /**
     * Logged-out users go to the device-id endpoint, which fills only the quota views; logged-in
     * users get the full profile through fillUserInfo.
     */
    private void getUserInfo() {
        needShowDialog(false);
        if(SpUtils.getToken()==null){
            getNologinUserInfo();
            return;
        }
        // 获取用户信息
        ((GetRequest) EasyHttp.get(this)
                .api(new UserInfoApi())
        ).request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                UserInfoApi.Bean data = result.getData();
               fillUserInfo(data);

            }
        });
    }

    //获取未登录用户信息
    private void getNologinUserInfo(){
        ((GetRequest) EasyHttp.get(this)
                .api(new UserInfoNologinApi().setDeviceId(DevicesId.getUUID()))
        ).request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                UserInfoApi.Bean data = result.getData();
                fillNologinUserInfo(data);
            }
        });

    }
    /**
     * Fills only the VIP flag and quota views, and does not set mUserInfoBean or adInterval.
     */
    private void fillNologinUserInfo(UserInfoApi.Bean data){
        if (data.getVip()!=1){
            isVip=false;
            SpUtils.saveIsVip(isVip);

            int num=data.getAdNum();
            // The shown count is capped at the lock count: adNum 7 with adLockNum 5 shows 观看5/5,
            // while adNum 3 shows 观看3/5.
            int sumnum=data.getAdNum()>data.getAdLockNum()?data.getAdLockNum():num;
            mTvSeeAdText.setText("观看" +sumnum+ "/"+data.getAdLockNum()+"次解锁免费观看全天");

            String shijian= data.getValidTime();
            // A null or empty validity falls back to the 暂无免费时间 text.
            if (shijian==null||shijian.isEmpty()){
                shijian="暂无免费时间";
            }
            mTvSeeAdTime.setText("免费观看至："+shijian);
            mTvSeeAd.setText("立即观看");
        }else {
            isVip=true;
            SpUtils.saveIsVip(isVip);
            mTvSeeAdText.setText("您已经是尊贵的会员了");
            mTvSeeAdTime.setText("免费观看至：会员时间内免广告观看");
            mTvSeeAd.setText("支持一下");
        }
    }

    /**
     * Refreshes only the quota views from UserInfoComicApi after a lock cycle finishes; like
     * getUserInfo, it falls back to the device-id endpoint without a token.
     */
    private void getUserComicAdInfo() {
        needShowDialog(false);
        if(SpUtils.getToken()==null){
            getNologinUserInfo();
            return;
        }
        // 获取用户观看广告信息
        ((GetRequest) EasyHttp.get(this)
                .api(new UserInfoComicApi())
        ).request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                UserInfoApi.Bean data = result.getData();

                if (data.getVip()!=1){
                    isVip=false;
                    SpUtils.saveIsVip(isVip);
                    int num=data.getAdNum();
                    // Same cap as in fillNologinUserInfo: the watched count never shows higher
                    // than adLockNum.
                    int sumnum=data.getAdNum()>data.getAdLockNum()?data.getAdLockNum():num;
                    mTvSeeAdText.setText("观看" +sumnum+ "/"+data.getAdLockNum()+"次解锁免费观看全天");
                    String shijian= data.getValidTime();
                    if (shijian==null||shijian.isEmpty()){
                        shijian="暂无免费时间";
                    }
                    mTvSeeAdTime.setText("免费观看至："+shijian);
                    mTvSeeAd.setText("立即观看");
                }else {
                    isVip=true;
                    SpUtils.saveIsVip(isVip);
                    mTvSeeAdText.setText("您已经是尊贵的会员了");
                    mTvSeeAdTime.setText("免费观看至：会员时间内免广告观看");
                    mTvSeeAd.setText("支持一下");
                }
            }
        });
    }

    /**
     * Picks the logged-out or logged-in header, handles a return from a rewarded video, rebuilds
     * the menu, shows any pending replenish result and resumes the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(SpUtils.getToken()==null){
            mTvLogin.setVisibility(View.VISIBLE);
            mLlUser.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
            mIvDesc.setVisibility(View.GONE);
            // Logged out: resets every profile view, then fetches the device-id quota so the ad
            // line still reflects this device.
            clearUserData();
            needShowDialog(false);
            getNologinUserInfo();
        }else {
            mTvLogin.setVisibility(View.GONE);
            mLlUser.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.VISIBLE);
            mIvDesc.setVisibility(View.VISIBLE);
            //判断是否激励广告页面返回的
            if (isShowAd) {
                isShowAd=false;
                seeAdNum++;
                if (mUserInfoBean!=null&&mUserInfoBean.getAdLockNum()!=0){
                    if (seeAdNum>=mUserInfoBean.getAdLockNum()){
                        // 达到解锁次数后重新获取观看信息
                        seeAdNum=0;
                        getUserComicAdInfo();
                    }else {
                        mTvSeeAdText.setText("观看" +seeAdNum+ "/"+mUserInfoBean.getAdLockNum()+"次解锁免费观看全天");
                        // getLocalSaveTime also writes the extended time back into mUserInfoBean,
                        // so each local view adds another 30 minutes.
                        String shijian=getLocalSaveTime();
                        mTvSeeAdTime.setText("免费观看至："+shijian);
                        mTvSeeAd.setText("立即观看");
                    }
                }
            }else {
                // Any resume not caused by a type-1 reward reloads the full profile.
                getUserInfo();
            }
        }
        loadData();

        // 显示签到弹窗
        if (isLoadedAdView==1){
            showQiandaoSuccessDialog(reSignText);
            isLoadedAdView=0;
        }else if (isLoadedAdView==2){
            ToastUtils.showShort("补签失败");
            isLoadedAdView=0;
        }
        try {
            // The timer resumes only for non-VIP users who have an interval.
            if (!isVip && adInterval > 0) { startAdIntervalTimerIfReady(); }
        } catch (Exception e) {}
    }

    /**
     * Stopping here saves the progress and exit time, which startAdIntervalTimerIfReady later uses
     * to credit the time spent away.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            stopAdIntervalTimer();
        } catch (Exception e) {}
    }

    /**
     * The timer stops before the views go away; the banner is destroyed and dropped so a later
     * loadBanner starts fresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            stopAdIntervalTimer();
        } catch (Exception e) {}
        if (atBannerView != null) {
            atBannerView.destroy();
            atBannerView = null;
        }
    }

    /**
     * Moves the stored validTime 30 minutes later and writes it back, so calls add up: 10:00:00
     * becomes 10:30:00, then 11:00:00. A null, empty or unparsable value starts from now; with no
     * profile a fixed text is returned and nothing is stored.
     */
    private String getLocalSaveTime(){
        if (mUserInfoBean==null)return  "暂无免费观看时间";
        String validTime = mUserInfoBean.getValidTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date;
        try {
            // SimpleDateFormat.parse throws ParseException on a malformed string, and the catch
            // below handles it.
            date = validTime==null||validTime.isEmpty()? new Date():sdf.parse(validTime);
            if (date==null){
                date=new Date();
            }
        } catch (Exception e) {
            // 解析失败，使用当前时间
            date = new Date();
        }
        // 设置Calendar对象的时间为解析后的Date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 增加30分钟
        calendar.add(Calendar.MINUTE, 30);
        // 转换回字符串
        String newTimeStr = sdf.format(calendar.getTime());
        mUserInfoBean.setValidTime(newTimeStr);
        return newTimeStr;
    }

    /**
     * Notice dialog whose two buttons both just close it.
     */
    private void showQiuShuDialog() {
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "恭喜您，提交成功，我们会尽快加急给你处理！", "取消", "确定", false);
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

    /**
     * Resets every profile view to logged-out defaults, including a 0/5 quota placeholder and
     * hidden badges.
     */
    private void clearUserData() {
        mTvNickname.setText("请登录");
        isVip=false;
        mTvSeeAdText.setText("观看0/5次解锁免费观看全天");
        mTvSeeAdTime.setText("免费观看至：暂无免费时间");
        mTvSeeAdTimeiange.setText("");
        mTvSeeAd.setText("立即观看");
        mIvCover.setImageResource(R.mipmap.icon_logo_full);
        mTvZan.setText(TextUtils.str2Num("0", mTvZanWan));
        mTvGuanzhu.setText(TextUtils.str2Num("0", mTvGuanzhuWan));
        mTvFans.setText(TextUtils.str2Num("0", mTvFansWan));
        mIvQiandao.setVisibility(View.GONE);
        mTvCoinBalance.setText("0");
        mTvMandouBalance.setText("0");
        mTvDiscount.setText("0");
        mIvVip.setVisibility(View.GONE);
        mIvVipYear.setVisibility(View.GONE);
        mIvLevel.setVisibility(View.GONE);
        mRlBg.setImageResource(R.mipmap.icon_mine_bg);
        mCoverBg.setImageDrawable(null);
        mIvDressBg.setImageResource(R.mipmap.icon_mine_top_cat);

        // Tells listeners to clear the unread state, then asks MainActivity to recount; the cast
        // requires the host to be MainActivity.
        EventBus.getDefault().post(new ClearReadMsg(true));
        ((MainActivity) requireActivity()).getMsgNoReadCount();
    }

    /**
     * Bound to tv_login and also called by every login guard in this class.
     */
    @OnClick(R.id.tv_login)
    public void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.rl_coupon)
    public void rl_coupon() {
        // Redeem codes need a session, like the other account entries.
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), RedeemCodesActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.iv_qiandao)
    public void ivQiandao() {

        // 获取当前时间的时间戳
        long currentTime = System.currentTimeMillis();

        // 检查距离上次点击的时间间隔
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            // 如果时间间隔小于设定的间隔时间，则不执行点击事件
            return;
        }

        // 更新上次点击的时间戳
        lastClickTime = currentTime;

        // The 3-second debounce is checked before the login test, so even a tap that only leads to
        // login starts the window.
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        // Opening the dialog takes two requests: the sign-in list here, then the yearly list in
        // getYearQiandao. An empty list at either step shows nothing.
        needShowDialog(false);
        ((GetRequest) EasyHttp.get(this)
                .api(new TaskSignInListApi())
        ).request(new HttpCallbackProxy<HttpData<TaskSignInListApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<TaskSignInListApi.Bean> result) {
                ArrayList<TaskSignInListApi.SignInListBean> list = result.getData().getDatas();
                if (!list.isEmpty()) {
                    getYearQiandao(list);
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }


    /**
     * Fetches the yearly list and builds the dialog from both lists.
     */
    private void getYearQiandao(ArrayList<TaskSignInListApi.SignInListBean> list){
        // 获取年度签到信息
        ((GetRequest) EasyHttp.get(this)
                .api(new TaskYearSignInListApi())
        ).request(new HttpCallbackProxy<HttpData<TaskYearSignInListApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<TaskYearSignInListApi.Bean> result) {
                TaskYearSignInListApi.Bean data = result.getData();
                if (!data.getDatas().isEmpty()) {

                    // Any dialog still open is closed before the new one is built, so only one
                    // exists and mQiandaoDialog always points at the one showing.
                    if (mQiandaoDialog!=null&&mQiandaoDialog.isShowing()){
                        mQiandaoDialog.dismiss();
                    }
                    // isSignIn falls back to "0" when no logged-in profile has been stored.
                    mQiandaoDialog = new QiandaoDialog(getActivity(), list, mUserInfoBean==null?"0":mUserInfoBean.getIsSignIn(),data);
                    mQiandaoDialog.setListener(new QiandaoDialog.onClickListener() {
                        @Override
                        public void OnClickConfirm() {
                            // Confirm signs in; the re-sign button starts a type-4 rewarded video
                            // for the chosen date, and the yearly button claims the chosen config
                            // id.
                            signInApp(mQiandaoDialog);
                        }

                        @Override
                        public void OnClickCancel() {
                            mQiandaoDialog.dismiss();
                        }
                        @Override
                        public void OnClickReSingIn(String date) {
                            //补签
                            seeAds(4,date);
                        }

                        @Override
                        public void OnClickYearReward(int pricId) {
                            //领取
                            rewardYear(mQiandaoDialog,pricId);
                        }
                    });
                    mQiandaoDialog.show();
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    /**
     * On success closes the dialog, refreshes the profile so balances update, and shows the
     * returned text as the reward.
     */
    private void rewardYear(QiandaoDialog mQiandaoDialog,int pricId) {
        ((PostRequest) EasyHttp.post(this)
                .api(new TaskYearRewardApi()
                        .setConfigId(pricId))
        ).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                mQiandaoDialog.dismiss();
                getUserInfo();
                showQiandaoSuccessDialog(data.getData());
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    /**
     * Sends the replenish request with the ad keys from SpUtils and the transaction id from the
     * reward bundle.
     */
    private void reSingIn(QiandaoDialog mQiandaoDialog, String date, String transId, String tradeKey) {
        ((PostRequest) EasyHttp.post(this)
                .api(new TaskReplenishSignInApi()
                        .setRetroactiveSignId(date)
                        .setUserId(SpUtils.getUserId())
                        .setSjmId(SpUtils.getAdKey())
                        .setSjmadId(SpUtils.getAdJiLiKey())
                        .setTransId(transId)
                        .setTradeKey(tradeKey)
                )
        ).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                // The result is not shown here: it is stored in isLoadedAdView and reSignText for
                // onResume, which runs once the ad screen has closed.
                mQiandaoDialog.dismiss();
                getUserInfo();
                // 回到页面时显示补签结果
                isLoadedAdView=1;
                reSignText=data.getData();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                // A failure only sets the flag; onResume turns it into the 补签失败 toast.
                isLoadedAdView=2;
            }
        });
    }

    /**
     * A plain sign-in has no ad in front, so its result dialog is shown right away, unlike
     * reSingIn.
     */
    private void signInApp(QiandaoDialog mQiandaoDialog) {
        ((PostRequest) EasyHttp.post(this)
                .api(new TaskSignInApi())
        ).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                mQiandaoDialog.dismiss();
                getUserInfo();
                showQiandaoSuccessDialog(data.getData());
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    /**
     * Shows the given text in a dialog that closes on confirm.
     */
    private void showQiandaoSuccessDialog(String reward) {
        QiandaoSuccessDialog qiandaoDialog = new QiandaoSuccessDialog(getActivity(), reward);
        qiandaoDialog.setListener(new QiandaoSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                qiandaoDialog.dismiss();
            }
        });
        qiandaoDialog.show();
    }

    //修改昵称
    @OnClick({R.id.ll_user, R.id.iv_cover,R.id.tv_nickname})
    public void toChangeNickName() {
        // The three header views share one handler that opens PersonInfoActivity for logged-in
        // users.
        if (SpUtils.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
        getActivity().startActivity(intent);
    }

    //立即观看-1
    @OnClick({R.id.tv_see_ad})
    public void seeAd() {
        // While the interval is running, setSeeAdClickableState makes this view unclickable, so
        // this handler only fires once the wait is over.
        seeAds(1,"");
    }
    private void showVipDialog() {
        // Refuses to stack a second dialog. Confirm plays a type-1 video; the VIP button opens
        // VipCenterNewActivity.
        if (customVipDialog!=null&&customVipDialog.isShowing()){
            return;
        }
        customVipDialog = new SeeAdDialog(getActivity());

        customVipDialog.setListener(new SeeAdDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                seeAds(1,"");
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }
            @Override
            public void OnClickOpenVip() {
                Intent intent = new Intent(getActivity(), VipCenterNewActivity.class);
                startActivity(intent);
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }
        });
        customVipDialog.show();
    }
    /**
     * Maps the type to the scene id given to RewardVideoAdManager: 1 gives 1, 2 gives 3, 3 gives
     * 5, 4 gives 6, and any other value gives 0. The progress bar stays up until the ad loads,
     * shows, closes, fails or errors.
     */
    private void seeAds(int type,String date) {
        // Stored in a field because the listener fires later; a second call before the reward
        // arrives replaces it, and the reward then follows the newer type.
        adType=type;
        int scenceId=0;
        mARewardVideoProgressBar.setVisibility(View.VISIBLE);
        // 传递的数据
        Map<String, String> data = new HashMap<>();
        data.put("data", "");
        if (type==1){
            scenceId=1;
        }else if (type==2){
            data.put("data", date);
            scenceId=3;
        }else  if ((type==3)){
            scenceId=5;
        }else if ((type==4)){
            data.put("data", date);
            scenceId=6;
        }
        RewardVideoAdManager.getInstance().loadRewardVideoAd(requireActivity(), scenceId,"",
                new RewardVideoAdManager.OnRewardVideoAdListener() {
                    @Override
                    public void onAdLoaded() {
                        mARewardVideoProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdShow() {
                        mARewardVideoProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClosed() {
                        mARewardVideoProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed(int errorCode, String errorMsg) {
                        Log.e("Const.TAG", "reward load fail: errCode: " + errorCode + ", errMsg: " + errorMsg);
                        mARewardVideoProgressBar.setVisibility(View.GONE);
                        showToast("广告加载失败: " + errorMsg);
                    }

                    @Override
                    public void onRewardVerified(Bundle bundle) {
                        Log.i("Const.TAG", "reward onRewardArrived");
                        mARewardVideoProgressBar.setVisibility(View.GONE);
                        // The follow-up depends on adType. Every verified reward ends with the
                        // thanks toast, including type 2, which has no request of its own here.
                        if (adType==3){
                            finishSupportTask();
                        }else if (adType==4){
                            // 补签
                            if (mQiandaoDialog!=null){
                                // Replenishing needs the dialog that started it; the date is the
                                // seeAds argument captured by this listener.
                                reSingIn(mQiandaoDialog,date,bundle.getString("transId"),"tradeKey");
                            }
                        }else if (adType==1){
                            getAdRewards(bundle.getString("transId"),"tradeKey");
                            // isShowAd makes the next onResume count this view locally, and the
                            // countdown restarts from zero for the full adInterval.
                            isShowAd=true;
                            restartAdIntervalCountdownIfNeeded();
                        }
                        ToastUtils.showShort("感谢您的支持");

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("Const.TAG", "reward onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        mARewardVideoProgressBar.setVisibility(View.GONE);
                        Log.i("Const.TAG", "reward onVideoError");

                    }

                    @Override
                    public void onSkippedVideo() {
                        mARewardVideoProgressBar.setVisibility(View.GONE);
                        Log.i("Const.TAG", "reward onSkippedVideo");
                    }
                });
    }

    /**
     * 完成支持任务
     */
    private void finishSupportTask() {
        // Only logged-in users report the support task; without a token the reward still gets the
        // toast in seeAds.
        if (SpUtils.getToken()==null){
            return;
        }
        ((PostRequest) EasyHttp.post(this)
                .api(new TaskSupportFinishedApi())
        ).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                ToastUtils.showShort("感谢支持！");
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);

            }
        });
    }

    /**
     * Reports a watched type-1 video with the user id, ad keys, transaction id and device id. The
     * success body is ignored; the quota refresh comes from onResume.
     */
    public void getAdRewards(String transId,String tradeKey) {
        ((PostRequest) EasyHttp.post(this)
                .api(new ComicSeeAdApi().setUserId(SpUtils.getUserId())
                        .setSjmId(SpUtils.getAdKey())
                        .setSjmadId(SpUtils.getAdJiLiKey())
                        .setTransId(transId)
                        .setTradeKey(tradeKey)
                        .setDeviceId(DevicesId.getUUID())
                )
        ).request(new HttpCallbackProxy<HttpData<String>>(this) {

            @Override
            public void onHttpSuccess(HttpData<String> data) {
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    private void needBook() {
        // Logged in, asks for a date and plays a type-2 video (scene 3) for it.
        if (SpUtils.getToken() == null) {
            showToast("请登录");
            return;
        }
        CustomNeedBookDialog customDialog = new CustomNeedBookDialog(getActivity());
        customDialog.setListener(new CustomNeedBookDialog.onClickListener() {
            @Override
            public void OnClickConfirm(String date) {
                seeAds(2,date);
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
     * Passes the night flag to the menu adapter, then asks the host to switch; the host must be a
     * BaseFragmentActivity.
     */
    public void SwitchSkin(boolean isNight) {
        mineAdapter.setNight(isNight);
        ((BaseFragmentActivity) getActivity()).switchModel();
    }


    /**
     * Applies a logged-in profile: stores it here and in MyApplication.userInfoBean, saves avatar
     * and id in SpUtils, fills the header, counts, balances and decorations, then sets up the ad
     * timer and quota and saves the VIP, review and FM flags.
     */
    public void fillUserInfo(UserInfoApi.Bean data){
        mUserInfoBean = data;
        // Nickname fallback: a null nickname with id 42 shows 漫友42.
        mNickName=data.getNickName() == null ?"漫友"+ data.getId(): data.getNickName();
        MyApplication.userInfoBean=data;
        if (data.getAvatarUrl()!=null){
            SpUtils.setAvatarUrl(data.getAvatarUrl());
        }
        SpUtils.setUserId(data.getId());
        mTvNickname.setText(data.getNickName() == null ?"漫友"+ data.getId(): data.getNickName());
        mTvDesc.setText(data.getId()==null?"":"ID:" + data.getId());
        mIvDesc.setVisibility(data.getId()==null?View.GONE:View.VISIBLE);
        // Each count is passed through TextUtils.str2Num together with its matching *Wan view.
        mTvZan.setText(TextUtils.str2Num(data.getGoodNumber(), mTvZanWan));
        mTvGuanzhu.setText(TextUtils.str2Num(data.getFollowCount(), mTvGuanzhuWan));
        mTvFans.setText(TextUtils.str2Num(data.getFansCount(), mTvFansWan));
        mIvQiandao.setVisibility(View.VISIBLE);
        String dec=""+data.getCoinBalance();
        mTvCoinBalance.setText(dec);
        // Each balance is set as text first and then passed to TextUtils.adjustTextViewFontSize
        // with the same string.
        TextUtils.adjustTextViewFontSize(mTvCoinBalance,dec);
        String dec1=""+data.getPulse();
        mTvMandouBalance.setText(dec1);
        TextUtils.adjustTextViewFontSize(mTvMandouBalance,dec1);
        String dec2=data.getCoupon() ==null? "0": data.getCoupon();
        mTvDiscount.setText(dec2);
        TextUtils.adjustTextViewFontSize(mTvDiscount,dec2);


        mIvLevel.setVisibility(View.VISIBLE);
        // Level 0 is shown as level 1.
        VipUtils.showLevelBg(String.valueOf(data.getLevel()==0?1:data.getLevel()), mIvLevel);
        // The VIP badge needs a viplevel above 0; the year badge also needs vip == 1 and isYearVip
        // == 1.
        if (data.getViplevel() > 0) {
            mIvVip.setVisibility(View.VISIBLE);
            // 设置 VIP 背景图
            VipUtils.showVipWithsExp("" + data.getViplevel(), mIvVip, data.getVip() == 1);
            if (data.getVip()==1&&data.getIsYearVip()==1){
                mIvVipYear.setVisibility(View.VISIBLE);
            }else {
                mIvVipYear.setVisibility(View.GONE);
            }
        } else {
            mIvVipYear.setVisibility(View.GONE);
        }

        // Background, avatar frame and pendant each fall back to a default (or nothing for the
        // frame) when their URL is null or empty.
        if (data.getBgUrl()==null||data.getBgUrl().isEmpty()){
            mRlBg.setImageResource(R.mipmap.icon_mine_bg);
        }else {
            GlideImageLoader.loadMineBgImage(getActivity(),data.getBgUrl(),mRlBg);
        }
        if (data.getAvatarFrameUrl()==null||data.getAvatarFrameUrl().isEmpty()){
            mCoverBg.setImageDrawable(null);
        }else {
            GlideImageLoader.loadHeadBgImage(getActivity(), data.getAvatarFrameUrl(), mCoverBg);
        }
        if (data.getPendantUrl()==null||data.getPendantUrl().isEmpty()){
            mIvDressBg.setImageResource(R.mipmap.icon_mine_top_cat);
        }else {
            GlideImageLoader.loadHeadBgImage(getActivity(), data.getPendantUrl(), mIvDressBg);
        }
        // 保存广告观看间隔并启动计时（若非VIP）
        adInterval = mUserInfoBean.getAdInterval();
        try {
            if (!isVip && adInterval > 0) {
                startAdIntervalTimerIfReady();
            } else {
                // VIP用户始终可点击
                setSeeAdClickableState(true);
                // VIP时清空倒计时文案
                try { if (mTvSeeAdTimeiange != null) mTvSeeAdTimeiange.setText(""); } catch (Exception ignore) {}
            }
        } catch (Exception ignore) {}

        // seeAdNum takes the server's adNum, so onResume's local counting continues from it.
        if (data.getVip()!=1){
            isVip=false;
            SpUtils.saveIsVip(isVip);
            mTvSeeAdText.setText("观看" +data.getAdNum()+ "/"+data.getAdLockNum()+"次解锁免费观看全天");
            String shijian= data.getValidTime();
            if (shijian==null||shijian.isEmpty()){
                shijian="暂无免费时间";
            }
            mTvSeeAdTime.setText("免费观看至："+shijian);
            mTvSeeAd.setText("立即观看");
            seeAdNum=data.getAdNum();

        }else {
            isVip=true;
            SpUtils.saveIsVip(isVip);
            mTvSeeAdText.setText("您已经是尊贵的会员了");
            mTvSeeAdTime.setText("免费观看至：会员时间内免广告观看");
            mTvSeeAd.setText("支持一下");
        }
        EventBusUtils.sendNoReadEvent(data);
        //任务未完成数目
        if (data.getTaskPickUpMsg()>0){
            mTvTaskNum.setVisibility(View.VISIBLE);
            mTvTaskNum.setText(""+data.getTaskPickUpMsg());
        }else {
            mTvTaskNum.setVisibility(View.GONE);
        }
        //优惠券未领取数目
        if (data.getCouponPickUpMsg()>0){
            mTvCouponNum.setVisibility(View.VISIBLE);
            mTvCouponNum.setText(""+data.getCouponPickUpMsg());
        }else {
            mTvCouponNum.setVisibility(View.GONE);
        }
        //是否审核中
        if (data!=null&&data.getExamineStatus()!=null&&data.getExamineStatus().equals("1")){
            //处于审核中
            SpUtils.saveIsCancelApp(true);
        }else {
            //处于审核通过
            SpUtils.saveIsCancelApp(false);
        }
        // An avatar URL of "0" is treated like a missing one and shows the default logo.
        if (data.getAvatarUrl()==null||data.getAvatarUrl().equals("0")||data.getAvatarUrl().isEmpty()){
            GlideImageLoader.loadDefaultImage(requireActivity().getApplicationContext(),R.mipmap.icon_logo_full,mIvCover);
        }else {
            GlideImageLoader.loadRoundImage(requireActivity().getApplicationContext(),data.getAvatarUrl(),mIvCover);
        }
        //若为会员 判断是否有直播会员权益
        if (data.getVip() == 1 || data.getBroadcastIsFree() == 1){
            SpUtils.saveCanPlayFM(true);
        }else {
            SpUtils.saveCanPlayFM(false);
        }
    }
    /**
     * Starts or resumes the watch countdown from saved state, or just redraws it if it is already
     * running.
     */
    private void startAdIntervalTimerIfReady() {
        if (mAdIntervalHandler == null) {
            mAdIntervalHandler = new Handler(android.os.Looper.getMainLooper());
        }
        if (mAdTimerRunning) {
            // 计时已经在跑，直接更新一次进度
            updateAdIntervalUi();
            return;
        }
        // 初始化进度条的最大值
        if (progress_lv != null) {
            try { progress_lv.setMax(adInterval); } catch (Exception e) { /* ignore */ }
        }
        // 依据记录的“上次进入页面/保存进度的时间”和“当时的进度”计算经过的秒数，补入当前进度
        int recordedProgress = SpUtils.getAdProgressValue();
        long recordTime = SpUtils.getAdProgressExitTime();
        if (recordTime == 0L) {
            recordTime = SpUtils.getAdProgressRecordTime();
        }
        long now = System.currentTimeMillis();
        int elapsedSeconds = 0;
        // No record, or a record in the future, gives 0 elapsed seconds, so a clock moved
        // backwards never lowers progress.
        if (recordTime > 0L && now >= recordTime) {
            elapsedSeconds = (int) ((now - recordTime) / 1000L);
        }
        // 跨天校验：如果记录时间不是今天，则重置进度为0，不再补时间
        boolean sameDay = true;
        try {
            long calcRecord = recordTime;
            if (calcRecord <= 0L) { calcRecord = SpUtils.getAdProgressRecordTime(); }
            if (calcRecord > 0L) {
                sameDay = !isCrossDay(calcRecord, now);
            }
        } catch (Exception ignore) {}
        // A record from another day clears all three stored values, so that day's progress is not
        // carried over.
        if (!sameDay) {
            SpUtils.saveAdProgressValue(0);
            SpUtils.saveAdProgressExitTime(0L);
            SpUtils.saveAdProgressRecordTime(0L);
        }
        // 每日首次直接视为间隔已满，可立即观看；后续从剩余进度继续计时
        boolean isDailyFirst = (recordedProgress <= 0 || !sameDay)
                && SpUtils.getAdProgressExitTime() == 0L
                && SpUtils.getAdProgressRecordTime() == 0L;
        if (isDailyFirst) {
            mCurrentAdProgress = adInterval;
            updateAdIntervalUi();
            setSeeAdClickableState(true);
            return;
        }
        // 叠加“离开期间应补的时间”
        int catchUpProgress = Math.max(0, recordedProgress) + Math.max(0, elapsedSeconds);
        // Clamped to the interval: saved 50 plus 30 elapsed with adInterval 60 gives 60, and the
        // button is enabled at once with no ticking.
        mCurrentAdProgress = Math.max(0, Math.min(adInterval, catchUpProgress));
        updateAdIntervalUi();
        if (mCurrentAdProgress >= adInterval) {
            setSeeAdClickableState(true);
            return;
        }
        // Each tick adds one second and saves the time and value, so an interruption loses at most
        // a second; it reposts itself until full. Becoming VIP mid-countdown ends the chain with
        // the button enabled.
        if (mAdIntervalRunnable == null) {
            mAdIntervalRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isVip) { // VIP后直接停止计时并启用
                            setSeeAdClickableState(true);
                            return;
                        }
                        mCurrentAdProgress = Math.min(adInterval, mCurrentAdProgress + 1);
                        // 记录“最近一次进度保存的时间”和“当时的进度值”，用于重新进入页面时补进度
                        long nowTime = System.currentTimeMillis();
                        SpUtils.saveAdProgressRecordTime(nowTime);
                        SpUtils.saveAdProgressValue(mCurrentAdProgress);
                        updateAdIntervalUi();
                        if (mCurrentAdProgress < adInterval) {
                            mAdIntervalHandler.postDelayed(this, 1000);
                        } else {
                            setSeeAdClickableState(true);
                        }
                    } catch (Exception ignore) {}
                }
            };
        }
        // Any pending tick is removed before posting, so only one chain runs.
        if (!mAdTimerRunning) {
            mAdTimerRunning = true;
            mAdIntervalHandler.removeCallbacks(mAdIntervalRunnable);
            mAdIntervalHandler.postDelayed(mAdIntervalRunnable, 1000);
        }
    }

    /**
     * Cancels the pending tick and saves the exit time and progress; at zero progress nothing is
     * saved and the stored values stay as they were.
     */
    private void stopAdIntervalTimer() {
        if (mAdIntervalHandler != null && mAdIntervalRunnable != null) {
            mAdIntervalHandler.removeCallbacks(mAdIntervalRunnable);
        }
        mAdTimerRunning = false;
        // 保存当前进度与时间，便于重新进入页面时补进度
        try {
            if (mCurrentAdProgress > 0) {
                long exitTime = System.currentTimeMillis();
                SpUtils.saveAdProgressExitTime(exitTime);
                SpUtils.saveAdProgressValue(mCurrentAdProgress);
            }
        } catch (Exception ignore) {}
    }

    /**
     * Remaining seconds are adInterval minus progress, never below 0: 60 - 35 shows 25 s后可继续观看广告,
     * and 0 clears the text. The button is clickable only when progress reaches the interval.
     */
    private void updateAdIntervalUi() {
        if (progress_lv != null) {
            try { progress_lv.setProgress(mCurrentAdProgress); } catch (Exception ignore) {}
        }
        int remain = Math.max(0, adInterval - mCurrentAdProgress);
        if (mTvSeeAdTimeiange != null) {
            try {
                if (remain > 0) {
                    mTvSeeAdTimeiange.setText(remain + " s后可继续观看广告");
                } else {
                    mTvSeeAdTimeiange.setText("");
                }
            } catch (Exception ignore) {}
        }
        setSeeAdClickableState(mCurrentAdProgress >= adInterval);
    }

    /**
     * getResources needs the fragment to be attached; the catch stops a late tick from crashing
     * when it is not.
     */
    private void setSeeAdClickableState(boolean clickable) {
        if (mTvSeeAd == null) return;
        try {
            mTvSeeAd.setClickable(clickable);
            int colorRes = clickable ? R.color.base_text_deep_color : R.color.base_text_light_color;
            mTvSeeAd.setTextColor(getResources().getColor(colorRes));
        } catch (Exception ignore) {}
    }

    /**
     * Compares year and day of year in the default time zone: 23:59 and 00:01 the next day count
     * as crossing, two times on the same day do not. Any exception counts as the same day.
     */
    private boolean isCrossDay(long startMs, long endMs) {
        try {
            java.util.Calendar c1 = java.util.Calendar.getInstance();
            c1.setTimeInMillis(startMs);
            java.util.Calendar c2 = java.util.Calendar.getInstance();
            c2.setTimeInMillis(endMs);
            return !(c1.get(java.util.Calendar.YEAR) == c2.get(java.util.Calendar.YEAR)
                    && c1.get(java.util.Calendar.DAY_OF_YEAR) == c2.get(java.util.Calendar.DAY_OF_YEAR));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * After a rewarded view the wait starts over. Progress goes to 0 and both stored times to now,
     * so a later resume counts elapsed seconds from this moment. Clearing mAdTimerRunning and the
     * pending tick lets startAdIntervalTimerIfReady post a fresh chain from 0, as it finds
     * non-zero times and is not daily-first.
     */
    private void restartAdIntervalCountdownIfNeeded() {
        if (isVip) return;
        if (adInterval <= 0) return;
        if (mAdIntervalHandler == null) {
            mAdIntervalHandler = new Handler(android.os.Looper.getMainLooper());
        }
        mCurrentAdProgress = 0;
        // 记录重置时刻，作为计时起点
        long ts = System.currentTimeMillis();
        SpUtils.saveAdProgressValue(0);
        SpUtils.saveAdProgressRecordTime(ts);
        SpUtils.saveAdProgressExitTime(ts);
        updateAdIntervalUi();
        // 确保计时器按进度0重新启动
        mAdTimerRunning = false;
        if (mAdIntervalRunnable != null) {
            mAdIntervalHandler.removeCallbacks(mAdIntervalRunnable);
        }
        startAdIntervalTimerIfReady();
    }


    /**
     * Shows the given text; OnClickConfirm closes the dialog and copies the text to the clipboard,
     * cancel only closes it.
     */
    private void showEmailDialog(String data) {
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", data, "确定", "复制");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                ClipboardUtils.copyTextToClipboard(requireActivity(), data);
                ToastUtils.showShort("已复制到剪切板");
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
     * The configured image is used only when data, its image and type "1" are all present.
     * Anything else hides the image slot and falls back to a banner with the same 10-second
     * app-wide limit as needShowHengFuAd.
     */
    public void fillAppAds(AppAdsBean.MsgBean data) {
        if (data == null || data.getImg() == null||data.getType()==null||!data.getType().equals("1")) {
            // 无配置或类型非“1”则加载横幅广告
            mAppAdContainer.setVisibility(View.GONE);
            if (!isShowBanner) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - MyApplication.lastLoadBannerAdTime.get() > 10000) {
                    MyApplication.lastLoadBannerAdTime.set(currentTime);
                    loadBanner();
                }
            }
            return;
        }
        // 否则显示自定义图片
        mAppAdContainer.setVisibility(View.VISIBLE);
        // 确保横幅广告不显示
        mBannerContainer.setVisibility(View.GONE);
        // A .gif address loads as an animated image and any other address as a horizontal image; a
        // tap asks before opening the ad's url outside the app.
        if (data.getImg().endsWith(".gif")) {
            GlideImageLoader.loadGifImage(getActivity(), data.getImg(), mAppAdContainer);
        } else {
            GlideImageLoader.loadHoriImage(getActivity(), data.getImg(), mAppAdContainer);
        }
        mAppAdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否跳转到浏览器?", "取消", "确定");
                customDialog.setListener(new CustomDialog.onClickListener() {
                    @Override
                    public void OnClickConfirm() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        IntentUtil.ToOutWebView(requireActivity(),data.getUrl());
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

    /**
     * 加载横幅广告
     */
    private void loadBanner() {
        // The container is shown before loading; until onBannerLoaded adds the view it stays
        // empty, and after a failure nothing is added.
        mBannerContainer.setVisibility(View.VISIBLE);
        // The banner is asked for at the full screen width in pixels, with a height value of 0 in
        // the local extras.
        int mBannerWidth =getResources().getDisplayMetrics().widthPixels;
        // A previous banner is destroyed before being replaced, so only one is ever alive.
        if (atBannerView != null) {
            atBannerView.destroy();
        }
        atBannerView = new ATBannerView(requireActivity());
        atBannerView.setPlacementId(SpUtils.getAdHengFuKey());
        Map<String, Object> localExtra  = new HashMap<>();
        localExtra.put("key_width", mBannerWidth);
        localExtra.put("key_height", 0);
        atBannerView.setLocalExtra(localExtra);
        atBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.i(tag, "横幅-加载成功");
                // The view is attached only after it loads, so a failed load never puts an empty
                // banner in the layout.
                showBannerAd();
            }
            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(tag, "横幅-加载失败: code = " + adError.getCode() + ", msg = " + adError.getDesc());
            }
            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(tag, "横幅-点击");
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(tag, "横幅-展示");

            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {}
            @Override
            public void onBannerAutoRefreshFail(AdError adError){
                Log.i(tag, "横幅-自动渲染失败：" + adError.getFullErrorInfo());

            }
        });

        atBannerView.loadAd();
    }

    /**
     * 显示横幅广告
     */
    private void showBannerAd() {
        // Clearing first keeps repeated loads from stacking banners in the container.
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(atBannerView);
    }

    /**
     * The prompt shows the size from the last loadData; after clearing, the size is measured again
     * and the menu rebuilt so the row shows the new value.
     */
    public void clearCache() {
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "确认清除漫画所有缓存？（" + size+"）", "取消", "确定");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                GlideCacheUtil.getInstance().clearImageAllCache(getActivity());
                size = GlideCacheUtil.getInstance().getCacheSize(getActivity());
                loadData();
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

    public void exitDialog() {
        // Confirm closes the dialog first, then starts the logout request.
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否要退出账号？", "取消", "退出登录", true);
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                logout();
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
     * Once the server confirms, clears the stored user and calls onResume directly to redraw as
     * logged out, which runs clearUserData, the device-id quota fetch and a menu rebuild without
     * the logout row. A failed request leaves the session in place.
     */
    private void logout() {
        ((PostRequest) EasyHttp.post(this)
                .api(new LogoutApi())
        ).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                SpUtils.clearUser();
                onResume();
            }
        });
    }

}
