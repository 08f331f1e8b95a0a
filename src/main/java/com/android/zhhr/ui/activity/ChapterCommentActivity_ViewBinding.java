/*
 * Connects ChapterCommentActivity's annotated fields and click handlers to views found under a
 * root view, and undoes that wiring in unbind. The constructor looks up each id, casts it to the
 * field's type and installs debounced click listeners that call tvHudong, tvMsg and back. unbind
 * clears the fields and the listeners and can run only once per binding.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ChapterCommentActivity_ViewBinding implements Unbinder {
    private ChapterCommentActivity target;

    private View tvHudongView;
    private View tvMsgView;
    private View btnBackView;

    public ChapterCommentActivity_ViewBinding(ChapterCommentActivity target) {
        // When only the activity is given, the search root is its window's decor view, so the
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChapterCommentActivity_ViewBinding(final ChapterCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the quoted text names the
        // field and method, so the error message points to what needed the view.
        view = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
        target.tv_hudong = Utils.castView(view, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
        tvHudongView = view;
        // DebouncingOnClickListener drops any click that arrives before the main thread runs its
        // re-enable step, so a fast double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvHudong(p0);
            }
        });
        target.tv_hudong_num = Utils.findRequiredViewAsType(source, R.id.tv_hudong_num, "field 'tv_hudong_num'", TextView.class);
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
        target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
        target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
        // The back button has no field in the activity. Its view is kept here only so that unbind
        // can remove its listener.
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
        ChapterCommentActivity target = this.target;
        // target is read into a local and then cleared, so a second unbind finds null and throws
        // instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hudong = null;
        target.tv_hudong_num = null;
        target.view_hudong = null;
        target.tv_msg = null;
        target.tv_msg_num = null;
        target.view_msg = null;
        target.mViewpager = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        tvHudongView.setOnClickListener(null);
        tvHudongView = null;
        tvMsgView.setOnClickListener(null);
        tvMsgView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
