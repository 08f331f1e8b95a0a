/*
 * Binds a TaskActivity's views into its fields and wires three click handlers, all found under one
 * root view, and unbind later clears them. The one-argument constructor uses the window's decor
 * view as that root. Each required lookup throws if the id is missing or, for the typed lookups,
 * if the view has the wrong class. unbind works once: it nulls target first, so a second call
 * throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.utils.CircleImageView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  private View view2131298195;

  private View view2131297przRewardVideo;

  private View view2131296942;

  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    target.rcMsg = Utils.findRequiredViewAsType(source, R.id.rc_msg, "field 'rcMsg'", RecyclerView.class);
    target.rcDay = Utils.findRequiredViewAsType(source, R.id.rc_day, "field 'rcDay'", RecyclerView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The view is looked up once as a plain View and kept in a field so unbind can detach its
    // listener; it is then cast for the activity's own field.
    view2131298195 = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'tv_qiandao'");
    target.tv_qiandao = Utils.castView(view2131298195, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    // Butter Knife's debouncing listener swallows a repeat click that arrives before the first one
    // has been handled, so tv_qiandao() is not run twice for a double tap.
    view2131298195.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_qiandao();
      }
    });
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    view2131296942 = Utils.findRequiredView(source, R.id.tv_jingyan, "field 'tv_jingyan' and method 'onClickJingyan'");
    target.tv_jingyan = Utils.castView(view2131296942, R.id.tv_jingyan, "field 'tv_jingyan'", TextView.class);
    view2131296942.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJingyan();
      }
    });
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", TextView.class);
    target.iv_level_bg = Utils.findRequiredViewAsType(source, R.id.iv_level_bg, "field 'iv_level_bg'", ImageView.class);
    target.progress_lv = Utils.findRequiredViewAsType(source, R.id.progress_lv, "field 'progress_lv'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'progressBar'", ProgressBar.class);
    // iv_error is bound only for its click, with no activity field; the clicked view itself is
    // handed to ReloadData.
    view2131297przRewardVideo = Utils.findRequiredView(source, R.id.iv_error, "method 'ReloadData'");
    view2131297przRewardVideo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReloadData(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field nulled before any clearing, so a repeated call
    // fails at the check instead of clearing twice.
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMsg = null;
    target.rcDay = null;
    target.iv_cover = null;
    target.tv_nickname = null;
    target.tv_qiandao = null;
    target.tv_level = null;
    target.tv_jingyan = null;
    target.iv_vip = null;
    target.iv_level_bg = null;
    target.progress_lv = null;
    target.progressBar = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131298195.setOnClickListener(null);
    view2131298195 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297przRewardVideo.setOnClickListener(null);
    view2131297przRewardVideo = null;
  }
}
