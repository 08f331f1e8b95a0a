/*
 * Runs the membership center screen: it shows the user's profile and VIP state, a swipeable card
 * per VIP level with a progress row, and a horizontal list of purchasable packages, then takes the
 * chosen package through ordering and payment. Every resume reloads VIP info, which chains into
 * the level list, so the cards and progress row always reflect the latest response. The package
 * list loads once at start and again whenever a coupon comes back from the coupon screen. Buying
 * goes from the confirm button to a payment-method dialog, then order creation, then a pay request
 * whose returned URL opens in a browser. Fields such as viplistBean, mSelectPosition, payPrice,
 * payTitle and dicountPrice carry the current selection between these steps.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CouponListApi;
import com.android.zhhr.http.api.VipChargeApi;
import com.android.zhhr.http.api.VipChargeListApi;
import com.android.zhhr.http.api.VipChargePayApi;
import com.android.zhhr.http.api.VipInfoApi;
import com.android.zhhr.http.api.VipLevelListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ChargeVipListAdapter;
import com.android.zhhr.ui.adapter.VipCardAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.VipUtils;
import com.android.zhhr.wight.DampingSnapHelper;
import com.android.zhhr.wight.SelectPayMethodDialog;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心
 */
public class VipCenterNewActivity extends BaseActivity<MainPresenter> {

    private ImageView ivTopImage;
    private TitleBar titleBar;
    private NestedScrollView nsv_content;
    private ImageView ivVipTopIcon;
    private ConstraintLayout rlInformation;
    private CircleImageView ivCover;
    private TextView tvNickname;
    private TextView tvVipTime;
    private ImageView ivVip;
    private ImageView ivVipYear;
    private TextView tvLevel;
    private ImageView perks1;
    private ImageView perks2;
    private ImageView perks3;
    private ImageView perks4;
    private ImageView perks5;
    private ImageView perks6;
    private ImageView perks7;
    private ImageView perks8;
    private ImageView ivVip1;
    private ImageView ivVip2;
    private ImageView ivVip3;
    private ImageView ivVip4;
    private ImageView ivVip5;
    private ImageView ivVip6;
    private ImageView ivVip7;
    private ImageView ivVip8;
    private TextView tvVip1;
    private TextView tvVip2;
    private TextView tvVip3;
    private TextView tvVip4;
    private TextView tvVip5;
    private TextView tvVip6;
    private TextView tvVip7;
    private TextView tvVip8;
    private View viewVip1;
    private View viewVip2;
    private View viewVip3;
    private View viewVip4;
    private View viewVip5;
    private View viewVip6;
    private View viewVip7;
    private LinearLayout llUnlockPrivilege;
    private RecyclerView rcVipList;
    private TextView tvVipPay;
    private TextView tvTuijianTitle;
    private ConstraintLayout consMoreTuijian;
    private TextView tvGoMoreTuijian;
    private ImageView ivMoreTuijian;
    private RecyclerView rvTuijian;
    private RecyclerView rvCards;
    private View vNight;
    /**
     * Level from the last VIP info response; it drives the initial card scroll, the top background
     * and the progress row. It starts at 1 until the first response arrives.
     */
    private int vipLevel = 1;
    private ChargeVipListAdapter mChargeVipListAdapter;
    /**
     * Index of the selected package in the charge adapter. It survives list reloads so that
     * applying a coupon keeps the same package selected, and createOrder reads the coupon id from
     * this index.
     */
    private int mSelectPosition;
    /**
     * Currently selected package; tvEnter checks its id and createOrder sends it. It starts as an
     * empty bean so tvEnter has an object to read before the list loads.
     */
    private VipChargeListApi.VipBean viplistBean = new VipChargeListApi.VipBean();
    /**
     * Snaps the level cards so one is centred; shared by the scroll listener and
     * scrollToPositionWithSnap.
     */
    DampingSnapHelper snapHelper;
    private VipCardAdapter mVipCardAdapter;
    /**
     * Payment-method dialog; kept so a reopened dialog first dismisses the previous one.
     */
    private SelectPayMethodDialog reportDialog;
    /**
     * Price and title of the selected package, as shown in the payment dialog; set only by
     * selectOneData.
     */
    private String payPrice;
    private String payTitle;
    private RelativeLayout rlVipNow;
    private TextView tvXufeiPrice;
    private TextView tv_charge_tips;
    /**
     * Saving of the selected package (price minus discounted price, two decimals). The payment
     * dialog and the discount row appear only when it is above zero.
     */
    private float dicountPrice = 0;
    private TextView tvZhekouPrice;
    private ConstraintLayout consZhekou;
    private TextView tvXieyi;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_center_new;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        //禁止启动沉浸式状态
        initStatusBar(false);
        initViews();
        initChargeList();
        // Passing null means no coupon, so the list loads without opening the payment dialog
        // afterwards.
        getChargeListData(null);
        initXieyi();


    }

    /**
     * Builds the agreement line with only the bracketed agreement title clickable, underlined and
     * in the primary colour.
     */
    private void initXieyi() {
        String xieyiString = "开通前请阅读《会员服务协议》(不含自动续费条款)";
        SpannableString spannableString = new SpannableString(xieyiString);
        // Indices 6 to 14 cover exactly the characters from 《 through 》, the title including its
        // brackets; the same range is used by all three spans, so changing the text means changing
        // all of them.
        spannableString.setSpan(new UnderlineSpan(), 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the protocol page through IntentUtil with the id "5" as it stands.
                IntentUtil.ToProtoco(VipCenterNewActivity.this, "5");
            }
        }, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary2)), 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fully transparent highlight keeps the text from being tinted when the link is pressed.
        tvXieyi.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(spannableString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VIP info is fetched on every resume, not in initView, so returning from the browser
        // after paying shows the updated status.
        getVipInfo();
    }

    /**
     * Shows loading, then calls hideLoading with true when the response has no data or the request
     * fails, and with false on success before filling the screen. The tv_reload button calls this
     * again.
     */
    private void getVipInfo() {
        showLoading("");
        EasyHttp.post(this)
                .api(new VipInfoApi())
                .request(new HttpCallbackProxy<HttpData<VipInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<VipInfoApi.Bean> result) {
                        VipInfoApi.Bean data = result.getData();
                        if (data == null) {
                            hideLoading(true, "");
                            return;
                        }
                        hideLoading(false, "");
                        // Success starts the chain initShowHid, getVipLevelList, setLevelList and
                        // initBottomLevel.
                        initShowHid(data);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        hideLoading(true, "");
                    }
                });
    }

    /**
     * 初始化充值列表
     */
    private void initChargeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcVipList.setLayoutManager(layoutManager);
        mChargeVipListAdapter = new ChargeVipListAdapter(R.layout.item_charge_vip_list);
        rcVipList.setAdapter(mChargeVipListAdapter);
        // On tap, marks the tapped package selected through selectOneData and clears the flag on
        // every other item, so exactly one item stays selected. mSelectPosition records the tapped
        // index for createOrder and for later reloads.
        mChargeVipListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                for (int i = 0; i < mChargeVipListAdapter.getData().size(); i++) {
                    if (i == position) {
                        mSelectPosition = i;
                        VipChargeListApi.VipBean vipBean = mChargeVipListAdapter.getData().get(i);
                        selectOneData(vipBean);
                    } else {
                        VipChargeListApi.VipBean vipBean = mChargeVipListAdapter.getData().get(i);
                        vipBean.setSelect(false);
                    }
                    mChargeVipListAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Confirm button: an id of "0" means no package was chosen, so a toast is shown instead of the
     * payment dialog.
     */
    @OnClick({R.id.tv_enter})
    public void tvEnter(View view) {
        if (viplistBean.getId().equals("0")) {
            ToastUtils.showShort("请选择会员套餐");
            return;
        }
        addAccount();
    }


    /**
     * Opens a fresh payment-method dialog with the selected package's title, price and, if any,
     * the saving as "-x元". Type 2 is the coupon row: it opens the coupon list for a result instead
     * of ordering. Every other type goes to createOrder. It is also called after a coupon reload
     * so the dialog reappears with the new prices.
     */
    public void addAccount() {
        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }
        reportDialog = new SelectPayMethodDialog(this, R.style.dialog_center, true,
                dicountPrice > 0 ? "-" + dicountPrice + "元" : "",
                payTitle, payPrice, "会员折扣券");
        reportDialog.show();
        reportDialog.setOnReportListener(new SelectPayMethodDialog.OnReportListener() {
            @Override
            public void onClickReport(int type) {
                if (type == 2) {
                    // Request code 1 and extra type 0 are matched in onActivityResult, which
                    // expects result code 1001.
                    startActivityForResult(new Intent(VipCenterNewActivity.this, CouponRecordActivity.class).putExtra("type", 0), 1);
                    return;
                }
                createOrder(type);
            }
        });

    }

    /**
     * Creates an order for the selected package, passing the coupon id held by the adapter item at
     * mSelectPosition. A missing body or an empty order number stops the flow silently, otherwise
     * payVip continues with the same payment type.
     */
    private void createOrder(int type) {
        EasyHttp.post(this)
                .api(new VipChargeApi().setId(viplistBean.getId()).setCouponId(mChargeVipListAdapter.getData().get(mSelectPosition).getCouponId()))
                .request(new HttpCallbackProxy<HttpData<VipChargeApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<VipChargeApi.Bean> result) {
                        if (result.getData() == null) {
                            return;
                        }
                        String orderNo = result.getData().getOrderNo();
                        if (orderNo == null || orderNo.isEmpty()) {
                            return;
                        }
                        payVip(orderNo, type);

                    }
                });
    }

    /**
     * Requests a payment link for the order: type 1 sends "wxpay" and any other type sends
     * "alipay". The response body is the URL handed to clickToCharge.
     */
    private void payVip(String orderNo, int payType) {
        EasyHttp.post(this)
                .api(new VipChargePayApi().setOrderNo(orderNo).setPayWay(payType == 1 ? "wxpay" : "alipay"))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        clickToCharge(result.getData());
                    }
                });
    }

    /**
     * Asks for confirmation, then opens the payment URL with ACTION_VIEW in an external app. An
     * empty or null URL shows nothing.
     */
    private void clickToCharge(String jumpUrl) {
        if (jumpUrl == null || jumpUrl.isEmpty()) {
            return;
        }
        CustomDialog customDialog = new CustomDialog(this, "提示", "即将跳转到浏览器充值", "取消", "去充值");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(jumpUrl));
                startActivity(intent);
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

    @OnClick({R.id.tv_reload})
    public void ReloadData(View view) {
        getVipInfo();
    }

    /**
     * Fills the profile header from VIP info, dims or lights the perk icons, switches between the
     * non-member and member layouts, and finally loads the level list.
     */
    private void initShowHid(VipInfoApi.Bean data) {
        vipLevel = data.getVipLevel();
        tvNickname.setText(data.getNickName());
        VipUtils.showLevelBg(String.valueOf(data.getNowLevel()), tvLevel);
        if (data.getAvatar() != null && !data.getAvatar().isEmpty()) {
            GlideImageLoader.loadRoundImage(this, data.getAvatar(), ivCover);
        }
        initPerks(data.isVip());
        //vipLevel==0，不是vip
        if (!data.isVip() && vipLevel == 0) {
            rvCards.setVisibility(View.GONE);
            rlVipNow.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            ivVipYear.setVisibility(View.GONE);
            ivVipTopIcon.setVisibility(View.VISIBLE);
            tvVipTime.setText("开通vip会员立享特权");
            tv_charge_tips.setVisibility(View.VISIBLE);
        } else {
            rvCards.setVisibility(View.VISIBLE);
            rlVipNow.setVisibility(View.VISIBLE);
            ivVipTopIcon.setVisibility(View.GONE);
            ivVip.setVisibility(View.VISIBLE);
            if (data.getIsYearVip() == 1) {
                ivVipYear.setVisibility(View.VISIBLE);
            } else {
                ivVipYear.setVisibility(View.GONE);
            }
            tvVipTime.setText("会员到期时间：" + data.getExpireTime());
            tv_charge_tips.setVisibility(View.GONE);
            VipUtils.showVipWithsExp(String.valueOf(vipLevel), ivVip, data.isVip());
            // Level 0 can reach this branch when isVip is true, so it is raised to 1 to pick a
            // valid top background.
            VipUtils.showVipCenterTopBg(String.valueOf(vipLevel == 0 ? 1 : vipLevel), ivTopImage);
        }
        getVipLevelList(data);
    }

    /**
     * Loads the level definitions, builds the cards from them plus the user's info, and then draws
     * the progress row for the stored vipLevel.
     */
    private void getVipLevelList(VipInfoApi.Bean vipInfo) {
        EasyHttp.post(this)
                .api(new VipLevelListApi())
                .request(new HttpCallbackProxy<HttpData<VipLevelListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<VipLevelListApi.Bean> result) {
                        List<VipLevelListApi.VipLevelBean> datas = result.getData().getDatas();
                        setLevelList(datas, vipInfo);
                        initBottomLevel(vipLevel);
                    }
                });
    }

    /**
     * Empties the package list, then reloads it, optionally priced with a coupon. The previous
     * selection index is kept when it is nonzero and still in range, otherwise the first item is
     * selected. A non-null coupon id reopens the payment dialog after the reload.
     */
    private void getChargeListData(String couponId) {
        mChargeVipListAdapter.setList(new ArrayList<>());
        EasyHttp.get(this)
                .api(new VipChargeListApi().setCouponId(couponId))
                .request(new HttpCallbackProxy<HttpData<VipChargeListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<VipChargeListApi.Bean> result) {
                        List<VipChargeListApi.VipBean> datas = new ArrayList<>();
                        List<VipChargeListApi.VipBean> resultDatas = result.getData().getDatas();
                        // Example: with mSelectPosition 2 and four packages, item 2 stays selected
                        // after applying a coupon; with mSelectPosition 0, or only two packages,
                        // item 0 is selected and mSelectPosition becomes 0.
                        if (mSelectPosition != 0 && resultDatas.size() > mSelectPosition) {
                            selectOneData(resultDatas.get(mSelectPosition));
                            datas.addAll(resultDatas);
                        } else {
                            for (int i = 0; i < resultDatas.size(); i++) {
                                if (i == 0) {
                                    mSelectPosition = i;
                                    selectOneData(resultDatas.get(i));
                                }
                                datas.add(resultDatas.get(i));
                            }
                        }
                        mChargeVipListAdapter.setList(datas);
                        if (couponId != null) {
                            addAccount();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * Makes the bean the current selection and refreshes the pay button, renewal text, payTitle,
     * payPrice and discount row. It does not clear other items' flags; callers handle that.
     */
    private void selectOneData(VipChargeListApi.VipBean vipBean) {
        vipBean.setSelect(true);
        viplistBean = vipBean;
        //自动续费文字
        tvXufeiPrice.setText(viplistBean.getAutoRenewText());
        // A non-null discount selects the discounted price for both the button text and payPrice;
        // otherwise the full price is used.
        if (viplistBean.getDiscount() != null) {
            tvVipPay.setText(viplistBean.getDiscountedPrice() + "元确认协议并开通");
            payPrice = viplistBean.getDiscountedPrice();
        } else {
            tvVipPay.setText(viplistBean.getPrice() + "元确认协议并开通");
            payPrice = viplistBean.getPrice();
        }
        payTitle = viplistBean.getTitle();
        if (viplistBean.getDiscountedPrice() != null && !viplistBean.getDiscountedPrice().isEmpty() && viplistBean.getPrice() != null && !viplistBean.getPrice().isEmpty()) {
            // BigDecimal avoids float rounding in the subtraction. Example: price "30" and
            // discounted "25.5" give 4.50, stored as 4.5 and shown as "-4.5元". When either string
            // is null or empty the row is hidden and dicountPrice keeps its previous value.
            dicountPrice = new BigDecimal(viplistBean.getPrice()).subtract(new BigDecimal(viplistBean.getDiscountedPrice())).setScale(2, RoundingMode.HALF_UP).floatValue();
            if (dicountPrice > 0) {
                tvZhekouPrice.setText("-" + dicountPrice + "元");
                consZhekou.setVisibility(View.VISIBLE);
            } else {
                consZhekou.setVisibility(View.GONE);
            }
        } else {
            consZhekou.setVisibility(View.GONE);
        }

    }

    /**
     * Binds every view by id. It must run before the other init methods, which all use these
     * fields, and it attaches the snap helper to the card list here, once.
     */
    private void initViews() {
        ivTopImage = (ImageView) findViewById(R.id.iv_top_image);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        nsv_content = (NestedScrollView) findViewById(R.id.nsv_content);
        ivVipTopIcon = (ImageView) findViewById(R.id.iv_vip_top_icon);
        rlInformation = (ConstraintLayout) findViewById(R.id.rl_information);
        ivCover = (CircleImageView) findViewById(R.id.iv_cover);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvVipTime = (TextView) findViewById(R.id.tv_vip_time);
        ivVip = (ImageView) findViewById(R.id.iv_vip);
        ivVipYear = (ImageView) findViewById(R.id.iv_vip_year);
        tvLevel = (TextView) findViewById(R.id.iv_level);
        perks1 = (ImageView) findViewById(R.id.perks1);
        perks2 = (ImageView) findViewById(R.id.perks2);
        perks3 = (ImageView) findViewById(R.id.perks3);
        perks4 = (ImageView) findViewById(R.id.perks4);
        perks5 = (ImageView) findViewById(R.id.perks5);
        perks6 = (ImageView) findViewById(R.id.perks6);
        perks7 = (ImageView) findViewById(R.id.perks7);
        perks8 = (ImageView) findViewById(R.id.perks8);
        ivVip1 = (ImageView) findViewById(R.id.iv_vip1);
        ivVip2 = (ImageView) findViewById(R.id.iv_vip2);
        ivVip3 = (ImageView) findViewById(R.id.iv_vip3);
        ivVip4 = (ImageView) findViewById(R.id.iv_vip4);
        ivVip5 = (ImageView) findViewById(R.id.iv_vip5);
        ivVip6 = (ImageView) findViewById(R.id.iv_vip6);
        ivVip7 = (ImageView) findViewById(R.id.iv_vip7);
        ivVip8 = (ImageView) findViewById(R.id.iv_vip8);
        tvVip1 = (TextView) findViewById(R.id.tv_vip1);
        tvVip2 = (TextView) findViewById(R.id.tv_vip2);
        tvVip3 = (TextView) findViewById(R.id.tv_vip3);
        tvVip4 = (TextView) findViewById(R.id.tv_vip4);
        tvVip5 = (TextView) findViewById(R.id.tv_vip5);
        tvVip6 = (TextView) findViewById(R.id.tv_vip6);
        tvVip7 = (TextView) findViewById(R.id.tv_vip7);
        tvVip8 = (TextView) findViewById(R.id.tv_vip8);
        viewVip1 = (View) findViewById(R.id.view_vip1);
        viewVip2 = (View) findViewById(R.id.view_vip2);
        viewVip3 = (View) findViewById(R.id.view_vip3);
        viewVip4 = (View) findViewById(R.id.view_vip4);
        viewVip5 = (View) findViewById(R.id.view_vip5);
        viewVip6 = (View) findViewById(R.id.view_vip6);
        viewVip7 = (View) findViewById(R.id.view_vip7);
        llUnlockPrivilege = (LinearLayout) findViewById(R.id.ll_unlock_privilege);
        rcVipList = (RecyclerView) findViewById(R.id.rc_vip_list);
        tvVipPay = (TextView) findViewById(R.id.tv_vip_pay);
        tvTuijianTitle = (TextView) findViewById(R.id.tv_tuijian_title);
        consMoreTuijian = (ConstraintLayout) findViewById(R.id.cons_more_tuijian);
        tvGoMoreTuijian = (TextView) findViewById(R.id.tv_go_more_tuijian);
        ivMoreTuijian = (ImageView) findViewById(R.id.iv_more_tuijian);
        rvTuijian = (RecyclerView) findViewById(R.id.rv_tuijian);
        rvCards = (RecyclerView) findViewById(R.id.rv_cards);
        vNight = (View) findViewById(R.id.v_night);
        rlVipNow = (RelativeLayout) findViewById(R.id.rl_vip_now);
        tvXufeiPrice = (TextView) findViewById(R.id.tv_xufei_price);
        tv_charge_tips = (TextView) findViewById(R.id.tv_charge_tips);
        tvZhekouPrice = (TextView) findViewById(R.id.tv_zhekou_price);
        consZhekou = (ConstraintLayout) findViewById(R.id.cons_zhekou);
        tvXieyi = (TextView) findViewById(R.id.tv_xieyi);
        snapHelper = new DampingSnapHelper(this);
        snapHelper.attachToRecyclerView(rvCards);
    }

    /**
     * Eight perk icons are shown at full opacity for VIP users and at half opacity otherwise.
     */
    private void initPerks(boolean isVip) {
        ImageView[] views = new ImageView[]{perks1, perks2, perks3, perks4, perks5, perks6, perks7, perks8};
        for (int i = 0; i < views.length; i++) {
            ImageView view = views[i];
            if (isVip) {
                view.setAlpha(1.0f);
            } else {
                view.setAlpha(0.5f);
            }
        }
    }

    /**
     * 初始化底部进度条
     *
     * @param position
     */
    private void initBottomLevel(int position) {
        // Seven connector views sit between eight dots. Connectors and dots before the index are
        // shown as reached, the dot at the index as current, and the later dots as not reached.
        View[] views = new View[]{viewVip1, viewVip2, viewVip3, viewVip4, viewVip5, viewVip6, viewVip7};
        ImageView[] imageViews = new ImageView[]{ivVip1, ivVip2, ivVip3, ivVip4, ivVip5, ivVip6, ivVip7, ivVip8};
        // Example: position 3 shows connectors 0 to 2 and hides 3 to 6. It marks dots 0 to 2
        // finished, dot 3 current, and dots 4 to 7 unselected.
        for (int i = 0; i < views.length; i++) {
            if (i < position) {
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }

        for (int i = 0; i < imageViews.length; i++) {
            if (i < position) {
                imageViews[i].setBackgroundResource(R.drawable.bg_jingyan_progress_finish_oval);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.bg_jingyan_progress_oval_un_select);
            }
            // Applied after the if/else so the current dot's background replaces the one set just
            // above.
            if (i == position) {
                imageViews[i].setBackgroundResource(R.drawable.bg_jingyan_progress_oval);
            }
        }
    }

    /**
     * Sets up the level card list: horizontal layout, a new adapter bound to the VIP flag, an
     * initial snap to card vipLevel - 1 (card n - 1 shows level n), and a listener that updates
     * the top background and progress row on each snap.
     */
    private void initLevelList(VipInfoApi.Bean info) {
        rvCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVipCardAdapter = new VipCardAdapter(info.isVip());
        rvCards.setAdapter(mVipCardAdapter);
        scrollToPositionWithSnap(rvCards, snapHelper, vipLevel - 1);
        rvCards.addOnScrollListener(new SnapOnScrollListener(snapHelper) {
            @Override
            public void onItemSnap(int position) {
                // Snap positions are zero-based, so 1 is added to get the level used for the
                // background; initBottomLevel receives the raw position.
                VipUtils.showVipCenterTopBg(String.valueOf(position + 1), ivTopImage);
                initBottomLevel(position);
            }
        });
        mVipCardAdapter.addChildClickViewIds(R.id.tv_card_level_renew);
        mVipCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_card_level_renew) {
                    // The renew button on a card scrolls the page by its own height, bringing the
                    // package list further down into view.
                    nsv_content.smoothScrollTo(0, nsv_content.getHeight());
                }
            }
        });
    }

    /**
     * Copies each level's number, required exp and tip into a new bean, adding the user's current
     * exp, level and update time so every card can show progress against its level. The adapter is
     * created before the list is set, because initLevelList replaces it.
     */
    private void setLevelList(List<VipLevelListApi.VipLevelBean> datas, VipInfoApi.Bean info) {
        List<VipLevelListApi.VipLevelBean> List = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            VipLevelListApi.VipLevelBean vipBean = new VipLevelListApi.VipLevelBean();
            VipLevelListApi.VipLevelBean vipLevelBean = datas.get(i);
            vipBean.setLevel(vipLevelBean.getLevel());
            vipBean.setExp(vipLevelBean.getExp());
            vipBean.setNowExp(info.getVipExp());
            vipBean.setNowLevel(info.getVipLevel());
            vipBean.setUpdateTime(info.getUpdateTime());
            vipBean.setExpTip(vipLevelBean.getExpTip());
            List.add(vipBean);
        }
        initLevelList(info);
        if (mVipCardAdapter != null) {
            mVipCardAdapter.setList(List);
        }
    }


    /**
     * Reports snapped items from scroll events, with no idle-state check. It asks the snap helper
     * which view is closest to the snap point on each scroll and calls onItemSnap only when that
     * adapter position changes.
     */
    public static abstract class SnapOnScrollListener extends RecyclerView.OnScrollListener {
        private final SnapHelper snapHelper;
        /**
         * Starts at -1 so the first valid snapped position always triggers onItemSnap.
         */
        private int currentPos = -1;

        public SnapOnScrollListener(SnapHelper snapHelper) {
            this.snapHelper = snapHelper;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (recyclerView.getLayoutManager() == null) return;

            View snappedView = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snappedView != null) {
                int snappedPosition = recyclerView.getLayoutManager().getPosition(snappedView);
                // NO_POSITION is skipped because the view may have been removed from the adapter
                // while still on screen.
                if (snappedPosition != currentPos && snappedPosition != RecyclerView.NO_POSITION) {
                    currentPos = snappedPosition;
                    onItemSnap(snappedPosition);
                }
            }
        }

        /**
         * Called when a new item is snapped
         */
        public abstract void onItemSnap(int position);
    }


    /**
     * 滚动到指定位置并通过DampingSnapHelper实现居中效果
     *
     * @param recyclerView RecyclerView实例
     * @param snapHelper   使用的DampingSnapHelper
     * @param position     目标位置索引
     */
    private void scrollToPositionWithSnap(RecyclerView recyclerView, DampingSnapHelper snapHelper, int position) {
        // The cast assumes a LinearLayoutManager, which initLevelList installs before calling
        // this.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // 1. 首先滚动到大致位置
        recyclerView.scrollToPosition(position);

        // 2. 延迟后执行对齐，确保视图已创建和布局完成
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // 3. 获取目标位置的视图
            View targetView = layoutManager.findViewByPosition(position);
            // If the target view still isn't laid out after the delay, no alignment is applied and
            // the list stays at the rough position.
            if (targetView == null) return;

            // 4. 使用SnapHelper计算需要滚动的距离
            int[] distances = snapHelper.calculateDistanceToFinalSnap(
                    layoutManager, targetView);

            // 5. 如果需要滚动，执行滚动
            if (distances != null) {
                // The distance array holds x and y offsets from the snap helper; scrollBy moves
                // the list by exactly that, with no animation.
                recyclerView.scrollBy(distances[0], distances[1]);
            }
        }, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a coupon chosen on the coupon screen (request 1, result 1001) triggers a reload.
        // The coupon id reprices the packages, and the non-null id reopens the payment dialog once
        // the list returns.
        if (requestCode == 1 && resultCode == 1001 && data != null) {
            CouponListApi.CouponBean couponBean = (CouponListApi.CouponBean) data.getSerializableExtra("coupon_bean");
            getChargeListData(couponBean.getId());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
