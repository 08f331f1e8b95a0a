/*
 * Runs the startup screen: it animates the logo, checks for an app update, then either shows a
 * splash ad or goes straight to the next screen. initView calls initApp first to create the
 * main-thread handler and closeRunnable, and only then calls init. Logged-in users get a
 * child-mode check, and its callback then starts the update check. The version check tries up to
 * three sources in turn and either shows an update dialog or posts closeRunnable. closeRunnable
 * and fillAdKey both end in the same routing: VIP users or disabled splash ads jump at once, and
 * otherwise a splash ad loads and jump runs when it closes, fails or times out. jump picks the
 * next activity once and finishes this one.
 */
package com.android.zhhr.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.http.api.AppConfigApi;
import com.android.zhhr.http.api.UpdateVersionApi;
import com.android.zhhr.presenter.WelcomePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.IWelcomeView;
import com.android.zhhr.utils.Decode;
import com.android.zhhr.utils.FileUtil;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.PingTools;
import com.android.zhhr.utils.SpUtils;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.ycbjie.ycupdatelib.UpdateFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements IWelcomeView, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Set in initApp; used to start the ad SDK and for navigation.
     */
    private Activity mContext;
    private Handler mhandler;
    /**
     * Posted 100 ms after a version check that needs no update; removed on the first-open jump and
     * in onDestroy.
     */
    private closeRunnable runnable;
    private ATSplashAd splashAd;
    /**
     * pingHosts state: the index of the next host to try, and whether one has answered. Once
     * pingSuccess is true, further calls do nothing.
     */
    private int intGetHostsIndex = 0;
    private boolean pingSuccess = false;
    private ArrayList<HostsBean.UrlBean> finalUrlBeans = new ArrayList<>();
    /**
     * Result of the child-mode check, read by jump. It stays false when no token is stored, since
     * the check then never runs.
     */
    private boolean isOpenChildModel = false;

    private FrameLayout mSplashContainer;
    private final String tag = "TakuSdk";
    /**
     * Lets jump navigate and finish at most once, even when ad callbacks and onResume each call
     * it.
     */
    private boolean isJump;//切换界面
    /**
     * isAdClick is set when the splash ad is clicked. isPause becomes true in onPause only after
     * such a click, so onResume can move on when the user comes back from the ad.
     */
    private boolean isPause, isAdClick;
    /**
     * Prefix of the file name given to the downloaded update in CheckVersion.
     */
    private static final String apkName = "com.qml.water.aoeig";

    @Override
    public void showErrorView(String errorMsg) {
    }

    @Override
    public void ShowToast(String message) {
        showToast(message);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new WelcomePresenter(this, this,this);
    }

    @Override
    protected void initView() {
        // initApp must come first because init's callbacks post to mhandler and runnable, which it
        // creates.
        initApp();
        init();
    }

    @Override
    public void fillAdKey(String encryptedData) {
        // Null or empty input is ignored completely, with no navigation.
        if (encryptedData != null && !encryptedData.isEmpty()) {
            // The decrypted text is JSON that Gson maps onto AppConfigApi.Bean.
            String decryptedData = Decode.decryptAES(encryptedData);
            Type type = new TypeToken<AppConfigApi.Bean>() {
            }.getType();
            Gson gson = new Gson();
            AppConfigApi.Bean bean = gson.fromJson(decryptedData, type);
            if (bean != null) {
                // Each id is stored only when present, so keys missing from this config keep their
                // previously stored values.
                if (bean.getAD_APP_KEY() != null) {
                    SpUtils.saveAdKey(bean.getAD_APP_KEY());
                }
                if (bean.getAD_JILI_ID() != null) {
                    SpUtils.saveAdJiLiKey(bean.getAD_JILI_ID());
                }
                if (bean.getAdRadioJiliCustomId() != null) {
                    SpUtils.saveAdJiLiRadioKey(bean.getAdRadioJiliCustomId());
                }
                if (bean.getAD_SPLASH_ID() != null) {
                    SpUtils.saveAdSplashKey(bean.getAD_SPLASH_ID());
                }
                if (bean.getAdJiliCustomId() != null) {
                    SpUtils.saveAdJiLiCustomKey(bean.getAdJiliCustomId());
                }
                if (bean.getAD_XIN_XI_LIU_ID() != null) {
                    SpUtils.saveAdXinXiLiuKey(bean.getAD_XIN_XI_LIU_ID());
                }
                if (bean.getAD_SINGLE_XIN_XI_LIU_ID() != null) {
                    SpUtils.saveAdSingleXinXiLiuKey(bean.getAD_SINGLE_XIN_XI_LIU_ID());
                }
                if (bean.getAD_XIN_XI_LIU_CUSTOM_ID() != null) {
                    SpUtils.saveAdXinXiLiuCustomKey(bean.getAD_XIN_XI_LIU_CUSTOM_ID());
                }
                if (bean.getAD_HENG_FU_ID() != null) {
                    SpUtils.saveAdHengFuKey(bean.getAD_HENG_FU_ID());
                }
                if (bean.getAD_CHA_PING_ID() != null) {
                    SpUtils.saveAdChaPingKey(bean.getAD_CHA_PING_ID());
                }
                if (bean.getBASE_IMG_URL() != null) {
                    MyApplication.BASE_IMG_URL = bean.getBASE_IMG_URL();
                }
                if (bean.getCustomerUrl() != null) {
                    MyApplication.BASE_CUSTOM_URL = bean.getCustomerUrl();
                }
                // The show-ad flags are always overwritten, unlike the ids above.
                SpUtils.setShowSplashAd(bean.isSplashAdEnabled());
                SpUtils.setShowCircleInfoAd(bean.isCircleInfoAdEnabled());
                SpUtils.setShowCircleBannerAd(bean.isCircleBannerAdEnabled());
                SpUtils.setShowComicInfoAd(bean.isComicInfoAdEnabled());
                SpUtils.setShowComicReadInfoAd(bean.isComicReadInfoAdEnabled());
                SpUtils.setShowComicReadBannerAd(bean.isComicReadBannerAdEnabled());
                initAdSdk();
            }
            // Routing runs even when parsing gave null, using whatever flags were stored before.
            if (SpUtils.getIsVip()) {
                jump();
            } else if (SpUtils.isShowSplashAd()) {
                mSplashContainer = findViewById(R.id.fl);
                loadAd();
            } else {
                jump();
            }
        }
    }

    private void initAdSdk() {
        // The SDK starts only when both the stored ad key and the app id are non-empty.
        if (!SpUtils.getAdKey().isEmpty() && SpUtils.getAdAppId() != null && !SpUtils.getAdAppId().isEmpty()) {
            ATSDK.init(mContext, SpUtils.getAdAppId(), SpUtils.getAdKey());
            ATSDK.start();
        }
    }

    /**
     * Builds a TTAdConfig whose app id is the stored ad key, with mediation and multi-process on
     * and debug off. The context argument is not read.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(SpUtils.getAdKey())
                .useMediation(true)
                .supportMultiProcess(true)
                .debug(false) //关闭debug开关
                .build();
    }

    private void pingHosts(ArrayList<HostsBean.UrlBean> urlBeans) {
        // Tries the urls in order from intGetHostsIndex and stops at the first one whose ping
        // succeeds.
        if (intGetHostsIndex < urlBeans.size() && !pingSuccess) {
            //ping出第一个能用的地址
            String host = urlBeans.get(intGetHostsIndex).getUrl();
            // Pings only the part after the first "//", so the scheme is dropped. A url without
            // "//" is pinged as it is.
            if (host.contains("//")){
                host = host.split("//")[1];
            }
            PingTools.PingResult pingResult = PingTools.ping(host, "0");
            // The index moves on before the result is checked, so on success the matching entry is
            // at intGetHostsIndex - 1.
            intGetHostsIndex++;
            pingSuccess = pingResult.success;
            Log.d("PingTools", pingResult.host + " " + pingResult.success);
            //如果ping成功则取第一个能用的地址，没有则循环往下取，直至地址请求完毕
            if (pingSuccess) {
                // The full url, scheme included, becomes BASE_URL, and init restarts the startup
                // sequence.
                MyApplication.BASE_URL = urlBeans.get(intGetHostsIndex - 1).getUrl();
                init();
            } else {
                if (intGetHostsIndex < urlBeans.size()) {
                    // Recurses once per failed host, so each ping runs on the calling thread one
                    // after another.
                    pingHosts(urlBeans);
                } else {
                    // The view change is posted to the main thread whatever thread pingHosts runs
                    // on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String urlStr = SpUtils.getBackUpUrl();
                            TextView tvGuanWang = findViewById(R.id.tv_guanwang);
                            tvGuanWang.setVisibility(View.VISIBLE);
                            // The url text is added only when a backup url is stored; otherwise
                            // the view appears with its layout text.
                            if (urlStr != null && !urlStr.isEmpty()) {
                                tvGuanWang.setText("请前往官网下载最新版app\n\n" + urlStr);
                            }
                        }
                    });
                }
            }
        }
    }


    private void initApp() {
        // Bound to the main looper, so closeRunnable runs on the UI thread.
        mhandler = new Handler(getMainLooper());
        runnable = new closeRunnable();
        mContext = this;
        ImageView logo = findViewById(R.id.iv_logo);
        GlideImageLoader.loadDefaultImage(mContext, R.mipmap.icon_logo_full, logo);
        Animation titleAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        logo.startAnimation(titleAnim);

        TextView appName = findViewById(R.id.tv_name);
        Animation goneAnim = AnimationUtils.loadAnimation(this, R.anim.fade_trans);
        appName.startAnimation(goneAnim);

        TextView tvGuanWang = findViewById(R.id.tv_go_guanwang);
        String urlStr = SpUtils.getGuanWangUrl();
        tvGuanWang.setText(urlStr);
        tvGuanWang.setOnClickListener(v -> {
            if (urlStr != null && !urlStr.isEmpty()) {
                String url = urlStr;
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://" + url;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        });
    }

    public void init() {
        FileUtil.init();
        Date currentTime = new Date();
        long now = currentTime.getTime();
        long last_start_time = Hawk.get("last_start_time", 0L);
        // The current time replaces the stored last start time.
        Hawk.put("last_start_time", now);
        //百度统计
        StatService.start(MyApplication.context);
        // A stored token means a logged-in user, who gets the child-mode check first;
        // fillChildModel then starts the version check.
        if (SpUtils.getToken() != null) {
            needShowDialog(false);
            mPresenter.childModeStatus();
        } else {
            mPresenter.getVersionFirst(this);
        }
    }

    @Override
    public void fillUpdateFirst(UpdateVersionApi.VersionBean versionBean) {
        if (versionBean != null) {
            // A version code above 427 shows the update dialog and posts nothing, so startup stops
            // at the dialog; 428 updates and 427 continues. A null result falls through to the
            // next source.
            if (427 < versionBean.getVersionCode()) {
                CheckVersion(versionBean);
            } else {
                mhandler.postDelayed(runnable, 100);
            }
        } else {
            mPresenter.getVersionSecond(this);
        }
    }

    @Override
    public void fillUpdateSecend(UpdateVersionApi.VersionBean versionBean) {
        if (versionBean != null) {
            if (427 < versionBean.getVersionCode()) {
                CheckVersion(versionBean);
            } else {
                mhandler.postDelayed(runnable, 100);
            }
        } else {
            mPresenter.getVersionThird(this);
        }
    }

    @Override
    public void fillUpdateThird(UpdateVersionApi.VersionBean versionBean) {
        if (versionBean != null) {
            if (427 < versionBean.getVersionCode()) {
                CheckVersion(versionBean);
            } else {
                mhandler.postDelayed(runnable, 100);
            }
        } else {
            // When the third source also returns nothing, startup continues without an update
            // check.
            mhandler.postDelayed(runnable, 100);
        }
    }


    @Override
    public void fillChildModel(boolean isOpen) {
        isOpenChildModel = isOpen;
        mPresenter.getVersionFirst(this);
    }


    private void loadAd() {

        // A loaded ad is shown at once; a timeout or no-fill both move on through jump.
        splashAd = new ATSplashAd(this, SpUtils.getAdSplashKey(), new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                showSplashAd();
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i(tag, "开屏-加载失败，加载超时");
                jump();
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(tag, "开屏-加载失败，error code = " + adError.getCode() + ", msg = " + adError.getDesc());
                jump();
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                Log.i(tag, "开屏-显示");
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                Log.i(tag, "开屏-点击");
                isAdClick = true;
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo splashAdExtraInfo) {
                Log.i(tag, "开屏-关闭");
                ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
                // After an ad click has paused the activity, navigation waits for onResume.
                if (!isPause) {
                    jump();//点击后会触发，直接跳走，看不到详情页
                }
            }
        });
        splashAd.loadAd();

    }


    public void showSplashAd() {
        // Does nothing if loadAd has not created the ad yet.
        if (splashAd != null) {
            splashAd.show(this, mSplashContainer);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a clicked ad moves on to the next screen.
        if (isPause) {
            jump();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause caused by an ad click counts; other pauses leave isPause false.
        if (isAdClick) {
            isPause = true;
        }
    }


    /**
     * 判断是否需要跳转
     *
     */
    private void jump() {
        // On first open the app shows SelectSexActivity, clears the first-open flag and cancels
        // any pending runnable. Later opens store the child-mode flag and go to the child-mode
        // list or the main screen.
        if (!isJump) {
            if (SpUtils.getIsFirstOpenApp()) {
                ActivityUtils.startActivity(SelectSexActivity.class);
                SpUtils.saveIsFirstOpenApp(false);
                mhandler.removeCallbacks(runnable);
            } else {
                if (isOpenChildModel) {
                    SpUtils.saveIsOpenChildMode(true);
                    IntentUtil.ToChildModeListActivity(mContext);
                } else {
                    SpUtils.saveIsOpenChildMode(false);
                    IntentUtil.ToMainActivity(mContext);
                }
            }

            isJump = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending runnable from running after the activity is gone.
        mhandler.removeCallbacks(runnable);
        getIntent().getFlags();
    }


    /**
     * Same routing as the end of fillAdKey, but it first starts the ad SDK from the stored keys.
     */
    class closeRunnable implements Runnable {
        @Override
        public void run() {
            initAdSdk();
            if (SpUtils.getIsVip()) {
                jump();
            } else {
                if (SpUtils.isShowSplashAd()) {
                    mSplashContainer = findViewById(R.id.fl);
                    loadAd();
                } else {
                    jump();
                }

            }
        }

    }

    public void CheckVersion(UpdateVersionApi.VersionBean bean) {

        int newVersionCode = bean.getVersionCode();
        String downloadUrl = bean.getDownloadUrl();
        boolean isForce;
        // Status 1 makes the update forced; any other status makes it optional.
        if (bean.getStatus() == 1) {
            isForce = true;
        } else {
            isForce = false;
        }

        String updateLog = bean.getDesc();
        // The 427 check is repeated here, so a direct call with an older version shows nothing.
        if (427 < newVersionCode) {
            UpdateFragment.showFragment(this,
                    isForce,
                    downloadUrl,
                    apkName + (bean.getVersionCode()) + System.currentTimeMillis(),
                    updateLog,
                    getPackageName(),
                    null,
                    bean.getVersion());
        }
    }
}
