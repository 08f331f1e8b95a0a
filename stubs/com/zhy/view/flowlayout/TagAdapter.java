// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout): supplies tag views and the
// initially selected positions to a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> preSelected = new HashSet<>();
    TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    @SafeVarargs
    public TagAdapter(T... datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the owning layout's tags from the data. */
    public void notifyDataChanged() {
        if (owner != null) owner.rebuild();
    }

    public void setSelectedList(int... positions) {
        preSelected.clear();
        for (int p : positions) preSelected.add(p);
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> positions) {
        preSelected.clear();
        if (positions != null) preSelected.addAll(positions);
        notifyDataChanged();
    }

    /** Whether a position starts selected (besides setSelectedList). */
    public boolean setSelected(int position, T t) {
        return false;
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
