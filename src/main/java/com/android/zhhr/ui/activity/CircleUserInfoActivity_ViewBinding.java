/*
 * Connects a CircleUserInfoActivity to its view tree. The constructor looks up each required view
 * by id and stores the ones the activity reads in the activity's fields. It also attaches
 * debounced click listeners that forward taps to the activity's handler methods. Every clickable
 * view is also kept in a private field here, so unbind can detach its listener later. unbind
 * reverses the work once, and a second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.google.android.material.appbar.AppBarLayout;

public class CircleUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null value is how a repeated
     * unbind is detected.
     */
    private CircleUserInfoActivity target;

    /**
     * These fields exist only so unbind can remove each listener. Three of the six views
     * (iv_cover, tv_desc, rl_bg) have no field in the activity at all.
     */
    private View view7f090ce7;
    private View view7f090d23;
    private View view7f090cda;
    private View view7f090392;
    private View view7f090c8c;
    private View view7f09091b;

    public CircleUserInfoActivity_ViewBinding(CircleUserInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public CircleUserInfoActivity_ViewBinding(final CircleUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from source. The
        // message includes the field and method names given in the description string, so a layout
        // that drops this view fails here at bind time rather than later with a null.
        view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
        target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
        view7f090ce7 = view;
        // The debouncing flag is shared by every debounced listener. A second tap on any bound
        // view is ignored until the main thread runs the queued re-enable, so a fast double tap
        // calls tvHudong once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvHudong(v);
            }
        });
        target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'tvMsg'");
        target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        view7f090d23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvMsg(v);
            }
        });
        target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'tvHistory'");
        target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
        view7f090cda = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvHistory(v);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline_top, "field 'guideline'", Guideline.class);
        target.view_history = Utils.findRequiredView(source, R.id.view_history, "field 'view_history'");
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
        // From here on the views are bound only for clicks: no activity field receives them, and
        // the handlers take no view argument.
        view = Utils.findRequiredView(source, R.id.iv_cover, "method 'photoPreview'");
        view7f090392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.photoPreview();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_desc, "method 'tvDesc'");
        view7f090c8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvDesc();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bg, "method 'photoPreviewBg'");
        view7f09091b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.photoPreviewBg();
            }
        });
    }

    @Override
    public void unbind() {
        CircleUserInfoActivity target = this.target;
        // This check runs before anything is cleared, so a repeated call fails at once instead of
        // calling setOnClickListener on an already-nulled field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields guarantees that any later call hits the check above.
        this.target = null;

        target.tv_hudong = null;
        target.view_hudong = null;
        target.tv_msg = null;
        target.view_msg = null;
        target.tv_history = null;
        target.appBarLayout = null;
        target.guideline = null;
        target.view_history = null;
        target.mViewpager = null;

        // Replacing each listener with null drops the anonymous class, which captured target.
        // Without this the view would keep the activity reachable.
        view7f090ce7.setOnClickListener(null);
        view7f090ce7 = null;
        view7f090d23.setOnClickListener(null);
        view7f090d23 = null;
        view7f090cda.setOnClickListener(null);
        view7f090cda = null;
        view7f090392.setOnClickListener(null);
        view7f090392 = null;
        view7f090c8c.setOnClickListener(null);
        view7f090c8c = null;
        view7f09091b.setOnClickListener(null);
        view7f09091b = null;
    }
}
