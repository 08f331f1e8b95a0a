/*
 * Binds MusicPlayerActivity's view fields and click handlers to the views of its layout, and later
 * releases them. The constructor walks a fixed list of resource ids under a root view. It assigns
 * found views to the activity's fields and attaches a debouncing click listener to each clickable
 * one; that listener calls the matching activity method with the clicked view. Every view that
 * gets a listener is also kept in a private field here, because unbind needs it to detach that
 * listener. Construction needs the layout already in place, unbind may run at most once, and after
 * it the activity's bound fields are null.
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

import com.anbetter.danmuku.DanMuView;
import com.android.zhhr.R;
import com.android.zhhr.ui.custom.ZBubbleSeekBar;

/**
 * Implements butterknife's Unbinder so whoever created the binding can release it through unbind.
 */
public class MusicPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live; unbind clears it and treats a null here as the
   * already-released marker.
   */
  private MusicPlayerActivity target;

  /**
   * One field per view that received a click listener, including views the activity has no field
   * for, such as iv_up. unbind reads each of these to detach its listener, so a view that gains a
   * listener in the constructor also needs a field here and a matching release step in unbind.
   */
  private View tvDownloadSelectView;
  private View consCommentParentView;
  private View tvDescribeMusicView;
  private View itemRadioNoChapterParentView;
  private View viewAdBgView;
  private View ivUpView;
  private View ivDownloadCloseView;
  private View viewDownloadTopView;
  private View itemRadioNoChapterBackView;
  private View itemRadioDetailBackView;
  private View viewCommentTopView;
  private View musicRight15View;
  private View musicLeft15View;
  private View ivDanmuSettingView;
  private View llDanmuCloseView;
  private View llDanmuThreeView;
  private View tvDanmuMaskingView;
  private View viewLineTopView;
  private View rlDanmuSendView;
  private View llTimeEndView;
  private View llSettingView;
  private View llPinglunView;
  private View llCollectView;
  private View tvSelectAllDownloadView;
  private View llDownloadView;
  private View llSpeedView;
  private View ivDownView;
  private View ivLocationView;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole activity
   * window. The content view must already be set, or the required lookups below fail.
   */
  public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves each id under source in a fixed order. Every lookup is required: a missing id or a
   * view of the wrong class ends construction with an exception whose message carries the quoted
   * description. The layout must therefore contain every id listed here.
   */
  public MusicPlayerActivity_ViewBinding(final MusicPlayerActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a lookup and a listener, so the same
    // object can be cast into the activity field, kept for unbind and wired to its handler.
    View view;
    // Plain field bindings: the view is found and cast to the declared class in one call with no
    // listener, so unbind only has to null the field.
    target.rlLianzai = Utils.findRequiredViewAsType(source, R.id.rl_lianzai, "field 'rlLianzai'", RelativeLayout.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.ll_rcview = Utils.findRequiredViewAsType(source, R.id.ll_rcview, "field 'll_rcview'", LinearLayout.class);
    target.cons_download_parent = Utils.findRequiredViewAsType(source, R.id.cons_download_parent, "field 'cons_download_parent'", ConstraintLayout.class);
    target.rv_select_download = Utils.findRequiredViewAsType(source, R.id.rv_select_download, "field 'rv_select_download'", RecyclerView.class);
    // Clickable field bindings take three steps: find the view, cast it into the activity field,
    // then keep the uncast reference here for unbind. The description names both the field and the
    // method, so a failed lookup points at the binding that needed it.
    view = Utils.findRequiredView(source, R.id.tv_download_select, "field 'tv_download_select' and method 'tv_download_select'");
    target.tv_download_select = Utils.castView(view, R.id.tv_download_select, "field 'tv_download_select'", TextView.class);
    tvDownloadSelectView = view;
    // The anonymous listener captures the final target and forwards the clicked view as p0, so
    // each view keeps the activity reachable until unbind removes the listener. As a
    // DebouncingOnClickListener it drops a repeat click that arrives before the previous one has
    // been processed, so doClick runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_download_select(p0);
      }
    });
    target.tv_update_num = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'tv_update_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_comment_parent, "field 'cons_comment_parent' and method 'consCommentParent'");
    target.cons_comment_parent = Utils.castView(view, R.id.cons_comment_parent, "field 'cons_comment_parent'", ConstraintLayout.class);
    consCommentParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consCommentParent(p0);
      }
    });
    // Field name and id differ here: mRcMiddle is bound to rv_comment, so the mapping must be read
    // from this call rather than guessed from the name.
    target.mRcMiddle = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRcMiddle'", RecyclerView.class);
    target.rl_zhekou = Utils.findRequiredViewAsType(source, R.id.rl_zhekou, "field 'rl_zhekou'", RelativeLayout.class);
    target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
    target.rv_select_comment = Utils.findRequiredViewAsType(source, R.id.rv_select_comment, "field 'rv_select_comment'", RecyclerView.class);
    // Both seek bars are cast to ZBubbleSeekBar, so the layout must declare that class, or a
    // subclass of it, at these ids or the cast step fails.
    target.mDanmuSeedSeekbar = Utils.findRequiredViewAsType(source, R.id.danmu_seed_seekbar, "field 'mDanmuSeedSeekbar'", ZBubbleSeekBar.class);
    target.mDanmuAlphaSeekbar = Utils.findRequiredViewAsType(source, R.id.danmu_alpha_seekbar, "field 'mDanmuAlphaSeekbar'", ZBubbleSeekBar.class);
    target.tv_seed_progress = Utils.findRequiredViewAsType(source, R.id.tv_seed_progress, "field 'tv_seed_progress'", TextView.class);
    target.tv_title_num = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tv_title_num'", TextView.class);
    target.tv_alpha_progress = Utils.findRequiredViewAsType(source, R.id.tv_alpha_progress, "field 'tv_alpha_progress'", TextView.class);
    target.cons_danmu_parent = Utils.findRequiredViewAsType(source, R.id.cons_danmu_parent, "field 'cons_danmu_parent'", ConstraintLayout.class);
    target.iv_danmu_close = Utils.findRequiredViewAsType(source, R.id.iv_danmu_close, "field 'iv_danmu_close'", ImageView.class);
    target.iv_danmu_three = Utils.findRequiredViewAsType(source, R.id.iv_danmu_three, "field 'iv_danmu_three'", ImageView.class);
    target.mDanMuContainerRoom = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'mDanMuContainerRoom'", DanMuView.class);
    target.iv_music_bg = Utils.findRequiredViewAsType(source, R.id.iv_music_bg, "field 'iv_music_bg'", ImageView.class);
    target.tvNameMusic = Utils.findRequiredViewAsType(source, R.id.tv_name_music, "field 'tvNameMusic'", TextView.class);
    target.tv_desc1_music = Utils.findRequiredViewAsType(source, R.id.tv_desc1_music, "field 'tv_desc1_music'", TextView.class);
    target.tv_desc2_music = Utils.findRequiredViewAsType(source, R.id.tv_desc2_music, "field 'tv_desc2_music'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_describe_music, "field 'mDescribeMusic' and method 'tvDescribeMusic'");
    target.mDescribeMusic = Utils.castView(view, R.id.tv_describe_music, "field 'mDescribeMusic'", TextView.class);
    tvDescribeMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDescribeMusic(p0);
      }
    });
    target.item_radio_detail_parent = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_parent, "field 'item_radio_detail_parent'", RelativeLayout.class);
    target.item_radio_detail_image = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_image, "field 'item_radio_detail_image'", ImageView.class);
    target.item_radio_detail_title = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_title, "field 'item_radio_detail_title'", TextView.class);
    target.item_radio_detail_content = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_content, "field 'item_radio_detail_content'", TextView.class);
    target.item_radio_detail_desc = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_desc, "field 'item_radio_detail_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_radio_no_chapter_parent, "field 'item_radio_no_chapter_parent' and method 'item_radio_no_chapter_parent'");
    target.item_radio_no_chapter_parent = Utils.castView(view, R.id.item_radio_no_chapter_parent, "field 'item_radio_no_chapter_parent'", RelativeLayout.class);
    itemRadioNoChapterParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_radio_no_chapter_parent(p0);
      }
    });
    target.item_radio_detail_image_bg = Utils.findRequiredViewAsType(source, R.id.item_radio_detail_image_bg, "field 'item_radio_detail_image_bg'", ImageView.class);
    target.tv_memory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tv_memory'", TextView.class);
    // progressBar is bound by the id a_RewardVideo_ProgressBar, not by a name matching the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'progressBar'", ProgressBar.class);
    // view_ad_bg is typed as plain View in the activity, so the found view is assigned directly
    // with no cast step.
    view = Utils.findRequiredView(source, R.id.view_ad_bg, "field 'view_ad_bg' and method 'view_ad_bg'");
    target.view_ad_bg = view;
    viewAdBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_ad_bg(p0);
      }
    });
    // From here on, views are bound only for clicks: the activity gets no field for them, and the
    // reference kept in this class is the only one the binding holds.
    view = Utils.findRequiredView(source, R.id.iv_up, "method 'ivUp'");
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivUp(p0);
      }
    });
    // iv_download_close and view_download_top both route to the same activity method, so taps on
    // either run one handler; p0 tells the handler which view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_download_close, "method 'iv_download_close'");
    ivDownloadCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_download_close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_download_top, "method 'iv_download_close'");
    viewDownloadTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_download_close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_radio_no_chapter_back, "method 'item_radio_no_chapter_back'");
    itemRadioNoChapterBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_radio_no_chapter_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_radio_detail_back, "method 'itemRadioDetailBack'");
    itemRadioDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemRadioDetailBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_comment_top, "method 'viewCommentTop'");
    viewCommentTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCommentTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_right15, "method 'musicRight15'");
    musicRight15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicRight15(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_left15, "method 'musicLeft15'");
    musicLeft15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicLeft15(p0);
      }
    });
    // The danmu controls from here through rl_danmu_send each get their own handler; the
    // container, seek bars and labels they work with were bound as plain fields above.
    view = Utils.findRequiredView(source, R.id.iv_danmu_setting, "method 'ivDanmuSetting'");
    ivDanmuSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDanmuSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danmu_close, "method 'clickDanmuClose'");
    llDanmuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDanmuClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danmu_three, "method 'clickDanmuThree'");
    llDanmuThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDanmuThree(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_danmu_masking, "method 'tvDanmuMasking'");
    tvDanmuMaskingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDanmuMasking(p0);
      }
    });
    // view_line_top calls clickDanmuSetTop, a handler whose name does not follow its id, so this
    // line is where that link is defined.
    view = Utils.findRequiredView(source, R.id.view_line_top, "method 'clickDanmuSetTop'");
    viewLineTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDanmuSetTop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_danmu_send, "method 'rlDdanmuSend'");
    rlDanmuSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlDdanmuSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_end, "method 'llTimeEnd'");
    llTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llTimeEnd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'llSetting'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'llPinglun'");
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPinglun(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'llCollect'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all_download, "method 'tv_select_all_download'");
    tvSelectAllDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_all_download(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'llDownload'");
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llDownload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_speed, "method 'llSpeed'");
    llSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSpeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'ivDown'");
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDown(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'ivLocation'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLocation(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in two passes: first the activity's bound fields,
   * then each listener and kept view reference.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below can still reach
    // the activity while the instance field already marks the binding as released.
    MusicPlayerActivity target = this.target;
    // A second call finds target null and throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views. Activity code that runs after unbind
    // sees null in each of these fields and must not dereference them.
    target.rlLianzai = null;
    target.ll_location = null;
    target.ll_rcview = null;
    target.cons_download_parent = null;
    target.rv_select_download = null;
    target.tv_download_select = null;
    target.tv_update_num = null;
    target.cons_comment_parent = null;
    target.mRcMiddle = null;
    target.rl_zhekou = null;
    target.rv_tuijian = null;
    target.rv_select_comment = null;
    target.mDanmuSeedSeekbar = null;
    target.mDanmuAlphaSeekbar = null;
    target.tv_seed_progress = null;
    target.tv_title_num = null;
    target.tv_alpha_progress = null;
    target.cons_danmu_parent = null;
    target.iv_danmu_close = null;
    target.iv_danmu_three = null;
    target.mDanMuContainerRoom = null;
    target.iv_music_bg = null;
    target.tvNameMusic = null;
    target.tv_desc1_music = null;
    target.tv_desc2_music = null;
    target.mDescribeMusic = null;
    target.item_radio_detail_parent = null;
    target.item_radio_detail_image = null;
    target.item_radio_detail_title = null;
    target.item_radio_detail_content = null;
    target.item_radio_detail_desc = null;
    target.item_radio_no_chapter_parent = null;
    target.item_radio_detail_image_bg = null;
    target.tv_memory = null;
    target.progressBar = null;
    target.view_ad_bg = null;

    // Removing each listener drops the view's link to the captured activity, and nulling the kept
    // field drops this object's link to the view. The list covers every view given a listener in
    // the constructor, including both views that share the iv_download_close handler. Without this
    // step, a tap after unbind would still call into the activity.
    tvDownloadSelectView.setOnClickListener(null);
    tvDownloadSelectView = null;
    consCommentParentView.setOnClickListener(null);
    consCommentParentView = null;
    tvDescribeMusicView.setOnClickListener(null);
    tvDescribeMusicView = null;
    itemRadioNoChapterParentView.setOnClickListener(null);
    itemRadioNoChapterParentView = null;
    viewAdBgView.setOnClickListener(null);
    viewAdBgView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    ivDownloadCloseView.setOnClickListener(null);
    ivDownloadCloseView = null;
    viewDownloadTopView.setOnClickListener(null);
    viewDownloadTopView = null;
    itemRadioNoChapterBackView.setOnClickListener(null);
    itemRadioNoChapterBackView = null;
    itemRadioDetailBackView.setOnClickListener(null);
    itemRadioDetailBackView = null;
    viewCommentTopView.setOnClickListener(null);
    viewCommentTopView = null;
    musicRight15View.setOnClickListener(null);
    musicRight15View = null;
    musicLeft15View.setOnClickListener(null);
    musicLeft15View = null;
    ivDanmuSettingView.setOnClickListener(null);
    ivDanmuSettingView = null;
    llDanmuCloseView.setOnClickListener(null);
    llDanmuCloseView = null;
    llDanmuThreeView.setOnClickListener(null);
    llDanmuThreeView = null;
    tvDanmuMaskingView.setOnClickListener(null);
    tvDanmuMaskingView = null;
    viewLineTopView.setOnClickListener(null);
    viewLineTopView = null;
    rlDanmuSendView.setOnClickListener(null);
    rlDanmuSendView = null;
    llTimeEndView.setOnClickListener(null);
    llTimeEndView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    tvSelectAllDownloadView.setOnClickListener(null);
    tvSelectAllDownloadView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llSpeedView.setOnClickListener(null);
    llSpeedView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
