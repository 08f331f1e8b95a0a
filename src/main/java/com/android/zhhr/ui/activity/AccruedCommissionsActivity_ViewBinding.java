/*
 * Connects AccruedCommissionsActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each view by id and writes it into the activity's matching
 * field. For the six tab views and three click-only views, it also sets a listener that calls the
 * activity method with the same name. unbind clears those fields, detaches the nine listeners, and
 * can be called only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class AccruedCommissionsActivity_ViewBinding implements Unbinder {
  private AccruedCommissionsActivity target;

  /**
   * The nine View fields hold the click sources only so that unbind can remove their listeners.
   * Six of them are the tabs, and three (cons_title, btn_back, view_channel_top) are bound for
   * clicks only and have no field on the activity.
   */
  private View tvTotalView;

  private View tvTodayView;

  private View tvYestodayView;

  private View tvWeekView;

  private View tvMonthView;

  private View tvCustomView;

  private View consTitleView;

  private View btnBackView;

  private View viewChannelTopView;

  public AccruedCommissionsActivity_ViewBinding(AccruedCommissionsActivity target) {
    // With only an activity given, the views are looked up from its window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccruedCommissionsActivity_ViewBinding(final AccruedCommissionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each tab view is looked up once and used both as the field value and as the click source.
    // The description strings appear in the error thrown when a required id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tv_total' and method 'total'");
    target.tv_total = Utils.castView(view, R.id.tv_total, "field 'tv_total'", TextView.class);
    tvTotalView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on a tab runs its method only once. The view is passed through, so the activity gets a
    // non-null View here, unlike the null it gets from onPageSelected.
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
    // This layout is bound as a field only and gets no click listener.
    target.cons_top_title_custom = Utils.findRequiredViewAsType(source, R.id.cons_top_title_custom, "field 'cons_top_title_custom'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'custom'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.custom(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.rvSelectChannel = Utils.findRequiredViewAsType(source, R.id.rv_select_channel, "field 'rvSelectChannel'", RecyclerView.class);
    target.cons_download_parent = Utils.findRequiredViewAsType(source, R.id.cons_download_parent, "field 'cons_download_parent'", ConstraintLayout.class);
    target.tv_lianlu_select = Utils.findRequiredViewAsType(source, R.id.tv_lianlu_select, "field 'tv_lianlu_select'", TextView.class);
    // Views bound only for clicks are not stored on the activity; the local field here is their
    // only reference.
    view = Utils.findRequiredView(source, R.id.cons_title, "method 'consTitle'");
    consTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_channel_top, "method 'view_channel_top'");
    viewChannelTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_channel_top();
      }
    });
  }

  @Override
  public void unbind() {
    AccruedCommissionsActivity target = this.target;
    // A second call to unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops them from pointing at views of a layout that is being
    // torn down. Code in the activity that runs after unbind would find these fields null.
    target.tv_total = null;
    target.tv_today = null;
    target.tv_yestoday = null;
    target.cons_top_title_custom = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_custom = null;
    target.mViewpager = null;
    target.rvSelectChannel = null;
    target.cons_download_parent = null;
    target.tv_lianlu_select = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener's captured target.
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
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    consTitleView.setOnClickListener(null);
    consTitleView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    viewChannelTopView.setOnClickListener(null);
    viewChannelTopView = null;
  }
}
