/*
 * Binds the title bar, the confirm TextView and the input EditText of RedeemCodesActivity, and
 * routes clicks on the confirm view to its tvEnter method. unbind nulls the fields and detaches
 * that click listener.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class RedeemCodesActivity_ViewBinding implements Unbinder {
  private RedeemCodesActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the activity's
   * field has been cleared.
   */
  private View tvEnterView;

  public RedeemCodesActivity_ViewBinding(RedeemCodesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemCodesActivity_ViewBinding(final RedeemCodesActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The view is looked up once and then cast, because it serves both as the tvEnter field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    // The debouncing listener drops further clicks until the reset posted by the first click has
    // run, which limits duplicate redeem requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
  }

  @Override
  public void unbind() {
    RedeemCodesActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvEnter = null;
    target.tv_email = null;

    // Removing the listener stops a later click from calling tvEnter on the released activity.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
