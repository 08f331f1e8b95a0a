/*
 * Runs a two-page ViewPager screen with tab headers, plus an overlay panel where a six-digit
 * password is entered to set, verify, change or exit the mode. A presenter makes the password and
 * status requests and calls back into the fill methods. Those callbacks move pwdInputType, which
 * decides what tvEnter sends next. onResume asks for the current status, and fillData then picks
 * set mode (0) or verify mode (1). Changing a password steps through verify-old (2) and set-new
 * (3), and a successful open result relaunches the app.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.ChildmodePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.home.GuangbojuChildFragment;
import com.android.zhhr.ui.fragment.home.HomeChildFragment;
import com.android.zhhr.ui.view.IChildModeView;
import com.android.zhhr.utils.SpUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 青少年模式主页
 */
public class ChildModeListActivity extends BaseActivity<ChildmodePresenter> implements IChildModeView<Boolean> {


    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    /**
     * List order fixes the position numbers used by onPageSelected and setCurrentItem: 0 is
     * homeFragment and 1 is guangboFragment.
     */
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;


    @BindView(R.id.rl_home_update)
    RelativeLayout rl_home_update;
    @BindView(R.id.iv_home_update)
    ImageView iv_home_update;
    @BindView(R.id.tv_home_update)
    TextView mHome;

    @BindView(R.id.iv_guangboju)
    ImageView iv_guangboju;
    @BindView(R.id.tv_guangboju)
    TextView mGuangboju;

    //展示的fragment
    NewHomeFragmentAdapter mAdapter;
    @BindView(R.id.cons_parent)
    ConstraintLayout cons_parent;
    @BindView(R.id.cons_pwd)
    ConstraintLayout cons_pwd;
    @BindView(R.id.pwd_edit)
    MNPasswordEditText pwd_edit;
    @BindView(R.id.tv_setpwd_tips)
    TextView tv_setpwd_tips;
    @BindView(R.id.tv_setpwd_tips_tips)
    TextView tv_setpwd_tips_tips;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.ll_pwd_manager)
    LinearLayout ll_pwd_manager;
    /**
     * Mirrors the password widget's text. It starts empty, so pressing enter before typing fails
     * the six-character check in tvEnter.
     */
    private String pwd = "";

    private HomeChildFragment homeFragment;
    private GuangbojuChildFragment guangboFragment;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ChildmodePresenter(this, this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_child_mode_list;
    }

    @Override
    protected void initView() {

        initStatusBar(false);

        fragments = new ArrayList<>();


        homeFragment = new HomeChildFragment();
        guangboFragment = new GuangbojuChildFragment();

        fragments.add(homeFragment);
        fragments.add(guangboFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached while switching between
        // them.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab headers in step when the user swipes instead of tapping a header.
                switch (position) {
                    case 0:
                        ToHome();
                        break;
                    case 1:
                        ToGuangbo();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pwd_edit.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s, boolean isComplete) {
                // The enter button is clickable and fully opaque only while the widget reports the
                // input complete; otherwise it is dimmed to 0.7 alpha.
                pwd = s;
                if (isComplete) {
                    tv_enter.setClickable(true);
                    tv_enter.setAlpha(1f);
                } else {
                    tv_enter.setClickable(false);
                    tv_enter.setAlpha(0.7f);
                }
            }
        });
    }

    @OnClick(R.id.rl_home_update)
    public void ToHome() {
        ResetTitle(0);
        // ResetTitle has just set both titles to the unselected look, so the selected title is
        // restyled and bolded afterwards.
        mHome.setTextAppearance(R.style.colorTextColorBg);
        mHome.setTypeface(null, Typeface.BOLD);
        iv_home_update.setVisibility(View.VISIBLE);
        mViewpager.setCurrentItem(0);
        // ViewPager paging does not call onHiddenChanged, so it is called here on the page being
        // shown.
        homeFragment.onHiddenChanged(false);
    }

    @OnClick(R.id.rl_guangboju)
    public void ToGuangbo() {
        ResetTitle(1);
        setParentBg(false);
        mGuangboju.setTextAppearance(R.style.colorText3333);
        mGuangboju.setTypeface(null, Typeface.BOLD);
        iv_guangboju.setVisibility(View.VISIBLE);
        mViewpager.setCurrentItem(1);
        guangboFragment.onHiddenChanged(false);

    }

    /**
     * i selects the style both titles get: 0 gives colorTextColorBg and any other value gives
     * colorText1A1A. Both indicators are then hidden and both titles set to normal weight, which
     * leaves the caller to mark the selected tab.
     */
    public void ResetTitle(int i) {

        if (i == 0) {
            mHome.setTextAppearance(R.style.colorTextColorBg);
            mGuangboju.setTextAppearance(R.style.colorTextColorBg);
        } else {
            mHome.setTextAppearance(R.style.colorText1A1A);
            mGuangboju.setTextAppearance(R.style.colorText1A1A);
        }

        mHome.setTypeface(null, Typeface.NORMAL);
        iv_home_update.setVisibility(View.INVISIBLE);
        mGuangboju.setTypeface(null, Typeface.NORMAL);
        iv_guangboju.setVisibility(View.INVISIBLE);
    }

    /**
     * true sets the root background to the color8e000000 resource and false to transparent. In
     * this class only ToGuangbo calls it, passing false.
     */
    public void setParentBg(boolean isBtom) {
        if (isBtom) {
            cons_parent.setBackgroundColor(getResources().getColor(R.color.color8e000000));
        } else {
            cons_parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Giving the panel a click listener makes it clickable, so taps on it are consumed instead of
     * reaching views beneath it.
     */
    @OnClick(R.id.cons_pwd)
    public void consPwdwd(View view) {

    }

    /**
     * The same click also runs ivBackPwd afterwards. This handler additionally clears the entered
     * digits.
     */
    @OnClick(R.id.iv_back_color_pwd)
    public void backPwd(View view) {
        pwd_edit.setText("");
        cons_pwd.setVisibility(View.GONE);
    }


    /**
     * Mode for the next tvEnter: 0 sets a new password, 1 verifies to switch the mode, 2 verifies
     * the old password before a change, and 3 sets a new password together with the verified old
     * one. It starts at 1 until fillData replaces it.
     */
    private int pwdInputType = 1;
    /**
     * Old password kept from fillVerifyChildPwd and sent with the new one in mode 3.
     */
    private String editOldPassword = "";

    @OnClick(R.id.ll_pwd_manager)
    public void ll_pwd_manager(View view) {

    }


    @OnClick(R.id.tv_change_pwd)
    public void tv_change_pwd(View view) {
        //修改密码
        pwdInputType = 2;
        // Together with mode 2, hiding the manager links means the next six digits are checked as
        // the old password.
        pwd_edit.setText("");
        tv_setpwd_tips.setText("输入原密码");
        tv_setpwd_tips_tips.setText("输入原密码验证身份");
        ll_pwd_manager.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void tv_forget_pwd(View view) {
        Intent intent = new Intent(this, ChangeEmailActivity.class);
        intent.putExtra("type", 1);
        // Request code 1 is the value matched in onActivityResult.
        ActivityUtils.startActivityForResult(this, intent, 1);
    }

    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        // Any length other than six is rejected before a request is made. For example, five digits
        // show the error toast and leave pwdInputType unchanged.
        if (pwd.length() != 6) {
            ToastUtils.showShort("密码不正确，请重新输入");
            return;
        }
        // Change flow, when each step succeeds: mode 2 verifies the old code, and
        // fillVerifyChildPwd(true, old) moves to mode 3. The new code is then sent with the old
        // one, and fillSetChildPwd(true) calls childModeSwitch(new, 1). Finally
        // fillOpenChildMode(true) relaunches the app.
        if (pwdInputType == 0) {
            //设置密码模式
            mPresenter.childModeSetPwd(pwd, null);
        } else if (pwdInputType == 1) {
            // A second argument of 0 is the off status, so verifying in mode 1 switches the mode
            // off.
            mPresenter.childModeSwitch(pwd, 0);
        } else if (pwdInputType == 2) {
            mPresenter.childModeVerifyPwd(pwd);
        } else if (pwdInputType == 3) {
            mPresenter.childModeSetPwd(pwd, editOldPassword);
        }

    }

    @OnClick(R.id.tv_exit)
    public void tvExit(View view) {
        exitDialog();
    }

    @OnClick(R.id.iv_back_color_pwd)
    public void ivBackPwd(View view) {
        cons_pwd.setVisibility(View.GONE);
    }

    /**
     * Confirming does not exit directly. It shows the password panel in mode 1, so exiting still
     * needs the password through tvEnter. Cancelling only clears the input.
     */
    public void exitDialog() {
        CustomDialog customDialog = new CustomDialog(this, "提示",
                "是否要退出青少年模式？", "取消", "确定", true);
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                cons_pwd.setVisibility(View.VISIBLE);
                pwd_edit.setText("");
                pwdInputType = 1;

            }

            @Override
            public void OnClickCancel() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                pwd_edit.setText("");
            }
        });
        customDialog.show();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground. The fillData result resets pwdInputType to 0 or
        // 1, so a change flow in mode 2 or 3 starts over after the activity resumes.
        super.onResume();
        //查看状态
        mPresenter.childModeStatus();
    }

    @Override
    public void ShowToast(String msg) {

    }

    /***是否开启成功*/
    @Override
    public void fillOpenChildMode(boolean data) {
        // The flag is written before relaunchApp restarts the app; a false result does nothing.
        if (data) {
            SpUtils.saveIsOpenChildMode(true);
            AppUtils.relaunchApp();
        }
    }

    /***设置密码状态*/
    @Override
    public void fillSetChildPwd(boolean data) {
        if (data) {
            //状态 0 为未开启 1 为开启
            mPresenter.childModeSwitch(pwd, 1);
        }
    }

    /***验证原密码*/
    @Override
    public void fillVerifyChildPwd(boolean data, String editOldPassword) {
        // A failed verification leaves mode 2 and the entered digits as they were.
        if (data) {
            //去设置新密码逻辑
            pwdInputType = 3;
            this.editOldPassword = editOldPassword;
            pwd_edit.setText("");
            tv_setpwd_tips.setText("设置新密码");
            tv_setpwd_tips_tips.setText("输入新密码开启青少年模式");
            ll_pwd_manager.setVisibility(View.GONE);
        }
    }

    /***获取状态*/
    @Override
    public void fillData(Boolean data) {
        // The Boolean is unboxed here, so a null status would throw a NullPointerException. true
        // selects verify mode with the manager links shown; false selects set mode with them
        // hidden.
        if (data) {
            //已开启
            pwdInputType = 1;
            tv_setpwd_tips.setText("验证身份");
            tv_setpwd_tips_tips.setText("输入密码验证身份");
            ll_pwd_manager.setVisibility(View.VISIBLE);
        } else {
            //未开启
            pwdInputType = 0;
            tv_setpwd_tips.setText("设置密码");
            tv_setpwd_tips_tips.setText("开启青少年模式需要设置密码");
            ll_pwd_manager.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView(String e) {
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from that screen in any way restores verify
        // mode.
        if (requestCode == 1) {
            pwdInputType = 1;
            tv_setpwd_tips.setText("验证身份");
            tv_setpwd_tips_tips.setText("输入密码验证身份");
            ll_pwd_manager.setVisibility(View.VISIBLE);
        }
    }
}
