/*
 * Binds the activity's title bar, two text inputs, checkbox and comics label into its fields, and
 * sends taps on two views to tvPickComic and tvEnter through debouncing listeners. The two
 * clickable views are kept so that unbind can detach their listeners. unbind may run once; a
 * second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

/**
 * Binds CreateShudanActivity's views and click handlers. Creating it fills the target's fields;
 * unbind clears them.
 */
public class CreateShudanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value marks the bindings as already
   * cleared.
   */
  private CreateShudanActivity target;

  /**
   * Kept only so that unbind can remove the click listener and drop the reference.
   */
  private View tvPickComicView;

  private View tvEnterView;

  public CreateShudanActivity_ViewBinding(CreateShudanActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateShudanActivity_ViewBinding(final CreateShudanActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cb_public, "field 'cbPublic'", CheckBox.class);
    target.tvComics = Utils.findRequiredViewAsType(source, R.id.tv_comics, "field 'tvComics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_comic, "method 'tvPickComic'");
    tvPickComicView = view;
    // The debouncing listener turns several quick taps into a single call of the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPickComic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'tvEnter'");
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateShudanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above instead of running
    // again.
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etDescription = null;
    target.cbPublic = null;
    target.tvComics = null;

    // Removing the listeners releases the anonymous classes, which hold the activity.
    tvPickComicView.setOnClickListener(null);
    tvPickComicView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
