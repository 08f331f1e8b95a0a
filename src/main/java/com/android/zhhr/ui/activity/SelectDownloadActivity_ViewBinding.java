/*
 * Binds the download-selection screen's views into SelectDownloadActivity fields and wires four
 * click targets to its handlers. Each clicked view is also kept in a field of this class so that
 * unbind can detach it. The one-argument constructor uses the window's decor view as the lookup
 * root, and the two-argument one does all lookups and listener setup. unbind works once: it nulls
 * the activity fields and clears every listener, and a second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class SelectDownloadActivity_ViewBinding implements Unbinder {
  private SelectDownloadActivity target;

  /**
   * Holds the iv_order view so unbind can remove its listener; the other three view fields do the
   * same for rl_download, iv_back_color and rl_select.
   */
  private View view7f080742;

  private View view7f0804ea;

  private View view7f08073d;

  private View view7f08081d;

  public SelectDownloadActivity_ViewBinding(SelectDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDownloadActivity_ViewBinding(final SelectDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_chapters_num, "field 'mChapterNum'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecycleView'", RecyclerView.class);
    // One lookup serves both the mOrder field and the OrderList handler, so the view is found once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'mOrder' and method 'OrderList'");
    target.mOrder = Utils.castView(view, R.id.iv_order, "field 'mOrder'", ImageView.class);
    view7f080742 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself after the current one, so a fast double tap calls OrderList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an ImageView before OrderList receives it.
        target.OrderList(Utils.castParam(p0, "doClick", 0, "OrderList", 0, ImageView.class));
      }
    });
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mSelected'", TextView.class);
    target.mSelectedIcon = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectedIcon'", ImageView.class);
    target.mSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'startDownload'");
    view7f0804ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    view7f08073d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'SelectAll'");
    view7f08081d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelectAll(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDownloadActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterNum = null;
    target.mRecycleView = null;
    target.mOrder = null;
    target.mSelected = null;
    target.mSelectedIcon = null;
    target.mSelectedNum = null;

    // Clearing the listeners drops the anonymous classes' references to the activity held through
    // the views.
    view7f080742.setOnClickListener(null);
    view7f080742 = null;
    view7f0804ea.setOnClickListener(null);
    view7f0804ea = null;
    view7f08073d.setOnClickListener(null);
    view7f08073d = null;
    view7f08081d.setOnClickListener(null);
    view7f08081d = null;
  }
}
