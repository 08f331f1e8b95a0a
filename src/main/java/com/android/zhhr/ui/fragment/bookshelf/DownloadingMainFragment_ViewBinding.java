/*
 * Connects the DownloadingMainFragment layout to its pager, tab container, tab strip and empty
 * view, and clears them again. The constructor must run before unbind, and unbind may run only
 * once, since it drops the target and nulls the same four fields.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;

public class DownloadingMainFragment_ViewBinding implements Unbinder {
  private DownloadingMainFragment target;

  public DownloadingMainFragment_ViewBinding(DownloadingMainFragment target, View source) {
    this.target = target;

    // Lookups fail at once, naming the field, if the id is missing from source or the view has
    // another class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager3_downloading_main, "field 'pager'", ViewPager.class);
    target.consTabs = Utils.findRequiredViewAsType(source, R.id.cons_tabs_downloading_main, "field 'consTabs'", ConstraintLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_downloading_main, "field 'tabs'", PagerSlidingTabStrip.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_downloading_main, "field 'rlEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadingMainFragment target = this.target;
    // A repeated unbind call is rejected here, after the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.consTabs = null;
    target.tabs = null;
    target.rlEmptyView = null;
  }
}
