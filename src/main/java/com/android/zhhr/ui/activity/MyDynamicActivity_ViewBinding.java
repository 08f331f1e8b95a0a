/*
 * Connects MyDynamicActivity's annotated fields to their views and releases them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view has the wrong type.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class MyDynamicActivity_ViewBinding implements Unbinder {
  private MyDynamicActivity target;

  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDynamicActivity_ViewBinding(MyDynamicActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MyDynamicActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.titleBar = null;
  }
}
