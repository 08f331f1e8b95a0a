/*
 * Runs the radio home tab: a carousel, four image tiles, a sectioned grid, one random
 * recommendation card and a horizontal update-history strip, each filled by its own HTTP request.
 * initView sets up views, adapters and a skeleton placeholder. Data is then loaded when the
 * fragment is shown, on pull-to-refresh, and from the error tip. The home-list response is
 * flattened by addComic into title, item and bottom-title rows for MainAdapter. A "change batch"
 * click fetches random items and writes them over rows with the same recommend id. mBannerList is
 * shared by the carousel adapter, the tile setup in getBanner and the four tile click handlers.
 */
package com.android.zhhr.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.HomeBottomTitle;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicHomeListApi;
import com.android.zhhr.http.api.RadioBannerApi;
import com.android.zhhr.http.api.RadioHomeListApi;
import com.android.zhhr.http.api.RadioHomeRandomApi;
import com.android.zhhr.http.api.RadioUpdateHistoryApi;
import com.android.zhhr.http.api.RadioUpdateListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.BookShelfActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.RadioCategoryActivity;
import com.android.zhhr.ui.activity.RadioRankActivity;
import com.android.zhhr.ui.activity.RadioUpdateActivity;
import com.android.zhhr.ui.adapter.ImageRadioAdapter;
import com.android.zhhr.ui.adapter.MainAdapter;
import com.android.zhhr.ui.adapter.UpdateHistoryItemAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TencentComicAnalysis;
import com.android.zhhr.viewholder.ImageHolder;
import com.android.zhhr.wight.IconIndicator;
import com.android.zhhr.wight.skeleton.Skeleton;
import com.android.zhhr.wight.skeleton.core.ViewSkeletonScreen;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as MainAdapter's click listener, so item, title, see-more and change-batch clicks from the
 * grid arrive in the override methods near the end.
 */
public class GuangbojuFragment extends BaseFragment<MainPresenter> implements MainAdapter.OnItemClickListener {
    @BindView(R.id.B_banner)
    Banner mBanner;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_bottom_tips)
    TextView tvBottomTips;
    @BindView(R.id.sv_comic)
    NestedScrollView mScrollView;
    /**
     * Skeleton placeholder drawn over the refresh layout; both the banner and the home-list
     * success paths hide it, so whichever response arrives first removes it.
     */
    ViewSkeletonScreen viewSkeletonScreen;
    @BindView(R.id.iv_top_left)
    ImageView iv_top_left;
    @BindView(R.id.iv_top_right)
    ImageView iv_top_right;
    @BindView(R.id.iv_bottom_left)
    ImageView iv_bottom_left;
    @BindView(R.id.iv_bottom_right)
    ImageView iv_bottom_right;
    @BindView(R.id.tv_banner_title1)
    TextView tv_banner_title1;
    @BindView(R.id.tv_banner_title2)
    TextView tv_banner_title2;
    @BindView(R.id.tv_banner_title3)
    TextView tv_banner_title3;
    @BindView(R.id.tv_banner_title4)
    TextView tv_banner_title4;
    @BindView(R.id.cons_notice)
    ConstraintLayout consNotice;
    @BindView(R.id.cons_radio_tuijian)
    ConstraintLayout cons_radio_tuijian;
    @BindView(R.id.cons_rank)
    ConstraintLayout cons_rank;
    @BindView(R.id.rc_history)
    RecyclerView mRcHistory;
    @BindView(R.id.tv_radio_name)
    TextView tv_radio_name;
    @BindView(R.id.tv_radio_content)
    TextView tv_radio_content;
    @BindView(R.id.tv_radio_update)
    TextView tv_radio_update;
    @BindView(R.id.iv_radio_image)
    ImageView iv_radio_image;

    /**
     * The host is cast to MainActivity, so this fragment must be placed in that activity or the
     * cast throws.
     */
    MainActivity activity;
    private MainAdapter mAdapter;
    private UpdateHistoryItemAdapter mHomeRankAdapter;
    private ImageRadioAdapter imageAdapter;
    /**
     * The same list instance is given to ImageRadioAdapter in initBanner; getBanner refills it in
     * place, and the tile click handlers index into it.
     */
    private List<RadioBannerApi.RadioBannerBean> mBannerList = new ArrayList<>();
    /**
     * Becomes false only after a successful history load; until then onResume does not reload
     * history.
     */
    private boolean isFirstIn = true;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    /**
     * Each mode has its own layout, so both layouts must contain every view id bound above and
     * every id used by the click handlers.
     */
    @Override
    protected int getLayoutId() {
        if (isManMode()) {
            return R.layout.fragment_guangbo2;
        } else {
            return R.layout.fragment_guangbo;
        }
    }

    /**
     * The carousel and adapters are set up here, before any request is made; data only arrives
     * through onHiddenChanged, the refresh listener or ReloadData.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        if (activity!=null)
            activity.initStatusBar(false);
        //轮播图
        mBanner.addBannerLifecycleObserver(getActivity());
        initBanner();
        //网格列表
        NoScrollGridLayoutManager mLayoutManager = new NoScrollGridLayoutManager(getActivity(), 6);
        mLayoutManager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(mLayoutManager);
        if (isManMode()) {
            // The two branches differ only in the row layouts passed in; the week-update layout
            // and the final argument are the same in both.
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle2, R.layout.item_homepage_three2, R.layout.item_homepage2,
                    R.layout.item_homepage_full2, R.layout.item_home_bottom_title2, R.layout.item_home_week_update, 1);
        } else {
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle, R.layout.item_homepage_three, R.layout.item_homepage,
                    R.layout.item_homepage_full, R.layout.item_home_bottom_title, R.layout.item_home_week_update, 1);
        }

        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //生成骨架图
        viewSkeletonScreen = Skeleton.bind(view.findViewById(R.id.refresh))
                .load(R.layout.fragment_home_skeleton)
                .angle(5)
                .duration(1000)
                .color(R.color.white)
                .show();
        // Toggles the parent's background at a 200 px scroll offset; for example scrollY 150
        // passes false and 250 passes true. The parent fragment must be a NewHomeFragment or the
        // cast throws.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < 200) {
                    ((NewHomeFragment) getParentFragment()).setParentBg(false);
                } else {
                    ((NewHomeFragment) getParentFragment()).setParentBg(true);
                }
            }
        });
        // The page loads no further pages; the app's default footer would otherwise turn load-more on.
        refresh.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the banner and the home list; the recommendation card and
        // history strip keep their content.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                needShowDialog(false);
                getBanner();
                getHomeData();
            }
        });
        needShowDialog(false);


        initHistoryRc();
    }


    /**
     * Builds the horizontal history strip; the item layout is chosen by reading SpUtils directly
     * rather than through isManMode.
     */
    private void initHistoryRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcHistory.setLayoutManager(linearLayoutManager);

        if (SpUtils.getIsManMode()) {
            mHomeRankAdapter = new UpdateHistoryItemAdapter(getActivity(), R.layout.item_home_update2_radio);
        } else {
            mHomeRankAdapter = new UpdateHistoryItemAdapter(getActivity(), R.layout.item_home_update_radio);
        }
        mRcHistory.setAdapter(mHomeRankAdapter);
        mHomeRankAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // A position of -1 means the row has no adapter position, so no item is looked up.
            if (position == -1)
                return;
            ComicBean comicBean = mHomeRankAdapter.getItems(position);
            // Opens the detail page using the bean's radio id, while the grid and the
            // recommendation card use getId.
            IntentUtil.ToRadioDetail(activity, comicBean.getRadioId(), comicBean.getResType());
        });
        // 禁止嵌套滚动
        mRcHistory.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the first 20 updated entries and shows one of them, picked at random, in the
     * recommendation card.
     */
    private void getUpdateData() {
        EasyHttp.get(getActivity())
                .api(new RadioUpdateListApi().setPage(1).setSize(20))
                .request(new HttpCallbackProxy<HttpData<RadioUpdateListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioUpdateListApi.Bean> data) {
                        ArrayList<ComicBean> datas = data.getData().getDatas();
                        // An empty list hides the card and returns; without this, nextInt(0) would
                        // throw.
                        if (datas.isEmpty()) {
                            cons_radio_tuijian.setVisibility(View.GONE);
                            return;
                        }
                        cons_radio_tuijian.setVisibility(View.VISIBLE);
                        // With 20 entries the index is uniform in 0..19.
                        int value = new Random().nextInt(datas.size());
                        ComicBean comicBean = datas.get(value);
                        tv_radio_name.setText(comicBean.getTitle());
                        tv_radio_content.setText(comicBean.getDescription());
                        GlideImageLoader.loadVertiImage(getActivity(), comicBean.getVerticalCover(), iv_radio_image);
                        tv_radio_update.setText("更新至" + comicBean.getChapterCount() + "集");
                        // The click listener captures the chosen bean, so each successful call
                        // replaces the card's target.
                        cons_radio_tuijian.setOnClickListener(view -> {
                            IntentUtil.ToRadioDetail(getActivity(), comicBean.getId(), comicBean.getResType());
                        });
                    }
                });
    }

    /**
     * Fetches 12 history entries (sort type 1) and replaces the strip's contents. The section is
     * shown only when the list is non-empty.
     */
    private void getHistoryData() {
        EasyHttp.get(getActivity())
                .api(new RadioUpdateHistoryApi().setPage(1).setSize(12).setSortType(1))
                .request(new HttpCallbackProxy<HttpData<RadioUpdateHistoryApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioUpdateHistoryApi.Bean> data) {
                        ArrayList<ComicBean> datas = data.getData().getDatas();
                        mHomeRankAdapter.updateWithClear(datas);
                        mHomeRankAdapter.notifyDataSetChanged();
                        if (datas.size() > 0) {
                            cons_rank.setVisibility(View.VISIBLE);
                        } else {
                            cons_rank.setVisibility(View.GONE);
                        }
                        // Cleared only on success, so onResume begins reloading history only after
                        // one load has worked.
                        isFirstIn = false;

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // On failure the strip's contents, its visibility and isFirstIn stay as
                        // they were.
                        super.onHttpFail(throwable);

                    }
                });
    }

    /**
     * Fills the carousel and the four image tiles from one response. The request is tied to this
     * fragment through EasyHttp.get(this).
     */
    private void getBanner() {
        EasyHttp.get(this)
                .api(new RadioBannerApi())
                .request(new HttpCallbackProxy<HttpData<RadioBannerApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioBannerApi.Bean> data) {
                        // The carousel adapter keeps its own copy of the list, so it is handed
                        // the refilled mBannerList.
                        mBannerList.clear();
                        mBannerList.addAll(data.getData().getDatas());
                        mBanner.setDatas(mBannerList);
                        // Hides the skeleton here as well as in getHomeData, so whichever response
                        // arrives first removes it.
                        if (viewSkeletonScreen != null)
                            viewSkeletonScreen.hide();
                        // Each tile is filled only if the list has enough entries. For example,
                        // with 3 entries tiles 1 to 3 are set and the bottom-right tile keeps its
                        // earlier content.
                        if (!mBannerList.isEmpty())
                            setBannerData(iv_top_left, tv_banner_title1, mBannerList.get(0));
                        if (mBannerList.size() > 1)
                            setBannerData(iv_top_right, tv_banner_title2, mBannerList.get(1));
                        if (mBannerList.size() > 2)
                            setBannerData(iv_bottom_left, tv_banner_title3, mBannerList.get(2));
                        if (mBannerList.size() > 3)
                            setBannerData(iv_bottom_right, tv_banner_title4, mBannerList.get(3));
                    }
                });
    }

    /**
     * The carousel adapter is built over mBannerList, which starts empty. Items appear once
     * getBanner passes the refilled list to setDatas.
     */
    private void initBanner() {
        imageAdapter = new ImageRadioAdapter(mBannerList) {
            @Override
            public void onBindView(ImageHolder holder, RadioBannerApi.RadioBannerBean imageUrl, int position, int size) {
                // The shared holder layout has a banner view and an image view; this carousel
                // shows only the image, loaded from the horizontal cover.
                holder.banner.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                GlideImageLoader.loadHoriTop2DownByUrl(getActivity(), holder.imageView, imageUrl.getHorizontalCover());
            }
        };

        mBanner.setAdapter(imageAdapter);
        IconIndicator iconIndicator = new IconIndicator(getActivity());
        // The indicator's unselected and selected icons are picked by mode.
        iconIndicator.setIcons(isManMode() ? R.mipmap.icon_direct_un_slect2 : R.mipmap.icon_direct_un_slect, isManMode() ? R.mipmap.icon_direct_slected2 : R.mipmap.icon_direct_slected);
        mBanner.setIndicator(iconIndicator);
        //banner点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Reads the bean from the carousel adapter's data rather than from mBannerList,
                // and parses its target id as a long.
                RadioBannerApi.RadioBannerBean bannerBean = (RadioBannerApi.RadioBannerBean) mBanner.getAdapter().getData(position);
                IntentUtil.ToRadioDetail(getActivity(), Long.parseLong(bannerBean.getTargetId()), bannerBean.getResType());
            }
        });
        //banner页面监听
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Top-left and bottom-right tiles load the horizontal cover, and the other two load the
     * vertical cover. If the chosen cover is null or empty, no load is issued and the view keeps
     * its previous image.
     */
    private void setBannerData(ImageView imageView, TextView tv, RadioBannerApi.RadioBannerBean bannerBean) {
        tv.setText(bannerBean.getTitle());
        String bannerUrl = "";
        if (imageView.getId() == R.id.iv_top_left || imageView.getId() == R.id.iv_bottom_right) {
            if (bannerBean.getHorizontalCover() != null)
                bannerUrl = bannerBean.getHorizontalCover();
            if (bannerUrl != null && !bannerUrl.isEmpty())
                GlideImageLoader.loadHoriImage(getActivity(), bannerUrl, imageView);
        } else {
            if (bannerBean.getVerticalCover() != null)
                bannerUrl = bannerBean.getVerticalCover();
            if (bannerUrl != null && !bannerUrl.isEmpty())
                GlideImageLoader.loadVertiImage(getActivity(), bannerUrl, imageView);
        }
    }

    /**
     * Posts a request for 12 random items using resType as the id. The result is converted with
     * the given mobanId and written into the grid by setHomeRandomData. On failure the call is
     * only logged.
     */
    private void getHomeDataRandom(int resType, int mobanId) {
        EasyHttp.post(this)
                .api(new RadioHomeRandomApi().setId(resType).setSize(12))
                .request(new HttpCallbackProxy<HttpData<RadioHomeRandomApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioHomeRandomApi.Bean> data) {
                        Log.d("TAG", "onHttpSuccess: " + data);
                        setHomeRandomData(addRandomComic(data.getData().getDatas(), mobanId, resType));
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        Log.d("TAG", "onHttpFail: ");
                    }
                });
    }

    /**
     * Success hides the skeleton and loading state, shows the list, ends the refresh and replaces
     * all grid rows with the flattened sections.
     */
    private void getHomeData() {
        EasyHttp.get(this)
                .api(new RadioHomeListApi())
                .request(new HttpCallbackProxy<HttpData<RadioHomeListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioHomeListApi.Bean> data) {
                        Log.d("TAG", "onHttpSuccess: " + data);
                        if (viewSkeletonScreen != null)
                            viewSkeletonScreen.hide();
                        hideLoading(false, "");
                        mRecycleView.setVisibility(View.VISIBLE);
                        refresh.finishRefresh();
                        mAdapter.updateWithClear(addComic(data.getData().getDatas()));
                        mAdapter.notifyDataSetChanged();
                        tvBottomTips.setVisibility(View.VISIBLE);

                    }

                    // On failure the grid is hidden and the error state is shown through
                    // hideLoading(true, ...); the error tip's click calls ReloadData.
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        Log.d("TAG", "onHttpFail: ");
                        if (viewSkeletonScreen != null)
                            viewSkeletonScreen.hide();
                        refresh.finishRefresh();
                        tvBottomTips.setVisibility(View.VISIBLE);
                        hideLoading(true, "加载失败，请重试");
                        mRecycleView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Flattens the server sections into one row list. A type-2 section becomes a title row with
     * moban id 3 followed by week-list items, with no bottom row. Other sections are handled by
     * modelId 0, 1 or 2, each giving a title row, its items and a bottom row carrying the same
     * moban id. Any other modelId adds nothing. For example, sections [type 2, modelId 1] give
     * [title(3), week items, title(1), three vertical items, bottom(1)].
     */
    private List<ComicBean> addComic(List<ComicHomeListApi.ComicHomeData> mData) {
        List<ComicBean> list = new ArrayList<>();
        List<ComicHomeListApi.ComicHomeData> datas = mData;
        for (int i = 0; i < datas.size(); i++) {
            ComicHomeListApi.ComicHomeData bean = datas.get(i);
            // An exception skips the rest of that one section and the loop goes on. Rows already
            // added for it, such as its title, stay in the list.
            try {
                if (bean.getType() == 2) {
                    HomeTitle itemHeader = new HomeTitle();
                    itemHeader.setItemTitle(bean.getModelTitle());
                    itemHeader.setMobanId(3);
                    itemHeader.setTitleType(bean.getRecommendId());
                    list.add(itemHeader);
                    list.addAll(TencentComicAnalysis.TransToWeekListComic(bean, 1));
                } else {
                    switch (bean.getModelId()) {
                        case 1:
                            HomeTitle itemHeaderOne = new HomeTitle();
                            itemHeaderOne.setItemTitle(bean.getModelTitle());
                            itemHeaderOne.setMobanId(1);
                            itemHeaderOne.setTitleType(bean.getRecommendId());
                            list.add(itemHeaderOne);
                            list.addAll(TencentComicAnalysis.TransToVerticalComicThree(bean, 1));
                            HomeBottomTitle bottomTitle2 = new HomeBottomTitle();
                            bottomTitle2.setMobanId(1);
                            bottomTitle2.setItemTitle(bean.getModelTitle());
                            bottomTitle2.setTitleType(bean.getRecommendId());
                            list.add(bottomTitle2);
                            break;
                        case 0:
                            HomeTitle itemHeaderZero = new HomeTitle();
                            itemHeaderZero.setItemTitle(bean.getModelTitle());
                            itemHeaderZero.setMobanId(0);
                            itemHeaderZero.setTitleType(bean.getRecommendId());
                            list.add(itemHeaderZero);
                            list.addAll(TencentComicAnalysis.TransToHorizontalComic(bean, 1));
                            HomeBottomTitle bottomTitle = new HomeBottomTitle();
                            bottomTitle.setMobanId(0);
                            bottomTitle.setItemTitle(bean.getModelTitle());
                            bottomTitle.setTitleType(bean.getRecommendId());
                            list.add(bottomTitle);
                            break;
                        case 2:
                            HomeTitle itemHeaderTwo = new HomeTitle();
                            itemHeaderTwo.setItemTitle(bean.getModelTitle());
                            itemHeaderTwo.setMobanId(2);
                            itemHeaderTwo.setTitleType(bean.getRecommendId());
                            list.add(itemHeaderTwo);
                            // Model 2 adds a single top item first, then a row of three items.
                            list.addAll(TencentComicAnalysis.TransToHorizontalVerticalComicTop1(bean, 1));
                            list.addAll(TencentComicAnalysis.TransToHorizontalVerticalComicThree(bean, 1));
                            HomeBottomTitle bottomTitle3 = new HomeBottomTitle();
                            bottomTitle3.setMobanId(2);
                            bottomTitle3.setItemTitle(bean.getModelTitle());
                            bottomTitle3.setTitleType(bean.getRecommendId());
                            list.add(bottomTitle3);
                            break;
                    }

                }
            } catch (Exception e) {
                Log.d("zhhr", "type is Error");
            }
        }
        return list;
    }


    /**
     * When the tab is shown, the recommendation card is hidden until getUpdateData shows it again.
     * The banner, home list and update card are then reloaded, and history only when a token is
     * stored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            cons_radio_tuijian.setVisibility(View.GONE);
            getBanner();
            getHomeData();
            getUpdateData();
            if (SpUtils.getToken() != null)
                getHistoryData();
        }
    }

    /**
     * Takes the recommend id of the first new item and collects, in order, every adapter position
     * with that id. New items are then written over those positions pair by pair. For example,
     * matching positions [5, 6, 7] and 5 new items update positions 5 to 7 with items 0 to 2 and
     * drop items 3 and 4. An empty input changes nothing.
     */
    public void setHomeRandomData(List<ComicBean> mData) {
        if (mData.size() > 0) {
            int type = mData.get(0).getRecommendId();
            List<ComicBean> data = mAdapter.getDatas();
            mData.get(0).getMobanId();
            List<Integer> needChange = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (type == data.get(i).getRecommendId()) {
                    needChange.add(i);
                }
            }
            for (int i = 0; i < mData.size(); i++) {
                if (i < needChange.size()) {
                    mAdapter.updateItem(mData.get(i), needChange.get(i));
                }
            }
        }

    }


    /**
     * A missing bean or a null id ignores the click.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        //跳转书的详情
        ComicBean info = mAdapter.getItems(position);
        if (info == null || info.getId() == null)
            return;
        IntentUtil.ToRadioDetail(getActivity(), info.getId(), info.getResType());
    }

    /**
     * Passes the adapter position, as a string, with 1 to the more-detail screen; onSeeMoreClick
     * does the same.
     */
    @Override
    public void onTitleClick(RecyclerView recyclerView, View itemView, int position) {
        //跳转到类型更多
        IntentUtil.ToMoreDetail(getActivity(), position + "", 1);
    }

    @Override
    public void onSeeMoreClick(RecyclerView recyclerView, View itemView, int position) {
        //跳转更多
        IntentUtil.ToMoreDetail(getActivity(), position + "", 1);
    }

    /**
     * The position is forwarded as getHomeDataRandom's resType and type as its mobanId.
     */
    @Override
    public void onChangeClick(RecyclerView recyclerView, View itemView, int position, int type) {
        //换一批
        getHomeDataRandom(position, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The error-tip reload fetches the banner, home list and update card, but not history.
     */
    @OnClick(R.id.tv_error_tips)
    public void ReloadData(View view) {
        needShowDialog(false);
        showLoading("");
        getBanner();
        getHomeData();
        getUpdateData();
    }

    /**
     * Opens the bookshelf with the comicOrRadio extra set to 1.
     */
    @OnClick(R.id.img_top_left)
    public void icon1(View view) {
        Intent intent = new Intent(getActivity(), BookShelfActivity.class);
        intent.putExtra("comicOrRadio", 1);
        ActivityUtils.startActivity(getActivity(), intent);
    }
    @OnClick(R.id.img_top_mid)
    public void icon2(View view) {
        ActivityUtils.startActivity(RadioCategoryActivity.class);
    }
    @OnClick(R.id.img_top_right)
    public void icon3(View view) {
        ActivityUtils.startActivity(RadioRankActivity.class);
    }

    @OnClick(R.id.img_top_more)
    public void icon4(View view) {
        ActivityUtils.startActivity(RadioUpdateActivity.class);
    }

    /**
     * Tiles fl_banner1 to fl_banner4 open list entries 0 to 3, the same order in which getBanner
     * fills the tiles. A null target id is passed as 0L.
     */
    @OnClick(R.id.fl_banner1)
    public void imageLeft(View view) {
        if (mBannerList.isEmpty()|| mBannerList.size()<=0)
            return;
        IntentUtil.ToRadioDetail(getActivity(),mBannerList.get(0).getTargetId()!=null? Long.parseLong(mBannerList.get(0).getTargetId()) :0L ,mBannerList.get(0).getResType());
    }
    /**
     * Needs at least 4 entries, because it reads index 3.
     */
    @OnClick(R.id.fl_banner4)
    public void imageRight2(View view) {
        if (mBannerList.isEmpty()|| mBannerList.size()<=3)
            return;
        IntentUtil.ToRadioDetail(getActivity(),mBannerList.get(3).getTargetId()!=null? Long.parseLong(mBannerList.get(3).getTargetId()) :0L ,mBannerList.get(3).getResType());
    }
    @OnClick(R.id.fl_banner2)
    public void imageRight(View view) {
        if (mBannerList.isEmpty()|| mBannerList.size()<=1)
            return;
        IntentUtil.ToRadioDetail(getActivity(),mBannerList.get(1).getTargetId()!=null? Long.parseLong(mBannerList.get(1).getTargetId()) :0L ,mBannerList.get(1).getResType());
    }
    @OnClick(R.id.fl_banner3)
    public void imageLeft2(View view) {
        if (mBannerList.isEmpty()|| mBannerList.size()<=2)
            return;
        IntentUtil.ToRadioDetail(getActivity(),mBannerList.get(2).getTargetId()!=null? Long.parseLong(mBannerList.get(2).getTargetId()) :0L ,mBannerList.get(2).getResType());
    }

    /**
     * Picks the conversion by mobanId (0, 1 or 2). Any other value, or an exception during
     * conversion, yields an empty list, which setHomeRandomData then ignores.
     */
    private List<ComicBean> addRandomComic(List<ComicBean> mData, int mobanId, int type) {
        List<ComicBean> list = new ArrayList<>();
        List<ComicBean> datas = mData;
        try {
            switch (mobanId) {
                case 1:
                    list.addAll(TencentComicAnalysis.TransRandomToVerticalComic(datas, type));
                    break;
                case 0:
                    list.addAll(TencentComicAnalysis.TransRandomToHorizontalComic(datas, type));
                    break;
                case 2:
                    list.addAll(TencentComicAnalysis.TransRandomToHorizontalVerticalComic(datas, type));
                    break;
            }
        } catch (Exception e) {
            Log.d("zhhr", "type is Error");
        }

        return list;
    }

    /**
     * Without a stored token nothing is reloaded. Otherwise history is refreshed on every resume
     * after the first successful history load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getToken() == null)
            return;
        if (!isFirstIn)
            getHistoryData();
    }
}
