/*
 * Binds the activity's title bar, WebView and content stub fields to views found by id in the
 * given root, which defaults to the window's decor view. A missing view fails with a message
 * naming the field. unbind nulls those fields and detaches the target.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class ProtocoActivity_ViewBinding implements Unbinder {
  private ProtocoActivity target;

  public ProtocoActivity_ViewBinding(ProtocoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocoActivity_ViewBinding(ProtocoActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webView'", WebView.class);
    target.tv_content_stub = Utils.findRequiredView(source, R.id.tv_content_stub, "field 'tv_content_stub'");
  }

  @Override
  public void unbind() {
    ProtocoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.webView = null;
    target.tv_content_stub = null;
  }
}
