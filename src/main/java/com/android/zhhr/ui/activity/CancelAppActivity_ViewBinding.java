/*
 * Attaches CancelAppActivity's two click handlers, tvCancel and tvEnter, to their layout views and
 * removes them on unbind. No activity fields are bound, so only the two clickable views are kept
 * for cleanup.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CancelAppActivity_ViewBinding implements Unbinder {
  private CancelAppActivity target;

  private View view7f0903ca;

  private View view7f0903d7;

  /**
   * Searches the activity's whole decor view for both ids.
   */
  public CancelAppActivity_ViewBinding(CancelAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAppActivity_ViewBinding(final CancelAppActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_cancel; the debounced listener then forwards clicks to
    // tvCancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tvCancel'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'tvEnter'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAppActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}
