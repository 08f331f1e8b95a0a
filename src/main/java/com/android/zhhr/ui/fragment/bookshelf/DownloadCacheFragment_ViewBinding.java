/*
 * Binds views of DownloadCacheFragment by resource id into its fields and attaches its click
 * handlers to five of them; unbind reverses all of it. The constructor needs the fragment and the
 * root view of its layout, and must run before any bound field is used. unbind may run only once.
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

public class DownloadCacheFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a second call.
   */
  private DownloadCacheFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View tvMyCreateView;
  private View ivMyShoucangView;
  private View ivMyChuangjianView;
  private View tvMyCollectView;
  private View tvEditView;

  public DownloadCacheFragment_ViewBinding(final DownloadCacheFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The string names the field in that error message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_create, "field 'mTvMyCreate' and method 'tvMyCreate'");
    target.mTvMyCreate = Utils.castView(view, R.id.tv_my_create, "field 'mTvMyCreate'", TextView.class);
    tvMyCreateView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCreate();
      }
    });
    // Each image view calls the same method as its text label: iv_my_shoucang calls tvMyCollect,
    // and iv_my_chuangjian calls tvMyCreate.
    view = Utils.findRequiredView(source, R.id.iv_my_shoucang, "field 'iv_my_shoucang' and method 'tvMyCollect'");
    target.iv_my_shoucang = Utils.castView(view, R.id.iv_my_shoucang, "field 'iv_my_shoucang'", ImageView.class);
    ivMyShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian' and method 'tvMyCreate'");
    target.iv_my_chuangjian = Utils.castView(view, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian'", ImageView.class);
    ivMyChuangjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "field 'mTvMyCollect' and method 'tvMyCollect'");
    target.mTvMyCollect = Utils.castView(view, R.id.tv_my_collect, "field 'mTvMyCollect'", TextView.class);
    tvMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCollect();
      }
    });
    // mIvAddShudan and tv_memory are bound without click handlers.
    target.mIvAddShudan = Utils.findRequiredViewAsType(source, R.id.iv_add_shudan, "field 'mIvAddShudan'", ImageView.class);
    // The edit view is wired to clearAllHistory, which opens the clear-all confirmation dialog.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mtvEdit' and method 'clearAllHistory'");
    target.mtvEdit = Utils.castView(view, R.id.tv_edit, "field 'mtvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllHistory();
      }
    });
    target.tv_memory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tv_memory'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadCacheFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its layout is gone.
    target.mRecycleView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mTvMyCreate = null;
    target.iv_my_shoucang = null;
    target.iv_my_chuangjian = null;
    target.mTvMyCollect = null;
    target.mIvAddShudan = null;
    target.mtvEdit = null;
    target.tv_memory = null;

    // The listeners are removed because each one holds the fragment through target.
    tvMyCreateView.setOnClickListener(null);
    tvMyCreateView = null;
    ivMyShoucangView.setOnClickListener(null);
    ivMyShoucangView = null;
    ivMyChuangjianView.setOnClickListener(null);
    ivMyChuangjianView = null;
    tvMyCollectView.setOnClickListener(null);
    tvMyCollectView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
