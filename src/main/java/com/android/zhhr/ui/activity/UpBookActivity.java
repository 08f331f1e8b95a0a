/*
 * Collects a book name, an author and an info-page address. It checks them in that order and stops
 * at the first empty one with a prompt. When all three are filled it shows a success message and
 * closes the screen one second later; the entered text is read only for these checks. The
 * RankPresenter and IRankView callbacks are implemented but left empty.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.presenter.RankPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.IRankView;

import java.util.List;

public class UpBookActivity extends BaseActivity<RankPresenter> implements IRankView<List<RankListBean.ListBean>> {

    @BindView(R.id.iv_back_color)
    ImageView btnBack;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_book_name)
    EditText tv_book_name;
    @BindView(R.id.tv_book_auther)
    EditText tv_book_auther;
    @BindView(R.id.tv_book_rule)
    EditText tv_book_rule;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new RankPresenter(this, this);
    }
    @Override
    protected void initView() {
        initStatusBar(false);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptiness is checked on the untrimmed text, so a field holding only spaces
                // passes.
                if(tv_book_name.getText().toString().isEmpty()){
                    showToast("请填写书名");
                    return;
                }
                if(tv_book_auther.getText().toString().isEmpty()){
                    showToast("请填写作者");
                    return;
                }
                if(tv_book_rule.getText().toString().isEmpty()){
                    showToast("请填写信息页地址");
                    return;
                }
                // Closing is deferred by 1000 ms. The toast below still appears first, because
                // postDelayed only queues the runnable.
                btnConfirm.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                ShowToast("上传成功");
            }
        });

        // The back icon closes the screen without any checks.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }



    @Override
    protected int getLayout() {
        return R.layout.activity_up_book;
    }


    @Override
    public void fillData(List<RankListBean.ListBean> data) {

    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillVipPayData(PayMsgBean data) {

    }

    @Override
    public void fillVipRecordData(PayRecordBean data) {

    }
}
