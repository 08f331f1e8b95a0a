/*
 * Binds CategoryFragment's views from its layout into the fragment's fields and wires two click
 * handlers. A click on the category action bar calls OnClickCategory, and a click on the error
 * image calls ReloadData. unbind nulls every bound field, detaches both listeners, and throws if
 * it is called a second time.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Kept so unbind can remove the click listener from the category bar. The fragment's own field
     * for this view is cleared separately.
     */
    private View categoryRelativeLayoutView;

    /**
     * The error image has no field in the fragment, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    private View reloadView;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'mSelectRecyclerView'", RecyclerView.class);
        target.mTopSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top_select, "field 'mTopSelectRecyclerView'", RecyclerView.class);
        target.mStateSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_state_select, "field 'mStateSelectRecyclerView'", RecyclerView.class);
        target.mAreaSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_area_select, "field 'mAreaSelectRecyclerView'", RecyclerView.class);
        target.mSexSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sex_select, "field 'mSexSelectRecyclerView'", RecyclerView.class);
        target.mSelectListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mSelectListRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
        target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_category, "field 'mCategoryText'", TextView.class);
        target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
        // One view backs both a field and a click method, so it is found once with
        // findRequiredView and then cast. The description names both for the error message.
        view = Utils.findRequiredView(source, R.id.rl_actionbar_category, "field 'mCategoryRelativeLayout' and method 'OnClickCategory'");
        target.mCategoryRelativeLayout = Utils.castView(view, R.id.rl_actionbar_category, "field 'mCategoryRelativeLayout'", RelativeLayout.class);
        categoryRelativeLayoutView = view;
        // The listener captures the final target. A debouncing listener ignores further clicks
        // until its reset runs on the main thread, so a quick double tap calls OnClickCategory
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClickCategory(clicked);
            }
        });
        target.mTopExpandCollapseButton = Utils.findRequiredViewAsType(source, R.id.iv_top_expand_collapse, "field 'mTopExpandCollapseButton'", ImageView.class);
        // This view is bound only for its click method. A missing iv_error still throws during
        // binding, just like a missing field.
        view = Utils.findRequiredView(source, R.id.iv_error, "method 'ReloadData'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ReloadData(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectRecyclerView = null;
        target.mTopSelectRecyclerView = null;
        target.mStateSelectRecyclerView = null;
        target.mAreaSelectRecyclerView = null;
        target.mSexSelectRecyclerView = null;
        target.mSelectListRecyclerView = null;
        target.refreshLayout = null;
        target.rlTop = null;
        target.mCategoryText = null;
        target.rl_empty_view = null;
        target.mCategoryRelativeLayout = null;
        target.mTopExpandCollapseButton = null;

        // The listeners hold the fragment through the captured target, so they are detached here.
        // Otherwise the views would keep calling into the fragment after unbind.
        categoryRelativeLayoutView.setOnClickListener(null);
        categoryRelativeLayoutView = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
