/*
 * Binds the views of a comic-friend detail screen onto fields of ComicFriendDetailActivity and
 * wires their click handlers, using ButterKnife's Utils lookups against one root view. The
 * constructor finds each required view by id and casts it to the field's type. For each clickable
 * view it also keeps a private reference, so unbind can later detach that listener. Several
 * handlers are shared: the read button and its hidden twin both call StartRead, and each hot/new
 * selector pair calls hotSelecter or newSelecter. unbind works only once; it nulls the target's
 * fields and clears every listener the constructor set.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ComicFriendDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that is how a second
     * unbind is detected.
     */
    private ComicFriendDetailActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener; each field pairs
     * with exactly one setOnClickListener call in the constructor.
     */
    private View view4f0;
    private View view294;
    private View view270;
    private View view246;
    private View view257;
    private View view231;
    /**
     * The back and add-comic views have no field on the activity, so view35b and viewbf8 are the
     * only handle unbind has on them.
     */
    private View view35b;
    private View viewbf8;

    @UiThread
    public ComicFriendDetailActivity_ViewBinding(ComicFriendDetailActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicFriendDetailActivity_ViewBinding(final ComicFriendDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another class; the
        // quoted string names the field in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_state_hide = Utils.findRequiredViewAsType(source, R.id.tv_state_hide, "field 'tv_state_hide'", TextView.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentCount'", TextView.class);
        target.tv_comment_more_hide = Utils.findRequiredViewAsType(source, R.id.tv_comment_more_hide, "field 'tv_comment_more_hide'", TextView.class);
        target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_netError, "field 'layoutNetError'", RelativeLayout.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
        target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
        target.tv_desc2_hide = Utils.findRequiredViewAsType(source, R.id.tv_desc2_hide, "field 'tv_desc2_hide'", TextView.class);
        target.tv_desc1_hide = Utils.findRequiredViewAsType(source, R.id.tv_desc1_hide, "field 'tv_desc1_hide'", TextView.class);
        target.tv_name_hide = Utils.findRequiredViewAsType(source, R.id.tv_name_hide, "field 'tv_name_hide'", TextView.class);
        // The same view both fills a field and gets a click handler, so it is found once with
        // findRequiredView and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_read, "field 'tv_read' and method 'StartRead'");
        target.tv_read = Utils.castView(view, R.id.tv_read, "field 'tv_read'", TextView.class);
        view4f0 = view;
        // DebouncingOnClickListener suppresses a burst of quick repeat clicks, so a double tap
        // does not run StartRead twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StartRead(p0);
            }
        });
        // The hidden copy of the read button routes to the same StartRead; p0 is the tapped view,
        // so the activity can tell the two apart if it needs to.
        view = Utils.findRequiredView(source, R.id.tv_read_hide, "field 'tv_read_hide' and method 'StartRead'");
        target.tv_read_hide = Utils.castView(view, R.id.tv_read_hide, "field 'tv_read_hide'", TextView.class);
        view294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.StartRead(p0);
            }
        });
        // Selector layouts come as a visible and a _hide pair, and both members of a pair call the
        // same handler. The hot pair calls hotSelecter and the new pair calls newSelecter.
        view = Utils.findRequiredView(source, R.id.ll_hot_selecter, "field 'll_hot_selecter' and method 'hotSelecter'");
        target.ll_hot_selecter = Utils.castView(view, R.id.ll_hot_selecter, "field 'll_hot_selecter'", LinearLayout.class);
        view270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hotSelecter(p0);
            }
        });
        // The icon and label inside a selector layout are bound as plain fields; these views get
        // no listener of their own.
        target.iv_hot_selecter = Utils.findRequiredViewAsType(source, R.id.iv_hot_selecter, "field 'iv_hot_selecter'", ImageView.class);
        target.tv_hot_selecter = Utils.findRequiredViewAsType(source, R.id.tv_hot_selecter, "field 'tv_hot_selecter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_new_selecter, "field 'll_new_selecter' and method 'newSelecter'");
        target.ll_new_selecter = Utils.castView(view, R.id.ll_new_selecter, "field 'll_new_selecter'", LinearLayout.class);
        view246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newSelecter(p0);
            }
        });
        target.iv_new_selecter = Utils.findRequiredViewAsType(source, R.id.iv_new_selecter, "field 'iv_new_selecter'", ImageView.class);
        target.tv_new_selecter = Utils.findRequiredViewAsType(source, R.id.tv_new_selecter, "field 'tv_new_selecter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hot_selecter_hide, "field 'll_hot_selecter_hide' and method 'hotSelecter'");
        target.ll_hot_selecter_hide = Utils.castView(view, R.id.ll_hot_selecter_hide, "field 'll_hot_selecter_hide'", LinearLayout.class);
        view257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hotSelecter(p0);
            }
        });
        target.iv_hot_selecter_hide = Utils.findRequiredViewAsType(source, R.id.iv_hot_selecter_hide, "field 'iv_hot_selecter_hide'", ImageView.class);
        target.tv_hot_selecter_hide = Utils.findRequiredViewAsType(source, R.id.tv_hot_selecter_hide, "field 'tv_hot_selecter_hide'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_new_selecter_hide, "field 'll_new_selecter_hide' and method 'newSelecter'");
        target.ll_new_selecter_hide = Utils.castView(view, R.id.ll_new_selecter_hide, "field 'll_new_selecter_hide'", LinearLayout.class);
        view231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newSelecter(p0);
            }
        });
        target.iv_new_selecter_hide = Utils.findRequiredViewAsType(source, R.id.iv_new_selecter_hide, "field 'iv_new_selecter_hide'", ImageView.class);
        target.tv_new_selecter_hide = Utils.findRequiredViewAsType(source, R.id.tv_new_selecter_hide, "field 'tv_new_selecter_hide'", TextView.class);
        target.cons_hide = Utils.findRequiredViewAsType(source, R.id.cons_hide, "field 'cons_hide'", ConstraintLayout.class);
        target.cons_read = Utils.findRequiredViewAsType(source, R.id.cons_read, "field 'cons_read'", ConstraintLayout.class);
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        target.ll_renqi = Utils.findRequiredViewAsType(source, R.id.ll_renqi, "field 'll_renqi'", LinearLayout.class);
        target.ll_shoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
        target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
        // The back button is wired only for its click. No activity field receives it, so the view
        // is reachable only through view35b.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view35b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        // Like the back button, tv_add is bound only for its click, and it is released through
        // viewbf8.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
        viewbf8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComic(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the null check and the
        // clearing below act on the same value.
        ComicFriendDetailActivity target = this.target;
        // A second call finds the target already null and throws, rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields leaves the activity holding no references into the view tree.
        target.mRecyclerView = null;
        target.tv_state = null;
        target.tv_state_hide = null;
        target.mRlEmpty = null;
        target.tvCommentCount = null;
        target.tv_comment_more_hide = null;
        target.layoutNetError = null;
        target.iv_image = null;
        target.iv_face = null;
        target.tv_name = null;
        target.tv_desc1 = null;
        target.tv_desc2 = null;
        target.tv_desc2_hide = null;
        target.tv_desc1_hide = null;
        target.tv_name_hide = null;
        target.tv_read = null;
        target.tv_read_hide = null;
        target.ll_hot_selecter = null;
        target.iv_hot_selecter = null;
        target.tv_hot_selecter = null;
        target.ll_new_selecter = null;
        target.iv_new_selecter = null;
        target.tv_new_selecter = null;
        target.ll_hot_selecter_hide = null;
        target.iv_hot_selecter_hide = null;
        target.tv_hot_selecter_hide = null;
        target.ll_new_selecter_hide = null;
        target.iv_new_selecter_hide = null;
        target.tv_new_selecter_hide = null;
        target.cons_hide = null;
        target.cons_read = null;
        target.nested_scroll_view = null;
        target.ll_renqi = null;
        target.ll_shoucang = null;
        target.ll_pinglun = null;

        // Each listener is an anonymous class that captured target, so setting it to null removes
        // the link from the view back to the activity.
        view4f0.setOnClickListener(null);
        view4f0 = null;
        view294.setOnClickListener(null);
        view294 = null;
        view270.setOnClickListener(null);
        view270 = null;
        view246.setOnClickListener(null);
        view246 = null;
        view257.setOnClickListener(null);
        view257 = null;
        view231.setOnClickListener(null);
        view231 = null;
        view35b.setOnClickListener(null);
        view35b = null;
        viewbf8.setOnClickListener(null);
        viewbf8 = null;
    }
}
