/*
 * Binds ChangeNickNameActivity's eight annotated fields to views found under a root view, and
 * forwards clicks on the enter and send-code views to the activity's handlers. All lookups happen
 * once in the constructor. unbind clears every field and both listeners, and it may be called only
 * once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  /**
   * Holds the enter view only so that unbind can remove its click listener.
   */
  private View view7f0904ad;

  /**
   * Holds the send-code view only so that unbind can remove its click listener.
   */
  private View view7f0904f7;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // etNickname is looked up as a TextView to match its field type, so any TextView subclass
    // declared in the layout passes the cast.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view7f0904ad = view;
    // Clicks are debounced, so a quick double tap calls tvEnter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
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
    // A missing id, or a view that is not a ConstraintLayout, throws here with this description in
    // the message.
    target.cons_email = Utils.findRequiredViewAsType(source, R.id.cons_email, "field 'cons_email'", ConstraintLayout.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.etNickname = null;
    target.tvEnter = null;
    target.tvSendCode = null;
    target.tv_email_text = null;
    target.cons_email = null;
    target.tv_email = null;

    // Listeners are detached after the fields are cleared; the held view references are what keep
    // this step possible.
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
