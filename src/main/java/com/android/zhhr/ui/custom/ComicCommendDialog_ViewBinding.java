/*
 * Connects ComicCommendDialog to its layout. It looks up iv_cover, iv_goto and iv_close in a
 * source view and attaches debouncing click listeners that call clickCover, clickConfirm and
 * clickClose. Only iv_cover is also stored in a dialog field. All three clicked views are held
 * here so unbind can detach their listeners.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ComicCommendDialog_ViewBinding implements Unbinder {
  private ComicCommendDialog target;

  private View view2131297170;

  private View view2131297211;

  private View view2131297155;

  public ComicCommendDialog_ViewBinding(ComicCommendDialog target) {
    // The decor view only contains these ids after onCreate has called setContentView with one of
    // the two layouts.
    this(target, target.getWindow().getDecorView());
  }

  public ComicCommendDialog_ViewBinding(final ComicCommendDialog target, View source) {
    this.target = target;

    View view;
    // iv_cover is both a bound field and a click target, so one lookup provides both the cast
    // field and the clickCover listener.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'clickCover'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCover();
      }
    });
    // iv_goto and iv_close only carry click listeners. They are still kept in fields so unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.iv_goto, "method 'clickConfirm'");
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    ComicCommendDialog target = this.target;
    // Once the target is cleared, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // iv_cover is the dialog's only bound field, so it is the only one cleared.
    target.iv_cover = null;

    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
  }
}
