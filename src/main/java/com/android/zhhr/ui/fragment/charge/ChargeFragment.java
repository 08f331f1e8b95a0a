/*
 * Lists recharge packages in a three-column grid and runs the purchase flow. A refresh loads
 * packages through ChargeGridApi, preselects one, and stores its title, price and coupon discount
 * in fields; tapping a grid item overwrites those same fields. The enter button shows
 * SelectPayMethodDialog with those values. From there the user either picks a coupon, which
 * reloads the list with that coupon id, or pays: an order is created, a payment URL is requested,
 * and after confirmation it opens in a browser. Custom packages are kept out of the grid.
 */
package com.android.zhhr.ui.fragment.charge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ChargeGridApi;
import com.android.zhhr.http.api.CouponListApi;
import com.android.zhhr.http.api.RadioChargeCreateApi;
import com.android.zhhr.http.api.VipChargePayApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.CouponRecordActivity;
import com.android.zhhr.ui.adapter.ChargeGridAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.SelectPayMethodDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeFragment extends BaseNoAtyFragment<HomePresenter> {

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    /**
     * Only one pay dialog is kept; addAccount replaces it on each call.
     */
    private SelectPayMethodDialog reportDialog;

    private ChargeGridAdapter mChargeGridAdapter;
    /**
     * The currently selected package. It starts as an empty bean, so it is never null when
     * createOrder reads it.
     */
    private ChargeGridApi.ViplistBean viplistBean = new ChargeGridApi.ViplistBean();
    @BindView(R.id.tv_custom)
    TextView tv_custom;

    /**
     * Page 1 means a fresh list. Refresh resets it, and load-more is disabled, so it stays at 1 in
     * practice.
     */
    private int page = 1;
    private String payPrice, payTitle;
    /**
     * Index of the selected package. A reload keeps it unless it is 0 or out of range.
     */
    private int mSelectPosition;
    /**
     * Id of the last custom package seen during a load.
     */
    private int mCustomChargeId = 0;

    /**
     * An empty value means no discount, and addAccount then shows no discount label.
     */
    private String dicountPrice = "";
    private String dicountDesc = "已选择优惠券";
    private String mCouponId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_grid;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter(getActivity(), null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter must exist before the refresh below, because getChargeListData uses it
        // straight away.
        initCommentRc();
        initRefresh();
        // autoRefresh fires the listener set in initRefresh, so initRefresh must run first for the
        // first load to happen.
        mRefreshLayout.autoRefresh();

    }


    private void getChargeListData(String couponId) {
        // Clearing first means old packages are not shown while a reload, such as one with a new
        // coupon, is in flight.
        mChargeGridAdapter.setList(new ArrayList<>());
        EasyHttp.get(this).api(new ChargeGridApi().setCouponId(couponId)).request(new HttpCallbackProxy<HttpData<ChargeGridApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ChargeGridApi.Bean> data) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                List<ChargeGridApi.ViplistBean> viplists  = new ArrayList<>();

                List<ChargeGridApi.ViplistBean> list;
                // A null response or a null package list is treated as an empty list.
                ChargeGridApi.Bean bean = data != null ? data.getData() : null;
                list = bean != null && bean.getDatas() != null ? bean.getDatas() : new ArrayList<>();
                if (page == 1 && list.isEmpty()) {
                    //empty Show
                    rlEmptyView.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                } else {
                    rlEmptyView.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        mChargeGridAdapter.setList(new ArrayList<>());
                    }
                    viplists = new ArrayList<>(list);
                    // A previous nonzero selection is reused when it still fits. For example,
                    // position 2 with five packages keeps the third selected. Position 0, or a
                    // list too short, falls through to selecting the first package.
                    if (mSelectPosition != 0 && viplists.size() > mSelectPosition) {
                        viplists.get(mSelectPosition).setSelect(true);
                        viplistBean = viplists.get(mSelectPosition);
                        payTitle = viplists.get(mSelectPosition).getPackageName();
                        // With a discount, the discounted price is charged and the discount amount
                        // is stored. Otherwise the full price is charged and the "no coupon" text
                        // is used.
                        if (viplists.get(mSelectPosition).getDiscount() != null) {
                            payPrice = viplists.get(mSelectPosition).getDiscountedPrice();
                            dicountPrice = viplists.get(mSelectPosition).getDiscount();
                            dicountDesc = "已选择优惠券";
                        } else {
                            dicountPrice = "";
                            payPrice = viplists.get(mSelectPosition).getPrice();
                            dicountDesc = "无满足条件的优惠券";
                        }
                    } else {
                        // Only index 0 is acted on, so the first package becomes selected and
                        // mSelectPosition becomes 0.
                        for (int i = 0; i < viplists.size(); i++) {
                            if (i == 0) {
                                viplists.get(i).setSelect(true);
                                viplistBean = viplists.get(i);
                                mSelectPosition = i;
                                payTitle = viplists.get(i).getPackageName();
                                if (viplists.get(i).getDiscount() != null) {
                                    payPrice = viplists.get(i).getDiscountedPrice();
                                    dicountPrice = viplists.get(i).getDiscount();
                                    dicountDesc = "已选择优惠券";
                                } else {
                                    dicountPrice = "";
                                    payPrice = viplists.get(i).getPrice();
                                    dicountDesc = "无满足条件的优惠券";
                                }
                            }
                        }
                    }
                    // Custom packages are left out of the grid, and only their id is recorded.
                    ArrayList<ChargeGridApi.ViplistBean> normalList = new ArrayList<>();
                    for (ChargeGridApi.ViplistBean bean11 : viplists) {
                        if (!bean11.isCustom()) {
                            normalList.add(bean11);
                        } else {
                            mCustomChargeId = bean11.getPackageId();
                        }
                    }
                    // addData appends; on page 1 the adapter was emptied just before, so the grid
                    // holds only this response.
                    if (!normalList.isEmpty()) {
                        mChargeGridAdapter.addData(normalList);
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                // Any failure ends both refresh states and shows the empty view, whatever page was
                // requested.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                //empty Show
                rlEmptyView.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_enter})
    public void tv_enter() {
        addAccount();
    }

    /**
     * type comes from the pay dialog and is passed on to payVip to choose the payment channel; the
     * amount is always sent as "0".
     */
    private void createOrder(final int type) {
        String packageId = "" + viplistBean.getPackageId();
        EasyHttp.post(this).api(new RadioChargeCreateApi()
                .setId(packageId)
                .setCouponId(viplistBean.getCouponId())
                .setAmount("0")
        ).request(new HttpCallbackProxy<HttpData<RadioChargeCreateApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<RadioChargeCreateApi.Bean> data) {
                // A missing body or an empty order number ends the flow silently, without a
                // payment request.
                if (data.getData() == null) return;
                String orderNo = data.getData().getOrderNo();
                if (orderNo == null || orderNo.isEmpty()) return;
                payVip(orderNo, type);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    private void payVip(String s, int type) {
        // Type 1 maps to "wxpay" and any other value to "alipay". The response data is the URL
        // passed to clickToCharge.
        EasyHttp.post(this).api(new VipChargePayApi().setOrderNo(s)
                .setPayWay(type == 1 ? "wxpay" : "alipay")
        ).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                clickToCharge(data.getData());
            }
        });
    }

    private void clickToCharge(String jumpUrl) {
        // Without a URL, no confirmation dialog is shown.
        if (jumpUrl == null || jumpUrl.isEmpty()) return;
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "即将跳转到浏览器充值", "取消", "去充值");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                // The dialog is dismissed before the URL is handed to an ACTION_VIEW intent, which
                // opens it in whatever app handles that link.
                if (customDialog.isShowing()) customDialog.dismiss();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(jumpUrl));
                startActivity(intent);
            }

            @Override
            public void OnClickCancel() {
                if (customDialog.isShowing()) customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    private void initCommentRc() {
        // The grid has three packages per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvList.setLayoutManager(layoutManager);

        mChargeGridAdapter = new ChargeGridAdapter(R.layout.item_charge);
        rvList.setAdapter(mChargeGridAdapter);
        mChargeGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selection is single: the tapped index is marked, all others are unmarked, and
                // the pay fields are copied from the tapped item, with the title prefixed by "充值".
                for (int i = 0; i < mChargeGridAdapter.getData().size(); i++) {
                    if (i == position) {
                        mChargeGridAdapter.getData().get(i).setSelect(true);
                        viplistBean = mChargeGridAdapter.getData().get(i);
                        mSelectPosition = i;
                        payTitle = "充值" + viplistBean.getPackageName();
                        if (viplistBean.getDiscount() != null) {
                            payPrice = viplistBean.getDiscountedPrice();
                            dicountPrice = viplistBean.getDiscount();
                            dicountDesc = "已选择优惠券";
                        } else {
                            payPrice = viplistBean.getPrice();
                            dicountPrice = "";
                            dicountDesc = "无满足条件的优惠券";
                        }
                    } else {
                        mChargeGridAdapter.getData().get(i).setSelect(false);
                    }
                    tv_custom.setText("");
                    mChargeGridAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts from page 1 with no coupon id, which drops any coupon
                // chosen earlier.
                page = 1;
                getChargeListData(null);
            }
        });
        // Load-more is disabled, so the listener below does not fire while this stays off.
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getChargeListData(null);
            }
        });
    }

    public void addAccount() {
        if (reportDialog != null && reportDialog.isShowing())
            reportDialog.dismiss();
        // The discount label is "-" + amount + "元", so "5" becomes "-5元"; with no discount the
        // label is empty.
        reportDialog = new SelectPayMethodDialog(getActivity(), R.style.dialog_center,
                true, dicountPrice != null && !dicountPrice.isEmpty() ? "-" + dicountPrice + "元" : "", payTitle, payPrice, dicountDesc);
        reportDialog.show();
        reportDialog.setOnReportListener(new SelectPayMethodDialog.OnReportListener() {
            @Override
            public void onClickReport(int position) {
                // Position 2 opens the coupon list with request code 1, which onActivityResult
                // handles. Any other position starts an order with that position as the pay type.
                if (position == 2) {
                    startActivityForResult(new Intent(getActivity(), CouponRecordActivity.class)
                            .putExtra("type", 1), 1);
                } else {
                    createOrder(position);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1001 and non-null data counts as a chosen coupon.
        // Its id reloads the list, and mSelectPosition keeps the current choice if it is nonzero.
        if (requestCode == 1 && resultCode == 1001 && data != null) {
            //选择优惠券
            CouponListApi.CouponBean bean = (CouponListApi.CouponBean) data.getSerializableExtra("coupon_bean");
            //更新充值数据
            getChargeListData(bean.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
