/*
 * Hosts two bookshelf fragments, a collection list and a Shudan list, in a ViewPager under two tab
 * labels whose underline and colour follow the current page. tvHudong and tvMsg each set mType,
 * highlight their tab and move the pager; swiping calls them too, through onPageSelected. The
 * starting tab comes from the "type" intent extra and is applied by a runnable posted 500 ms after
 * initView. The "comicOrRadio" extra is read and stored.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Handler;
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
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.android.zhhr.ui.fragment.bookshelf.CollectionMainFragment;
import com.android.zhhr.ui.fragment.bookshelf.ShudanMainFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectActivity extends BaseActivity<MainPresenter> {
    protected FragmentManager fragmentManager;
    protected List<Fragment> fragments;
    private NewHomeFragmentAdapter mAdapter;
    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.tv_hudong_num)
    TextView tv_hudong_num;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.view_msg)
    View view_msg;
    private CollectionMainFragment mCollectionFragment;
    private ShudanMainFragment mShudanFragment;
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    /**
     * 0 selects the collection page and 1 the Shudan page; starts from the intent extra and is
     * updated by each tab switch.
     */
    private int mType = 0;

    private int comicOrRadio = 0;

    private boolean isEditing = true;//是否在编辑状态

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        mType = getIntent().getIntExtra("type", 0);
        comicOrRadio = getIntent().getIntExtra("comicOrRadio", 0);

        fragments = new ArrayList<>();
        // Both fragments are built with the same constructor argument, 2, and added in pager
        // order: collection at 0, Shudan at 1.
        mCollectionFragment = new CollectionMainFragment(2);
        mShudanFragment = new ShudanMainFragment(2);
        fragments.add(mCollectionFragment);
        fragments.add(mShudanFragment);
        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        //两个页面都保留，不随切换销毁
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe routes through the same tab handlers as a tap, so the underline and
                // colours stay in step with the page.
                switch (position){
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

        //切换到传入的页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mType){
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                }
            }
        }, 500);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_book_share;
    }

    /**
     * Only flips the flag; no fragment is told to leave edit mode here.
     */
    public void quitEdit() {
        isEditing = false;

    }

    /**
     * Passes the edit flag straight to the fragment's OnEditList.
     */
    private void showEditModel(BaseBookShelfFragment fragment, boolean isEdit) {
        fragment.OnEditList(isEdit);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(2131296659)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        mType = 0;
        // Calls onHiddenChanged(false) directly to signal the collection fragment that it is now
        // shown.
        mCollectionFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        mType = 1;
        // Same as tvHudong, mirrored for the Shudan page at index 1.
        mShudanFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        mViewpager.setCurrentItem(1);
    }

    public void OnClickSelect() {

    }

    public void OnClickDelete() {

    }
}
