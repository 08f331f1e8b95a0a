/*
 * Binds a FragmentContent's view fields and click handlers to views found under a given root view,
 * and later undoes that binding. The constructor looks up each required view by id and stores it
 * in the fragment's fields. It also attaches debounced click listeners that forward to the
 * fragment's addComic, addQuanzi and addDongtai methods. unbind clears those fields and listeners,
 * and it can run only once per instance.
 */
package com.android.zhhr.wight.pagerslidingtab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FragmentContent_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected
     * and rejected.
     */
    private FragmentContent target;

    /**
     * Views that received click listeners, kept here so unbind can detach them; tv_add, ll_quanzi
     * and ll_dongtai are never stored on the fragment itself.
     */
    private View ivFabuView;
    private View tvAddView;
    private View llQuanziView;
    private View llDongtaiView;

    public FragmentContent_ViewBinding(final FragmentContent target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field in its message, if the id is missing from
        // source or the view is not of the requested type.
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecycle'", RecyclerView.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.llFabuMenu = Utils.findRequiredViewAsType(source, R.id.ll_fabu_menu, "field 'llFabuMenu'", LinearLayout.class);

        View view;
        // iv_fabu is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'addComic'");
        target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
        ivFabuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addComic(clicked);
            }
        });

        target.view_menu_bg = Utils.findRequiredView(source, R.id.view_menu_bg, "field 'view_menu_bg'");

        // tv_add is wired to addComic just like iv_fabu, so either view triggers the same action.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addComic(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_quanzi, "method 'addQuanzi'");
        llQuanziView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addQuanzi(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_dongtai, "method 'addDongtai'");
        llDongtaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addDongtai(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentContent target = this.target;
        // This check makes unbind single-use, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycle = null;
        target.mRlEmpty = null;
        target.mRefreshLayout = null;
        target.llFabuMenu = null;
        target.ivFabu = null;
        target.view_menu_bg = null;

        // Removing the listeners stops these views from holding the anonymous classes, which
        // capture the fragment.
        ivFabuView.setOnClickListener(null);
        ivFabuView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        llQuanziView.setOnClickListener(null);
        llQuanziView = null;
        llDongtaiView.setOnClickListener(null);
        llDongtaiView = null;
    }
}
