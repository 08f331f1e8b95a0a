/*
 * Connects the list detail activity's layout to its annotated fields and click methods with Butter
 * Knife, and takes the connection down again. The constructor resolves every id under a root view,
 * assigns views to the activity's fields, and routes clicks through debounced listeners. Three
 * views call collect, three call zan, and one each calls tvDetail and addComic. Views that carry a
 * listener are also held in private fields, because unbind needs them after it has nulled the
 * activity's fields.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.utils.CircleImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShudanDetailListActivity_ViewBinding implements Unbinder {
  private ShudanDetailListActivity target;

  /**
   * This and the seven fields below each hold one clickable view so unbind can detach its
   * listener; the ll_pinglun and ll_dianzan views are reachable only through these fields.
   */
  private View view2131298258;

  private View view2131299497;

  private View view2131299477;

  private View view2131299321;

  private View view2131297168;

  private View view2131297409;

  private View view2131297418;

  private View view2131299827;

  public ShudanDetailListActivity_ViewBinding(ShudanDetailListActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor; a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShudanDetailListActivity_ViewBinding(final ShudanDetailListActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and cast in one step; a view of the wrong type
    // fails with the quoted field name in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_simi = Utils.findRequiredViewAsType(source, R.id.tv_simi, "field 'tv_simi'", TextView.class);
    target.tv_history_page = Utils.findRequiredViewAsType(source, R.id.tv_history_page, "field 'tv_history_page'", TextView.class);
    target.tv_chapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tv_chapters'", TextView.class);
    // Views with both a field and a handler are found first, then cast, so the same View object is
    // stored on the activity and in the private field unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'collect'");
    target.tv_comment_more = Utils.castView(view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    view2131298258 = view;
    // The debouncing listener ignores clicks that arrive too soon after a previous one, so a quick
    // double tap does not call collect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collect(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'zan'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    view2131299497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zan(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'tvDetail'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view2131299477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvDetail(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_comic, "field 'tv_add_comic' and method 'addComic'");
    target.tv_add_comic = Utils.castView(view, R.id.tv_add_comic, "field 'tv_add_comic'", TextView.class);
    view2131299321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addComic(clicked);
      }
    });
    target.tv_chapters_current = Utils.findRequiredViewAsType(source, R.id.tv_chapters_current, "field 'tv_chapters_current'", TextView.class);
    target.iv_backbg = Utils.findRequiredViewAsType(source, R.id.iv_backbg, "field 'iv_backbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_more, "field 'iv_comment_more' and method 'collect'");
    target.iv_comment_more = Utils.castView(view, R.id.iv_comment_more, "field 'iv_comment_more'", ImageView.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collect(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'zan'");
    target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zan(clicked);
      }
    });
    target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    // ll_pinglun is bound only to collect, so it triggers the same action as tv_comment_more and
    // iv_comment_more without being exposed as a field.
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'collect'");
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collect(clicked);
      }
    });
    // Same pattern for ll_dianzan, which joins tv_zan and iv_zan in calling zan.
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "method 'zan'");
    view2131299827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zan(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShudanDetailListActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before the fields are
    // cleared, so a later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tv_title = null;
    target.iv_cover = null;
    target.iv_header = null;
    target.tv_simi = null;
    target.tv_history_page = null;
    target.tv_chapters = null;
    target.tv_comment_more = null;
    target.tv_zan = null;
    target.tv_detail = null;
    target.tv_add_comic = null;
    target.tv_chapters_current = null;
    target.iv_backbg = null;
    target.iv_comment_more = null;
    target.iv_zan = null;
    target.rl_empty_view = null;
    target.mRecycleView = null;

    // Removing each listener matters because the anonymous listeners capture the activity; leaving
    // them would keep it reachable from the view tree.
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
    view2131299497.setOnClickListener(null);
    view2131299497 = null;
    view2131299477.setOnClickListener(null);
    view2131299477 = null;
    view2131299321.setOnClickListener(null);
    view2131299321 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
  }
}
