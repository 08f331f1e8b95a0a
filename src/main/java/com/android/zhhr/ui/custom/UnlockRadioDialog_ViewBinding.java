/*
 * Wires UnlockRadioDialog's fields and click handlers to the views in its window. The two-argument
 * constructor finds each required view by id, stores it in the dialog's package-visible fields,
 * and attaches debouncing click listeners that call the matching dialog method. unbind undoes this
 * once, clearing the fields and detaching the listeners. The one-argument constructor reads the
 * window's decor view, so the content view must already be set, as onCreate does before binding.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class UnlockRadioDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private UnlockRadioDialog target;

  /**
   * The click views are held here so unbind can detach their listeners. This covers iv_close,
   * which has no matching field in the dialog.
   */
  private View tvCancelView;

  private View consPrice1View;

  private View consPrice2View;

  private View consPrice3View;

  private View ivCloseView;

  public UnlockRadioDialog_ViewBinding(UnlockRadioDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnlockRadioDialog_ViewBinding(final UnlockRadioDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, naming the field
    // in the message.
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_price_now1 = Utils.findRequiredViewAsType(source, R.id.tv_price_now1, "field 'tv_price_now1'", TextView.class);
    target.tv_price_now2 = Utils.findRequiredViewAsType(source, R.id.tv_price_now2, "field 'tv_price_now2'", TextView.class);
    target.tv_price_now3 = Utils.findRequiredViewAsType(source, R.id.tv_price_now3, "field 'tv_price_now3'", TextView.class);
    // Each clickable view is looked up once, then used both for the field cast and for the
    // listener below.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap triggers clickCancel only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.tv_price_old1 = Utils.findRequiredViewAsType(source, R.id.tv_price_old1, "field 'tv_price_old1'", TextView.class);
    target.tv_price_old2 = Utils.findRequiredViewAsType(source, R.id.tv_price_old2, "field 'tv_price_old2'", TextView.class);
    target.tv_price_old3 = Utils.findRequiredViewAsType(source, R.id.tv_price_old3, "field 'tv_price_old3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_price1, "field 'cons_price1' and method 'cons_price1'");
    target.cons_price1 = Utils.castView(view, R.id.cons_price1, "field 'cons_price1'", ConstraintLayout.class);
    consPrice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cons_price1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_price2, "field 'cons_price2' and method 'cons_price2'");
    target.cons_price2 = Utils.castView(view, R.id.cons_price2, "field 'cons_price2'", ConstraintLayout.class);
    consPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cons_price2();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_price3, "field 'cons_price3' and method 'cons_price3'");
    target.cons_price3 = Utils.castView(view, R.id.cons_price3, "field 'cons_price3'", ConstraintLayout.class);
    consPrice3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cons_price3();
      }
    });
    // Only a method is bound for iv_close, so the view is kept for unbinding but never assigned to
    // the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
  }

  @Override
  public void unbind() {
    UnlockRadioDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content1 = null;
    target.tv_price_now1 = null;
    target.tv_price_now2 = null;
    target.tv_price_now3 = null;
    target.tvCancel = null;
    target.tv_price_old1 = null;
    target.tv_price_old2 = null;
    target.tv_price_old3 = null;
    target.cons_price1 = null;
    target.cons_price2 = null;
    target.cons_price3 = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer call into the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    consPrice1View.setOnClickListener(null);
    consPrice1View = null;
    consPrice2View.setOnClickListener(null);
    consPrice2View = null;
    consPrice3View.setOnClickListener(null);
    consPrice3View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
