/*
 * Binds a CustomQrcodeDialog's views and click handlers. The constructor finds the code image, the
 * title and two buttons in the root view, writes them into the dialog's fields, and routes the
 * button clicks to clickCancel and clickConfirm. unbind later clears these fields and listeners,
 * and it may run only once per binding.
 */
package com.android.zhhr.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CustomQrcodeDialog_ViewBinding implements Unbinder {
    private CustomQrcodeDialog target;

    private View cancelView;
    private View confirmView;

    /**
     * Uses the dialog window's decor view as the root, so the layout must already be inflated into
     * the window; otherwise the required-view lookups throw.
     */
    public CustomQrcodeDialog_ViewBinding(CustomQrcodeDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    public CustomQrcodeDialog_ViewBinding(final CustomQrcodeDialog target, View source) {
        this.target = target;

        // Find required view by id, use utility method to check exists and cast to proper type
        target.mContent = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mContent'", ImageView.class);
        // The findRequired lookups throw IllegalStateException, naming the field or method in the
        // message, when an id is absent or has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

        // Bind click listeners if any
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // posted, so a fast double tap runs the handler once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });

        confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        CustomQrcodeDialog target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clear bound view fields
        target.mContent = null;
        target.mTitle = null;

        // Unbind click listeners
        cancelView.setOnClickListener(null);
        cancelView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
