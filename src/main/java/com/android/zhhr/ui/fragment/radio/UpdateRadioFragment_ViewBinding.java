/*
 * Binds three views from a fragment's inflated layout into its fields when constructed, and clears
 * those fields again on unbind. The constructor looks up each id under the given source view and
 * requires each view to exist with the expected type. Unbind nulls the same three fields and can
 * succeed only once per binding object.
 */
package com.android.zhhr.ui.fragment.radio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UpdateRadioFragment_ViewBinding implements Unbinder {
    private UpdateRadioFragment target;

    /**
     * The views are resolved under source rather than the fragment, so source must already hold
     * the inflated layout.
     */
    public UpdateRadioFragment_ViewBinding(UpdateRadioFragment target, View source) {
        this.target = target;

        target.mRcUpdate = Utils.findRequiredViewAsType(source, R.id.rc_update, "field 'mRcUpdate'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        UpdateRadioFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcUpdate = null;
        target.mEmptyView = null;
        target.mRefreshLayout = null;
    }
}
