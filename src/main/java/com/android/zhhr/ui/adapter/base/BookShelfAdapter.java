package com.android.zhhr.ui.adapter.base;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for lists that have an edit mode (bookshelf, history, downloads, chapter lists):
 * isEditing says whether rows show their select marks, mMap maps a position to 1 when that row is
 * selected and 0 when not.
 */
public abstract class BookShelfAdapter<T> extends BaseRecyclerAdapter<T> {

    protected boolean isEditing = false;
    protected HashMap<Integer, Integer> mMap = new HashMap<>();

    public BookShelfAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public BookShelfAdapter(Context context, List<T> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    public boolean isEditing() {
        return isEditing;
    }

    /** Switches edit mode and redraws every row so the select marks appear or vanish. */
    public void setEditing(boolean editing) {
        isEditing = editing;
        notifyDataSetChanged();
    }

    public HashMap<Integer, Integer> getmMap() {
        return mMap;
    }

    /** Keeps the caller's map (not a copy); a null map counts as nothing selected. */
    public void setmMap(HashMap<Integer, Integer> map) {
        mMap = map != null ? map : new HashMap<Integer, Integer>();
    }
}
