/*
 * Connects JingyanActivity to the views of its window. The constructor looks up the header views,
 * the refresh layout, the record list and the empty view by id and stores each in the matching
 * activity field. unbind sets all of them back to null. No listeners are attached here, so the
 * activity sets up its own refresh and item handlers afterwards.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JingyanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind so that a second call is detected.
   */
  private JingyanActivity target;

  /**
   * Searches from the window's decor view, so the ids must be present in the activity's content
   * layout.
   */
  @UiThread
  public JingyanActivity_ViewBinding(JingyanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field must be bound before initView runs, because initView uses them right away.
   */
  @UiThread
  public JingyanActivity_ViewBinding(JingyanActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field from the quoted
    // description.
    target.iv_level_bg = Utils.findRequiredViewAsType(source, R.id.iv_level_bg, "field 'iv_level_bg'", ImageView.class);
    target.progress_lv = Utils.findRequiredViewAsType(source, R.id.progress_lv, "field 'progress_lv'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.tv_jingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tv_jingyan'", TextView.class);
    target.tv_oval1 = Utils.findRequiredViewAsType(source, R.id.tv_oval1, "field 'tv_oval1'", TextView.class);
    target.tv_oval2 = Utils.findRequiredViewAsType(source, R.id.tv_oval2, "field 'tv_oval2'", TextView.class);
    target.tv_oval3 = Utils.findRequiredViewAsType(source, R.id.tv_oval3, "field 'tv_oval3'", TextView.class);
    target.tv_oval4 = Utils.findRequiredViewAsType(source, R.id.tv_oval4, "field 'tv_oval4'", TextView.class);
    target.tv_oval5 = Utils.findRequiredViewAsType(source, R.id.tv_oval5, "field 'tv_oval5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingyanActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a window that is
    // going away.
    target.iv_level_bg = null;
    target.progress_lv = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.rlEmptyView = null;
    target.tv_jingyan = null;
    target.tv_oval1 = null;
    target.tv_oval2 = null;
    target.tv_oval3 = null;
    target.tv_oval4 = null;
    target.tv_oval5 = null;
  }
}
