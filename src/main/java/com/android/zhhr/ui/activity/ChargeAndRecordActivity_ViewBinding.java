/*
 * Connects ChargeAndRecordActivity's fields to views found under a root view and installs
 * debounced click listeners for the two tabs and the back button; unbind releases them. Every
 * lookup is required, so a layout missing any of these ids fails when the binding is built, with a
 * message naming the field or method.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ChargeAndRecordActivity_ViewBinding implements Unbinder {
    private ChargeAndRecordActivity target;

    private View tvHudongView;
    private View tvMsgView;
    private View btnBackView;

    public ChargeAndRecordActivity_ViewBinding(ChargeAndRecordActivity target) {
        // With only the activity given, views are searched under its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChargeAndRecordActivity_ViewBinding(final ChargeAndRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
        target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
        tvHudongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvHudong(p0);
            }
        });
        // The underline views are bound as plain View, so no cast to a subtype is needed.
        target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'tvMsg'");
        target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        tvMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvMsg(p0);
            }
        });
        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
        target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
        // back has no backing field; the view is kept only so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChargeAndRecordActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hudong = null;
        target.view_hudong = null;
        target.tv_msg = null;
        target.tv_coin = null;
        target.view_msg = null;
        target.mViewpager = null;

        // Clearing each listener drops the reference that every anonymous listener holds to the
        // activity.
        tvHudongView.setOnClickListener(null);
        tvHudongView = null;
        tvMsgView.setOnClickListener(null);
        tvMsgView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
