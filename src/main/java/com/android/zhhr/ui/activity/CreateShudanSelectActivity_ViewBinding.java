/*
 * Binds the activity's ViewPager field to the view with id vp_bookshelf and clears it on unbind.
 * The one-argument constructor searches the activity's window decor view.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CreateShudanSelectActivity_ViewBinding implements Unbinder {
  private CreateShudanSelectActivity target;

  public CreateShudanSelectActivity_ViewBinding(CreateShudanSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateShudanSelectActivity_ViewBinding(CreateShudanSelectActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CreateShudanSelectActivity target = this.target;
    // unbind works once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
