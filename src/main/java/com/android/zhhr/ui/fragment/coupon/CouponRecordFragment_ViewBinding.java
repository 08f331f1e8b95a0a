/*
 * Binds the four views of CouponRecordFragment by id from a root view, and clears them again. The
 * constructor looks up each required view and casts it to the field's type. ButterKnife's
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, and names the
 * field in the message. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.android.zhhr.ui.fragment.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CouponRecordFragment_ViewBinding implements Unbinder {
    private CouponRecordFragment target;

    @UiThread
    public CouponRecordFragment_ViewBinding(CouponRecordFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rlEmptyView = null;
        target.mRefreshLayout = null;
        target.tv_count = null;
    }
}
