/*
 * Binds views in a ShareSelectActivity layout to the activity's fields with Butter Knife, wires
 * three click handlers, and undoes both in unbind. The constructor looks up each id under a root
 * view. It stores the view in the target's field, or keeps it privately when only a click handler
 * is bound, and attaches debounced listeners that forward to the activity. unbind may run only
 * once, and it clears the target and every kept view reference.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ShareSelectActivity_ViewBinding implements Unbinder {
  private ShareSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next two fields serve
   * the same purpose.
   */
  private View view2131299424;

  private View view2131299876;

  private View view2131296357;

  public ShareSelectActivity_ViewBinding(ShareSelectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShareSelectActivity_ViewBinding(final ShareSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
    target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    view2131299424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvHudong(clicked);
      }
    });
    target.tv_hudong_num = Utils.findRequiredViewAsType(source, R.id.tv_hudong_num, "field 'tv_hudong_num'", TextView.class);
    target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'tvMsg'");
    target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view2131299876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvMsg(clicked);
      }
    });
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // The back button is bound to a method only and no activity field receives it, so this private
    // reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareSelectActivity target = this.target;
    // A second unbind call throws here instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hudong = null;
    target.tv_hudong_num = null;
    target.view_hudong = null;
    target.tv_msg = null;
    target.tv_msg_num = null;
    target.view_msg = null;
    target.mViewpager = null;

    view2131299424.setOnClickListener(null);
    view2131299424 = null;
    view2131299876.setOnClickListener(null);
    view2131299876 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
