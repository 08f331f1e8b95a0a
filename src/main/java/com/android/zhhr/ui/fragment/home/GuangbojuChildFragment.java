/*
 * Drives a radio-drama home page with a four-slot banner block, a sectioned grid list and four
 * shortcut icons. initView builds the adapter and shows a skeleton placeholder, then requests the
 * banner and the home list together. Banner results fill fixed image and title views and are kept
 * in mBannerList for the banner click handlers. List results are flattened by addComic into
 * header, body and footer items for MainAdapter. A section's change action fetches a random batch
 * that setHomeRandomData writes over the matching adapter rows in place. Pull-to-refresh and the
 * reload button re-run both requests.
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
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.BookShelfActivity;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.activity.RadioCategoryActivity;
import com.android.zhhr.ui.activity.RadioRankActivity;
import com.android.zhhr.ui.activity.RadioUpdateActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.MainAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TencentComicAnalysis;
import com.android.zhhr.wight.skeleton.Skeleton;
import com.android.zhhr.wight.skeleton.core.ViewSkeletonScreen;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives adapter clicks through MainAdapter.OnItemClickListener, which the fragment registers on
 * itself in initView.
 */
public class GuangbojuChildFragment extends BaseNoAtyFragment<MainPresenter> implements MainAdapter.OnItemClickListener {

    /**
     * Outer scroll container; its vertical offset drives the host activity's background in
     * initView.
     */
    @BindView(R.id.sv_comic)
    NestedScrollView mScrollView;

    private MainAdapter mAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Banners from the latest successful banner request, in server order; index 0 to 3 map to
     * top-left, top-right, bottom-left and bottom-right in both setBannerData calls and the click
     * handlers.
     */
    private List<RadioBannerApi.RadioBannerBean> mBannerList = new ArrayList<>();


    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        // isManMode must give the same answer here and in initView, because the adapter item
        // layouts chosen there pair with the page layout chosen here.
        if (isManMode()) {
            return R.layout.fragment_guangbo2;

        }

        return R.layout.fragment_guangbo;
    }

    /**
     * Host activity captured in initView, cast to BaseActivity so the status bar can be
     * configured.
     */
    BaseActivity activity;
    @BindView(R.id.cons_notice)
    ConstraintLayout consNotice;
    @BindView(R.id.tv_bottom_tips)
    TextView tvBottomTips;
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

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // 初始化沉浸式状态栏
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.initStatusBar(false);
        }

        // Six-column grid with its own scrolling turned off, so the list does not scroll by
        // itself.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(getActivity(), 6);
        manager.setScrollEnabled(false);

        mRecycleView.setLayoutManager(manager);

        // Same adapter shape in both modes; only the item layout set differs, the "2" variants
        // pairing with fragment_guangbo2.
        if (isManMode()) {
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle2, R.layout.item_homepage_three2, R.layout.item_homepage2, R.layout.item_homepage_full2, R.layout.item_home_bottom_title2, R.layout.item_home_week_update, 1);

        } else {
            mAdapter = new MainAdapter(getActivity(), R.layout.item_hometitle, R.layout.item_homepage_three, R.layout.item_homepage, R.layout.item_homepage_full, R.layout.item_home_bottom_title, R.layout.item_home_week_update, 1);

        }
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Placeholder drawn over the refresh layout until the first banner or list response hides
        // it.
        viewSkeletonScreen = Skeleton.bind(view.findViewById(R.id.refresh))
                .load(R.layout.fragment_home_skeleton)
                .angle(5).duration(1000)
                .color(R.color.white)
                .show();

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The host is cast to ChildModeListActivity, so this fragment only works inside
                // that activity; for example scrollY 150 gives setParentBg(false) and 250 gives
                // setParentBg(true).
                if (scrollY < 200) {
                    ((ChildModeListActivity) getActivity()).setParentBg(false);

                } else {
                    ((ChildModeListActivity) getActivity()).setParentBg(true);

                }
            }
        });


        // The page loads no further pages; the app's default footer would otherwise turn load-more on.
        refresh.setEnableLoadMore(false);
        // A refresh re-requests the banner and the list; only the list callbacks call
        // finishRefresh, so the spinner ends with the list request.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                needShowDialog(false);
                getBanner();
                getHomeData();
            }
        });

        // Starts the first load; the banner and list requests run independently and may finish in
        // either order.
        needShowDialog(false);
        getBanner();
        getHomeData();
    }

    /**
     * 初始化首页轮播数据
     */

    private void getBanner() {
        EasyHttp.get(GuangbojuChildFragment.this)
                .api(new RadioBannerApi())
                .request(new HttpCallbackProxy<HttpData<RadioBannerApi.Bean>>(GuangbojuChildFragment.this) {

                    @Override
                    public void onHttpSuccess(HttpData<RadioBannerApi.Bean> result) {
                        // The list is cleared before refilling, so click handlers never see
                        // banners from an older response mixed with new ones.
                        mBannerList.clear();
                        mBannerList.addAll(result.getData().getDatas());

                        // Either response hides the skeleton, so whichever arrives first removes
                        // it.
                        if (viewSkeletonScreen != null) {
                            viewSkeletonScreen.hide();
                        }
                        // Each slot is filled only when enough banners exist; extra banners past
                        // four are ignored, and slots with no banner keep whatever they showed
                        // before.
                        if (!mBannerList.isEmpty()) {
                            setBannerData(iv_top_left, tv_banner_title1, mBannerList.get(0));
                        }

                        if (mBannerList.size() > 1) {
                            setBannerData(iv_top_right, tv_banner_title2, mBannerList.get(1));


                        }
                        if (mBannerList.size() > 2) {
                            setBannerData(iv_bottom_left, tv_banner_title3, mBannerList.get(2));


                        }
                        if (mBannerList.size() > 3) {

                            setBannerData(iv_bottom_right, tv_banner_title4, mBannerList.get(3));

                        }

                    }
                });

    }

    /**
     * Picks the cover by slot: top-left and bottom-right use the horizontal cover with
     * loadHoriImage, top-right and bottom-left the vertical cover with loadVertiImage. With a null
     * or empty cover nothing is loaded and the view keeps its previous image, while the title is
     * always set.
     */
    private void setBannerData(ImageView iv, TextView tv, RadioBannerApi.RadioBannerBean better) {
        tv.setText(better.getTitle());
        String url = "";
        if (iv.getId() == R.id.iv_top_left || iv.getId() == R.id.iv_bottom_right) {
            if (better.getHorizontalCover() != null) {
                url = better.getHorizontalCover();
            }
            if (url != null && !url.isEmpty()) {
                GlideImageLoader.loadHoriImage(getActivity(), url, iv);
            }

        } else {
            if (better.getVerticalCover() != null) {
                url = better.getVerticalCover();
            }
            if (url != null && !url.isEmpty()) {
                GlideImageLoader.loadVertiImage(getActivity(), url, iv);
            }
        }
    }

    ViewSkeletonScreen viewSkeletonScreen;

    /**
     * Asks for 12 random entries for one section, sending the section's recommend id as the
     * request id. addRandomComic gets mobanId as its switch value and the recommend id as its id
     * argument, so the layout template picks the conversion.
     */
    private void getHomeDataRandom(final int type, final int mobanId) {
        EasyHttp.post(GuangbojuChildFragment.this)
                .api(new RadioHomeRandomApi()
                        .setId(type)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<RadioHomeRandomApi.Bean>>(GuangbojuChildFragment.this) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioHomeRandomApi.Bean> result) {
                        Log.d("TAG", "onHttpSuccess: " + result);
                        setHomeRandomData(addRandomComic(result.getData().getDatas(), mobanId, type));

                    }


                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        Log.d("TAG", "onHttpFail: ");

                    }
                });

    }

    /**
     * Success replaces all adapter items, shows the list and the bottom tips and ends the refresh.
     * Failure also ends the refresh and shows the tips, but hides the list and passes true with a
     * retry message to hideLoading.
     */
    private void getHomeData() {

        EasyHttp.get(GuangbojuChildFragment.this)
                .api(new RadioHomeListApi())
                .request(new HttpCallbackProxy<HttpData<RadioHomeListApi.Bean>>(GuangbojuChildFragment.this) {

                    @Override
                    public void onHttpSuccess(HttpData<RadioHomeListApi.Bean> result) {
                        Log.d("TAG", "onHttpSuccess: " + result);
                        if (viewSkeletonScreen != null) {
                            viewSkeletonScreen.hide();
                        }

                        hideLoading(false, "");
                        mRecycleView.setVisibility(View.VISIBLE);
                        refresh.finishRefresh();
                        mAdapter.updateWithClear(addComic(result.getData().getDatas()));
                        mAdapter.notifyDataSetChanged();
                        tvBottomTips.setVisibility(View.VISIBLE);

                    }


                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        Log.d("TAG", "onHttpFail: ");
                        if (viewSkeletonScreen != null) {
                            viewSkeletonScreen.hide();
                        }
                        refresh.finishRefresh();
                        tvBottomTips.setVisibility(View.VISIBLE);
                        hideLoading(true, "加载失败，请重试");
                        mRecycleView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Flattens server sections into adapter rows. A type 2 section becomes a header with mobanId 3
     * and weekly-update rows and no footer. Other sections use modelId 0, 1 or 2 to pick a header,
     * body rows and a footer, all tagged with that modelId as mobanId and the section's recommend
     * id as title type. Any other modelId adds nothing. Example: [type 2, modelId 1] gives
     * header(3), weekly rows, header(1), three vertical rows, footer(1).
     */
    private List<ComicBean> addComic(List<ComicHomeListApi.ComicHomeData> list) {
        List<ComicBean> comics = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ComicHomeListApi.ComicHomeData item = list.get(i);
            // A failing section is logged and skipped without stopping later sections, but rows
            // added before the failure, such as its header, stay in the list.
            try {
                if (item.getType() == 2) {
                    // 广播剧周更新

                    HomeTitle homeTitle = new HomeTitle();
                    homeTitle.setItemTitle(item.getModelTitle());
                    homeTitle.setMobanId(3);
                    homeTitle.setTitleType(item.getRecommendId());
                    comics.add(homeTitle);
                    comics.addAll(TencentComicAnalysis.TransToWeekListComic(item, 1));
                } else {
                    // 广播剧
                    switch (item.getModelId()) {
                        case 0:
                            HomeTitle titleOne = new HomeTitle();
                            titleOne.setItemTitle(item.getModelTitle());
                            titleOne.setMobanId(0);
                            titleOne.setTitleType(item.getRecommendId());
                            comics.add(titleOne);
                            comics.addAll(TencentComicAnalysis.TransToHorizontalComic(item, 1));
                            HomeBottomTitle homeBottomTitle1 = new HomeBottomTitle();
                            homeBottomTitle1.setMobanId(0);
                            homeBottomTitle1.setItemTitle(item.getModelTitle());
                            homeBottomTitle1.setTitleType(item.getRecommendId());
                            comics.add(homeBottomTitle1);
                            break;
                        case 1:
                            HomeTitle titleTwo = new HomeTitle();
                            titleTwo.setItemTitle(item.getModelTitle());
                            titleTwo.setMobanId(1);
                            titleTwo.setTitleType(item.getRecommendId());
                            comics.add(titleTwo);
                            comics.addAll(TencentComicAnalysis.TransToVerticalComicThree(item, 1));
                            HomeBottomTitle homeBottomTitle2 = new HomeBottomTitle();
                            homeBottomTitle2.setMobanId(1);
                            homeBottomTitle2.setItemTitle(item.getModelTitle());
                            homeBottomTitle2.setTitleType(item.getRecommendId());
                            comics.add(homeBottomTitle2);
                            break;
                        case 2:
                            HomeTitle titleThree = new HomeTitle();
                            titleThree.setItemTitle(item.getModelTitle());
                            titleThree.setMobanId(2);
                            titleThree.setTitleType(item.getRecommendId());
                            comics.add(titleThree);
                            // Template 2 stacks a top item converted by one method above the rows
                            // converted by another, all under one header.
                            comics.addAll(TencentComicAnalysis.TransToHorizontalVerticalComicTop1(item, 1));
                            comics.addAll(TencentComicAnalysis.TransToHorizontalVerticalComicThree(item, 1));
                            HomeBottomTitle homeBottomTitle3 = new HomeBottomTitle();
                            homeBottomTitle3.setMobanId(2);
                            homeBottomTitle3.setItemTitle(item.getModelTitle());
                            homeBottomTitle3.setTitleType(item.getRecommendId());
                            comics.add(homeBottomTitle3);
                            break;
                    }
                }


            } catch (Exception e) {
                Log.d("zhhr", "type is Error");
            }
        }
        return comics;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Uses the first new item's recommend id to find every adapter position sharing it, in list
     * order, then writes new item i into matching position i. Example: matches at 4, 5, 6, 7 and
     * three new items update 4, 5 and 6 and leave 7; extra new items beyond the matches are
     * dropped. An empty batch changes nothing.
     */
    public void setHomeRandomData(List<ComicBean> change) {
        if (change.size() > 0) {

            int getrecommendId = change.get(0).getRecommendId();
            List<ComicBean> getData = mAdapter.getDatas();
            change.get(0).getMobanId();
            List<Integer> getPosition = new ArrayList<>();

            for (int i = 0; i < getData.size(); i++) {
                if (getrecommendId == getData.get(i).getRecommendId()) {
                    getPosition.add(i);
                }
            }
            for (int i = 0; i < change.size(); i++) {
                if (i < getPosition.size()) {
                    mAdapter.updateItem(change.get(i), getPosition.get(i));
                }
            }


        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Opens the detail page from the clicked row's id and resource type.
        ComicBean item = mAdapter.getItems(position);
        IntentUtil.ToRadioDetail(getActivity(), item.getId(), item.getResType());

    }

    @Override
    public void onTitleClick(RecyclerView parent, View view, int mobanId) {
        // Title and see-more clicks both open the more-detail page for the section's template id,
        // sent as a string, with 1 as the last argument.
        IntentUtil.ToMoreDetail(getActivity(), mobanId + "", 1);
    }

    @Override
    public void onSeeMoreClick(RecyclerView parent, View view, int mobanId) {
        IntentUtil.ToMoreDetail(getActivity(), mobanId + "", 1);

    }

    @Override
    public void onChangeClick(RecyclerView parent, View view, int recommendId, int mobanId) {

        // The recommend id identifies which section to reshuffle; the template id decides how the
        // random result is converted.
        getHomeDataRandom(recommendId, mobanId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Bound to the reload view; shows a loading indicator and re-runs both initial requests.
     */
    @OnClick(R.id.tv_reload)
    public void ReloadData(View view) {
        needShowDialog(false);
        showLoading("");
        getBanner();
        getHomeData();
    }

    @OnClick(R.id.icon1)
    public void icon1(View view) {
        Intent intent1 = new Intent(getActivity(), BookShelfActivity.class);
        // Sends comicOrRadio 1 to BookShelfActivity, the same 1 this fragment passes to the detail
        // and conversion helpers.
        intent1.putExtra("comicOrRadio", 1);
        ActivityUtils.startActivity(getActivity(), intent1);
    }

    @OnClick(R.id.icon2)
    public void icon2(View view) {
        ActivityUtils.startActivity(RadioCategoryActivity.class);

    }

    @OnClick(R.id.icon3)
    public void icon3(View view) {
        ActivityUtils.startActivity(RadioRankActivity.class);

    }

    @OnClick(R.id.icon4)
    public void icon4(View view) {
        ActivityUtils.startActivity(RadioUpdateActivity.class);

    }

    @OnClick(R.id.iv_top_left)
    public void imageLeft(View view) {
        // Each banner click opens the banner stored for its slot; with fewer banners than the slot
        // needs the click does nothing.
        if (mBannerList.isEmpty()) {
            return;
        }

        if (mBannerList.size() > 0) {
            IntentUtil.ToRadioDetail(getActivity()
                    , mBannerList.get(0).getId()
                    , mBannerList.get(0).getResType());
        }

    }

    @OnClick(R.id.iv_bottom_right)
    public void imageRight2(View view) {
        if (mBannerList.isEmpty()) {
            return;
        }
        if (mBannerList.size() > 3) {
            IntentUtil.ToRadioDetail(getActivity()
                    , mBannerList.get(3).getId()
                    , mBannerList.get(3).getResType());
        }

    }

    @OnClick(R.id.iv_top_right)
    public void imageRight(View view) {
        if (mBannerList.isEmpty()) {
            return;
        }
        if (mBannerList.size() > 1) {
            IntentUtil.ToRadioDetail(getActivity()
                    , mBannerList.get(1).getId()
                    , mBannerList.get(1).getResType());
        }

    }

    @OnClick(R.id.iv_bottom_left)
    public void imageLeft2(View view) {
        if (mBannerList.isEmpty()) {
            return;
        }
        if (mBannerList.size() > 2) {
            IntentUtil.ToRadioDetail(getActivity()
                    , mBannerList.get(2).getId()
                    , mBannerList.get(2).getResType());
        }

    }


    // 随机得到的数据进行加工

    private List<ComicBean> addRandomComic(List<ComicBean> list, int type, int id) {
        List<ComicBean> comics = new ArrayList<>();

        try {

            switch (type) {
                case 0:
                    comics.addAll(TencentComicAnalysis.TransRandomToHorizontalComic(list, id));
                    break;
                case 1:
                    comics.addAll(TencentComicAnalysis.TransRandomToVerticalComic(list, id));
                    break;
                case 2:
                    comics.addAll(TencentComicAnalysis.TransRandomToHorizontalVerticalComic(list, id));
                    break;

            }


        } catch (Exception e) {
            Log.d("zhhr", "type is Error");
        }

        return comics;
    }

    @Override
    public void onResume() {
        super.onResume();
        SpUtils.getToken();

    }

}
