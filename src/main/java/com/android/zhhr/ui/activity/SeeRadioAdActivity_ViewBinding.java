/*
 * Binds SeeRadioAdActivity's five view fields from a root view and nulls them on unbind; no click
 * listeners are attached, so unbind only clears fields.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class SeeRadioAdActivity_ViewBinding implements Unbinder {
  private SeeRadioAdActivity target;

  /**
   * The decor view is the lookup root, so the content view must already be set.
   */
  public SeeRadioAdActivity_ViewBinding(SeeRadioAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeRadioAdActivity_ViewBinding(SeeRadioAdActivity target, View source) {
    this.target = target;

    target.tv_see_ad_text = Utils.findRequiredViewAsType(source, R.id.tv_see_ad_text, "field 'tv_see_ad_text'", TextView.class);
    target.tv_see_ad_time = Utils.findRequiredViewAsType(source, R.id.tv_see_ad_time, "field 'tv_see_ad_time'", TextView.class);
    target.tv_see_ad = Utils.findRequiredViewAsType(source, R.id.tv_see_ad, "field 'tv_see_ad'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'progressBar'", ProgressBar.class);
    // view_ad_bg is bound as a plain View, so no class check or cast applies.
    target.view_ad_bg = Utils.findRequiredView(source, R.id.view_ad_bg, "field 'view_ad_bg'");
  }

  @Override
  public void unbind() {
    SeeRadioAdActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_see_ad_text = null;
    target.tv_see_ad_time = null;
    target.tv_see_ad = null;
    target.progressBar = null;
    target.view_ad_bg = null;
  }
}
