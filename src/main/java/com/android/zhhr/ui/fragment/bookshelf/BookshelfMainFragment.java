/*
 * Hosts a three-page bookshelf pager with a tab strip above it, and keeps the highlighted tab and
 * the visible page in step. initView builds the three child fragments in a fixed order, so each
 * one's list index is the page number that the tab handlers and the page-change listener use. A
 * tab click and a swipe both end in the same handler, which marks the tab, tells that page's
 * fragment it is shown and moves the pager. Showing this fragment again posts a bookshelf refresh
 * event that carries inType.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.RefreshBookShelfMsg;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.DownloadCacheActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.SpUtils;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class BookshelfMainFragment extends BaseNoAtyFragment<MainPresenter> {
    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.tv_hudong_num)
    TextView tv_hudong_num;
    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.tv_bookshelf_shudan)
    TextView tv_msg;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_history_num)
    TextView tv_history_num;
    @BindView(R.id.view_history)
    View view_history;
    /**
     * viewpager编辑对象管理
     */
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    /**
     * Index of the selected tab, 0 to 2, in the page order built in initView; each tab handler
     * sets it.
     */
    private int mType = 0;
    protected List<Fragment> fragments;
    private NewHomeFragmentAdapter mAdapter;
    protected FragmentManager fragmentManager;
    private CollectionMainFragment mCollectionFragment;
    private HistoryMainFragment mHistoryFragment;
    private ShudanMainFragment mShudanFragment;
    /**
     * Type code passed to every child fragment and to each refresh event, so all of them carry the
     * same value, 5.
     */
    private int inType=5;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shelf;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //Fragment
        fragments = new ArrayList<>();
        // The add order below fixes the page indexes: collection is 0, shudan is 1 and history is
        // 2. The switch in onPageSelected and the setCurrentItem calls in the tab handlers depend
        // on this order.
        mCollectionFragment = new CollectionMainFragment(inType);
        mShudanFragment = new ShudanMainFragment(inType);
        mHistoryFragment = new HistoryMainFragment(inType);
        fragments.add(mCollectionFragment);
        fragments.add(mShudanFragment);
        fragments.add(mHistoryFragment);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        fragmentManager = getChildFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not tear
        // down and rebuild a page.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(0);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reuses the tab click handlers so the underline and label colours follow
                // the page. They are passed null because they never read the view argument.
                switch (position) {
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                    case 2:
                        tvHistory(null);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Highlights tab 0: it shows only this tab's underline view, gives its label the primary
     * colour and the other two labels the deep text colour, then moves the pager. When reached
     * from onPageSelected, the pager is already on page 0.
     */
    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        mType = 0;
        // Calling onHiddenChanged(false) directly tells the collection page it is shown, because
        // switching pager pages does not raise that callback by itself.
        mCollectionFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(0);
    }

    /**
     * Same steps as tvHudong, applied to page 1 and its underline and label.
     */
    @OnClick(R.id.tv_bookshelf_shudan)
    public void tvMsg(View view) {
        mType = 1;
        mShudanFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);
        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(1);
    }

    /**
     * Same steps again, applied to page 2, the history page.
     */
    @OnClick(R.id.tv_history)
    public void tvHistory(View view) {
        mType = 2;
        mHistoryFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.colorPrimary));
        mViewpager.setCurrentItem(2);
    }

    /**
     * Opens the download cache screen when a token is stored; otherwise it opens the login screen
     * instead.
     */
    @OnClick(R.id.cons_cache)
    public void cons_cache(View view) {
        if (SpUtils.getToken()!=null) {
            ActivityUtils.startActivity(DownloadCacheActivity.class);
        }else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }


    /**
     * Only the change to visible posts the refresh event; hiding the fragment posts nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            EventBus.getDefault().post(new RefreshBookShelfMsg(inType));
    }
}
