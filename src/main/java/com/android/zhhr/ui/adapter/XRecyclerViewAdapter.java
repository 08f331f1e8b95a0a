/*
 * Multi-type RecyclerView adapter over a list of AdapterTypeBean. Each item's getType value is
 * both its view type and an index into the layout ids passed to the constructor. Each holder gets
 * one click listener when it is created, and it reports the view, the current item, the type and
 * the position. Binding goes to the abstract onBindViewHolder(XViewHolder, AdapterTypeBean, int)
 * that subclasses implement. XViewHolder caches child views by id.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.AdapterTypeBean;

import java.util.List;

/**
 *     desc   : 类型Adapter
 */
public abstract class XRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<AdapterTypeBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Layout ids indexed by view type: type 0 uses resources[0] and type 1 uses resources[1], so
     * every getType value must lie in 0..resources.length-1.
     */
    private int resources[];


    public interface OnItemClickListener {
        void onItemClick(View view, AdapterTypeBean mData, int type, int position);
    }

    public XRecyclerViewAdapter(Context context, List<AdapterTypeBean> cData, OnItemClickListener onItemClickListener, int... resources) {
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied; changes made to it appear only after the
        // adapter is notified.
        mData = cData;
        mOnItemClickListener = onItemClickListener;
        this.resources = resources;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, that is the item's getType, used directly as
        // an array index.
        final View itemView = inflater.inflate(resources[viewType], parent, false);
        final XViewHolder viewHolder = new XViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    // Uses the current adapter position, so the item passed matches the data the
                    // row stands for now. Clicks on a row with no valid position are ignored.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // viewType is the type the holder was created with. RecyclerView reuses a
                    // holder only for the same view type, so it matches the item at this position.
                    mOnItemClickListener.onItemClick(itemView, mData.get(position), viewType,position);
                }
            }
        });
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only XViewHolder instances, which are all onCreateViewHolder creates, reach the subclass
        // binding method.
        if(holder instanceof XViewHolder) {
            onBindViewHolder(((XViewHolder)holder), mData.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever asked for its type.
        return (mData != null && mData.size() != 0) ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }


    public abstract void onBindViewHolder(XViewHolder holder, AdapterTypeBean model,int position);

    public static class XViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> viewHolder;
        private View view;

        XViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            viewHolder = new SparseArray<>();
        }

        // Caches looked-up child views by id
        public View get(int resourceId) {
            // A failed lookup stores null, which the null check treats as a miss, so findViewById
            // runs again on each later call for that id.
            View view = viewHolder.get(resourceId);

            if (view == null) {
                view = this.view.findViewById(resourceId);
                viewHolder.put(resourceId, view);
            }

            return view;
        }

        public View getConvertView() {
            return view;
        }

        /**
         * The typed getters cast the cached view and throw ClassCastException if the id refers to
         * another kind of view.
         */
        public TextView getTextView(int resourceId) {
            return (TextView) get(resourceId);
        }

        public Button getButton(int resourceId) {
            return (Button) get(resourceId);
        }

        public ImageView getImageView(int resourceId) {
            return (ImageView) get(resourceId);
        }

    }
}
