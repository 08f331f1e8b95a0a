/*
 * Binds CommentMsgFragment's list, empty view and refresh layout fields to views found by id in
 * the inflated layout, and clears them on unbind. Each lookup fails with the quoted field name if
 * the view is missing or has the wrong type.
 */
package com.android.zhhr.ui.fragment.msg;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommentMsgFragment_ViewBinding implements Unbinder {
  private CommentMsgFragment target;

  public CommentMsgFragment_ViewBinding(CommentMsgFragment target, View source) {
    this.target = target;

    target.rvCircleMsg = Utils.findRequiredViewAsType(source, R.id.rv_circle_msg, "field 'rvCircleMsg'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentMsgFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCircleMsg = null;
    target.rlEmptyView = null;
    target.mRefreshLayout = null;
  }
}
