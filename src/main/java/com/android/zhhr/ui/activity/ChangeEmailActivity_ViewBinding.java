/*
 * Binds ChangeEmailActivity's fields to views found under a root view, and sends clicks on two of
 * those views to the activity's tvEnter and tvSendCode methods. The constructor does every lookup
 * at once. unbind undoes this by clearing each field and detaching both click listeners, after
 * which the binding cannot be used again.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view7f0904ad;

  /**
   * Kept only so that unbind can remove the send-code click listener.
   */
  private View view7f0904f7;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, with the quoted field description in its message, if the
    // id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view7f0904ad = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one tap calls
    // tvEnter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
    target.tvEmailShow = Utils.findRequiredViewAsType(source, R.id.tv_email_show, "field 'tvEmailShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'tvSendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSendCode(p0);
      }
    });
    target.tv_email_text = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tv_email_text'", TextView.class);
    target.tv_pwd_text = Utils.findRequiredViewAsType(source, R.id.tv_pwd_text, "field 'tv_pwd_text'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeEmailActivity target = this.target;
    // A second unbind call throws here instead of working again on references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvEnter = null;
    target.tvEmailShow = null;
    target.tvSendCode = null;
    target.tv_email_text = null;
    target.tv_pwd_text = null;
    target.tv_email = null;
    target.tv_pwd = null;

    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
