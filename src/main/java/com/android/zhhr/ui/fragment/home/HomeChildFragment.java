/*
 * Builds a home screen from HTTP data fetched through EasyHttp: a banner carousel and a six-span
 * grid of comic sections. initView wires the views, then requests banners, the home list and
 * report reasons; pull-to-refresh and the reload button repeat only the banner and home-list
 * requests. Banner data is kept in one list shared with the carousel adapter and the page
 * listener, which blurs the current cover into the top background. Home sections are flattened
 * into title, item and bottom-title rows, and the change action fetches a random batch that
 * overwrites rows with the same recommend id. The public fill methods mostly copy server values
 * into SpUtils preferences, and fillNotice runs the notice, user info and VIP steps in order.
 */
package com.android.zhhr.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.HomeBottomTitle;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.http.api.BannerApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicHomeListApi;
import com.android.zhhr.http.api.ComicHomeRandomApi;
import com.android.zhhr.http.api.ReportReasonListApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ImageAdapter;
import com.android.zhhr.ui.adapter.MainAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.custom.NoticeDialog;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TencentComicAnalysis;
import com.android.zhhr.viewholder.ImageHolder;
import com.android.zhhr.wight.IconIndicator;
import com.android.zhhr.wight.skeleton.core.ViewSkeletonScreen;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reports item, title, see-more and change clicks back through this fragment. The
 * layout, the adapter row layouts and the indicator icons are all chosen by the same isManMode
 * check, so they stay in one style.
 */
public class HomeChildFragment extends BaseNoAtyFragment<MainPresenter> implements MainAdapter.OnItemClickListener {

    @BindView(R.id.cons_notice)
    ConstraintLayout consNotice;
    @BindView(R.id.B_banner)
    Banner mBanner;
    /**
     * This list is passed to ImageAdapter in initBanner and read by position in onPageSelected.
     * getBanner clears and refills this same instance, so both always see the current banners.
     */
    private List<BannerApi.BannerBean> mBannerList = new ArrayList<>();
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private MainAdapter mAdapter;

    private List<NoReadListBean.ListBean> noReadDataList = new ArrayList<>();

    /**
     * Empty until fillNotice receives code 1. Tapping the notice bar reuses it to reopen the
     * dialog with the same link.
     */
    private String hostUrl = "";

    private ImageAdapter imageAdapter;
    /**
     * When non-null, getBanner splices it into every new banner list.
     */
    BannerApi.BannerBean mAdBanerBean;

    @BindView(R.id.sv_comic)
    NestedScrollView mScrollView;

    @BindView(R.id.iv_top_bg)
    ImageView ivtopbg;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_bottom_tips)
    TextView tvBottomTips;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;
    ViewSkeletonScreen viewSkeletonScreen;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    //布局id
    @Override
    protected int getLayoutId() {
        // Whichever layout is returned must contain every view bound by the @BindView fields.
        if (isManMode()) {
            return R.layout.fragment_home2;
        } else return R.layout.fragment_home;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        ((BaseActivity) requireActivity()).initStatusBar(false);
        // Ties the carousel's autoplay to the host activity's lifecycle through the Banner
        // library.
        mBanner.addBannerLifecycleObserver(this.getActivity());

        // Six spans, with the grid's own scrolling turned off, so the outer NestedScrollView
        // scrolls the banner and the grid as one page.
        NoScrollGridLayoutManager mManager = new NoScrollGridLayoutManager(getActivity(), 6);
        mManager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(mManager);

        // 创建适配器
        if (isManMode())
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle2, R.layout.item_homepage_three2, R.layout.item_homepage2, R.layout.item_homepage_full2, R.layout.item_home_bottom_title2, R.layout.item_home_week_update, 0);
        else
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle, R.layout.item_homepage_three, R.layout.item_homepage, R.layout.item_homepage_full, R.layout.item_home_bottom_title, R.layout.item_home_week_update, 0);
        mRecycleView.setAdapter(mAdapter);
        // 设置点击监听
        mAdapter.setOnItemClickListener(this);

        view.findViewById(R.id.refresh);

        initBanner();

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the first 200 pixels the host is told to drop its background, and beyond
                // that to show it. The cast requires the fragment to be hosted by
                // ChildModeListActivity, otherwise a ClassCastException is thrown.
                if (scrollY < 200) {
                    ((ChildModeListActivity) getActivity()).setParentBg(false);
                } else {
                    ((ChildModeListActivity) getActivity()).setParentBg(true);
                }
            }
        });

        // The page loads no further pages; the app's default footer would otherwise turn load-more on.
        refresh.setEnableLoadMore(false);
        // A refresh reloads banners and the home list but not report reasons. The spinner stops
        // only when the home-list request finishes, whether it succeeds or fails.
        refresh.setOnRefreshListener(refreshLayout -> {
            needShowDialog(false);
            getBanner();
            getHomeData();
        });

        // This placeholder stays up until a getHomeData callback calls hideLoading.
        showLoading("");
        needShowDialog(false);
        getBanner();
        getHomeData();
        reportReasonList();
    }

    /**
     * Fetches report reasons once per view creation and hands a non-empty list to
     * fillReportReason, which stores it.
     */
    private void reportReasonList() {
        ReportReasonListApi reportReasonListApi = new ReportReasonListApi();
        GetRequest getRequest = EasyHttp.get(this);
        getRequest.api(reportReasonListApi).request(new HttpCallbackProxy<HttpData<ReportReasonListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ReportReasonListApi.Bean> data) {

                // An empty list is skipped here, and fillReportReason also checks for null and
                // size.
                if (!data.getData().getDatas().isEmpty()) fillReportReason(data.getData().getDatas());
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    /**
     * Posts the banner request and rebuilds mBannerList from the response. With more than two
     * banners the ad bean goes in at index 1, for example [A,B,C] becomes [A,ad,B,C]; otherwise it
     * is appended, so [A,B] becomes [A,B,ad].
     */
    private void getBanner() {
        BannerApi bannerApi = new BannerApi();
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(bannerApi).request(new HttpCallbackProxy<HttpData<BannerApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<BannerApi.Bean> data) {


                mBannerList.clear();
                mBannerList.addAll(data.getData().getDatas());
                if (mAdBanerBean != null) {
                    if (mBannerList.size() > 2) {
                        mBannerList.add(1, mAdBanerBean);
                    } else mBannerList.add(mAdBanerBean);
                } else {
                    long time = System.currentTimeMillis();
                    // The timestamp lives in MyApplication, so the throttle applies across every
                    // caller. With the last call at 10000 ms, a call at 15000 is skipped because
                    // 5000 is not over 6000, while a call at 16001 stores the new time and
                    // proceeds.
                    if (time - MyApplication.lastLoadXXLAdTime.get() > 6000) {
                        MyApplication.lastLoadXXLAdTime.set(time);
                        loadFeed();
                    }
                }

                // The carousel gets the list only after all insertions. The first cover is blurred
                // right away so the background matches page 0 before any page change is reported.
                mBanner.setDatas(mBannerList);
                if (mBannerList.size() > 0) {
                    String cover = mBannerList.get(0).getCover();
                    runFastBlur(cover);
                }
            }
        });
    }

    private void loadFeed() {
    }

    /**
     * Requests user info only when a token is stored, and passes the result to fillUserInfo.
     */
    private void getUserInfo() {
        String userToken = SpUtils.getToken();
        if (userToken != null) {
            UserInfoApi userInfoApi = new UserInfoApi();
            GetRequest getRequest = EasyHttp.get(this);
            getRequest.api(userInfoApi).request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                @Override
                public void onHttpSuccess(HttpData<UserInfoApi.Bean> data) {
                    fillUserInfo(data.getData());
                }
            });
        }
    }

    /**
     * Asks for 12 random comics of the given type. Both type and mobanId are captured, so the
     * reply is converted in the same style as the section that asked for it.
     */
    private void getHomeDataRandom(int type, int mobanId) {
        ComicHomeRandomApi homeRandomApi = new ComicHomeRandomApi();
        homeRandomApi.setType(type);
        homeRandomApi.setSize(12);
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(homeRandomApi).request(new HttpCallbackProxy<HttpData<ComicHomeRandomApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicHomeRandomApi.Bean> data) {
                Log.d("TAG", "onHttpSuccess: " + data);
                // Converted rows go to setHomeRandomData, which overwrites the matching rows in
                // place.
                setHomeRandomData(addRandomComic(data.getData().getDatas(), mobanId, type));
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                Log.d("TAG", "onHttpFail: ");
            }
        });
    }

    /**
     * On success the loading state is cleared, the list is shown, the refresh ends and the adapter
     * contents are replaced. On failure the list is hidden and an error with the retry text is
     * shown instead; the bottom tips appear either way.
     */
    private void getHomeData() {
        ComicHomeListApi comicHomeListApi = new ComicHomeListApi();
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(comicHomeListApi).request(new HttpCallbackProxy<HttpData<ComicHomeListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicHomeListApi.Bean> data) {
                Log.d("TAG", "onHttpSuccess: " + data);
                hideLoading(false, "");
                mRecycleView.setVisibility(View.VISIBLE);
                refresh.finishRefresh();
                // updateWithClear drops the old rows before the new flattened rows are added, and
                // the full notify then redraws the grid.
                mAdapter.updateWithClear(addComic(data.getData().getDatas()));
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

    @SuppressLint("ObsoleteSdkInt")

    private List<ComicBean> addComic(List<ComicHomeListApi.ComicHomeData> comicHomeDatumList) {
        List<ComicBean> comicBeanList = new ArrayList<>();
        ComicBean comicBean;
        for (int i = 0; i < comicHomeDatumList.size(); i++) {
            ComicHomeListApi.ComicHomeData comicHomeDatum = comicHomeDatumList.get(i);
            // An exception only skips the rest of the current section. Rows that section already
            // added, such as its title, stay in the list.
            try {
                if (comicHomeDatum.getType() == 2) {
                    // 每周更新
                    HomeTitle homeTitle = new HomeTitle();
                    homeTitle.setItemTitle(comicHomeDatum.getModelTitle());
                    homeTitle.setMobanId(3);
                    // Title rows store the section's recommend id as their title type, together
                    // with the moban id that matches their layout.
                    homeTitle.setTitleType(comicHomeDatum.getRecommendId());
                    comicBeanList.add(homeTitle);
                    comicBeanList.addAll(TencentComicAnalysis.TransToWeekListComic(comicHomeDatum, 0));
                } else {
                    switch (comicHomeDatum.getModelId()) {
                        case 0: {
                            // 横版
                            comicBean = new HomeTitle();
                            comicBean.setItemTitle(comicHomeDatum.getModelTitle());
                            comicBean.setMobanId(0);
                            comicBean.setTitleType(comicHomeDatum.getRecommendId());
                            comicBeanList.add(comicBean);
                            comicBeanList.addAll(TencentComicAnalysis.TransToHorizontalComic(comicHomeDatum, 0));
                            comicBean = new HomeBottomTitle();
                            comicBean.setMobanId(0);
                            comicBean.setItemTitle(comicHomeDatum.getModelTitle());
                            comicBean.setTitleType(comicHomeDatum.getRecommendId());
                            comicBeanList.add(comicBean);
                            break;
                        }
                        case 1: {
                            // 竖版
                            comicBean = new HomeTitle();
                            comicBean.setItemTitle(comicHomeDatum.getModelTitle());
                            comicBean.setMobanId(1);
                            comicBean.setTitleType(comicHomeDatum.getRecommendId());
                            comicBeanList.add(comicBean);
                            comicBeanList.addAll(TencentComicAnalysis.TransToVerticalComicThree(comicHomeDatum, 0));
                            comicBean = new HomeBottomTitle();
                            comicBean.setMobanId(1);
                            comicBean.setItemTitle(comicHomeDatum.getModelTitle());
                            comicBean.setTitleType(comicHomeDatum.getRecommendId());
                            comicBeanList.add(comicBean);
                            break;
                        }
                        case 2: {
                            // 一条置顶加横竖混排
                            comicBean = new HomeTitle();
                            comicBean.setItemTitle(comicHomeDatum.getModelTitle());
                            comicBean.setMobanId(2);
                            comicBean.setTitleType(comicHomeDatum.getRecommendId());
                            comicBeanList.add(comicBean);
                            // Mixed sections use the same section data twice: once for the single
                            // top row, then again for the rows of three.
                            comicBeanList.addAll(TencentComicAnalysis.TransToHorizontalVerticalComicTop1(comicHomeDatum, 0));
                            comicBeanList.addAll(TencentComicAnalysis.TransToHorizontalVerticalComicThree(comicHomeDatum, 0));
                            comicBean = new HomeBottomTitle();
                            comicBean.setMobanId(2);
                            comicBean.setItemTitle(comicHomeDatum.getModelTitle());
                            comicBean.setTitleType(comicHomeDatum.getRecommendId());
                            comicBeanList.add(comicBean);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("zhhr", "type is Error");
            }
        }
        return comicBeanList;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initBanner() {
        // Non-ad banners load into imageView and ad banners load into holder.banner, and each path
        // hides the other view.
        imageAdapter = new ImageAdapter(mBannerList) {
            @Override
            public void onBindView(ImageHolder holder, BannerApi.BannerBean data, int position, int size) {
                if (!data.isAd()) {
                    holder.banner.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadHoriTop2DownByUrl(HomeChildFragment.this.getActivity(), holder.imageView, data.getCover());
                } else {
                    holder.banner.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                    if (holder.banner != null) {
                        GlideImageLoader.loadHoriImage(HomeChildFragment.this.getActivity(), data.getCover(), holder.banner);
                    }
                    List<View> views = new ArrayList<>();
                    views.add(holder.banner);
                }
            }
        };


        this.mBanner.setAdapter(imageAdapter);
        IconIndicator indicator = new IconIndicator(getActivity()); // 传入圆点图片
        // Both icons follow the mode: the first is the unselected dot and the second the selected
        // dot.
        indicator.setIcons((isManMode() ? R.mipmap.icon_direct_un_slect2 : R.mipmap.icon_direct_un_slect), (isManMode() ? R.mipmap.icon_direct_slected2 : R.mipmap.icon_direct_slected)); // 传入圆点图片
        mBanner.setIndicator(indicator);

        // Only the isManMode layout gets the gallery effect.
        if (isManMode()) mBanner.setBannerGalleryEffect(10, 0);
        // 设置点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner is read from the adapter's data by the clicked position.
                BannerApi.BannerBean banner = (BannerApi.BannerBean) mBanner.getAdapter().getData(position);

                if (banner.getType() == 0) {    //跳转漫画详情
                    // jumpId must hold a decimal integer, because Integer.parseInt throws on
                    // anything else.
                    if (banner.getJumpId() != null) {
                        IntentUtil.ToComicDetail(getActivity(), Integer.parseInt(banner.getJumpId()));
                    }
                } else if (banner.getType() == 1) {  //跳转互动详情
                    if (banner.getJumpId() != null) {
                        IntentUtil.ToRadioDetail(getActivity(), Integer.parseInt(banner.getJumpId()), 2);
                    }
                } else if (banner.getType() == 2) {  //不处理
                } else if (banner.getType() == 3) {   //跳转网页
                    // Type 3 opens jumpUrl with ACTION_VIEW, and a null URL is parsed as an empty
                    // string.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(banner.getJumpUrl() != null ? banner.getJumpUrl() : ""));
                    ActivityUtils.startActivity(getActivity(), intent);
                } else {   //App中跳转路由
                    // Any other type treats jumpUrl as the fully qualified name of an activity
                    // class and loads it by reflection. If the class is missing, the error is
                    // logged and the click does nothing.
                    if (banner.getJumpUrl() != null && !banner.getJumpUrl().isEmpty()) {
                        try {
                            Class<?> targetClass = Class.forName(banner.getJumpUrl()); // 目标Activity的全限定名
                            Intent intent = new Intent(getActivity(), targetClass);
                            ActivityUtils.startActivity(getActivity(), intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                            // 处理类未找到的异常
                            Log.e("HomeFragment", "Class not found: " + banner.getJumpUrl());
                        }
                    }
                }
            }

            ;
        });

        this.mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes mBannerList directly, which relies on the carousel data and
                // this list being the same list in the same order.
                String cover = mBannerList.get(position).getCover();
                runFastBlur(cover);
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

    /**
     * Loads the cover blurred into the top background ImageView.
     */
    private void runFastBlur(String cover) {
        GlideImageLoader.loadBlurImage(getActivity(), cover, ivtopbg);

    }

    public void fillReportReason(List<ReportReasonListApi.ReportReasonBean> reportReasonList) {

        // A null or empty list leaves the stored reasons unchanged.
        if (reportReasonList != null && reportReasonList.size() > 0) {
            SpUtils.saveReportReasonList(reportReasonList);
        }
    }

    public void fillJiangliTimes(JiangliBean.UserBean jiangliBean) {

        // Copies three values into preferences; a null bean changes nothing.
        if (jiangliBean != null) {
            SpUtils.saveAdShichang(jiangliBean.getShichang());
            SpUtils.saveAdJiange(jiangliBean.getJiange());
            SpUtils.saveAdMostTimes(jiangliBean.getGuankan());
        }
    }

    /**
     * Publishes the bean through MyApplication, saves the avatar if present and records VIP state.
     * A vip value other than 1 means non-VIP and triggers the ad interval check, and a null bean
     * is saved as non-VIP.
     */
    private void fillUserInfo(UserInfoApi.Bean userInfoBean) {

        if (userInfoBean != null) {
            MyApplication.userInfoBean = userInfoBean;
            if (userInfoBean.getAvatarUrl() != null) {
                SpUtils.setAvatarUrl(userInfoBean.getAvatarUrl());
            }
            //不为1为非vip 要显示广告
            if (userInfoBean.getVip() != 1) {
                needShowAd();
                SpUtils.saveIsVip(false);
            } else SpUtils.saveIsVip(true);
        } else {
            SpUtils.saveIsVip(false);
        }
    }


    /**
     * 间隔
     */

    private void needShowAd() {
        // The interval is in hours, and a value of zero or less disables the check. With 2 hours
        // the limit is 7,200,000 ms, so a last show 7,300,000 ms ago records now and proceeds.
        // 3600L keeps the product in long arithmetic.
        long nowTime = System.currentTimeMillis();
        if (SpUtils.getChaPingAdTime() > 0) {
            if (nowTime - SpUtils.getLastTimeShowAd() > SpUtils.getChaPingAdTime() * 3600L * 1000) {
                SpUtils.setLastTimeShowAd(nowTime);
                showTableScreenAd();
            }
        }
    }

    private void showTableScreenAd() {
    }


    public void fillHosts(HostsBean hostsBean) {

        // Each of the three fields is saved only when non-empty. The url list is stored as a JSON
        // string built by Gson.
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

    public void fillNotice(MsgCodeBean msgCodeBean) {

        // msgCodeBean must be non-null. With code 1 the notice bar is shown, setSelected(true)
        // lets the TextView marquee scroll, the host is saved and the dialog opens; user info
        // follows only after confirm. Any other code hides the bar and goes straight to the user
        // info or ad check.
        if (msgCodeBean.getCode() == 1) {
            consNotice.setVisibility(View.VISIBLE);

            tvMarquee.setText(msgCodeBean.getData());
            tvMarquee.setSelected(true);

            hostUrl = msgCodeBean.getHost() != null ? msgCodeBean.getHost() : "";
            SpUtils.saveGuanWangUrl(hostUrl);

            showNoticeDialog(msgCodeBean.getData(), hostUrl);

        } else {
            consNotice.setVisibility(View.GONE);
            if (SpUtils.getToken() != null) {
                getUserInfo();
            } else {
                needShowAd();
            }
        }
    }


    private void showNoticeDialog(String msg, String hostUrl) {
        // The dialog opens only while the fragment is resumed. If it is not resumed, no dialog
        // appears and the follow-up from confirm does not run on this path.
        if (isResumed()) {
            NoticeDialog customDialog = new NoticeDialog(getActivity(), msg, hostUrl, "");
            customDialog.setListener(new NoticeDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                    customDialog.dismiss();
                    if (SpUtils.getToken() != null) {
                        getUserInfo();
                    } else {
                        needShowAd();
                    }
                }
            });
            customDialog.show();
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Opens comic detail with the clicked row's id and title.
        ComicBean data = mAdapter.getItems(position);
        IntentUtil.ToComicDetail(getActivity(), data.getId(), data.getTitle());
    }

    @Override
    public void onTitleClick(RecyclerView recyclerView, View itemView, int position) {
        // Title and see-more clicks both pass the adapter position as a string.
        IntentUtil.ToMoreDetail(getActivity(), position + "");
    }

    @Override
    public void onSeeMoreClick(RecyclerView recyclerView, View itemView, int position) {
        IntentUtil.ToMoreDetail(getActivity(), position + "");
    }

    @Override
    public void onChangeClick(RecyclerView recyclerView, View itemView, int type, int mobanId) {
        // The adapter supplies the section's type and moban id, which pick the request and the row
        // conversion.
        getHomeDataRandom(type, mobanId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_reload)
    public void ReloadData(View view) {
        // Does the same as pull-to-refresh, but also shows the loading placeholder. Report reasons
        // are not requested again.
        needShowDialog(false);
        showLoading("");
        getBanner();
        getHomeData();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.cons_notice)
    public void ToShowNotice(View view) {
        // Reopens the dialog with the text currently shown in the marquee and the last saved host.
        showNoticeDialog(tvMarquee.getText().toString(), hostUrl);
    }


    @SuppressLint("ObsoleteSdkInt")
    private List<ComicBean> addRandomComic(List<ComicBean> comicHomeDatumList, int mobanId, int type) {
        List<ComicBean> comicBeanList = new ArrayList<>();
        try {
            switch (mobanId) {
                case 0: {
                    // 横版
                    comicBeanList.addAll(TencentComicAnalysis.TransRandomToHorizontalComic(comicHomeDatumList, type));
                    break;
                }
                case 1: {
                    // 竖版
                    comicBeanList.addAll(TencentComicAnalysis.TransRandomToVerticalComic(comicHomeDatumList, type));
                    break;
                }
                case 2: {
                    // 横竖混排
                    comicBeanList.addAll(TencentComicAnalysis.TransRandomToHorizontalVerticalComic(comicHomeDatumList, type));
                    break;
                }
            }
        } catch (Exception e) {
            Log.d("zhhr", "type is Error");
        }

        return comicBeanList;
    }

    /**
     * Uses the first new row's recommend id to collect, in order, every adapter position with the
     * same id, then writes the i-th new row to the i-th position. With positions [4,5,6,7] and 12
     * new rows, rows 0 to 3 replace 4 to 7 and the other 8 are dropped; an empty batch changes
     * nothing.
     */
    public void setHomeRandomData(List<ComicBean> comicBeanList) {
        if (comicBeanList.size() > 0) {
            int recommendId = comicBeanList.get(0).getRecommendId();
            List<ComicBean> comicBeans = mAdapter.getDatas();
            comicBeanList.get(0).getMobanId();
            List<Integer> positions = new ArrayList<>();
            //找到与之相同的recommendId的位置
            for (int i = 0; i < comicBeans.size(); i++) {
                if (recommendId == comicBeans.get(i).getRecommendId()) {
                    positions.add(i);
                }
            }
            for (int i = 0; i < comicBeanList.size(); i++) {
                if (i < positions.size())
                    mAdapter.updateItem(comicBeanList.get(i), positions.get(i));

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SpUtils.getToken();
    }
}
