/*
 * Wires QiushuActivity's views and click handlers from a root view by id, and undoes that in
 * unbind. The one-argument constructor uses the activity window's decor view as the root. A
 * required view that is missing or of the wrong type makes the lookup throw with the quoted field
 * description. Clickable views are kept in fields so unbind can remove their listeners, and unbind
 * may run once, since a second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class QiushuActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the bindings as already released.
   */
  private QiushuActivity target;

  /**
   * Each of these view fields is held only so unbind can detach its click listener.
   */
  private View tvEnterView;

  private View tvSexManView;

  private View tvSexWomanView;

  private View tvPlatView;

  private View tvAreaView;

  private View tvQiushuListView;

  public QiushuActivity_ViewBinding(QiushuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiushuActivity_ViewBinding(final QiushuActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Found once and then cast, because the same view serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    // The debouncing listener drops a repeat click that comes before the next frame, so a quick
    // double tap calls tvEnter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
    target.tv_email_text = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tv_email_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tv_sex_man' and method 'tv_sex_man'");
    target.tv_sex_man = Utils.castView(view, R.id.tv_sex_man, "field 'tv_sex_man'", TextView.class);
    tvSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sex_man(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'tv_sex_woman' and method 'tv_sex_woman'");
    target.tv_sex_woman = Utils.castView(view, R.id.tv_sex_woman, "field 'tv_sex_woman'", TextView.class);
    tvSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sex_woman(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plat, "field 'tvPlat' and method 'tv_plat'");
    target.tvPlat = Utils.castView(view, R.id.tv_plat, "field 'tvPlat'", TextView.class);
    tvPlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_plat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'tv_area'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_area(p0);
      }
    });
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
    target.mARewardVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'mARewardVideoProgressBar'", ProgressBar.class);
    // This view is only clicked and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_qiushu_list, "method 'tv_qiushu_list'");
    tvQiushuListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_qiushu_list(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiushuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any later call hit the throw above.
    this.target = null;

    target.titleBar = null;
    target.tvEnter = null;
    target.tv_email_text = null;
    target.tv_sex_man = null;
    target.tv_sex_woman = null;
    target.tvPlat = null;
    target.tvArea = null;
    target.tv_email = null;
    target.mARewardVideoProgressBar = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // handlers.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    tvSexManView.setOnClickListener(null);
    tvSexManView = null;
    tvSexWomanView.setOnClickListener(null);
    tvSexWomanView = null;
    tvPlatView.setOnClickListener(null);
    tvPlatView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvQiushuListView.setOnClickListener(null);
    tvQiushuListView = null;
  }
}
