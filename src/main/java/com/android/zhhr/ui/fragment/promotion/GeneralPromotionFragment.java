/*
 * Drives one promotion page: it shows the agent's profile, commission and withdrawal figures and
 * opens the related screens. For agents it also lets them name and brand their own app. Agent data
 * comes from the constructor or from AgentUserInfoApi, and fill pushes it into the views but
 * leaves the app form alone while it is being edited. Submitting the app runs a chain of requests:
 * upload info, then an upload token, then the logo file, then AgentAppGeneratedApi, and finally a
 * fresh fetch of the agent data.
 */
package com.android.zhhr.ui.fragment.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.http.api.AgentAppGeneratedApi;
import com.android.zhhr.http.api.AgentUserInfoApi;
import com.android.zhhr.http.api.UploadFileApi;
import com.android.zhhr.http.api.UploadInfoApi;
import com.android.zhhr.http.api.UploadTokenApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.AccruedCommissionsActivity;
import com.android.zhhr.ui.activity.BindAccountActivity;
import com.android.zhhr.ui.activity.DataDashboardActivity;
import com.android.zhhr.ui.activity.NumberOfPromotersActivity;
import com.android.zhhr.ui.activity.PayoutsActivity;
import com.android.zhhr.ui.activity.TeamManageActivity;
import com.android.zhhr.ui.activity.TixianPwdSetActivity;
import com.android.zhhr.ui.activity.UpGradeActivity;
import com.android.zhhr.ui.activity.WithdrawalHistoryActivity;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.wight.InvateLinkDialog;
import com.android.zhhr.wight.InvateQrcodeDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * One page of the promotion centre. type 0 general promotion (invite link and QR), 1 business
 * promotion (adds the package and custom promotion links), 2 agent (adds team management and the
 * agent's own app). Shows the agent's commissions and withdrawal state and leads to the agent
 * screens. Given no agent data, it fetches it; it refreshes on every resume. The host forwards its
 * activity results to onResult (the picked app logo).
 */
public class GeneralPromotionFragment extends BaseNoAtyFragment<MainPresenter> {
    /**
     * onResult ignores any activity result that does not carry this request code.
     */
    public static final int RC_CHOOSE_LOGO = 0x51;
    /**
     * mType and mUserType each unlock sections on their own; initView combines them with "or".
     */
    private int mType;
    private int mUserType;
    /**
     * Latest agent data, null until the constructor or a fetch supplies it; every action that
     * reads it returns early or falls back while it is null.
     */
    private AgentUserInfoApi.Bean mData;
    /**
     * Local path of a picked logo that has not been uploaded yet; it is cleared only after the
     * upload succeeds.
     */
    private String mLogoPath;
    /**
     * While true, fill does not overwrite the app name, address and logo views.
     */
    private boolean mEditing;
    /**
     * Every helper looks views up by id in this root, so they work only after initView has run.
     */
    private View mRoot;

    /**
     * Only the two ints go into the arguments, so after the system recreates the fragment through
     * the no-argument constructor, mData is null until the fetch started in onResume returns.
     */
    public GeneralPromotionFragment(int type, int userType, AgentUserInfoApi.Bean data) {
        mType = type;
        mUserType = userType;
        mData = data;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("userType", userType);
        setArguments(args);
    }

    public GeneralPromotionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay 0, which gives the plain general page.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mUserType = getArguments().getInt("userType");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_promotion;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRoot = view;
        needShowDialog(false);
        // Example: type 0 with userType 2 makes both business and agent true, so every section is
        // shown.
        boolean business = mType >= 1 || mUserType >= 1;
        boolean agent = mType == 2 || mUserType == 2;
        show(R.id.ll_tuiguang_lianjie, business);
        show(R.id.ll_tuiguang_qrcode, business);
        show(R.id.ll_team_manage, agent);
        show(R.id.ll_app, agent);
        // A disabled view does not fire its click listener, so the logo can be picked only while
        // setEditing has enabled it.
        view.findViewById(R.id.iv_app_logo).setOnClickListener(v -> chooseLogo());
        // Fills the views from the constructor's data, if any; otherwise they stay empty until the
        // first fetch.
        fill();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the figures current after the user returns from the
        // withdrawal or team screens.
        getAgentInfo();
    }

    private void getAgentInfo() {
        EasyHttp.get(this).api(new AgentUserInfoApi())
                .request(new HttpCallbackProxy<HttpData<AgentUserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentUserInfoApi.Bean> result) {
                        // A response without data keeps the previous mData and leaves the views
                        // unchanged.
                        if (result.getData() != null) {
                            mData = result.getData();
                            fill();
                        }
                    }
                });
    }

    /**
     * Ids missing from the layout are skipped silently.
     */
    private void show(int id, boolean visible) {
        View v = mRoot.findViewById(id);
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void text(int id, String value) {
        TextView v = mRoot.findViewById(id);
        if (v != null) {
            // Null or empty values show as "0", and this also applies to the label texts set
            // through this helper.
            v.setText(value == null || value.isEmpty() ? "0" : value);
        }
    }

    private void fill() {
        if (mData == null) {
            return;
        }
        text(R.id.tv_nickname, mData.getNickName());
        text(R.id.tv_level, mData.getPromotionLevelName());
        text(R.id.tv_invite_code, mData.getInviteCode());
        text(R.id.tv_total_commission, mData.getTotalCommission());
        text(R.id.tv_today_commission, mData.getTodayCommission());
        text(R.id.tv_subordinate_num, mData.getSubordinateNum());
        text(R.id.tv_withdraw_commission, mData.getWithdrawCommission());
        text(R.id.tv_withdrawing_commission, mData.getWithdrawingCommission());
        text(R.id.tv_withdrawed_commission, mData.getWithdrawedCommission());
        text(R.id.tv_tixian_pwd, mData.isSetPayPwd() ? "修改提现密码" : "设置提现密码");
        GlideImageLoader.loadRound2Image(getActivity(), mData.getAvatar(), mRoot.findViewById(R.id.iv_avatar));
        // Skipping these fields while editing keeps a refresh on resume from wiping what the user
        // has typed or picked.
        if (!mEditing) {
            ((EditText) mRoot.findViewById(R.id.et_app_name)).setText(mData.getAppName());
            ((EditText) mRoot.findViewById(R.id.et_app_url)).setText(mData.getAppDomain());
            if (mData.getAppIcon() != null) {
                GlideImageLoader.loadNormalImage(getActivity(), mData.getAppIcon(), mRoot.findViewById(R.id.iv_app_logo));
            }
        }
        // If no app has been created yet, the form is forced editable; otherwise the current
        // editing state is kept, e.g. isCreateApp false gives setEditing(true) whatever mEditing
        // was.
        setEditing(mEditing || !mData.isCreateApp());
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    /** 累计佣金 */
    public void leiji(View v) {
        open(AccruedCommissionsActivity.class);
    }

    /** 代理升级 */
    public void llDailiUp(View v) {
        open(UpGradeActivity.class);
    }

    /** 下线人数 */
    public void xiaxian(View v) {
        open(NumberOfPromotersActivity.class);
    }

    /** 数据看板 */
    public void tv_see_more_data(View v) {
        open(DataDashboardActivity.class);
    }

    public void tixianRecord(View v) {
        open(WithdrawalHistoryActivity.class);
    }

    public void llTeamManage(View v) {
        open(TeamManageActivity.class);
    }

    public void toTixian(View v) {
        open(PayoutsActivity.class);
    }

    public void llTixianAccount(View v) {
        open(BindAccountActivity.class);
    }

    /** The password screen words itself as "set" while no password exists yet. */
    public void llTixianPwd(View v) {
        Intent intent = new Intent(getActivity(), TixianPwdSetActivity.class);
        // The extra is true when there is no data yet or no password has been set.
        intent.putExtra("isSetPayPwd", mData == null || !mData.isSetPayPwd());
        startActivity(intent);
    }

    /** Invite link (ll_yaoqing_lianjie), or the package and custom promotion links (ll_tuiguang_lianjie). */
    public void yaoqinglianjie(View v) {
        if (mData == null) {
            return;
        }
        // The choice depends on the clicked view's id; any id other than ll_tuiguang_lianjie gets
        // the invite link.
        if (v.getId() == R.id.ll_tuiguang_lianjie) {
            new InvateLinkDialog(getActivity(), R.style.dialog_center, 1, mData.getAppDownloadUrl(), mData.getAppDomain()).show();
        } else {
            new InvateLinkDialog(getActivity(), R.style.dialog_center, 0, mData.getInviteUrl(), null).show();
        }
    }

    /** QR of the invite link (ll_yaoqing_qrcode) or of the package download (ll_tuiguang_qrcode). */
    public void yaoqingqrcode(View v) {
        if (mData == null) {
            return;
        }
        String content = v.getId() == R.id.ll_tuiguang_qrcode ? mData.getAppDownloadUrl() : mData.getInviteUrl();
        // A missing or empty link shows a toast instead of a dialog.
        if (content == null || content.isEmpty()) {
            ToastUtils.showShort("暂无二维码");
            return;
        }
        new InvateQrcodeDialog(getActivity(), R.style.dialog_center, content).show();
    }

    /** Edits the agent's own app (name, address, logo). */
    public void tv_edit_info(View v) {
        // Toggling back off does not reload the fields; the typed values stay until fill runs
        // again outside editing.
        setEditing(!mEditing);
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        // The layout must contain these three views, because they are used here without a null
        // check.
        mRoot.findViewById(R.id.et_app_name).setEnabled(editing);
        mRoot.findViewById(R.id.et_app_url).setEnabled(editing);
        mRoot.findViewById(R.id.iv_app_logo).setEnabled(editing);
        show(R.id.tv_enter, editing);
        text(R.id.tv_edit_info, editing ? "取消" : "编辑");
    }

    private void chooseLogo() {
        // Only one photo can be chosen, and camera shots are written to a "logo" folder in the
        // cache directory.
        Intent picker = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                .cameraFileDir(new File(requireActivity().getCacheDir(), "logo"))
                .maxChooseCount(1)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        // The picker is started on the activity, so the result reaches the activity's
        // onActivityResult and gets here only if the host forwards it.
        requireActivity().startActivityForResult(picker, RC_CHOOSE_LOGO);
    }

    /** Called by the host with every activity result; only the logo pick is taken. */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and results without an intent are ignored.
        if (requestCode != RC_CHOOSE_LOGO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
        // Only the first photo is used; a result that arrives before the view exists is dropped.
        if (photos != null && !photos.isEmpty() && mRoot != null) {
            mLogoPath = photos.get(0);
            GlideImageLoader.loadNormalImage(getActivity(), mLogoPath, mRoot.findViewById(R.id.iv_app_logo));
        }
    }

    /** Submits the app; a newly picked logo is uploaded first. */
    public void tvEnter(View v) {
        // Both fields are trimmed, but only the name is required; an empty address is submitted as
        // it is.
        String name = ((EditText) mRoot.findViewById(R.id.et_app_name)).getText().toString().trim();
        String url = ((EditText) mRoot.findViewById(R.id.et_app_url)).getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入应用名称");
            return;
        }
        // With no new logo, the upload is skipped and the current icon URL is kept (null when
        // there is no data).
        if (mLogoPath == null) {
            generate(name, url, mData == null ? null : mData.getAppIcon());
            return;
        }
        EasyHttp.get(this).api(new UploadInfoApi())
                .request(new HttpCallbackProxy<HttpData<UploadInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadInfoApi.Bean> info) {
                        // Upload info without data ends the chain silently.
                        if (info.getData() != null) {
                            upload(info.getData(), name, url);
                        }
                    }
                });
    }

    private void upload(UploadInfoApi.Bean info, String name, String url) {
        EasyHttp.get(this).api(new UploadTokenApi().setType(1))
                .request(new HttpCallbackProxy<HttpData<UploadTokenApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadTokenApi.Bean> token) {
                        // The upload URL from the server is used only if it starts with "http";
                        // otherwise the app's default upload host is used.
                        String host = info.getUploadUrl() != null && info.getUploadUrl().startsWith("http")
                                ? info.getUploadUrl() : MyApplication.BASE_UPLOAD_URL;
                        // The device id plus the current milliseconds gives each upload from the
                        // same device a distinct object name.
                        String objectName = DevicesId.getUUID() + System.currentTimeMillis() + ".png";
                        // Example: bucket "img" and object name "abc123.png" give the logo path
                        // "/img/abc123.png", which is what gets submitted.
                        String path = "/" + info.getBucket() + "/" + objectName;
                        // mLogoPath is read here when the token arrives, not when submit was
                        // pressed.
                        EasyHttp.post(GeneralPromotionFragment.this)
                                .api(new UploadFileApi().setHostUrl(host).setFile(new File(mLogoPath))
                                        .setBucketName(info.getBucket()).setObjectName(objectName)
                                        .setToken(token.getData().getToken()).setTs(token.getData().getTs())
                                        .setLimit(token.getData().getLimit()))
                                .request(new HttpCallbackProxy<HttpData<UploadFileApi.Bean>>(GeneralPromotionFragment.this) {
                                    @Override
                                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> done) {
                                        // Clearing the path stops a later submit from uploading
                                        // the same logo again; if the upload fails, the path stays
                                        // set so the user can retry.
                                        mLogoPath = null;
                                        generate(name, url, path);
                                    }
                                });
                    }
                });
    }

    private void generate(String name, String url, String logo) {
        EasyHttp.post(this).api(new AgentAppGeneratedApi().setAppName(name).setAppUrl(url).setAppLogo(logo))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // The server's text is shown when present, otherwise a default success
                        // text.
                        ToastUtils.showShort(result.getData() == null ? "提交成功" : result.getData());
                        // Only the flag is reset here; the views leave edit mode once the refetch
                        // returns data and fill calls setEditing.
                        mEditing = false;
                        getAgentInfo();
                    }
                });
    }
}
