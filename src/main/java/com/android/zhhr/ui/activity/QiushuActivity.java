/*
 * Collects a book request, made of a title typed into the input field, a platform and an area
 * picked from dropdowns filled by the server, and a gender type, and submits it only after a
 * rewarded video ad reports a verified reward. initView starts loading the platform and area
 * lists, and the dropdowns stay unopenable until those replies fill them. On reward, needBook
 * posts the request with the ad's transaction id and records the outcome in isLoadedAdView.
 * onResume, which runs when the user returns to this screen, turns that flag into a result dialog
 * and resets it. A failure whose message holds the already-exists marker and an id after a colon
 * offers to open that comic instead.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicAreaApi;
import com.android.zhhr.http.api.QiushuApi;
import com.android.zhhr.http.api.QiushuPlatformApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.RewardVideoAdManager;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class QiushuActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @BindView(R.id.tv_email_text)
    TextView tv_email_text;
    @BindView(R.id.tv_sex_man)
    TextView tv_sex_man;
    @BindView(R.id.tv_sex_woman)
    TextView tv_sex_woman;

    @BindView(R.id.tv_plat)
    TextView tvPlat;

    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.tv_email)
    EditText tv_email;

    @BindView(R.id.a_RewardVideo_ProgressBar)
    ProgressBar mARewardVideoProgressBar;

    private String qiushuName;
    private int sexType = 1; //性别（1男0女）
    /**
     * Hand-off between the HTTP callback and onResume: 0 means nothing pending, 1 a successful
     * submission and 2 a failed one, and onResume shows the matching dialog and sets it back to 0.
     */
    private int isLoadedAdView;
    /**
     * Message of the last failed submission, read by onResume when isLoadedAdView is 2 to look for
     * the exists marker and a comic id.
     */
    private String throwableMessage;

    /**
     * Replaced as a whole by the server reply in getPlatform, and until then empty, so
     * showPopupWindow returns without opening anything.
     */
    private List<QiushuPlatformApi.QiushuPlatformBean> mPlatformBeanList = new ArrayList<>();
    private List<ComicAreaApi.ComicAreaBean> mAreaBeanList = new ArrayList<>();

    /**
     * Code of the chosen platform, sent as the request's code; it stays empty until the user picks
     * one, which tvEnter checks.
     */
    private String mNowSelectPlatform = "";
    /**
     * Holds the alias of the chosen area, not the country name shown in tvArea, and is sent as the
     * request's country.
     */
    private String mNowSelectArea = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_qiushu;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    /**
     * Each is non-null only while its dropdown is showing, because its dismiss listener nulls the
     * field, so the next tap builds a fresh popup.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindowArea;

    @Override
    protected void initView() {
        initStatusBar(false);

        tv_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Tests the untrimmed text, so spaces alone enable the button, which is why
                // tvEnter trims and checks again.
                if (s.toString().isEmpty()) {
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1f);
                    tvEnter.setEnabled(true);
                }
            }
        });

        // The two requests run independently and each fills its list only on success, so a failed
        // load leaves its dropdown unopenable.
        getPlatform();
        getArea();
    }


    @OnClick(R.id.tv_enter)
    public void tvEnter(View v) {
        // Checks stop at the first missing value with a toast, in the order name, platform, area,
        // so the ad is offered only with all three set.
        qiushuName = tv_email.getText().toString().trim();

        if (qiushuName.isEmpty()) {
            ToastUtils.showShort("请输入漫画名称");
            return;
        }
        if (mNowSelectPlatform.isEmpty()) {
            ToastUtils.showShort("请选择求书平台");
            return;
        }
        if (mNowSelectArea.isEmpty()) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        seeAds(qiushuName);
    }

    @OnClick(R.id.tv_qiushu_list)
    public void tv_qiushu_list(View v) {
        ActivityUtils.startActivity(QiushuListActivity.class);
    }

    private void seeAds(String name) {
        // Only a user with a non-null token gets the ad; otherwise a login prompt is shown and
        // nothing is sent.
        if (SpUtils.getToken() != null) {
            // The request goes out only from onRewardVerified, so closing, skipping or failing the
            // ad submits nothing, and most events just hide the progress bar.
            RewardVideoAdManager.getInstance().loadRewardVideoAd(this, 3, name, new RewardVideoAdManager.OnRewardVideoAdListener() {
                @Override
                public void onAdLoaded() {
                    mARewardVideoProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAdShow() {
                    mARewardVideoProgressBar.setVisibility(View.GONE);
                }


                @Override
                public void onAdClosed() {
                    mARewardVideoProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    Log.e("Const.TAG", "reward load fail: errCode: " + code + ", errMsg: " + msg);
                    mARewardVideoProgressBar.setVisibility(View.GONE);
                    showToast("广告加载失败: " + msg);
                }

                @Override
                public void onRewardVerified(Bundle bundle) {
                    Log.i("Const.TAG", "reward onRewardArrived" );
                    mARewardVideoProgressBar.setVisibility(View.GONE);
                    // The reward's transId ties the request to this ad view, while the trade key
                    // is sent as the literal text tradeKey.
                    needBook(name, bundle.getString("transId"), "tradeKey");
                }

                @Override
                public void onVideoComplete() {
                    Log.i("Const.TAG", "reward onVideoComplete" );
                }

                @Override
                public void onVideoError() {
                    mARewardVideoProgressBar.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onVideoError" );
                }

                @Override
                public void onSkippedVideo() {
                    mARewardVideoProgressBar.setVisibility(View.GONE);
                    Log.i("Const.TAG", "reward onSkippedVideo" );
                }
            });
        } else {
            showToast("请登录");
        }
    }

    private void needBook(String s, String transId, String tradeKey) {
        // Adds the user id and two ad keys from SpUtils to the collected fields; the callbacks
        // only set state, and the dialog appears on the next onResume rather than here.
        EasyHttp.post(this)
                .api(new QiushuApi().
                        setName(s).
                        setCode(mNowSelectPlatform).
                        setCountry(mNowSelectArea).
                        setType(sexType).
                        setUserId(SpUtils.getUserId()).
                        setSjmId(SpUtils.getAdKey()).
                        setSjmadId(SpUtils.getAdJiLiKey()).
                        setTransId(transId).
                        setTradeKey(tradeKey))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        isLoadedAdView = 1;
                    }


                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // The proxy's own failure handling runs first, then the message is kept
                        // for onResume to parse.
                        super.onHttpFail(throwable);
                        throwableMessage = throwable.getMessage();
                        isLoadedAdView = 2;
                    }
                });
    }

    private void getPlatform() {
        EasyHttp.get(this)
                .api(new QiushuPlatformApi())
                .request(new HttpCallbackProxy<HttpData<QiushuPlatformApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<QiushuPlatformApi.Bean> result) {
                        // Replaces the list reference, so a popup built earlier keeps its own
                        // options array.
                        mPlatformBeanList = result.getData().getDatas();
                    }

                });
    }

    private void getArea() {
        EasyHttp.post(this)
                .api(new ComicAreaApi())
                .request(new HttpCallbackProxy<HttpData<ComicAreaApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicAreaApi.Bean> result) {
                        mAreaBeanList = result.getData().getDatas();
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset after the dialog so that returning to the screen again does not repeat
        // it.
        if (isLoadedAdView == 1) {
            showSuccessDialog(this, "求书成功", false);
            isLoadedAdView = 0;
        } else if (isLoadedAdView == 2) {
            // Example: a message made of the marker followed by ":123" gives the text after the
            // colon, "123", trimmed and passed on; with no colon, or a colon as the last
            // character, the failure dialog shows instead.
            if (throwableMessage != null && throwableMessage.contains("漫画已存在")) {
                // 提取comicId
                int colonIndex = throwableMessage.indexOf(":");
                if (colonIndex != -1 && colonIndex < throwableMessage.length() - 1) {
                    String comicIdText = throwableMessage.substring(colonIndex + 1).trim();
                    showGoDetailDialog(comicIdText);
                } else {
                    showSuccessDialog(this, "求书失败", false);
                }
            } else {
                showSuccessDialog(this, "求书失败", false);
            }
            isLoadedAdView = 0;
        }
    }

    private void showGoDetailDialog(String s) {
        // qiushuName is needed because it is passed as the title to the detail screen.
        if (s == null || s.isEmpty() || qiushuName == null) {
            return;
        }

        // isNumeric lets only digits through, yet parseLong still throws for a digit string too
        // large for a long, such as twenty 9s, which lands in the catch and shows the plain
        // notice.
        if (isNumeric(s)) {
            try {
                long comicId = Long.parseLong(s);
                CustomDialog customDialog = new CustomDialog(this, "提示", "该漫画已存在，可直接阅读", "取消", "去阅读");
                customDialog.setListener(new CustomDialog.onClickListener() {
                    @Override
                    public void OnClickConfirm() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // Opens the detail page for the parsed id, passing the trimmed name the
                        // user typed.
                        IntentUtil.ToComicDetail(QiushuActivity.this, comicId,qiushuName);
                    }

                    @Override
                    public void OnClickCancel() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                    }
                });
                customDialog.show();
            } catch (NumberFormatException e) {
                // 如果字符串不是有效的数字，显示普通提示消息
                CustomDialog customDialog = new CustomDialog(this, "提示", "该漫画已存在，请自行搜索阅读", "取消", "确定");
                customDialog.setListener(new CustomDialog.onClickListener() {
                    @Override
                    public void OnClickConfirm() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                    }

                    @Override
                    public void OnClickCancel() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                    }
                });
                customDialog.show();
            }
        } else {
            // 如果字符串不是数字，显示普通提示消息
            CustomDialog customDialog = new CustomDialog(this, "提示", "该漫画已存在，请自行搜索阅读", "取消", "确定");
            customDialog.setListener(new CustomDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                }

                @Override
                public void OnClickCancel() {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                }
            });
            customDialog.show();
        }
    }

    /**
     * True only for a non-empty string where each char passes Character.isDigit, so "12a", "-5" or
     * " 7" give false.
     */
    private boolean isNumeric(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }

        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    @OnClick(R.id.tv_sex_man)
    public void tv_sex_man(View v) {
        // The selected option gets the deep background and the other the plain one; 1 stays in
        // effect if neither is tapped.
        sexType = 1;
        tv_sex_man.setBackgroundResource(R.drawable.custom_shape_deep_white_20dp);
        tv_sex_woman.setBackgroundResource(R.drawable.custom_shape_white_white_20dp);

    }

    @OnClick(R.id.tv_sex_woman)
    public void tv_sex_woman(View v) {
        sexType = 0;
        tv_sex_woman.setBackgroundResource(R.drawable.custom_shape_deep_white_20dp);
        tv_sex_man.setBackgroundResource(R.drawable.custom_shape_white_white_20dp);


    }

    @OnClick(R.id.tv_plat)
    public void tv_plat(View v) {
        // A second tap on the anchor closes the open dropdown instead of stacking another.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss(); // 隐藏弹窗
        } else {
            showPopupWindow();
        }
    }

    @OnClick(R.id.tv_area)
    public void tv_area(View v) {
        if (popupWindowArea != null && popupWindowArea.isShowing()) {
            popupWindowArea.dismiss(); // 隐藏弹窗
        } else {
            showPopupWindowArea();
        }
    }

    private void showPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return; // 若弹窗已经显示，直接返回
        }

        // Nothing opens until getPlatform has filled the list.
        if (mPlatformBeanList.isEmpty()) {
            return;
        }

        // 创建弹窗的布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.popup_list, null);

        // 获取 ListView 并设置适配器
        ListView listView = popupView.findViewById(R.id.listView);

        // Options follow list order, so the clicked position indexes straight back into
        // mPlatformBeanList for its name and code.
        String[] options = new String[mPlatformBeanList.size()];
        for (int i = 0; i < mPlatformBeanList.size(); i++) {
            options[i] = mPlatformBeanList.get(i).getName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options);
        listView.setAdapter(adapter);

        // 设置列表项点击监听器
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // 处理列表项点击事件
            tvPlat.setText(mPlatformBeanList.get(position).getName());
            mNowSelectPlatform = mPlatformBeanList.get(position).getCode();

            // 隐藏弹窗
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        // 创建 PopupWindow
        popupWindow = new PopupWindow(popupView, tvPlat.getWidth(),
                400);
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable let a tap outside close the popup, which runs the
        // dismiss listener below.
        popupWindow.setOutsideTouchable(true);

        // 设置 PopupWindow 的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 显示 PopupWindow
        popupWindow.showAsDropDown(tvPlat, 0, 0);

        // Clearing the field lets tv_plat's next tap open a new popup rather than test a dismissed
        // one.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
        });
    }

    /**
     * Works like showPopupWindow over mAreaBeanList, listing country names and storing the alias
     * of the picked entry.
     */
    private void showPopupWindowArea() {
        if (popupWindowArea != null && popupWindowArea.isShowing()) {
            return; // 若弹窗已经显示，直接返回
        }

        if (mAreaBeanList.isEmpty()) {
            return;
        }

        // 创建弹窗的布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.popup_list, null);

        // 获取 ListView 并设置适配器
        ListView listView = popupView.findViewById(R.id.listView);

        String[] options = new String[mAreaBeanList.size()];
        for (int i = 0; i < mAreaBeanList.size(); i++) {
            options[i] = mAreaBeanList.get(i).getCountry();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options);
        listView.setAdapter(adapter);

        // 设置列表项点击监听器
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // 处理列表项点击事件
            tvArea.setText(mAreaBeanList.get(position).getCountry());
            // The same position indexes mAreaBeanList, since options were built in its order.
            mNowSelectArea = mAreaBeanList.get(position).getAlias();

            // 隐藏弹窗
            if (popupWindowArea != null) {
                popupWindowArea.dismiss();
            }
        });

        // 创建 PopupWindow
        popupWindowArea = new PopupWindow(popupView, tvArea.getWidth(),
                400);
        popupWindowArea.setFocusable(true);
        popupWindowArea.setOutsideTouchable(true);

        // 设置 PopupWindow 的背景
        popupWindowArea.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 显示 PopupWindow
        popupWindowArea.showAsDropDown(tvArea, 0, 0);

        popupWindowArea.setOnDismissListener(() -> {
            popupWindowArea = null;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
