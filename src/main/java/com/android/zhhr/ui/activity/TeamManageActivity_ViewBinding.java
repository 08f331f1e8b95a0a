/*
 * Wires clicks on three TeamManageActivity views to onViewClicked, onViewClicked1 and
 * onViewClicked2, and removes them on unbind. The views are found under the given source, the
 * window's decor view by default, and throw if missing. Each view is kept only so unbind can
 * detach its listener; no activity fields are set here, since the activity looks up its own views
 * in initView.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class TeamManageActivity_ViewBinding implements Unbinder {
  private TeamManageActivity target;

  private View view2131298252;

  private View view2131298231;

  private View view2131298205;

  public TeamManageActivity_ViewBinding(TeamManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
    this.target = target;

    // The message names the bound method and is used in the exception when ll_normal is absent.
    view2131298252 = Utils.findRequiredView(source, R.id.ll_normal, "method 'onViewClicked'");
    view2131298252.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view2131298231 = Utils.findRequiredView(source, R.id.ll_forbidden, "method 'onViewClicked1'");
    view2131298231.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    view2131298205 = Utils.findRequiredView(source, R.id.ll_daili_set, "method 'onViewClicked2'");
    view2131298205.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target after the check makes a second unbind throw rather than clear listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
  }
}
