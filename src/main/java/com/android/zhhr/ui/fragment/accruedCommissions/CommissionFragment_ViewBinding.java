/*
 * Connects CommissionFragment to its layout. The constructor finds each required view in source by
 * id and assigns it to the matching fragment field. It also attaches debouncing click listeners to
 * the two date rows that call showDatePickerStart and showDatePickerEnd. unbind undoes this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.android.zhhr.ui.fragment.accruedCommissions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommissionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private CommissionFragment target;

  /**
   * Kept so unbind can detach the start date row's listener.
   */
  private View view7f090937;

  /**
   * Kept so unbind can detach the end date row's listener.
   */
  private View view7f090935;

  public CommissionFragment_ViewBinding(final CommissionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the string names the field in that
    // error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
    target.tv_date_start = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date_end = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
    target.ll_date_picker = Utils.findRequiredViewAsType(source, R.id.ll_date_picker, "field 'll_date_picker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_date_start, "method 'showDatePickerStart'");
    view7f090937 = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date_end, "method 'showDatePickerEnd'");
    view7f090935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerEnd();
      }
    });
  }

  @Override
  public void unbind() {
    CommissionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlEmptyView = null;
    target.mRefreshLayout = null;
    target.ll_tabs = null;
    target.tv_date_start = null;
    target.tv_money = null;
    target.tv_date_end = null;
    target.ll_date_picker = null;

    view7f090937.setOnClickListener(null);
    view7f090937 = null;
    view7f090935.setOnClickListener(null);
    view7f090935 = null;
  }
}
