/*
 * Hosts a tabbed pager of circle categories loaded over HTTP, together with a hot/new sort
 * selector and a floating banner ad. initView registers with EventBus and starts the title
 * request. On success, fillCircleTypeTitle builds the pager adapter and attaches it to one of two
 * tab strips, chosen by inType. The hot and new selectors restyle each other and post a
 * RefreshCircleMsg carrying 0 or 1. A sticky RefreshCircleAdMsg, accepted at most once every 5
 * seconds, shows the banner overlay and loads an ad if the VIP and setting checks pass and an
 * app-wide 2-second throttle allows it.
 */
package com.android.zhhr.ui.fragment.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.eventbus.RefreshCircleAdMsg;
import com.android.zhhr.eventbus.RefreshCircleMsg;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerCircleAdapter;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuangchangFragment extends BaseNoAtyFragment<MainPresenter> {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.cons_tabs)
    ConstraintLayout consTabs;

    @BindView(R.id.tabs_user_info)
    PagerSlidingTabStrip tabsUserInfo;
    @BindView(R.id.cons_tabs_user_info)
    ConstraintLayout consTabsUserInfo;


    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;


    @BindView(R.id.ll_hot_selecter)
    LinearLayout ll_hot_selecter;
    @BindView(R.id.iv_hot_selecter)
    ImageView iv_hot_selecter;
    @BindView(R.id.tv_hot_selecter)
    TextView tv_hot_selecter;

    @BindView(R.id.ll_new_selecter)
    LinearLayout ll_new_selecter;
    @BindView(R.id.iv_new_selecter)
    ImageView iv_new_selecter;
    @BindView(R.id.tv_new_selecter)
    TextView tv_new_selecter;

    @BindView(R.id.rl_flow_banner)
    RelativeLayout rlFlowBanner;

    @BindView(R.id.iv_close_banner)
    ImageView ivCloseBanner;

    @BindView(R.id.banner_container)
    FrameLayout mBannerContainer;

    /**
     * Time in milliseconds of the last accepted ad message for this instance. Because it starts at
     * 0, the first message always passes the 5-second check.
     */
    private AtomicLong lastLoadBannerAdTime = new AtomicLong(0);

    /**
     * When false, loadBanner hides the banner overlay instead of loading an ad.
     */
    private boolean isMainActivity = true;
    /**
     * A value of 1 or 2 hides the sort selectors. A value of 0 selects the main tab strip, and any
     * other value selects the user-info strip.
     */
    private int inType;
    /**
     * Holds the banner currently in use. loadBanner replaces it on each call, and onDestroy
     * destroys it.
     */
    private ATBannerView atBannerView;


    private final String tag = "TakuSdk";

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }


    /**
     * The values go into the fields for immediate use and into the arguments, so onCreate can
     * restore them when the system recreates the fragment through the no-arg constructor.
     */
    public GuangchangFragment(boolean isMainActivity, int inType) {
        this.isMainActivity = isMainActivity;
        this.inType = inType;
        Bundle args = new Bundle();
        args.putBoolean("isMainActivity", isMainActivity);
        args.putInt("inType", inType);
        setArguments(args);
    }

    public GuangchangFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the fallback when a key is absent from the arguments.
            isMainActivity = getArguments().getBoolean("isMainActivity", isMainActivity);
            inType = getArguments().getInt("inType", inType);
        }
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // inType 1 and 2 hide both sort selectors and give the user-info strip a rounded
        // background.
        if (inType == 1 || inType == 2) {
            ll_new_selecter.setVisibility(View.GONE);
            ll_hot_selecter.setVisibility(View.GONE);
            tabsUserInfo.setBackgroundResource(R.drawable.shape_f8f8f8_rad_30dp);
        }

        // This check prevents a second registration of the same instance if initView runs again,
        // because EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initPageView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. The banner view is destroyed and dropped so it
        // is not kept past the fragment.
        EventBus.getDefault().unregister(this);
        if (atBannerView != null) {
            atBannerView.destroy();
            atBannerView = null;
        }
    }


    private void initPageView() {

        loadCircleFriendType();
    }

    private void loadCircleFriendType() {
        EasyHttp.get(this)
                .api(new CircleTitleApi().setPage(1).setSize(12))
                .request(new HttpCallbackProxy<HttpData<CircleTitleApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<CircleTitleApi.Bean> result) {
                        // The first page of titles, up to 12, is passed straight to
                        // fillCircleTypeTitle to build the tabs.
                        fillCircleTypeTitle(result.getData().getDatas());
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        super.onHttpFail(t);

                    }
                });
    }

    /**
     * Styles the main strip used when inType is 0, with white divider, underline and indicator. It
     * runs after tabs.setViewPager in fillCircleTypeTitle.
     */
    private void setTabsValue() {
        // 设置Tab不均分底部空间
        tabs.setShouldExpand(false);

        tabs.setDividerColor(getResources().getColor(R.color.white));

        // 设置Tab底部分割线的上下padding
        tabs.setDividerPaddingTopBottom(12);

        // 设置Tab底部下划线的高度
        tabs.setUnderlineHeight(1);

        // 设置Tab底部下划线的颜色
        tabs.setUnderlineColor(getResources().getColor(R.color.white));

        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight(4);

        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(getResources().getColor(R.color.white));

        // 设置Tab标题文字的大小
        tabs.setTextSize(14);

        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary2));

        // 设置正常Tab文字的颜色
        tabs.setTextColor(getResources().getColor(R.color.base_text_middle_color));

        // 设置是否开启点击按下时的背景色渐变效果
        tabs.setFadeEnabled(true);

        // 设置文字的缩放倍数
        tabs.setZoomMax(0f);

        // 设置Tab左右的padding值
        tabs.setTabPaddingLeftRight(10);
    }

    /**
     * Styles the strip used for any inType other than 0. Divider, underline and indicator are
     * transparent, so a selected tab is marked only by its background drawable and text colour.
     */
    private void setTabsValueUserInfo() {
        // 设置Tab不均分底部空间
        tabsUserInfo.setShouldExpand(false);

        tabsUserInfo.setDividerColor(getResources().getColor(R.color.transparent));

        // 设置Tab底部分割线的上下padding
        tabsUserInfo.setDividerPaddingTopBottom(12);

        // 设置Tab底部下划线的高度
        tabsUserInfo.setUnderlineHeight(1);

        // 设置Tab底部下划线的颜色
        tabsUserInfo.setUnderlineColor(getResources().getColor(R.color.transparent));

        // 设置Tab Indicator的高度
        tabsUserInfo.setIndicatorHeight(4);

        // 设置Tab Indicator的颜色
        tabsUserInfo.setIndicatorColor(getResources().getColor(R.color.transparent));

        // 设置Tab标题文字的大小
        tabsUserInfo.setTextSize(14);

        // 设置选中Tab文字的颜色
        tabsUserInfo.setSelectedTextColor(getResources().getColor(R.color.colorBg));

        // 设置正常Tab文字的颜色
        tabsUserInfo.setTextColor(getResources().getColor(R.color.base_text_middle_color));

        // 点击Tab时的背景色
        tabsUserInfo.setTabBackground(R.drawable.shape_primary2_rad_20dp);

        // 设置是否开启点击按下时的背景色渐变效果
        tabsUserInfo.setFadeEnabled(true);

        // 设置文字的缩放倍数
        tabsUserInfo.setZoomMax(0f);

        // 设置Tab左右的padding值
        tabsUserInfo.setTabPaddingLeftRight(15);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guangchang;
    }


    /**
     * Marks hot as selected, with deep text and the select icon, and new as unselected, then posts
     * 0 to the RefreshCircleMsg subscribers.
     */
    @OnClick({R.id.ll_hot_selecter})
    public void hotSelecter(View view) {
        tv_hot_selecter.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_new_selecter.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_hot_selecter.setImageResource(R.mipmap.icon_shudan_select);
        iv_new_selecter.setImageResource(R.mipmap.icon_shudan_un_select);

        EventBus.getDefault().post(new RefreshCircleMsg(0));

    }

    /**
     * Mirrors hotSelecter with the roles swapped, and posts 1 instead of 0.
     */
    @OnClick({R.id.ll_new_selecter})
    public void newSelecter(View view) {
        tv_new_selecter.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_hot_selecter.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_new_selecter.setImageResource(R.mipmap.icon_shudan_select);
        iv_hot_selecter.setImageResource(R.mipmap.icon_shudan_un_select);


        EventBus.getDefault().post(new RefreshCircleMsg(1));


    }


    /**
     * A non-empty list builds a new adapter on each call and shows one strip. An empty list only
     * shows the empty view and leaves the pager as it was.
     */
    public void fillCircleTypeTitle(List<CircleTitleApi.CircleTitleBean> list) {
        if (!list.isEmpty()) {
            rlEmptyView.setVisibility(View.GONE);
            // Pages are managed through this fragment's child fragment manager.
            MyPagerCircleAdapter adapter = new MyPagerCircleAdapter(getChildFragmentManager(), list, isMainActivity, inType);
            // 设置ViewPager的适配器
            pager.setAdapter(adapter);
            // With inType 0 the main strip is shown and bound. With 1, 2 or any other value the
            // user-info strip is used and the main one is hidden.
            if (inType == 0) {
                consTabsUserInfo.setVisibility(View.GONE);
                consTabs.setVisibility(View.VISIBLE);
                // 将ViewPager传到PagerSlidingTabStrip中
                tabs.setViewPager(pager);
                setTabsValue();
            } else {
                consTabsUserInfo.setVisibility(View.VISIBLE);
                consTabs.setVisibility(View.GONE);
                // 将ViewPager传到PagerSlidingTabStrip中
                tabsUserInfo.setViewPager(pager);
                setTabsValueUserInfo();

            }
            // Each new adapter starts on the first category tab.
            pager.setCurrentItem(0);
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Because the subscription is sticky, a message posted before registration is still delivered
     * when register runs. Delivery is on the main thread because the handler changes views.
     * Example: messages at t, t+3000 and t+6000 ms: the first passes, the second is ignored
     * because 3000 is not over 5000, and the third passes.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(RefreshCircleAdMsg refreshCircleAdMsg) {
        if (refreshCircleAdMsg != null) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastLoadBannerAdTime.get() > 5000) {
                lastLoadBannerAdTime.set(currentTime);
                // animateRlFlowBannerVisibility calls needShowHengFuAd again when it fades the
                // overlay in. That second call falls within the app-wide 2-second window, so it
                // does not start another load.
                needShowHengFuAd();
                animateRlFlowBannerVisibility(View.VISIBLE);
            }
        }
    }


    private void animateRlFlowBannerVisibility(int visibility) {
        // Returning early means repeated VISIBLE requests neither restart the fade nor call
        // needShowHengFuAd again.
        if (rlFlowBanner.getVisibility() == visibility) {
            return; // Already in the desired state, no need to animate
        }

        if (visibility == View.VISIBLE) {
            // Fade in
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(rlFlowBanner, "alpha", 0f, 1f);
            fadeIn.setDuration(500);
            fadeIn.start();
            // Visibility is set right after the fade-in starts. Alpha begins at 0, so the overlay
            // does not flash at full opacity.
            rlFlowBanner.setVisibility(View.VISIBLE);
            needShowHengFuAd();
        } else {
            // Fade out
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(rlFlowBanner, "alpha", 1f, 0f);
            fadeOut.setDuration(500);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE is applied only when the fade-out ends, so the fade stays visible until
                    // it finishes.
                    rlFlowBanner.setVisibility(View.GONE);
                }
            });
            fadeOut.start();
        }
    }


    @OnClick({R.id.iv_close_banner})
    public void ivCloseBanner(View view) {
        animateRlFlowBannerVisibility(View.GONE);
    }


    /**
     * Loads a banner only for a non-VIP user when the circle banner setting is on. Otherwise it
     * hides the overlay.
     */
    private void needShowHengFuAd() {
        boolean isShowBannerAd = SpUtils.isShowCircleBannerAd();
        boolean isVip = SpUtils.getIsVip();
        if (!isVip && isShowBannerAd) {

            long currentTime = System.currentTimeMillis();
            // The timestamp lives on MyApplication and is shared by every caller. If one load
            // starts at t, a call at t+1500 from anywhere is skipped, and a call at t+2500 loads.
            if (currentTime - MyApplication.lastLoadBannerAdTime.get() > 2000) {
                MyApplication.lastLoadBannerAdTime.set(currentTime);

                loadBanner();
            }
        } else {
            rlFlowBanner.setVisibility(View.GONE);

        }

    }


    private void loadBanner() {
        // Outside the main activity no ad is requested, and the overlay is hidden.
        if (!isMainActivity) {
            rlFlowBanner.setVisibility(View.GONE);
            return;
        }
        mBannerContainer.setVisibility(View.VISIBLE);

        // The screen width in pixels is passed to the banner as key_width.
        int width = getResources().getDisplayMetrics().widthPixels;
        // The previous banner is destroyed before it is replaced, so only one banner view is held
        // at a time.
        if (atBannerView != null) {
            atBannerView.destroy();
        }
        atBannerView = new ATBannerView(requireActivity());
        atBannerView.setPlacementId(SpUtils.getAdHengFuKey());

        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width);
        localExtra.put("key_height", 0);
        atBannerView.setLocalExtra(localExtra);
        atBannerView.setBannerAdListener(new ATBannerListener() {

            @Override
            public void onBannerLoaded() {
                Log.i(tag, "横幅-加载成功");
                // The banner joins the container only after it has loaded, so a failed load never
                // shows an empty view.
                showBannerAd();

            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(tag, "横幅-加载失败: code = " + adError.getCode() + ", msg = " + adError.getDesc());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(tag, "横幅-点击");
                // A click clears the container and hides the overlay, the same as a close does.
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                    mBannerContainer.setVisibility(View.GONE);
                    rlFlowBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(tag, "横幅-展示");
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                    mBannerContainer.setVisibility(View.GONE);
                    rlFlowBanner.setVisibility(View.GONE);
                }
            }


            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(tag, "横幅-自动渲染失败：" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }
        });
        // Loading is asynchronous: the outcome arrives through the listener set above, and success
        // leads to showBannerAd.
        atBannerView.loadAd();
    }

    private void showBannerAd() {
        // The container may still hold an earlier banner, so it is emptied before the current one
        // is added.
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(atBannerView);
        // 设置 View 可见
        mBannerContainer.setVisibility(View.VISIBLE);
    }
}
