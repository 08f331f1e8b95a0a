/*
 * Looks up the fragment's view fields by id in the inflated layout and routes taps on the edit
 * text to onEditClick; unbind undoes both. The required-view helpers fail when an id is missing or
 * the view has the wrong type, and the quoted strings name the field in that error. unbind sets
 * every field to null and removes the click listener. A second call throws, because the first call
 * clears target.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;

public class HistoryMainFragment_ViewBinding implements Unbinder {
    private HistoryMainFragment target;

    /**
     * Kept here so unbind can still remove the listener after target.mtvEdit has been set to null.
     */
    private View tvEditView;

    public HistoryMainFragment_ViewBinding(final HistoryMainFragment target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager3, "field 'pager'", ViewPager.class);
        target.consTabs = Utils.findRequiredViewAsType(source, R.id.cons_tabs, "field 'consTabs'", ConstraintLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
        target.tabsUserInfo = Utils.findRequiredViewAsType(source, R.id.tabs_user_info, "field 'tabsUserInfo'", PagerSlidingTabStrip.class);
        target.consTabsUserInfo = Utils.findRequiredViewAsType(source, R.id.cons_tabs_user_info, "field 'consTabsUserInfo'", ConstraintLayout.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);

        //tv_edit
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mtvEdit' and method 'onEditClick'");
        target.mtvEdit = Utils.castView(view, R.id.tv_edit, "field 'mtvEdit'", TextView.class);
        tvEditView = view;
        // The debouncing listener drops quick repeat taps instead of letting each one post an edit
        // event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.consTabs = null;
        target.tabs = null;
        target.tabsUserInfo = null;
        target.consTabsUserInfo = null;
        target.rlEmptyView = null;
        target.mtvEdit = null;

        // Detaching the listener ends the listener's reference to the fragment it called.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
