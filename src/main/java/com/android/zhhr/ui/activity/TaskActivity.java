/*
 * Shows the user's level progress and two task lists, and lets the user act on a task, sign in
 * daily, or earn rewards by watching a rewarded video ad. Each onResume rebuilds both RecyclerView
 * adapters and then fetches level info and both task lists through EasyHttp. Each success callback
 * copies the server data into the activity's own lists and refreshes the adapter bound to them.
 * Tapping a task's action view either routes by task type or, when the task is ready to claim,
 * posts it as finished and reloads. mSeeAdType is set before seeAd() and read again when the
 * reward arrives, which decides the reward request that follows.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.GoMainAtyMsg;
import com.android.zhhr.http.api.ComicSeeAdApi;
import com.android.zhhr.http.api.TaskExpProgressApi;
import com.android.zhhr.http.api.TaskFinishedApi;
import com.android.zhhr.http.api.TaskListApi;
import com.android.zhhr.http.api.TaskReplenishSignInApi;
import com.android.zhhr.http.api.TaskSignInApi;
import com.android.zhhr.http.api.TaskSignInListApi;
import com.android.zhhr.http.api.TaskSupportFinishedApi;
import com.android.zhhr.http.api.TaskVipListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.TaskListAdapter;
import com.android.zhhr.ui.custom.QiandaoDialog;
import com.android.zhhr.ui.custom.QiandaoSuccessDialog;
import com.android.zhhr.ui.custom.SeeAdDialog;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.RewardVideoAdManager;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.VipUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

/**
 * MainPresenter is the presenter type for this screen; initPresenter creates it on every setup.
 */
public class TaskActivity extends BaseActivity<MainPresenter> {

    /**
     * Holds the task list driven by mVipAdapter and mVipTaskBeanList.
     */
    @BindView(R.id.rc_msg)
    RecyclerView rcMsg;
    /**
     * Holds the daily task list driven by mDayAdapter and mDailyTaskBeanList.
     */
    @BindView(R.id.rc_day)
    RecyclerView rcDay;

    @BindView(R.id.iv_cover)
    CircleImageView iv_cover;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_vip)
    TextView iv_vip;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_jingyan)
    TextView tv_jingyan;
    @BindView(R.id.progress_lv)
    ProgressBar progress_lv;
    @BindView(R.id.iv_level_bg)
    ImageView iv_level_bg;

    /**
     * Every ad callback except onVideoComplete hides this bar, so it is cleared on load, show,
     * close, failure, reward, error or skip.
     */
    @BindView(R.id.a_RewardVideo_ProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;

    /**
     * initRc recreates both adapters on every resume, so these fields always point at the adapters
     * of the latest resume.
     */
    TaskListAdapter mDayAdapter;
    TaskListAdapter mVipAdapter;
    /**
     * Each adapter is bound to one of these list objects through setNewInstance, so the fill
     * methods change them in place and never replace them.
     */
    ArrayList<TaskListApi.TaskBean> mVipTaskBeanList = new ArrayList<>();
    ArrayList<TaskListApi.TaskBean> mDailyTaskBeanList = new ArrayList<>();
    private boolean isVip=false;
    /**
     * Stamped with the current wall-clock millis each time a reward is verified.
     */
    AtomicLong lastToastTime = new AtomicLong(0);
    /**
     * Also set to 1 by the confirm button of the VIP ad dialog. seeAd maps 9 to ad type 1, 0 to ad
     * type 5 and any other value to ad type 0. After a reward, only 0 and 9 trigger a server
     * request.
     */
    private int mSeeAdType = 0;//0 看广告领余额 9==视频激励

    /**
     * Kept in a field so showVipDialog can return early while a previous instance is still
     * showing.
     */
    private SeeAdDialog customVipDialog;
    /**
     * Null until the first level fetch succeeds with data; onClickJingyan does nothing while it is
     * null.
     */
    private TaskExpProgressApi.Bean userInfo;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the requests so that fillDailyData and fillVipData find non-null adapters
        // when the responses arrive. Doing this on every resume also re-binds the lists after
        // returning from another screen.
        initRc();

        // The level request and the two task list requests run independently, so their callbacks
        // may arrive in any order.
        getUserInfo();

        getTaskList();

    }

    // 等级信息
    private void getUserInfo() {
        // GETs the level and experience summary; the data reaches fillUserInfo only when the
        // payload is non-null.
        EasyHttp.get(this)
                .api(new TaskExpProgressApi())
                .request(new HttpCallbackProxy<HttpData<TaskExpProgressApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<TaskExpProgressApi.Bean> result) {
                        TaskExpProgressApi.Bean b = result.getData();
                        if (b == null) {
                            // The first argument of hideLoading is true only when the response
                            // carries no data; the level views then keep whatever they showed
                            // before.
                            hideLoading(true, "");
                        } else {
                            hideLoading(false, "");
                            fillUserInfo(b);
                        }

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Failure handling is left entirely to the proxy's default behaviour.
                        super.onHttpFail(throwable);
                    }
                });
    }
    /**
     * Tapping ll_qb refreshes only the level summary, not the task lists.
     */
    @OnClick(R.id.ll_qb)
    public void ReloadData(View view) {
        getUserInfo();
    }

    // 任务列表：签到，观看广告，管控点等
    private void getTaskList() {
        // Two separate GETs fill the two lists; both parse their response as TaskListApi.Bean.
        EasyHttp.get(this)
                .api(new TaskListApi())
                .request(new HttpCallbackProxy<HttpData<TaskListApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<TaskListApi.Bean> result) {
                        TaskListApi.Bean b = result.getData();

                        // A null payload still reaches fillDailyData, which then empties the daily
                        // list.
                        fillDailyData(b);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });

        EasyHttp.get(this)
                .api(new TaskVipListApi())
                .request(new HttpCallbackProxy<HttpData<TaskListApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<TaskListApi.Bean> result) {
                        TaskListApi.Bean b = result.getData();
                        // A null payload empties the VIP list in the same way.
                        fillVipData(b);

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    private void initRc() {

        mVipAdapter = new TaskListAdapter(R.layout.item_qiandao);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcMsg.setLayoutManager(manager);
        rcMsg.setAdapter(mVipAdapter);
        // Binds the adapter to the list object itself, so later changes made by fillVipData are
        // what the adapter shows.
        mVipAdapter.setNewInstance(mVipTaskBeanList);
        // Registers the action view so that taps on it reach the child click listener below; other
        // views in the row send no child clicks.
        mVipAdapter.addChildClickViewIds(R.id.tv_reply_content);
        mVipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_reply_content) {
                    // finishedType 0 means the task still has to be done, so the tap routes by
                    // task type. 1 means it can be claimed through finishTask. Any other value
                    // ignores the tap.
                    if (mVipTaskBeanList.get(position).getFinishedType() == 0) {
                        // Types 1 and 16 post GoMainAtyMsg(1); types 2, 3, 6 and 14 post
                        // GoMainAtyMsg(0); type 8 posts GoMainAtyMsg(3). Each of these then
                        // finishes this activity. Any type with no case, such as 5 or 15, does
                        // nothing.
                        switch (mVipTaskBeanList.get(position).getType()) {
                            case 0://广告奖励
                                mSeeAdType = 0;
                                seeAd();
                                break;
                            case 1:
                                EventBus.getDefault().post(new GoMainAtyMsg(1));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 2:

                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 3://小说
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 4: // 充值Vip
                                // Starts the screen without finishing this one, so returning
                                // triggers onResume and reloads both lists.
                                ActivityUtils.startActivity(VipCenterNewActivity.class);
                                break;
                            case 6:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 7:
                                ActivityUtils.startActivity(ChargeAndRecordActivity.class);
                                break;

                            case 8: // 去商店兑换
                                EventBus.getDefault().post(new GoMainAtyMsg(3));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 9: //9==视频激励 广告增加余额
                                // The type must be stored before seeAd() because seeAd and its
                                // reward callback both read mSeeAdType.
                                mSeeAdType = 9;
                                seeAd();
                                break;
                            case 10: // 绑定手机
                                // Types 10, 11 and 12 all open the same personal info screen.
                                ActivityUtils.startActivity(PersonInfoActivity.class);

                                break;
                            case 11: // 绑定微信
                                ActivityUtils.startActivity(PersonInfoActivity.class);
                                break;
                            case 12: // 绑定QQ
                                ActivityUtils.startActivity(PersonInfoActivity.class);
                                break;
                            case 13:
                                ActivityUtils.startActivity(BookShelfActivity.class);
                                break;
                            case 14:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 16://推荐
                                EventBus.getDefault().post(new GoMainAtyMsg(1));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                        }
                    } else if (mVipTaskBeanList.get(position).getFinishedType() == 1) {
                        finishTask(mVipTaskBeanList.get(position));
                    }
                }
            }
        });

        mDayAdapter = new TaskListAdapter(R.layout.item_qiandao);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        rcDay.setLayoutManager(manager2);
        rcDay.setAdapter(mDayAdapter);
        mDayAdapter.setNewInstance(mDailyTaskBeanList);
        mDayAdapter.addChildClickViewIds(R.id.tv_reply_content);
        // Routes taps in the same way as the VIP list above but indexes mDailyTaskBeanList. The
        // two switches have to be changed together to keep both lists consistent.
        mDayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_reply_content) {
                    // The position comes from mDayAdapter, whose data is this same list object, so
                    // the index lines up with the row tapped.
                    if (mDailyTaskBeanList.get(position).getFinishedType() == 0) {
                        switch (mDailyTaskBeanList.get(position).getType()) {
                            case 0://广告奖励
                                mSeeAdType = 0;
                                seeAd();
                                break;
                            case 1:
                                EventBus.getDefault().post(new GoMainAtyMsg(1));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 2:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 3://小说
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 4: // 充值Vip
                                ActivityUtils.startActivity(VipCenterNewActivity.class);
                                break;
                            case 6:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 7:
                                ActivityUtils.startActivity(ChargeAndRecordActivity.class);
                                break;

                            case 8: // 去商店兑换
                                EventBus.getDefault().post(new GoMainAtyMsg(3));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 9: //9==视频激励 广告增加余额
                                mSeeAdType = 9;
                                seeAd();
                                break;
                            case 10: // 绑定手机
                                ActivityUtils.startActivity(PersonInfoActivity.class);

                                break;
                            case 11: // 绑定微信
                                ActivityUtils.startActivity(PersonInfoActivity.class);
                                break;
                            case 12: // 绑定QQ
                                ActivityUtils.startActivity(PersonInfoActivity.class);
                                break;
                            case 13:
                                ActivityUtils.startActivity(BookShelfActivity.class);
                                break;
                            case 14:
                                EventBus.getDefault().post(new GoMainAtyMsg(0));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                            case 16://推荐
                                EventBus.getDefault().post(new GoMainAtyMsg(1));
                                ActivityUtils.finishActivity(TaskActivity.this);
                                break;
                        }
                    } else if (mDailyTaskBeanList.get(position).getFinishedType() == 1) {
                        finishTask(mDailyTaskBeanList.get(position));
                    }
                }
            }
        });
    }

    // 任务完成接口
    private void finishTask(TaskListApi.TaskBean taskBean) {

        // POSTs the task id to mark it claimed. The success dialog is built from the bean's own
        // fields, not from the server response.
        EasyHttp.post(this)
                .api(new TaskFinishedApi().setTaskId(taskBean.getId()))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // For type 17 the exp field is shown as membership days; for example exp 7
                        // gives "会员天数 +7".
                        if (taskBean.getType() == 17) { // 会员天数
                            showSuccessDialog(TaskActivity.this, taskBean.getTitle(), "会员天数 +" + taskBean.getExp(), false);
                        } else {
                            // For exp 20 and coin 0 the text is "经验值 +20"; with coin 5 a second
                            // line "金币 +5" is appended after a newline.
                            StringBuilder content = new StringBuilder("经验值 +" + taskBean.getExp());
                            if (taskBean.getCoin() > 0) {
                                content.append("\n金币 +" + taskBean.getCoin());
                            }
                            showSuccessDialog(TaskActivity.this, taskBean.getTitle(), content.toString(), false);
                        }
                        // Reloads both the level summary and the lists so the claimed task's new
                        // finishedType and the new experience bar appear.
                        getUserInfo();
                        getTaskList();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });


    }

    //-------------------- 视频广告----------------------------------

    private void showVipDialog(TaskListApi.TaskBean bean) {
        // Returns early so that repeated calls do not stack a second dialog over one that is
        // already open.
        if (customVipDialog != null && customVipDialog.isShowing()) {
            return;
        }
        customVipDialog = new SeeAdDialog(TaskActivity.this);
        customVipDialog.setListener(new SeeAdDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                // Type 1 makes seeAd request ad type 0. No reward request follows, because
                // onRewardVerified acts only on types 0 and 9.
                mSeeAdType = 1;
                seeAd();
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }

            @Override
            public void OnClickOpenVip() {
                // Opens the membership screen and closes the dialog; no ad is loaded on this path.
                Intent mIntent = new Intent(TaskActivity.this, VipCenterNewActivity.class);
                startActivity(mIntent);
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }
        });
        customVipDialog.show();
    }

    private void seeAd() {
        // Without a stored token the user only gets a login toast and no ad is requested.
        if (SpUtils.getToken() == null) {
            showToast("请登录");
        } else {
            int adType;
            // Worked mapping: a type 9 task gives adType 1, a type 0 task gives adType 5, and the
            // dialog's type 1 falls through to adType 0.
            if (mSeeAdType == 9) {
                adType = 1;
            } else if (mSeeAdType == 0) {
                adType = 5;
            } else {
                adType = 0;
            }
            RewardVideoAdManager.getInstance().loadRewardVideoAd(this, adType, "", new RewardVideoAdManager.OnRewardVideoAdListener() {
                @Override
                public void onAdLoaded() {
                    progressBar.setVisibility(View.GONE);

                }

                @Override
                public void onAdShow() {
                    progressBar.setVisibility(View.GONE);

                }

                @Override
                public void onAdClosed() {
                    progressBar.setVisibility(View.GONE);

                }

                @Override
                public void onAdFailed(int code, String message) {
                    // The literal string "Const.TAG" is the log tag.
                    Log.e("Const.TAG", "reward load fail: errCode: " + code + ", errMsg: " + message);
                    progressBar.setVisibility(View.GONE);
                    showToast("广告加载失败: " + message);
                }

                @Override
                public void onRewardVerified(Bundle data) {
                    Log.i("Const.TAG", "reward onRewardArrived");
                    progressBar.setVisibility(View.GONE);

                    // Records the time of the verified reward before any reward request is sent.
                    lastToastTime.set(System.currentTimeMillis());

                    // mSeeAdType is read here at reward time, so it holds whatever was set by the
                    // latest tap before the video ended.
                    if (mSeeAdType == 0) {
                        finishSupportTask();
                    } else if (mSeeAdType == 9) {
                        // The transaction id from the reward Bundle is forwarded to getAdRewards
                        // together with the literal "tradeKey".
                        String transId = data.getString("transId");// 交易凭证
                        getAdRewards(transId, "tradeKey");
                    }

                }

                @Override
                public void onVideoComplete() {
                    Log.i("Const.TAG", "reward onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    progressBar.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onVideoError");
                }

                @Override
                public void onSkippedVideo() {
                    progressBar.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onSkippedVideo");
                }
            });
        }
    }

    /**
     * Reports a completed ad-reward task for ad type 0; it returns silently when there is no
     * token.
     */
    private void finishSupportTask() {
        if (SpUtils.getToken() == null) {
            return;
        }
        EasyHttp.post(this)
                .api(new TaskSupportFinishedApi())
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // Reloads only the task lists, so the level summary is not refreshed after
                        // this reward.
                        getTaskList();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });

    }

    /**
     * Builds the ad reward request from the stored user id, the two stored ad keys, the
     * transaction id and the device UUID. On success it reloads the task lists.
     */
    public void getAdRewards(String transId, String tradeKey) {
        if (SpUtils.getToken() == null) {
            return;
        }
        EasyHttp.post(this)
                .api(new ComicSeeAdApi()
                        .setUserId(SpUtils.getUserId())
                        .setSjmId(SpUtils.getAdKey())
                        .setSjmadId(SpUtils.getAdJiLiKey())
                        .setTransId(transId)
                        .setTradeKey(tradeKey)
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
     * Clears the list first, so a null or empty payload leaves the VIP list empty instead of
     * showing stale tasks.
     */
    public void fillVipData(TaskListApi.Bean b) {
        mVipTaskBeanList.clear();
        if (b != null && !b.getDatas().isEmpty()) {
            mVipTaskBeanList.addAll(b.getDatas());
        }
        // Passes the bound list itself, which makes the adapter redraw from its current contents.
        mVipAdapter.setList(mVipTaskBeanList);
    }

    /**
     * Does the same clear, copy and refresh for the daily list.
     */
    public void fillDailyData(TaskListApi.Bean b) {
        mDailyTaskBeanList.clear();
        if (b != null && !b.getDatas().isEmpty()) {
            mDailyTaskBeanList.addAll(b.getDatas());
        }
        mDayAdapter.setList(mDailyTaskBeanList);
    }

    /**
     * Opens the experience detail screen and passes the cached summary as the "userInfo" extra.
     * Before the first successful load the tap is ignored.
     */
    @OnClick(R.id.ll_jingyan)
    public void onClickJingyan() {
        if (userInfo != null) {
            Intent intent = new Intent(TaskActivity.this, JingyanActivity.class);
            intent.putExtra("userInfo", userInfo);
            ActivityUtils.startActivity(intent);
        }

    }

    // 签到
    @OnClick(R.id.tv_qiandao)
    public void tv_qiandao() {
        needShowDialog(false);
        EasyHttp.get(this)
                .api(new TaskSignInListApi())
                .request(new HttpCallbackProxy<HttpData<TaskSignInListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<TaskSignInListApi.Bean> result) {
                        TaskSignInListApi.Bean b = result.getData();
                        // The sign-in dialog appears only when the sign-in list has at least one
                        // entry; an empty or null payload shows nothing.
                        if (b != null && !b.getDatas().isEmpty()) {
                            QiandaoDialog qiandaoDialog = new QiandaoDialog(TaskActivity.this, b.getDatas(), "0", null);
                            qiandaoDialog.setListener(new QiandaoDialog.onClickListener() {
                                @Override
                                public void OnClickConfirm() {
                                    // Passes the dialog along so it is dismissed only after the
                                    // sign-in request succeeds.
                                    signInApp(qiandaoDialog);
                                }

                                @Override
                                public void OnClickCancel() {
                                    qiandaoDialog.dismiss();
                                }

                                @Override
                                public void OnClickReSingIn(String retroactiveSignId) {
                                    reSingIn(qiandaoDialog, retroactiveSignId);
                                }

                                // The year reward tap has an empty handler, so it does nothing on
                                // this screen.
                                @Override
                                public void OnClickYearReward(int isYear) {
                                }
                            });
                            qiandaoDialog.show();
                        }

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    // 补签
    private void reSingIn(QiandaoDialog qiandaoDialog, String retroactiveSignId) {
        // POSTs the make-up sign-in for the id chosen in the dialog. On success it closes the
        // dialog, refreshes the level summary and shows the server's string in the success dialog.
        EasyHttp.post(this)
                .api(new TaskReplenishSignInApi().setRetroactiveSignId(retroactiveSignId))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        qiandaoDialog.dismiss();
                        // Only the level summary is reloaded here; the task lists are not
                        // refetched.
                        getUserInfo();
                        showQiandaoSuccessDialog(result.getData());
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });

    }

    private void signInApp(QiandaoDialog qiandaoDialog) {
        // Same flow as reSingIn but for today's sign-in, with no id sent.
        EasyHttp.post(this)
                .api(new TaskSignInApi())
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        qiandaoDialog.dismiss();
                        getUserInfo();
                        showQiandaoSuccessDialog(result.getData());
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });

    }

    private void showQiandaoSuccessDialog(String value) {
        // The server string from a sign-in response is shown as is; the confirm button only closes
        // the dialog.
        QiandaoSuccessDialog qiandaoDialog = new QiandaoSuccessDialog(TaskActivity.this, value);
        qiandaoDialog.setListener(new QiandaoSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                qiandaoDialog.dismiss();
            }
        });
        qiandaoDialog.show();
    }

    /**
     * Caches the bean for the experience screen and fills the header views. The level number is
     * passed on as a string to the VIP helpers.
     */
    public void fillUserInfo(TaskExpProgressApi.Bean b) {
        if (b != null) {
            userInfo = b;
            // The avatar is loaded only for a non-empty URL; otherwise the view keeps its current
            // image.
            if (b.getAvatar() != null && !b.getAvatar().equals("")) {
                GlideImageLoader.loadRoundImage(this, b.getAvatar(), iv_cover);
            }
            tv_nickname.setText(b.getNickName());

            VipUtils.showLevelBg("" + b.getNowLevel(), iv_vip);
            VipUtils.showTaskLevelBg("" + b.getNowLevel(), iv_level_bg);

            // Turns the level into a string and parses it back to an int; for level 3 the label
            // reads "当前等级：LV3".
            int l = Integer.parseInt("" + b.getNowLevel());
            tv_level.setText("当前等级：LV" + l);
            // Shows current over next-level experience, for example "120/300".
            tv_jingyan.setText(b.getNowExp() + "/" + b.getNextLevelExp());

            // The max must be set before the progress because ProgressBar clamps progress to its
            // current max. If the old max were 100, setting 150 first would stick at 100 out of
            // 300.
            progress_lv.setMax(b.getNextLevelExp());
            progress_lv.setProgress(b.getNowExp());

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_task;
    }


}
