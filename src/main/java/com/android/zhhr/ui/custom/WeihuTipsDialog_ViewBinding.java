/*
 * Wires WeihuTipsDialog's fields to the views in its window and routes taps on tv_ok through a
 * debouncing listener to clickConfirm. unbind clears the four fields and the listener, and throws
 * if called a second time. The one-argument constructor reads the window's decor view, so it
 * depends on setContentView having run first.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class WeihuTipsDialog_ViewBinding implements Unbinder {
  private WeihuTipsDialog target;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View tvOkView;

  public WeihuTipsDialog_ViewBinding(WeihuTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeihuTipsDialog_ViewBinding(final WeihuTipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not the requested type, naming the field.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mContent'", TextView.class);
    target.mConsDesc = Utils.findRequiredViewAsType(source, R.id.cons_desc, "field 'mConsDesc'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mConfirm' and method 'clickConfirm'");
    target.mConfirm = Utils.castView(view, R.id.tv_ok, "field 'mConfirm'", TextView.class);
    tvOkView = view;
    // Repeat taps arriving together are collapsed into one clickConfirm call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WeihuTipsDialog target = this.target;
    // target is set to null right after this check, so the check blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mConsDesc = null;
    target.mConfirm = null;
    target.tvTitle = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
