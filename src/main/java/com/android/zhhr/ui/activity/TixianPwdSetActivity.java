/*
 * Lets the user set or change a withdrawal password with a digit-box input shown in a panel.
 * isSetPayPwd chooses between set and change wording for the title and the success message.
 * Tapping submit opens the panel; once the input reports it is complete, the entered text is
 * posted to the change-password API. The panel can be closed by the cancel icon, the title bar
 * back button or the system back key, and only when it is already closed does back leave the
 * screen.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentChangePwdApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.android.zhhr.wight.titlebar.interfaces.OnBackPressed;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class TixianPwdSetActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.cons_pwd)
    LinearLayout cons_pwd;
    @BindView(R.id.pwd_edit)
    MNPasswordEditText pwd_edit;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Holds the latest text from the input and is cleared whenever the panel is dismissed with a
     * reset.
     */
    private String pwd = "";
    private boolean isSetPayPwd = false;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tixian_pwd_set;
    }

    @Override
    protected void initView() {
        initStatusBar(false);

        isSetPayPwd = getIntent().getBooleanExtra("isSetPayPwd",false);
        // Defaults to change mode when the extra is missing.
        tv_text.setText(isSetPayPwd?"设置提现密码":"修改提现密码");

        mTitleBar.setOnBackPressed(new OnBackPressed() {
            @Override
            public void onBackPressed(View view) {
                // The title bar back first closes an open panel and clears what was typed; only a
                // second press finishes the activity.
                if (cons_pwd.getVisibility()==View.VISIBLE){
                    cons_pwd.setVisibility(View.GONE);
                    pwd_edit.setText("");
                    pwd = "";
                }else{
                    finish();
                }
            }
        });

        pwd_edit.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String content, boolean isCompleted) {
                // Updated on every change, but the request is sent only when the input reports it
                // is complete.
                pwd = content;
                if (isCompleted){
                    EasyHttp.post(TixianPwdSetActivity.this).api(new AgentChangePwdApi().setPwd(pwd))
                            .request(new HttpCallbackProxy<HttpData<String>>(TixianPwdSetActivity.this) {
                                @Override
                                public void onHttpSuccess(HttpData<String> data) {
                                    // The success text follows the same set or change mode as the
                                    // title.
                                    showSuccessDialog(TixianPwdSetActivity.this,isSetPayPwd?"设置成功":"修改成功",true);

                                }
                            });
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key closes the panel but, unlike the title bar and cancel icon, leaves
        // the typed text in place.
        if (cons_pwd.getVisibility()==View.VISIBLE){
            cons_pwd.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.btn_submit)
    public void setPwd(View view) {
        // Submit only opens the input; nothing is sent until the password is complete.
        cons_pwd.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_cancel)
    public void back(View view) {
        // Clearing the input as well as pwd means the next opening starts from empty.
        cons_pwd.setVisibility(View.GONE);
        pwd_edit.setText("");
        pwd = "";
    }

}
