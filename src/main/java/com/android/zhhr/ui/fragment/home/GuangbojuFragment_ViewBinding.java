/*
 * Ties a GuangbojuFragment to its layout: banner, history and main lists, four banner tiles, rank
 * and radio sections, and nine clickable views. The constructor resolves every view from source,
 * stores the typed ones in the fragment's fields, and registers debounced click listeners that
 * call the matching fragment methods. It keeps a private field per clickable view so the listeners
 * can be removed later. unbind, called once when the views go away, clears all fragment fields and
 * listeners and marks the binding as released. Calling unbind again throws IllegalStateException.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GuangbojuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to reject a second call.
   */
  private GuangbojuFragment target;

  /**
   * Clickable views are stored only here, one per listener, because the fragment has no field for
   * them and unbind must reach each one to detach its listener.
   */
  private View view7f0903b2;

  private View view7f0903ce;

  private View view7f0903cf;

  private View view7f0903d0;

  private View view7f0903d1;

  private View view7f090329;

  private View view7f09032c;

  private View view7f09032b;

  private View view7f09032a;

  /**
   * Every view is required, so a layout lacking any listed id, or holding a different view class
   * for a typed field, aborts construction with IllegalStateException. The quoted text names the
   * failing member, which helps trace a layout mismatch.
   */
  public GuangbojuFragment_ViewBinding(final GuangbojuFragment target, View source) {
    this.target = target;

    // One variable serves all clickable lookups; each result is saved to its own field before the
    // variable is reused.
    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    // Two RecyclerViews come from separate ids, so the layout must contain both recycle_view and
    // rc_history.
    target.mRcHistory = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'mRcHistory'", RecyclerView.class);
    // The banner is cast to the Banner class from the banner library; a different widget under
    // B_banner fails the type check.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.B_banner, "field 'mBanner'", Banner.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_comic, "field 'mScrollView'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);
    target.consNotice = Utils.findRequiredViewAsType(source, R.id.cons_notice, "field 'consNotice'", ConstraintLayout.class);
    target.iv_top_left = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'iv_top_left'", ImageView.class);
    target.tv_banner_title1 = Utils.findRequiredViewAsType(source, R.id.tv_banner_title1, "field 'tv_banner_title1'", TextView.class);
    target.iv_top_right = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'iv_top_right'", ImageView.class);
    target.tv_banner_title2 = Utils.findRequiredViewAsType(source, R.id.tv_banner_title2, "field 'tv_banner_title2'", TextView.class);
    target.iv_bottom_left = Utils.findRequiredViewAsType(source, R.id.iv_bottom_left, "field 'iv_bottom_left'", ImageView.class);
    target.tv_banner_title3 = Utils.findRequiredViewAsType(source, R.id.tv_banner_title3, "field 'tv_banner_title3'", TextView.class);
    target.iv_bottom_right = Utils.findRequiredViewAsType(source, R.id.iv_bottom_right, "field 'iv_bottom_right'", ImageView.class);
    // cons_rank and cons_radio_tuijian are found as ConstraintLayout, so replacing either
    // container with another layout type would break binding.
    target.cons_rank = Utils.findRequiredViewAsType(source, R.id.cons_rank, "field 'cons_rank'", ConstraintLayout.class);
    target.cons_radio_tuijian = Utils.findRequiredViewAsType(source, R.id.cons_radio_tuijian, "field 'cons_radio_tuijian'", ConstraintLayout.class);
    target.tv_banner_title4 = Utils.findRequiredViewAsType(source, R.id.tv_banner_title4, "field 'tv_banner_title4'", TextView.class);
    // The radio section's name, content, update text and image are looked up like the banner tiles
    // and are cleared together in unbind.
    target.tv_radio_name = Utils.findRequiredViewAsType(source, R.id.tv_radio_name, "field 'tv_radio_name'", TextView.class);
    target.tv_radio_content = Utils.findRequiredViewAsType(source, R.id.tv_radio_content, "field 'tv_radio_content'", TextView.class);
    target.tv_radio_update = Utils.findRequiredViewAsType(source, R.id.tv_radio_update, "field 'tv_radio_update'", TextView.class);
    target.iv_radio_image = Utils.findRequiredViewAsType(source, R.id.iv_radio_image, "field 'iv_radio_image'", ImageView.class);
    // This error image is only wired for clicks, not stored on the fragment; tapping it calls
    // ReloadData with the image as argument.
    view = Utils.findRequiredView(source, R.id.iv_error, "method 'ReloadData'");
    view7f0903b2 = view;
    // Debouncing discards a click that arrives while a previous click is still being handled, so a
    // quick double tap triggers at most one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ReloadData(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon1, "method 'icon1'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.icon1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "method 'icon2'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.icon2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon3, "method 'icon3'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.icon3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon4, "method 'icon4'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.icon4(v);
      }
    });
    // The four image views are bound in the order left, right2, right, left2. Order only decides
    // which missing id is reported first, since each lookup throws on its own.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'imageLeft'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageLeft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right2, "method 'imageRight2'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageRight2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'imageRight'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageRight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_left2, "method 'imageLeft2'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageLeft2(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are released, so a repeated call stops at the null
    // check and does not touch views that were already released.
    GuangbojuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a discarded layout between
    // unbind and a later rebind.
    target.mRecycleView = null;
    target.mRcHistory = null;
    target.mBanner = null;
    target.mScrollView = null;
    target.refresh = null;
    target.tvBottomTips = null;
    target.consNotice = null;
    target.iv_top_left = null;
    target.tv_banner_title1 = null;
    target.iv_top_right = null;
    target.tv_banner_title2 = null;
    target.iv_bottom_left = null;
    target.tv_banner_title3 = null;
    target.iv_bottom_right = null;
    target.cons_rank = null;
    target.cons_radio_tuijian = null;
    target.tv_banner_title4 = null;
    target.tv_radio_name = null;
    target.tv_radio_content = null;
    target.tv_radio_update = null;
    target.iv_radio_image = null;

    // Listeners are detached before the view fields are nulled. Each one captures target, so a
    // view left with its listener would keep the fragment reachable.
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
  }
}
