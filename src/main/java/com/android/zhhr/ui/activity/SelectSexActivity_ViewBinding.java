/*
 * Attaches debounced click listeners from iv_man, iv_woman and tv_enter to the matching
 * SelectSexActivity methods. Each view is kept in a field so unbind can remove its listener. No
 * activity fields are filled here, since the activity looks up its own views in initView. unbind
 * works once and throws on a repeat call.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class SelectSexActivity_ViewBinding implements Unbinder {
  private SelectSexActivity target;

  private View view7f080413;

  private View view7f080485;

  private View view7f08067e;

  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_man, using the description string in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_man, "method 'iv_man'");
    view7f080413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_man();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_woman, "method 'iv_woman'");
    view7f080485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_woman();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'tv_enter'");
    view7f08067e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_enter();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSexActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice throws instead of clearing
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080413.setOnClickListener(null);
    view7f080413 = null;
    view7f080485.setOnClickListener(null);
    view7f080485 = null;
    view7f08067e.setOnClickListener(null);
    view7f08067e = null;
  }
}
