/*
 * Connects PayoutsActivity to its layout. The constructor looks up the password panel and password
 * field and assigns them to the activity's fields. It then attaches a debounced click listener to
 * each of nine views, and each listener forwards to the matching activity method. unbind undoes
 * this: it clears those fields, removes every listener and drops the activity reference, and it
 * can succeed only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class PayoutsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  private PayoutsActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener without another lookup.
   */
  private View textRightUsView;
  private View textRightView;
  private View iconRightView;
  private View iconRightUsView;
  private View iconRightSelectView;
  private View iconRightSelectUsView;
  private View tvAllInView;
  private View tvSubmitView;
  private View ivBackView;

  public PayoutsActivity_ViewBinding(PayoutsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PayoutsActivity_ViewBinding(final PayoutsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // description names the field in the message.
    target.cons_pwd = Utils.findRequiredViewAsType(source, R.id.cons_pwd, "field 'cons_pwd'", LinearLayout.class);
    target.pwd_edit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwd_edit'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.text_right_us, "method 'tvBind'");
    textRightUsView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvBind(clicked);
      }
    });
    // text_right, icon_right and icon_right_us are wired the same way, all to tvBind.
    view = Utils.findRequiredView(source, R.id.text_right, "method 'tvBind'");
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvBind(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_right, "method 'tvBind'");
    iconRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvBind(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_right_us, "method 'tvBind'");
    iconRightUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvBind(clicked);
      }
    });
    // The two selection icons go to separate handlers because each one sets a different mType.
    view = Utils.findRequiredView(source, R.id.icon_right_select, "method 'icon_right_select'");
    iconRightSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.icon_right_select(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_right_select_us, "method 'icon_right_select_us'");
    iconRightSelectUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.icon_right_select_us(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_in, "method 'tv_all_in'");
    tvAllInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_all_in(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayoutsActivity target = this.target;
    // A second call fails here instead of clearing the fields of an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cons_pwd = null;
    target.pwd_edit = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    textRightUsView.setOnClickListener(null);
    textRightUsView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    iconRightView.setOnClickListener(null);
    iconRightView = null;
    iconRightUsView.setOnClickListener(null);
    iconRightUsView = null;
    iconRightSelectView.setOnClickListener(null);
    iconRightSelectView = null;
    iconRightSelectUsView.setOnClickListener(null);
    iconRightSelectUsView = null;
    tvAllInView.setOnClickListener(null);
    tvAllInView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
