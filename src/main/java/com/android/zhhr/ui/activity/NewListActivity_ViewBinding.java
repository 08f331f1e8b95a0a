/*
 * Binds NewListActivity's recycler, scroll view and title, and routes taps on the back-colour
 * image to the activity's finish(View). The constructors set everything up, and unbind undoes it.
 * The clicked view is held in a field only so unbind can detach its listener.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.ui.custom.ElasticImageScrollView;

public class NewListActivity_ViewBinding implements Unbinder {
  private NewListActivity target;

  /**
   * Holds the iv_back_color view from construction until unbind, so its click listener can be
   * removed later.
   */
  private View view7f09035c;

  public NewListActivity_ViewBinding(NewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewListActivity_ViewBinding(final NewListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticImageScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    view7f09035c = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mTitle = null;

    // Detaching the listener stops taps after unbind from reaching an activity whose fields are
    // now null.
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
  }
}
