/*
 * Resolves the rank screen's views by id into a RankHomeFragment's fields and routes clicks on all
 * five tab containers to its single getType method, which tells the tabs apart by view id. The tab
 * containers are also kept in this object's own fields, because unbind clears the fragment's
 * fields first and then needs them to detach the listeners. A lookup throws when an id is missing
 * or a view has the wrong class, so source must contain all eighteen ids.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.ui.custom.ElasticScrollView;

public class RankHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is spent.
   */
  private RankHomeFragment target;

  /**
   * One field per clickable tab container; each listener captures target, so each must be detached
   * in unbind.
   */
  private View mouthClickView;

  private View collectClickView;

  private View hotClickView;

  private View sellgoodClickView;

  private View updateClickView;

  @UiThread
  public RankHomeFragment_ViewBinding(final RankHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticScrollView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'mTab'", LinearLayout.class);
    // Fetched untyped so the same view can be cast into rlMouth and also used as a click source.
    view = Utils.findRequiredView(source, R.id.rl_mouth, "field 'rlMouth' and method 'getType'");
    target.rlMouth = Utils.castView(view, R.id.rl_mouth, "field 'rlMouth'", RelativeLayout.class);
    mouthClickView = view;
    // Every tab listener passes the clicked view to getType; the debouncing listener drops a rapid
    // repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'getType'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    // Lookups are independent of one another, so the order in which labels and containers are
    // bound has no effect.
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'getType'");
    target.rlHot = Utils.castView(view, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    hotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sellgood, "field 'rlSellgood' and method 'getType'");
    target.rlSellgood = Utils.castView(view, R.id.rl_sellgood, "field 'rlSellgood'", RelativeLayout.class);
    sellgoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    target.tvSellgood = Utils.findRequiredViewAsType(source, R.id.tv_sellgood, "field 'tvSellgood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'getType'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // Plain View fields, so no cast is needed; these are the tab indicators that getType shows and
    // clearSelect hides.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
    target.mView4 = Utils.findRequiredView(source, R.id.view_4, "field 'mView4'");
    target.mView5 = Utils.findRequiredView(source, R.id.view_5, "field 'mView5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHomeFragment target = this.target;
    // Calling unbind twice throws instead of dereferencing the already-nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mScrollView = null;
    target.mTab = null;
    target.rlMouth = null;
    target.rlCollect = null;
    target.tvMouth = null;
    target.tvCollect = null;
    target.rlHot = null;
    target.tvHot = null;
    target.rlSellgood = null;
    target.tvSellgood = null;
    target.rlUpdate = null;
    target.tvUpdate = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mView4 = null;
    target.mView5 = null;

    // Removing the listeners cuts the views' path back to the fragment through the captured
    // target.
    mouthClickView.setOnClickListener(null);
    mouthClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    hotClickView.setOnClickListener(null);
    hotClickView = null;
    sellgoodClickView.setOnClickListener(null);
    sellgoodClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
  }
}
