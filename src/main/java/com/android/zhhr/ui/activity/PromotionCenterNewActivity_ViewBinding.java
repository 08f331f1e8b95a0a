/*
 * Binds PromotionCenterNewActivity's tv_hudong, cons_title and ViewPager fields from its layout
 * and wires the back button to back(). unbind clears those fields, detaches the back listener, and
 * throws if called twice.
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

public class PromotionCenterNewActivity_ViewBinding implements Unbinder {
  private PromotionCenterNewActivity target;

  private View btnBackView;

  public PromotionCenterNewActivity_ViewBinding(PromotionCenterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionCenterNewActivity_ViewBinding(final PromotionCenterNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it to the given class in one step; the
    // description string appears in the error if the id is missing.
    target.tv_hudong = Utils.findRequiredViewAsType(source, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    target.cons_title = Utils.findRequiredViewAsType(source, R.id.cons_title, "field 'cons_title'", ConstraintLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // Only the view is kept for the back button, so unbind can remove its listener.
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
    PromotionCenterNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hudong = null;
    target.cons_title = null;
    target.mViewpager = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
