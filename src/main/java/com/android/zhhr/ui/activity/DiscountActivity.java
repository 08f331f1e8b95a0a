/*
 * Shows the user's coupon page: a task list whose rows lead to other screens or claim rewards,
 * above a three-tab pager of coupon record fragments. The task rows come from one shared
 * ArrayList, mVipTaskBeanList, which the adapter displays and the row click handler reads by
 * position. getTaskList refills it from CouponTaskListApi through fillData, and runs on every
 * onResume and after each successful claim or reward call. Tab clicks and pager swipes go through
 * the same three handlers, which move the highlight background, notify the fragment and set the
 * pager page.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.GoMainAtyMsg;
import com.android.zhhr.http.api.ComicSeeAdApi;
import com.android.zhhr.http.api.CouponTaskFinishedApi;
import com.android.zhhr.http.api.CouponTaskListApi;
import com.android.zhhr.http.api.TaskListApi;
import com.android.zhhr.http.api.TaskSupportFinishedApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.adapter.TaskDiscountListAdapter;
import com.android.zhhr.ui.fragment.coupon.CouponRecordFragment;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.SpUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券页面
 */
public class DiscountActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    TaskDiscountListAdapter mTaskDiscountListAdapter;
    /**
     * Backing list shared with mTaskDiscountListAdapter; fillData clears and refills it, and the
     * click handler indexes it with the adapter position, so both must hold the same rows.
     */
    ArrayList<TaskListApi.TaskBean> mVipTaskBeanList = new ArrayList<>();

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_expired)
    TextView tv_expired;

    @BindView(R.id.tv_used)
    TextView tv_used;
    AtomicLong lastToastTime = new AtomicLong(0);

    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    private NewHomeFragmentAdapter mAdapter;


    private CouponRecordFragment mAllCouponFragment;
    private CouponRecordFragment mExCouponFragment;
    private CouponRecordFragment mUsedCouponFragment;

    @BindView(R.id.a_RewardVideo_ProgressBar)
    ProgressBar progressBar;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {

        initStatusBar(false);
        initRec();
        fragments = new ArrayList<>();

        // The constructor arguments 0, 1 and 2 match the pager positions and the tv_all,
        // tv_expired, tv_used tab order used by the handlers below.
        mAllCouponFragment = new CouponRecordFragment(0);
        mExCouponFragment = new CouponRecordFragment(1);
        mUsedCouponFragment = new CouponRecordFragment(2);
        fragments.add(mAllCouponFragment);
        fragments.add(mExCouponFragment);
        fragments.add(mUsedCouponFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every coupon fragment alive while switching tabs
        // instead of destroying and recreating them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes are routed into the tab click handlers with a null view, which none of
                // them read, so the highlighted tab follows the page however it was changed.
                switch (i){
                    case 0:

                        tvHudong(null);
                        break;
                    case 1:

                        tvMsg(null);
                        break;

                    case 2:
                        tvused(null);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_discount;
    }
    @OnClick({R.id.btn_back})
    public void back(View view) {
        finish();
    }
    /**
     * Highlights the first tab, clears the other two backgrounds (resource 0 removes a background)
     * and shows page 0; also reached from onPageSelected.
     */
    @OnClick({R.id.tv_all})
    public void tvHudong(View view) {
        // Calls the fragment's hidden-state hook directly with false before the page switch.
        mAllCouponFragment.onHiddenChanged(false);
        tv_all.setBackgroundResource(R.mipmap.icon_discount_select_bg);
        tv_expired.setBackgroundResource(0);
        tv_used.setBackgroundResource(0);
        mViewpager.setCurrentItem(0);
    }

    @OnClick({R.id.tv_expired})
    public void tvMsg(View view) {
        // Same steps as tvHudong, for the second fragment and page 1.
        mExCouponFragment.onHiddenChanged(false);
        tv_all.setBackgroundResource(0);
        tv_expired.setBackgroundResource(R.mipmap.icon_discount_select_bg);
        tv_used.setBackgroundResource(0);
        mViewpager.setCurrentItem(1);
    }
    @OnClick({R.id.tv_used})
    public void tvused(View view) {
        // Same steps as tvHudong, for the third fragment and page 2.
        mUsedCouponFragment.onHiddenChanged(false);
        tv_all.setBackgroundResource(0);
        tv_expired.setBackgroundResource(0);
        tv_used.setBackgroundResource(R.mipmap.icon_discount_select_bg);

        mViewpager.setCurrentItem(2);
    }
    /**
     * Sets up the task list; fillData uses mTaskDiscountListAdapter, so this must run before the
     * first task list response arrives.
     */
    private void initRec() {
        mTaskDiscountListAdapter = new TaskDiscountListAdapter(R.layout.item_qiandao);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvTask.setLayoutManager(manager);
        rvTask.setAdapter(mTaskDiscountListAdapter);
        mTaskDiscountListAdapter.setNewInstance(mVipTaskBeanList);

        // Only taps on tv_reply_content inside a row reach the listener below.
        mTaskDiscountListAdapter.addChildClickViewIds(R.id.tv_reply_content);
        mTaskDiscountListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_reply_content) {
                    // finishedType 0 starts the task and 1 claims its reward; any other value
                    // ignores the tap.
                    if (mVipTaskBeanList.get(position).getFinishedType() == 0) {//未完成
                        // Type picks the action: 0 and 9 record the type and call seeAd; 1 and 16
                        // post GoMainAtyMsg(1), 2, 3, 6 and 14 post GoMainAtyMsg(0), and 8 posts
                        // GoMainAtyMsg(3), each then finishing this page; 4, 7, 10 to 12 and 13
                        // open another activity on top; unlisted types such as 5 or 15 do nothing.
                        switch (mVipTaskBeanList.get(position).getType()) {
                            case 0:
                                //看广告
                                mSeeAdType = 0;
                                seeAd();
                                break;
                            case 9:
                                mSeeAdType = 9;
                                seeAd();
                                break;
                            case 1:
                                EventBus.getDefault().post(new GoMainAtyMsg(1));
                                ActivityUtils.finishActivity(DiscountActivity.this);
                                break;
                            case 2:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(DiscountActivity.this);
                                break;

                            case 3:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(DiscountActivity.this);
                                break;
                            case 4:
                                ActivityUtils.startActivity(VipCenterNewActivity.class);
                                break;

                            case 6:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(DiscountActivity.this);
                                break;
                            case 7:
                                ActivityUtils.startActivity(ChargeAndRecordActivity.class);
                                break;
                            case 8:
                                EventBus.getDefault().post(new GoMainAtyMsg(3));
                                ActivityUtils.finishActivity(DiscountActivity.this);
                                break;

                            case 10:
                                //去个人信息页面
                                ActivityUtils.startActivity(PersonInfoActivity.class);
                                break;
                            case 11:
                                //去个人信息页面
                                ActivityUtils.startActivity(PersonInfoActivity.class);
                                break;
                            case 12:
                                //去个人信息页面
                                ActivityUtils.startActivity(PersonInfoActivity.class);
                                break;
                            case 13:
                                //去书架页
                                ActivityUtils.startActivity(BookShelfActivity.class);
                                break;
                            case 14:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(DiscountActivity.this);
                                break;
                            case 16:
                                EventBus.getDefault().post(new GoMainAtyMsg(1));
                                ActivityUtils.finishActivity(DiscountActivity.this);
                                break;
                        }

                    } else if (mVipTaskBeanList.get(position).getFinishedType() == 1) {//领取
                        finishTask(mVipTaskBeanList.get(position));
                    }

                }

            }
        });
    }

    /**
     * Claims a task by id. The reward text comes from the local taskBean, not the response: coupon
     * 2, couponCool 0 and coin 50 give "折扣券 +2\n金币 +50"; zero or negative amounts are left out, so
     * if all are zero the dialog text is empty. Reloading afterwards shows the task's new state.
     */
    private void finishTask(TaskListApi.TaskBean taskBean) {
        EasyHttp.get(this)
                .api(new CouponTaskFinishedApi().setTaskId(taskBean.getId()))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        StringBuilder builder = new StringBuilder();
                        if (taskBean.getCoupon() > 0) {
                            builder.append("折扣券 +").append(taskBean.getCoupon()).append("\n");
                        }

                        if (taskBean.getCouponCool() > 0) {
                            builder.append("冷却券 +").append(taskBean.getCouponCool()).append("\n");
                        }

                        if (taskBean.getCoin() > 0) {
                            builder.append("金币 +").append(taskBean.getCoin());
                        }
                        showSuccessDialog(DiscountActivity.this,taskBean.getTitle(),builder.toString(),false);
                        getTaskList();
                    }

                    // Failure is left to the proxy's default handling, and the list is not
                    // reloaded.
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    private void finishSupportTask() {
        // Skips the request when no token is stored; on success the task list is reloaded.
        if (SpUtils.getToken() == null) return;
        EasyHttp.post(this)
                .api(new TaskSupportFinishedApi())
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {

                        getTaskList();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * Reports a finished reward-ad view using the stored user id, ad keys and device id plus the
     * caller's transId and trdeKey; skipped without a token, and on success the task list is
     * reloaded so the task's progress updates.
     */
    public void getAdRewards(String transId, String trdeKey) {
        if (SpUtils.getToken() == null) return;
        EasyHttp.post(this)
                .api(new ComicSeeAdApi().setUserId(SpUtils.getUserId())
                        .setSjmId(SpUtils.getAdKey()).setSjmadId(SpUtils.getAdJiLiKey())
                        .setTransId(transId).setTradeKey(trdeKey)
                        .setDeviceId(DevicesId.getUUID())
                )
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {

                        getTaskList();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });

    }

    /**
     * Fetches the coupon task list and hands the data to fillData, which replaces the shown rows.
     */
    private void getTaskList() {
        EasyHttp.get(this)
                .api(new CouponTaskListApi())
                .request(new HttpCallbackProxy<HttpData<CouponTaskListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<CouponTaskListApi.Bean> result) {
                        CouponTaskListApi.Bean bean = result.getData();
                        fillData(bean);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * Always clears first, so a null bean or an empty task list leaves the page with no rows; the
     * else branch only tells the adapter to redraw that empty list.
     */
    public void fillData(CouponTaskListApi.Bean bean) {
        mVipTaskBeanList.clear();
        if (bean != null && !bean.getCouponDatas().isEmpty()) {


            mVipTaskBeanList.addAll(bean.getCouponDatas());
            mTaskDiscountListAdapter.setList(mVipTaskBeanList);
        } else {
            mTaskDiscountListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up progress made on screens opened from the task rows,
        // such as the VIP center or the charge page.
        getTaskList();
    }
    /**
     * Records which ad task type, 0 or 9, triggered seeAd.
     */
    private int mSeeAdType = 0;

    private void seeAd() {

    }
}
