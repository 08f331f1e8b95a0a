/*
 * Binds CategoryActivity's views and two click handlers to the activity. The constructor looks up
 * each required view by id under a source view and stores it in the activity's fields. It then
 * wires the back and search views to finish and ToSearch through debouncing listeners. unbind
 * reverses this: it nulls the activity's fields and detaches both listeners, and it may run only
 * once per binding.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released, so a second unbind
   * throws.
   */
  private CategoryActivity target;

  /**
   * Holds the iv_back_color view so unbind can remove its click listener.
   */
  private View view7f09035c;

  /**
   * Holds the iv_search view for the same reason.
   */
  private View view7f09043d;

  /**
   * Searches from the window's decor view, so each id may sit anywhere in the activity's whole
   * view tree.
   */
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.mTopSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top_select, "field 'mTopSelectRecyclerView'", RecyclerView.class);
    target.mStateSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_state_select, "field 'mStateSelectRecyclerView'", RecyclerView.class);
    target.mSexSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sex_select, "field 'mSexSelectRecyclerView'", RecyclerView.class);
    target.mSelectListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mSelectListRecyclerView'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_category, "field 'mCategoryText'", TextView.class);
    target.mCategoryRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_actionbar_category, "field 'mCategoryRelativeLayout'", RelativeLayout.class);
    // findRequiredView throws if the id is absent; the string names the handler that needed the
    // view, for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'ToSearch'");
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToSearch(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are released.
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRecyclerView = null;
    target.mTopSelectRecyclerView = null;
    target.mStateSelectRecyclerView = null;
    target.mSexSelectRecyclerView = null;
    target.mSelectListRecyclerView = null;
    target.rlTop = null;
    target.mCategoryText = null;
    target.mCategoryRelativeLayout = null;

    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
  }
}
