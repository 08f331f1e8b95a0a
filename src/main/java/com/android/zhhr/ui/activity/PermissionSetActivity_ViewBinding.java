/*
 * Binds PermissionSetActivity's list field to the rv_set view, searching the window's decor view
 * when no root is given. unbind clears the field and the activity reference, and it throws if
 * called a second time.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class PermissionSetActivity_ViewBinding implements Unbinder {
  private PermissionSetActivity target;

  public PermissionSetActivity_ViewBinding(PermissionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSetActivity_ViewBinding(PermissionSetActivity target, View source) {
    this.target = target;

    // Throws if rv_set is missing or is not a RecyclerView.
    target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv_set, "field 'mRvSet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermissionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSet = null;
  }
}
