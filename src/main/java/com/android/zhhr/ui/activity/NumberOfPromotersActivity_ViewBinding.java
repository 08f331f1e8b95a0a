/*
 * Binds NumberOfPromotersActivity's two tab TextViews and its ViewPager. Taps on the tabs are
 * forwarded to the activity's total and today methods. Each tab view is looked up once and serves
 * as both the field and the click source. The stored views let unbind remove their listeners.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class NumberOfPromotersActivity_ViewBinding implements Unbinder {
  private NumberOfPromotersActivity target;

  private View view7f090df1;

  private View view7f090de4;

  public NumberOfPromotersActivity_ViewBinding(NumberOfPromotersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NumberOfPromotersActivity_ViewBinding(final NumberOfPromotersActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View and then cast, so the same instance can receive the
    // click listener. The cast throws if the layout holds a non-TextView under this id.
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tv_total' and method 'total'");
    target.tv_total = Utils.castView(view, R.id.tv_total, "field 'tv_total'", TextView.class);
    view7f090df1 = view;
    // Debounced listener: a second tap posted before the first is handled is ignored. The tap's
    // view is passed to total.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.total(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'today'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    view7f090de4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.today(p0);
      }
    });
    // The ViewPager is bound only as a field; it gets no listener here.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NumberOfPromotersActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.tv_today = null;
    target.mViewpager = null;

    // Both tab listeners are detached so taps after unbind cannot call into the activity whose
    // views were just set to null.
    view7f090df1.setOnClickListener(null);
    view7f090df1 = null;
    view7f090de4.setOnClickListener(null);
    view7f090de4 = null;
  }
}
