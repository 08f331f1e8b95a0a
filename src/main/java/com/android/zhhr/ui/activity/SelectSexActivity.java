/*
 * Lets the user pick a male or female mode on a blurred-background screen, then stores that choice
 * and opens MainActivity. The two image handlers swap the selected and unselected backgrounds and
 * set sex to 1 or 2. tv_enter refuses to continue while sex is still 0. Otherwise it saves whether
 * man mode is on, starts MainActivity and finishes this screen.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.utils.SpUtils;
import com.blankj.utilcode.util.ToastUtils;

import eightbitlab.com.blurview.BlurView;

public class SelectSexActivity extends BaseActivity<HomePresenter> {

    private ImageView mIvMan;
    private ImageView mIvWoman;
    /**
     * 0 is the int default and means nothing is picked yet, which tv_enter treats as not ready.
     */
    private int sex; // 1 男 2女
    private BlurView blurView;
    private EditText mTvNickname;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new HomePresenter(this, null);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        mIvMan = findViewById(R.id.iv_man);
        mIvWoman = findViewById(R.id.iv_woman);
        mTvNickname = findViewById(R.id.tv_nickname);

        blurView = (BlurView) findViewById(R.id.blur_view);
        View decorView = getWindow().getDecorView();
        //Activity's root View. Can also be root View of your layout
        // (preferably)

        ViewGroup rootView = decorView.findViewById(R.id.bg_view);

        //set background, if your root layout doesn't have one
        Drawable windowBackground = decorView.getBackground();

        // BlurView blurs the bg_view content behind it with radius 20, clearing each frame with
        // the window background first.
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_sex;
    }

    @OnClick(R.id.iv_man)
    public void iv_man() {
        mIvMan.setBackground(getDrawable(R.mipmap.icon_selected_man_bg));
        mIvWoman.setBackground(getDrawable(R.mipmap.icon_select_woman_bg));
        sex = 1;
    }

    @OnClick(R.id.iv_woman)
    public void iv_woman() {
        mIvMan.setBackground(getDrawable(R.mipmap.icon_select_man_bg));
        mIvWoman.setBackground(getDrawable(R.mipmap.icon_selected_woman_bg));
        sex = 2;
    }

    @OnClick(R.id.tv_enter)
    public void tv_enter() {

        // Tapping enter before either image leaves sex at 0, so a toast asks for a choice and
        // nothing is saved.
        if (sex == 0) {
            ToastUtils.showShort("请选择性别");
            return;
        }
        // sex 1 saves true and sex 2 saves false.
        SpUtils.saveIsManMode(sex == 1);
        startActivity(new Intent(SelectSexActivity.this, MainActivity.class));
        // Finishing keeps the back button from returning to this screen from MainActivity.
        finish();
    }
}
