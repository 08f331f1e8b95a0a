/*
 * Shows the user's coin balance above a one-page ViewPager holding a GoldRecordFragment. Each
 * onResume fetches the user info again, so the balance is refreshed whenever the screen returns to
 * the foreground. Tapping tv_hudong, or the pager selecting page 0, moves the pager to that first
 * page.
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
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.goldCoin.GoldRecordFragment;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币记录页面
 */
public class GoldRecordActivity extends BaseActivity<HomePresenter> {

    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    /**
     * Holds the single fragment in pager order; index 0 is the gold record page.
     */
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;

    private NewHomeFragmentAdapter mAdapter;
    private GoldRecordFragment mGoldRecordFragment;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new HomePresenter(this, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gold_record;
    }

    @Override
    protected void initView() {
        initStatusBar(false);

        fragments = new ArrayList<>();
        mGoldRecordFragment = new GoldRecordFragment();

        fragments.add(mGoldRecordFragment);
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
                // Passing null is fine because tvHudong never reads its view argument.
                if (position == 0) {
                    tvHudong(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void getUserInfo() {
        // With no stored token the request is skipped, and tv_coin keeps its previous text.
        String token = SpUtils.getToken();
        if (token == null) {
            return;
        }
        // Passes false to needShowDialog before the request is made.
        needShowDialog(false);
        EasyHttp.get(this)
                .api(new UserInfoApi())
                .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                        UserInfoApi.Bean userInfo = result.getData();
                        // Concatenating with "" turns the balance into its string form, e.g. 120
                        // becomes "120".
                        tv_coin.setText("" + userInfo.getCoinBalance());
                    }
                });
    }


    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    /**
     * Bound to tv_hudong clicks and also called from onPageSelected with a null view.
     */
    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        //互动
        mViewpager.setCurrentItem(0);
    }
}
