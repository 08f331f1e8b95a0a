/*
 * Connects a DataDashboardActivity layout to the activity's fields and sends clicks to its handler
 * methods, and unbind undoes all of it. The constructor looks up each view by id under the given
 * root, casts it when the field has a view type, and wraps the five period labels and the see-data
 * row in debouncing click listeners. It keeps its own references to those six clickable views so
 * that unbind can detach their listeners later. unbind may run only once, because a second call
 * throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class DataDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null here means the bindings have already been cleared.
   */
  private DataDashboardActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners.
   */
  private View tvTotalView;

  private View tvTodayView;

  private View tvYestodayView;

  private View tvWeekView;

  private View tvMonthView;

  private View rlSeeDataView;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set.
   */
  public DataDashboardActivity_ViewBinding(DataDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataDashboardActivity_ViewBinding(final DataDashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not under source. The same view is
    // then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tv_total' and method 'total'");
    target.tv_total = Utils.castView(view, R.id.tv_total, "field 'tv_total'", TextView.class);
    tvTotalView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls total only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.total(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'today'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.today(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yestoday, "field 'tv_yestoday' and method 'yestoday'");
    target.tv_yestoday = Utils.castView(view, R.id.tv_yestoday, "field 'tv_yestoday'", TextView.class);
    tvYestodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yestoday(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'week'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.week(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'month'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.month(p0);
      }
    });
    // These six labels and the tab row are only for display. They get no listener, so no view
    // reference is kept for them.
    target.left_amount_yonghushuliang = Utils.findRequiredViewAsType(source, R.id.left_amount_yonghushuliang, "field 'left_amount_yonghushuliang'", TextView.class);
    target.right_amount_jinrixinzeng = Utils.findRequiredViewAsType(source, R.id.right_amount_jinrixinzeng, "field 'right_amount_jinrixinzeng'", TextView.class);
    target.left_amount_zhuceyonghushuliang = Utils.findRequiredViewAsType(source, R.id.left_amount_zhuceyonghushuliang, "field 'left_amount_zhuceyonghushuliang'", TextView.class);
    target.right_amount_chongzhi = Utils.findRequiredViewAsType(source, R.id.right_amount_chongzhi, "field 'right_amount_chongzhi'", TextView.class);
    target.left_amount_zaixianrenshu = Utils.findRequiredViewAsType(source, R.id.left_amount_zaixianrenshu, "field 'left_amount_zaixianrenshu'", TextView.class);
    target.right_amount_liucunlv = Utils.findRequiredViewAsType(source, R.id.right_amount_liucunlv, "field 'right_amount_liucunlv'", TextView.class);
    target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
    // This row has a click method but no field on the activity, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_see_data, "method 'rl_see_data'");
    rlSeeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_see_data(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before anything is cleared, so a second unbind fails on the null check
    // and does no partial work.
    DataDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbind.
    target.tv_total = null;
    target.tv_today = null;
    target.tv_yestoday = null;
    target.tv_week = null;
    target.tv_month = null;
    target.left_amount_yonghushuliang = null;
    target.right_amount_jinrixinzeng = null;
    target.left_amount_zhuceyonghushuliang = null;
    target.right_amount_chongzhi = null;
    target.left_amount_zaixianrenshu = null;
    target.right_amount_liucunlv = null;
    target.ll_tabs = null;

    // Each listener is removed before its reference is dropped; otherwise later clicks would still
    // call the handlers on the released activity.
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvYestodayView.setOnClickListener(null);
    tvYestodayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    rlSeeDataView.setOnClickListener(null);
    rlSeeDataView = null;
  }
}
