/*
 * Drives the home tab: a banner carousel whose selected slide sets a blurred header background, a
 * grid of comic modules built from the home-list response, a notice marquee, and a chain of
 * startup popups. initView fires separate requests for the app version, the interstitial interval,
 * the encrypted app config, banners, home modules and report reasons, and their results are
 * written to SpUtils or MyApplication globals. The popups run one after another, each step started
 * from the previous callback or dialog button: version check, then notice, then recommended comics
 * shown one per dialog, then user info or an interstitial ad, then the child-mode dialog.
 * Pull-to-refresh and the error view reload banners and modules. onResume reports the day's
 * reading time when a token exists.
 */
package com.android.zhhr.ui.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.HomeBottomTitle;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.http.api.AppConfigApi;
import com.android.zhhr.http.api.BannerApi;
import com.android.zhhr.http.api.ChaPingConfigApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicHomeListApi;
import com.android.zhhr.http.api.ComicHomeRandomApi;
import com.android.zhhr.http.api.HomeNoticeApi;
import com.android.zhhr.http.api.HomeRecommendedPopApi;
import com.android.zhhr.http.api.ReportReasonListApi;
import com.android.zhhr.http.api.TaskAddReadTimeApi;
import com.android.zhhr.http.api.UpdateVersionApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.ChildModeActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.ImageAdapter;
import com.android.zhhr.ui.adapter.MainAdapter;
import com.android.zhhr.ui.custom.ChildModeDialog;
import com.android.zhhr.ui.custom.ComicCommendDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.custom.NoticeDialog;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.utils.Decode;
import com.android.zhhr.utils.EventBusUtils;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TencentComicAnalysis;
import com.android.zhhr.utils.TimeUtil;
import com.android.zhhr.viewholder.ImageHolder;
import com.android.zhhr.wight.IconIndicator;
import com.android.zhhr.wight.skeleton.core.ViewSkeletonScreen;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives item, title, see-more and change clicks from MainAdapter through the
 * OnItemClickListener methods near the end of the class.
 */
public class HomeFragment extends BaseFragment<MainPresenter> implements MainAdapter.OnItemClickListener{
    @BindView(R.id.B_banner)
    Banner mBanner;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.sv_comic)
    NestedScrollView mScrollView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_top_bg)
    ImageView ivtopbg;
    @BindView(R.id.cons_notice)
    ConstraintLayout consNotice;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;
    @BindView(R.id.tv_bottom_tips)
    TextView tvBottomTips;
    ViewSkeletonScreen viewSkeletonScreen;
    /**
     * getBanner clears and refills this same list instead of assigning a new one, and
     * onPageSelected indexes it by page position, so the carousel and the blur lookup read the
     * same entries.
     */
    private List<BannerApi.BannerBean> mBannerList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private MainAdapter mAdapter;
    /**
     * When set, getBanner inserts this entry into the banner list on each successful load;
     * ImageAdapter draws it through holder.banner because its isAd flag selects that branch.
     */
    BannerApi.BannerBean mAdBanerBean;
    /**
     * Replaced by fillNoReadList and read by fillNoreadNumData, so the unread count always uses
     * the latest non-empty list.
     */
    private List<NoReadListBean.ListBean> noReadDataList = new ArrayList<>();
    MainActivity activity;
    /**
     * These three start empty and are filled by fillNotice; showNoticeDialog passes hostUrl and
     * noticeTitle, and the marquee click passes noticeContent, so none of them reaches the dialog
     * as null.
     */
    private String hostUrl = "";
    private String noticeTitle = "";
    private String noticeContent = "";
    /**
     * Position in the recommended-comic list of the dialog now showing; setComicCommendData
     * advances it and showComicListDialog clamps it to the list's last index.
     */
    private int mComicCommendIndex = 0; // 漫画推荐弹窗索引
    /**
     * Log tag used only by the interstitial ad callbacks.
     */
    private final String tag = "TakuSdk";

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());

    }

    @Override
    protected int getLayoutId() {
        // The same isManMode flag also picks the item layouts, the indicator icons and the gallery
        // effect in initView and initBanner, so a change to one style must be mirrored in the
        // others.
        if (isManMode()){
            return R.layout.fragment_home2;
        }else {
            return R.layout.fragment_home;
        }

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The host is cast to MainActivity; later calls such as showReadView and CheckVersion use
        // this field without a null check.
        activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.initStatusBar(false);
        }
        // Registers the banner with the activity lifecycle so its auto-play follows the activity's
        // start and stop.
        mBanner.addBannerLifecycleObserver(getActivity());
        // The grid gets six spans and has its own scrolling turned off, so the enclosing
        // NestedScrollView scrolls the whole page, banner included.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getActivity(), 6);
        layoutManager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(layoutManager);
        if (isManMode()) {
            // Both branches pass the layouts in the same order (title, three-item, regular,
            // full-width, bottom title, week update, then 0); only the style variant of each
            // layout changes.
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle2, R.layout.item_homepage_three2, R.layout.item_homepage2
                    , R.layout.item_homepage_full2, R.layout.item_home_bottom_title2, R.layout.item_home_week_update, 0);
        }else {
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle, R.layout.item_homepage_three, R.layout.item_homepage
                    , R.layout.item_homepage_full, R.layout.item_home_bottom_title, R.layout.item_home_week_update, 0);
        }

        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        rootView.findViewById(R.id.refresh);
        initBanner();
        // Switches the parent's background at a 200-pixel scroll offset: scrollY 150 calls
        // setParentBg(false), scrollY 250 calls setParentBg(true). The cast requires this fragment
        // to sit inside a NewHomeFragment.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < 200) {
                    ((NewHomeFragment)getParentFragment()).setParentBg(false);
                } else {
                    ((NewHomeFragment)getParentFragment()).setParentBg(true);
                }
            }
        });

        needShowDialog(false);
        // Starts the popup chain; the notice, recommendation, ad and child-mode steps all follow
        // from this call's callbacks.
        getAppVersion();
        getAppAdConfig();
        getAppConfig();
        // The page loads no further pages; the app's default footer would otherwise turn load-more on.
        refresh.setEnableLoadMore(false);
        // A refresh requests banners only when none were loaded before, but always reloads the
        // modules; getHomeData's success and failure callbacks both call finishRefresh, which ends
        // the spinner.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                needShowDialog(false);
                if (mBannerList.isEmpty()) {
                    getBanner();
                }
                getHomeData();
            }
        });
        // getHomeData's callbacks hide this loading state, either with content or with the retry
        // message.
        showLoading("");
        getBanner();

        getHomeData();

        reportReasonList();
    }

    /**
     * The config arrives as an encrypted string in the data field; a null value is ignored here,
     * and an empty one is ignored in fillAdKey. Failures do nothing, so previously stored config
     * values stay in effect.
     */
    private void getAppConfig() {
        EasyHttp.get(this).api(new AppConfigApi())
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        String decodeData = result.getData();
                        if (decodeData == null) return;
                        fillAdKey(result.getData());
                    }


                    @Override
                    public void onHttpFail(Throwable throwable) {

                    }
                });
    }

    /**
     * Stores the interstitial interval, in hours, that needShowAd later compares against the time
     * since the last shown ad.
     */
    private void getAppAdConfig() {
        EasyHttp.get(this).api(new ChaPingConfigApi())
                .request(new HttpCallbackProxy<HttpData<ChaPingConfigApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<ChaPingConfigApi.Bean> result) {
                        ChaPingConfigApi.Bean bean = result.getData();
                        if (bean != null) {
                            SpUtils.setChaPingAdTime(bean.getDatas().getInterval());
                        }
                    }
                });
    }

    /**
     * Decrypts the string with Decode.decryptAES, then parses the JSON into AppConfigApi.Bean with
     * Gson; a null bean leaves every stored value untouched.
     */
    private void fillAdKey(String userInfoBean) {

        if (userInfoBean == null || userInfoBean.isEmpty()) {
            return;
        }
        String decodeData = Decode.decryptAES(userInfoBean);

        Type type = new TypeToken<AppConfigApi.Bean>() {
        }.getType();
        AppConfigApi.Bean bean = new Gson().fromJson(decodeData, type);

        if (bean != null) {
            // A missing image base URL or customer URL keeps the previous global value.
            if (bean.getBASE_IMG_URL() != null) {
                MyApplication.BASE_IMG_URL = bean.getBASE_IMG_URL();
            }
            if (bean.getCustomerUrl() != null) {
                MyApplication.BASE_CUSTOM_URL = bean.getCustomerUrl();
            }
            // Unlike the two URLs above, a missing official URL clears the stored one by saving
            // null.
            if (bean.getOfficialUrl() != null) {
                SpUtils.saveGuanWangUrl(bean.getOfficialUrl());
            } else {
                SpUtils.saveGuanWangUrl(null);
            }

            // The six ad switches are overwritten on every successful parse, whatever their
            // previous values.
            SpUtils.setShowSplashAd(bean.isSplashAdEnabled());
            SpUtils.setShowCircleInfoAd(bean.isCircleInfoAdEnabled());
            SpUtils.setShowCircleBannerAd(bean.isCircleBannerAdEnabled());
            SpUtils.setShowComicInfoAd(bean.isComicInfoAdEnabled());
            SpUtils.setShowComicReadInfoAd(bean.isComicReadInfoAdEnabled());
            SpUtils.setShowComicReadBannerAd(bean.isComicReadBannerAdEnabled());
        }

    }

    private void showChildModeDialog() {
        // The dialog is only built while the activity is alive and the fragment is attached, so a
        // late callback shows nothing.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            ChildModeDialog customDialog = new ChildModeDialog(getActivity());
            customDialog.setListener(new ChildModeDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                    customDialog.dismiss();
                    // Confirming without a token opens login instead of the child-mode screen.
                    if (SpUtils.getToken() == null) {
                        ActivityUtils.startActivity(LoginActivity.class);
                    } else {
                        ActivityUtils.startActivity(ChildModeActivity.class);
                    }
                }

                @Override
                public void OnClickCancel() {
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    /**
     * Missing data and a failed request both call fillUpdateVersion(null), so the popup chain
     * still goes on to the notice.
     */
    private void getAppVersion() {
        EasyHttp.get(this).api(new UpdateVersionApi().setPlatform("android"))
                .request(new HttpCallbackProxy<HttpData<UpdateVersionApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<UpdateVersionApi.Bean> result) {
                        if (result.getData() == null) {
                            fillUpdateVersion(null);
                        } else {
                            fillUpdateVersion(result.getData().getDatas());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        fillUpdateVersion(null);
                    }
                });
    }

    private void reportReasonList() {
        EasyHttp.get(this).api(new ReportReasonListApi())
                .request(new HttpCallbackProxy<HttpData<ReportReasonListApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<ReportReasonListApi.Bean> result) {
                        // Only a non-empty reason list is cached; otherwise the list saved earlier
                        // stays in place.
                        if (result.getData() != null && !result.getData().getDatas().isEmpty()) {
                            fillReportReason(result.getData().getDatas());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * No failure override is given here, so a failed banner request falls back to
     * HttpCallbackProxy's default handling and keeps the old list.
     */
    private void getBanner() {
        EasyHttp.post(this)
                .api(new BannerApi())
                .request(new HttpCallbackProxy<HttpData<BannerApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<BannerApi.Bean> result) {
                        // The success path reads result.getData().getDatas() directly, so the
                        // response must carry a data object.
                        mBannerList.clear();
                        mBannerList.addAll(result.getData().getDatas());
                        // With three or more banners the extra entry takes the second slot,
                        // otherwise it goes last: [A,B,C] becomes [A,Ad,B,C], and [A,B] becomes
                        // [A,B,Ad].
                        if (mAdBanerBean != null) {
                            if (mBannerList.size() > 2) {
                                mBannerList.add(1, mAdBanerBean);
                            } else {
                                mBannerList.add(mAdBanerBean);
                            }

                        }else{
                            long currentTime = System.currentTimeMillis();
                            // The shared timestamp limits loadFeed to once per 6,000 ms across the
                            // app: last call at t and a new banner load at t+5s skips it, while
                            // one at t+7s runs it and stores t+7s.
                            if (currentTime - MyApplication.lastLoadXXLAdTime.get() > 6*1000) {
                                MyApplication.lastLoadXXLAdTime.set(currentTime);
                                loadFeed();
                            }
                        }
                        mBanner.setDatas(mBannerList);
                        // Blurs the first slide's cover right away, because onPageSelected only
                        // fires after the page changes.
                        if (mBannerList.size() > 0) {
                            String currentImageUrl = mBannerList.get(0).getCover();
                            runFastBlur(currentImageUrl);
                        }
                    }
                });

    }


    /**
     * Without a token nothing is requested and fillUserInfo is not called.
     */
    private void getUserInfo() {
        if (SpUtils.getToken() != null) {
            EasyHttp.get(this)
                    .api(new UserInfoApi())
                    .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                            fillUserInfo(result.getData());
                        }
                    });
        }
    }

    /**
     * Asks for 12 random comics of the module's type, converts them with the module's layout id
     * and writes them over that module's rows through setHomeRandomData.
     */
    private void getHomeDataRandom(int moduleId, int mobanId) {
        EasyHttp.post(this).api(new ComicHomeRandomApi().setType(moduleId).setSize(12))
                .request(new HttpCallbackProxy<HttpData<ComicHomeRandomApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<ComicHomeRandomApi.Bean> result) {
                        Log.d("TAG", "onHttpSuccess: " + result);
                        List<ComicBean> beanList = addRandomComic(result.getData().getDatas(), mobanId, moduleId);
                        setHomeRandomData(beanList);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        Log.d("TAG", "onHttpFail: ");
                    }
                });

    }

    /**
     * Success shows the grid and rebuilds all rows from the response. Failure hides the grid and
     * shows the retry message. Both paths end the refresh and show the bottom tips.
     */
    private void getHomeData() {
        EasyHttp.post(this).api(new ComicHomeListApi())
                .request(new HttpCallbackProxy<HttpData<ComicHomeListApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<ComicHomeListApi.Bean> result) {
                        Log.d("TAG", "onHttpSuccess: " + result);
                        hideLoading(false, "");
                        mRecycleView.setVisibility(View.VISIBLE);
                        refresh.finishRefresh();
                        List<ComicBean> beanList = addComic(result.getData().getDatas());
                        mAdapter.updateWithClear(beanList);
                        mAdapter.notifyDataSetChanged();
                        tvBottomTips.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        Log.d("TAG", "onHttpFail: ");
                        refresh.finishRefresh();
                        tvBottomTips.setVisibility(View.VISIBLE);

                        hideLoading(true, "加载失败，请重试");
                        mRecycleView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Flattens the modules into adapter rows. Each module becomes a HomeTitle header, its
     * converted comics and, except for week updates, a HomeBottomTitle footer. For example, [week
     * module, modelId 0 module] gives [Title(3), week comics, Title(0), horizontal comics,
     * BottomTitle(0)].
     */
    private List<ComicBean> addComic(List<ComicHomeListApi.ComicHomeData> mHomeData) {
        List<ComicBean> result = new ArrayList<>();
        for (int i = 0; i < mHomeData.size(); i++) {
            ComicHomeListApi.ComicHomeData mData = mHomeData.get(i);
            try {
                // 如果type是2，则按照周更新格式
                if (mData.getType() == 2) {
                    HomeTitle homeTitle = new HomeTitle();
                    homeTitle.setItemTitle(mData.getModelTitle());
                    homeTitle.setMobanId(3);
                    homeTitle.setTitleType(mData.getRecommendId());
                    result.add(homeTitle);
                    List<ComicBean> list = TencentComicAnalysis.TransToWeekListComic(mData, 0);
                    result.addAll(list);
                } else {
                    // A modelId other than 0, 1 or 2 adds no rows for that module.
                    switch (mData.getModelId()) {
                        case 0:
                            // 横屏漫画
                            HomeTitle homeTitle = new HomeTitle();
                            homeTitle.setItemTitle(mData.getModelTitle());
                            homeTitle.setMobanId(0);
                            homeTitle.setTitleType(mData.getRecommendId());
                            result.add(homeTitle);
                            List<ComicBean> list = TencentComicAnalysis.TransToHorizontalComic(mData, 0);
                            result.addAll(list);

                            HomeBottomTitle homeBottomTitle = new HomeBottomTitle();
                            homeBottomTitle.setMobanId(0);
                            homeBottomTitle.setItemTitle(mData.getModelTitle());
                            homeBottomTitle.setTitleType(mData.getRecommendId());
                            result.add(homeBottomTitle);
                            break;
                        case 1:
                            // 竖屏漫画
                            HomeTitle homeTitle1 = new HomeTitle();
                            homeTitle1.setItemTitle(mData.getModelTitle());
                            homeTitle1.setMobanId(1);
                            homeTitle1.setTitleType(mData.getRecommendId());
                            result.add(homeTitle1);
                            List<ComicBean> list2 = TencentComicAnalysis.TransToVerticalComicThree(mData, 0);
                            result.addAll(list2);

                            HomeBottomTitle homeBottomTitle1 = new HomeBottomTitle();
                            homeBottomTitle1.setMobanId(1);
                            homeBottomTitle1.setItemTitle(mData.getModelTitle());
                            homeBottomTitle1.setTitleType(mData.getRecommendId());
                            result.add(homeBottomTitle1);

                            break;
                        case 2:
                            // 横竖混排漫画
                            HomeTitle homeTitle2 = new HomeTitle();
                            homeTitle2.setItemTitle(mData.getModelTitle());
                            homeTitle2.setMobanId(2);
                            homeTitle2.setTitleType(mData.getRecommendId());
                            result.add(homeTitle2);
                            // The mixed template adds a top-one layout followed by a three-item
                            // layout, both taken from the same module data.
                            List<ComicBean> list3 = TencentComicAnalysis.TransToHorizontalVerticalComicTop1(mData, 0);
                            result.addAll(list3);
                            List<ComicBean> list4 = TencentComicAnalysis.TransToHorizontalVerticalComicThree(mData, 0);
                            result.addAll(list4);

                            HomeBottomTitle homeBottomTitle3 = new HomeBottomTitle();
                            homeBottomTitle3.setMobanId(2);
                            homeBottomTitle3.setItemTitle(mData.getModelTitle());
                            homeBottomTitle3.setTitleType(mData.getRecommendId());
                            result.add(homeBottomTitle3);
                            break;
                    }
                }
            } catch (Exception e) {
                Log.d("zhhr", "type is Error");
            }
        }

        return result;
    }

    private void initBanner() {
        // Entries flagged as ads are drawn into holder.banner and regular ones into
        // holder.imageView; each bind hides the other view, because holders are reused across both
        // kinds.
        imageAdapter = new ImageAdapter(mBannerList) {
            @Override
            public void onBindView(ImageHolder holder, BannerApi.BannerBean data, int position, int size) {
                if (!data.isAd()) {
                    holder.banner.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadHoriTop2DownByUrl(getActivity(), holder.imageView, data.getCover());
                } else {
                    holder.banner.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                    if (holder.banner != null) {
                        GlideImageLoader.loadHoriImage(getActivity(), data.getCover(), holder.banner);
                    }
                    List<View> views = new ArrayList<>();
                    views.add(holder.banner);
                }
            }

        };

        mBanner.setAdapter(imageAdapter);
        IconIndicator indicator = new IconIndicator(getActivity());
        // The unselected icon comes first and the selected icon second, each chosen by the same
        // style flag.
        indicator.setIcons(isManMode() ? R.mipmap.icon_direct_un_slect2 : R.mipmap.icon_direct_un_slect, isManMode() ? R.mipmap.icon_direct_slected2 : R.mipmap.icon_direct_slected);
        mBanner.setIndicator(indicator);
        if(isManMode()){
            mBanner.setBannerGalleryEffect(10, 0);
        }
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked entry is read back from the adapter by position and cast to
                // BannerApi.BannerBean.
                BannerApi.BannerBean bean = (BannerApi.BannerBean) mBanner.getAdapter().getData(position);
                // Types 0 and 1 open comic and radio details using jumpId parsed as a long, and a
                // null jumpId ignores the click. Type 2 does nothing, and type 3 opens jumpUrl, or
                // an empty URI, with ACTION_VIEW.
                if (bean.getType() == 0) {
                    // 跳转到漫画详情
                    if (bean.getJumpId() != null) {
                        IntentUtil.ToComicDetail(getActivity(), Long.parseLong(bean.getJumpId()));
                    }
                } else if (bean.getType() == 1) {
                    // 跳转到电台
                    if (bean.getJumpId() != null) {
                        IntentUtil.ToRadioDetail(getActivity(), Long.parseLong(bean.getJumpId()), 0);
                    }
                } else if (bean.getType() == 2) {
                    // 广告，暂不处理

                } else if (bean.getType() == 3) {
                    // 跳转到外链
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bean.getJumpUrl() != null ? bean.getJumpUrl() : ""));
                    ActivityUtils.startActivity(getActivity(), intent);
                }else{
                    // 按 jumpUrl 中的 Activity 类名跳转到内部页面
                    String jumpUrl = bean.getJumpUrl();

                    if (jumpUrl != null && !jumpUrl.isEmpty()) {
                        try {
                            // 通过反射获取到要跳转的 Activity 类
                            Class<?> activityClass = Class.forName(bean.getJumpUrl());

                            // 创建 Intent 并启动 Activity
                            Intent intent = new Intent(getActivity(), activityClass);
                            ActivityUtils.startActivity(getActivity(), intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            Log.e("HomeFragment", "Class not found: " + bean.getJumpUrl());
                        }
                    }

                }

            }
        });
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the blurred header to the selected slide's cover, using the position as
                // an index into mBannerList.
                String currentImageUrl = mBannerList.get(position).getCover();
                runFastBlur(currentImageUrl);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void fillAppAds(AppAdsBean.MsgBean mCircleAdsBean) {
        // A null bean leaves the value already stored on MainActivity.
        if (mCircleAdsBean != null) {
            ((MainActivity) requireActivity()).mCircleAdsBean = mCircleAdsBean;

        }
    }

    public void fillNoReadList(List<NoReadListBean.ListBean> dataList) {
        // An empty list hides the unread indicator but keeps the previously stored list.
        if (dataList.size() > 0) {
            noReadDataList = dataList;
        } else {
            activity.showReadView(false, 0);
        }
    }

    /**
     * Counts stored messages whose string id matches a read record's id and shows the difference
     * as the badge: 5 messages with 2 matching records show 3. A message that matches two records
     * is counted twice, and a result of zero or less hides the badge.
     */
    public void fillNoreadNumData(List<DBReadMsgResult> dbReadResult) {
        int num = 0;
        for (int i = 0; i < noReadDataList.size(); i++) {
            for (int j = 0; j < dbReadResult.size(); j++) {
                if (noReadDataList.get(i).getId().equals(String.valueOf(dbReadResult.get(j).getId()))) {
                    num++;
                }
            }
        }

        if (noReadDataList.size() - num > 0) {
            activity.showReadView(true, noReadDataList.size() - num);
        } else {
            activity.showReadView(false, 0);
        }
    }

    private void runFastBlur(String imageUrl) {
        GlideImageLoader.loadBlurImage(getActivity(), imageUrl, ivtopbg);
    }

    public void fillReportReason(List<ReportReasonListApi.ReportReasonBean> reportReasonList) {
        if (reportReasonList != null && reportReasonList.size() > 0) {
            SpUtils.saveReportReasonList(reportReasonList);
        }
    }

    /**
     * Stores the user globally and then derives flags from it. vip other than 1 triggers the
     * interstitial check, saves non-VIP and resets the danmu masking color to 0. FM playback is
     * allowed when the user is VIP or getBroadcastIsFree is 1. A null bean only saves non-VIP.
     */
    private void fillUserInfo(UserInfoApi.Bean userInfoBean) {
        if (userInfoBean != null) {
            MyApplication.userInfoBean = userInfoBean;
            if (userInfoBean.getAvatarUrl() != null) {
                SpUtils.setAvatarUrl(userInfoBean.getAvatarUrl());
            }
            if (userInfoBean.getVip() != 1) {
                needShowAd();
                SpUtils.saveIsVip(false);
                SpUtils.saveDanmuMaskingColor(0);
            } else {
                SpUtils.saveIsVip(true);
            }
            // The unread event is sent before the user id is saved, on every successful fetch.
            EventBusUtils.sendNoReadEvent(userInfoBean);
            SpUtils.setUserId(userInfoBean.getId());

            if (userInfoBean.getVip() == 1 || userInfoBean.getBroadcastIsFree() == 1) {
                SpUtils.saveCanPlayFM(true);
            } else {
                SpUtils.saveCanPlayFM(false);
            }
        } else {
            SpUtils.saveIsVip(false);
        }

    }

    /**
     * Finds every adapter position whose recommendId equals the first new comic's, then replaces
     * those rows in order. If rows 4, 5 and 6 match and 12 comics arrive, rows 4 to 6 get comics 0
     * to 2 and the other nine are dropped. An empty list changes nothing.
     */
    public void setHomeRandomData(List<ComicBean> beanList) {
        if (beanList.size() > 0) {
            int recommendId = beanList.get(0).getRecommendId();
            List<ComicBean> bean = mAdapter.getDatas();
            int mobanId = beanList.get(0).getMobanId();
            List<Integer> indexList = new ArrayList<>();

            for (int i = 0; i < bean.size(); i++) {
                if (recommendId == bean.get(i).getRecommendId()) {
                    indexList.add(i);
                }
            }

            for (int i = 0; i < beanList.size(); i++) {
                if (i < indexList.size()) {
                    mAdapter.updateItem(beanList.get(i), indexList.get(i));
                }
            }
        }

    }

    public void fillUpdateVersion(UpdateVersionApi.VersionBean versionBean) {
        if (versionBean != null) {
            // A server versionCode above 427 goes to the activity's update check, and the chain
            // stops there without requesting the notice; 427 or lower continues to the notice.
            if (427 < versionBean.getVersionCode()) {
                activity.CheckVersion(versionBean);
            } else {
                getAppNotice();
            }
            // The download URL is saved whenever version data exists, whether or not an update is
            // offered.
            SpUtils.saveAppDownloadUrl(versionBean.getDownloadUrl());
        } else {
            getAppNotice();
        }
    }

    private void getAppNotice() {
        EasyHttp.post(this).api(new HomeNoticeApi())
                .request(new HttpCallbackProxy<HttpData<HomeNoticeApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<HomeNoticeApi.Bean> result) {
                        // Missing data, a missing notice and a failed request all end in
                        // fillNotice(null), which hides the bar and continues the chain.
                        if (result.getData() == null) {
                            fillNotice(null);
                            return;
                        }
                        if (result.getData().getHomeNotice() != null) {
                            HomeNoticeApi.NoticeBean bean = result.getData().getHomeNotice();
                            fillNotice(bean);
                        } else {
                            fillNotice(null);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        fillNotice(null);
                    }
                });
    }

    private void getAppRecommendedPop() {
        // Without a token the chain ends here, so neither the ad check nor the child-mode dialog
        // is reached through this path.
        if (SpUtils.getToken() == null) {
            return;
        }

        EasyHttp.get(this).api(new HomeRecommendedPopApi())
                .request(new HttpCallbackProxy<HttpData<HomeRecommendedPopApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<HomeRecommendedPopApi.Bean> result) {
                        if (result.getData() == null) {
                            fillRecommendedNotice(null);
                            return;
                        }
                        // An empty or missing list goes to fillRecommendedNotice(null), which runs
                        // the chain's tail.
                        if (result.getData().getDatas() != null && !result.getData().getDatas().isEmpty()) {
                            ArrayList<HomeRecommendedPopApi.HomeRecommendedBean> bean = result.getData().getDatas();
                            fillRecommendedNotice(bean);
                        } else {
                            fillRecommendedNotice(null);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        fillRecommendedNotice(null);
                    }
                });
    }

    public void fillJiangliTimes(JiangliBean.UserBean bean) {
        // Saves three reward-ad values; a null bean leaves the stored ones unchanged.
        if (bean != null) {
            SpUtils.saveAdShichang(bean.getShichang());
            SpUtils.saveAdJiange(bean.getJiange());
            SpUtils.saveAdMostTimes(bean.getGuankan());
        }
    }

    public void fillNotice(HomeNoticeApi.NoticeBean bean) {
        if (bean != null) {
            consNotice.setVisibility(View.VISIBLE);
            // Content is rendered as HTML, and setSelected(true) is what lets a marquee-ellipsized
            // TextView start scrolling.
            tvMarquee.setText(Html.fromHtml(bean.getContent() != null ? bean.getContent() : ""));
            tvMarquee.setSelected(true);
            hostUrl = bean.getHostUrl() != null ? bean.getHostUrl() : "";
            noticeTitle = bean.getTitle() != null ? bean.getTitle() : "";
            noticeContent = bean.getContent() != null ? bean.getContent() : "";
            // A notice with isPop 1 opens a dialog whose confirm button continues to the
            // recommendation step; any other notice continues right away.
            if (bean.getIsPop() == 1) {
                showNoticeDialog(bean.getContent(), true);
            } else {
                getAppRecommendedPop();
            }
        } else {
            consNotice.setVisibility(View.GONE);
            getAppRecommendedPop();
        }
    }

    public void fillRecommendedNotice(ArrayList<HomeRecommendedPopApi.HomeRecommendedBean> data) {
        // A non-empty list goes to the once-per-day recommendation dialog. Otherwise a logged-out
        // user gets the ad check and a logged-in one gets a user-info fetch, whose non-VIP result
        // leads to the ad check; the child-mode check follows in both cases.
        if (data != null && !data.isEmpty()) {
            //显示推荐漫画弹窗
            showRecommendDialogOncePerDay(data);

        } else {
            if (SpUtils.getToken() == null) {
                needShowAd();
            } else {
                getUserInfo();
            }
            showChildModeDialogOncePerDay();

        }
    }

    private void showComicListDialog(ArrayList<HomeRecommendedPopApi.HomeRecommendedBean> comicList) {
        // Nothing is shown unless the fragment is resumed and attached, and in that case the chain
        // stops. Callers only pass non-empty lists, so the clamp below yields a valid index: index
        // 4 with three comics becomes 2.
        if (this.isResumed() && getActivity() != null && !isDetached()) {
            if (mComicCommendIndex > comicList.size() - 1) {
                mComicCommendIndex = comicList.size() - 1;
            }

            ComicCommendDialog customDialog = new ComicCommendDialog(getActivity(), comicList.get(mComicCommendIndex).getImgUrl(), comicList.get(mComicCommendIndex).getPopType());
            customDialog.setListener(new ComicCommendDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                    customDialog.dismiss();
                    // 先记下当前漫画，setComicCommendData 可能会推进索引
                    String comicId = comicList.get(mComicCommendIndex).getComicId();
                    setComicCommendData(comicList);
                    // 跳转到漫画详情
                    IntentUtil.ToComicDetail(getActivity(), Long.parseLong(comicId));
                }

                @Override
                public void OnClickClose() {
                    customDialog.dismiss();
                    setComicCommendData(comicList);

                }
            });
            customDialog.show();
        }

    }

    /**
     * Before the last comic it advances the index and shows the next dialog. At the last one it
     * runs the chain's tail: the ad check or user info, then the child-mode dialog. With three
     * comics the index goes 0, 1, 2, and closing the third ends the sequence.
     */
    private void setComicCommendData(ArrayList<HomeRecommendedPopApi.HomeRecommendedBean> comicList) {
        if (mComicCommendIndex == comicList.size() - 1) {
            if (SpUtils.getToken() == null) {
                needShowAd();
            } else {
                getUserInfo();
            }
            showChildModeDialogOncePerDay();
        } else if (mComicCommendIndex < comicList.size() - 1) {
            mComicCommendIndex++;
            showComicListDialog(comicList);
        }
    }

    private void needShowAd() {
        long currentTime = System.currentTimeMillis();
        // An interval of 0 or less turns the interstitial off. With 2 hours the gap must exceed 2
        // × 3600 × 1000 = 7,200,000 ms, and because the timestamp is saved before loading, a
        // failed load still waits the full interval.
        if (SpUtils.getChaPingAdTime() > 0) {
            if ((currentTime - SpUtils.getLastTimeShowAd()) > SpUtils.getChaPingAdTime() * 3600L * 1000L) {
                // 当前时间与上一次展示的时间差大于设置的小时数，则需要重新加载广告；
                SpUtils.setLastTimeShowAd(currentTime);
                showTableScreenAd();
            }
        }
    }

    public void fillHosts(HostsBean hostsBean) {
        // Each non-empty field replaces its stored value; the URL list is saved as a JSON string,
        // and empty or null fields keep what was stored before.
        if (hostsBean != null) {
            if (hostsBean.getHost() != null && !hostsBean.getHost().isEmpty()) {
                SpUtils.setBackUpUrl(hostsBean.getHost());
            }

            if (hostsBean.getTg() != null && !hostsBean.getTg().isEmpty()) {
                SpUtils.setTgUrl(hostsBean.getTg());
            }

            if (hostsBean.getUrl() != null && hostsBean.getUrl().size() > 0) {
                SpUtils.setHosts(new Gson().toJson(hostsBean.getUrl()));
            }
        }
    }

    // 检查并显示童锁弹窗
    private void showChildModeDialogOncePerDay() {
        // The show time is saved before the dialog's own attach check, so a day on which the
        // fragment was not attached still counts as shown.
        long currentTime = System.currentTimeMillis();
        long lastShowTime = SpUtils.getLastShowChildModeDialogTime();

        if (isSameDay(currentTime, lastShowTime)) {
            return;
        }

        // 更新最后显示时间并显示弹窗
        SpUtils.setLastShowChildModeDialogTime(currentTime);
        showChildModeDialog();
    }

    private void showRecommendDialogOncePerDay(ArrayList<HomeRecommendedPopApi.HomeRecommendedBean> data) {
        long currentTime = System.currentTimeMillis();
        long lastShowTime = SpUtils.getLastShowRecommendDialogTime();

        // If the recommendations were already shown today, it jumps straight to the chain's tail
        // instead of showing them.
        if (isSameDay(currentTime, lastShowTime)) {
            if (SpUtils.getToken() == null) {
                needShowAd();
            } else {
                getUserInfo();
            }
            showChildModeDialogOncePerDay();

            return;
        }

        // 更新最后显示时间并显示弹窗
        SpUtils.setLastShowRecommendDialogTime(currentTime);
        showComicListDialog(data);
    }

    // 判断是否是同一天
    private boolean isSameDay(long time1, long time2) {
        // A stored time of 0 means the dialog was never shown, so it counts as a different day and
        // the dialog appears; other values are compared by calendar day through TimeUtil.
        if (time2 == 0) {
            return false; // 从未显示过
        }
        return TimeUtil.getDateIsSameDay(time1, time2);
    }

    private void showNoticeDialog(String content, boolean isNeedGetRecommended) {
        // The dialog appears only while the fragment is resumed. When it does not, a true
        // isNeedGetRecommended never triggers the recommendation request.
        if (this.isResumed()) {
            NoticeDialog customDialog = new NoticeDialog(getActivity(), content, hostUrl, noticeTitle);
            customDialog.setListener(new NoticeDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                    customDialog.dismiss();
                    if (isNeedGetRecommended) {
                        getAppRecommendedPop();
                    }
                }
            });
            customDialog.show();
        }

    }

    /**
     * Kept in a field so that showInterstitialAd, called from the load callback, shows the
     * instance that finished loading.
     */
    private ATInterstitial atInterstitial;

    /**
     * Builds a new interstitial on each call with the placement key stored in SpUtils, and shows
     * it as soon as loading succeeds; every other event is only logged.
     */
    private void showTableScreenAd(){
        String adid = SpUtils.getAdChaPingKey();
        // 创建插屏对象
        atInterstitial = new ATInterstitial(requireActivity(), adid);
        // 设置插屏广告事件监听回调
        atInterstitial.setAdListener(new ATInterstitialListener() {

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(tag, "插屏-加载成功");
                showInterstitialAd();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(tag, "插屏-加载失败 code = " + adError.getCode() + " , msg = " + adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(tag, "插屏-点击");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(tag, "插屏-显示");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(tag, "插屏-关闭");
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                //开始播放视频，只有视频插屏才会有回调
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(tag, "插屏-播放完成");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                //播放视频失败，只有视频插屏才会有回调
            }
        });
        // 开始加载广告
        atInterstitial.load();
    }


    //拿到加载的插屏广告进行 展示。
    private void showInterstitialAd() {
        if (atInterstitial != null) {
            // Shows the ad over the current host activity; a null instance shows nothing.
            atInterstitial.show(getActivity());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View convertView, int position) {
        ComicBean bean = mAdapter.getItems(position);
        // Rows without a comic id are ignored.
        if (bean != null && bean.getId() != null) {
            IntentUtil.ToComicDetail(getActivity(), bean.getId(), bean.getTitle());
        }
    }

    @Override
    public void onTitleClick(RecyclerView parent, View convertView, int position) {
        // The row position is passed to the more-detail page as a string.
        IntentUtil.ToMoreDetail(getActivity(), "" + position);
    }

    @Override
    public void onSeeMoreClick(RecyclerView parent, View convertView, int position) {
        IntentUtil.ToMoreDetail(getActivity(), "" + position);
    }

    @Override
    public void onChangeClick(RecyclerView parent, View convertView, int moduleId, int mobanId) {
        getHomeDataRandom(moduleId, mobanId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ll_error)
    public void ReloadData(View view) {
        needShowDialog(false);
        showLoading("");
        getBanner();
        getHomeData();
    }

    @OnClick(R.id.cons_notice)
    public void ToShowNotice(View view) {
        // Passes false so that reopening the notice from the marquee does not restart the
        // recommendation chain.
        showNoticeDialog(noticeContent, false);
    }

    /**
     * Converts the random batch with the converter matching the module's layout id; an unknown id
     * or a thrown exception returns an empty list, which setHomeRandomData ignores.
     */
    private List<ComicBean> addRandomComic(List<ComicBean> mHomeData, int mobanId, int type) {
        List<ComicBean> result = new ArrayList<>();
        try {
            switch (mobanId) {
                case 0:
                    result.addAll(TencentComicAnalysis.TransRandomToHorizontalComic(mHomeData, type));
                    break;
                case 1:
                    List<ComicBean> list2 = TencentComicAnalysis.TransRandomToVerticalComic(mHomeData, type);
                    result.addAll(list2);
                    break;
                case 2:
                    List<ComicBean> list3 = TencentComicAnalysis.TransRandomToHorizontalVerticalComic(mHomeData, type);
                    result.addAll(list3);
                    break;
            }
        } catch (Exception e) {
            Log.d("zhhr", "type is Error");
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a user with a token reports reading time.
        if (SpUtils.getToken() == null) {
            return;
        }
        long date = System.currentTimeMillis();
        long readTime = 0L;
        // If the stored read date is today, the accumulated time is sent; otherwise it is reset
        // and 0 is sent, so a last date of yesterday sends 0. The date is then stamped with now,
        // and the response is ignored.
        if (TimeUtil.getDateIsSameDay(SpUtils.getReadDate(), date)) {
            readTime = SpUtils.getReadTime();
        } else {
            SpUtils.saveReadTime(0);
        }
        SpUtils.saveReadDate(date);
        EasyHttp.post(this).api(new TaskAddReadTimeApi().setTime(readTime))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                    }
                });
    }

    private void loadFeed() {
    }
}
