/*
 * Links BookShelfActivity's annotated view fields and click handlers to views in its layout, and
 * unlinks them again. Each required view is looked up by id and cast to the field's type. Views
 * that get a click handler are also kept in private fields so unbind can detach their listeners.
 * After unbind every bound field on the activity is null, and a second unbind throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class BookShelfActivity_ViewBinding implements Unbinder {
  private BookShelfActivity target;

  private View view7f090384;

  private View view7f0903c7;

  private View view7f0902d2;

  private View view7f090038;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public BookShelfActivity_ViewBinding(BookShelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookShelfActivity_ViewBinding(final BookShelfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
    target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    view7f090384 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so quick double taps run tvHudong once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHudong(p0);
      }
    });
    target.tv_hudong_num = Utils.findRequiredViewAsType(source, R.id.tv_hudong_num, "field 'tv_hudong_num'", TextView.class);
    target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'tvMsg'");
    target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMsg(p0);
      }
    });
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'tvHistory'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHistory(p0);
      }
    });
    target.tv_history_num = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tv_history_num'", TextView.class);
    target.view_history = Utils.findRequiredView(source, R.id.view_history, "field 'view_history'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // The back button has no field on the activity, only a click method, so it is stored here just
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookShelfActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hudong = null;
    target.tv_hudong_num = null;
    target.view_hudong = null;
    target.tv_msg = null;
    target.tv_msg_num = null;
    target.view_msg = null;
    target.tv_history = null;
    target.tv_history_num = null;
    target.view_history = null;
    target.mViewpager = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
  }
}
