/*
 * Connects MainActivity's layout to its fields and tab handlers. The constructor looks up each
 * view by id in the source view and stores it in a field of the activity or of this binder. It
 * then attaches click listeners that call the activity's fragment-switching methods. Each of the
 * five tabs gets three clickable views (a Button, a TextView and a RelativeLayout), and all three
 * call the same method, so a tap anywhere on a tab has one effect. unbind() can run only once;
 * afterwards the activity's bound fields are null and no listener is left on the bound views.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.ui.custom.FloatEditLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;

/**
 * Binder for one MainActivity instance; it holds that activity until unbind() clears the
 * reference.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null in unbind(), which is how a second unbind() call is
     * detected.
     */
    private MainActivity target;

    /**
     * Views that received click listeners. The binder keeps them because the rl* group is not
     * stored on the activity, and unbind() needs each one to remove its listener.
     */
    private View btnHomeView;
    private View btnMsgView;
    private View btnBookShelfView;
    private View btnMineView;
    private View btnGuangchangView;
    private View tvHomeView;
    private View tvGuangchangView;
    private View tvBookShelfView;
    private View tvMsgView;
    private View tvMineView;
    private View rlHomeView;
    private View rlBookShelfView;
    private View rlGuangchangView;
    private View rlMsgView;
    private View rlMineView;

    /**
     * Binds against the window's decor view, so the lookups search the whole activity layout; the
     * activity's content must already be set when this runs, or the required-view lookups fail.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id makes Utils throw IllegalStateException with the field
     * or method named in the description string. A view of the wrong class fails in castView, so
     * the layout and these ids must agree.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Reused for every lookup that also needs a listener; each result is copied into its own
        // field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_home, "field 'mHome' and method 'toHomeFragment'");
        target.mHome = Utils.castView(view, R.id.btn_home, "field 'mHome'", Button.class);
        btnHomeView = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // released on the main thread, so a quick double tap calls toHomeFragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toHomeFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_msg, "field 'mMsg' and method 'toMsgFragment'");
        target.mMsg = Utils.castView(view, R.id.btn_msg, "field 'mMsg'", Button.class);
        btnMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMsgFragment(v);
            }
        });
        // parent is bound as a field only; it gets no click handler and so has no entry among the
        // listener-view fields.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_bookshelf, "field 'mBookShelf' and method 'toBookShelfFragment'");
        target.mBookShelf = Utils.castView(view, R.id.btn_bookshelf, "field 'mBookShelf'", Button.class);
        btnBookShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBookShelfFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine, "field 'mMine' and method 'toMineFragment'");
        target.mMine = Utils.castView(view, R.id.btn_mine, "field 'mMine'", Button.class);
        btnMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMineFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guangchang, "field 'mGuangchang' and method 'toGuangchangFragment'");
        target.mGuangchang = Utils.castView(view, R.id.btn_guangchang, "field 'mGuangchang'", Button.class);
        btnGuangchangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGuangchangFragment(v);
            }
        });
        // The text labels repeat the handlers of the buttons above: tv_home, like btn_home, calls
        // toHomeFragment, and the same pairing holds for each of the other four tabs.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'mtvHome' and method 'toHomeFragment'");
        target.mtvHome = Utils.castView(view, R.id.tv_home, "field 'mtvHome'", TextView.class);
        tvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toHomeFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guangchang, "field 'mtvGuangchang' and method 'toGuangchangFragment'");
        target.mtvGuangchang = Utils.castView(view, R.id.tv_guangchang, "field 'mtvGuangchang'", TextView.class);
        tvGuangchangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGuangchangFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bookshelf, "field 'mtvBookShelf' and method 'toBookShelfFragment'");
        target.mtvBookShelf = Utils.castView(view, R.id.tv_bookshelf, "field 'mtvBookShelf'", TextView.class);
        tvBookShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBookShelfFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'mtvMsg' and method 'toMsgFragment'");
        target.mtvMsg = Utils.castView(view, R.id.tv_msg, "field 'mtvMsg'", TextView.class);
        tvMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMsgFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mtvMine' and method 'toMineFragment'");
        target.mtvMine = Utils.castView(view, R.id.tv_mine, "field 'mtvMine'", TextView.class);
        tvMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMineFragment(v);
            }
        });

        // These five views are plain field bindings with no listeners; the last two are custom
        // layout classes, so the layout must declare FloatEditLayout and SwitchNightRelativeLayout
        // at those ids.
        target.mViewRead = Utils.findRequiredViewAsType(source, R.id.view_read, "field 'mViewRead'", TextView.class);
        target.mViewReadMsg = Utils.findRequiredViewAsType(source, R.id.view_read_msg, "field 'mViewReadMsg'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.mEditBottom = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom, "field 'mEditBottom'", FloatEditLayout.class);
        target.mSwitchNight = Utils.findRequiredViewAsType(source, R.id.rl_switch_night, "field 'mSwitchNight'", SwitchNightRelativeLayout.class);

        // The rl_* containers are bound for clicks only. No activity field receives them, so the
        // binder's own fields are the only references used to unhook them later.
        view = Utils.findRequiredView(source, R.id.rl_home, "method 'toHomeFragment'");
        rlHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toHomeFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bookshelf, "method 'toBookShelfFragment'");
        rlBookShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBookShelfFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guangchang, "method 'toGuangchangFragment'");
        rlGuangchangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGuangchangFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_msg, "method 'toMsgFragment'");
        rlMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMsgFragment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine, "method 'toMineFragment'");
        rlMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMineFragment(v);
            }
        });
    }

    /**
     * Releases the activity: throws if already called, then nulls all sixteen view fields on the
     * activity and removes and drops each of the fifteen click listeners.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind() finds target null and fails here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so only the first call gets past the check above.
        this.target = null;

        // After this block every bound field on the activity reads null, so activity code that
        // runs after unbind() must not use them.
        target.mHome = null;
        target.mMsg = null;
        target.parent = null;
        target.mBookShelf = null;
        target.mMine = null;
        target.mGuangchang = null;
        target.mtvHome = null;
        target.mtvGuangchang = null;
        target.mtvBookShelf = null;
        target.mtvMsg = null;
        target.mtvMine = null;
        target.mViewRead = null;
        target.mViewReadMsg = null;
        target.ivImg = null;
        target.mEditBottom = null;
        target.mSwitchNight = null;

        // Detaching each listener removes the anonymous listener, and with it its reference to
        // target, from the view. A view that outlives this binder then no longer calls into the
        // activity.
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
        btnMsgView.setOnClickListener(null);
        btnMsgView = null;
        btnBookShelfView.setOnClickListener(null);
        btnBookShelfView = null;
        btnMineView.setOnClickListener(null);
        btnMineView = null;
        btnGuangchangView.setOnClickListener(null);
        btnGuangchangView = null;
        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        tvGuangchangView.setOnClickListener(null);
        tvGuangchangView = null;
        tvBookShelfView.setOnClickListener(null);
        tvBookShelfView = null;
        tvMsgView.setOnClickListener(null);
        tvMsgView = null;
        tvMineView.setOnClickListener(null);
        tvMineView = null;
        // The rl_* containers are released the same way, though no activity field pointed at them.
        rlHomeView.setOnClickListener(null);
        rlHomeView = null;
        rlBookShelfView.setOnClickListener(null);
        rlBookShelfView = null;
        rlGuangchangView.setOnClickListener(null);
        rlGuangchangView = null;
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
        rlMineView.setOnClickListener(null);
        rlMineView = null;
    }
}
