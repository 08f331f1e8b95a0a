/*
 * Looks up CouponRecordActivity's four views by id under a root view and assigns them to its
 * fields. The one-argument constructor uses the window's decor view as that root. unbind nulls the
 * fields and throws if it is called a second time, because it clears target first. No click
 * listeners are set, so there is nothing else to release.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CouponRecordActivity_ViewBinding implements Unbinder {
  private CouponRecordActivity target;

  @UiThread
  public CouponRecordActivity_ViewBinding(CouponRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponRecordActivity_ViewBinding(CouponRecordActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    // The refresh layout is fetched as the RefreshLayout interface, so the view with this id must
    // implement it or the lookup throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target into a local before clearing it, so the fields below can still be nulled after
    // this.target is set to null.
    CouponRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlEmptyView = null;
    target.mRefreshLayout = null;
    target.tv_count = null;
  }
}
