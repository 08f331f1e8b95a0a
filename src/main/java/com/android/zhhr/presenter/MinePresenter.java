/*
 * Drives a user-account screen: it builds the menu rows, loads account, reward, task, grade and
 * VIP data through ComicModule, and runs the dialogs for clearing the cache and signing out. Most
 * network methods share one pattern: they return early when SpUtils holds no token, subscribe a
 * DisposableObserver, pass data to IMineView only when CodeUtils reports a successful code, and
 * send failures to showErrorView or ShowToast. loadData must run before clearCache is used,
 * because it records the MainActivity and cache size that the dialog and the reload after clearing
 * depend on. Night mode is held in isNight and saved under the Hawk key "model"; loadData reads it
 * and switchSkin toggles it.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.EditUserInfo;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.ProtocoBean;
import com.android.zhhr.data.entity.RenwuBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.view.IMineView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.GlideCacheUtil;
import com.android.zhhr.utils.ShowErrorTextUtil;
import com.android.zhhr.utils.SpUtils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

public class MinePresenter extends BasePresenter<IMineView> {


    /**
     * Data source for every request made here; each call takes a DisposableObserver whose
     * callbacks deliver the result.
     */
    private ComicModule mModel;
    /**
     * Menu rows handed to the view; loadData clears and refills this same list each time, so the
     * view receives the same instance again.
     */
    private List<MineTitle> mLists;
    /**
     * Kept by loadData so that the reload after a cache clear can call loadData again with the
     * same activity.
     */
    MainActivity mMainActivity;
    /**
     * Current night-mode state; read from Hawk in loadData and flipped by switchSkin.
     */
    private boolean isNight;
    /**
     * Cache size text shown in the clear-cache dialog; written by loadData and by the result of a
     * cache clear.
     */
    private String size;

    /**
     * Only the list and the model are created here; size and mMainActivity stay unset until
     * loadData runs.
     */
    public MinePresenter(Activity context, IMineView mView) {
        super(context, mView);
        mLists = new ArrayList<>();
        mModel = new ComicModule(context);
    }


    private void CheckVersion() {

    }

    /**
     * Rebuilds the menu rows in a fixed order, pushes them to the view and then applies the saved
     * night mode. onItemClick depends on this order: index 2 is the clear-cache row and index 3 is
     * the sign-out row.
     */
    public void loadData(MainActivity mMainActivity) {
        this.mMainActivity = mMainActivity;
        // The cache size is read here for the dialog text and read again below for the row's size
        // label.
        size = GlideCacheUtil.getInstance().getCacheSize(mContext);
        mLists.clear();
        MineTitle mineTitle = new MineTitle();
        mineTitle.setTitle("联系客服");
        mineTitle.setResID(R.mipmap.icon_mine_kefu);
        mineTitle.setShowLeftIcon(true);
        mLists.add(mineTitle);

        mineTitle = new MineTitle();
        mineTitle.setTitle("设置中心");
        mineTitle.setResID(R.mipmap.icon_mine_setting);
        mineTitle.setShowLeftIcon(true);
        mLists.add(mineTitle);

        mineTitle = new MineTitle();
        mineTitle.setResID(R.mipmap.icon_mine_clear_cache);
        mineTitle.setTitle("清除缓存");
        mineTitle.setShowLeftIcon(true);
        mineTitle.setSize(GlideCacheUtil.getInstance().getCacheSize(mContext));
        mLists.add(mineTitle);

        // The sign-out row is added only when a token exists, so without one the list has three
        // rows and position 3 cannot be clicked.
        if (SpUtils.getToken()!=null) {//未登录则不显示
            mineTitle = new MineTitle();
            mineTitle.setTitle("退出登录");
            mineTitle.setShowLeftIcon(true);
            mineTitle.setResID(R.mipmap.icon_mine_exit);
            mLists.add(mineTitle);
        }

        mView.fillData(mLists);

        mView.getDataFinish();
        // Any exception while reading or casting the stored "model" value leaves night mode off.
        try {
            isNight = (boolean) Hawk.get("model");
        } catch (Exception e) {
            isNight = false;
        }
        mView.SwitchSkin(isNight);
    }


    /**
     * 功能详情点击事件
     *
     * @param position
     */
    public void onItemClick(int position) {

        // Positions follow the row order built in loadData; rows 0 and 1 have no case here and do
        // nothing.
        switch (position) {
            case 2:
                clearCache();
                break;
            case 3:
                exitDialog();
                break;

        }
    }

    /**
     * Fetches page 1 of the reading history. Without a token, the view gets an empty list at once
     * and no request is made.
     */
    public void getHomeHistoryData() {
        if (SpUtils.getToken()==null) {//未登录则不获取
            mView.fillHomeHistoryData(new ArrayList<HistoryBean.ListBean>());
            return;
        }
        // Errors go to showErrorView and completion goes to getDataFinish; an unsuccessful code
        // gives the view neither data nor an error.
        mModel.getHistoryComicList(1, new DisposableObserver<HistoryBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(HistoryBean historyBean) {
                // On a successful code, an empty result is replaced by a new empty list, so the
                // view receives a list either way.
                if (CodeUtils.isSuccess(historyBean.getCode())) {

                    if (historyBean.getList().size() != 0) {

                        mView.fillHomeHistoryData(historyBean.getList());

                    } else {
                        mView.fillHomeHistoryData(new ArrayList<HistoryBean.ListBean>());
                    }
                }
            }
        });
    }

    /**
     * Loads ads for the given class value with no login check; only a successful response reaches
     * fillAppAds, and completion does not call getDataFinish.
     */
    public void getAppAds(int classX) {
        mModel.getAppAds(classX, new DisposableObserver<AppAdsBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AppAdsBean appAdsBean) {
                Log.d("BannerBean111", appAdsBean.toString());
                if (CodeUtils.isSuccess(appAdsBean.getCode())) {
                    mView.fillAppAds(appAdsBean.getMsg());
                }
            }
        });
    }

    /**
     * Does nothing without a token; otherwise passes the user object of a successful response to
     * fillUserInfo and calls getDataFinish on completion.
     */
    public void getUserInfo() {
        if (SpUtils.getToken()==null) {//未登录则不获取
            return;
        }
        mModel.getUserInfo(new DisposableObserver<UserInfoBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(UserInfoBean userinfoBean) {
                Log.d("BannerBean", userinfoBean.toString());
                if (CodeUtils.isSuccess(userinfoBean.getCode())) {
                    mView.fillUserInfo(userinfoBean.getUser());
                }
            }
        });
    }


    /**
     * Uses the same token-guarded pattern as getUserInfo, but the whole EditUserInfo bean goes to
     * the fillData overload that takes it.
     */
    public void getEditUserInfo() {
        if (SpUtils.getToken()==null) {//未登录则不获取
            return;
        }
        mModel.getEditUserInfo(new DisposableObserver<EditUserInfo>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(EditUserInfo editBean) {
                Log.d("BannerBean", editBean.toString());
                if (CodeUtils.isSuccess(editBean.getCode())) {
                    mView.fillData(editBean);
                }
            }
        });
    }

    /**
     * Submits profile edits with the caller's token and makes no local token check. The server
     * message is toasted whatever the code, and success is reported through fillProtocoData with
     * the string "1".
     */
    public void editPwdEmailNickname(String token, String nickname, String email, String password, String repassword, String gender, String img_url, String type) {
        mModel.editPwdEmailNickname(token, nickname, email, password, repassword, gender, img_url, type, new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(MsgCodeBean msgCodeBean) {
                Toast.makeText(mContext, msgCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (CodeUtils.isSuccess(msgCodeBean.getCode())) {
                    mView.fillProtocoData("1");
                }
            }
        });
    }

    /**
     * Token-guarded; a successful AdRewardsBean goes whole to fillAdRewardsInfo, and completion
     * calls getDataFinish.
     */
    public void getAdRewards() {
        if (SpUtils.getToken()==null) {//未登录则不获取
            return;
        }
        mModel.getAdRewards(new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(AdRewardsBean adBean) {
                Log.d("BannerBean", adBean.toString());
                if (CodeUtils.isSuccess(adBean.getCode())) {
                    mView.fillAdRewardsInfo(adBean);
                }
            }
        });
    }

    /**
     * Fetches text for the given key without a login check; success passes its txt to
     * fillProtocoData, and any unsuccessful code shows a generic retry toast.
     */
    public void getProtoco(String protoco) {
        mModel.getProtoco(protoco, new DisposableObserver<ProtocoBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ProtocoBean protocoBean) {
                if (CodeUtils.isSuccess(protocoBean.getCode())) {
                    mView.fillProtocoData(protocoBean.getTxt());
                } else {
                    Toast.makeText(mContext, "出错啦~请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs without a token check, unlike qiandaoAdd and qiandaoOtherAdd; its successful
     * AdRewardsBean also goes to fillNeedBookInfo.
     */
    public void getNeedBook(String type){
        mModel.getNeedBook(type, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(AdRewardsBean needBookBean) {
                Log.d("BannerBean", needBookBean.toString());
                if (CodeUtils.isSuccess(needBookBean.getCode())) {
                    mView.fillNeedBookInfo(needBookBean);
                }
            }
        });
    }

    /**
     * 日夜切换
     */
    public void switchSkin() {
        // Turning night mode off happens here directly: the default theme is restored, false is
        // saved and the view is told false. Turning it on goes through loadSkin, whose listener
        // saves true on success or resets the flag and shows a toast on failure.
        if (isNight) {

            ((MainActivity) mContext).setSwitchNightVisible(View.GONE, isNight);

            SkinCompatManager.getInstance().restoreDefaultTheme();
            Hawk.put("model", false);
            mView.SwitchSkin(!isNight);
        } else {
            SkinCompatManager.getInstance().loadSkin("night", new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                    ((MainActivity) mContext).setSwitchNightVisible(View.GONE, isNight);

                }

                @Override
                public void onSuccess() {
                    Hawk.put("model", true);
                    mView.SwitchSkin(isNight);
                }

                @Override
                public void onFailed(String errMsg) {
                    isNight = false;
                    mView.ShowToast("更换失败");
                }
            }, 1);
        }
        // The flag flips as soon as the switch starts, not when the skin load finishes.
        isNight = !isNight;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // The size in the message is whatever loadData or the last clear stored, not a fresh
        // reading.
        final CustomDialog customDialog = new CustomDialog(mContext, "提示", "确认清除漫画所有缓存？（" + size + "）", "取消", "确定");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                // Only the confirm button starts the clear; the dialog stays open until onComplete
                // or onError closes it.
                mModel.clearCache(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String size) {
                        // After the model reports the new size, the in-memory image cache is also
                        // cleared and the menu rebuilt, so the clear-cache row shows the updated
                        // size.
                        GlideCacheUtil.getInstance().clearImageMemoryCache(mContext);
                        // Stores the reported size for the next dialog; loadData then reads the
                        // size again from GlideCacheUtil and overwrites this value.
                        MinePresenter.this.size= size;
                        loadData(mMainActivity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.ShowToast("清除失败" + e.toString());
                        // onError and onComplete each close the dialog only if it is still
                        // showing, so a second close is skipped.
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.ShowToast("清除成功");
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }

                    }
                });
            }

            @Override
            public void OnClickCancel() {
                // Cancel only closes the dialog; no cache is touched.
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    /**
     * 投诉邮箱
     */
    public void emailDialog() {
        // Both buttons only close this dialog; the address is shown as text and nothing else
        // happens.
        final CustomDialog emailDialog = new CustomDialog(mContext, "投诉邮箱", "complaints@mail.example", "取消", "确定", false);
        emailDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (emailDialog.isShowing()) {
                    emailDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {
                if (emailDialog.isShowing()) {
                    emailDialog.dismiss();
                }
            }
        });
        emailDialog.show();
    }

    /**
     * 退出
     */
    public void exitDialog() {
        // Only the confirm button signs out: it closes the dialog, clears the stored user through
        // SpUtils and then tells the view through fillClearUser.
        final CustomDialog exitdialog = new CustomDialog(mContext, "提示", "是否要退出账号？", "取消", "确定", true);
        exitdialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (exitdialog.isShowing()) {
                    exitdialog.dismiss();
                }
                SpUtils.clearUser();//退出登录
                mView.fillClearUser();
            }

            @Override
            public void OnClickCancel() {
                if (exitdialog.isShowing()) {
                    exitdialog.dismiss();
                }
            }
        });
        exitdialog.show();
    }

    /**
     * Token-guarded; a successful RenwuBean goes whole to the view's fillData overload for that
     * type.
     */
    public void getTaskList(){
        if (SpUtils.getToken()==null) {//未登录则不获取
            return;
        }
        mModel.getTaskList(new DisposableObserver<RenwuBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(RenwuBean renwuBean) {
                Log.d("BannerBean", renwuBean.toString());
                if (CodeUtils.isSuccess(renwuBean.getCode())) {
                    mView.fillData(renwuBean);
                }
            }
        });
    }

    /**
     * Token-guarded; passes the data of a successful GradeBean to fillGradeListData, and
     * completion calls getDataFinish.
     */
    public void getGradeList(){
        if (SpUtils.getToken()==null) {//未登录则不获取
            return;
        }
        mModel.getGradeList(new DisposableObserver<GradeBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(GradeBean gradeBean) {
                Log.d("BannerBean", gradeBean.toString());
                if (CodeUtils.isSuccess(gradeBean.getCode())) {
                    mView.fillGradeListData(gradeBean.getData());
                }
            }
        });
    }

    /**
     * Token-guarded request for the given id; its successful AdRewardsBean is shown through
     * fillNeedBookInfo, the same view method that getNeedBook uses.
     */
    public void qiandaoAdd(String id){
        if (SpUtils.getToken()==null) {//未登录则不获取
            return;
        }
        mModel.qiandaoAdd(id, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(AdRewardsBean needBookBean) {
                Log.d("BannerBean", needBookBean.toString());
                if (CodeUtils.isSuccess(needBookBean.getCode())) {
                    mView.fillNeedBookInfo(needBookBean);
                }
            }
        });
    }

    /**
     * Matches qiandaoAdd but calls qiandaoOtherAdd on the model; the result also lands in
     * fillNeedBookInfo.
     */
    public void qiandaoOtherAdd(String id){
        if (SpUtils.getToken()==null) {//未登录则不获取
            return;
        }
        mModel.qiandaoOtherAdd(id, new DisposableObserver<AdRewardsBean>() {
            @Override
            public void onError(Throwable e) {

                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }

            @Override
            public void onNext(AdRewardsBean addBean) {
                Log.d("BannerBean", addBean.toString());
                if (CodeUtils.isSuccess(addBean.getCode())) {
                    mView.fillNeedBookInfo(addBean);
                }
            }
        });
    }

    /**
     * Token-guarded; unlike most methods here, errors show a toast instead of the error view, and
     * only the viplist of a successful response reaches the view.
     */
    public void loadVipData() {
        if (SpUtils.getToken()==null) {//未登录则不显示
            return;
        }
        mModel.loadVipData(new DisposableObserver<VipTypeBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(VipTypeBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillVipTypeListData(data.getViplist());
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }
        });
    }

    /**
     * Makes no token check; a successful PayMsgBean goes whole to fillVipPayData, errors become a
     * toast, and completion calls getDataFinish.
     */
    public void vipPay(String vip_id, String paytype, String nickname, String description, String money) {
        mModel.vipPay(vip_id, paytype, nickname, description, money, new DisposableObserver<PayMsgBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PayMsgBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillVipPayData(data);
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }
        });
    }
}
