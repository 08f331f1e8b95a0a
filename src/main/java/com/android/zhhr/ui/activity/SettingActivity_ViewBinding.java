/*
 * Binds SettingActivity's two lists and its tv_version and rl_support views into activity fields.
 * It wires debounced clicks on the last two to tvVersion and logOut. Each clicked view is kept in
 * a field so unbind can detach its listener. unbind also nulls the four activity fields and throws
 * if called again.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f08084e;

  private View view7f080662;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRecycle'", RecyclerView.class);
    target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv_set, "field 'mRvSet'", RecyclerView.class);
    // One lookup serves both the tv_version field and the tvVersion handler, so the view is found
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'tvVersion'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    view7f08084e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVersion(p0);
      }
    });
    // The listener is attached whatever the row's visibility; the activity later hides this row.
    view = Utils.findRequiredView(source, R.id.rl_support, "field 'rl_support' and method 'logOut'");
    target.rl_support = Utils.castView(view, R.id.rl_support, "field 'rl_support'", RelativeLayout.class);
    view7f080662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared right after this check, so a repeat unbind throws before touching the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mRvSet = null;
    target.tv_version = null;
    target.rl_support = null;

    view7f08084e.setOnClickListener(null);
    view7f08084e = null;
    view7f080662.setOnClickListener(null);
    view7f080662 = null;
  }
}
