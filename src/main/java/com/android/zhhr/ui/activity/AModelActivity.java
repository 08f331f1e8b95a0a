/*
 * An entry screen with one text field and one button, which sends the field's text as a lookup
 * request. A text watcher on the field enables the button and makes it fully opaque while the
 * field holds any text, and dims and disables it when the field is empty. Tapping the button trims
 * the text and sends it as the name in a GET request built from QiushuApi. On a successful
 * response the activity closes, so it does nothing with the data in the response.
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
import com.android.zhhr.http.api.QiushuApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class AModelActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_email_text)
    TextView tv_email_text;
    @BindView(R.id.tv_email)
    EditText tv_email;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The button's state is set only when the text changes, so its look before the first edit
        // comes from the layout.
        tv_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                String username = s.toString();
                // This check uses the untrimmed text, so input of only spaces still enables the
                // button; tvEnter's trimmed check below catches that case.
                if (username.isEmpty()) {
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1);
                    tvEnter.setEnabled(true);
                }
            }
        });
    }


    @OnClick(R.id.tv_enter)
    public void tvEnter(View v) {
        String qiushu = tv_email.getText().toString().trim();
        // An empty trimmed value shows a short toast and sends no request.
        if (qiushu.isEmpty()) {
            ToastUtils.showShort("请输入漫画名称");
            return;
        }
        // The callback proxy is built with this activity, which EasyHttp uses for lifecycle and
        // error handling. Only success is overridden, so failures get the proxy's default handling
        // and the screen stays open.
        EasyHttp.get(this).api(new QiushuApi()
                .setName(qiushu)
        ).request(new HttpCallbackProxy<HttpData<QiushuApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<QiushuApi.Bean> result) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qiushu;
    }
}
