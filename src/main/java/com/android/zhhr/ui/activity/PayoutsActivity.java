/*
 * Withdrawal screen: on every resume it loads the wallet balance and the bound payout account,
 * then lets the user pick one of two payout rows and enter an amount. A password panel opens only
 * once an account is bound. When pwd_edit is fully entered, one request posts the amount, the
 * chosen row type and the password. Success or failure, the inputs are then cleared, the panel is
 * hidden and the balance reloaded. mType, mHasAccount and mWithdrawCommission carry state between
 * the click handlers and the network callbacks.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentPayoutsApi;
import com.android.zhhr.http.api.AgentWithdrawalAccountsApi;
import com.android.zhhr.http.api.WalletBalanceApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.android.zhhr.wight.titlebar.interfaces.OnBackPressed;
import com.android.zhhr.wight.titlebar.interfaces.OnRightButtonPressed;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class PayoutsActivity extends BaseActivity<MainPresenter> {

    /**
     * Password panel. Its visibility decides what every back handler does, and it is shown only by
     * tv_submit when mHasAccount is true.
     */
    @BindView(R.id.cons_pwd)
    LinearLayout cons_pwd;
    @BindView(R.id.pwd_edit)
    MNPasswordEditText pwd_edit;

    private TitleBar mTitleBar;
    private ImageView iconLeft, iconRight, iconRightSelect;
    private TextView textMain, textRight;
    private ImageView iconLeftUs, iconRightUs, iconRightSelectUs;
    private TextView textMainUs, textRightUs;
    private View vNight;
    private EditText etMoney;
    private TextView tvMaxMoney, tvAllIn;
    /**
     * Payout row type sent with the request: icon_right_select_us sets 1 and icon_right_select
     * sets 2, and 1 is the starting value.
     */
    private int mType = 1;
    /**
     * True only when the last account fetch returned a non-empty USDT value; tv_submit checks it
     * before opening the panel.
     */
    private boolean mHasAccount = false;
    /**
     * Balance string from the last successful WalletBalanceApi call, null until one arrives;
     * tv_all_in copies it into etMoney.
     */
    private String mWithdrawCommission;
    /**
     * Latest text from pwd_edit, updated on every change and reset when the panel is closed from
     * the title bar or iv_back.
     */
    private String pwd = "";


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }


    @Override
    protected void initView() {
        initStatusBar(false);
        mTitleBar = findViewById(R.id.title_bar);
        iconLeft = findViewById(R.id.icon_left);
        textMain = findViewById(R.id.text_main);
        textRight = findViewById(R.id.text_right);
        iconRight = findViewById(R.id.icon_right);
        iconRightSelect = findViewById(R.id.icon_right_select);

        iconLeftUs = findViewById(R.id.icon_left_us);
        textMainUs = findViewById(R.id.text_main_us);
        textRightUs = findViewById(R.id.text_right_us);
        iconRightUs = findViewById(R.id.icon_right_us);
        iconRightSelectUs = findViewById(R.id.icon_right_select_us);

        etMoney = findViewById(R.id.et_money);
        tvMaxMoney = findViewById(R.id.tv_max_money);
        tvAllIn = findViewById(R.id.tv_all_in);

        vNight = findViewById(R.id.v_night);

        mTitleBar.setOnRightButtonPressed(new OnRightButtonPressed() {
            @Override
            public void onRightButtonPressed(View view) {
                ActivityUtils.startActivity(BindAccountActivity.class);
            }
        });
        mTitleBar.setOnBackPressed(new OnBackPressed() {
            @Override
            public void onBackPressed(View view) {
                // Title bar back first closes the password panel and wipes the typed digits. Only
                // a press with the panel already hidden finishes the activity.
                if (cons_pwd.getVisibility() == View.VISIBLE) {
                    cons_pwd.setVisibility(View.GONE);
                    pwd_edit.setText("");
                    pwd = "";
                } else {
                    finish();
                }
            }
        });

        pwd_edit.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s, boolean isComplete) {
                pwd = s;
                // The request fires only after pwd_edit reports that every digit is entered. The
                // amount is read from etMoney as typed at that moment.
                if (isComplete) {
                    EasyHttp.post(PayoutsActivity.this).api(new AgentPayoutsApi()
                            .setAmount(etMoney.getText().toString())
                            .setType(mType)
                            .setPwd(pwd)).request(new HttpCallbackProxy<HttpData<String>>(PayoutsActivity.this) {
                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            showSuccessDialog(PayoutsActivity.this, "已提交审核中", false);
                            // Success and failure end the same way: amount cleared, balance
                            // reloaded, panel hidden and digits wiped, so the user re-enters both
                            // to try again.
                            etMoney.setText("");
                            getAgentUserInfo();
                            cons_pwd.setVisibility(View.GONE);
                            pwd_edit.setText("");
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // The error text is shown only when it is non-empty.
                            if (throwable.getMessage() != null && !TextUtils.isEmpty(throwable.getMessage())){
                                ToastUtils.showLong(throwable.getMessage());
                            }
                            cons_pwd.setVisibility(View.GONE);
                            etMoney.setText("");
                            getAgentUserInfo();
                            pwd_edit.setText("");
                        }
                    });
                }
            }
        });
    }


    /**
     * Fetches the bound withdrawal accounts and switches the _us row between its bind prompt (text
     * and arrow) and its selection icon, setting mHasAccount to match. Only the USDT field is
     * read; the other row's views are not touched.
     */
    private void getAccountList() {
        EasyHttp.post(this).api(new AgentWithdrawalAccountsApi()).request(new HttpCallbackProxy<HttpData<AgentWithdrawalAccountsApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<AgentWithdrawalAccountsApi.Bean> result) {
                if (!TextUtils.isEmpty(result.getData().getUsdt())) {  // 已绑定 USDT 账户
                    mHasAccount = true;
                    textRightUs.setVisibility(View.GONE);
                    iconRightUs.setVisibility(View.GONE);
                    iconRightSelectUs.setVisibility(View.VISIBLE);
                } else {
                    mHasAccount = false;
                    textRightUs.setVisibility(View.VISIBLE);
                    iconRightUs.setVisibility(View.VISIBLE);
                    iconRightSelectUs.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lookups run again on every resume, so returning from BindAccountActivity shows the
        // new account state and the current balance.
        getAccountList();
        getAgentUserInfo();
    }

    /**
     * Writes the available balance into tvMaxMoney and mWithdrawCommission. Failures are ignored,
     * which keeps the previous text and value.
     */
    private void getAgentUserInfo() {
        EasyHttp.post(this).api(new WalletBalanceApi()).request(new HttpCallbackProxy<HttpData<WalletBalanceApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<WalletBalanceApi.Bean> data) {
                WalletBalanceApi.Bean data1 = data.getData();
                mWithdrawCommission = data1.getAmount();
                tvMaxMoney.setText("当前可提现余额共" + mWithdrawCommission + "元");
            }

            @Override
            public void onHttpFail(Throwable throwable) {
            }
        });
    }


    /**
     * All four bind prompts, the text and arrow of both rows, open BindAccountActivity.
     */
    @OnClick({R.id.text_right_us, R.id.text_right, R.id.icon_right_us, R.id.icon_right})
    public void tvBind(View view) {
        ActivityUtils.startActivity(BindAccountActivity.class);
    }

    /**
     * Selecting a row swaps the two selection icons so only the chosen one shows as selected, and
     * records that row's type.
     */
    @OnClick(R.id.icon_right_select)
    public void icon_right_select(View view) {
        iconRightSelect.setBackgroundResource(R.mipmap.icon_tixian_select);
        iconRightSelectUs.setBackgroundResource(R.mipmap.icon_tixian_un_select);
        mType = 2;
    }

    @OnClick(R.id.icon_right_select_us)
    public void icon_right_select_us(View view) {
        iconRightSelect.setBackgroundResource(R.mipmap.icon_tixian_un_select);
        iconRightSelectUs.setBackgroundResource(R.mipmap.icon_tixian_select);
        mType = 1;
    }


    @OnClick(R.id.tv_all_in)
    public void tv_all_in(View view) {
        // Fills the amount with the whole balance string as received.
        etMoney.setText(mWithdrawCommission);
    }


    @OnClick(R.id.tv_submit)
    public void tv_submit(View view) {
        // The password panel opens only after an account fetch has found a bound USDT account;
        // otherwise a toast asks the user to bind one first.
        if (mHasAccount) {
            cons_pwd.setVisibility(View.VISIBLE);
        } else {
            showToast("请先绑定提现账户");
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        // Closing the panel with iv_back also wipes the typed digits and pwd.
        cons_pwd.setVisibility(View.GONE);
        pwd_edit.setText("");
        pwd = "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payouts;
    }


    @Override
    public void onBackPressed() {
        // System back only hides the panel and leaves pwd and the typed digits as they are; with
        // the panel hidden it leaves the screen as usual.
        if (cons_pwd.getVisibility() == View.VISIBLE) {
            cons_pwd.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
