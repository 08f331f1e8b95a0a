/*
 * Connects a GuangbojuChildFragment to the views of its inflated layout, then detaches it. The
 * constructor looks up each view below source, writes the typed ones into the fragment's fields,
 * and attaches click listeners that forward to the fragment's handler methods. It keeps its own
 * reference to each clicked view. unbind is meant to run once, after the constructor, when those
 * views are discarded: it nulls the fragment's fields and removes every listener it added. A
 * second call throws.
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

public class GuangbojuChildFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, so a null here marks
   * bindings that were already released.
   */
  private GuangbojuChildFragment target;

  /**
   * Each clickable view gets its own field here only so unbind can remove the listener it
   * attached; the fragment holds no field for these views.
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
   * source must be the root of the fragment's layout. Every lookup is required, so a missing id,
   * or a view of the wrong class for a typed field, makes the constructor throw
   * IllegalStateException naming the quoted field or method.
   */
  public GuangbojuChildFragment_ViewBinding(final GuangbojuChildFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is copied into its own field.
    View view;
    // Typed lookups assign the fragment's fields directly, so those fields must be reachable from
    // this class and must not be final.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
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
    target.tv_banner_title4 = Utils.findRequiredViewAsType(source, R.id.tv_banner_title4, "field 'tv_banner_title4'", TextView.class);
    // Clickable views are fetched as plain View because the listener needs nothing more; the
    // handler receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_error, "method 'ReloadData'");
    view7f0903b2 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // released, so a double tap does not call ReloadData twice.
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
    // Copying target to a local lets the rest of the method reach the fragment while the field is
    // already null, so any later call fails at the check.
    GuangbojuChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding a view tree that is being
    // discarded.
    target.mRecycleView = null;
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
    target.tv_banner_title4 = null;

    // Each listener captures target, so it is cleared before its view reference is dropped;
    // otherwise the old views would keep the fragment reachable.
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
