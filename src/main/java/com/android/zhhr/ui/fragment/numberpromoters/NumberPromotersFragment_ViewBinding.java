/*
 * Finds the downline list, the empty-state layout and the refresh layout in the inflated view and
 * assigns them to the fragment's fields. findRequiredViewAsType throws when an id is missing or
 * belongs to a view of another type. unbind clears all three fields and can run only once.
 */
package com.android.zhhr.ui.fragment.numberpromoters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NumberPromotersFragment_ViewBinding implements Unbinder {
    private NumberPromotersFragment target;

    public NumberPromotersFragment_ViewBinding(NumberPromotersFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        NumberPromotersFragment target = this.target;
        // A repeated unbind throws here because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rlEmptyView = null;
        target.mRefreshLayout = null;
    }
}
