/*
 * Bottom sheet for choosing one bean from a horizontal list and confirming the choice. The
 * constructor sets the layout, and then initView restores the preselected bean and wires up the
 * list and the confirm row. Taps only move the select flag, and that flag is written into the
 * beans of the caller's list. The listener hears the choice only when rl_select_share is tapped,
 * after which the dialog closes.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.ui.adapter.CircleShareListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * 选择转发圈子列表
 */
public class SelectCircleDialog extends BottomSheetDialog {

    private Context mContext;
    private OnReportListener mOnDeleteListener;
    private ArrayList<CircleTitleApi.CircleTitleBean> circleTitleBeanArrayList;
    private CircleTitleApi.CircleTitleBean selectBean;

    /**
     * The list must not be null, because initView calls size() on it.
     */
    public SelectCircleDialog(Context context, int theme, ArrayList<CircleTitleApi.CircleTitleBean> circleTitleBeanArrayList) {
        super(context, theme);
        // This must come before initView, because findViewById searches this content view; without
        // it the lookups find nothing and the first setOnClickListener throws.
        setContentView(R.layout.select_circle_share_dialog);
        mContext = context;
        this.circleTitleBeanArrayList = circleTitleBeanArrayList;
        initView();
    }

    private void initView() {
        RelativeLayout rlSelectShare = findViewById(R.id.rl_select_share);
        rlSelectShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectBean is still null here when no bean was flagged and none was tapped, for
                // example with an empty list. In that case the listener receives null.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onClickReport(selectBean);
                }
                dismiss();
            }
        });

        // If several beans arrive flagged, the loop keeps the last one.
        for (int i = 0; i < circleTitleBeanArrayList.size(); i++) {
            if (circleTitleBeanArrayList.get(i).isSelect()) {
                selectBean = circleTitleBeanArrayList.get(i);
            }
        }
        CircleShareListAdapter adapter = new CircleShareListAdapter(R.layout.item_circle_share);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_select_share);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setList(circleTitleBeanArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every flag first keeps at most one bean selected. For example, tapping
                // position 2 after position 0 leaves only index 2 flagged.
                for (int i = 0; i < circleTitleBeanArrayList.size(); i++) {
                    circleTitleBeanArrayList.get(i).setSelect(false);
                }
                // Only the field and the flag change here; nothing is reported until the confirm
                // row is tapped.
                selectBean = circleTitleBeanArrayList.get(position);
                selectBean.setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 回调接口
     */
    public interface OnReportListener {
        void onClickReport(CircleTitleApi.CircleTitleBean bean);
    }

    public void setOnReportListener(OnReportListener listener) {
        this.mOnDeleteListener = listener;
    }
}
