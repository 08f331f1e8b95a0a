/*
 * Lets the user into the radio detail screen only when the account may play it, and otherwise
 * offers a rewarded ad. Each resume fetches user info. If the account is not VIP and
 * getBroadcastIsFree() is not 1, a dialog is shown; otherwise the FM-play flag is saved, radio
 * detail is opened with the intent's comic id and resType, and this screen finishes. Confirming
 * the dialog loads a rewarded ad if a token exists. A verified reward posts an unlock request, and
 * its success fetches user info again, which runs the same check. Cancelling the dialog finishes
 * the screen.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.RadioSeeAdUnlockApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.api.UserInfoRadioApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.SeeRadioAdDialog;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.RewardVideoAdManager;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.music.player.lib.util.Logger;

public class SeeRadioAdActivity extends BaseActivity<MainPresenter> {

    /**
     * The one dialog instance; showVipDialog checks it so that only one dialog is visible at a
     * time.
     */
    private SeeRadioAdDialog customVipDialog;
    /**
     * Latest user info from the server, replaced on each successful fetch; it is null if the
     * response carries no data.
     */
    private UserInfoApi.Bean mUserInfo;
    private long mComicId;
    private int resType;
    @BindView(R.id.view_ad_bg)
    View view_ad_bg;
    @BindView(R.id.tv_see_ad_text)
    TextView tv_see_ad_text;
    @BindView(R.id.tv_see_ad_time)
    TextView tv_see_ad_time;
    @BindView(R.id.tv_see_ad)
    TextView tv_see_ad;
    @BindView(R.id.a_RewardVideo_ProgressBar)
    ProgressBar progressBar;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // Missing extras default to 0 for the comic id and 2 for resType; both are passed
        // unchanged to the radio detail screen.
        mComicId = getIntent().getLongExtra("comic_id", 0);
        resType= getIntent().getIntExtra("resType",2);
    }

    @Override
    protected void onResume() {
        // The check can run both from here and from the unlock success callback; the isShowing
        // guard in showVipDialog stops a second dialog from opening while one is visible.
        super.onResume();
        //每次页面切换到前台都请求用户信息
        getUserInfo();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_see_radio;
    }


    // 获取用户信息
    private void getUserInfo() {
        EasyHttp.get(this)
                .api(new UserInfoRadioApi())
                .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                        // If getData() is null, isNeedSeeAd returns false, so a response without
                        // data still sends the user on to radio detail.
                        mUserInfo = result.getData();
                        // 检查是否需要看广告
                        if (isNeedSeeAd()) {
                            showVipDialog();
                        }else {
                            // Saves the play flag before navigating; finish removes this screen,
                            // so pressing back from radio detail does not return here.
                            SpUtils.saveCanPlayFM(true);
                            IntentUtil.ToRadioDetail(SeeRadioAdActivity.this, mComicId,resType);
                            finish();
                        }
                    }

                });
    }

    // 显示看广告对话框
    private void showVipDialog() {
        if (customVipDialog != null && customVipDialog.isShowing()) {
            return;
        }

        customVipDialog = new SeeRadioAdDialog(this,mUserInfo);
        customVipDialog.setListener(new SeeRadioAdDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                // seeAd runs before the dismiss, so the dialog closes whether or not the ad
                // starts, including the not-logged-in toast case.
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
                // Cancel finishes without saving the play flag, so the user leaves without
                // reaching radio detail.
                finish();
            }


        });
        customVipDialog.show();
    }


    /**
     * Returns true only when user info is present, getVip() is not 1 and getBroadcastIsFree() is
     * not 1; e.g. vip 0 with broadcastIsFree 0 gives true, while vip 1 gives false whatever the
     * other value is.
     */
    private boolean isNeedSeeAd(){
        if (mUserInfo == null) {
            Logger.e("TAG", "无法判断用户是否需要看广告：用户信息为空");
            return false;
        }

        // 1. 检查是否为VIP用户
        if (mUserInfo.getVip() == 1) {
            Logger.d("TAG", "用户为VIP，不需要看广告");
            return false;
        }

        // 2. 检查观看次数是否已完成（getBroadcastIsFree()==1 表示已完成）
        if (mUserInfo.getBroadcastIsFree() == 1) {
            Logger.d("TAG","用户已完成次数观看，不需要看广告");
            return false;
        }

        // 3. 需要看广告
        Logger.d("TAG", "用户需要看广告");
        return true;
    }


    //看广告
    private void seeAd() {
        // Only a non-null token starts the ad; without one the user sees only a toast.
        if (SpUtils.getToken() !=null){
            // The progress bar and background overlay cover the screen while the ad loads; every
            // callback except onVideoComplete hides them again.
            progressBar.setVisibility(View.VISIBLE);
            view_ad_bg.setVisibility(View.VISIBLE);
            RewardVideoAdManager.getInstance().loadRewardVideoAd(SeeRadioAdActivity.this,4,"", new RewardVideoAdManager.OnRewardVideoAdListener() {
                public void onAdLoaded() {
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                }
                public void onAdShow() {
                    view_ad_bg.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
                public void onAdClosed() {
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                }
                public void onAdFailed(int errCode, String errMsg) {
                    Log.e("Const.TAG", "reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                    showToast("广告加载失败: " + errMsg);

                }
                public void onRewardVerified(Bundle bundle) {
                    Log.i("Const.TAG", "reward onRewardArrived");
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                    // Only a verified reward triggers the unlock; a closed, skipped or failed ad
                    // leaves this screen open with the dialog dismissed and no new check until the
                    // next resume.
                    radioSeeAdUnlock(bundle.getString("transId"),"");
               }
                public void onVideoComplete() {
                    Log.i("Const.TAG", "reward onVideoComplete");
               }
                public void onVideoError() {
                   progressBar.setVisibility(View.GONE);
                   view_ad_bg.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onVideoError");
               }
                public void onSkippedVideo() {
                    progressBar.setVisibility(View.GONE);
                    view_ad_bg.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onSkippedVideo");
               }
            });
        }else {
            showToast("请登录");
        }

    }

    /**
     * Posts the user id, the ad keys from SpUtils and the reward's transaction id; success
     * refetches user info so the gate is decided again from the server's current state.
     */
    private void radioSeeAdUnlock(String transId,String tradeKey){
        EasyHttp.post(this)
                .api(new RadioSeeAdUnlockApi()
                        .setUserId(SpUtils.getUserId())
                        .setSjmId(SpUtils.getAdKey())
                        .setSjmadId(SpUtils.getAdJiLiRadioKey())
                        .setTransId(transId)
                        .setTradeKey(tradeKey))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        if (customVipDialog != null && customVipDialog.isShowing()) {
                            customVipDialog.dismiss();
                        }
                        getUserInfo();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




}
