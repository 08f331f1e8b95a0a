/*
 * Finds the notice fragment's message list and empty-state layout in the inflated view and stores
 * them in the fragment's fields. Unbind later sets both fields back to null so the fragment no
 * longer holds the views.
 */
package com.android.zhhr.ui.fragment.msg;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRecycleView'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.rlEmptyView = null;
    }
}
