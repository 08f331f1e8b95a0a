/*
 * Finds the list, the empty view and the refresh layout by id under a root view and assigns them
 * to the activity's fields. unbind clears them again and can run only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    // With no source given, the activity window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlEmptyView = null;
    target.mRefreshLayout = null;
  }
}
