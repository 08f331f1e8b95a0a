/*
 * Binds ChildModeListActivity to its layout. The constructor resolves every required id, fills the
 * activity's view fields, and wires debounced click listeners that call the activity's tab,
 * password-panel and exit handlers. A reference to each clickable view is kept here so unbind can
 * remove the listeners and null the activity's fields, once only; a second unbind throws. Every
 * listed id, including tv_exit and rl_guangboju, must be present in the bound layout or
 * construction fails.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class ChildModeListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which serves as the already-cleared check.
   */
  private ChildModeListActivity target;

  /**
   * One reference is held per clickable view, including those with no activity field
   * (rl_guangboju, iv_back_color_pwd, tv_change_pwd, tv_forget_pwd and tv_exit), so unbind can
   * detach their listeners.
   */
  private View rlHomeUpdateView;

  private View consPwdView;

  private View tvEnterView;

  private View llPwdManagerView;

  private View rlGuangbojuView;

  private View ivBackColorPwdView;

  private View tvChangePwdView;

  private View tvForgetPwdView;

  private View tvExitView;

  public ChildModeListActivity_ViewBinding(ChildModeListActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChildModeListActivity_ViewBinding(final ChildModeListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing id produces an IllegalStateException
    // that identifies which binding failed.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_home_update, "field 'rl_home_update' and method 'ToHome'");
    target.rl_home_update = Utils.castView(view, R.id.rl_home_update, "field 'rl_home_update'", RelativeLayout.class);
    rlHomeUpdateView = view;
    // ToHome takes no argument, so the clicked view is not passed on. The shared debouncing flag
    // ignores further clicks on any bound view until the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToHome();
      }
    });
    target.iv_home_update = Utils.findRequiredViewAsType(source, R.id.iv_home_update, "field 'iv_home_update'", ImageView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.tv_home_update, "field 'mHome'", TextView.class);
    target.iv_guangboju = Utils.findRequiredViewAsType(source, R.id.iv_guangboju, "field 'iv_guangboju'", ImageView.class);
    target.mGuangboju = Utils.findRequiredViewAsType(source, R.id.tv_guangboju, "field 'mGuangboju'", TextView.class);
    target.cons_parent = Utils.findRequiredViewAsType(source, R.id.cons_parent, "field 'cons_parent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cons_pwd, "field 'cons_pwd' and method 'consPwdwd'");
    target.cons_pwd = Utils.castView(view, R.id.cons_pwd, "field 'cons_pwd'", ConstraintLayout.class);
    consPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consPwdwd(p0);
      }
    });
    target.tv_setpwd_tips = Utils.findRequiredViewAsType(source, R.id.tv_setpwd_tips, "field 'tv_setpwd_tips'", TextView.class);
    target.tv_setpwd_tips_tips = Utils.findRequiredViewAsType(source, R.id.tv_setpwd_tips_tips, "field 'tv_setpwd_tips_tips'", TextView.class);
    target.pwd_edit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwd_edit'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'tvEnter'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_manager, "field 'll_pwd_manager' and method 'll_pwd_manager'");
    target.ll_pwd_manager = Utils.castView(view, R.id.ll_pwd_manager, "field 'll_pwd_manager'", LinearLayout.class);
    llPwdManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_pwd_manager(p0);
      }
    });
    // rl_guangboju is bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_guangboju, "method 'ToGuangbo'");
    rlGuangbojuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToGuangbo();
      }
    });
    // Two handlers share this id, so one click runs backPwd and then ivBackPwd in that order. The
    // input is cleared and the panel hidden, then the panel is hidden again.
    view = Utils.findRequiredView(source, R.id.iv_back_color_pwd, "method 'backPwd' and method 'ivBackPwd'");
    ivBackColorPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPwd(p0);
        target.ivBackPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "method 'tv_change_pwd'");
    tvChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_change_pwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'tv_forget_pwd'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_forget_pwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'tvExit'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvExit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildModeListActivity target = this.target;
    // A second unbind is refused with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity reads as null.
    target.mViewpager = null;
    target.rl_home_update = null;
    target.iv_home_update = null;
    target.mHome = null;
    target.iv_guangboju = null;
    target.mGuangboju = null;
    target.cons_parent = null;
    target.cons_pwd = null;
    target.tv_setpwd_tips = null;
    target.tv_setpwd_tips_tips = null;
    target.pwd_edit = null;
    target.tv_enter = null;
    target.ll_pwd_manager = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the activity.
    rlHomeUpdateView.setOnClickListener(null);
    rlHomeUpdateView = null;
    consPwdView.setOnClickListener(null);
    consPwdView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    llPwdManagerView.setOnClickListener(null);
    llPwdManagerView = null;
    rlGuangbojuView.setOnClickListener(null);
    rlGuangbojuView = null;
    ivBackColorPwdView.setOnClickListener(null);
    ivBackColorPwdView = null;
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
