package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.fragment.msg.NoticeFragment;

import butterknife.BindView;

/**
 * Notices of the reader: hosts NoticeFragment, which reports the newest notice time here.
 */
public class MsgActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.tv_recent)
    TextView mTvRecent;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_msg, new NoticeFragment()).commit();
    }

    /** The newest notice's time, as NoticeFragment reads it from the server. */
    public void fillRecent(String recent) {
        mTvRecent.setText(recent);
    }
}
