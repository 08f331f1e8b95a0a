/*
 * Connects DownloadCacheActivity's fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor looks up each id and stores the view in the activity's
 * field. For the three clickable views (tv_hudong, tv_bookshelf_shudan, cons_cache) it also keeps
 * its own reference, so unbind can later detach the listener. unbind works once; a second call
 * throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class DownloadCacheActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks the binding as already cleared.
     */
    private DownloadCacheActivity target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View view7f090ce7;
    private View view7f090c2a;

    private View view7f0901f9;

    /**
     * Uses the window's decor view as the search root, so every id must be found in the activity's
     * view tree.
     */
    public DownloadCacheActivity_ViewBinding(DownloadCacheActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DownloadCacheActivity_ViewBinding(DownloadCacheActivity target, View source) {
        this.target = target;
        // findRequiredView fails at bind time with this description in its message when the id is
        // absent, rather than leaving a null field.
        View tv_hudong = Utils.findRequiredView(source, R.id.tv_hudong, "field 'tv_hudong' and method 'tvHudong'");
        // castView checks that the found view really is a TextView before it is stored.
        target.tv_hudong = Utils.castView(tv_hudong, R.id.tv_hudong, "field 'tv_hudong'", TextView.class);
        view7f090ce7 = tv_hudong;
        // DebouncingOnClickListener drops a second click that comes in quick succession, so a
        // rapid double tap calls tvHudong once.
        tv_hudong.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tvHudong(view);
            }
        });
        target.tv_hudong_num = Utils.findRequiredViewAsType(source, R.id.tv_hudong_num, "field 'tv_hudong_num'", TextView.class);
        target.view_hudong = Utils.findRequiredView(source, R.id.view_hudong, "field 'view_hudong'");


        // The view with id tv_bookshelf_shudan feeds both the field tv_msg and the handler tvMsg.
        View tv_msg = Utils.findRequiredView(source, R.id.tv_bookshelf_shudan, "field 'tv_msg' and method 'tvMsg'");
        target.tv_msg = Utils.castView(tv_msg, R.id.tv_bookshelf_shudan, "field 'tv_msg'", TextView.class);
        view7f090c2a = tv_msg;
        tv_msg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tvMsg(view);
            }
        });
        target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
        target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");

        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.tv_history_num = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tv_history_num'", TextView.class);
        target.view_history = Utils.findRequiredView(source, R.id.view_history, "field 'view_history'");
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.pager3, "field 'mViewpager'", ViewPager.class);

        // cons_cache has no field; only its click is bound, to the activity's cons_cache method.
        View cons_cache = Utils.findRequiredView(source, R.id.cons_cache, "method 'cons_cache'");
        view7f0901f9 = cons_cache;
        cons_cache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cons_cache(view);
            }
        });

    }

    @Override
    public void unbind() {
        DownloadCacheActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tv_hudong = null;
        target.tv_hudong_num = null;
        target.view_hudong = null;

        target.tv_msg = null;
        target.tv_msg_num = null;
        target.view_msg = null;

        target.tv_history = null;
        target.tv_history_num = null;
        target.view_history = null;
        target.mViewpager = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold target.
        view7f090ce7.setOnClickListener(null);
        view7f090ce7 = null;

        view7f090c2a.setOnClickListener(null);
        view7f090c2a = null;

        view7f0901f9.setOnClickListener(null);
        view7f0901f9 = null;

    }
}
