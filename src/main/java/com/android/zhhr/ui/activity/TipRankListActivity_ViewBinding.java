/*
 * Binds the tip rank activity's fields and tab clicks to views under a root. The three tab labels
 * are each found once, stored into the activity's field, and given a debouncing listener that
 * calls the matching tab method with the clicked view. The task list and the pager are only stored
 * as fields. unbind reverses all of this: it nulls the activity's fields and detaches the
 * listeners, and it may run only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class TipRankListActivity_ViewBinding implements Unbinder {
    private TipRankListActivity target;

    private View tvAllView;
    private View tvDayView;
    private View tvUsedView;

    @UiThread
    public TipRankListActivity_ViewBinding(TipRankListActivity target) {
        // With no root given, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipRankListActivity_ViewBinding(final TipRankListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'tvHudong'");
        // The same view serves as both the field and the click target; castView checks that it
        // really is a TextView before storing it.
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        this.tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, while swipes in the activity call the same
                // methods with null, so the handlers must not rely on the argument.
                target.tvHudong(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'tvMsg'");
        target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
        this.tvDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvMsg(p0);
            }
        });
        // Only the field is set; no click handler is bound for the task list.
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_used, "field 'tv_used' and method 'tvused'");
        target.tv_used = Utils.castView(view, R.id.tv_used, "field 'tv_used'", TextView.class);
        this.tvUsedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvused(p0);
            }
        });
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the activity's fields can still be cleared after target is set
        // to null, which marks the binding as released.
        TipRankListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views go with the layout once the activity drops them.
        target.tv_all = null;
        target.tv_day = null;
        target.rvTask = null;
        target.tv_used = null;
        target.mViewpager = null;

        this.tvAllView.setOnClickListener(null);
        this.tvAllView = null;
        this.tvDayView.setOnClickListener(null);
        this.tvDayView = null;
        this.tvUsedView.setOnClickListener(null);
        this.tvUsedView = null;
    }
}
