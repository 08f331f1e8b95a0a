/*
 * Looks up BlackHouseActivity's title bar, refresh layout, list and empty view by id and assigns
 * them to its fields; unbind sets them back to null. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required, so a missing id or a wrong type fails
 * at bind time with the field name in the message. No click listeners are bound.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BlackHouseActivity_ViewBinding implements Unbinder {
    private BlackHouseActivity target;

    public BlackHouseActivity_ViewBinding(BlackHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlackHouseActivity_ViewBinding(BlackHouseActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BlackHouseActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rvList = null;
        target.rlEmptyView = null;
    }
}
