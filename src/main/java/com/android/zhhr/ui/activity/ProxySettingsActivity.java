/*
 * Lists agent proxy settings from AgentProxySetListApi and lets the user edit each row's
 * commission, price and open flag. Edits from the two dialogs and the toggle only change the
 * adapter's list and redraw it. Nothing is sent until the row's enter button calls tvEnter, which
 * sends that one row's id, commission, open flag and price through AgentProxySetApi. The list is
 * loaded once from initView, after the adapter exists.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentProxySetApi;
import com.android.zhhr.http.api.AgentProxySetListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ProxySettingAdapter;
import com.android.zhhr.wight.CommissionPercentDialog;
import com.android.zhhr.wight.OpenPriceDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.List;

public class ProxySettingsActivity extends BaseActivity<MainPresenter> {
    private RecyclerView rcList;
    private ProxySettingAdapter mProxySettingAdapter;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        rcList = findViewById(R.id.rc_list);
        initRcDaili();
        // Runs after initRcDaili, because the response handler writes into mProxySettingAdapter.
        getDataList();
    }
    private void initRcDaili() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcList.setLayoutManager(manager);
        mProxySettingAdapter = new ProxySettingAdapter(R.layout.item_proxy_set_list);
        rcList.setAdapter(mProxySettingAdapter);
        // Only these child view ids produce child clicks. The commission pair and the price pair
        // each share one case, so the text and its arrow behave the same.
        mProxySettingAdapter.addChildClickViewIds(R.id.iv_select, R.id.tv_price, R.id.tv_commission, R.id.iv_right_price,R.id.iv_right_commission, R.id.tv_enter);
        mProxySettingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_right_commission:
                    case R.id.tv_commission:
                        // The dialog starts from the row's current commission string. The listener
                        // turns the chosen int back into a string (15 becomes "15") and writes it
                        // into the row at the captured position.
                        String  commission = mProxySettingAdapter.getData().get(position).getCommission();
                        CommissionPercentDialog commissionDialog = new CommissionPercentDialog(ProxySettingsActivity.this, position,commission, R.style.dialog_center);
                        commissionDialog.show();
                        commissionDialog.setOnReportListener(new CommissionPercentDialog.OnReportListener() {
                            @Override
                            public void onClickReport(int index, int data) {
                                mProxySettingAdapter.getData().get(position).setCommission(data+"");
                                mProxySettingAdapter.notifyDataSetChanged();
                            }
                        });
                        break;

                    case R.id.tv_price:
                    case R.id.iv_right_price:
                        // Unlike the commission dialog, the price dialog is not given the current
                        // value; its string result is stored as is.
                        OpenPriceDialog openPriceDialog = new OpenPriceDialog(ProxySettingsActivity.this, position,  R.style.dialog_center);
                        openPriceDialog.show();
                        openPriceDialog.setOnReportListener(new OpenPriceDialog.OnReportListener() {
                            @Override
                            public void onClickReport(int index, String data) {
                                mProxySettingAdapter.getData().get(position).setPrice(data);
                                mProxySettingAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.iv_select:
                        // Flips the row's open flag. The new value stays local until that row is
                        // saved.
                        if(mProxySettingAdapter.getData().get(position).isOpen){
                            mProxySettingAdapter.getData().get(position).setOpen(false);
                        } else {
                            mProxySettingAdapter.getData().get(position).setOpen(true);
                        }
                        mProxySettingAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_enter:
                        tvEnter(mProxySettingAdapter.getData().get(position));
                        break;
                }
            }
        });
    }
    /**
     * Sends one row's fields as a GET request. Success shows a dialog; failure is left to
     * HttpCallbackProxy's default handling.
     */
    public void tvEnter(AgentProxySetListApi.AgentProxyBean datas) {

        EasyHttp.get(this).api(new AgentProxySetApi().setId(datas.getId()).setCommission(datas.getCommission()).setOpen(datas.isOpen).setPrice(datas.getPrice()))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        showSuccessDialog(ProxySettingsActivity.this, "保存成功", false);
                    }
                });
    }

    /**
     * Replaces the whole adapter list with the server's rows, discarding any unsaved local edits.
     */
    public void getDataList() {
        EasyHttp.get(this).api(new AgentProxySetListApi()).request(new HttpCallbackProxy<HttpData<AgentProxySetListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<AgentProxySetListApi.Bean> result) {
                List<AgentProxySetListApi.AgentProxyBean> dataList = result.getData().getDatas();
                mProxySettingAdapter.setList(dataList);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_proxy_setting;
    }
}
