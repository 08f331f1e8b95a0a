/*
 * Attaches PersonalDressActivity's annotated views and click handlers to its layout. The
 * constructor finds each required view, assigns the fields, and sets debounced listeners that
 * forward clicks to the activity. Each clicked view is stored in its own field. unbind() later
 * clears the activity's fields, detaches every listener, and fails if it is called twice.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class PersonalDressActivity_ViewBinding implements Unbinder {
  private PersonalDressActivity target;

  private View view2131299559;

  private View view2131299619;

  private View view2131299546;

  private View view2131297170;

  private View view2131298300;

  private View view2131298587;

  public PersonalDressActivity_ViewBinding(PersonalDressActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDressActivity_ViewBinding(final PersonalDressActivity target, View source) {
    this.target = target;

    View view;
    // The three tab labels are stored as fields and also forward clicks to tvHudong, tvMsg and
    // tvHistory, the same methods the activity's page-change listener calls.
    view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
    target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    view2131299559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHudong(p0);
      }
    });
    // The underline views have no listener; the activity only toggles their visibility.
    target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'tvMsg'");
    target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view2131299619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMsg(p0);
      }
    });
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'tvHistory'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    view2131299546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHistory(p0);
      }
    });
    // Both tv_open_vip and the ViewPager are fields only; findRequiredViewAsType throws if the
    // view is missing or has a different type.
    target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
    target.view_history = Utils.findRequiredView(source, R.id.view_history, "field 'view_history'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // The avatar, the VIP row and the background are click-only bindings; their handlers take no
    // view argument.
    view = Utils.findRequiredView(source, R.id.iv_cover, "method 'photoPreview'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg, "method 'photoPreviewBg'");
    view2131298587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoPreviewBg();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDressActivity target = this.target;
    // The first unbind() clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, then each stored view's listener is removed, so the anonymous
    // listeners release the activity.
    target.tv_hudong = null;
    target.view_hudong = null;
    target.tv_msg = null;
    target.view_msg = null;
    target.tv_history = null;
    target.tv_open_vip = null;
    target.view_history = null;
    target.mViewpager = null;

    view2131299559.setOnClickListener(null);
    view2131299559 = null;
    view2131299619.setOnClickListener(null);
    view2131299619 = null;
    view2131299546.setOnClickListener(null);
    view2131299546 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298587.setOnClickListener(null);
    view2131298587 = null;
  }
}
