/*
 * Wires CollectionFragment to its layout. The constructor looks up each required view in the given
 * root, casts it into the fragment's fields, and attaches debounced click listeners that call the
 * fragment's handlers. It keeps its own reference to every view that gets a listener. unbind must
 * be called at most once after the constructor; it clears the fragment's fields and removes each
 * listener so the views no longer call back into the fragment.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.ui.custom.FloatEditLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private CollectionFragment target;

  /**
   * Views with click listeners are kept here, apart from the fragment's fields, so unbind can
   * detach their listeners. rl_delete and rl_select are held only this way, because the fragment
   * has no field for them.
   */
  private View selectBottomView;

  private View myCreateView;

  private View myShoucangView;

  private View myChuangjianView;

  private View myCollectView;

  private View rlDeleteView;

  private View rlSelectView;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source tree or the view is not of the
    // requested class; the quoted text names the field in that error message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mEditBottom = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom, "field 'mEditBottom'", FloatEditLayout.class);
    // Looked up and cast in two steps because the same view both fills a field and receives a
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_select_bottom, "field 'mSelectBottom' and method 'selectShare'");
    target.mSelectBottom = Utils.castView(view, R.id.rl_select_bottom, "field 'mSelectBottom'", RelativeLayout.class);
    selectBottomView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShare();
      }
    });
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.mSelectAllShare = Utils.findRequiredViewAsType(source, R.id.tv_select_all_share, "field 'mSelectAllShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_create, "field 'mTvMyCreate' and method 'tvMyCreate'");
    target.mTvMyCreate = Utils.castView(view, R.id.tv_my_create, "field 'mTvMyCreate'", TextView.class);
    myCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_shoucang, "field 'iv_my_shoucang' and method 'tvMyCollect'");
    target.iv_my_shoucang = Utils.castView(view, R.id.iv_my_shoucang, "field 'iv_my_shoucang'", ImageView.class);
    myShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCollect();
      }
    });
    // The icon and the tv_my_create text share the tvMyCreate handler, just as iv_my_shoucang and
    // tv_my_collect both call tvMyCollect.
    view = Utils.findRequiredView(source, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian' and method 'tvMyCreate'");
    target.iv_my_chuangjian = Utils.castView(view, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian'", ImageView.class);
    myChuangjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "field 'mTvMyCollect' and method 'tvMyCollect'");
    target.mTvMyCollect = Utils.castView(view, R.id.tv_my_collect, "field 'mTvMyCollect'", TextView.class);
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMyCollect();
      }
    });
    // Bound only to a method: the view is stored here for unbind but never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'rlDelete'");
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'rlSelect'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // Guards against a double unbind; target is cleared right after, so a second call always
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyView = null;
    target.mTvEmptyText = null;
    target.mRefreshLayout = null;
    target.mEditBottom = null;
    target.mSelectBottom = null;
    target.rl_parent = null;
    target.mSelectAllShare = null;
    target.mTvMyCreate = null;
    target.iv_my_shoucang = null;
    target.iv_my_chuangjian = null;
    target.mTvMyCollect = null;

    // Listeners are removed because each one holds the fragment. These fields are non-null here
    // only because the constructor either assigned every one of them or threw.
    selectBottomView.setOnClickListener(null);
    selectBottomView = null;
    myCreateView.setOnClickListener(null);
    myCreateView = null;
    myShoucangView.setOnClickListener(null);
    myShoucangView = null;
    myChuangjianView.setOnClickListener(null);
    myChuangjianView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
