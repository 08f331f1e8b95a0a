/*
 * Shows the signed-in user's profile header together with three tabbed pages of personal items.
 * Each time the activity resumes it fetches user info over HTTP. fillUserInfo then fills the
 * nickname, level, VIP badges, avatar and avatar frame, and rebuilds the three pages in a
 * ViewPager. The tab handlers and the page-change listener keep the highlighted tab, the underline
 * views, mType and the current page in step. A sticky EventBus message can replace the avatar
 * frame image independently of the fetch.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.RefreshAvatarMsg;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.personalDress.PersionalDressFragment;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.VipUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDressActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    /**
     * Rebuilt from scratch on every successful user-info fetch; it holds the pages in the order 0,
     * 1, 2, which matches the tab handlers.
     */
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.view_history)
    View view_history;
    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.view_msg)
    View view_msg;

    private NewHomeFragmentAdapter mAdapter;
    /**
     * These stay null until the first fetch succeeds. The tab handlers check them, so a tab click
     * made before that point only records mType.
     */
    private PersionalDressFragment mHearFragment;
    private PersionalDressFragment mGuajianFragment;
    private PersionalDressFragment mDanmuFragment;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;
    /**
     * These header views are looked up in initView with findViewById rather than bound by
     * annotation.
     */
    private CircleImageView mIvCover;
    private TextView mTvNickname;
    private ImageView mIvVip;
    private ImageView mIvVipYear;
    private ImageView mIvCoverBg;
    private TextView mIvLevel;
    /**
     * Set only when the fetched avatar URL is usable; photoPreview does nothing while it is still
     * null.
     */
    private String userAvatar;
    private String userBgAvatar;
    private ImageView mRlBg;

    @Override
    protected void initPresenter(Intent intent) {
        // Reads the stored user id when the presenter is created.
        userId = SpUtils.getUserId();
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_persional_dress;
    }

    @Override
    protected void initView() {
        // Registration happens here so that a sticky RefreshAvatarMsg posted earlier is delivered
        // as soon as the activity subscribes.
        initStatusBar(false);

        mTvNickname = (TextView) findViewById(R.id.tv_nickname);
        mIvVip = (ImageView) findViewById(R.id.iv_vip);
        mIvVipYear = (ImageView) findViewById(R.id.iv_vip_year);
        mIvCoverBg = (ImageView) findViewById(R.id.iv_cover_bg);
        mIvLevel = (TextView) findViewById(R.id.iv_level);
        mIvCover = (CircleImageView) findViewById(R.id.iv_cover);
        mRlBg = (ImageView) findViewById(R.id.rl_bg);

        // The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no more avatar messages reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The subscription is sticky and runs on the main thread, so the most recent message is
     * replayed at registration and Glide is driven from the UI thread.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(RefreshAvatarMsg msg) {
        // A null message, or a null or empty URL, leaves the current frame image untouched.
        if (msg == null || msg.msg == null || msg.msg.isEmpty()) {
            return;
        }
        GlideImageLoader.loadVertiImage(this, msg.msg, mIvCoverBg);
    }


    private void getUserInfo() {
        // With no stored token, no request is sent and the header keeps whatever it showed before.
        if (SpUtils.getToken() == null) {
            return;
        }
        this.needShowDialog(false);
        // Only the success callback is overridden here; any failure is left to HttpCallbackProxy's
        // default handling.
        EasyHttp.get(this).api(new UserInfoApi()).request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                fillUserInfo(result.getData());
            }
        });
    }

    public void fillUserInfo(UserInfoApi.Bean result) {
        // If no nickname is set, the id is used instead: id 42 displays "漫友42".
        mTvNickname.setText(result.getNickName() == null ? "漫友" + result.getId() : result.getNickName());


        mIvLevel.setVisibility(View.VISIBLE);
        // A level of 0 is shown as 1, so level 0 displays "1" while level 5 displays "5".
        VipUtils.showLevelBg(String.valueOf((result.getLevel() == 0 ? 1 : result.getLevel())), mIvLevel);

        // The badge appears if either flag holds. For example, vip 0 with viplevel 3 shows the
        // badge, passes "3" and false to VipUtils, and sets the button text to the upgrade label.
        if (result.getVip() == 1 || result.getViplevel() > 0) {
            mIvVip.setVisibility(View.VISIBLE);
            VipUtils.showVipWithsExp(result.getViplevel() + "", mIvVip, result.getVip() == 1);
            tv_open_vip.setText("升级会员 >");
            if (result.getIsYearVip() == 1) {
                mIvVipYear.setVisibility(View.VISIBLE);
            } else {
                mIvVipYear.setVisibility(View.GONE);
            }
        } else {
            tv_open_vip.setText("开通会员 >");
            mIvVip.setVisibility(View.GONE);
            mIvVipYear.setVisibility(View.GONE);

        }

        // A null, empty or "0" URL falls back to the bundled logo. In that case userAvatar keeps
        // its previous value.
        if (result.getAvatarUrl() != null && !result.getAvatarUrl().equals("0") && !result.getAvatarUrl().isEmpty()) {
            GlideImageLoader.loadRoundImage(this, result.getAvatarUrl(), mIvCover);
            userAvatar = result.getAvatarUrl();
        } else {
            GlideImageLoader.loadDefaultImage(this, R.mipmap.icon_logo_full, mIvCover);
        }
        // If the frame URL is unusable, mIvCoverBg keeps whatever it shows, which may be an image
        // set by ReceiveMessage.
        if (result.getAvatarFrameUrl() != null && !result.getAvatarFrameUrl().equals("0") && !result.getAvatarFrameUrl().isEmpty()) {
            GlideImageLoader.loadVertiImage(this, result.getAvatarFrameUrl(), mIvCoverBg);
        }
        // The pages receive the freshly fetched bean, so they are rebuilt after the header is
        // filled.
        initFragments(result);

    }

    private void initFragments(UserInfoApi.Bean info) {

        fragments = new ArrayList<>();
        mHearFragment = new PersionalDressFragment(0, info);
        mGuajianFragment = new PersionalDressFragment(1, info);
        mDanmuFragment = new PersionalDressFragment(2, info);

        fragments.add(mHearFragment);
        fragments.add(mGuajianFragment);
        fragments.add(mDanmuFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // With a limit of 3, all three pages stay alive while the user swipes between them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe calls the same handler as a tab click, so the highlight and mType follow
                // the page that is visible.
                switch (position) {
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // After 500 ms this restores the tab held in mType. On a later fetch, that returns the
        // user to the tab they last chose.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                switch (mType) {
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
        }, 500);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, changes made on other screens show up when the
        // user returns.
        getUserInfo();
    }

    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        // mType is set even when the fragment is null, so the delayed restore in initFragments can
        // still apply it.
        mType = 0;
        if (mHearFragment != null) {
            // Tells the page it is now visible. The underline and text colours are then set so
            // that only this tab is highlighted.
            mHearFragment.onHiddenChanged(false);
            view_msg.setVisibility(View.GONE);
            view_history.setVisibility(View.GONE);
            view_hudong.setVisibility(View.VISIBLE);
            tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary2));
            tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
            tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
            mViewpager.setCurrentItem(0);
        }

    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        mType = 1;
        if (mGuajianFragment != null) {
            mGuajianFragment.onHiddenChanged(false);
            view_msg.setVisibility(View.VISIBLE);
            view_hudong.setVisibility(View.GONE);
            view_history.setVisibility(View.GONE);
            tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
            tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary2));
            tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
            mViewpager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.tv_history)
    public void tvHistory(View view) {
        mType = 2;
        if (mDanmuFragment != null) {
            mDanmuFragment.onHiddenChanged(false);

            view_msg.setVisibility(View.GONE);
            view_hudong.setVisibility(View.GONE);
            view_history.setVisibility(View.VISIBLE);
            tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
            tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
            tv_history.setTextColor(getResources().getColor(R.color.colorPrimary2));
            mViewpager.setCurrentItem(2);
        }
    }

    /**
     * Filled in initPresenter from SpUtils.
     */
    public String userId = "";
    /**
     * Index of the selected tab, 0 to 2. The tab handlers write it and the delayed Runnable in
     * initFragments reads it.
     */
    private int mType = 0;

    @OnClick(R.id.iv_cover)
    public void photoPreview() {
        // Previews the last usable avatar URL; when none has been stored, the call returns without
        // doing anything.
        photoPreviewWrapper(userAvatar);

    }

    @OnClick(R.id.rl_bg)
    public void photoPreviewBg() {

    }

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        IntentUtil.ToVip(this);
    }

    /**
     * 图片预览
     */
    private void photoPreviewWrapper(String url) {
        // A null or empty URL returns here, so no preview activity is started.
        if (url == null || url.isEmpty()) return;
        // The intent previews a single photo and names a folder under external storage as the save
        // directory.
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);

        photoPreviewIntentBuilder.previewPhoto(url);

        // 保存图片的目录
        photoPreviewIntentBuilder.saveImgDir(new File(Environment.getExternalStorageDirectory(), "qingman"));
        startActivity(photoPreviewIntentBuilder.build());
    }

}
