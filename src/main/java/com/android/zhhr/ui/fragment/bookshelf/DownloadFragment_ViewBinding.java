/*
 * Connects the DownloadFragment layout's list and empty view to the fragment's fields. unbind may
 * run only once, since it drops the target and then nulls both fields.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    // Fails at once if rv_bookshelf is missing from source or is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyView = null;
  }
}
