/*
 * Connects the DownloadFinishMainFragment layout to the fragment's fields and later clears them.
 * The constructor looks up four views by id inside the source root and stores each on the target.
 * unbind must follow it and may run only once, since it drops the target and nulls the same four
 * fields.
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

public class DownloadFinishMainFragment_ViewBinding implements Unbinder {
  private DownloadFinishMainFragment target;

  public DownloadFinishMainFragment_ViewBinding(DownloadFinishMainFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing from source or the view
    // has another class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager3_download_main, "field 'pager'", ViewPager.class);
    target.consTabs = Utils.findRequiredViewAsType(source, R.id.cons_tabs_download_main, "field 'consTabs'", ConstraintLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_download_main, "field 'tabs'", PagerSlidingTabStrip.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view_download_main, "field 'rlEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadFinishMainFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.consTabs = null;
    target.tabs = null;
    target.rlEmptyView = null;
  }
}
