/*
 * Binds UpdateFragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup fails with the quoted field name if the view is missing or has
 * the wrong type.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UpdateFragment_ViewBinding implements Unbinder {
  private UpdateFragment target;

  public UpdateFragment_ViewBinding(UpdateFragment target, View source) {
    this.target = target;

    target.mRcUpdate = Utils.findRequiredViewAsType(source, R.id.rc_update, "field 'mRcUpdate'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    UpdateFragment target = this.target;
    // unbind nulls target, so a second call throws IllegalStateException instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcUpdate = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
