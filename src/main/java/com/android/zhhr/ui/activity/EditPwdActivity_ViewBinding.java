/*
 * Puts the password-edit screen's views into EditPwdActivity's fields and sends two clicks to its
 * handler methods, then undoes all of it on unbind. The constructor looks up each view by id under
 * the given root and fails at once if one is missing or has the wrong type. It also keeps the two
 * clickable views in its own fields so their listeners can be removed later. unbind may run only
 * once, because a second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View tvSendCodeView;

  private View tvSubmitView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // With no root given, the search runs over the activity's whole window decor view, so the
    // content view must already be set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvEmailText = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tvEmailText'", TextView.class);
    target.tvOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_old_pwd, "field 'tvOldPwd'", EditText.class);
    target.tvOldPwdText = Utils.findRequiredViewAsType(source, R.id.tv_old_pwd_text, "field 'tvOldPwdText'", TextView.class);
    View view;
    // tv_send_code is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'tvSendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap calls tvSendCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSendCode(p0);
      }
    });
    target.tv_new_pwd = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd, "field 'tv_new_pwd'", TextView.class);
    target.tv_enter_pwd = Utils.findRequiredViewAsType(source, R.id.tv_enter_pwd, "field 'tv_enter_pwd'", TextView.class);
    // tv_submit has no field on the activity, so only its listener is set, and tvSubmitView exists
    // only so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tvSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind fails at the null check above
    // instead of touching released views.
    this.target = null;

    target.tvEmail = null;
    target.tvEmailText = null;
    target.tvOldPwd = null;
    target.tvOldPwdText = null;
    target.tvSendCode = null;
    target.tv_new_pwd = null;
    target.tv_enter_pwd = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
