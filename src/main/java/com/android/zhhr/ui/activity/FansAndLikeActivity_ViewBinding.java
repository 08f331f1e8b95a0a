/*
 * Puts FansAndLikeActivity's two tab labels, their count labels, their underline views and the
 * pager into its fields. It also wires three clicks: the two tab labels to tvHudong and tvMsg, and
 * btn_back to back. Each lookup is by id under the given root and must succeed. The clickable
 * views are also kept here, so unbind can null the activity fields and then strip the listeners.
 * unbind may run only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class FansAndLikeActivity_ViewBinding implements Unbinder {
  private FansAndLikeActivity target;

  private View tvHudongView;

  private View tvMsgView;

  private View btnBackView;

  @UiThread
  public FansAndLikeActivity_ViewBinding(FansAndLikeActivity target) {
    // The search root defaults to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansAndLikeActivity_ViewBinding(final FansAndLikeActivity target, View source) {
    this.target = target;

    View view;
    // tv_hudong is both a field and a click target, so it is found once, cast to TextView for the
    // field and kept in tvHudongView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
    target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    tvHudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHudong(p0);
      }
    });
    target.tv_hudong_num = Utils.findRequiredViewAsType(source, R.id.tv_hudong_num, "field 'tv_hudong_num'", TextView.class);
    // view_hudong and view_msg are stored as plain Views with no cast, because only their
    // visibility is changed.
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
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // btn_back has no activity field, so only its listener is set, and btnBackView exists only for
    // unbind.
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
  @CallSuper
  public void unbind() {
    FansAndLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tv_hudong = null;
    target.tv_hudong_num = null;
    target.view_hudong = null;
    target.tv_msg = null;
    target.tv_msg_num = null;
    target.view_msg = null;
    target.mViewpager = null;

    // The listeners are removed after the activity fields are cleared, which still works because
    // the views are reached through this binding's own fields.
    tvHudongView.setOnClickListener(null);
    tvHudongView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
