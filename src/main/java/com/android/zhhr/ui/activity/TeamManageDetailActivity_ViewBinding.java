/*
 * Connects the team detail activity's click handlers to its views: the more icon, the ban label
 * and the back button. Each view is looked up once from the given root, given a debouncing
 * listener that calls the matching activity method, and kept so that unbind can detach it. This
 * class sets no view fields, because the activity finds its own views.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class TeamManageDetailActivity_ViewBinding implements Unbinder {
    private TeamManageDetailActivity target;

    private View ivMoreView;
    private View tvForbidenView;
    private View btnBackView;

    @UiThread
    public TeamManageDetailActivity_ViewBinding(TeamManageDetailActivity target) {
        // Without an explicit root, the activity window's decor view is used, so every id is
        // searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamManageDetailActivity_ViewBinding(final TeamManageDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with a message naming the method that needed it, rather than
        // later on a click.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        this.ivMoreView = view;
        // The debouncing listener lets only one click through for a quick burst of taps, so one
        // tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forbiden, "method 'onViewClicked1'");
        this.tvForbidenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked2'");
        this.btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast, because target is cleared to null on the first call.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.ivMoreView.setOnClickListener(null);
        this.ivMoreView = null;
        this.tvForbidenView.setOnClickListener(null);
        this.tvForbidenView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
    }
}
