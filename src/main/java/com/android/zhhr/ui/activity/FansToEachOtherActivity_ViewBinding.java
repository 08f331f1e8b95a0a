/*
 * Binds FansToEachOtherActivity's ViewPager and TitleBar fields to views found by id, and clears
 * them again on unbind.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class FansToEachOtherActivity_ViewBinding implements Unbinder {
  private FansToEachOtherActivity target;

  public FansToEachOtherActivity_ViewBinding(FansToEachOtherActivity target) {
    // Uses the window's decor view as the search root, so both views must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FansToEachOtherActivity_ViewBinding(FansToEachOtherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FansToEachOtherActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.titleBar = null;
  }
}
