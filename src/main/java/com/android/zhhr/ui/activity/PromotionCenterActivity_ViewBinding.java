/*
 * Connects PromotionCenterActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call tvHudong,
 * tvMsg, tvHistory and back. It keeps its own references to the clicked views, so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class PromotionCenterActivity_ViewBinding implements Unbinder {
  private PromotionCenterActivity target;

  private View tvHudongView;

  private View tvMsgView;

  private View tvHistoryView;

  private View btnBackView;

  public PromotionCenterActivity_ViewBinding(PromotionCenterActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionCenterActivity_ViewBinding(final PromotionCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
    target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    tvHudongView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHudong(p0);
      }
    });
    target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'tvMsg'");
    target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMsg(p0);
      }
    });
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'tvHistory'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHistory(p0);
      }
    });
    target.cons_title = Utils.findRequiredViewAsType(source, R.id.cons_title, "field 'cons_title'", ConstraintLayout.class);
    target.view_history = Utils.findRequiredView(source, R.id.view_history, "field 'view_history'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // The back button has no field in the activity, only a click listener, so just the view is
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionCenterActivity target = this.target;
    // unbind can be used once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hudong = null;
    target.view_hudong = null;
    target.tv_msg = null;
    target.view_msg = null;
    target.tv_history = null;
    target.cons_title = null;
    target.view_history = null;
    target.mViewpager = null;

    // Listeners are removed so the views no longer hold handlers that reference the cleared
    // activity.
    tvHudongView.setOnClickListener(null);
    tvHudongView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
