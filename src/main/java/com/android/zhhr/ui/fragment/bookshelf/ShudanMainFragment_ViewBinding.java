/*
 * Binds ShudanMainFragment's seven view fields from its inflated layout and sends taps on the edit
 * text to onEditClick. unbind clears the fields and that listener, and it may run only once.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;

public class ShudanMainFragment_ViewBinding implements Unbinder {
  private ShudanMainFragment target;

  /**
   * The edit view is held here so unbind can still detach its listener after it nulls the target's
   * mtvEdit field.
   */
  private View tvEditView;

  public ShudanMainFragment_ViewBinding(final ShudanMainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent from the
    // layout or the view has another class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'pager'", ViewPager.class);
    target.consTabs = Utils.findRequiredViewAsType(source, R.id.cons_tabs, "field 'consTabs'", ConstraintLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.tabsUserInfo = Utils.findRequiredViewAsType(source, R.id.tabs_user_info, "field 'tabsUserInfo'", PagerSlidingTabStrip.class);
    target.consTabsUserInfo = Utils.findRequiredViewAsType(source, R.id.cons_tabs_user_info, "field 'consTabsUserInfo'", ConstraintLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    // One lookup feeds both the mtvEdit field and the click handler, and the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mtvEdit' and method 'onEditClick'");
    target.mtvEdit = Utils.castView(view, R.id.tv_edit, "field 'mtvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShudanMainFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.consTabs = null;
    target.tabs = null;
    target.tabsUserInfo = null;
    target.consTabsUserInfo = null;
    target.rlEmptyView = null;
    target.mtvEdit = null;

    // Detaching the listener drops its reference to the fragment.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
