// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout filled from a
// TagAdapter; each tag sits in a wrapper that reports taps and, when selection is enabled, toggles
// its selected state (the tag view mirrors it) up to the maximum count (-1: no limit, 0: none).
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

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private int maxSelect = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        selected.clear();
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        tagClickListener = l;
    }

    public void setOnSelectListener(OnSelectListener l) {
        selectListener = l;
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
        if (maxSelect == 0) return;
        if (selected.contains(pos)) {
            mark(pos, wrap, false);
        } else {
            if (maxSelect == 1 && !selected.isEmpty()) {
                int old = selected.iterator().next();
                mark(old, getChildAt(old), false);
            } else if (maxSelect > 0 && selected.size() >= maxSelect) {
                return;
            }
            mark(pos, wrap, true);
        }
        if (selectListener != null) selectListener.onSelected(getSelectedList());
    }

    private void mark(int pos, View wrap, boolean on) {
        if (on) selected.add(pos); else selected.remove(pos);
        wrap.setSelected(on);
        View tag = ((ViewGroup) wrap).getChildAt(0);
        if (on) adapter.onSelected(pos, tag); else adapter.unSelected(pos, tag);
    }
}
