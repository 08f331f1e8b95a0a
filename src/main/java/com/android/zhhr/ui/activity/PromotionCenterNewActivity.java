/*
 * Shows a simplified promotion center with a single GeneralPromotionFragment page in a ViewPager.
 * The page is built in initView with no agent data and user type 0, before any network call.
 * getAgentUserInfo can later rebuild it with fetched data through the same initShowHide. Activity
 * results are forwarded to the fragment when it exists.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentUserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.promotion.GeneralPromotionFragment;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广中心
 */
public class PromotionCenterNewActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.cons_title)
    ConstraintLayout cons_title;

    /**
     * vp切换fragment
     */
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    private GeneralPromotionFragment mGeneralPromotionFragment;
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    private NewHomeFragmentAdapter mAdapter;
    /**
     * Never reassigned here, so 0 is always what the fragment receives.
     */
    private int mUserType = 0;//0是普通用户,1是分销商,2是代理商

    /**
     * Static, so the last fetched response outlives this instance.
     */
    public static AgentUserInfoApi.Bean mAgentUserData;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_promotion_center_new;
    }

    @Override
    protected void initView() {
        //状态栏工具类
        initStatusBar(false);
        // The page is built at once with null data, so no loading indicator is shown on this path.
        initShowHide(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }


    /**
     * 判断代理等级
     */
    private void getAgentUserInfo() {
        // Uses POST. Null data or a failed request hides loading with true; otherwise the page is
        // rebuilt with the returned data.
        EasyHttp.post(this).api(new AgentUserInfoApi()).request(new HttpCallbackProxy<HttpData<AgentUserInfoApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<AgentUserInfoApi.Bean> data) {
                mAgentUserData = data.getData();
                if (mAgentUserData == null) {
                    hideLoading(true, "");
                } else {
                    hideLoading(false, "");
                    //显示粉丝、历史
                    initShowHide(mAgentUserData);
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                hideLoading(true, "");
            }
        });
    }

    /**
     * @param agentUserInfoData  代理商信息
     */
    private void initShowHide(AgentUserInfoApi.Bean agentUserInfoData) {
        fragments = new ArrayList<>();
        // Index 0 matches the first page type of the three-page promotion center.
        mGeneralPromotionFragment = new GeneralPromotionFragment(0, mUserType, agentUserInfoData);

        fragments.add(mGeneralPromotionFragment);
        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // A limit of 1 is enough for the single page.
        mViewpager.setOffscreenPageLimit(1);
        // The callbacks are empty because there is no tab bar to keep in step with the pager.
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
        mViewpager.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against a result arriving before initShowHide has created the fragment.
        if (mGeneralPromotionFragment != null) {
            mGeneralPromotionFragment.onResult(requestCode, resultCode, data);
        }
    }
}
