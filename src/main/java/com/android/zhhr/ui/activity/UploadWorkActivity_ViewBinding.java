/*
 * Binds UploadWorkActivity's views and click handlers from a root view, and clears them again in
 * unbind. The constructor looks up each required view by id and assigns it to the activity field.
 * For the submit button, the add-type button, the label field and the add-chapter button, it also
 * installs a DebouncingOnClickListener that calls the matching activity method, and keeps those
 * four views in fields so unbind can detach the listeners. unbind nulls every activity field set
 * here and throws if called a second time.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class UploadWorkActivity_ViewBinding implements Unbinder {
  private UploadWorkActivity target;

  private View tvEnterView;

  private View btnAddTypeView;

  private View tvSexView;

  private View btnAddMuluView;

  public UploadWorkActivity_ViewBinding(UploadWorkActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UploadWorkActivity_ViewBinding(final UploadWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The view backs both a field and a click method, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_type, "field 'btnAddType' and method 'setBtnAddType'");
    target.btnAddType = Utils.castView(view, R.id.btn_add_type, "field 'btnAddType'", TextView.class);
    btnAddTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAddType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'clickSex'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", EditText.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
    target.addShuban = Utils.findRequiredViewAsType(source, R.id.add_shuban, "field 'addShuban'", BGASortableNinePhotoLayout.class);
    target.addHengban = Utils.findRequiredViewAsType(source, R.id.add_hengban, "field 'addHengban'", BGASortableNinePhotoLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llMulu = Utils.findRequiredViewAsType(source, R.id.ll_mulu, "field 'llMulu'", LinearLayout.class);
    // btn_add_mulu has no field in the activity, only a click method, so only the listener and the
    // held view are kept.
    view = Utils.findRequiredView(source, R.id.btn_add_mulu, "method 'setBtnAddMulu'");
    btnAddMuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAddMulu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadWorkActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvEnter = null;
    target.tvName = null;
    target.btnAddType = null;
    target.tvSex = null;
    target.tv_email = null;
    target.addShuban = null;
    target.addHengban = null;
    target.llType = null;
    target.llMulu = null;

    // Detaching the listeners stops these views from holding the activity through the listener
    // closures.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    btnAddTypeView.setOnClickListener(null);
    btnAddTypeView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    btnAddMuluView.setOnClickListener(null);
    btnAddMuluView = null;
  }
}
