/*
 * Connects IndexActivity to the views of its window and routes taps on two of them to its methods.
 * The constructor looks up each view by id and stores it in a field of the activity. It also
 * attaches debounced click listeners to the order icon and the back icon. unbind undoes all of
 * this once and then refuses to run again, so it pairs with exactly one constructor call.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second unbind is detected.
   */
  private IndexActivity target;

  /**
   * Kept so unbind can detach the click listener, which captures the activity.
   */
  private View mOrderView;

  /**
   * Kept for the same reason as mOrderView, for the back icon's listener.
   */
  private View backView;


  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }


  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    // Fails at bind time when the id is missing or has another type; the quoted text names the
    // field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecycleView'", RecyclerView.class);

    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.iv_order, "field 'mOrder' and method 'OrderList'");
    // Casts the view found above instead of looking it up again.
    target.mOrder = Utils.castView(view, R.id.iv_order, "field 'mOrder'", ImageView.class);
    mOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Hands the tapped view to OrderList typed as ImageView; the numbers identify the
        // parameter if that cast fails.
        target.OrderList(Utils.castParam(clickedView, "doClick", 0, "OrderList", 0, ImageView.class));
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mTitle'", TextView.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.tv_downloaded, "field 'mDownload'", TextView.class);
    target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_chapters_num, "field 'mChapterNum'", TextView.class);
    // Looked up only for its listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    backView = view;
    // The debounced listener ignores rapid repeat taps, so finish is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finish(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // A second call fails here instead of clearing fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mOrder = null;
    target.mTitle = null;
    target.mDownload = null;
    target.mChapterNum = null;

    // Removing the listener drops the view's reference to the anonymous class and, through it, to
    // the activity.
    mOrderView.setOnClickListener(null);
    mOrderView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
