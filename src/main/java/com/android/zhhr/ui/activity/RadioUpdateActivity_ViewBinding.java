/*
 * Finds the pager and title bar of RadioUpdateActivity by their layout ids, stores them in its
 * fields, and nulls them on unbind.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

//广播剧更新
public class RadioUpdateActivity_ViewBinding implements Unbinder {
  private RadioUpdateActivity target;

  public RadioUpdateActivity_ViewBinding(RadioUpdateActivity target) {
    // Uses the window's decor view as root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RadioUpdateActivity_ViewBinding(RadioUpdateActivity target, View source) {
    this.target = target;

    // Throws if vp_bookshelf is absent or is not a ViewPager. The quoted text names the field in
    // that error.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    RadioUpdateActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.title_bar = null;
  }
}
