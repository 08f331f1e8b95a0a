/*
 * Finds the home layout's views by id, assigns them to a HomeChildFragment's fields and routes
 * clicks on the notice area and the error image to its methods; unbind reverses each step. Every
 * lookup throws if its id is missing or the view has another class, so construction must follow
 * inflation of a layout that contains all nine ids.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeChildFragment_ViewBinding implements Unbinder {
  private HomeChildFragment target;

  /**
   * Kept apart from target.consNotice so unbind can still reach the view after it has cleared the
   * fragment's fields.
   */
  private View consNoticeView;

  private View errorView;

  @UiThread
  public HomeChildFragment_ViewBinding(final HomeChildFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_comic, "field 'mScrollView'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivtopbg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivtopbg'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.B_banner, "field 'mBanner'", Banner.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);
    // Looked up untyped once, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.cons_notice, "field 'consNotice' and method 'ToShowNotice'");
    target.consNotice = Utils.castView(view, R.id.cons_notice, "field 'consNotice'", ConstraintLayout.class);
    consNoticeView = view;
    // The debouncing listener drops a rapid repeat tap, so ToShowNotice runs once per quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToShowNotice(p0);
      }
    });
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_error, "method 'ReloadData'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReloadData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildFragment target = this.target;
    // A second unbind fails here rather than touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mScrollView = null;
    target.refresh = null;
    target.ivtopbg = null;
    target.mBanner = null;
    target.tvMarquee = null;
    target.tvBottomTips = null;
    target.consNotice = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // reachable.
    consNoticeView.setOnClickListener(null);
    consNoticeView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
