/*
 * Connects the bookshelf fragment to its layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and attaches debounced click listeners that call the fragment's tab
 * and cache handlers. The views that get listeners are also kept here so that unbind can detach
 * them later. unbind must follow the constructor exactly once, and it clears both the fragment's
 * view fields and the listeners.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class BookshelfMainFragment_ViewBinding implements Unbinder {
  private BookshelfMainFragment target;

  /**
   * These four views are kept only so that unbind can remove the listeners the constructor
   * attached to them.
   */
  private View hudongClickView;
  private View msgClickView;
  private View historyClickView;
  private View consCacheView;

  public BookshelfMainFragment_ViewBinding(final BookshelfMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails at bind time rather than later. The same found view serves as both the field
    // value and the click target.
    view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
    target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
    hudongClickView = view;
    // The debouncing listener ignores a click that follows another one too closely, so a fast
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHudong(p0);
      }
    });
    target.tv_hudong_num = Utils.findRequiredViewAsType(source, R.id.tv_hudong_num, "field 'tv_hudong_num'", TextView.class);
    target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");
    view = Utils.findRequiredView(source, R.id.tv_bookshelf_shudan, "field 'tv_msg' and method 'tvMsg'");
    target.tv_msg = Utils.castView(view, R.id.tv_bookshelf_shudan, "field 'tv_msg'", TextView.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMsg(p0);
      }
    });
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'tvHistory'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHistory(p0);
      }
    });
    target.tv_history_num = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tv_history_num'", TextView.class);
    target.view_history = Utils.findRequiredView(source, R.id.view_history, "field 'view_history'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    // cons_cache has no field, only a click handler, so only its listener view is stored.
    view = Utils.findRequiredView(source, R.id.cons_cache, "method 'cons_cache'");
    consCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cons_cache(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookshelfMainFragment target = this.target;
    // A second call finds target already null and throws, rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied into a local and the field is cleared first, so the fragment's fields
    // below are nulled through that local.
    this.target = null;

    target.tv_hudong = null;
    target.tv_hudong_num = null;
    target.view_hudong = null;
    target.tv_msg = null;
    target.tv_msg_num = null;
    target.view_msg = null;
    target.tv_history = null;
    target.tv_history_num = null;
    target.view_history = null;
    target.mViewpager = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    hudongClickView.setOnClickListener(null);
    hudongClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    consCacheView.setOnClickListener(null);
    consCacheView = null;
  }
}
