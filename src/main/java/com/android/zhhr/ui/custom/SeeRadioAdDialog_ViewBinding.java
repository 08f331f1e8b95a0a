/*
 * Wires SeeRadioAdDialog to its layout. The constructor fills the dialog's view fields from a
 * source view, which is the window's decor view when only the dialog is given. It also attaches
 * debounced click listeners that call clickCancel and clickConfirm. unbind reverses both steps and
 * may run only once per binding.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class SeeRadioAdDialog_ViewBinding implements Unbinder {
  private SeeRadioAdDialog target;

  private View cancelClickView;

  private View confirmClickView;

  public SeeRadioAdDialog_ViewBinding(SeeRadioAdDialog target) {
    // The dialog's content view must already be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SeeRadioAdDialog_ViewBinding(final SeeRadioAdDialog target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in the error.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    View viewSource = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'clickCancel'");
    target.mCancel = Utils.castView(viewSource, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    // The view is kept so unbind can detach its listener.
    cancelClickView = viewSource;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so one
    // quick double tap fires clickCancel once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirm' and method 'clickConfirm'");
    target.mConfirm = Utils.castView(viewSource, R.id.tv_confirm, "field 'mConfirm'", TextView.class);
    confirmClickView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.mConsDesc = Utils.findRequiredViewAsType(source, R.id.cons_item, "field 'mConsDesc'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SeeRadioAdDialog target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mContent3 = null;
    target.mCancel = null;
    target.mConfirm = null;
    target.mConsDesc = null;

    // Removing the listeners stops later taps from calling into a dialog whose fields are now
    // null.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
