/*
 * Connects a GuangchangFragment to its inflated layout. The constructor looks up each view by ID
 * inside source, casts it to the field's type and assigns it, then wires three clickable views to
 * fragment handlers. unbind later reverses all of this. Construction must happen on the UI thread
 * once the layout exists, and unbind may run only once, because after the first call the cleared
 * target makes a second call throw IllegalStateException.
 */
package com.android.zhhr.ui.fragment.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;

public class GuangchangFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private GuangchangFragment target;

  /**
   * The three click views are kept only so unbind can remove the listeners it attached. They are
   * the same objects stored in the fragment's LinearLayout and ImageView fields.
   */
  private View newSelecterClickView;

  private View hotSelecterClickView;

  private View closeBannerClickView;

  @UiThread
  public GuangchangFragment_ViewBinding(final GuangchangFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from source. The quoted text names the field
    // in that error message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.tabsUserInfo = Utils.findRequiredViewAsType(source, R.id.tabs_user_info, "field 'tabsUserInfo'", PagerSlidingTabStrip.class);
    target.consTabsUserInfo = Utils.findRequiredViewAsType(source, R.id.cons_tabs_user_info, "field 'consTabsUserInfo'", ConstraintLayout.class);
    target.consTabs = Utils.findRequiredViewAsType(source, R.id.cons_tabs, "field 'consTabs'", ConstraintLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.iv_hot_selecter = Utils.findRequiredViewAsType(source, R.id.iv_hot_selecter, "field 'iv_hot_selecter'", ImageView.class);
    target.tv_hot_selecter = Utils.findRequiredViewAsType(source, R.id.tv_hot_selecter, "field 'tv_hot_selecter'", TextView.class);
    target.iv_new_selecter = Utils.findRequiredViewAsType(source, R.id.iv_new_selecter, "field 'iv_new_selecter'", ImageView.class);
    target.tv_new_selecter = Utils.findRequiredViewAsType(source, R.id.tv_new_selecter, "field 'tv_new_selecter'", TextView.class);
    // When one view is both a field and a click source, it is found once with findRequiredView and
    // then cast with castView, so a single reference serves both roles.
    view = Utils.findRequiredView(source, R.id.ll_new_selecter, "field 'll_new_selecter' and method 'newSelecter'");
    target.ll_new_selecter = Utils.castView(view, R.id.ll_new_selecter, "field 'll_new_selecter'", LinearLayout.class);
    newSelecterClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first one, so a rapid double tap calls newSelecter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.newSelecter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_selecter, "field 'll_hot_selecter' and method 'hotSelecter'");
    target.ll_hot_selecter = Utils.castView(view, R.id.ll_hot_selecter, "field 'll_hot_selecter'", LinearLayout.class);
    hotSelecterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hotSelecter(clicked);
      }
    });
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    // The close icon is bound the same way as the two selectors: it is stored as a field, and its
    // clicks go to ivCloseBanner.
    view = Utils.findRequiredView(source, R.id.iv_close_banner, "field 'ivCloseBanner' and method 'ivCloseBanner'");
    target.ivCloseBanner = Utils.castView(view, R.id.iv_close_banner, "field 'ivCloseBanner'", ImageView.class);
    closeBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivCloseBanner(clicked);
      }
    });
    target.rlFlowBanner = Utils.findRequiredViewAsType(source, R.id.rl_flow_banner, "field 'rlFlowBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangchangFragment target = this.target;
    // Reading target into a local and nulling the field first makes any second call fail here,
    // instead of writing into a fragment that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.tabsUserInfo = null;
    target.consTabsUserInfo = null;
    target.consTabs = null;
    target.rlEmptyView = null;
    target.iv_hot_selecter = null;
    target.tv_hot_selecter = null;
    target.iv_new_selecter = null;
    target.tv_new_selecter = null;
    target.ll_new_selecter = null;
    target.ll_hot_selecter = null;
    target.mBannerContainer = null;
    target.ivCloseBanner = null;
    target.rlFlowBanner = null;

    // Listeners are removed from the stored views so those views no longer hold a reference to the
    // fragment after unbind.
    newSelecterClickView.setOnClickListener(null);
    newSelecterClickView = null;
    hotSelecterClickView.setOnClickListener(null);
    hotSelecterClickView = null;
    closeBannerClickView.setOnClickListener(null);
    closeBannerClickView = null;
  }
}
