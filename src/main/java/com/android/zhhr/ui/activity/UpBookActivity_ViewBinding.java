/*
 * Fills the five view fields of UpBookActivity from its layout and clears them again in unbind().
 * No listeners are attached here, because the activity sets its own in initView. unbind() may be
 * called only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class UpBookActivity_ViewBinding implements Unbinder {
    private UpBookActivity target;

    public UpBookActivity_ViewBinding(UpBookActivity target) {
        // Uses the decor view as the lookup root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public UpBookActivity_ViewBinding(UpBookActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back_color, "field 'btnBack'", ImageView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", EditText.class);
        target.tv_book_auther = Utils.findRequiredViewAsType(source, R.id.tv_book_auther, "field 'tv_book_auther'", EditText.class);
        target.tv_book_rule = Utils.findRequiredViewAsType(source, R.id.tv_book_rule, "field 'tv_book_rule'", EditText.class);
    }

    @Override
    public void unbind() {
        UpBookActivity target = this.target;
        // Nulling target first makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.btnBack = null;
        target.tv_book_name = null;
        target.tv_book_auther = null;
        target.tv_book_rule = null;
    }
}
