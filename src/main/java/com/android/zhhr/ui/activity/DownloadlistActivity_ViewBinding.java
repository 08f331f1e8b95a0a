/*
 * Binds DownloadlistActivity's title text and list view, and routes taps on the view
 * R.id.iv_back_color to the activity's finish(View). unbind clears those fields and the listener,
 * and it throws if called a second time.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class DownloadlistActivity_ViewBinding implements Unbinder {
    private DownloadlistActivity target;

    /**
     * Kept only so unbind can detach the back view's click listener.
     */
    private View view7f09035c;


    public DownloadlistActivity_ViewBinding(DownloadlistActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DownloadlistActivity_ViewBinding(DownloadlistActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_downloadlist, "field 'mRecyclerview'", RecyclerView.class);
        // Only the click is bound for this view; no field stores it.
        View iv_back_normal = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
        view7f09035c = iv_back_normal;
        iv_back_normal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the activity's finish overload that takes the clicked view.
                target.finish(view);
            }
        });
    }
    @Override
    public void unbind() {
        DownloadlistActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.mTitle = null;
        target.mRecyclerview = null;

        view7f09035c.setOnClickListener(null);
        view7f09035c = null;

    }
}
