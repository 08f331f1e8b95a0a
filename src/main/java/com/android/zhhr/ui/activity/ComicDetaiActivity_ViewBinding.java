/*
 * Binds a ComicDetaiActivity to its view tree in one pass. The constructor resolves each required
 * view by id, casts and stores the ones the activity reads, and hooks debounced click listeners
 * that call the activity's handlers. Each clickable view is also remembered in a private field
 * here, because several of them, such as iv_back, iv_share and iv_up, have no activity field. Some
 * handlers are reached from more than one view, so the handler alone cannot tell which view was
 * tapped. unbind undoes all of this once, and a second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.utils.CircleImageView;

/**
 * Holds the bound activity plus one private field per view that received a click listener. Those
 * field names serve only to pair each listener attached in the constructor with its removal in
 * unbind.
 */
public class ComicDetaiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value as "already cleared" and
     * rejects the call.
     */
    private ComicDetaiActivity target;
    /**
     * Each of these fields is assigned just before its listener is attached and cleared just after
     * its listener is removed. The constructor's setOnClickListener calls and these fields match
     * one for one.
     */
    private View view7f09038a;
    private View view7f0901a3;
    private View view7f090ca5;
    private View view7f090d9f;
    private View view7f090cd2;
    private View view7f090411;
    private View view7f0901fc;
    private View view7f0903b2;
    private View view7f090c68;
    private View view7f090cd0;
    private View view7f090cbf;
    private View view7f09035b;
    private View view7f090446;
    private View view7f090465;
    private View view7f0903a5;
    private View view7f0903f2;
    private View view7f090447;
    private View view7f090da3;
    private View view7f0901ff;
    private View view7f0901fe;
    private View view7f090ca3;
    private View view7f0903a8;
    private View view7f090e70;

    public ComicDetaiActivity_ViewBinding(ComicDetaiActivity comicDetaiActivity) {
        // Delegates with the window's decor view as the search root, so the activity's content
        // view must already be set, or the first lookup, iv_face, throws.
        this(comicDetaiActivity, comicDetaiActivity.getWindow().getDecorView());
    }

    /**
     * Only the given view tree is searched, so this works for any root that contains all these
     * ids. Lookups run in a fixed order, and the first missing or mistyped view aborts the
     * constructor with an exception. When that happens, earlier fields and listeners stay set and
     * later ones are never assigned.
     */
    public ComicDetaiActivity_ViewBinding(final ComicDetaiActivity comicDetaiActivity, View view) {
        this.target = comicDetaiActivity;
        // findRequiredViewAsType is a lookup plus a cast. If the view exists but is not an
        // ImageView, it throws IllegalStateException whose message carries the "field
        // 'mHeaderView'" text, which is what the description string is for.
        comicDetaiActivity.mHeaderView = Utils.findRequiredViewAsType(view, R.id.iv_face, "field 'mHeaderView'", ImageView.class);
        comicDetaiActivity.mTopBarName = Utils.findRequiredViewAsType(view, R.id.tv_top_bar_name, "field 'mTopBarName'", TextView.class);
        comicDetaiActivity.tv_memory = Utils.findRequiredViewAsType(view, R.id.tv_memory, "field 'tv_memory'", TextView.class);
        comicDetaiActivity.mIvTopImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'mIvTopImage'", ImageView.class);
        // A view needed both as a field and as a click target is looked up only once. The same
        // instance goes to mCollect, to view7f09038a for unbind, and becomes the owner of the
        // listener.
        View collectView = Utils.findRequiredView(view, R.id.iv_collect, "field 'mCollect' and method 'OnCollect'");
        comicDetaiActivity.mCollect = Utils.castView(collectView, R.id.iv_collect, "field 'mCollect'", ImageView.class);
        this.view7f09038a = collectView;
        // The anonymous listener captures the final comicDetaiActivity parameter, so the view
        // keeps the activity reachable until unbind swaps the listener for null.
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler receives the tapped view itself, which here is the same object
                // already stored in mCollect.
                comicDetaiActivity.OnCollect(view);
            }
        });
        // mIsCollect is a separate TextView at tv_collect; it is bound without a listener, so only
        // iv_collect reacts to taps.
        comicDetaiActivity.mIsCollect = Utils.findRequiredViewAsType(view, R.id.tv_collect, "field 'mIsCollect'", TextView.class);
        View readView = Utils.findRequiredView(view, R.id.btn_read, "field 'mRead' and method 'StartRead'");
        comicDetaiActivity.mRead = Utils.castView(readView, R.id.btn_read, "field 'mRead'", TextView.class);
        this.view7f0901a3 = readView;
        readView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.StartRead(view);
            }
        });
        // The field and the handler are both named tv_download_select. Java keeps fields and
        // methods in separate namespaces, so the assignment and the call each resolve to their own
        // member.
        View downloadSelectView = Utils.findRequiredView(view, R.id.tv_download_select, "field 'tv_download_select' and method 'tv_download_select'");
        comicDetaiActivity.tv_download_select = Utils.castView(downloadSelectView, R.id.tv_download_select, "field 'tv_download_select'", TextView.class);
        this.view7f090ca5 = downloadSelectView;
        downloadSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.tv_download_select(view);
            }
        });
        comicDetaiActivity.cons_download_parent = Utils.findRequiredViewAsType(view, R.id.cons_download_parent, "field 'cons_download_parent'", ConstraintLayout.class);
        comicDetaiActivity.rv_select_download = Utils.findRequiredViewAsType(view, R.id.rv_select_download, "field 'rv_select_download'", RecyclerView.class);
        comicDetaiActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        comicDetaiActivity.ll_renqi = Utils.findRequiredViewAsType(view, R.id.ll_renqi, "field 'll_renqi'", LinearLayout.class);
        comicDetaiActivity.ll_shoucang = Utils.findRequiredViewAsType(view, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
        comicDetaiActivity.ll_pinglun = Utils.findRequiredViewAsType(view, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
        comicDetaiActivity.mTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'mTips'", TextView.class);
        comicDetaiActivity.tv_update_num = Utils.findRequiredViewAsType(view, R.id.tv_update_num, "field 'tv_update_num'", TextView.class);
        comicDetaiActivity.rlLianzai = Utils.findRequiredViewAsType(view, R.id.rl_lianzai, "field 'rlLianzai'", RelativeLayout.class);
        // No type is checked here, so a view of any class at cons_mulu is accepted.
        comicDetaiActivity.muluBg = Utils.findRequiredView(view, R.id.cons_mulu, "field 'muluBg'");
        // Whatever its prefix suggests, the view at ll_information must be a FrameLayout or a
        // subclass; any other type makes the cast throw.
        comicDetaiActivity.ll_information = Utils.findRequiredViewAsType(view, R.id.ll_information, "field 'll_information'", FrameLayout.class);
        comicDetaiActivity.cons_information = Utils.findRequiredViewAsType(view, R.id.cons_information, "field 'cons_information'", ConstraintLayout.class);
        comicDetaiActivity.cons_1 = Utils.findRequiredViewAsType(view, R.id.cons_1, "field 'cons_1'", ConstraintLayout.class);
        comicDetaiActivity.cons_2 = Utils.findRequiredViewAsType(view, R.id.cons_2, "field 'cons_2'", ConstraintLayout.class);
        comicDetaiActivity.ll_no_pinglun = Utils.findRequiredViewAsType(view, R.id.ll_no_pinglun, "field 'll_no_pinglun'", LinearLayout.class);
        // tv_see_more and tv_go_to_pinglun both call clickToDetail with no argument. The handler
        // therefore gets the same call from either view and cannot distinguish them.
        View seeMoreView = Utils.findRequiredView(view, R.id.tv_see_more, "field 'tv_see_more' and method 'clickToDetail'");
        comicDetaiActivity.tv_see_more = Utils.castView(seeMoreView, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
        this.view7f090d9f = seeMoreView;
        seeMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.clickToDetail();
            }
        });
        View goToPinglunView = Utils.findRequiredView(view, R.id.tv_go_to_pinglun, "field 'tv_go_to_pinglun' and method 'clickToDetail'");
        comicDetaiActivity.tv_go_to_pinglun = Utils.castView(goToPinglunView, R.id.tv_go_to_pinglun, "field 'tv_go_to_pinglun'", TextView.class);
        this.view7f090cd2 = goToPinglunView;
        goToPinglunView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.clickToDetail();
            }
        });
        comicDetaiActivity.tv_pinglun_title = Utils.findRequiredViewAsType(view, R.id.tv_pinglun_title, "field 'tv_pinglun_title'", TextView.class);
        // CircleImageView is the app's own class from com.android.zhhr.utils, and the view at
        // iv_user1 must be that class. Two fixed sets of views, suffixed 1 and 2, follow, and the
        // layout must contain all of them.
        comicDetaiActivity.iv_user1 = Utils.findRequiredViewAsType(view, R.id.iv_user1, "field 'iv_user1'", CircleImageView.class);
        comicDetaiActivity.tv_name1 = Utils.findRequiredViewAsType(view, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        comicDetaiActivity.tv_content1 = Utils.findRequiredViewAsType(view, R.id.tv_content1, "field 'tv_content1'", TextView.class);
        comicDetaiActivity.tv_zan1 = Utils.findRequiredViewAsType(view, R.id.tv_zan1, "field 'tv_zan1'", TextView.class);
        comicDetaiActivity.iv_zan1 = Utils.findRequiredViewAsType(view, R.id.iv_zan1, "field 'iv_zan1'", ImageView.class);
        comicDetaiActivity.iv_user2 = Utils.findRequiredViewAsType(view, R.id.iv_user2, "field 'iv_user2'", CircleImageView.class);
        comicDetaiActivity.tv_name2 = Utils.findRequiredViewAsType(view, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        comicDetaiActivity.tv_content2 = Utils.findRequiredViewAsType(view, R.id.tv_content2, "field 'tv_content2'", TextView.class);
        comicDetaiActivity.tv_zan2 = Utils.findRequiredViewAsType(view, R.id.tv_zan2, "field 'tv_zan2'", TextView.class);
        comicDetaiActivity.iv_zan2 = Utils.findRequiredViewAsType(view, R.id.iv_zan2, "field 'iv_zan2'", ImageView.class);
        comicDetaiActivity.tv_state = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tv_state'", TextView.class);
        comicDetaiActivity.tv_desc1 = Utils.findRequiredViewAsType(view, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
        comicDetaiActivity.tv_desc2 = Utils.findRequiredViewAsType(view, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
        // rv_tuijian is stored only as a RecyclerView; no adapter or layout manager is set here.
        comicDetaiActivity.rv_tuijian = Utils.findRequiredViewAsType(view, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
        comicDetaiActivity.tv_tuijian_title = Utils.findRequiredViewAsType(view, R.id.tv_tuijian_title, "field 'tv_tuijian_title'", TextView.class);
        // The field named mRcHistory is filled from the view with id rv_comment. The id, not the
        // field name, decides which view it holds.
        comicDetaiActivity.mRcHistory = Utils.findRequiredViewAsType(view, R.id.rv_comment, "field 'mRcHistory'", RecyclerView.class);
        comicDetaiActivity.cons_dianping = Utils.findRequiredViewAsType(view, R.id.cons_dianping, "field 'cons_dianping'", ConstraintLayout.class);
        comicDetaiActivity.cons_more_tuijian = Utils.findRequiredViewAsType(view, R.id.cons_more_tuijian, "field 'cons_more_tuijian'", ConstraintLayout.class);
        // As with tv_download_select, the field and the handler share the name iv_open_vip and
        // live in separate namespaces.
        View openVipView = Utils.findRequiredView(view, R.id.iv_open_vip, "field 'iv_open_vip' and method 'iv_open_vip'");
        comicDetaiActivity.iv_open_vip = Utils.castView(openVipView, R.id.iv_open_vip, "field 'iv_open_vip'", ImageView.class);
        this.view7f090411 = openVipView;
        openVipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.iv_open_vip(view);
            }
        });
        comicDetaiActivity.mDescribe = Utils.findRequiredViewAsType(view, R.id.tv_describe, "field 'mDescribe'", TextView.class);
        comicDetaiActivity.tv_state_2 = Utils.findRequiredViewAsType(view, R.id.tv_state_2, "field 'tv_state_2'", TextView.class);
        comicDetaiActivity.consClarityBottom = Utils.findRequiredViewAsType(view, R.id.cons_clarity_bottom, "field 'consClarityBottom'", ConstraintLayout.class);
        // cons_clarity has both a field and a same-named handler. consClarityBottom, bound just
        // above, is a different view at cons_clarity_bottom with no listener.
        View clarityView = Utils.findRequiredView(view, R.id.cons_clarity, "field 'cons_clarity' and method 'cons_clarity'");
        comicDetaiActivity.cons_clarity = Utils.castView(clarityView, R.id.cons_clarity, "field 'cons_clarity'", ConstraintLayout.class);
        this.view7f0901fc = clarityView;
        clarityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.cons_clarity(view);
            }
        });
        comicDetaiActivity.ivClarity = Utils.findRequiredViewAsType(view, R.id.iv_clarity, "field 'ivClarity'", ImageView.class);
        comicDetaiActivity.tvClarity = Utils.findRequiredViewAsType(view, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
        // From here on the views are bound only for clicks. The activity gets no field for them,
        // so the private field in this class is the only reference the binding keeps, and unbind
        // needs it.
        View errorView = Utils.findRequiredView(view, R.id.iv_error, "method 'ReloadData'");
        this.view7f0903b2 = errorView;
        errorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.ReloadData(view);
            }
        });
        // Unlike clickToDetail, this handler and those below receive the tapped view as an
        // argument.
        View cuigengView = Utils.findRequiredView(view, R.id.tv_cuigeng, "method 'tv_cuigeng'");
        this.view7f090c68 = cuigengView;
        cuigengView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.tv_cuigeng(view);
            }
        });
        View moreTuijianView = Utils.findRequiredView(view, R.id.tv_go_more_tuijian, "method 'moreTuijian'");
        this.view7f090cd0 = moreTuijianView;
        moreTuijianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.moreTuijian(view);
            }
        });
        View feedbackView = Utils.findRequiredView(view, R.id.tv_feedback, "method 'tv_feedback'");
        this.view7f090cbf = feedbackView;
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.tv_feedback(view);
            }
        });
        // The id-to-handler mapping is fixed here: iv_back goes to OnFinish, iv_share to
        // ivShareApp, and iv_share_app to ivmoreFuction. Renaming a handler in the activity stops
        // this call from compiling until it is changed here too.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'OnFinish'");
        this.view7f09035b = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.OnFinish(view);
            }
        });
        View shareView = Utils.findRequiredView(view, R.id.iv_share, "method 'ivShareApp'");
        this.view7f090446 = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.ivShareApp(view);
            }
        });
        View upView = Utils.findRequiredView(view, R.id.iv_up, "method 'ivUp'");
        this.view7f090465 = upView;
        upView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.ivUp(view);
            }
        });
        View downView = Utils.findRequiredView(view, R.id.iv_down, "method 'ivDown'");
        this.view7f0903a5 = downView;
        downView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.ivDown(view);
            }
        });
        View locationView = Utils.findRequiredView(view, R.id.iv_location, "method 'ivLocation'");
        this.view7f0903f2 = locationView;
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.ivLocation(view);
            }
        });
        View shareAppView = Utils.findRequiredView(view, R.id.iv_share_app, "method 'ivmoreFuction'");
        this.view7f090447 = shareAppView;
        shareAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.ivmoreFuction(view);
            }
        });
        View selectAllDownloadView = Utils.findRequiredView(view, R.id.tv_select_all_download, "method 'tv_select_all_download'");
        this.view7f090da3 = selectAllDownloadView;
        selectAllDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.tv_select_all_download(view);
            }
        });
        // cons_clarity_low and cons_clarity_high each call their own handler, independent of the
        // cons_clarity handler bound earlier.
        View clarityLowView = Utils.findRequiredView(view, R.id.cons_clarity_low, "method 'cons_clarity_low'");
        this.view7f0901ff = clarityLowView;
        clarityLowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.cons_clarity_low(view);
            }
        });
        View clarityHighView = Utils.findRequiredView(view, R.id.cons_clarity_high, "method 'cons_clarity_high'");
        this.view7f0901fe = clarityHighView;
        clarityHighView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.cons_clarity_high(view);
            }
        });
        // tv_download calls llDownload; the handler name, not the id, is what the activity must
        // declare.
        View downloadView = Utils.findRequiredView(view, R.id.tv_download, "method 'llDownload'");
        this.view7f090ca3 = downloadView;
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.llDownload(view);
            }
        });
        View downloadCloseView = Utils.findRequiredView(view, R.id.iv_download_close, "method 'iv_download_close'");
        this.view7f0903a8 = downloadCloseView;
        downloadCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.iv_download_close(view);
            }
        });
        // view_download_top and iv_download_close both call iv_download_close, so a tap on either
        // view takes the same path.
        View downloadTopView = Utils.findRequiredView(view, R.id.view_download_top, "method 'iv_download_close'");
        this.view7f090e70 = downloadTopView;
        downloadTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicDetaiActivity.iv_download_close(view);
            }
        });
    }

    /**
     * Clears everything the constructor stored. It changes neither the views' visibility nor their
     * contents.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied into a local first so the activity can still be reached after this.target is
        // nulled.
        ComicDetaiActivity comicDetaiActivity = this.target;
        if (comicDetaiActivity != null) {
            // Nulling target before the rest means any repeated call finds it null and reaches the
            // exception at the end.
            this.target = null;
            // Only the activity's references are dropped; the views themselves stay in the window,
            // unchanged.
            comicDetaiActivity.mHeaderView = null;
            comicDetaiActivity.mTopBarName = null;
            comicDetaiActivity.tv_memory = null;
            comicDetaiActivity.mIvTopImage = null;
            comicDetaiActivity.mCollect = null;
            comicDetaiActivity.mIsCollect = null;
            comicDetaiActivity.mRead = null;
            comicDetaiActivity.tv_download_select = null;
            comicDetaiActivity.cons_download_parent = null;
            comicDetaiActivity.rv_select_download = null;
            comicDetaiActivity.tvName = null;
            comicDetaiActivity.ll_renqi = null;
            comicDetaiActivity.ll_shoucang = null;
            comicDetaiActivity.ll_pinglun = null;
            comicDetaiActivity.mTips = null;
            comicDetaiActivity.tv_update_num = null;
            comicDetaiActivity.rlLianzai = null;
            comicDetaiActivity.muluBg = null;
            comicDetaiActivity.ll_information = null;
            comicDetaiActivity.cons_information = null;
            comicDetaiActivity.cons_1 = null;
            comicDetaiActivity.cons_2 = null;
            comicDetaiActivity.ll_no_pinglun = null;
            comicDetaiActivity.tv_see_more = null;
            comicDetaiActivity.tv_go_to_pinglun = null;
            comicDetaiActivity.tv_pinglun_title = null;
            comicDetaiActivity.iv_user1 = null;
            comicDetaiActivity.tv_name1 = null;
            comicDetaiActivity.tv_content1 = null;
            comicDetaiActivity.tv_zan1 = null;
            comicDetaiActivity.iv_zan1 = null;
            comicDetaiActivity.iv_user2 = null;
            comicDetaiActivity.tv_name2 = null;
            comicDetaiActivity.tv_content2 = null;
            comicDetaiActivity.tv_zan2 = null;
            comicDetaiActivity.iv_zan2 = null;
            comicDetaiActivity.tv_state = null;
            comicDetaiActivity.tv_desc1 = null;
            comicDetaiActivity.tv_desc2 = null;
            comicDetaiActivity.rv_tuijian = null;
            comicDetaiActivity.tv_tuijian_title = null;
            comicDetaiActivity.mRcHistory = null;
            comicDetaiActivity.cons_dianping = null;
            comicDetaiActivity.cons_more_tuijian = null;
            comicDetaiActivity.iv_open_vip = null;
            comicDetaiActivity.mDescribe = null;
            comicDetaiActivity.tv_state_2 = null;
            comicDetaiActivity.consClarityBottom = null;
            comicDetaiActivity.cons_clarity = null;
            comicDetaiActivity.ivClarity = null;
            comicDetaiActivity.tvClarity = null;
            // Each listener is set to null before its field is dropped, which frees the captured
            // activity from the view. If the constructor had thrown, the caller never received
            // this object, so every field here was assigned and none is null on the first call.
            this.view7f09038a.setOnClickListener(null);
            this.view7f09038a = null;
            this.view7f0901a3.setOnClickListener(null);
            this.view7f0901a3 = null;
            this.view7f090ca5.setOnClickListener(null);
            this.view7f090ca5 = null;
            this.view7f090d9f.setOnClickListener(null);
            this.view7f090d9f = null;
            this.view7f090cd2.setOnClickListener(null);
            this.view7f090cd2 = null;
            this.view7f090411.setOnClickListener(null);
            this.view7f090411 = null;
            this.view7f0901fc.setOnClickListener(null);
            this.view7f0901fc = null;
            this.view7f0903b2.setOnClickListener(null);
            this.view7f0903b2 = null;
            this.view7f090c68.setOnClickListener(null);
            this.view7f090c68 = null;
            this.view7f090cd0.setOnClickListener(null);
            this.view7f090cd0 = null;
            this.view7f090cbf.setOnClickListener(null);
            this.view7f090cbf = null;
            this.view7f09035b.setOnClickListener(null);
            this.view7f09035b = null;
            this.view7f090446.setOnClickListener(null);
            this.view7f090446 = null;
            this.view7f090465.setOnClickListener(null);
            this.view7f090465 = null;
            this.view7f0903a5.setOnClickListener(null);
            this.view7f0903a5 = null;
            this.view7f0903f2.setOnClickListener(null);
            this.view7f0903f2 = null;
            this.view7f090447.setOnClickListener(null);
            this.view7f090447 = null;
            this.view7f090da3.setOnClickListener(null);
            this.view7f090da3 = null;
            this.view7f0901ff.setOnClickListener(null);
            this.view7f0901ff = null;
            this.view7f0901fe.setOnClickListener(null);
            this.view7f0901fe = null;
            this.view7f090ca3.setOnClickListener(null);
            this.view7f090ca3 = null;
            this.view7f0903a8.setOnClickListener(null);
            this.view7f0903a8 = null;
            this.view7f090e70.setOnClickListener(null);
            this.view7f090e70 = null;
            // Returning here skips the throw, which runs only when target was already null on
            // entry.
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
