/*
 * Finds the pager and title bar of RadioCategoryActivity by their layout ids, stores them in its
 * fields, and nulls them on unbind.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class RadioCategoryActivity_ViewBinding implements Unbinder {
  private RadioCategoryActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public RadioCategoryActivity_ViewBinding(RadioCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RadioCategoryActivity_ViewBinding(RadioCategoryActivity target, View source) {
    this.target = target;

    // Throws if vp_bookshelf is missing or is not a ViewPager. The quoted text names the field in
    // that error.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    RadioCategoryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.title_bar = null;
  }
}
