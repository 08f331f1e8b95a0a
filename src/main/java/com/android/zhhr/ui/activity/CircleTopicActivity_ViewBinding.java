/*
 * Binds the topic screen's pager and three text views into the activity's fields, and routes taps
 * on the add area to consAdd. unbind clears those fields and the listener, and may run only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CircleTopicActivity_ViewBinding implements Unbinder {
  private CircleTopicActivity target;

  private View view2131296523;

  @UiThread
  public CircleTopicActivity_ViewBinding(CircleTopicActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTopicActivity_ViewBinding(final CircleTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class, so a changed
    // layout fails at bind time rather than later.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_topic, "field 'pager'", ViewPager.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_add, "method 'consAdd'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the activity's fields can still be
    // nulled afterwards.
    CircleTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tv_topic = null;
    target.tv_num = null;
    target.tv_dynamic = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
