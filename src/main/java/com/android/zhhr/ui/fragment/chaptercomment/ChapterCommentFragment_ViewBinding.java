/*
 * Connects a ChapterCommentFragment to views found under a layout root, and later disconnects it.
 * The constructor looks up four required views by id, assigns them to the fragment's fields, and
 * attaches a click handler that calls addComic. It keeps that clicked view so unbind can remove
 * the listener. unbind may run only once, because it clears the target reference and a second call
 * throws.
 */
package com.android.zhhr.ui.fragment.chaptercomment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class ChapterCommentFragment_ViewBinding implements Unbinder {
    private ChapterCommentFragment target;

    private View view7f090bf8;

    public ChapterCommentFragment_ViewBinding(final ChapterCommentFragment target, View source) {
        this.target = target;

        View view;
        // These lookups are required, so a layout that lacks one of these ids, or has a view of
        // another type, makes binding fail rather than leave a field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_netError, "field 'layoutNetError'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
        view7f090bf8 = view;
        // The listener is debounced, so a quick repeated tap does not call addComic twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addComic(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChapterCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so any later unbind call hits the
        // check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mRlEmpty = null;
        target.tvCommentCount = null;
        target.layoutNetError = null;

        // Detaching the listener stops the view from holding the fragment through the anonymous
        // callback.
        view7f090bf8.setOnClickListener(null);
        view7f090bf8 = null;
    }
}
