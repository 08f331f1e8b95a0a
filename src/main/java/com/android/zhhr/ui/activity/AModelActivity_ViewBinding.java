/*
 * Connects AModelActivity's annotated fields and its click method to views in a layout. The
 * constructor looks up each view by id, stores it on the target activity, and wires the enter
 * button to the activity's tvEnter method. unbind reverses this by clearing those fields and the
 * listener.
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

public class AModelActivity_ViewBinding implements Unbinder {
  private AModelActivity target;

  private View tvEnterView;

  /**
   * With no source view given, views are looked up from the activity window's decor view, so this
   * constructor must run after the layout has been set.
   */
  public AModelActivity_ViewBinding(AModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AModelActivity_ViewBinding(final AModelActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // This view is found without a type check first, so it can serve as both the field value and
    // the click source. The view is cast afterwards, and a lookup that finds no view with the id
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    // The view is kept here only so that unbind can detach its listener after the target's field
    // has been cleared.
    tvEnterView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, which
    // keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
    target.tv_email_text = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tv_email_text'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
  }

  @Override
  public void unbind() {
    AModelActivity target = this.target;
    // A second call to unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvEnter = null;
    target.tv_email_text = null;
    target.tv_email = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
