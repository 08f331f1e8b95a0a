/*
 * Looks up WeihuActivity's title and content TextViews by id when constructed, and sets those
 * fields back to null on unbind.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class WeihuActivity_ViewBinding implements Unbinder {
  private WeihuActivity target;

  public WeihuActivity_ViewBinding(WeihuActivity target) {
    // With no source view given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WeihuActivity_ViewBinding(WeihuActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WeihuActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
  }
}
