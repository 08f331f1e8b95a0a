/*
 * Binds SelectImageDialog's album, take-picture and cancel views from a source view, which
 * defaults to the dialog's decor view. Each view gets a debounced click listener that calls the
 * matching handler on the dialog. Each clickable view is also kept here so unbind can detach its
 * listener after clearing the dialog's fields.
 */
package com.android.zhhr.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class SelectImageDialog_ViewBinding implements Unbinder {
  private SelectImageDialog target;

  private View albumClickView;

  private View takePictureClickView;

  private View cancelClickView;

  public SelectImageDialog_ViewBinding(SelectImageDialog target) {
    // The content view must be set first; the required lookups throw if any of the three ids is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  public SelectImageDialog_ViewBinding(final SelectImageDialog target, View source) {
    this.target = target;

    // One lookup serves both the field and the click method, so the error text names both of them.
    View viewSource = Utils.findRequiredView(source, R.id.tv_album, "field 'tv_album' and method 'clickAlbum'");
    target.tv_album = Utils.castView(viewSource, R.id.tv_album, "field 'tv_album'", TextView.class);
    albumClickView = viewSource;
    // The debounced listener ignores a tap that follows too soon after the last one, so a quick
    // double tap calls clickAlbum once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlbum();
      }
    });
    // viewSource is reused for each id in turn; the saved view field keeps each reference for
    // unbind.
    viewSource = Utils.findRequiredView(source, R.id.tv_take_picture, "field 'tv_take_picture' and method 'clickTakePicture'");
    target.tv_take_picture = Utils.castView(viewSource, R.id.tv_take_picture, "field 'tv_take_picture'", TextView.class);
    takePictureClickView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTakePicture();
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'clickCancel'");
    target.mCancel = Utils.castView(viewSource, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    cancelClickView = viewSource;
    // Cancel is wired last, but the order of wiring has no effect on behavior.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SelectImageDialog target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_album = null;
    target.tv_take_picture = null;
    target.mCancel = null;

    // Detaching the listeners stops a later tap from reaching handlers on a dialog whose view
    // fields are now null.
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    takePictureClickView.setOnClickListener(null);
    takePictureClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
