// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout filled from a
// TagAdapter; each tag sits in a wrapper that reports taps and, when selection is enabled, toggles
// its selected state (the tag view mirrors it).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to the superclass here; the library's TagFlowLayout also reads a maximum
     * selection count from it, and this stub never limits how many tags a tap may select.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        selected.clear();
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        tagClickListener = l;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        TagAdapter a = adapter;
        Set<Integer> keep = new HashSet<>(selected);
        selected.clear();
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            FrameLayout wrap = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            MarginLayoutParams wlp = lp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) lp) : (MarginLayoutParams) generateDefaultLayoutParams();
            wlp.width = LayoutParams.WRAP_CONTENT;
            wlp.height = LayoutParams.WRAP_CONTENT;
            tag.setDuplicateParentStateEnabled(true);
            wrap.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(wrap, wlp);
            if (keep.contains(i) || a.preSelected.contains(i) || a.setSelected(i, a.getItem(i))) mark(i, wrap, true);
            final int pos = i;
            wrap.setOnClickListener(v -> {
                toggle(pos, wrap);
                if (tagClickListener != null) tagClickListener.onTagClick(wrap, pos, this);
            });
        }
    }

    private void toggle(int pos, View wrap) {
        mark(pos, wrap, !selected.contains(pos));
    }

    private void mark(int pos, View wrap, boolean on) {
        if (on) selected.add(pos); else selected.remove(pos);
        wrap.setSelected(on);
        View tag = ((ViewGroup) wrap).getChildAt(0);
        if (on) adapter.onSelected(pos, tag); else adapter.unSelected(pos, tag);
    }
}
