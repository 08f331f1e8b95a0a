/*
 * Hosts a ChargeFragment and a ChargeRecordFragment as two ViewPager pages under two header tabs,
 * and shows the user's coin balance taken from the UserInfoApi response. Tab taps and page swipes
 * both go through tvHudong or tvMsg, which keep the underline, the tab colours and the current
 * page in step. The balance is fetched on every onResume and through refreshUserInfo. Activity
 * results are forwarded to the charge page.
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
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.charge.ChargeFragment;
import com.android.zhhr.ui.fragment.charge.ChargeRecordFragment;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class ChargeAndRecordActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.view_msg)
    View view_msg;

    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    private NewHomeFragmentAdapter mAdapter;
    private ChargeRecordFragment mChargeRecordFragment;
    private ChargeFragment mChargeFragment;

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_charge_record;
    }


    @Override
    protected void initView() {
        initStatusBar(false);
        fragments = new ArrayList<>();
        // List order sets the tab mapping: tvHudong shows ChargeFragment at index 0, and tvMsg
        // shows ChargeRecordFragment at index 1.
        mChargeFragment = new ChargeFragment();
        mChargeRecordFragment = new ChargeRecordFragment();
        fragments.add(mChargeFragment);
        fragments.add(mChargeRecordFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);

        mViewpager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive while either one is shown.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reuses the tab handlers with a null view. Their setCurrentItem names the
                // page that is already selected, so ViewPager does not call back here again.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here refreshes the balance each time the screen returns to the front, for
        // example after coming back from another activity.
        getUserInfo();
    }

    public void refreshUserInfo() {
        getUserInfo();
    }

    /**
     * Without a saved token no request is sent, and tv_coin keeps whatever it showed before.
     */
    private void getUserInfo() {
        if (SpUtils.getToken() == null) return;
        needShowDialog(false);
        EasyHttp.get(this)
                .api(new UserInfoApi())
                .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(ChargeAndRecordActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> data) {
                        final UserInfoApi.Bean bean = data.getData();
                        // Concatenating an empty string turns the balance into text, so setText
                        // shows the number instead of reading an int as a string resource id.
                        tv_coin.setText(bean.getPulse() + "");
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        // Calls the charge fragment's onHiddenChanged(false) directly so it can react as if newly
        // shown; tvMsg does the same for the record page.
        mChargeFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        mChargeRecordFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        mViewpager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed on to the charge page; the
        // record page receives none.
        mChargeFragment.onActivityResult(requestCode, resultCode, data);
    }

}
