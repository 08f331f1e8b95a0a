/*
 * Binds the views of a ShudanFragment's inflated layout into the fragment's fields, sends taps on
 * four of them to two fragment methods, and undoes all of this in unbind. The constructor looks up
 * each view by id inside the source view and casts it to the field's type. For each clickable view
 * it also keeps the view in a private field here, so unbind can detach the listener later. The
 * create text and create icon both call tvMyCreate, and the collect icon and collect text both
 * call tvMyCollect. unbind may run only once; a second call throws IllegalStateException.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShudanFragment_ViewBinding implements Unbinder {
  private ShudanFragment target;

  /**
   * Clickable views are held here as well as in the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View tvMyCreateView;

  private View ivMyShoucangView;

  private View ivMyChuangjianView;

  private View tvMyCollectView;

  public ShudanFragment_ViewBinding(final ShudanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another class, so layout ids and field types must stay in
    // step.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description string
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_my_create, "field 'mTvMyCreate' and method 'tvMyCreate'");
    target.mTvMyCreate = Utils.castView(view, R.id.tv_my_create, "field 'mTvMyCreate'", TextView.class);
    tvMyCreateView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the current one has
    // been handled, so a quick double tap calls tvMyCreate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_shoucang, "field 'iv_my_shoucang' and method 'tvMyCollect'");
    target.iv_my_shoucang = Utils.castView(view, R.id.iv_my_shoucang, "field 'iv_my_shoucang'", ImageView.class);
    ivMyShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCollect();
      }
    });
    // The icon runs the same handler as the create text, so either view starts the same action.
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
    target.mIvAddShudan = Utils.findRequiredViewAsType(source, R.id.iv_add_shudan, "field 'mIvAddShudan'", ImageView.class);
    target.cons_top = Utils.findRequiredViewAsType(source, R.id.cons_top, "field 'cons_top'", ConstraintLayout.class);
    // The view under this id must implement RefreshLayout, or the cast fails with
    // IllegalStateException.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the statements below can
    // still reach the fragment.
    ShudanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyView = null;
    target.mTvEmptyText = null;
    target.mTvMyCreate = null;
    target.iv_my_shoucang = null;
    target.iv_my_chuangjian = null;
    target.mTvMyCollect = null;
    target.mIvAddShudan = null;
    target.cons_top = null;
    target.mRefreshLayout = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the view
    // tree no longer holds it.
    tvMyCreateView.setOnClickListener(null);
    tvMyCreateView = null;
    ivMyShoucangView.setOnClickListener(null);
    ivMyShoucangView = null;
    ivMyChuangjianView.setOnClickListener(null);
    ivMyChuangjianView = null;
    tvMyCollectView.setOnClickListener(null);
    tvMyCollectView = null;
  }
}
