/*
 * Wires a RankHomeRadioFragment to its layout. It finds the list, the scroll view, the action bar,
 * the empty view, the four tab containers with their labels and the four indicator views, and
 * stores each in a field of the fragment. The four tab containers share one click path: each calls
 * getType with the tapped view, and the fragment then switches on its id. Each clickable view is
 * also kept in a field of its own so that unbind can remove its listener. unbind is valid only
 * once, after construction.
 */
package com.android.zhhr.ui.fragment.radio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.ui.custom.ElasticScrollView;

public class RankHomeRadioFragment_ViewBinding implements Unbinder {
  private RankHomeRadioFragment target;

  /**
   * The four ...ClickView fields exist only for unbind; each holds a view whose listener must be
   * removed.
   */
  private View mouthClickView;

  private View hotClickView;

  private View sellgoodClickView;

  private View updateClickView;

  /**
   * Every id must be present in source with the expected class, or the lookup throws and names the
   * field.
   */
  public RankHomeRadioFragment_ViewBinding(final RankHomeRadioFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticScrollView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'mTab'", LinearLayout.class);
    View view;
    // Each tab container is found once and used twice: it is cast into the fragment's field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.rl_mouth, "field 'rlMouth' and method 'getType'");
    target.rlMouth = Utils.castView(view, R.id.rl_mouth, "field 'rlMouth'", RelativeLayout.class);
    mouthClickView = view;
    // Clicks go through a debouncing listener, so a quick second tap does not call getType again
    // while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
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
    target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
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
    // The indicator views need no cast, since their fields are plain View.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
    target.mView4 = Utils.findRequiredView(source, R.id.view_4, "field 'mView4'");
  }

  @Override
  public void unbind() {
    RankHomeRadioFragment target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mScrollView = null;
    target.mTab = null;
    target.rlMouth = null;
    target.tvMouth = null;
    target.rlHot = null;
    target.tvHot = null;
    target.rlSellgood = null;
    target.rl_empty_view = null;
    target.tvSellgood = null;
    target.rlUpdate = null;
    target.tvUpdate = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mView4 = null;

    // Removing the listeners releases each anonymous listener's hold on the fragment.
    mouthClickView.setOnClickListener(null);
    mouthClickView = null;
    hotClickView.setOnClickListener(null);
    hotClickView = null;
    sellgoodClickView.setOnClickListener(null);
    sellgoodClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
  }
}
