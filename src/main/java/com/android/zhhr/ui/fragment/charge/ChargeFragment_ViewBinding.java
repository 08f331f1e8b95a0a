/*
 * Connects a ChargeFragment to views found under a layout root and binds the enter button's click
 * to tv_enter. The constructor assigns the four required views to the fragment's fields and keeps
 * the button so unbind can detach its listener. A second unbind call throws.
 */
package com.android.zhhr.ui.fragment.charge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ChargeFragment_ViewBinding implements Unbinder {
    private ChargeFragment target;

    private View view7f090cb6;

    public ChargeFragment_ViewBinding(final ChargeFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        // A layout without tv_enter makes binding fail here rather than leave the button without a
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_enter, "method 'tv_enter'");
        view7f090cb6 = view;
        // The listener is debounced, so rapid repeat taps don't open the pay dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tv_enter();
            }
        });
    }

    @Override
    public void unbind() {
        ChargeFragment target = this.target;
        // The target being already null means unbind ran before, so the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rlEmptyView = null;
        target.tv_custom = null;
        target.mRefreshLayout = null;

        // Removing the listener releases the fragment held by the anonymous callback.
        view7f090cb6.setOnClickListener(null);
        view7f090cb6 = null;
    }
}
