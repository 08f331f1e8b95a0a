/*
 * Wires a TixianPwdSetActivity to its layout. The constructor looks up four required views into
 * the activity's fields and attaches debounced click handlers that forward to setPwd and back.
 * unbind() reverses all of it. It must be called after construction and only once, because a
 * second call finds target null and throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class TixianPwdSetActivity_ViewBinding implements Unbinder {
    private TixianPwdSetActivity target;

    private View btnSubmitView;
    private View ivCancelView;

    public TixianPwdSetActivity_ViewBinding(TixianPwdSetActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public TixianPwdSetActivity_ViewBinding(final TixianPwdSetActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view has a different
        // class; the quoted string names the field in that error.
        target.cons_pwd= Utils.findRequiredViewAsType(source, R.id.cons_pwd, "field 'cons_pwd'",
                LinearLayout.class);
        target.pwd_edit= Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwd_edit'",
                MNPasswordEditText.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'",
                TitleBar.class);
        target.tv_text= Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'",
                TextView.class);
        // There is no field for btn_submit. The view is kept only so unbind() can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'setPwd'");
        btnSubmitView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // burst of taps calls setPwd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPwd(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'back'");
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TixianPwdSetActivity target = this.target;
        // Clearing target first makes a second unbind() fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cons_pwd = null;
        target.pwd_edit = null;
        target.mTitleBar = null;
        target.tv_text = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // capture through target.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
