/*
 * Hosts a single FansAndLikeFragment in a ViewPager and turns the user's selection from that list
 * into an activity result. initView builds the one-page adapter and, after a 500 ms delay, tells
 * the fragment it is visible. setSelectText rebuilds the title bar's right button from the current
 * selection on each call. Tapping that button converts the selected beans to UserModel objects,
 * returns them under the DATA extra with RESULT_OK and finishes.
 */
package com.android.zhhr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.fanslike.FansAndLikeFragment;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.android.zhhr.wight.titlebar.interfaces.OnRightButtonPressed;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class FansToEachOtherActivity extends BaseActivity<HomePresenter> {

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    private NewHomeFragmentAdapter mAdapter;
    private FansAndLikeFragment mCommentMsgFragment;
    /**
     * Extra key under which the ArrayList of UserModel is placed in the result Intent.
     */
    public static final String DATA = "data";
    /**
     * Passed unchanged to the fragment's constructor; nothing in this class changes it.
     */
    private int mType = 2;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new HomePresenter(this, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fans_to_each_ohter;
    }

    @Override
    protected void initView() {
        initStatusBar(false);

        fragments = new ArrayList<>();
        // Kept in a field as well as in the list so the delayed runnable below can reach the same
        // instance.
        mCommentMsgFragment = new FansAndLikeFragment(mType);

        fragments.add(mCommentMsgFragment);
        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOffscreenPageLimit(1);//设置预加载的页面数量  当前页面的左右各多少页，超过这个范围的页面被销毁，在进入这个范围时，将会调用OnCreateView以及相关方法
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // The Handler is created on the UI thread here, so the runnable runs on the main thread
        // about 500 ms after initView. It calls onHiddenChanged(false) directly on the fragment
        // rather than through a FragmentManager hide or show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCommentMsgFragment.onHiddenChanged(false);
            }
        }, 500);

    }

    //根据选中的用户更新标题栏右侧按钮，点击后返回选中的用户
    public void setSelectText(List<UserInfoApi.Bean> data) {
        // Keeps only beans whose isSelect() is true; this list is captured by the listener below,
        // so a later change to data does not alter what a tap returns.
        ArrayList<UserInfoApi.Bean> selectData = new ArrayList<>();
        for (UserInfoApi.Bean bean : data) {
            if (bean.isSelect()) {
                selectData.add(bean);
            }
        }
        if (!selectData.isEmpty()) {
            // The count is put before the label, e.g. three selected beans give "3确定".
            titleBar.setRightText(selectData.size() + "确定");
            titleBar.setOnRightButtonPressed(new OnRightButtonPressed() {
                @Override
                public void onRightButtonPressed(View view) {
                    ArrayList<UserModel> userModels = new ArrayList<>();
                    for (UserInfoApi.Bean userInfo : selectData) {
                        // A null id becomes "0" so every UserModel gets a non-null id.
                        UserModel userModel = new UserModel(userInfo.getNickName(), userInfo.getId() != null ? userInfo.getId() : "0");
                        userModels.add(userModel);
                    }
                    Intent intent = new Intent();
                    intent.putExtra(DATA, userModels);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // Clears the label and installs a no-op listener, replacing any earlier listener that
            // captured a non-empty selection, so a tap with nothing selected returns no result.
            titleBar.setRightText("");
            titleBar.setOnRightButtonPressed(new OnRightButtonPressed() {
                @Override
                public void onRightButtonPressed(View view) {
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
