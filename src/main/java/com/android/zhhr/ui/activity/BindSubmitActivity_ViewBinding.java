/*
 * Looks up BindSubmitActivity's views by id under a root view and wires the enter button to its
 * tvEnter method; unbind reverses this. The one-argument constructor uses the activity window's
 * decor view as the root. Every lookup is required, so a missing id or a wrong view type fails at
 * bind time, and the quoted field name appears in the message.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

public class BindSubmitActivity_ViewBinding implements Unbinder {
    private BindSubmitActivity target;

    private View tvEnterView;

    public BindSubmitActivity_ViewBinding(BindSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindSubmitActivity_ViewBinding(final BindSubmitActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        // The button view is kept so unbind can remove its click listener.
        tvEnterView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach tvEnter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tvEnter(clicked);
            }
        });
        target.tv_email_text = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tv_email_text'", TextView.class);
        target.tv_qrcode_text = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_text, "field 'tv_qrcode_text'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        BindSubmitActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvEnter = null;
        target.tv_email_text = null;
        target.tv_qrcode_text = null;
        target.tv_email = null;
        target.mPhotosSnpl = null;

        // Detaching the listener stops the button from holding a reference to the activity.
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
    }
}
