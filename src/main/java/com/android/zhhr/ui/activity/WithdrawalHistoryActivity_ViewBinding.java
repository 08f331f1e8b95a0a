/*
 * Binds three views of WithdrawalHistoryActivity by id into its fields: a RecyclerView, a
 * RelativeLayout and the refresh layout. It looks them up in the window's decor view unless a root
 * view is passed in, and unbind() sets all three fields back to null.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WithdrawalHistoryActivity_ViewBinding implements Unbinder {
  private WithdrawalHistoryActivity target;

  public WithdrawalHistoryActivity_ViewBinding(WithdrawalHistoryActivity target) {
    // Uses the activity's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalHistoryActivity_ViewBinding(WithdrawalHistoryActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalHistoryActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlEmptyView = null;
    target.mRefreshLayout = null;
  }
}
