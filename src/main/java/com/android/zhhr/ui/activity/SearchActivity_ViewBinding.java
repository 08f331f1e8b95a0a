/*
 * Wires SearchActivity's views and click handlers from a root view, and undoes that wiring in
 * unbind. The constructor looks up each required view by id and assigns the typed views to the
 * activity's fields. For each clickable view it keeps the view in a private field and attaches a
 * listener that forwards the tap to an activity method. unbind() is meant to run once after
 * construction: it nulls the activity's fields, removes every stored listener and drops the stored
 * views, so this object no longer reaches the activity or its views.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SearchActivity target;

  /**
   * Each of these fields holds one clickable view only so that unbind can later remove its
   * listener.
   */
  private View view7f0907dc;

  private View view7f090d75;

  private View view7f090d7d;

  private View view7f090cda;

  private View view7f090c30;

  private View view7f090381;

  private View view7f090380;

  private View view7f090c51;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text is used in that error message.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    // A view that has both a field and a click handler is fetched once untyped, then cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearText' and method 'clearText'");
    target.mClearText = Utils.castView(view, R.id.iv_clear, "field 'mClearText'", ImageView.class);
    view7f090380 = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // handled the previous one, so a rapid double tap does not run clearText twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.mResultRecycle = Utils.findRequiredViewAsType(source, R.id.iv_result_recycle, "field 'mResultRecycle'", RecyclerView.class);
    target.mTopRecycle = Utils.findRequiredViewAsType(source, R.id.iv_top_search_recycle, "field 'mTopRecycle'", RecyclerView.class);
    target.mHistoryRecycle = Utils.findRequiredViewAsType(source, R.id.iv_history_recycle, "field 'mHistoryRecycle'", RecyclerView.class);
    target.mNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'mNormal'", RelativeLayout.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comic, "field 'mTvComic' and method 'tv_comic'");
    target.mTvComic = Utils.castView(view, R.id.tv_comic, "field 'mTvComic'", TextView.class);
    view7f090c51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_comic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radio, "field 'mTvRadio' and method 'tv_radio'");
    target.mTvRadio = Utils.castView(view, R.id.tv_radio, "field 'mTvRadio'", TextView.class);
    view7f090d7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_radio(p0);
      }
    });
    target.mConsError = Utils.findRequiredViewAsType(source, R.id.cons_error, "field 'mConsError'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_result_layout, "field 'mLlSearchResult' and method 'll_search_result_layout'");
    target.mLlSearchResult = Utils.castView(view, R.id.ll_search_result_layout, "field 'mLlSearchResult'", LinearLayout.class);
    view7f0907dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_search_result_layout(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mFlowTopLayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'mFlowTopLayout'", TagFlowLayout.class);
    target.rcHotView = Utils.findRequiredViewAsType(source, R.id.rc_hot_view, "field 'rcHotView'", RecyclerView.class);
    // The cancel, tv_qiushu and history views get only a listener; no activity field holds them,
    // so the private view fields are the only references to them here.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'Cancel'");
    view7f090c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiushu, "method 'tvQiushu'");
    view7f090d75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvQiushu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'clearHistorys'");
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistorys(p0);
      }
    });
    // Both iv_clear_history and tv_history route to clearHistorys, so tapping either runs the same
    // handler with the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'clearHistorys'");
    view7f090cda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistorys(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mClearText = null;
    target.mResultRecycle = null;
    target.mTopRecycle = null;
    target.mHistoryRecycle = null;
    target.mNormal = null;
    target.mError = null;
    target.mTvComic = null;
    target.mTvRadio = null;
    target.mConsError = null;
    target.mLlSearchResult = null;
    target.mFlowLayout = null;
    target.mFlowTopLayout = null;
    target.rcHotView = null;

    // Each listener is removed before its reference is dropped, because the views themselves can
    // outlive this binding object.
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f090c51.setOnClickListener(null);
    view7f090c51 = null;
    view7f090d7d.setOnClickListener(null);
    view7f090d7d = null;
    view7f0907dc.setOnClickListener(null);
    view7f0907dc = null;
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090d75.setOnClickListener(null);
    view7f090d75 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090cda.setOnClickListener(null);
    view7f090cda = null;
  }
}
