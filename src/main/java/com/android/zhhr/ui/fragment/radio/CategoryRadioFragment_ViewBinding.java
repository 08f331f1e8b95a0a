/*
 * Wires a CategoryRadioFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and sends clicks on the category action bar to
 * OnClickCategory. unbind later undoes all of this. The binding keeps both the fragment and the
 * clickable view so that unbind can clear them. It must run once, after the constructor, because a
 * second call finds target already null and throws.
 */
package com.android.zhhr.ui.fragment.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategoryRadioFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private CategoryRadioFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed in the constructor.
   */
  private View categoryClickView;

  /**
   * source must contain every id looked up here. A missing view, or a view of the wrong class,
   * makes the Utils lookup throw, and the message names the quoted field.
   */
  public CategoryRadioFragment_ViewBinding(final CategoryRadioFragment target, View source) {
    this.target = target;

    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.mTopSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top_select, "field 'mTopSelectRecyclerView'", RecyclerView.class);
    target.mStateSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_state_select, "field 'mStateSelectRecyclerView'", RecyclerView.class);
    target.mAreaSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_area_select, "field 'mAreaSelectRecyclerView'", RecyclerView.class);
    target.mSexSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sex_select, "field 'mSexSelectRecyclerView'", RecyclerView.class);
    target.mSelectListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mSelectListRecyclerView'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_category, "field 'mCategoryText'", TextView.class);
    target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the same View is cast, remembered
    // in categoryClickView and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_actionbar_category, "field 'mCategoryRelativeLayout' and method 'OnClickCategory'");
    target.mCategoryRelativeLayout = Utils.castView(view, R.id.rl_actionbar_category, "field 'mCategoryRelativeLayout'", RelativeLayout.class);
    categoryClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap does not run OnClickCategory twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCategory(p0);
      }
    });
    target.mTopExpandCollapseButton = Utils.findRequiredViewAsType(source, R.id.iv_top_expand_collapse, "field 'mTopExpandCollapseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryRadioFragment target = this.target;
    // The local copy is taken before this.target is set to null so the fields below can still be
    // cleared; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRecyclerView = null;
    target.mTopSelectRecyclerView = null;
    target.mStateSelectRecyclerView = null;
    target.mAreaSelectRecyclerView = null;
    target.mSexSelectRecyclerView = null;
    target.mSelectListRecyclerView = null;
    target.rlTop = null;
    target.refreshLayout = null;
    target.mCategoryText = null;
    target.rl_empty_view = null;
    target.mCategoryRelativeLayout = null;
    target.mTopExpandCollapseButton = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
  }
}
