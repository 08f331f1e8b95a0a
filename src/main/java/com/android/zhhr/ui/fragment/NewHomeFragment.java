/*
 * Hosts the five home tabs in a ViewPager and keeps a custom tab bar in step with it. initView
 * builds the five child fragments, hands them to the adapter and listens for page changes. Swipes,
 * tab clicks, a sticky GoHomeFraMsg event and re-showing this fragment all end in one of the To*
 * methods or in a pager move that leads to one. Each To* method first calls ResetTitle to clear
 * every tab's style, then marks its own tab, moves the pager and tells that child page it is
 * shown.
 */
package com.android.zhhr.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.GoHomeFraMsg;
import com.android.zhhr.presenter.NewHomePresenter;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.ui.fragment.home.CategoryFragment;
import com.android.zhhr.ui.fragment.home.GuangbojuFragment;
import com.android.zhhr.ui.fragment.home.HomeFragment;
import com.android.zhhr.ui.fragment.home.RankHomeFragment;
import com.android.zhhr.ui.fragment.home.UpdateFragment;
import com.android.zhhr.ui.view.INewHomeView;
import com.android.zhhr.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseFragment<NewHomePresenter> implements INewHomeView {

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    @BindView(R.id.tv_update)
    TextView mUpdate;
    @BindView(R.id.tv_home_update)
    TextView mHome;
    @BindView(R.id.tv_rank)
    TextView mRank;
    @BindView(R.id.tv_category)
    TextView mCategory;
    @BindView(R.id.tv_guangboju)
    TextView mGuangboju;
    @BindView(R.id.rl_home_update)
    RelativeLayout rl_home_update;
    @BindView(R.id.rl_update)
    RelativeLayout rl_update;

    @BindView(R.id.iv_home_update)
    ImageView iv_home_update;
    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;
    @BindView(R.id.iv_category)
    ImageView iv_category;
    @BindView(R.id.iv_guangboju)
    ImageView iv_guangboju;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    @BindView(R.id.cons_search)
    ConstraintLayout cons_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.cons_parent)
    ConstraintLayout cons_parent;

    protected FragmentManager fragmentManager;
    /**
     * Child pages in pager order; positions 0 to 4 must match the cases in onPageSelected and
     * onHiddenChanged and the index each To* method passes to setCurrentItem.
     */
    protected List<Fragment> fragments;

    private MainActivity mainActivity;

    /**
     * Each page is kept in its own field so that every To* method can call onHiddenChanged(false)
     * on the page it selects.
     */
    private HomeFragment homeFragment;
    private UpdateFragment updateFragment;
    private RankHomeFragment rankFragment;
    private CategoryFragment categoryFragment;
    private GuangbojuFragment guangboFragment;


    NewHomeFragmentAdapter mAdapter;


    @Override
    protected void initPresenter() {
        mPresenter = new NewHomePresenter(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        // Picks one of two layouts by isManMode(); both must contain every id the binding class
        // requires, or binding throws when the view is created.
        return isManMode() ? R.layout.fragment_new_home2 : R.layout.fragment_new_home;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so the check lets initView
            // run again without failing; because the subscriber is sticky, the last posted
            // GoHomeFraMsg is delivered during this call.
            EventBus.getDefault().register(this);
        }
        fragments = new ArrayList<>();

        mainActivity = (MainActivity) getActivity();


        // New instances are made on every initView; the adapter receives them with the child
        // fragment manager, so they live nested inside this fragment.
        homeFragment = new HomeFragment();
        updateFragment = new UpdateFragment();
        rankFragment = new RankHomeFragment();
        categoryFragment = new CategoryFragment();
        guangboFragment = new GuangbojuFragment();


        fragments.add(homeFragment);
        fragments.add(updateFragment);
        fragments.add(rankFragment);
        fragments.add(categoryFragment);
        fragments.add(guangboFragment);

        this.fragmentManager = getActivity().getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(mAdapter);
        // With five pages, a limit of 4 keeps every page loaded: while page 0 is shown, pages 1 to
        // 4 all stay alive, so switching tabs does not rebuild a page.
        mViewpager.setOffscreenPageLimit(4);

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here. Each To* method calls setCurrentItem with this same position,
                // and ViewPager only reports a selection when the item actually changes, so that
                // nested call does not come back here.
                switch (position) {
                    case 0:
                        ToHome();
                        break;
                    case 1:
                        ToUpdate();
                        break;
                    case 2:
                        ToRank();
                        break;
                    case 3:
                        ToCategory();
                        break;
                    case 4:
                        ToGuangbo();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sticky delivery on the main thread lets an event posted before registration still select a
     * tab. Values 0 to 3 move the pager, and the restyling then happens through onPageSelected;
     * any other value leaves the current page unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void ReceiveMessage(GoHomeFraMsg goHomeFraMsg) {
        if (goHomeFraMsg != null) {
            switch (goHomeFraMsg.homeIndex) {
                case 0:
                    mViewpager.setCurrentItem(0);
                    break;
                case 1:
                    mViewpager.setCurrentItem(1);
                    break;
                case 2:
                    mViewpager.setCurrentItem(2);
                    break;
                case 3:
                    mViewpager.setCurrentItem(3);
                    break;
            }
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the host shows this fragment again, the tab bar is restyled for the current page
        // and that page receives onHiddenChanged(false).
        if (!hidden) {
            switch (mViewpager.getCurrentItem()) {
                case 0:
                    ToHome();
                    break;
                case 1:
                    ToUpdate();
                    break;
                case 2:
                    ToRank();
                    break;
                case 3:
                    ToCategory();
                    break;
                case 4:
                    ToGuangbo();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The fragment was registered in initView, so skipping this would leave it subscribed
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tab 0 gives its own title colorTextColorBg, the same style ResetTitle(0) already gave every
     * title, and it does not call setParentBg, so the parent background stays as it was.
     */
    @OnClick(R.id.rl_home_update)
    public void ToHome() {
        // ResetTitle must run first, since it clears bold and hides the indicator on every tab,
        // which would undo the styling set below.
        ResetTitle(0);
        mHome.setTextAppearance(R.style.colorTextColorBg);
        mHome.setTypeface(null, Typeface.BOLD);
        iv_home_update.setVisibility(View.VISIBLE);
        mViewpager.setCurrentItem(0);
        homeFragment.onHiddenChanged(false);
    }

    /**
     * Bound to the collect icon; it asks the host activity to switch to its fragment index 1.
     * requireActivity throws if this fragment is not attached.
     */
    @OnClick(R.id.iv_collect)
    public void toCategory(View view) {
        ((MainActivity) requireActivity()).changeFragment(1);
    }

    /**
     * Tabs 1 to 4 follow one order: reset all titles, make the parent background transparent, bold
     * this tab and show its indicator, move the pager, then notify the page.
     */
    @OnClick(R.id.rl_update)
    public void ToUpdate() {
        ResetTitle(1);
        setParentBg(false);
        mUpdate.setTextAppearance(R.style.colorText3333);
        mUpdate.setTypeface(null, Typeface.BOLD);
        iv_update.setVisibility(View.VISIBLE);

        mViewpager.setCurrentItem(1);
        updateFragment.onHiddenChanged(false);
    }

    @OnClick(R.id.rl_rank)
    public void ToRank() {
        ResetTitle(2);
        setParentBg(false);
        mRank.setTextAppearance(R.style.colorText3333);
        mRank.setTypeface(null, Typeface.BOLD);
        iv_rank.setVisibility(View.VISIBLE);

        mViewpager.setCurrentItem(2);
        rankFragment.onHiddenChanged(false);
    }

    @OnClick(R.id.rl_category)
    public void ToCategory() {
        ResetTitle(3);
        setParentBg(false);
        mCategory.setTextAppearance(R.style.colorText3333);
        mCategory.setTypeface(null, Typeface.BOLD);
        iv_category.setVisibility(View.VISIBLE);

        mViewpager.setCurrentItem(3);
        categoryFragment.onHiddenChanged(false);
    }

    @OnClick(R.id.rl_guangboju)
    public void ToGuangbo() {
        ResetTitle(4);
        setParentBg(false);
        mGuangboju.setTextAppearance(R.style.colorText3333);
        mGuangboju.setTypeface(null, Typeface.BOLD);
        iv_guangboju.setVisibility(View.VISIBLE);

        mViewpager.setCurrentItem(4);
        guangboFragment.onHiddenChanged(false);
    }

    /**
     * Clears all five tabs before one is marked. i only picks the palette: 0 gives every title
     * colorTextColorBg and the white collect icon, any other value gives colorText1A1A and the
     * black icon. The search icon depends only on isManMode in both branches.
     */
    public void ResetTitle(int i) {
        if (i == 0) {
            mUpdate.setTextAppearance(R.style.colorTextColorBg);
            mHome.setTextAppearance(R.style.colorTextColorBg);
            mRank.setTextAppearance(R.style.colorTextColorBg);
            mCategory.setTextAppearance(R.style.colorTextColorBg);
            mGuangboju.setTextAppearance(R.style.colorTextColorBg);

            iv_search.setImageResource(isManMode() ? R.mipmap.search_white2 : R.mipmap.search_white);
            iv_collect.setBackgroundResource(R.mipmap.icon_home_collect_white);

        } else {
            mUpdate.setTextAppearance(R.style.colorText1A1A);
            mHome.setTextAppearance(R.style.colorText1A1A);
            mRank.setTextAppearance(R.style.colorText1A1A);
            mCategory.setTextAppearance(R.style.colorText1A1A);
            mGuangboju.setTextAppearance(R.style.colorText1A1A);

            iv_search.setImageResource(isManMode() ? R.mipmap.search_white2 : R.mipmap.search_white);
            iv_collect.setBackgroundResource(R.mipmap.icon_home_collect_black);
        }

        // Whichever branch ran, every tab ends at normal weight with its indicator hidden, so
        // exactly one tab is marked after the caller styles its own.
        mHome.setTypeface(null, Typeface.NORMAL);
        iv_update.setVisibility(View.INVISIBLE);
        mUpdate.setTypeface(null, Typeface.NORMAL);
        iv_home_update.setVisibility(View.INVISIBLE);
        mRank.setTypeface(null, Typeface.NORMAL);
        iv_rank.setVisibility(View.INVISIBLE);
        mCategory.setTypeface(null, Typeface.NORMAL);
        iv_category.setVisibility(View.INVISIBLE);
        mGuangboju.setTypeface(null, Typeface.NORMAL);
        iv_guangboju.setVisibility(View.INVISIBLE);

    }

    /**
     * Opens the search screen through IntentUtil, starting from the host activity.
     */
    @OnClick(R.id.cons_search)
    public void ToSearch(View view) {
        IntentUtil.ToSearch(getActivity());
    }

    /**
     * Presenter callback that forwards to the base class toast helper.
     */
    @Override
    public void ShowToast(String str) {
        showToast(str);
    }

    /**
     * true sets color8e000000 on the root layout and false makes it transparent; the tab methods
     * here only ever pass false.
     */
    public void setParentBg(boolean flag) {
        if (flag) {
            cons_parent.setBackgroundColor(getResources().getColor(R.color.color8e000000));
        } else {
            cons_parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }
}
