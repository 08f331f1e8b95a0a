/*
 * Holds the item list, inflates item layouts into BaseRecyclerHolder, and on each bind attaches
 * click and long-click handlers before handing the item to the subclass's convert. The
 * RecyclerView is remembered only between attach and detach; the click handlers need it to turn a
 * clicked view into its current adapter position. The list is non-null after construction and is
 * changed in place by the update, append, clear and delete methods. Each of these methods chooses
 * how much of the view to notify.
 */
package com.android.zhhr.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with one item layout. Subclasses bind a row in convert;
 * clicks and long clicks on a row go to the listeners with the row's position at click time.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    protected List<T> list;
    protected LayoutInflater inflater;
    protected int itemLayoutId;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; clicks while it is null are ignored.
     */
    protected RecyclerView recyclerView;
    protected OnItemClickListener listener;
    protected OnItemLongClickListener longClickListener;

    public BaseRecyclerAdapter(Context context, int itemLayoutId) {
        this(context, null, itemLayoutId);
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        // A null list becomes a new empty list, so the mutators below can use list without a null
        // check.
        this.list = list != null ? list : new ArrayList<T>();
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // The position is looked up when the click happens, not captured at bind time, so rows
        // shifted by inserts or deletes report where they are now. A view already being removed
        // gives NO_POSITION and is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && recyclerView != null) {
                    int pos = recyclerView.getChildAdapterPosition(v);
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(recyclerView, v, pos);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null && recyclerView != null) {
                    int pos = recyclerView.getChildAdapterPosition(v);
                    // The long click is consumed only when a position exists and the listener
                    // returns true; otherwise false lets the event go on.
                    return pos != RecyclerView.NO_POSITION
                            && longClickListener.onItemLongClick(recyclerView, v, pos);
                }
                return false;
            }
        });
        // The row handlers are attached before convert, so a subclass may override them or add
        // handlers on child views while binding.
        convert(holder, list.get(position), position);
    }

    /** Binds one item to its row. */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public List<T> getDatas() {
        return list;
    }

    public T getItems(int position) {
        return list.get(position);
    }

    /** Replaces the whole list with a copy of datas and redraws. */
    public void updateWithClear(List<T> datas) {
        // Existing items are dropped first; a null datas leaves the list empty and still redraws
        // everything.
        list.clear();
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /** Appends datas after the current items and tells the view only about the new range. */
    public void setNotifyItemRangeDatas(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // The old size is the first new index: 10 items plus 5 new ones notifies an insert at
        // positions 10 to 14. Null or empty input returns before any notification.
        int start = list.size();
        list.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    /** Empties the list; the caller redraws. */
    public void clear() {
        // No notification is sent, so the view keeps showing the old rows until the caller
        // notifies.
        list.clear();
    }

    /** Removes the item at position and shifts the rows after it. */
    public void delete(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        // The rows after the removed one are rebound too. With 5 items, deleting position 1
        // removes that row and marks positions 1 to 3 changed, so rows that show or capture their
        // position get the new value.
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }
}
