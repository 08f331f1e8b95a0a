/*
 * Connects ForgetPwdActivity to its layout. It looks up each bound field by id, assigns it, and
 * wires the send-code, back and submit views to the activity's handlers through debouncing click
 * listeners. The three clickable views are kept so that unbind can detach their listeners after
 * clearing every field. unbind may run only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * This field and the two below are held only so unbind can remove each view's click listener.
   */
  private View backView;

  private View loginView;

  private View sendCodeView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so this constructor needs the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // tv_send_code is both a bound field and a click target, so it is found once, cast to TextView
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'tvSendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread after the previous click, has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSendCode(p0);
      }
    });
    // Each of these lookups throws if its id is missing or the view has a different type.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_phone_selecter = Utils.findRequiredViewAsType(source, R.id.tv_phone_selecter, "field 'tv_phone_selecter'", TextView.class);
    target.tv_email_selecter = Utils.findRequiredViewAsType(source, R.id.tv_email_selecter, "field 'tv_email_selecter'", TextView.class);
    target.ll_email_selecter = Utils.findRequiredViewAsType(source, R.id.ll_email_selecter, "field 'll_email_selecter'", LinearLayout.class);
    target.ll_phone_selecter = Utils.findRequiredViewAsType(source, R.id.ll_phone_selecter, "field 'll_phone_selecter'", LinearLayout.class);
    target.iv_email_selecter = Utils.findRequiredViewAsType(source, R.id.iv_email_selecter, "field 'iv_email_selecter'", ImageView.class);
    target.iv_phone_selecter = Utils.findRequiredViewAsType(source, R.id.iv_phone_selecter, "field 'iv_phone_selecter'", ImageView.class);
    // back and btnLogin have no bound fields; these views are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendCode = null;
    target.et_pwd = null;
    target.et_user = null;
    target.et_pwd2 = null;
    target.et_email = null;
    target.et_code = null;
    target.tv_phone_selecter = null;
    target.tv_email_selecter = null;
    target.ll_email_selecter = null;
    target.ll_phone_selecter = null;
    target.iv_email_selecter = null;
    target.iv_phone_selecter = null;

    // Removing the listeners stops these views from calling into the activity once it is unbound.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
