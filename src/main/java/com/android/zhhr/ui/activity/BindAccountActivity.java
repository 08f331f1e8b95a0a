/*
 * Shows the user's bound withdrawal account and links to the screen for adding or editing one.
 * initView looks up the views by id, and onResume calls getAccountList each time the screen comes
 * to the front. The AgentWithdrawalAccountsApi response decides whether the consUsdt row (with its
 * text) or the llAdd entry is visible. The three click handlers open BindSubmitActivity with a
 * "type" extra. They are attached by BindAccountActivity_ViewBinding, not by initView.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentWithdrawalAccountsApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.Objects;

public class BindAccountActivity extends BaseActivity<MainPresenter> {


    @Override
    protected void initPresenter(Intent intent) {
        // The incoming intent is not read; the presenter only gets a reference to this activity.
        mPresenter = new MainPresenter(this);
    }

    private TitleBar titleBar;
    private ConstraintLayout consZfb;
    private ImageView iconLeft;
    private TextView textMain;
    private TextView textRight;
    private ConstraintLayout consUsdt;
    private ImageView iconLeftUs;
    private TextView textMainUs;
    private TextView textRightUs;
    private LinearLayout llAdd;
    private TextView textUsdt;
    private View vNight;


    @Override
    protected void initView() {
        initStatusBar(false);
        // These lookups depend on the layout from getLayout already being set. findViewById
        // returns null for an id missing from that layout, which would make the later
        // setVisibility calls throw.
        titleBar = findViewById(R.id.title_bar);
        consZfb = findViewById(R.id.cons_zfb);
        iconLeft = findViewById(R.id.icon_left);
        textMain = findViewById(R.id.text_main);
        textRight = findViewById(R.id.text_right);
        consUsdt = findViewById(R.id.cons_usdt);
        iconLeftUs = findViewById(R.id.icon_left_us);
        textMainUs = findViewById(R.id.text_main_us);
        textRightUs = findViewById(R.id.text_right_us);
        llAdd = findViewById(R.id.ll_add);
        textUsdt = findViewById(R.id.text_usdt);
        vNight = findViewById(R.id.v_night);


    }
    private boolean isOpenZfb = false;
    private boolean isOpenUsdt = false;

    /**
     * Posts AgentWithdrawalAccountsApi tied to this activity and toggles between two mutually
     * exclusive states. With an account, consUsdt is shown and llAdd hidden; without one, the
     * reverse.
     */
    private void getAccountList() {
        EasyHttp.post(this)
                .api(new AgentWithdrawalAccountsApi())
                .request(new HttpCallbackProxy<HttpData<AgentWithdrawalAccountsApi.Bean>>(BindAccountActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentWithdrawalAccountsApi.Bean> result) {
                        // Null and "" both count as no account. A whitespace-only value still
                        // counts as present and is shown as is.
                        if ( result.getData().getUsdt() != null &&  !Objects.equals(result.getData().getUsdt(), "")) {
                            llAdd.setVisibility(View.GONE);
                            consUsdt.setVisibility(View.VISIBLE);
                            textUsdt.setText(result.getData().getUsdt());
                        } else {
                            llAdd.setVisibility(View.VISIBLE);
                            consUsdt.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // After the proxy's default failure handling, falls back to the add state.
                        // This also hides a row left visible by an earlier successful fetch.
                        super.onHttpFail(throwable);
                        llAdd.setVisibility(View.VISIBLE);
                        consUsdt.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means returning from BindSubmitActivity shows the newly bound
        // account without extra wiring.
        getAccountList();
    }


    @OnClick(R.id.ll_add)
    public void addAccount(View view) {
        // type 1 is sent both here and from usEdit, and type 2 only from zhifubaoEdit. The
        // receiving screen has to tell these apart by the number alone.
        ActivityUtils.startActivity(this, new Intent(this, BindSubmitActivity.class).putExtra("type",1));
    }

    @OnClick(R.id.text_right)
    public void zhifubaoEdit(View view) {
        ActivityUtils.startActivity(this, new Intent(this, BindSubmitActivity.class).putExtra("type",2));
    }
    @OnClick(R.id.text_right_us)
    public void usEdit(View view) {
        ActivityUtils.startActivity(this, new Intent(this, BindSubmitActivity.class).putExtra("type",1));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_account;
    }


}
