/*
 * Binds GoldRecordActivity's tv_hudong, tv_coin and ViewPager fields and routes clicks on
 * tv_hudong and on the back button to tvHudong and back. On unbind it clears the fields and
 * detaches both listeners. unbind may be called only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class GoldRecordActivity_ViewBinding implements Unbinder {
  private GoldRecordActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; backView below serves the same
   * purpose.
   */
  private View hudongView;

  private View backView;

  public GoldRecordActivity_ViewBinding(GoldRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldRecordActivity_ViewBinding(final GoldRecordActivity target, View source) {
    this.target = target;

    View view;
    // tv_hudong is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
    target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    hudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHudong(p0);
      }
    });
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // btn_back has no bound field; it is looked up only to attach the listener that calls back.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoldRecordActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hudong = null;
    target.tv_coin = null;
    target.mViewpager = null;

    hudongView.setOnClickListener(null);
    hudongView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
