/*
 * Lets the user type a redemption code, sends it to the server, and shows the server's reply in a
 * dialog. A text watcher enables the confirm button only while the field has text. The click
 * handler trims and checks the text before posting RedeemCodesApi. The success callback passes the
 * returned text to showQiandaoSuccessDialog, which picks a title from it.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.RedeemCodesApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.QiandaoSuccessDialog;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class RedeemCodesActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_email)
    EditText tv_email;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_redeem_codes;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // While the field is empty, the button is dimmed to half opacity and disabled. Text made
        // only of spaces counts as non-empty here, which is why tvEnter checks again after
        // trimming.
        tv_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                if (email.isEmpty()) {
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1f);
                    tvEnter.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.tv_enter})
    public void tvEnter(View view) {

        // The trimmed text is what gets sent as the code. Example: input of a single space leaves
        // the button enabled, but the request stops here with a toast.
        String code = tv_email.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入兑换码");
            return;
        }
        EasyHttp.post(this).api(new RedeemCodesApi().setCode(code)).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData <String> result) {
                // Only success is handled here. A null data field falls back to the text 获得奖励, and
                // failures go to the proxy's default handling.
                showQiandaoSuccessDialog(result.getData()==null?"获得奖励":result.getData());
            }
        });
    }

    private void showQiandaoSuccessDialog(String name) {
        // The title depends on whether the returned text contains 无效: if it does, the title is
        // 兑换失败, otherwise 恭喜！兑换成功. The returned text itself is passed on unchanged as the next
        // argument.
        QiandaoSuccessDialog qiandaoDialog = new QiandaoSuccessDialog(this,
                name.contains("无效") ? "兑换失败" : "恭喜！兑换成功",
                name,
                R.mipmap.icon_qiandao_cd_quan);
        // Confirm only dismisses the dialog; nothing else on the screen changes.
        qiandaoDialog.setListener(new QiandaoSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                qiandaoDialog.dismiss();
            }
        });
        qiandaoDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
