/*
 * Wires two click handlers of VipCenterNewActivity: the pay view calls tvEnter and the error image
 * calls ReloadData, each through a DebouncingOnClickListener. No activity fields are assigned;
 * unbind only detaches the two listeners, and it throws if the bindings were already cleared.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class VipCenterNewActivity_ViewBinding implements Unbinder {
  private VipCenterNewActivity target;

  private View tvVipPayView;

  private View ivErrorView;

  public VipCenterNewActivity_ViewBinding(VipCenterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterNewActivity_ViewBinding(final VipCenterNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_vip_pay is missing from source; the quoted text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_vip_pay, "method 'tvEnter'");
    tvVipPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_error, "method 'ReloadData'");
    ivErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReloadData(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are kept in fields only so their listeners can be detached here.
    tvVipPayView.setOnClickListener(null);
    tvVipPayView = null;
    ivErrorView.setOnClickListener(null);
    ivErrorView = null;
  }
}
