/*
 * Connects NewHomeFragment to its inflated layout. The constructor looks up each bound id in the
 * source view, stores it in the fragment's fields and sets click listeners that call the
 * fragment's tab, collect and search methods. unbind undoes all of this and may be called only
 * once, after which the fragment's view fields are null. Clickable views are also kept in this
 * class's own fields so their listeners can be removed later.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private NewHomeFragment target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View rlHomeUpdateView;

  private View rlUpdateView;

  private View ivCollectView;

  private View consSearchView;

  private View rlRankView;

  private View rlCategoryView;

  private View rlGuangbojuView;

  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mUpdate'", TextView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.tv_home_update, "field 'mHome'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mRank'", TextView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mCategory'", TextView.class);
    target.mGuangboju = Utils.findRequiredViewAsType(source, R.id.tv_guangboju, "field 'mGuangboju'", TextView.class);
    // Clickable views that also have a field are found once, cast into the field and given a
    // listener; this one calls ToHome, the same method the pager runs for page 0.
    view = Utils.findRequiredView(source, R.id.rl_home_update, "field 'rl_home_update' and method 'ToHome'");
    target.rl_home_update = Utils.castView(view, R.id.rl_home_update, "field 'rl_home_update'", RelativeLayout.class);
    rlHomeUpdateView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // finished with the previous one, so rapid taps do not run ToHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update' and method 'ToUpdate'");
    target.rl_update = Utils.castView(view, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToUpdate();
      }
    });
    target.iv_home_update = Utils.findRequiredViewAsType(source, R.id.iv_home_update, "field 'iv_home_update'", ImageView.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.iv_guangboju = Utils.findRequiredViewAsType(source, R.id.iv_guangboju, "field 'iv_guangboju'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'toCategory'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    // toCategory and ToSearch receive the clicked view, while the tab handlers take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_search, "field 'cons_search' and method 'ToSearch'");
    target.cons_search = Utils.castView(view, R.id.cons_search, "field 'cons_search'", ConstraintLayout.class);
    consSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToSearch(p0);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.cons_parent = Utils.findRequiredViewAsType(source, R.id.cons_parent, "field 'cons_parent'", ConstraintLayout.class);
    // rl_rank, rl_category and rl_guangboju have no field in the fragment, so they are looked up
    // only to attach their click handlers.
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'ToRank'");
    rlRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'ToCategory'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guangboju, "method 'ToGuangbo'");
    rlGuangbojuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToGuangbo();
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind throws here instead of failing later on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the old view hierarchy be collected even if the
    // fragment instance outlives it.
    target.mViewpager = null;
    target.mUpdate = null;
    target.mHome = null;
    target.mRank = null;
    target.mCategory = null;
    target.mGuangboju = null;
    target.rl_home_update = null;
    target.rl_update = null;
    target.iv_home_update = null;
    target.iv_update = null;
    target.iv_rank = null;
    target.iv_category = null;
    target.iv_guangboju = null;
    target.iv_collect = null;
    target.cons_search = null;
    target.iv_search = null;
    target.cons_parent = null;

    // Each listener holds the target fragment, so it is removed from its view as well.
    rlHomeUpdateView.setOnClickListener(null);
    rlHomeUpdateView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    consSearchView.setOnClickListener(null);
    consSearchView = null;
    rlRankView.setOnClickListener(null);
    rlRankView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlGuangbojuView.setOnClickListener(null);
    rlGuangbojuView = null;
  }
}
