/*
 * Binds a HomeFragment to its layout: nine ids are resolved in source, seven are stored straight
 * into typed fields, the notice container is both stored and routed to ToShowNotice, and the error
 * image is only routed to ReloadData. unbind then clears the fields and detaches both listeners.
 * Any id missing from source, or a view of the wrong class, makes the constructor throw.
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private HomeFragment target;

  private View consNoticeView;

  private View errorView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Shared local: it holds the notice view, then the error view, and each is saved to its own
    // field before being overwritten.
    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_comic, "field 'mScrollView'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivtopbg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivtopbg'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.B_banner, "field 'mBanner'", Banner.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_notice, "field 'consNotice' and method 'ToShowNotice'");
    target.consNotice = Utils.castView(view, R.id.cons_notice, "field 'consNotice'", ConstraintLayout.class);
    consNoticeView = view;
    // Debounced, so a quick double tap reaches ToShowNotice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToShowNotice(p0);
      }
    });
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.mRecycleView = null;
    target.mScrollView = null;
    target.refresh = null;
    target.ivtopbg = null;
    target.mBanner = null;
    target.tvMarquee = null;
    target.tvBottomTips = null;
    target.consNotice = null;

    // Detaching matters because each anonymous listener holds the fragment through the captured
    // target.
    consNoticeView.setOnClickListener(null);
    consNoticeView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
