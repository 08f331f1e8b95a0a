/*
 * Looks up six views in the activity's layout with ButterKnife and gives each a debounced click
 * listener that forwards to one of three activity handlers. It keeps every view it found so that
 * unbind can detach the listeners later. The constructor needs the layout already in place,
 * because every lookup is required. unbind reverses the work and may be called only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

/**
 * Binds the six visibility-option views of CirclePermissionActivity. Each option has a row and
 * its label, and both are routed to the same handler so a tap on either counts.
 */
public class CirclePermissionActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks. unbind sets it to null, and that null is also how a second
   * unbind call is detected.
   */
  private CirclePermissionActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The five fields below do the same for the
   * other five views.
   */
  private View view2131296915;

  private View view2131296918;

  private View view2131296895;

  private View view2131296901;

  private View view2131296902;

  private View view2131296905;

  @UiThread
  public CirclePermissionActivity_ViewBinding(CirclePermissionActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePermissionActivity_ViewBinding(final CirclePermissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // handler so the missing view can be traced.
    view = Utils.findRequiredView(source, R.id.fl_all, "method 'onAllClick'");
    view2131296915 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onAllClick'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_friend, "method 'onFriendClick'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onFriendClick'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_own, "method 'onOwnClick'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_own, "method 'onOwnClick'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails at once instead of touching view references that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, so
    // the views no longer keep the activity reachable.
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
