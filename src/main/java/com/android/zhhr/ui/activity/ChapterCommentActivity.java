/*
 * Shows the comments for one chapter as two swipeable pages, each a ChapterCommentFragment built
 * from the same intent extras and differing only in its first constructor argument (0 or 1). Taps
 * on the two header tabs and swipes of the ViewPager both end in tvHudong or tvMsg. Those methods
 * move the underline, recolour the tab titles and select the matching page, so header and pager
 * stay in step whichever one the user touches. The order of the fragment list fixes which tab maps
 * to which page.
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
import com.android.zhhr.ui.fragment.chaptercomment.ChapterCommentFragment;

import java.util.ArrayList;
import java.util.List;

public class ChapterCommentActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.tv_hudong_num)
    TextView tv_hudong_num;
    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.view_msg)
    View view_msg;

    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    private NewHomeFragmentAdapter mAdapter;
    private ChapterCommentFragment mShudanFragment;
    private ChapterCommentFragment mCollectionFragment;
    private boolean isEditing;

    private String mChapterId = "";
    private String message_id = "0";
    private String rootCommentId = "0";
    private boolean isPinglunType = true;

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    private int mType = 0;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chapter_comment;
    }


    @Override
    protected void initView() {
        initStatusBar(false);
        // chapterId has no fallback, so a missing extra leaves mChapterId null and replaces the
        // initial empty string; message_id and rootCommentId fall back to "0" when their extras
        // are absent.
        mChapterId = getIntent().getStringExtra("chapterId");
        // When the caller sends no flag, both fragments are built as the comment type (true).
        isPinglunType = getIntent().getBooleanExtra("isPinglunType", true);
        message_id = getIntent().getStringExtra("message_id") == null ? "0" : getIntent().getStringExtra("message_id");
        rootCommentId = getIntent().getStringExtra("rootCommentId") == null ? "0" : getIntent().getStringExtra("rootCommentId");

        fragments = new ArrayList<>();
        // Both fragments get identical extras and differ only in the first argument. List position
        // decides which tab shows which: index 0 (mCollectionFragment) is reached through
        // tvHudong, index 1 (mShudanFragment) through tvMsg.
        mCollectionFragment = new ChapterCommentFragment(0, mChapterId, message_id, rootCommentId, isPinglunType);
        mShudanFragment = new ChapterCommentFragment(1, mChapterId, message_id, rootCommentId, isPinglunType);
        fragments.add(mCollectionFragment);
        fragments.add(mShudanFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);

        mViewpager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other one is
        // on screen.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe goes through the same handlers as a tab tap, passing null since no view
                // was clicked. Their setCurrentItem call then names the page that is already
                // selected, which ViewPager ignores without firing onPageSelected again, so this
                // round trip ends.
                switch (position) {
                    case 0:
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

    public void quitEdit() {
        isEditing = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.btn_back})
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        // mType records the selected tab: 0 here, 1 in tvMsg.
        mType = 0;
        // Calls the fragment's onHiddenChanged(false) directly instead of through a fragment
        // transaction, so the page can react as if it were just shown. This happens on every tap
        // on the tab and on every swipe onto the page.
        mCollectionFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        // Only one of the two underline views is visible at a time; tvMsg sets the opposite pair.
        view_hudong.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        mType = 1;
        mShudanFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        mViewpager.setCurrentItem(1);
    }


}
