/*
 * Shows a promotion center whose tabs and ViewPager pages depend on the user's promotion level,
 * which is fetched from the server. Each resume requests the agent info. On success the level
 * decides which of three GeneralPromotionFragment pages (built with index 0, 1 and 2) go into the
 * pager and which tabs are hidden. Tab clicks and page swipes drive each other: a click moves the
 * pager, and a page selection calls the matching click handler to restyle the tabs. The latest
 * response is kept in a static field, and activity results are forwarded to each fragment that
 * exists.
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
public class PromotionCenterActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.cons_title)
    ConstraintLayout cons_title;
    @BindView(R.id.view_history)
    View view_history;

    /**
     * vp切换fragment
     */
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    /**
     * The three pages, built with index 0, 1 and 2; they stay null until the first successful
     * response with data, which is why onActivityResult checks each one.
     */
    private GeneralPromotionFragment mGeneralPromotionFragment;
    private GeneralPromotionFragment mEntrePromotionFragment;
    private GeneralPromotionFragment mjoinAnAgentFragment;
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    private NewHomeFragmentAdapter mAdapter;
    /**
     * Stays 0 until a response carries a level; it also decides the tab-to-page mapping in tvMsg,
     * tvHistory and onPageSelected.
     */
    private int mUserType = 0;//0是普通用户,1是分销商,2是代理商

    /**
     * Static, so it holds the last response beyond this instance; a response whose data is null
     * sets it back to null.
     */
    public static AgentUserInfoApi.Bean mAgentUserData;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_promotion_center;
    }

    @Override
    protected void initView() {
        //状态栏工具类
        initStatusBar(false);
        // The indicator stays up until the getAgentUserInfo callback calls hideLoading.
        showLoading("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so coming back to the screen rebuilds the fragment list
        // and adapter from fresh data.
        getAgentUserInfo();
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        // Each tab handler shows only its own underline, gives only its own label the primary
        // color and sets the other two labels to the deep text color, then moves the pager.
        view_msg.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);

        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));

        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);

        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));

        // The fan tab's page index depends on the layout: for type 0 it is the second page; for
        // type 1 the first tab is hidden, so it is the first page; for any other type the pager is
        // not moved.
        if (mUserType == 0) {
            mViewpager.setCurrentItem(1);
        } else if (mUserType == 1) {
            mViewpager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.tv_history)
    public void tvHistory(View view) {
        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.VISIBLE);

        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.colorPrimary));

        // Type 0 shows history on the third page and type 1 on the second; any other type,
        // including agents, also requests index 2.
        if (mUserType == 0) {
            mViewpager.setCurrentItem(2);
        } else if (mUserType == 1) {
            mViewpager.setCurrentItem(1);
        } else {
            mViewpager.setCurrentItem(2);
        }
    }

    /**
     * 判断代理等级
     */
    private void getAgentUserInfo() {
        EasyHttp.get(this).api(new AgentUserInfoApi()).request(new HttpCallbackProxy<HttpData<AgentUserInfoApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<AgentUserInfoApi.Bean> data) {
                mAgentUserData = data.getData();
                // With null data the loading view is hidden with true and the pager gets no
                // adapter; a failed request at onHttpFail takes the same path.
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
        // A missing level counts as an ordinary user (0); otherwise the level string is parsed as
        // an int.
        mUserType = agentUserInfoData.getPromotionLevel() == null ? 0 : Integer.parseInt(agentUserInfoData.getPromotionLevel());

        fragments = new ArrayList<>();
        // All three fragments are created whatever the level, but only some are added to the
        // pager; onActivityResult still forwards results to the ones that were not added.
        mGeneralPromotionFragment = new GeneralPromotionFragment(0, mUserType, agentUserInfoData);
        mEntrePromotionFragment = new GeneralPromotionFragment(1, mUserType, agentUserInfoData);
        mjoinAnAgentFragment = new GeneralPromotionFragment(2, mUserType, agentUserInfoData);

        if (mUserType == 0) {
            //普通用户
            fragments.add(mGeneralPromotionFragment);
            fragments.add(mEntrePromotionFragment);
            fragments.add(mjoinAnAgentFragment);
        } else if (mUserType == 1) {
            //分销商
            fragments.add(mEntrePromotionFragment);
            fragments.add(mjoinAnAgentFragment);
            // Distributors lose the first tab and its underline, and the fan underline is shown
            // because the pager opens on the fan page.
            tv_hudong.setVisibility(View.GONE);
            view_hudong.setVisibility(View.GONE);

            view_msg.setVisibility(View.VISIBLE);
        } else if (mUserType == 2) {
            //代理商
            fragments.add(mjoinAnAgentFragment);
            // Agents get a single page, and the whole tab bar is hidden.
            cons_title.setVisibility(View.GONE);
        }
        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // Keeps every page alive: type 0 gives 3, type 1 gives 2 and type 2 gives 1, which equals
        // the number of pages added. A level outside 0 to 2 adds no pages and still gets 3 minus
        // the level.
        mViewpager.setOffscreenPageLimit(3 - mUserType);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passing null works because the handlers never read the view. For types 0 and 1
                // the handler's setCurrentItem targets the position that was just selected.
                if (mUserType == 0) {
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
                } else if (mUserType == 1) {
                    switch (position) {
                        case 0:
                            tvMsg(null);
                            break;
                        case 1:
                            tvHistory(null);
                            break;
                    }
                } else if (mUserType == 2) {
                    switch (position) {
                        case 0:
                            //代理商
                            tvHistory(null);
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null checks cover results that arrive before the first successful response has built
        // the fragments.
        if (mGeneralPromotionFragment != null) {
            mGeneralPromotionFragment.onResult(requestCode, resultCode, data);
        }
        if (mEntrePromotionFragment != null) {
            mEntrePromotionFragment.onResult(requestCode, resultCode, data);
        }
        if (mjoinAnAgentFragment != null) {
            mjoinAnAgentFragment.onResult(requestCode, resultCode, data);
        }
    }
}
