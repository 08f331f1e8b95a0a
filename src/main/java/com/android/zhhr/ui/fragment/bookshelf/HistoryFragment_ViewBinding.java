/*
 * Binds HistoryFragment's view fields to views found by id under the given root, and wires five
 * click listeners to the fragment's methods. tv_my_create and iv_my_chuangjian call tvMyCreate;
 * tv_my_collect and iv_my_shoucang call tvMyCollect; tv_edit calls clearAllHistory. unbind nulls
 * the fields and removes the listeners, and a second call throws IllegalStateException.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared.
   */
  private HistoryFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View viewTvMyCreate;

  private View viewIvMyShoucang;

  private View viewIvMyChuangjian;

  private View viewTvMyCollect;

  private View viewTvEdit;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // These helpers throw if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_create, "field 'mTvMyCreate' and method 'tvMyCreate'");
    target.mTvMyCreate = Utils.castView(view, R.id.tv_my_create, "field 'mTvMyCreate'", TextView.class);
    viewTvMyCreate = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCreate();
      }
    });
    // The shoucang image selects tab 2, the same as tv_my_collect.
    view = Utils.findRequiredView(source, R.id.iv_my_shoucang, "field 'iv_my_shoucang' and method 'tvMyCollect'");
    target.iv_my_shoucang = Utils.castView(view, R.id.iv_my_shoucang, "field 'iv_my_shoucang'", ImageView.class);
    viewIvMyShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian' and method 'tvMyCreate'");
    target.iv_my_chuangjian = Utils.castView(view, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian'", ImageView.class);
    viewIvMyChuangjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "field 'mTvMyCollect' and method 'tvMyCollect'");
    target.mTvMyCollect = Utils.castView(view, R.id.tv_my_collect, "field 'mTvMyCollect'", TextView.class);
    viewTvMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCollect();
      }
    });
    // iv_add_shudan is bound as a field only, with no click listener.
    target.mIvAddShudan = Utils.findRequiredViewAsType(source, R.id.iv_add_shudan, "field 'mIvAddShudan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mtvEdit' and method 'clearAllHistory'");
    target.mtvEdit = Utils.castView(view, R.id.tv_edit, "field 'mtvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllHistory();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Reading target first and then nulling it makes a second unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyView = null;
    target.mTvEmptyText = null;
    target.mRefreshLayout = null;
    target.mTvMyCreate = null;
    target.iv_my_shoucang = null;
    target.iv_my_chuangjian = null;
    target.mTvMyCollect = null;
    target.mIvAddShudan = null;
    target.mtvEdit = null;

    // Each listener captures target, so removing it lets the views drop their reference to the
    // fragment.
    viewTvMyCreate.setOnClickListener(null);
    viewTvMyCreate = null;
    viewIvMyShoucang.setOnClickListener(null);
    viewIvMyShoucang = null;
    viewIvMyChuangjian.setOnClickListener(null);
    viewIvMyChuangjian = null;
    viewTvMyCollect.setOnClickListener(null);
    viewTvMyCollect = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
