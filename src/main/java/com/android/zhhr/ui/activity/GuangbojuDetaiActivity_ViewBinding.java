/*
 * Wires GuangbojuDetaiActivity's view fields and click handlers to the views under a root view,
 * and later undoes that wiring. The constructor finds each view by ID, casts it to the type the
 * activity field expects, and stores it on the activity. For views that react to taps, it also
 * keeps the view in a private holder field and attaches a DebouncingOnClickListener that forwards
 * to an activity method. unbind clears the activity fields, detaches every listener and drops the
 * target, so it can run only once after a successful construction.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.wight.videocontroller.UaoanVideoPlayer;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release all bindings
 * through the single unbind call.
 */
public class GuangbojuDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written and whose methods receive clicks; unbind sets it to null and
   * uses that null as its already-cleared marker.
   */
  private GuangbojuDetaiActivity target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can remove its listener; some clickable
   * views, such as tv_dashang_more and iv_back, have no activity field, so these holders are the
   * only references to them.
   */
  private View view2131230799;

  private View view2131231308;

  private View view2131231344;

  private View view2131231171;

  private View view2131231118;

  private View view2131231115;

  private View view2131230970;

  private View view2131230954;

  private View view2131231243;

  private View view2131230821;

  private View view2131231119;

  private View view2131231181;

  private View view2131231212;

  private View view2131231096;

  private View view2131231184;

  private View view2131231186;

  private View view2131231092;

  private View view2131231108;

  private View view2131231126;

  private View view2131493598;

  private View view2131493763;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public GuangbojuDetaiActivity_ViewBinding(GuangbojuDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source; the quoted descriptions appear only in the exception
   * ButterKnife throws when an ID is missing or has the wrong type.
   */
  public GuangbojuDetaiActivity_ViewBinding(final GuangbojuDetaiActivity target, View source) {
    // Stored first; if a later lookup throws, the constructor aborts part way, leaving earlier
    // activity fields and listeners set with no Unbinder returned to clear them.
    this.target = target;

    // Reused for each view that needs a listener, holding it between the lookup, the cast into the
    // activity field and the copy into its holder field.
    View view;
    // Uses findRequiredView followed by castView, not findRequiredViewAsType, because the same
    // View instance must also go into a holder field and get a listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollect' and method 'OnCollect'");
    target.mCollect = Utils.castView(view, R.id.iv_collect, "field 'mCollect'", ImageView.class);
    view2131230799 = view;
    // ButterKnife's debouncer shares one enabled flag across all its listeners and re-enables it
    // with a posted runnable, so a second tap arriving before that runnable runs, on this or any
    // other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCollect(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used wherever the
    // view needs no listener and so no holder field.
    target.mIsCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mIsCollect'", TextView.class);
    target.mRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'mRead'", TextView.class);
    // The field and the click method are both named rl_zhekou; the method receives the tapped view
    // as p0.
    view = Utils.findRequiredView(source, R.id.rl_zhekou, "field 'rl_zhekou' and method 'rl_zhekou'");
    target.rl_zhekou = Utils.castView(view, R.id.rl_zhekou, "field 'rl_zhekou'", RelativeLayout.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_zhekou(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAliasName = Utils.findRequiredViewAsType(source, R.id.tv_alias_name, "field 'tvAliasName'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    target.tv_update_num = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'tv_update_num'", TextView.class);
    target.rlLianzai = Utils.findRequiredViewAsType(source, R.id.rl_lianzai, "field 'rlLianzai'", RelativeLayout.class);
    // The view with ID ll_information must be an ImageView; if it is not, the cast fails and the
    // exception names the field ll_information.
    target.ll_information = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'll_information'", ImageView.class);
    target.cons_information = Utils.findRequiredViewAsType(source, R.id.cons_information, "field 'cons_information'", ConstraintLayout.class);
    target.cons_lock = Utils.findRequiredViewAsType(source, R.id.cons_lock, "field 'cons_lock'", ConstraintLayout.class);
    // The lock area's button is stored as a ConstraintLayout and its taps go to openLock with the
    // button passed in.
    view = Utils.findRequiredView(source, R.id.btn_open_lock, "field 'btn_open_lock' and method 'openLock'");
    target.btn_open_lock = Utils.castView(view, R.id.btn_open_lock, "field 'btn_open_lock'", ConstraintLayout.class);
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLock(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_need_coin = Utils.findRequiredViewAsType(source, R.id.tv_need_coin, "field 'tv_need_coin'", TextView.class);
    target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
    target.rv_comic_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_comic_tuijian, "field 'rv_comic_tuijian'", RecyclerView.class);
    target.rv_dashang = Utils.findRequiredViewAsType(source, R.id.rv_dashang, "field 'rv_dashang'", RecyclerView.class);
    target.rl_dashang_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_dashang_empty_view, "field 'rl_dashang_empty_view'", RelativeLayout.class);
    target.cons_dashang = Utils.findRequiredViewAsType(source, R.id.cons_dashang, "field 'cons_dashang'", ConstraintLayout.class);
    target.ll_dashang = Utils.findRequiredViewAsType(source, R.id.ll_dashang, "field 'll_dashang'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_dashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'iv_dashang'", ImageView.class);
    target.tv_dashang_text = Utils.findRequiredViewAsType(source, R.id.tv_dashang_text, "field 'tv_dashang_text'", TextView.class);
    target.tv_dashang_time = Utils.findRequiredViewAsType(source, R.id.tv_dashang_time, "field 'tv_dashang_time'", TextView.class);
    target.cons_dashang_parent = Utils.findRequiredViewAsType(source, R.id.cons_dashang_parent, "field 'cons_dashang_parent'", ConstraintLayout.class);
    target.tv_tuijian_title = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_title, "field 'tv_tuijian_title'", TextView.class);
    target.tv_comic_tuijian_title = Utils.findRequiredViewAsType(source, R.id.tv_comic_tuijian_title, "field 'tv_comic_tuijian_title'", TextView.class);
    target.cons_more_tuijian = Utils.findRequiredViewAsType(source, R.id.cons_more_tuijian, "field 'cons_more_tuijian'", ConstraintLayout.class);
    target.cons_more_comic_tuijian = Utils.findRequiredViewAsType(source, R.id.cons_more_comic_tuijian, "field 'cons_more_comic_tuijian'", ConstraintLayout.class);
    // mRcMiddle is bound to ID rv_comment; the ID string decides which view it gets, not the field
    // name.
    target.mRcMiddle = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRcMiddle'", RecyclerView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribe'", TextView.class);
    // The layout element must be a UaoanVideoPlayer or a subclass of it, or the cast throws here.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", UaoanVideoPlayer.class);
    // Two fixed comment slots follow, suffixed 1 and 2, each with an avatar, name, content, like
    // count and like icon, followed by their containers cons_1 and cons_2.
    target.iv_user1 = Utils.findRequiredViewAsType(source, R.id.iv_user1, "field 'iv_user1'", CircleImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_zan1 = Utils.findRequiredViewAsType(source, R.id.tv_zan1, "field 'tv_zan1'", TextView.class);
    target.iv_zan1 = Utils.findRequiredViewAsType(source, R.id.iv_zan1, "field 'iv_zan1'", ImageView.class);
    target.iv_user2 = Utils.findRequiredViewAsType(source, R.id.iv_user2, "field 'iv_user2'", CircleImageView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_zan2 = Utils.findRequiredViewAsType(source, R.id.tv_zan2, "field 'tv_zan2'", TextView.class);
    target.iv_zan2 = Utils.findRequiredViewAsType(source, R.id.iv_zan2, "field 'iv_zan2'", ImageView.class);
    target.cons_1 = Utils.findRequiredViewAsType(source, R.id.cons_1, "field 'cons_1'", ConstraintLayout.class);
    target.cons_2 = Utils.findRequiredViewAsType(source, R.id.cons_2, "field 'cons_2'", ConstraintLayout.class);
    target.ll_no_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_no_pinglun, "field 'll_no_pinglun'", LinearLayout.class);
    // Both tv_see_more and tv_go_to_pinglun call clickToDetail with no argument, so that handler
    // cannot tell which of the two views was tapped.
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tv_see_more' and method 'clickToDetail'");
    target.tv_see_more = Utils.castView(view, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_pinglun, "field 'tv_go_to_pinglun' and method 'clickToDetail'");
    target.tv_go_to_pinglun = Utils.castView(view, R.id.tv_go_to_pinglun, "field 'tv_go_to_pinglun'", TextView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToDetail();
      }
    });
    // The music block below mirrors the main detail fields (name, two descriptions, describe text,
    // collect) with its own IDs suffixed _music.
    target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.iv_music_bg = Utils.findRequiredViewAsType(source, R.id.iv_music_bg, "field 'iv_music_bg'", ImageView.class);
    target.tvNameMusic = Utils.findRequiredViewAsType(source, R.id.tv_name_music, "field 'tvNameMusic'", TextView.class);
    target.tv_desc1_music = Utils.findRequiredViewAsType(source, R.id.tv_desc1_music, "field 'tv_desc1_music'", TextView.class);
    target.tv_desc2_music = Utils.findRequiredViewAsType(source, R.id.tv_desc2_music, "field 'tv_desc2_music'", TextView.class);
    // mDescribeMusic is both a stored field and a click target, so it goes through
    // findRequiredView and castView like the other dual-purpose views.
    view = Utils.findRequiredView(source, R.id.tv_describe_music, "field 'mDescribeMusic' and method 'tvDescribeMusic'");
    target.mDescribeMusic = Utils.castView(view, R.id.tv_describe_music, "field 'mDescribeMusic'", TextView.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDescribeMusic(p0);
      }
    });
    target.tv_collect_music = Utils.findRequiredViewAsType(source, R.id.tv_collect_music, "field 'tv_collect_music'", TextView.class);
    // ll_collect_music reuses OnCollect, the handler bound to iv_collect; since each listener
    // passes its own view as p0, OnCollect can tell the two apart by that argument.
    view = Utils.findRequiredView(source, R.id.ll_collect_music, "field 'll_collect_music' and method 'OnCollect'");
    target.ll_collect_music = Utils.castView(view, R.id.ll_collect_music, "field 'll_collect_music'", LinearLayout.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCollect(p0);
      }
    });
    // Taps on ll_play_music go to OnRadioPlay with the layout passed in.
    view = Utils.findRequiredView(source, R.id.ll_play_music, "field 'll_play_music' and method 'OnRadioPlay'");
    target.ll_play_music = Utils.castView(view, R.id.ll_play_music, "field 'll_play_music'", LinearLayout.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRadioPlay(p0);
      }
    });
    target.ll_video_desc = Utils.findRequiredViewAsType(source, R.id.ll_video_desc, "field 'll_video_desc'", LinearLayout.class);
    target.ll_renqi = Utils.findRequiredViewAsType(source, R.id.ll_renqi, "field 'll_renqi'", LinearLayout.class);
    target.ll_shoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.tv_pinglun_title = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_title, "field 'tv_pinglun_title'", TextView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    target.tv_now_coin = Utils.findRequiredViewAsType(source, R.id.tv_now_coin, "field 'tv_now_coin'", TextView.class);
    // cons_dianping, tv_dashang_more, tv_go_to_dashang and iv_more_dashang all call
    // clickToTipRankList with no argument, so that handler cannot tell which of the four was
    // tapped.
    view = Utils.findRequiredView(source, R.id.cons_dianping, "field 'cons_dianping' and method 'clickToTipRankList'");
    target.cons_dianping = Utils.castView(view, R.id.cons_dianping, "field 'cons_dianping'", ConstraintLayout.class);
    view2131493598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToTipRankList();
      }
    });
    // A method-only binding: the activity gets no field for this view, so view2131493763 is the
    // only reference kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_dashang_more, "method 'clickToTipRankList'");
    view2131493763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToTipRankList();
      }
    });
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.item_radio_detail_parent = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_parent, "field 'item_radio_detail_parent'", RelativeLayout.class);
    target.item_radio_detail_image = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_image, "field 'item_radio_detail_image'", ImageView.class);
    target.item_radio_detail_title = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_title, "field 'item_radio_detail_title'", TextView.class);
    target.item_radio_detail_content = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_content, "field 'item_radio_detail_content'", TextView.class);
    target.item_radio_detail_desc = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_desc, "field 'item_radio_detail_desc'", TextView.class);
    target.item_radio_detail_image_bg = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_image_bg, "field 'item_radio_detail_image_bg'", ImageView.class);
    // progressBar is bound to ID a_RewardVideo_ProgressBar; the field name and the ID differ, and
    // the ID decides.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'progressBar'", ProgressBar.class);
    // Plain findRequiredView with no cast, so any View type at view_ad_bg is accepted and the
    // field is typed only as View.
    target.view_ad_bg = Utils.findRequiredView(source, R.id.view_ad_bg, "field 'view_ad_bg'");
    // From here on, every binding is method-only: a lookup, a holder field and a listener, with no
    // activity field assigned.
    view = Utils.findRequiredView(source, R.id.item_radio_detail_back, "method 'itemRadioDetailBack'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemRadioDetailBack(p0);
      }
    });
    // Taps on iv_error go to ReloadData, which receives the error image as p0.
    view = Utils.findRequiredView(source, R.id.iv_error, "method 'ReloadData'");
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReloadData(p0);
      }
    });
    // The view is stored in view2131231186 and its taps go to moreTuijian.
    view = Utils.findRequiredView(source, R.id.tv_go_more_tuijian, "method 'moreTuijian'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreTuijian(p0);
      }
    });
    // iv_share calls ivShareApp, while iv_share_app below calls ivmoreFuction; the ID passed to
    // findRequiredView decides the pairing, not the similar names.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'ivShareApp'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivShareApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_app, "method 'ivmoreFuction'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivmoreFuction(p0);
      }
    });
    // Taps on iv_back go to OnFinish, which receives the back image as p0.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnFinish'");
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFinish(p0);
      }
    });
    // iv_up and iv_down are bound separately to ivUp and ivDown, each getting its own listener and
    // holder field.
    view = Utils.findRequiredView(source, R.id.iv_up, "method 'ivUp'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'ivDown'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDown(p0);
      }
    });
    // Taps on iv_location go to ivLocation; the ll_location container above is a separate field
    // with no listener.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'ivLocation'");
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLocation(p0);
      }
    });
    // A third view feeding clickToTipRankList; iv_more_dashang below is the fourth.
    view = Utils.findRequiredView(source, R.id.tv_go_to_dashang, "method 'clickToTipRankList'");
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToTipRankList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_dashang, "method 'clickToTipRankList'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToTipRankList();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because this.target is set to null before the activity's fields are
    // cleared.
    GuangbojuDetaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, the next unbind call reports
    // the bindings as already cleared.
    this.target = null;

    // After this block the activity's bound fields are null, so any activity code that runs after
    // unbind, such as a late callback, has to check them for null.
    target.mCollect = null;
    target.mIsCollect = null;
    target.mRead = null;
    target.rl_zhekou = null;
    target.tvName = null;
    target.tvAliasName = null;
    target.mTips = null;
    target.tv_update_num = null;
    target.rlLianzai = null;
    target.ll_information = null;
    target.cons_information = null;
    target.cons_lock = null;
    target.btn_open_lock = null;
    target.tv_state = null;
    target.tv_need_coin = null;
    target.rv_tuijian = null;
    target.rv_comic_tuijian = null;
    target.rv_dashang = null;
    target.rl_dashang_empty_view = null;
    target.cons_dashang = null;
    target.ll_dashang = null;
    target.tv_nickname = null;
    target.iv_dashang = null;
    target.tv_dashang_text = null;
    target.tv_dashang_time = null;
    target.cons_dashang_parent = null;
    target.tv_tuijian_title = null;
    target.tv_comic_tuijian_title = null;
    target.cons_more_tuijian = null;
    target.cons_more_comic_tuijian = null;
    target.mRcMiddle = null;
    target.mDescribe = null;
    target.videoPlayer = null;
    target.iv_user1 = null;
    target.tv_name1 = null;
    target.tv_content1 = null;
    target.tv_zan1 = null;
    target.iv_zan1 = null;
    target.iv_user2 = null;
    target.tv_name2 = null;
    target.tv_content2 = null;
    target.tv_zan2 = null;
    target.iv_zan2 = null;
    target.cons_1 = null;
    target.cons_2 = null;
    target.ll_no_pinglun = null;
    target.tv_see_more = null;
    target.tv_go_to_pinglun = null;
    target.rl_music = null;
    target.rl_video = null;
    target.iv_music_bg = null;
    target.tvNameMusic = null;
    target.tv_desc1_music = null;
    target.tv_desc2_music = null;
    target.mDescribeMusic = null;
    target.tv_collect_music = null;
    target.ll_collect_music = null;
    target.ll_play_music = null;
    target.ll_video_desc = null;
    target.ll_renqi = null;
    target.ll_shoucang = null;
    target.ll_pinglun = null;
    target.tv_pinglun_title = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_now_coin = null;
    target.cons_dianping = null;
    target.ll_location = null;
    target.item_radio_detail_parent = null;
    target.item_radio_detail_image = null;
    target.item_radio_detail_title = null;
    target.item_radio_detail_content = null;
    target.item_radio_detail_desc = null;
    target.item_radio_detail_image_bg = null;
    target.progressBar = null;
    target.view_ad_bg = null;

    // Each listener captures the final target parameter, so leaving it attached would let a later
    // tap call handlers on an unbound activity and keep the activity reachable from the view.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131493598.setOnClickListener(null);
    view2131493598 = null;
    // The last of the holder pairs; any new clickable binding needs its own holder field, an
    // assignment in the constructor and a pair of lines here, or its listener stays attached after
    // unbind.
    view2131493763.setOnClickListener(null);
    view2131493763 = null;
  }
}
