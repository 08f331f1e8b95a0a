/*
 * Binds the comic-selection screen's views from a root view into fields of
 * CircleFriendSelectComicActivity. Clicks on the back view go to back, and clicks on tv_submit go
 * to submitComic, both through DebouncingOnClickListener. The one-argument constructor uses the
 * activity's window decor view as the root. unbind clears the four fields, removes both listeners
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CircleFriendSelectComicActivity_ViewBinding implements Unbinder {

    private CircleFriendSelectComicActivity target;
    /**
     * These views are kept only so unbind can remove their click listeners. Neither has a field on
     * the activity.
     */
    private View view7f09035c;
    private View view7f090dbe;

    public CircleFriendSelectComicActivity_ViewBinding(CircleFriendSelectComicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CircleFriendSelectComicActivity_ViewBinding(final CircleFriendSelectComicActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another class, so the
        // layout and the field types must agree.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitComic'");
        view7f090dbe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitComic(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleFriendSelectComicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the cleanup, so any later unbind call fails at the check above.
        this.target = null;

        target.mRecycleView = null;
        target.tvSelectNum = null;
        target.mEmptyView = null;
        target.mRefreshLayout = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
        view7f090dbe.setOnClickListener(null);
        view7f090dbe = null;
    }
}
