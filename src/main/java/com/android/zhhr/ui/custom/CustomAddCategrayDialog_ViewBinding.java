/*
 * Attaches CustomAddCategrayDialog to its layout. It stores the required tv_content view as the
 * mContent EditText and attaches debouncing click listeners on tv_cancel and tv_confirm that call
 * clickCancel and clickConfirm. The two button views are held here so unbind can detach their
 * listeners.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CustomAddCategrayDialog_ViewBinding implements Unbinder {
  private CustomAddCategrayDialog target;

  private View view2131299376;

  private View view2131299422;

  public CustomAddCategrayDialog_ViewBinding(CustomAddCategrayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomAddCategrayDialog_ViewBinding(final CustomAddCategrayDialog target, View source) {
    this.target = target;

    View view;
    // The cast fails if tv_content is not an EditText in the layout.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", EditText.class);
    // Neither button is stored in a dialog field. They are kept here only so their listeners can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    view2131299376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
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
    CustomAddCategrayDialog target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131299422.setOnClickListener(null);
    view2131299422 = null;
  }
}
