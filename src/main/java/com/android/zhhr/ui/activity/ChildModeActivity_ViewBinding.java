/*
 * Connects a ChildModeActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id, stores typed references in the activity's fields, and attaches debounced
 * click listeners that forward to the activity's handler methods. The binder keeps its own
 * reference to every clickable view so that unbind can later detach those listeners and clear the
 * activity's fields. The activity must not touch any bound field before construction finishes.
 * unbind may run only once, and afterwards this object holds no references.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class ChildModeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ChildModeActivity target;

  /**
   * Each clickable view is kept here because three of them (back, change password and forget
   * password) have no field in the activity, so unbind could not reach them any other way.
   */
  private View consPwdView;

  private View tvEnterView;

  private View tvOpenView;

  private View llPwdManagerView;

  private View ivBackColorPwdView;

  private View tvChangePwdView;

  private View tvForgetPwdView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window content.
   */
  public ChildModeActivity_ViewBinding(ChildModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildModeActivity_ViewBinding(final ChildModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description string if the
    // id is absent. A layout lacking any of these ids therefore fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.cons_pwd, "field 'cons_pwd' and method 'consPwdwd'");
    target.cons_pwd = Utils.castView(view, R.id.cons_pwd, "field 'cons_pwd'", ConstraintLayout.class);
    consPwdView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, using one flag for all bound views. A quick second tap, even on another
    // bound view, is ignored.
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
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'toScaleCheck'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScaleCheck(p0);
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
    // Only a click method is bound for this id; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back_color_pwd, "method 'backPwd'");
    ivBackColorPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPwd(p0);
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
  }

  @Override
  public void unbind() {
    ChildModeActivity target = this.target;
    // Calling unbind a second time is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cons_pwd = null;
    target.tv_setpwd_tips = null;
    target.tv_setpwd_tips_tips = null;
    target.pwd_edit = null;
    target.tv_enter = null;
    target.tv_open = null;
    target.ll_pwd_manager = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    consPwdView.setOnClickListener(null);
    consPwdView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    llPwdManagerView.setOnClickListener(null);
    llPwdManagerView = null;
    ivBackColorPwdView.setOnClickListener(null);
    ivBackColorPwdView = null;
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
