/*
 * Draws the seven-day sign-in grid in a dialog, one cell per SignInListBean. onBindViewHolder
 * styles each cell by whether it is today and whether it is already signed. The seventh cell also
 * shows a coupon badge. setSpanSizeLookup must be called on a RecyclerView with a
 * GridLayoutManager so the seventh cell spans two columns. The 补 button passes the bean's
 * retroactive sign id to the listener registered through setOnReportListener.
 */
package com.android.zhhr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.TaskSignInListApi;

import java.util.List;

public class QiandaoDialogAdapter extends RecyclerView.Adapter<QiandaoDialogAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, so later changes to it show up after the caller
     * notifies the adapter.
     */
    private final List<TaskSignInListApi.SignInListBean> items;

    public QiandaoDialogAdapter(List<TaskSignInListApi.SignInListBean> items) {
        this.items = items;
    }

    /**
     * Set only through setOnReportListener; while it is null, taps on 补 do nothing.
     */
    private OnReportListener mOnDeleteListener;

    public interface OnReportListener {
        void onClickReport(String favoritesId);
    }

    @Override
    public QiandaoDialogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qiandao_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QiandaoDialogAdapter.MyViewHolder holder, int position) {
        TaskSignInListApi.SignInListBean itemBean = items.get(position);
        // Both branches set every color and background, so recycled holders don't keep another
        // day's highlight.
        if (itemBean.isToday()) {
            holder.tv_day_num.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_deep_color));
            holder.tv_day.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_deep_color));
            holder.tv_desc.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_deep_color));
            holder.cons_parent.setBackgroundResource(R.drawable.shape_btn_deep_color_rad_6dp);
        } else {
            holder.tv_day_num.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_light_color));
            holder.tv_day.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_light_color));
            holder.tv_desc.setTextColor(holder.itemView.getResources().getColor(R.color.base_text_light_color));
            holder.cons_parent.setBackgroundResource(R.drawable.shape_white_rad_6dp);
        }
        // The day label comes from the position and not from the bean, so items must be in day
        // order starting with day 1.
        holder.tv_day_num.setText((position + 1) + " ");
        holder.tv_desc.setText(itemBean.getRewardText());
        if (itemBean.isSignIn()) {
            holder.iv_is_signed.setVisibility(View.VISIBLE);
            holder.ll_coin.setVisibility(View.GONE);
        } else {
            holder.iv_is_signed.setVisibility(View.GONE);
            holder.ll_coin.setVisibility(View.VISIBLE);
        }
        // Position 6 is the seventh day, the same cell that setSpanSizeLookup widens.
        if (position == 6) {
            holder.iv_zhekouquan.setVisibility(View.VISIBLE);
            holder.tv_add.setVisibility(View.VISIBLE);
        } else {
            holder.iv_zhekouquan.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.GONE);
        }
        holder.tv_buqian.setVisibility(itemBean.isCanRetroactivelySign() ? View.VISIBLE : View.GONE);
        // A new listener is attached on each bind so it captures this position's bean.
        holder.tv_buqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDeleteListener != null)
                    mOnDeleteListener.onClickReport(itemBean.getRetroactiveSignId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day_num;// 第N天
        TextView tv_day;//签到
        TextView tv_add;//加
        TextView tv_desc;// 4积分
        TextView tv_buqian;// 补
        ImageView iv_coin;

        ImageView iv_zhekouquan;//折扣卷
        ImageView iv_is_signed;// 是否已经签到
        LinearLayout ll_coin;//是否显示积分

        ConstraintLayout cons_parent;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_day_num = itemView.findViewById(R.id.tv_day_num);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_buqian = itemView.findViewById(R.id.tv_buqian);

            iv_coin = itemView.findViewById(R.id.iv_coin);
            iv_zhekouquan = itemView.findViewById(R.id.iv_zhekouquan);
            iv_is_signed = itemView.findViewById(R.id.iv_is_signed);
            ll_coin = itemView.findViewById(R.id.ll_coin);
            cons_parent = itemView.findViewById(R.id.cons_parent);

        }
    }

    public static void setSpanSizeLookup(RecyclerView recyclerView) {
        // The cast throws ClassCastException if the manager is not a GridLayoutManager; the null
        // check only covers a RecyclerView with no manager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every position gets one span except 6, which gets two.
                    if (position < 4) {
                        return 1;
                    } else if (position == 6) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    public void setOnReportListener(OnReportListener mReportListener) {
        this.mOnDeleteListener = mReportListener;
    }

}
