/*
 * Puts the rv_set RecyclerView into EditPwdChooseActivity's mRvSet field, failing at once if the
 * id is missing or is not a RecyclerView, and sets the field back to null on unbind.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class EditPwdChooseActivity_ViewBinding implements Unbinder {
  private EditPwdChooseActivity target;

  @UiThread
  public EditPwdChooseActivity_ViewBinding(EditPwdChooseActivity target) {
    // The root defaults to the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdChooseActivity_ViewBinding(EditPwdChooseActivity target, View source) {
    this.target = target;

    target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv_set, "field 'mRvSet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPwdChooseActivity target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSet = null;
  }
}
