/*
 * Finds the pager and title bar of RadioRankActivity by their layout ids, stores them in its
 * fields, and nulls them on unbind.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

//广播剧排行
public class RadioRankActivity_ViewBinding implements Unbinder {
  private RadioRankActivity target;

  public RadioRankActivity_ViewBinding(RadioRankActivity target) {
    // The decor view is the search root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RadioRankActivity_ViewBinding(RadioRankActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type. The quoted field name appears in that
    // error.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    RadioRankActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.title_bar = null;
  }
}
