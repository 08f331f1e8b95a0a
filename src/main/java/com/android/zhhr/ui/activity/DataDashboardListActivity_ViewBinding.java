/*
 * Binds DataDashboardListActivity's view fields and click handlers from a root view, and undoes
 * both in unbind. The constructor looks up each required id, stores the views in the activity's
 * fields, and attaches debounced click listeners that call the matching activity methods. Views
 * used only for clicks are kept in this binding's private fields so unbind can detach their
 * listeners. unbind must come after construction and only once, since a second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DataDashboardListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DataDashboardListActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; view_channel_top is also stored in
   * the activity, the other four are not.
   */
  private View viewChannelTopClick;

  private View llLianluClick;

  private View llDateTimeClick;

  private View llDateTimeCompareClick;

  private View tvEnterClick;

  /**
   * Binds against the activity's whole window decor view, so every id must be found somewhere in
   * the inflated window.
   */
  public DataDashboardListActivity_ViewBinding(DataDashboardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView lookup throws IllegalStateException naming the field or method if the id
   * is absent, so a layout missing any of these ids fails here at once rather than leaving a null
   * field to crash later.
   */
  public DataDashboardListActivity_ViewBinding(final DataDashboardListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvSelectChannel = Utils.findRequiredViewAsType(source, R.id.rv_select_channel, "field 'rvSelectChannel'", RecyclerView.class);
    // view_channel_top is both a field and a click target, so the same view is stored in the
    // activity and in viewChannelTopClick.
    view = Utils.findRequiredView(source, R.id.view_channel_top, "field 'view_channel_top' and method 'view_channel_top'");
    target.view_channel_top = view;
    viewChannelTopClick = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls view_channel_top only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_channel_top();
      }
    });
    target.cons_download_parent = Utils.findRequiredViewAsType(source, R.id.cons_download_parent, "field 'cons_download_parent'", ConstraintLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_lianlu_select = Utils.findRequiredViewAsType(source, R.id.tv_lianlu_select, "field 'tv_lianlu_select'", TextView.class);
    target.text_main_us_top = Utils.findRequiredViewAsType(source, R.id.text_main_us_top, "field 'text_main_us_top'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_right_text_top = Utils.findRequiredViewAsType(source, R.id.tv_right_text_top, "field 'tv_right_text_top'", TextView.class);
    target.tv_date_time_select = Utils.findRequiredViewAsType(source, R.id.tv_date_time_select, "field 'tv_date_time_select'", TextView.class);
    target.tv_register_count = Utils.findRequiredViewAsType(source, R.id.tv_register_count, "field 'tv_register_count'", TextView.class);
    target.tv_date_time_compare_select = Utils.findRequiredViewAsType(source, R.id.tv_date_time_compare_select, "field 'tv_date_time_compare_select'", TextView.class);
    // ll_lianlu, ll_date_time, ll_date_time_compare and tv_enter have no activity field; their
    // views are held only in this binding's private fields.
    view = Utils.findRequiredView(source, R.id.ll_lianlu, "method 'll_lianlu'");
    llLianluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_lianlu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_time, "method 'll_date_time'");
    llDateTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_date_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_time_compare, "method 'll_date_time_compare'");
    llDateTimeCompareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_date_time_compare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'tv_enter'");
    tvEnterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_enter();
      }
    });
  }

  @Override
  public void unbind() {
    DataDashboardListActivity target = this.target;
    // Guards against a double unbind: target is cleared just below, so a second call always lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the layout being torn
    // down.
    target.rvList = null;
    target.rvSelectChannel = null;
    target.view_channel_top = null;
    target.cons_download_parent = null;
    target.rlEmptyView = null;
    target.rl_list = null;
    target.rl_top_title = null;
    target.mRefreshLayout = null;
    target.tv_lianlu_select = null;
    target.text_main_us_top = null;
    target.tv_money = null;
    target.tv_right_text_top = null;
    target.tv_date_time_select = null;
    target.tv_register_count = null;
    target.tv_date_time_compare_select = null;

    // Removing the listeners breaks the link from each view back to the activity, since every
    // anonymous listener captures target.
    viewChannelTopClick.setOnClickListener(null);
    viewChannelTopClick = null;
    llLianluClick.setOnClickListener(null);
    llLianluClick = null;
    llDateTimeClick.setOnClickListener(null);
    llDateTimeClick = null;
    llDateTimeCompareClick.setOnClickListener(null);
    llDateTimeCompareClick = null;
    tvEnterClick.setOnClickListener(null);
    tvEnterClick = null;
  }
}
