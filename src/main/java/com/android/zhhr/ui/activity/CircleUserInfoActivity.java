/*
 * Shows another user's circle profile. The user id and the starting tab index come from the
 * intent. initView builds a three-page pager with a matching tab row, and a profile request fills
 * in the header, counts, badges and images. A tap on a tab, a swipe of the pager and the delayed
 * start all go through the same three tab methods, which keep mType, the underline views, the text
 * colors and the current page in step. The follow button sends a follow or unfollow request, and
 * each request re-fetches the profile so the label and the toggle reflect the server's state.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleUserInfoApi;
import com.android.zhhr.http.api.FocusUserApi;
import com.android.zhhr.http.api.FocusUserCancelApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.bookshelf.CollectionMainFragment;
import com.android.zhhr.ui.fragment.bookshelf.ShudanMainFragment;
import com.android.zhhr.ui.fragment.circle.GuangchangFragment;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.ScreenUtils;
import com.android.zhhr.utils.TextUtils;
import com.android.zhhr.utils.VipUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CircleUserInfoActivity extends BaseActivity<MainPresenter> {
    private TextView mTvNickname;
    private ImageView mIvVip;
    private ImageView mIvVipYear;
    private TextView mIvLevel;
    private TextView mTvDesc;

    private TextView mIvQiandao;
    private TextView mTvZan;
    private TextView mTvZanWan;
    private TextView mTvGuanzhu;
    private TextView mTvGuanzhuWan;
    private TextView mTvFans;
    private TextView mTvFansWan;
    private ImageView mRlBg;

    private CircleImageView mIvCover;
    private ImageView mCoverBg;
    private ImageView mIvDressBg;

    /**
     * Page 0 goes with tv_hudong, page 1 with tv_msg and page 2 with tv_history. The tab methods
     * depend on this order.
     */
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;

    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.view_history)
    View view_history;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.guideline_top)
    Guideline guideline;

    /**
     * Selected tab index, from 0 to 2. It starts from the intent's "type" extra and each tab
     * method updates it.
     */
    private int mType = 0;
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    private NewHomeFragmentAdapter mAdapter;

    private GuangchangFragment mGuangchangFragment;//广场 互动
    private CollectionMainFragment mCollectionFragment;
    private ShudanMainFragment mShudanFragment;//书单

    /**
     * Id of the profile shown. Every profile, follow and unfollow request sends it.
     */
    public String userId = "";
    /**
     * URLs kept from a profile response so that taps on the avatar or the background can open the
     * preview. Each stays null until a non-empty URL arrives.
     */
    private String userAvatar;
    private String userBgAvatar;
    /**
     * Bio shown in the header and reused as the body of the bio dialog. It holds the default
     * greeting when the bio is null or empty.
     */
    private String transText = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_userinfo;
    }

    @Override
    protected void initPresenter(Intent intent) {
        userId = getIntent().getStringExtra("userId");
        // A missing "type" extra gives 0, so the first tab opens by default.
        mType= getIntent().getIntExtra("type",0);

        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        mTvNickname = (TextView) findViewById(R.id.tv_nickname);
        mIvVip = (ImageView) findViewById(R.id.iv_vip);
        mIvVipYear = (ImageView) findViewById(R.id.iv_vip_year);
        mIvLevel = (TextView) findViewById(R.id.iv_level);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mIvQiandao = findViewById(R.id.iv_qiandao);
        mTvZan = findViewById(R.id.tv_zan);
        mTvZanWan = findViewById(R.id.tv_zan_wan);
        mTvGuanzhu = findViewById(R.id.tv_guanzhu);
        mTvGuanzhuWan = findViewById(R.id.tv_guanzhu_wan);
        mTvFans = findViewById(R.id.tv_fans);
        mTvFansWan = findViewById(R.id.tv_fans_wan);

        mIvCover = findViewById(R.id.iv_cover);
        mRlBg = (ImageView) findViewById(R.id.rl_bg);
        mCoverBg = (ImageView) findViewById(R.id.iv_cover_bg);
        mIvDressBg = findViewById(R.id.iv_dress_bg);

        fragments = new ArrayList<>();
        // The order in which fragments are added fixes the page indexes that the tab methods pass
        // to setCurrentItem.
        mGuangchangFragment = new GuangchangFragment(false, 1);
        mCollectionFragment = new CollectionMainFragment(0);
        mShudanFragment = new ShudanMainFragment(0);

        fragments.add(mGuangchangFragment);
        fragments.add(mCollectionFragment);
        fragments.add(mShudanFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // The offscreen limit equals the page count (3), so every page stays alive and switching
        // tabs does not recreate them.
        mViewpager.setOffscreenPageLimit(fragments.size());

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            // A swipe updates the tab row through the matching tab method, whose own
            // setCurrentItem then targets the page already showing.
            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                    case 2:
                        tvHistory(null);
                        break;
                }
            }
        });

        // After 500 ms, selects the tab given by mType. Values other than 0, 1 or 2 select nothing
        // here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mType){
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                    case 2:
                        tvHistory(null);
                        break;
                }
            }
        },500);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // Keeps the header content clear of the status bar once the app bar is almost fully
        // collapsed.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            Log.d("ScrollState--" + "appBarLayout1", appBarLayout1.getTotalScrollRange() + "");
            Log.d("ScrollState--" + "Math", Math.abs(verticalOffset) + "");
            // Example: with a scroll range of 600 px and a status bar of 60 px, an offset of -560
            // leaves 40 px. That is under 60, so the guideline moves to 60. At -500 the remaining
            // 100 px puts it back to 0.
            if ((appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) < statusBarHeight) {
                guideline.setGuidelineBegin(statusBarHeight);
            } else {
                guideline.setGuidelineBegin(0);
            }
        });
        getUserInfo();
    }

    private void getUserInfo(){
        // Called at start and again after every follow or unfollow success.
        needShowDialog(false);
        EasyHttp.post(this).api(new CircleUserInfoApi().setUserId(userId))
                .request(new HttpCallbackProxy<HttpData<CircleUserInfoApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<CircleUserInfoApi.Bean> data) {
                        CircleUserInfoApi.Bean userInfoBean = data.getData();
                        fillUserInfo(userInfoBean);
                    }

                });
    }

    public void fillUserInfo(CircleUserInfoApi.Bean userInfoBean){
        // A missing nickname falls back to "漫友" plus the user id, so id 42 shows "漫友42".
        mTvNickname.setText(userInfoBean.getNickname() == null ? "漫友" + userInfoBean.getUserId() : userInfoBean.getNickname());

        transText = userInfoBean.getBio()==null||userInfoBean.getBio().isEmpty()? "欢迎来到漫世界" :userInfoBean.getBio();
        mTvDesc.setText(transText);
        // Each count is passed to TextUtils.str2Num as text, together with its matching _wan view.
        mTvZan.setText(TextUtils.str2Num(userInfoBean.getLikeCount()+"",mTvZanWan));
        mTvGuanzhu.setText(TextUtils.str2Num(userInfoBean.getFollowingCount()+"",mTvGuanzhuWan));
        mTvFans.setText(TextUtils.str2Num(userInfoBean.getFollowerCount()+"",mTvFansWan));

        // The label comes from the response's follow state, so it changes only when the profile is
        // fetched again.
        mIvQiandao.setText(userInfoBean.isFollowing()?"已关注":"关注TA");

        mIvLevel.setVisibility(View.VISIBLE);
        // A level of 0 is shown as 1, and any other level passes through as text, so 5 becomes
        // "5".
        VipUtils.showLevelBg(String.valueOf(userInfoBean.getLevel() == 0? 1 : userInfoBean.getLevel()), mIvLevel);
        // The yearly badge becomes visible only when the VIP level is above 0 and the year flag
        // equals 1.
        if (userInfoBean.getVipLevel() > 0) {
            mIvVip.setVisibility(View.VISIBLE);
            VipUtils.showVip(userInfoBean.getVipLevel()+"", mIvVip);

            if(userInfoBean.getIsYearVip()==1) {
                mIvVipYear.setVisibility(View.VISIBLE);
            }else{
                mIvVipYear.setVisibility(View.GONE);
            }
        } else {
            mIvVipYear.setVisibility(View.GONE);
        }

        // The background is loaded and remembered only for a non-empty URL. Otherwise the view
        // keeps whatever it already shows.
        if(userInfoBean.getBgUrl()!=null&&!userInfoBean.getBgUrl().isEmpty()){
            GlideImageLoader.loadMineBgImage(this,userInfoBean.getBgUrl(),mRlBg);
            userBgAvatar = userInfoBean.getBgUrl();
        }

        // A null, "0" or empty avatar value falls back to the app logo, and userAvatar is not
        // changed in that case.
        if(userInfoBean.getAvatar()!=null&&!userInfoBean.getAvatar().equals("0")&&!userInfoBean.getAvatar().isEmpty()){
            GlideImageLoader.loadRoundImage(this,userInfoBean.getAvatar(),mIvCover);
            userAvatar = userInfoBean.getAvatar();
        }else {
            GlideImageLoader.loadDefaultImage(this, R.mipmap.icon_logo_full, mIvCover);
        }
        // The frame layer and the pendant layer are each drawn only when their URL is non-empty.
        if(userInfoBean.getAvatarFrameUrl()!=null&&!userInfoBean.getAvatarFrameUrl().isEmpty()){
            GlideImageLoader.loadHeadBgImage(this,userInfoBean.getAvatarFrameUrl(),mCoverBg);
        }

        if(userInfoBean.getPendantUrl()!=null&&!userInfoBean.getPendantUrl().isEmpty()){
            GlideImageLoader.loadHeadBgImage(this,userInfoBean.getPendantUrl(),mIvDressBg);
        }

        // The listener is replaced on every fill and reads the bean it was created with, so after
        // a re-fetch the toggle follows the newest follow state.
        mIvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(userInfoBean.isFollowing()){
                    cancelFocusUser();
                }else{
                    focusUser();
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelFocusUser(){
        // Sends the shown user's id as the account to unfollow. On success it shows a success
        // dialog and reloads the profile.
        EasyHttp.post(CircleUserInfoActivity.this).api(new FocusUserCancelApi().setFollowingId(userId))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        showSuccessDialog(CircleUserInfoActivity.this,"取关成功",false);
                        getUserInfo();
                    }

                });
    }

    /**
     * 关注用户
     */
    private void focusUser(){
        // Same flow as cancelFocusUser, but it creates the follow. On failure no reload happens,
        // so the label stays as it was.
        EasyHttp.post(CircleUserInfoActivity.this).api(new FocusUserApi().setFollowingId(userId))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        showSuccessDialog(CircleUserInfoActivity.this,"关注成功",false);
                        getUserInfo();
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The tab methods are called from taps and also from code with a null view. The view argument
     * is never read.
     */
    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        mType  = 0;
        // Tells the page's fragment that it is visible before the pager moves to it.
        mGuangchangFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);

        // The active tab's text uses colorPrimary2 and the other two use the deep text color. Only
        // one underline view is visible at a time.
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary2));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        mType  = 1;
        mCollectionFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);

        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary2));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_history)
    public void tvHistory(View view){
        mType  = 2;
        mShudanFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.VISIBLE);

        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.colorPrimary2));
        mViewpager.setCurrentItem(2);
    }

    @OnClick(R.id.iv_cover)
    public void photoPreview(){
        // Does nothing until a non-empty avatar URL has arrived in a profile response.
        photoPreviewWrapper(userAvatar);
    }

    @OnClick(R.id.tv_desc)
    public void tvDesc() {
        // The dialog shows the stored bio, and both of its buttons only dismiss it.
        CustomDialog customDialog = new CustomDialog(CircleUserInfoActivity.this,"简介",transText,"取消","确定",false);
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if(customDialog.isShowing()){
                    customDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {
                if(customDialog.isShowing()){
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    @OnClick(R.id.rl_bg)
    public void photoPreviewBg(){
        photoPreviewWrapper(userBgAvatar);
    }

    private void photoPreviewWrapper(String url) {
        // A null or empty URL returns before any intent is built, so taps on images without a
        // stored URL do nothing. Previewed images are saved under a "qingman" folder at the root
        // of external storage.
        if(url==null||url.isEmpty()) return;
        // 图片预览保存的路径
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "qingman");

        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);

        photoPreviewIntentBuilder.previewPhoto(url);

        // save img directory
        photoPreviewIntentBuilder.saveImgDir(downloadDir);

        startActivity(photoPreviewIntentBuilder.build());
    }
}
