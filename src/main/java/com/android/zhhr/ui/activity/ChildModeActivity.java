/*
 * Runs the password steps for turning on the youth mode, with pwdInputType choosing what the
 * six-digit entry in pwd_edit is used for. The presenter's status check answers through fillData,
 * which chooses between setting a first password and verifying an existing one. tvEnter sends pwd
 * to the presenter call for the current step, and the presenter's fill callbacks move the screen
 * on. A successful set leads straight to a switch-on request with the same password, and a
 * successful switch-on saves the flag and relaunches the app.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.ChildmodePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.IChildModeView;
import com.android.zhhr.utils.SpUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class ChildModeActivity extends BaseActivity<ChildmodePresenter> implements
        IChildModeView<Boolean> {

    @BindView(R.id.ll_pwd_manager)
    LinearLayout ll_pwd_manager;
    @BindView(R.id.cons_pwd)
    ConstraintLayout cons_pwd;
    @BindView(R.id.pwd_edit)
    MNPasswordEditText pwd_edit;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_setpwd_tips)
    TextView tv_setpwd_tips;
    @BindView(R.id.tv_setpwd_tips_tips)
    TextView tv_setpwd_tips_tips;
    /**
     * Latest text from pwd_edit, kept current by the text-change listener and read by tvEnter and
     * fillSetChildPwd.
     */
    private String pwd = "";
    private int pwdInputType = 0;//0=设置密码，1=输入密码，2=校验旧密码，3=输入新密码
    /**
     * Old password handed back by a successful verify; it is sent together with the new one when
     * pwdInputType is 3.
     */
    private String editOldPassword = "";

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ChildmodePresenter(this, this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_child_mode;
    }

    @Override
    protected void initView() {
        initStatusBar(false);

        // The answer arrives in fillData, which sets the starting pwdInputType and the tip texts.
        mPresenter.childModeStatus();

        pwd_edit.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isMax) {
                pwd = text;
                // The enter button is usable only once the field reports its maximum length; an
                // alpha of 0.7 marks it as disabled.
                if (isMax) {
                    tv_enter.setClickable(true);
                    tv_enter.setAlpha(1);
                } else {
                    tv_enter.setClickable(false);
                    tv_enter.setAlpha(0.7f);
                }
            }
        });
    }

    @Override
    public void showErrorView(String errorMsg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String msg) {
    }

    @OnClick(R.id.cons_pwd)
    public void consPwdwd(View view) {

    }

    @OnClick(R.id.ll_pwd_manager)
    public void ll_pwd_manager(View view) {

    }

    @OnClick(2131297117)
    public void backPwd(View view) {
        pwd_edit.setText("");
        // The field is cleared before the panel is hidden, so the panel starts empty the next time
        // toScaleCheck shows it.
        cons_pwd.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_change_pwd)
    public void tv_change_pwd(View view) {//修改密码
        // From here the next enter verifies the old password; on success fillVerifyChildPwd moves
        // on to step 3.
        pwdInputType = 2;//校验旧密码
        pwd_edit.setText("");
        tv_setpwd_tips.setText("输入原密码");
        tv_setpwd_tips_tips.setText("输入原密码验证身份");
        ll_pwd_manager.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void tv_forget_pwd(View view) {
        Intent intent = new Intent(this, ChangeEmailActivity.class);
        intent.putExtra("type", 1);
        // onActivityResult checks request code 1 to return the screen to the verify step.
        ActivityUtils.startActivityForResult(this, intent, 1);
    }

    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        // Any length other than 6, for example 5 digits, shows the toast and sends no request.
        // This also covers taps made before the text listener has first disabled the button.
        if (pwd.length() != 6) {
            ToastUtils.showShort("密码不正确，请重新输入");
            return;
        }
        if (pwdInputType == 0) {//设置密码
            // A null old password marks a first-time set; step 3 passes editOldPassword instead.
            mPresenter.childModeSetPwd(pwd, null);
        } else if (pwdInputType == 1) {//开启青少年模式
            mPresenter.childModeSwitch(pwd, 1);
        } else if (pwdInputType == 2) {//校验旧密码
            mPresenter.childModeVerifyPwd(pwd);
        } else if (pwdInputType == 3) {//设置新密码
            mPresenter.childModeSetPwd(pwd, editOldPassword);
        }
    }

    @OnClick(2131299649)
    public void toScaleCheck(View view) {
        cons_pwd.setVisibility(View.VISIBLE);
    }


    @Override
    public void fillData(Boolean hasPwd) {
        // true means a password already exists, so the user verifies it and ll_pwd_manager is
        // shown. false hides ll_pwd_manager and asks for a new password.
        if (hasPwd) {
            pwdInputType = 1;
            tv_setpwd_tips.setText("验证身份");
            tv_setpwd_tips_tips.setText("输入密码验证身份");
            ll_pwd_manager.setVisibility(View.VISIBLE);
        } else {
            pwdInputType = 0;
            tv_setpwd_tips.setText("设置密码");
            tv_setpwd_tips_tips.setText("开启青少年模式需要设置密码");
            ll_pwd_manager.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillOpenChildMode(boolean open) {
        if (open) {
            // The flag is saved before relaunching so the restarted app can read it; a false
            // result leaves everything unchanged.
            SpUtils.saveIsOpenChildMode(true);
            AppUtils.relaunchApp();
        }
    }

    @Override
    public void fillSetChildPwd(boolean set) {
        if (set) {
            // Reuses the password that was just set to switch the mode on, so a single enter tap
            // both sets the password and enables the mode.
            mPresenter.childModeSwitch(pwd, 1);
        }
    }

    @Override
    public void fillVerifyChildPwd(boolean verify, String editOldPassword) {
        // A failed verify leaves pwdInputType at 2 so the user can retry. Success clears the field
        // for the new password and keeps the old one for the set call.
        if (verify) {
            pwdInputType = 3;
            pwd_edit.setText("");
            this.editOldPassword = editOldPassword;
            tv_setpwd_tips.setText("设置新密码");
            tv_setpwd_tips_tips.setText("输入新密码开启青少年模式");
            ll_pwd_manager.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the request-code-1 activity, whatever its resultCode, puts the screen
        // back to verifying an existing password.
        if (requestCode == 1) {
            pwdInputType = 1;
            tv_setpwd_tips.setText("验证身份");
            tv_setpwd_tips_tips.setText("输入密码验证身份");
            ll_pwd_manager.setVisibility(View.VISIBLE);
        }
    }
}
