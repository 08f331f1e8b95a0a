/*
 * Shows a two-page download screen. Page 0 holds a DownloadFinishMainFragment and page 1 a
 * DownloadingMainFragment, both inside a ViewPager. The tab labels and the pager stay in step both
 * ways. Tapping a label calls tvHudong or tvMsg, which recolor the labels, switch the underline
 * views and move the pager. Swiping fires onPageSelected, which calls the same handler. initView
 * needs mViewpager already bound, since it sets the adapter and listener on it.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.bookshelf.DownloadFinishMainFragment;
import com.android.zhhr.ui.fragment.bookshelf.DownloadingMainFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadCacheActivity extends BaseActivity<MainPresenter> {
    /**
     * Built from the fragments list, so the list order fixes each fragment's page index.
     */
    private NewHomeFragmentAdapter mAdapter;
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
     * Page 0 fragment; tvHudong tells it directly that it is shown.
     */
    private DownloadFinishMainFragment mDownloadComicFragment;

    /**
     * Page 1 fragment; tvMsg tells it directly that it is shown.
     */
    private DownloadingMainFragment mDownloadRadioFragment;
    @BindView(R.id.pager3)
    ViewPager mViewpager;
    /**
     * The page order here must match the positions 0 and 1 handled in onPageSelected and in the
     * two tab handlers.
     */
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        fragments = new ArrayList<>();
        mDownloadComicFragment = new DownloadFinishMainFragment();
        mDownloadRadioFragment = new DownloadingMainFragment();
        fragments.add(mDownloadComicFragment);
        fragments.add(mDownloadRadioFragment);
        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // A limit of 2 keeps both fragments attached while the other page is on screen, so neither
        // is rebuilt on a swipe.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setCurrentItem(0);
        // Swipes go through the tab handlers so that label colors follow the pager; a position
        // other than 0 or 1 falls through the switch with no change.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // null is passed because the handler never reads its view; its own
                        // setCurrentItem(0) targets the page that is already selected.
                        tvHudong(null);

                        break;
                    case 1:
                        tvMsg(null);

                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_download_main;
    }

    /**
     * Highlights the first tab by showing view_hudong, hiding the other two underline views,
     * coloring tv_hudong with colorPrimary and the others with base_text_deep_color, and then
     * moving the pager to page 0.
     */
    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        mDownloadComicFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));

        // The history label gets the deep color in both handlers, so it is never highlighted.
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));

        mViewpager.setCurrentItem(0);
    }
    /**
     * Mirror of tvHudong for page 1; the view R.id.tv_bookshelf_shudan is bound to the field
     * tv_msg.
     */
    @OnClick(R.id.tv_bookshelf_shudan)
    public void tvMsg(View view) {
        mDownloadRadioFragment.onHiddenChanged(false);

        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);

        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));

        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(1);
    }
    /**
     * Closes the screen without touching the fragments.
     */
    @OnClick(R.id.cons_cache)
    public void cons_cache(View view) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
