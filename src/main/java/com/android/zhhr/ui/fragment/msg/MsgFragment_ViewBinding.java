/*
 * Binds MsgFragment's list, empty view and refresh layout from the inflated layout, and clears
 * them again. The constructor looks up each view by id and expected type, failing when one is
 * missing or of another type. unbind nulls the three fields and throws IllegalStateException if
 * called a second time, because the first call clears the target.
 */
package com.android.zhhr.ui.fragment.msg;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MsgFragment_ViewBinding implements Unbinder {
    private MsgFragment target;

    public MsgFragment_ViewBinding(MsgFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        MsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rlEmptyView = null;
        target.mRefreshLayout = null;
    }
}
