/*
 * Connects a WatchingFragment to its layout. The constructor finds each required view by ID in
 * source and assigns it to the matching fragment field, and it routes close-icon clicks to
 * ivCloseBanner through a debouncing listener. unbind clears the fields and removes that listener,
 * and it may be called only once.
 */
package com.android.zhhr.ui.fragment.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WatchingFragment_ViewBinding implements Unbinder {
  private WatchingFragment target;

  /**
   * The close icon is kept here only so unbind can remove its click listener.
   */
  private View closeBannerClickView;

  @UiThread
  public WatchingFragment_ViewBinding(final WatchingFragment target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecycle'", RecyclerView.class);
    target.rvCircleFriend = Utils.findRequiredViewAsType(source, R.id.rv_circle_update, "field 'rvCircleFriend'", RecyclerView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
    // Every view here is required, so a layout without refreshLayout or any other of these IDs
    // makes construction throw. The quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_close_banner, "field 'ivCloseBanner' and method 'ivCloseBanner'");
    target.ivCloseBanner = Utils.castView(view, R.id.iv_close_banner, "field 'ivCloseBanner'", ImageView.class);
    closeBannerClickView = view;
    // Repeated taps arriving before the main thread has handled the first are dropped, so
    // ivCloseBanner runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivCloseBanner(clicked);
      }
    });
    target.rlFlowBanner = Utils.findRequiredViewAsType(source, R.id.rl_flow_banner, "field 'rlFlowBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchingFragment target = this.target;
    // Nulling target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.rvCircleFriend = null;
    target.mRlEmpty = null;
    target.mRefreshLayout = null;
    target.mBannerContainer = null;
    target.ivCloseBanner = null;
    target.rlFlowBanner = null;

    // Removing the listener means the view no longer calls into the fragment after unbind.
    closeBannerClickView.setOnClickListener(null);
    closeBannerClickView = null;
  }
}
