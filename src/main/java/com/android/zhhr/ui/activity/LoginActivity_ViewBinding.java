/*
 * Binds the login screen's views to LoginActivity in the Butter Knife style. The constructor finds
 * each required view under a root view and stores it in the activity's fields. It also gives three
 * of those views debounced click listeners that call the activity's tvSendCode, register and
 * forgetPwd methods. Those three views are kept in fields so that unbind can later detach their
 * listeners. unbind clears every binding and may run only once; a second call throws
 * IllegalStateException.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

/**
 * 登录 注册，忘记
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the next
   * two fields.
   */
  private View sendCodeView;
  private View registerView;
  private View forgetPwdView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error message.
    target.et_name_text = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_name_text'", EditText.class);
    target.et_pwd_text = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd_text'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd_re = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'et_pwd_re'", EditText.class);

    // Fetched first as a plain View so that one lookup serves both the typed field and the
    // listener that unbind removes.
    View view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'tvSendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks does not trigger
    // tvSendCode several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvSendCode(clickedView);
      }
    });

    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_register, "field 'btn_register' and method 'register'");
    target.btn_register = Utils.castView(view, R.id.tv_register, "field 'btn_register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.register(clickedView);
      }
    });

    // Typed as TextView, which an EditText in the layout also satisfies because EditText extends
    // TextView.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    target.tvProtoco = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtoco'", TextView.class);

    target.checkbox_protocol = Utils.findRequiredViewAsType(source, R.id.checkbox_protocol, "field 'checkbox_protocol'", CheckBox.class);

    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'forgetPwd'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);

    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forgetPwd(clickedView);
      }
    });

    target.tv_pwd_tips = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tips, "field 'tv_pwd_tips'", TextView.class);
    target.tv_phone_selecter = Utils.findRequiredViewAsType(source, R.id.tv_phone_selecter, "field 'tv_phone_selecter'", TextView.class);
    target.tv_email_selecter = Utils.findRequiredViewAsType(source, R.id.tv_email_selecter, "field 'tv_email_selecter'", TextView.class);
    target.ll_email_selecter = Utils.findRequiredViewAsType(source, R.id.ll_email_selecter, "field 'll_email_selecter'", LinearLayout.class);
    target.ll_phone_selecter = Utils.findRequiredViewAsType(source, R.id.ll_phone_selecter, "field 'll_phone_selecter'", LinearLayout.class);
    target.iv_email_selecter = Utils.findRequiredViewAsType(source, R.id.iv_email_selecter, "field 'iv_email_selecter'", ImageView.class);
    target.iv_phone_selecter = Utils.findRequiredViewAsType(source, R.id.iv_phone_selecter, "field 'iv_phone_selecter'", ImageView.class);
    target.cons_repeat_pwd = Utils.findRequiredViewAsType(source, R.id.cons_repeat_pwd, "field 'cons_repeat_pwd'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the activity's fields can still be cleared
    // below.
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work, so a repeated unbind hits the check above instead of touching
    // stale views.
    this.target = null;

    target.et_name_text = null;
    target.et_pwd_text = null;
    target.et_phone = null;
    target.et_pwd_re = null;
    target.tvSendCode = null;
    target.btn_login = null;
    target.btn_register = null;
    target.etCode = null;
    target.tvProtoco = null;
    target.checkbox_protocol = null;
    target.tv_forget_pwd = null;
    target.tv_pwd_tips = null;
    target.tv_phone_selecter = null;
    target.tv_email_selecter = null;
    target.ll_email_selecter = null;
    target.ll_phone_selecter = null;
    target.iv_email_selecter = null;
    target.iv_phone_selecter = null;
    target.cons_repeat_pwd = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
