/*
 * Binds eight views of the dress fragment into its fields and wires the close icon to the
 * fragment's close method through a debouncing listener. The close view is kept in a field of the
 * binding, because the fragment has no field for it and unbind still needs it to remove the
 * listener. unbind clears the fragment fields, detaches that listener, and throws if it is called
 * twice.
 */
package com.android.zhhr.ui.fragment.personalDress;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class PersionalDressFragment_ViewBinding implements Unbinder {
    private PersionalDressFragment target;

    /**
     * Held only so that unbind can remove the close icon's click listener.
     */
    private View view7f0900c2;

    public PersionalDressFragment_ViewBinding(final PersionalDressFragment target, View source) {
        this.target = target;

        target.rvDress = Utils.findRequiredViewAsType(source, R.id.rv_dress, "field 'rvDress'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        target.cons_bottom = Utils.findRequiredViewAsType(source, R.id.cons_bottom, "field 'cons_bottom'", ConstraintLayout.class);
        target.cons_user = Utils.findRequiredViewAsType(source, R.id.cons_user, "field 'cons_user'", ConstraintLayout.class);
        target.cons_title = Utils.findRequiredViewAsType(source, R.id.cons_title, "field 'cons_title'", ConstraintLayout.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
        target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
        target.tv_mine_desc = Utils.findRequiredViewAsType(source, R.id.tv_mine_desc, "field 'tv_mine_desc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        view7f0900c2 = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        PersionalDressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDress = null;
        target.rlEmptyView = null;
        target.cons_bottom = null;
        target.cons_user = null;
        target.cons_title = null;
        target.tv_button = null;
        target.tv_mine_name = null;
        target.tv_mine_desc = null;

        // Removing the listener drops the anonymous class's reference to the fragment, which
        // clearing the target field alone does not release.
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
    }
}
