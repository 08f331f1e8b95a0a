/*
 * Connects a ComicChapterActivity to its reader layout. The constructor looks up each required
 * view by id under a root view, checks its class and stores it in a field of the activity, and
 * attaches click listeners that forward to the activity's handler methods. Each view that gets a
 * listener is also kept in a view7f... field of this binder so that unbind can detach it later.
 * Every id looked up must exist under the root when the constructor runs. unbind may succeed only
 * once: it nulls every activity field the constructor filled, then removes every listener it
 * added.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.android.zhhr.R;
import com.android.zhhr.ui.custom.ComicReaderViewpager;
import com.android.zhhr.ui.custom.IndexLayout;
import com.android.zhhr.ui.custom.ReaderMenuLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;
import com.android.zhhr.ui.custom.SwitchRelativeLayout;
import com.android.zhhr.ui.custom.ZBubbleSeekBar;
import com.android.zhhr.ui.custom.ZoomRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Holds the bound activity and one reference per clicked view; the two constructors differ only in
 * the root view that the lookups search.
 */
public class ComicChapterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, where a null
     * value marks the bindings as already released.
     */
    private ComicChapterActivity target;

    /**
     * Each view7f... field keeps a view that received a click listener, and exists only so unbind
     * can remove that listener again. Views that are bound only to activity fields are not kept
     * here.
     */
    private View view7f09035b;
    private View view7f09047e;
    private View view7f090451;
    private View view7f09043b;
    private View view7f0903e6;
    private View view7f090259;
    private View view7f090258;
    private View view7f09025a;
    private View view7f09021d;
    private View view7f090243;
    private View view7f090244;
    private View view7f090bf8;
    private View view7f090d35;
    private View view7f090c75;
    private View view7f09021c;
    private View view7f090358;
    private View view7f09022c;
    private View view7f0901fc;
    private View view7f090e82;
    private View view7f0901fe;
    private View view7f0901ff;
    private View view7f090384;
    private View view7f090cd8;
    private View view7f090d98;
    private View view7f09035c;
    private View view7f0903b2;
    private View view7f090425;
    private View view7f09040c;
    private View view7f0903d8;
    private View view7f0903b7;
    private View view7f090444;
    private View view7f090795;
    private View view7f090e86;
    private View view7f090e85;
    private View view7f090e77;
    private View view7f0907a1;
    private View view7f0907a4;
    private View view7f090c70;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole window
     * hierarchy, including the content set with setContentView. If this runs before the window has
     * that content, the required lookups below fail.
     */
    public ComicChapterActivity_ViewBinding(ComicChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root. Each findRequired... call throws IllegalStateException
     * quoting its description string if the id is absent, and the cast helpers throw if the view's
     * class does not match. A failure therefore stops binding partway, with the earlier fields
     * already set on target.
     */
    public ComicChapterActivity_ViewBinding(final ComicChapterActivity target, View source) {
        // Stored so that unbind can reach the activity later. The listeners below capture the
        // final parameter rather than this field, so they would keep calling the activity after
        // unbind if unbind did not also remove them.
        this.target = target;

        // These are plain field bindings: lookup and type check happen in one step, and this
        // binder keeps no listener or extra reference for them.
        target.mTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mTop'", RelativeLayout.class);
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottom'", ConstraintLayout.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'menuLayout'", ReaderMenuLayout.class);

        // For a view that is both a field and a click target, the view is looked up once without a
        // type and then cast separately. The same instance therefore serves the activity field,
        // the view7f09035b reference and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'finish'");

        target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
        view7f09035b = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. Once a click is handled, further clicks on any bound view are dropped until a
        // posted runnable re-enables the flag. Two quick taps on different buttons therefore run
        // only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through. The same finish(View) handler is bound again to
                // iv_back_color further down, so both back controls run one code path.
                target.finish(p0);
            }
        });

        // The voice, sys, scale and light check icons below all follow this pattern. Each handler
        // receives the icon itself as its argument, so it can change that icon's state directly.
        view = Utils.findRequiredView(source, R.id.iv_voice_check, "field 'ivVoiceCheck' and method 'toVoiceCheck'");
        target.ivVoiceCheck = Utils.castView(view, R.id.iv_voice_check, "field 'ivVoiceCheck'", ImageView.class);
        view7f09047e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toVoiceCheck(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_sys_check, "field 'ivSysCheck' and method 'toSysCheck'");
        target.ivSysCheck = Utils.castView(view, R.id.iv_sys_check, "field 'ivSysCheck'", ImageView.class);
        view7f090451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSysCheck(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_scale_check, "field 'ivScaleCheck' and method 'toScaleCheck'");
        target.ivScaleCheck = Utils.castView(view, R.id.iv_scale_check, "field 'ivScaleCheck'", ImageView.class);
        view7f09043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toScaleCheck(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_light_check, "field 'ivLightCheck' and method 'toLightCheck'");
        target.ivLightCheck = Utils.castView(view, R.id.iv_light_check, "field 'ivLightCheck'", ImageView.class);
        view7f0903e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLightCheck(p0);
            }
        });

        // The field ivNight takes the view with id iv_light, and that view must be a
        // RelativeLayout in the layout; otherwise findRequiredViewAsType throws during binding.
        target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivNight'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.tvLightProgress = Utils.findRequiredViewAsType(source, R.id.tv_light_progress, "field 'tvLightProgress'", TextView.class);
        target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_sys_info, "field 'tvShowInfo'", TextView.class);
        // Four ZBubbleSeekBar fields are bound here. This binder sets no change listeners on them,
        // so any progress handling is attached elsewhere after binding; the tv_seed_progress and
        // tv_alpha_progress labels below are bound as fields only.
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_seekbar, "field 'mSeekbar'", ZBubbleSeekBar.class);
        target.mLightSeekbar = Utils.findRequiredViewAsType(source, R.id.light_seekbar, "field 'mLightSeekbar'", ZBubbleSeekBar.class);
        target.mDanmuSeedSeekbar = Utils.findRequiredViewAsType(source, R.id.danmu_seed_seekbar, "field 'mDanmuSeedSeekbar'", ZBubbleSeekBar.class);
        target.mDanmuAlphaSeekbar = Utils.findRequiredViewAsType(source, R.id.danmu_alpha_seekbar, "field 'mDanmuAlphaSeekbar'", ZBubbleSeekBar.class);
        target.tv_seed_progress = Utils.findRequiredViewAsType(source, R.id.tv_seed_progress, "field 'tv_seed_progress'", TextView.class);
        target.tv_alpha_progress = Utils.findRequiredViewAsType(source, R.id.tv_alpha_progress, "field 'tv_alpha_progress'", TextView.class);
        // mSwitchModel is cast to the custom SwitchRelativeLayout. The three label TextViews after
        // it carry no listener; clicks for the reading modes are taken by the cons_watch_*
        // containers bound just below.
        target.mSwitchModel = Utils.findRequiredViewAsType(source, R.id.rl_switch_model, "field 'mSwitchModel'", SwitchRelativeLayout.class);
        target.mNormal = Utils.findRequiredViewAsType(source, R.id.tv_watch_simple, "field 'mNormal'", TextView.class);
        target.mJcomic = Utils.findRequiredViewAsType(source, R.id.tv_watch_leftright, "field 'mJcomic'", TextView.class);
        target.mDown = Utils.findRequiredViewAsType(source, R.id.tv_watch_updown, "field 'mDown'", TextView.class);

        // cons_watch_simple calls SwitchToRightToLeft, cons_watch_leftright calls
        // SwitchToLeftToRight and cons_watch_updown calls SwitchToUpToDown. The link is by method
        // name only, so the handler bodies decide which mode each one sets.
        view = Utils.findRequiredView(source, R.id.cons_watch_simple, "field 'mConsNormal' and method 'SwitchToRightToLeft'");
        target.mConsNormal = Utils.castView(view, R.id.cons_watch_simple, "field 'mConsNormal'", ConstraintLayout.class);
        view7f090259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SwitchToRightToLeft(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cons_watch_leftright, "field 'mConsJcomic' and method 'SwitchToLeftToRight'");
        target.mConsJcomic = Utils.castView(view, R.id.cons_watch_leftright, "field 'mConsJcomic'", ConstraintLayout.class);
        view7f090258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SwitchToLeftToRight(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cons_watch_updown, "field 'mConsDown' and method 'SwitchToUpToDown'");
        target.mConsDown = Utils.castView(view, R.id.cons_watch_updown, "field 'mConsDown'", ConstraintLayout.class);
        view7f09025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SwitchToUpToDown(p0);
            }
        });

        // v_night is stored as a plain View, so no class check is made and any view class with
        // this id is accepted.
        target.v_night = Utils.findRequiredView(source, R.id.v_night, "field 'v_night'");

        // These are casts to custom layout classes and to the refresh library's RefreshLayout
        // interface. A cast to an interface succeeds as long as the inflated view implements it.
        target.mSwitchNight = Utils.findRequiredViewAsType(source, R.id.rl_switch_night, "field 'mSwitchNight'", SwitchNightRelativeLayout.class);
        target.mIndex = Utils.findRequiredViewAsType(source, R.id.rl_index, "field 'mIndex'", IndexLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mCollect'", ImageView.class);

        // consMenu is both a field and a click target; toConsMenu receives the container itself.
        view = Utils.findRequiredView(source, R.id.cons_menu, "field 'consMenu' and method 'toConsMenu'");
        target.consMenu = Utils.castView(view, R.id.cons_menu, "field 'consMenu'", ConstraintLayout.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toConsMenu(p0);
            }
        });

        // The clarity bottom container, its icon and its label are fields only; taps for clarity
        // arrive through cons_clarity and its high and low options further down.
        target.consClarityBottom = Utils.findRequiredViewAsType(source, R.id.cons_clarity_bottom, "field 'consClarityBottom'", ConstraintLayout.class);
        target.ivClarity = Utils.findRequiredViewAsType(source, R.id.iv_clarity, "field 'ivClarity'", ImageView.class);
        target.tvClarity = Utils.findRequiredViewAsType(source, R.id.tv_clarity, "field 'tvClarity'", TextView.class);

        // consSetting and consSettingDanmu each forward to their own handler. The second handler
        // is named cons_setting_danmu, after the id rather than the field.
        view = Utils.findRequiredView(source, R.id.cons_setting, "field 'consSetting' and method 'toConsSetting'");
        target.consSetting = Utils.castView(view, R.id.cons_setting, "field 'consSetting'", ConstraintLayout.class);
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toConsSetting(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cons_setting_danmu, "field 'consSettingDanmu' and method 'cons_setting_danmu'");
        target.consSettingDanmu = Utils.castView(view, R.id.cons_setting_danmu, "field 'consSettingDanmu'", ConstraintLayout.class);
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cons_setting_danmu(p0);
            }
        });

        // The danmu containers and the close, three and five icons are fields only. Clicks for
        // close and three come in through the ll_danmu_* views bound near the end.
        target.cons_danmu_parent = Utils.findRequiredViewAsType(source, R.id.cons_danmu_parent, "field 'cons_danmu_parent'", ConstraintLayout.class);
        target.cons_danmu = Utils.findRequiredViewAsType(source, R.id.cons_danmu, "field 'cons_danmu'", ConstraintLayout.class);
        target.iv_danmu_close = Utils.findRequiredViewAsType(source, R.id.iv_danmu_close, "field 'iv_danmu_close'", ImageView.class);
        target.iv_danmu_three = Utils.findRequiredViewAsType(source, R.id.iv_danmu_three, "field 'iv_danmu_three'", ImageView.class);
        target.iv_danmu_five = Utils.findRequiredViewAsType(source, R.id.iv_danmu_five, "field 'iv_danmu_five'", ImageView.class);

        // tv_add is kept both as the field tv_add and as view7f090bf8. Each tap calls addDanmu
        // with the TextView.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addDanmu'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        view7f090bf8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addDanmu(p0);
            }
        });

        // tvNextChapter forwards to nextComic, the same handler later bound to iv_next, so both
        // controls advance through one code path.
        view = Utils.findRequiredView(source, R.id.tv_next_chapter, "field 'tvNextChapter' and method 'nextComic'");
        target.tvNextChapter = Utils.castView(view, R.id.tv_next_chapter, "field 'tvNextChapter'", TextView.class);
        view7f090d35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextComic(p0);
            }
        });

        // tvDanmuTotal is a clickable TextView; clickDanmuTotal receives it as its argument.
        view = Utils.findRequiredView(source, R.id.tv_danmu_total, "field 'tvDanmuTotal' and method 'clickDanmuTotal'");
        target.tvDanmuTotal = Utils.castView(view, R.id.tv_danmu_total, "field 'tvDanmuTotal'", TextView.class);
        view7f090c75 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDanmuTotal(p0);
            }
        });

        target.cons_progress = Utils.findRequiredViewAsType(source, R.id.cons_progress, "field 'cons_progress'", ConstraintLayout.class);

        // The handler cons_mengceng takes no argument, so the clicked view p0 is not passed on.
        // The field and the method can share the name cons_mengceng because Java keeps fields and
        // methods in separate namespaces.
        view = Utils.findRequiredView(source, R.id.cons_mengceng, "field 'cons_mengceng' and method 'cons_mengceng'");
        target.cons_mengceng = Utils.castView(view, R.id.cons_mengceng, "field 'cons_mengceng'", ConstraintLayout.class);
        view7f09021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cons_mengceng();
            }
        });

        // Autoplay progress container, bottom bar, chapter parent and the ivv_autoplay image are
        // fields only.
        target.cons_progress_autoplay = Utils.findRequiredViewAsType(source, R.id.cons_progress_autoplay, "field 'cons_progress_autoplay'", ConstraintLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.chapter_parent = Utils.findRequiredViewAsType(source, R.id.chapter_parent, "field 'chapter_parent'", RelativeLayout.class);
        target.ivv_autoplay = Utils.findRequiredViewAsType(source, R.id.ivv_autoplay, "field 'ivv_autoplay'", ImageView.class);

        // The field rlAutoplay is typed RelativeLayout and is looked up by the id iv_autoplay; the
        // ImageView ivv_autoplay above is a different view. autoPlay receives the layout as its
        // argument.
        view = Utils.findRequiredView(source, R.id.iv_autoplay, "field 'rlAutoplay' and method 'autoPlay'");
        target.rlAutoplay = Utils.castView(view, R.id.iv_autoplay, "field 'rlAutoplay'", RelativeLayout.class);
        view7f090358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.autoPlay(p0);
            }
        });

        target.tv_autoplay = Utils.findRequiredViewAsType(source, R.id.tv_autoplay, "field 'tv_autoplay'", TextView.class);
        target.tv_pinglun_total = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_total, "field 'tv_pinglun_total'", TextView.class);
        // view_line, like v_night, is kept as an untyped View with no class check.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tv_danmu_setting = Utils.findRequiredViewAsType(source, R.id.tv_danmu_setting, "field 'tv_danmu_setting'", TextView.class);
        target.tv_danmu_num = Utils.findRequiredViewAsType(source, R.id.tv_danmu_num, "field 'tv_danmu_num'", TextView.class);

        // cons_pinglun calls a handler with no argument, so the clicked container is not passed
        // on.
        view = Utils.findRequiredView(source, R.id.cons_pinglun, "field 'cons_pinglun' and method 'cons_pinglun'");
        target.cons_pinglun = Utils.castView(view, R.id.cons_pinglun, "field 'cons_pinglun'", ConstraintLayout.class);
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cons_pinglun();
            }
        });

        // cons_clarity passes the container to its handler. cons_qingxidu, bound next, is a field
        // only.
        view = Utils.findRequiredView(source, R.id.cons_clarity, "field 'cons_clarity' and method 'cons_clarity'");
        target.cons_clarity = Utils.castView(view, R.id.cons_clarity, "field 'cons_clarity'", ConstraintLayout.class);
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cons_clarity(p0);
            }
        });

        target.cons_qingxidu = Utils.findRequiredViewAsType(source, R.id.cons_qingxidu, "field 'cons_qingxidu'", ConstraintLayout.class);

        // No cast is needed because the activity field view_qingxidu is a View, so the result of
        // findRequiredView goes straight into both that field and view7f090e82. Its handler takes
        // no argument.
        view = Utils.findRequiredView(source, R.id.view_qingxidu, "field 'view_qingxidu' and method 'view_qingxidu'");
        target.view_qingxidu = view;
        view7f090e82 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_qingxidu();
            }
        });

        // The high and low clarity options each have their own handler, and each handler receives
        // the tapped container.
        view = Utils.findRequiredView(source, R.id.cons_clarity_high, "field 'cons_clarity_high' and method 'cons_clarity_high'");
        target.cons_clarity_high = Utils.castView(view, R.id.cons_clarity_high, "field 'cons_clarity_high'", ConstraintLayout.class);
        view7f0901fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cons_clarity_high(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cons_clarity_low, "field 'cons_clarity_low' and method 'cons_clarity_low'");
        target.cons_clarity_low = Utils.castView(view, R.id.cons_clarity_low, "field 'cons_clarity_low'", ConstraintLayout.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cons_clarity_low(p0);
            }
        });

        // seekBar is the framework SeekBar, unlike the ZBubbleSeekBar fields above. btnMinus and
        // btnPlus are bound as fields only, so any click handling for them is set up outside this
        // binder.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_seekbar_autoplay, "field 'seekBar'", SeekBar.class);
        target.btnMinus = Utils.findRequiredViewAsType(source, R.id.iv_pre_autoplay, "field 'btnMinus'", ImageView.class);
        target.btnPlus = Utils.findRequiredViewAsType(source, R.id.iv_next_autoplay, "field 'btnPlus'", ImageView.class);
        // The banner container is a FrameLayout field; ivCloseBanner, bound next, is the only
        // banner view with a click handler here.
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_close_banner, "field 'ivCloseBanner' and method 'ivCloseBanner'");
        target.ivCloseBanner = Utils.castView(view, R.id.iv_close_banner, "field 'ivCloseBanner'", ImageView.class);
        view7f090384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseBanner(p0);
            }
        });

        // The reading surfaces are cast to their custom classes: ZoomRecyclerView for scrolled
        // chapters, ComicReaderViewpager for paged ones, and DanMuView for the danmu layer. All
        // three are fields only.
        target.rlFlowBanner = Utils.findRequiredViewAsType(source, R.id.rl_flow_banner, "field 'rlFlowBanner'", RelativeLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'mRecycleView'", ZoomRecyclerView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_chapters, "field 'mViewpager'", ComicReaderViewpager.class);
        target.mDanMuContainerRoom = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'mDanMuContainerRoom'", DanMuView.class);

        // From here on, views are bound only for clicks. No activity field receives them, so the
        // view7f... fields are the only references this binder keeps, and the description strings
        // name just the method.
        view = Utils.findRequiredView(source, R.id.tv_hide_hengfu, "method 'tvHideHengfu'");
        view7f090cd8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvHideHengfu(p0);
            }
        });

        // Each click runs both overloads of tv_scroll_iknow, the View-taking one first and then
        // the one with no argument, inside a single debounced event.
        view = Utils.findRequiredView(source, R.id.tv_scroll_iknow, "method 'tv_scroll_iknow' and method 'tv_scroll_iknow'");
        view7f090d98 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_scroll_iknow(p0);
                target.tv_scroll_iknow();
            }
        });

        // iv_back_color shares finish(View) with iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish(p0);
            }
        });

        // iv_error forwards to reload; the activity decides what gets reloaded.
        view = Utils.findRequiredView(source, R.id.iv_error, "method 'reload'");
        view7f0903b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload(p0);
            }
        });

        // iv_pre goes to preComic, while iv_next below reuses nextComic, the handler already bound
        // to tvNextChapter.
        view = Utils.findRequiredView(source, R.id.iv_pre, "method 'preComic'");
        view7f090425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.preComic(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_next, "method 'nextComic'");
        view7f09040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextComic(p0);
            }
        });

        // iv_index, iv_feedback and iv_set each forward to a single handler and keep no activity
        // field.
        view = Utils.findRequiredView(source, R.id.iv_index, "method 'toIndex'");
        view7f0903d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toIndex(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'feedback'");
        view7f0903b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_set, "method 'toSet'");
        view7f090444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSet(p0);
            }
        });

        // The tap target for OnCollect is ll_collect, not the mCollect image bound earlier, so the
        // handler receives ll_collect.
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'OnCollect'");
        view7f090795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCollect(p0);
            }
        });

        // The top and bottom scroll views map to viewScrollTop and viewScrollBottom respectively.
        view = Utils.findRequiredView(source, R.id.view_scroll_top, "method 'viewScrollTop'");
        view7f090e86 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewScrollTop(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.view_scroll_bottom, "method 'viewScrollBottom'");
        view7f090e85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewScrollBottom(p0);
            }
        });

        // view_line_top opens the danmu setting handler clickDanmuSetTop; it is a different view
        // from view_line, which is bound as a field.
        view = Utils.findRequiredView(source, R.id.view_line_top, "method 'clickDanmuSetTop'");
        view7f090e77 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDanmuSetTop(p0);
            }
        });

        // The danmu close and three options are tapped through their ll_ containers; the
        // iv_danmu_* icons bound earlier are fields only.
        view = Utils.findRequiredView(source, R.id.ll_danmu_close, "method 'clickDanmuClose'");
        view7f0907a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDanmuClose(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_danmu_three, "method 'clickDanmuThree'");
        view7f0907a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDanmuThree(p0);
            }
        });

        // tv_danmu_masking is the last click binding; its view7f090c70 reference is also the last
        // one cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tv_danmu_masking, "method 'tvDanmuMasking'");
        view7f090c70 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvDanmuMasking(p0);
            }
        });
    }

    /**
     * Releases the bindings in a fixed order: it marks this binder as cleared, nulls every
     * activity field set by the constructor, then detaches each stored listener. A second call
     * throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the nulling below still reaches the
        // activity after this.target becomes null.
        ComicChapterActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so even if a later step throws, another unbind call
        // is refused rather than run again.
        this.target = null;

        // These fields are nulled in the same order the constructor assigned them. After this
        // point, activity code that reads any of them gets null.
        target.mTop = null;
        target.mBottom = null;
        target.menuLayout = null;
        target.mBack = null;
        target.ivVoiceCheck = null;
        target.ivSysCheck = null;
        target.ivScaleCheck = null;
        target.ivLightCheck = null;
        target.ivNight = null;
        target.mTitle = null;
        target.tvLightProgress = null;
        target.tvShowInfo = null;
        target.mSeekbar = null;
        target.mLightSeekbar = null;
        target.mDanmuSeedSeekbar = null;
        target.mDanmuAlphaSeekbar = null;
        target.tv_seed_progress = null;
        target.tv_alpha_progress = null;
        target.mSwitchModel = null;
        target.mNormal = null;
        target.mJcomic = null;
        target.mDown = null;
        target.mConsNormal = null;
        target.mConsJcomic = null;
        target.mConsDown = null;
        target.v_night = null;
        target.mSwitchNight = null;
        target.mIndex = null;
        target.mRefreshLayout = null;
        target.mCollect = null;
        target.consMenu = null;
        target.consClarityBottom = null;
        target.ivClarity = null;
        target.tvClarity = null;
        target.consSetting = null;
        target.consSettingDanmu = null;
        target.cons_danmu_parent = null;
        target.cons_danmu = null;
        target.iv_danmu_close = null;
        target.iv_danmu_three = null;
        target.iv_danmu_five = null;
        target.tv_add = null;
        target.tvNextChapter = null;
        target.tvDanmuTotal = null;
        target.cons_progress = null;
        target.cons_mengceng = null;
        target.cons_progress_autoplay = null;
        target.ll_bottom = null;
        target.chapter_parent = null;
        target.ivv_autoplay = null;
        target.rlAutoplay = null;
        target.tv_autoplay = null;
        target.tv_pinglun_total = null;
        target.view_line = null;
        target.tv_danmu_setting = null;
        target.tv_danmu_num = null;
        target.cons_pinglun = null;
        target.cons_clarity = null;
        target.cons_qingxidu = null;
        target.view_qingxidu = null;
        target.cons_clarity_high = null;
        target.cons_clarity_low = null;
        target.seekBar = null;
        target.btnMinus = null;
        target.btnPlus = null;
        target.mBannerContainer = null;
        target.ivCloseBanner = null;
        target.rlFlowBanner = null;
        target.mRecycleView = null;
        target.mViewpager = null;
        target.mDanMuContainerRoom = null;

        // A null listener stops taps on this view from reaching the activity after unbind. Each
        // view7f... field was set in the constructor, so none of them is null on the first
        // successful call.
        view7f09035b.setOnClickListener(null);
        view7f09035b = null;
        view7f09047e.setOnClickListener(null);
        view7f09047e = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
        view7f09043b.setOnClickListener(null);
        view7f09043b = null;
        view7f0903e6.setOnClickListener(null);
        view7f0903e6 = null;
        view7f090259.setOnClickListener(null);
        view7f090259 = null;
        view7f090258.setOnClickListener(null);
        view7f090258 = null;
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090bf8.setOnClickListener(null);
        view7f090bf8 = null;
        view7f090d35.setOnClickListener(null);
        view7f090d35 = null;
        view7f090c75.setOnClickListener(null);
        view7f090c75 = null;
        view7f09021c.setOnClickListener(null);
        view7f09021c = null;
        view7f090358.setOnClickListener(null);
        view7f090358 = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f090e82.setOnClickListener(null);
        view7f090e82 = null;
        view7f0901fe.setOnClickListener(null);
        view7f0901fe = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f090384.setOnClickListener(null);
        view7f090384 = null;
        view7f090cd8.setOnClickListener(null);
        view7f090cd8 = null;
        view7f090d98.setOnClickListener(null);
        view7f090d98 = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
        view7f0903b2.setOnClickListener(null);
        view7f0903b2 = null;
        view7f090425.setOnClickListener(null);
        view7f090425 = null;
        view7f09040c.setOnClickListener(null);
        view7f09040c = null;
        view7f0903d8.setOnClickListener(null);
        view7f0903d8 = null;
        view7f0903b7.setOnClickListener(null);
        view7f0903b7 = null;
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
        view7f090795.setOnClickListener(null);
        view7f090795 = null;
        view7f090e86.setOnClickListener(null);
        view7f090e86 = null;
        view7f090e85.setOnClickListener(null);
        view7f090e85 = null;
        view7f090e77.setOnClickListener(null);
        view7f090e77 = null;
        view7f0907a1.setOnClickListener(null);
        view7f0907a1 = null;
        view7f0907a4.setOnClickListener(null);
        view7f0907a4 = null;
        view7f090c70.setOnClickListener(null);
        view7f090c70 = null;
    }
}
