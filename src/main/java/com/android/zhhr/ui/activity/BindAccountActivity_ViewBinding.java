/*
 * Connects BindAccountActivity's three clickable views (ll_add, text_right, text_right_us) to its
 * addAccount, zhifubaoEdit and usEdit handlers through DebouncingOnClickListener. It keeps each
 * view so unbind can detach the listeners later. The single-argument constructor uses the window's
 * decor view as the root for the id lookups.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
    private BindAccountActivity target;

    private View viewLlAdd;
    private View viewTextRight;
    private View viewTextRightUs;

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The description string appears
        // in that error message so the failing binding can be identified.
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'addAccount'");
        viewLlAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAccount(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right, "method 'zhifubaoEdit'");
        viewTextRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhifubaoEdit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right_us, "method 'usEdit'");
        viewTextRightUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.usEdit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast instead of silently doing nothing. target is cleared first so
        // the handlers can no longer reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        viewLlAdd.setOnClickListener(null);
        viewLlAdd = null;
        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
        viewTextRightUs.setOnClickListener(null);
        viewTextRightUs = null;
    }
}
