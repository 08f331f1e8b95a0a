/*
 * Connects DanmuMaskingActivity's five view fields and its add-button handler to views found in
 * the layout, and undoes both on unbind. Clicks on btn_add_type pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks before calling setBtnAddType.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DanmuMaskingActivity_ViewBinding implements Unbinder {
  private DanmuMaskingActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewBtnAddType;

  public DanmuMaskingActivity_ViewBinding(DanmuMaskingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DanmuMaskingActivity_ViewBinding(final DanmuMaskingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.llMasking = Utils.findRequiredViewAsType(source, R.id.ll_masking, "field 'llMasking'", LinearLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_type, "method 'setBtnAddType'");
    viewBtnAddType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtnAddType(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DanmuMaskingActivity target = this.target;
    // unbind is single-use: a second call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mFlowLayout = null;
    target.llMasking = null;
    target.ll_parent = null;
    target.tv_edit = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    viewBtnAddType.setOnClickListener(null);
    viewBtnAddType = null;
  }
}
