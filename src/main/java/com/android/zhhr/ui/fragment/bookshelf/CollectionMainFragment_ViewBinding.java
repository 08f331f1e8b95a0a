/*
 * Connects CollectionMainFragment to its layout. The constructor finds and casts each required
 * view into the fragment's fields, and gives the edit and sort text views debounced click
 * listeners that call onEditClick and onSortClick. unbind reverses this once, clearing the fields
 * and both listeners.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;

public class CollectionMainFragment_ViewBinding implements Unbinder {
  private CollectionMainFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach the two clicked views after
   * clearing those fields.
   */
  private View tvEditView;

  private View tvSortTextView;

  @UiThread
  public CollectionMainFragment_ViewBinding(final CollectionMainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source tree or the view has another class,
    // so a layout lacking any of these ids fails here rather than later.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager1, "field 'pager'", ViewPager.class);
    target.consTabs = Utils.findRequiredViewAsType(source, R.id.cons_tabs, "field 'consTabs'", ConstraintLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.tabsUserInfo = Utils.findRequiredViewAsType(source, R.id.tabs_user_info, "field 'tabsUserInfo'", PagerSlidingTabStrip.class);
    target.consTabsUserInfo = Utils.findRequiredViewAsType(source, R.id.cons_tabs_user_info, "field 'consTabsUserInfo'", ConstraintLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    // Fetched as a plain view first because it both fills mtvEdit and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mtvEdit' and method 'onEditClick'");
    target.mtvEdit = Utils.castView(view, R.id.tv_edit, "field 'mtvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_text, "field 'mTvSortText' and method 'onSortClick'");
    target.mTvSortText = Utils.castView(view, R.id.tv_sort_text, "field 'mTvSortText'", TextView.class);
    tvSortTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionMainFragment target = this.target;
    // target is cleared right after this check, so any second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.consTabs = null;
    target.tabs = null;
    target.tabsUserInfo = null;
    target.consTabsUserInfo = null;
    target.rlEmptyView = null;
    target.mtvEdit = null;
    target.mTvSortText = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvSortTextView.setOnClickListener(null);
    tvSortTextView = null;
  }
}
