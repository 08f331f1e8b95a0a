/*
 * Binds the three views that CommissionItemFragment marks with @BindView, looking each one up by
 * id in the inflated view and casting it to the field's type. The constructor fills the fields,
 * and unbind clears them along with this object's reference to the fragment.
 */
package com.android.zhhr.ui.fragment.accruedCommissions;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommissionItemFragment_ViewBinding implements Unbinder {
  private CommissionItemFragment target;

  @UiThread
  public CommissionItemFragment_ViewBinding(CommissionItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionItemFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlEmptyView = null;
    target.mRefreshLayout = null;
  }
}
