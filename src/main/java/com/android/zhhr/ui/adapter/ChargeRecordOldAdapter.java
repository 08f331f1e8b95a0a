/*
 * Shows payment records from PayRecordBean (text, amount in yuan, time) in a list built on
 * BaseRecyclerAdapter, with its own click callback. onCreateViewHolder inflates the row layout
 * stored in itemLayoutId. onBindViewHolder wires the click and long-click handlers, then calls
 * convert with the item at that position. Clicks go to OnThreeItemClickListener and long clicks to
 * the base class's longClickListener; both are ignored until a listener is set and recyclerView is
 * non-null.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

import java.util.List;

public class ChargeRecordOldAdapter extends BaseRecyclerAdapter<PayRecordBean.ListBean> {
    private OnThreeItemClickListener mItemClickListener;

    public ChargeRecordOldAdapter(Context context, int mayLayoutId) {
        super(context,mayLayoutId);
        // Stores the row layout so onCreateViewHolder can inflate it.
        itemLayoutId = mayLayoutId;
    }

    public ChargeRecordOldAdapter(Context context, List<PayRecordBean.ListBean> dataList, int mayLayoutId){
        super(context, dataList, mayLayoutId);
    }

    /**
     * 初始化监听器
     */
    public void setOnItemClickListener(OnThreeItemClickListener mListener) {
        mItemClickListener = mListener;
    }


    @Override
    public void onBindViewHolder(final BaseRecyclerHolder viewholder, int viewtype) {
        // Handlers are reattached on every bind. The position is looked up when the tap happens,
        // so it matches the row's current adapter position rather than its position at bind time.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && v != null && recyclerView != null) {
                    int pos = recyclerView.getChildAdapterPosition(v);
                    mItemClickListener.onThreeItemClick(recyclerView, v, pos);
                }
            }
        });
        viewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returns true only when a listener handled the long press; otherwise the event is
                // not consumed.
                if (longClickListener != null && v != null && recyclerView != null) {
                    int pos = recyclerView.getChildAdapterPosition(v);
                    longClickListener.onItemLongClick(recyclerView, v, pos);
                    return true;
                }

                return false;
            }
        });
        // The viewtype parameter is used as the position index into list.
        PayRecordBean.ListBean entity = list.get(viewtype);
        convert(viewholder, entity, viewtype);
    }

    @Override
    public void convert(BaseRecyclerHolder holder,  PayRecordBean.ListBean item, int pos) {
        holder.setText(R.id.tv_see_ad, item.getText() != null ? item.getText() : "");
        holder.setText(R.id.tv_free_num, "¥" + (item.getRmb() != null? item.getRmb() : "" ));
        holder.setText(R.id.tv_day, item.getAddtime() != null ? item.getAddtime() : "");
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public interface OnThreeItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);
    }

}
