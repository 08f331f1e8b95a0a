/*
 * Lets the user pick one of three visibility values, shown as check icons, starting from the
 * seeType extra, which defaults to 1. Tapping a row or its label swaps the icons and sets type.
 * Pressing the title bar's right button posts a RefreshCirclePermissionMsg carrying type on the
 * default EventBus, returns the same value as the seeType extra with result code 1, and closes the
 * screen.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.RefreshCirclePermissionMsg;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.android.zhhr.wight.titlebar.interfaces.OnRightButtonPressed;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布圈子权限
 */
public class CirclePermissionActivity extends BaseActivity<HomePresenter> {

    /**
     * The title bar is found by id in initView, not bound. Its right button confirms the choice.
     */
    private TitleBar mTitleBar;

    //0 自己 1 所有人 2 好友
    private int type = 1;

    private ImageView mIvAllCheck;
    private ImageView mIvFriendCheck;
    private ImageView mIvOwnCheck;

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_permission;
    }

    @Override
    protected void initPresenter(Intent intent) {

        mPresenter = new HomePresenter(this, null);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // Preselects the caller's value, falling back to 1 when the extra is absent.
        type = getIntent().getIntExtra("seeType",1);
        mTitleBar = findViewById(R.id.title_bar);

        mIvAllCheck = findViewById(R.id.iv_all_check);
        mIvFriendCheck = findViewById(R.id.iv_friend_check);
        mIvOwnCheck = findViewById(R.id.iv_own_check);

        initClick();
        // Must run after the three icons are looked up, because it draws them.
        initSeeType();
    }

    private void initSeeType() {
        // Exactly one icon gets the selected drawable. A type other than 0, 1 or 2 leaves every
        // icon with the background it had from the layout.
        switch (type){
            case 0:
                mIvAllCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
                mIvFriendCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
                mIvOwnCheck.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                break;
            case 1:
                mIvAllCheck.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                mIvFriendCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
                mIvOwnCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
                break;
            case 2:
                mIvAllCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
                mIvFriendCheck.setBackground(getResources().getDrawable(R.mipmap.icon_select));
                mIvOwnCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
                break;
        }
    }

    /**
     * Both the row container and its text label select this option. Each handler redraws all three
     * icons, so no earlier choice stays marked.
     */
    @OnClick({R.id.fl_all,R.id.tv_all})
    public void onAllClick(View view){
        mIvAllCheck.setBackground(getResources().getDrawable(R.mipmap.icon_select));
        mIvFriendCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
        mIvOwnCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
        type = 1;
    }

    @OnClick({R.id.fl_friend,R.id.tv_friend})
    public void onFriendClick(View view){
        mIvAllCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
        mIvFriendCheck.setBackground(getResources().getDrawable(R.mipmap.icon_select));
        mIvOwnCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
        type = 2;
    }

    @OnClick({R.id.fl_own,R.id.tv_own})
    public void onOwnClick(View view){
        mIvAllCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
        mIvFriendCheck.setBackground(getResources().getDrawable(R.mipmap.icon_un_select));
        mIvOwnCheck.setBackground(getResources().getDrawable(R.mipmap.icon_select));
        type = 0;
    }

    private void initClick() {

        // type is read at the moment the button is pressed, so it reflects the last option tapped.
        mTitleBar.setOnRightButtonPressed(new OnRightButtonPressed() {
            @Override
            public void onRightButtonPressed(View v) {
                // The broadcast event and the activity result carry the same value, so EventBus
                // subscribers and the calling activity receive the same choice.
                EventBus.getDefault().post(new RefreshCirclePermissionMsg(type));
                Intent intent = new Intent();
                intent.putExtra("seeType", type);
                setResult(1, intent);
                finish();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // A plain back press finishes without setResult, so the caller receives no seeType extra
        // and no event is posted.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
