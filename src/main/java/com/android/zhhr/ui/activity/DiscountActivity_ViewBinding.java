/*
 * Binds DiscountActivity's tab texts, task list, pager and progress bar from a root view, and
 * wires debounced clicks on the three tabs and the back button to the activity's handlers, passing
 * the clicked view on. unbind clears the activity's fields and detaches those four listeners, and
 * throws if run a second time.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  private View tvAllClick;

  private View tvExpiredClick;

  private View tvUsedClick;

  private View btnBackClick;

  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // Binds against the whole window decor view; any missing id makes the lookups throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    // Tabs are both fields and click targets: the view is found once, cast to TextView for the
    // activity's field, and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'tvHudong'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHudong(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expired, "field 'tv_expired' and method 'tvMsg'");
    target.tv_expired = Utils.castView(view, R.id.tv_expired, "field 'tv_expired'", TextView.class);
    tvExpiredClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMsg(p0);
      }
    });
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_used, "field 'tv_used' and method 'tvused'");
    target.tv_used = Utils.castView(view, R.id.tv_used, "field 'tv_used'", TextView.class);
    tvUsedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvused(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'progressBar'", ProgressBar.class);
    // The back button has no activity field; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountActivity target = this.target;
    // target doubles as the bound flag and is cleared just below, so a second unbind always throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_expired = null;
    target.rvTask = null;
    target.tv_used = null;
    target.mViewpager = null;
    target.progressBar = null;

    // Detaching the listeners drops their captured references to the activity.
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    tvExpiredClick.setOnClickListener(null);
    tvExpiredClick = null;
    tvUsedClick.setOnClickListener(null);
    tvUsedClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
