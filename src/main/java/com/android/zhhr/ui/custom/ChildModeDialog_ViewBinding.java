/*
 * Attaches ChildModeDialog's views and click handlers by looking up each id in a source view. It
 * casts each view and stores it in the dialog's fields. Confirm and cancel get debouncing
 * listeners that call clickConfirm and clickCancel. Those two views are kept here so unbind can
 * detach the listeners and clear the dialog's fields.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ChildModeDialog_ViewBinding implements Unbinder {
  private ChildModeDialog target;

  private View view2131299645;

  private View view2131299376;

  public ChildModeDialog_ViewBinding(ChildModeDialog target) {
    // This constructor searches the window's decor view, so it only works after setContentView has
    // run. ChildModeDialog.onCreate makes that call first.
    this(target, target.getWindow().getDecorView());
  }

  public ChildModeDialog_ViewBinding(final ChildModeDialog target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mContent'", TextView.class);
    // A single lookup of tv_ok provides both the mConfirm field and the click target for
    // clickConfirm.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mConfirm' and method 'clickConfirm'");
    target.mConfirm = Utils.castView(view, R.id.tv_ok, "field 'mConfirm'", TextView.class);
    view2131299645 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // clickConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'clickCancel'");
    target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    view2131299376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.mConsDesc = Utils.findRequiredViewAsType(source, R.id.cons_desc, "field 'mConsDesc'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChildModeDialog target = this.target;
    // unbind can run only once. A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mConfirm = null;
    target.mCancel = null;
    target.mConsDesc = null;

    // Clearing the listeners removes the inner-class references to the dialog that were held by
    // views that may still exist.
    view2131299645.setOnClickListener(null);
    view2131299645 = null;
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
  }
}
