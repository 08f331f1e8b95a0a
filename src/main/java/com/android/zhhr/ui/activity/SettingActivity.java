/*
 * Settings screen built from two one-column lists. The first holds the agreement, privacy,
 * disclaimer and version rows, and tapping one opens a protocol page by a string code. The second
 * holds the password, account-cancellation and privacy-permission rows, and tapping one starts
 * another activity. Tapping tv_version three times replaces its text with the register channel and
 * device UUID. The login-view callbacks have empty bodies, apart from showErrorView, which shows a
 * toast.
 */
package com.android.zhhr.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.presenter.LoginPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SettingAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.view.ILoginView;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<LoginPresenter> implements ILoginView<LoginBean> {

    private String type = "agreement";
    @BindView(R.id.rv_mine)
    RecyclerView mRecycle;
    @BindView(R.id.rv_set)
    RecyclerView mRvSet;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rl_support)
    RelativeLayout rl_support;
    private SettingAdapter mineAdapter;
    private SettingAdapter setAdapter;
    /**
     * Counts taps on tv_version toward the third one and is reset to 0 once the device info is
     * shown.
     */
    private int clickCount = 0;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // Hides the logout row; its click handler stays bound, but a GONE view receives no taps.
        rl_support.setVisibility(View.GONE);
        initRc();
        initSetRc();
    }


    private void initSetRc() {
        setAdapter = new SettingAdapter(this, R.layout.item_mine);
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRvSet.setLayoutManager(manager);
        mRvSet.setAdapter(setAdapter);
        setAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // Positions follow the order in which the titles are added below: 0 is password, 1
                // is account cancellation and 2 is permissions; any other position does nothing.
                switch (position){
                    case 0:
                        startActivity(new Intent(SettingActivity.this, EditPwdChooseActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(SettingActivity.this, CancelAppActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(SettingActivity.this, PermissionSetActivity.class));
                        break;
                }
            }
        });
        List<MineTitle> list = new ArrayList<>();
        MineTitle title = new MineTitle();
        title.setTitle("修改密码");
        list.add(title);
        MineTitle title1 = new MineTitle();
        title1.setTitle("账号注销");
        list.add(title1);
        MineTitle title2 = new MineTitle();
        title2.setTitle("隐私权限");
        list.add(title2);
        // updateWithClear replaces whatever the adapter held with these three rows.
        setAdapter.updateWithClear(list);
    }

    private void initRc() {
        mineAdapter = new SettingAdapter(this, R.layout.item_mine);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecycle.setLayoutManager(manager);
        mRecycle.setAdapter(mineAdapter);

        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // Maps position to protocol code: 0 gives "0", 1 gives "1", 2 gives "4". Position
                // 3, the version row, has no case, so tapping it does nothing.
                switch (position){
                    case 0:
                        IntentUtil.ToProtoco(SettingActivity.this,"0");
                        break;
                    case 1:
                        IntentUtil.ToProtoco(SettingActivity.this,"1");
                        break;
                    case 2:
                        IntentUtil.ToProtoco(SettingActivity.this,"4");
                        break;
                }
            }
        });
        List<MineTitle> list = new ArrayList<>();
        MineTitle title = new MineTitle();
        title.setTitle("用户协议");
        list.add(title);
        MineTitle title1 = new MineTitle();
        title1.setTitle("隐私政策");
        list.add(title1);
        MineTitle title2 = new MineTitle();
        title2.setTitle("免责声明");
        list.add(title2);
        MineTitle title3 = new MineTitle();
        title3.setTitle("当前版本");
        // The version row carries a fixed version string in its size field next to the title.
        title3.setSize("v4.2.7");
        list.add(title3);
        mineAdapter.updateWithClear(list);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void showErrorView(String getErrorMsg) {
        showToast(getErrorMsg);
    }

    @Override
    public void ShowToast(String getMessage) {

    }

    @OnClick(R.id.rl_support)
    public void logOut(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The confirm button clears all stored SpUtils data and closes the screen; the cancel
        // button only dismisses the dialog.
        builder.setTitle("提示").setMessage("是否退出登录?").setPositiveButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                SpUtils.clear();
                finish();
            }
        }).setNegativeButton("点错了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @OnClick(R.id.tv_version)
    public void tvVersion(View view) {
        clickCount++;
        // Taps 1 and 2 only raise clickCount. Tap 3 shows "<channel> uid <uuid>" and resets the
        // count, so three more taps show it again.
        if (clickCount >= 3) {
            String appChannel = MyApplication.REGISTER_CHANNEL;
            String echo = DevicesId.getUUID();
            tv_version.setText(appChannel +" uid "+echo);
            clickCount = 0;
        }
    }

    /**
     * The ILoginView data callbacks below have empty bodies; this screen makes no login requests
     * of its own.
     */
    @Override
    public void fillData(LoginBean data) {

    }

    @Override
    public void fillCodeData(String data) {

    }

    @Override
    public void fillRegisterData(LoginBean data) {

    }

    @Override
    public void fillLoginData(LoginBean data) {

    }

    @Override
    public void fillProtocoData(String data) {

    }

    @Override
    public void getDataFinish() {

    }
}
