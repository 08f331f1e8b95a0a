package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;

/**
 * Fills BindOldAccountActivity's seven view fields from the layout, checking each view's type. It
 * attaches a debounced click listener on tv_enter that calls the activity's tvEnter method. unbind
 * reverses this by nulling the same fields and detaching the listener.
 */
public class BindOldAccountActivity_ViewBinding implements Unbinder {
    private BindOldAccountActivity target;

    private View viewTvEnter;

    @UiThread
    public BindOldAccountActivity_ViewBinding(BindOldAccountActivity target) {
        // Uses the window's decor view as the root, so all ids are searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindOldAccountActivity_ViewBinding(BindOldAccountActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);

        // One lookup serves both the field and the click handler. castView then checks the view is
        // a TextView before assigning it.
        View view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        // Kept separately from target.tvEnter so unbind can still detach the listener after the
        // activity's fields are cleared.
        viewTvEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvEnter(p0);
            }
        });
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at binding time rather than later in initView.
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", EditText.class);


        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the activity's fields can still be nulled after this.target is
        // cleared, which also marks the binding as released.
        BindOldAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.titleBar = null;
        target.tvEnter = null;
        target.tv_email = null;
        target.tv_pwd = null;

        target.tvContent = null;
        target.tvTips = null;
        target.llContent = null;
        // Detaching the listener drops the anonymous class that captures the activity.
        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;
    }
}
