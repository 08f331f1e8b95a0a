/*
 * Looks up the reply screen's views in a root view, stores them in fields of
 * CircleFriendReplyActivity, and routes taps on five views to its handler methods through
 * ButterKnife's DebouncingOnClickListener. The one-argument constructor uses the activity's window
 * decor view as the root, and the two-argument constructor does all the lookups. Each clickable
 * view is also kept in a private field of this class, so unbind can detach its listener later.
 * unbind nulls the activity's fields and this object's target, and a second call throws
 * IllegalStateException.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.Button;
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

public class CircleFriendReplyActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in. unbind sets it to null, which also marks the
     * bindings as already cleared.
     */
    private CircleFriendReplyActivity target;
    /**
     * These five views are held only so unbind can remove their click listeners.
     */
    private View view7f090e25;
    private View view7f09048a;
    private View view7f090bf8;
    private View view7f0901a6;
    private View view7f09035c;

    public CircleFriendReplyActivity_ViewBinding(CircleFriendReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CircleFriendReplyActivity_ViewBinding(final CircleFriendReplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecycle'", RecyclerView.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

        target.et_pinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'et_pinglun'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_comment_more = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
        // tv_zan is both a field and a click target, so the view is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'tvZan'");
        target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        view7f090e25 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one's
        // handling has finished, so a quick double tap reaches tvZan once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvZan(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addComic'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        view7f090bf8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComic(p0);
            }
        });
        // iv_zan uses the same tvZan handler as tv_zan, so a tap on either view reaches that
        // method with the tapped view as its argument.
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'tvZan'");
        target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        view7f09048a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvZan(p0);
            }
        });
        target.cons_reply = Utils.findRequiredViewAsType(source, R.id.cons_reply, "field 'cons_reply'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btnSubmit'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSubmit(p0);
            }
        });
        // The back view is bound only for its click. No activity field receives it, so
        // view7f09035c is the only reference kept for it.
        view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleFriendReplyActivity target = this.target;
        // A null target means unbind already ran. Throwing here stops the listener removals below
        // from running on references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycle = null;
        target.mRlEmpty = null;
        target.tvTitle = null;
        target.mRefreshLayout = null;

        target.et_pinglun = null;
        target.tv_time = null;
        target.tv_comment_more = null;
        target.tv_zan = null;
        target.tv_add = null;
        target.iv_zan = null;
        target.cons_reply = null;
        target.btn_submit = null;
        // Each listener is cleared before the reference is dropped. This means the view no longer
        // holds the anonymous listener, which captures the activity.
        view7f090e25.setOnClickListener(null);
        view7f090e25 = null;
        view7f090bf8.setOnClickListener(null);
        view7f090bf8 = null;
        view7f09048a.setOnClickListener(null);
        view7f09048a = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
    }
}
