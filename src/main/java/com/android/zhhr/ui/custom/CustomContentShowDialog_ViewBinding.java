/*
 * Attaches CustomContentShowDialog to its layout. It stores the required tv_content view in
 * mContent and attaches a debouncing listener on tv_confirm that calls clickConfirm. That button
 * is held here so unbind can detach it.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CustomContentShowDialog_ViewBinding implements Unbinder {
  private CustomContentShowDialog target;

  private View view2131299422;

  public CustomContentShowDialog_ViewBinding(CustomContentShowDialog target) {
    // The decor view contains these ids only after onCreate has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CustomContentShowDialog_ViewBinding(final CustomContentShowDialog target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    // The confirm button only has a click listener and is not stored in a dialog field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
    view2131299422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    CustomContentShowDialog target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    view2131299422.setOnClickListener(null);
    view2131299422 = null;
  }
}
