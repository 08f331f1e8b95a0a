/*
 * Connects TopicSearchActivity to its views. The constructor fills five view fields and attaches
 * debounced click handlers to the clear icon, the cancel text and the result layout, which forward
 * to clearText, Cancel and ll_search_result_layout. unbind() clears those fields and listeners; it
 * must follow the constructor and may run only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class TopicSearchActivity_ViewBinding implements Unbinder {
    private TopicSearchActivity target;

    private View ivClearView;
    private View tvCancelView;
    private View llSearchResultLayoutView;

    public TopicSearchActivity_ViewBinding(TopicSearchActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set for the
        // required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public TopicSearchActivity_ViewBinding(final TopicSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchText= Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'",
                EditText.class);
        // iv_clear is both a field and a click target. It is looked up once as a plain View, cast
        // for the field and kept so unbind() can remove its listener.
        view= Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearText' and method 'clearText'");
        // castView throws if the view found under iv_clear is not an ImageView.
        target.mClearText= Utils.castView(view, R.id.iv_clear, "field 'mClearText'", ImageView.class);
        ivClearView=view;
        // clearText takes no argument, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearText();
            }
        });
        target.mResultRecycle= Utils.findRequiredViewAsType(source, R.id.iv_result_recycle, "field 'mResultRecycle'", RecyclerView.class);
        target.mError= Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mError'", TextView.class);
        target.mConsError= Utils.findRequiredViewAsType(source, R.id.cons_error, "field 'mConsError'",
                ConstraintLayout.class);
        // tv_cancel and ll_search_result_layout have no fields in the activity. Their views are
        // kept only so unbind() can detach the listeners.
        view= Utils.findRequiredView(source, R.id.tv_cancel, "method 'Cancel'");
        tvCancelView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Cancel(p0);
            }
        });

        view= Utils.findRequiredView(source, R.id.ll_search_result_layout, "method 'll_search_result_layout'");
        llSearchResultLayoutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_search_result_layout(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TopicSearchActivity target = this.target;
        // A second unbind() throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mClearText = null;
        target.mResultRecycle = null;
        target.mError = null;
        target.mConsError = null;

        // Detaching the listeners releases the activity, which each anonymous listener captures.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        llSearchResultLayoutView.setOnClickListener(null);
        llSearchResultLayoutView = null;
    }
}
