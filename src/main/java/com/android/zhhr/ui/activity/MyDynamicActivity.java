/*
 * Shows the signed-in user's own posts: a profile header above a ViewPager that holds a single
 * GuangchangFragment. initView looks up the header views, builds the one-page pager, and then
 * calls getUserInfo. getUserInfo posts a CircleUserInfoApi request for the stored user id, and on
 * success hands the bean to fillUserInfo. fillUserInfo fills the nickname, post count, level and
 * VIP badges, avatar and frame, and only at that point wires the publish button.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleUserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.circle.GuangchangFragment;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.VipUtils;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 我漫聊的动态
 */
public class MyDynamicActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Header views are looked up by hand in initView, not bound by annotation, so they are null
     * until initView runs.
     */
    private TextView mIvLevel, mTvNickname, mTvDesc;
    private ImageView mIvVip,mIvVipYear, mIvQiandao,iv_cover_bg;
    private CircleImageView mIvCover;

    private NewHomeFragmentAdapter mAdapter;
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    private GuangchangFragment mGuangchangFragment;

    private int mType = 0;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_dynamic;
    }


    @Override
    protected void initView() {
        initStatusBar(false);
        mTvNickname = findViewById(R.id.tv_nickname);
        mIvVip = findViewById(R.id.iv_vip);
        mIvVipYear = findViewById(R.id.iv_vip_year);
        mIvLevel = findViewById(R.id.iv_level);
        mTvDesc = findViewById(R.id.tv_desc);
        mIvQiandao = findViewById(R.id.iv_qiandao);
        mIvCover = findViewById(R.id.iv_cover);
        iv_cover_bg = findViewById(R.id.iv_cover_bg);

        // Falls back to 0 when the launching intent carries no "type" extra.
        mType = getIntent().getIntExtra("type", 0);

        fragments = new ArrayList<>();
        // The pager's only page, so index 0 is the sole valid position.
        mGuangchangFragment = new GuangchangFragment(false, 2);
        fragments.add(mGuangchangFragment);


        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewpager.setCurrentItem(0);

        needShowDialog(false);

        getUserInfo();
    }


    /**
     * The callback is tied to this activity through HttpCallbackProxy, and only the success path
     * updates the UI. On failure the header keeps its layout defaults and the publish button stays
     * unwired.
     */
    private void getUserInfo(){
        EasyHttp.post(this)
                .api(new CircleUserInfoApi()
                        .setUserId(SpUtils.getUserId())
                )
                .request(new HttpCallbackProxy<HttpData<CircleUserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<CircleUserInfoApi.Bean> result) {
                        fillUserInfo(result.getData());
                    }
                });
    }

    /**
     * Expects a non-null bean, because every field is read without a check. Calling it again
     * overwrites all header views except mIvVip, which the non-VIP branch leaves as it was.
     */
    public void fillUserInfo(CircleUserInfoApi.Bean bean){
        // A null nickname falls back to the prefix plus the user id; for example, id 42 shows
        // "漫友42". An empty nickname is shown as empty.
        mTvNickname.setText((bean.getNickname()==null) ? ("漫友"+bean.getUserId()):bean.getNickname());
        mTvDesc.setText("共发布了 "+bean.getTotalNum() + " 条动态");
        mIvLevel.setVisibility(View.VISIBLE);
        // Level 0 is shown as "1", and any other level is passed through as text; for example,
        // level 3 becomes "3".
        VipUtils.showLevelBg(bean.getLevel()==0?"1":(bean.getLevel()+""),mIvLevel);

        if (bean.getVipLevel() > 0) {
            mIvVip.setVisibility(View.VISIBLE);
            // The third argument is true only when getVip() is exactly 1.
            VipUtils.showVipWithsExp(bean.getVipLevel() + "", mIvVip,bean.getVip()==1);

            if(bean.getIsYearVip()==1){
                mIvVipYear.setVisibility(View.VISIBLE);
            }else{
                mIvVipYear.setVisibility(View.GONE);
            }
        } else {
            // Users without a VIP level get only the year badge hidden.
            mIvVipYear.setVisibility(View.GONE);
        }

        // The null check comes first so the equals and isEmpty calls never run on null. The value
        // "0" is treated like no avatar and shows the app logo instead.
        if(bean.getAvatar()!=null&&!bean.getAvatar().equals("0")&&!bean.getAvatar().isEmpty()){
            GlideImageLoader.loadRoundImage(this, bean.getAvatar(), mIvCover);
        }else{
            GlideImageLoader.loadDefaultImage(this,R.mipmap.icon_logo_full, mIvCover);
        }

        if(bean.getAvatarFrameUrl()!=null&&!bean.getAvatarFrameUrl().isEmpty()){
            GlideImageLoader.loadHeadBgImage(this, bean.getAvatarFrameUrl(), iv_cover_bg);
        }else{
            // Clearing the drawable keeps an earlier frame from staying on screen when the user
            // has none.
            iv_cover_bg.setImageDrawable(null);
        }

        // The listener is set only after a successful fetch, so taps before the data arrives do
        // nothing.
        mIvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.toFaBuActivity(MyDynamicActivity.this,0,null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
