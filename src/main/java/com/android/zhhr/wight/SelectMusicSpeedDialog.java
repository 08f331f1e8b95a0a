/*
 * Bottom sheet in which the user taps one bean of a vertical list and that bean is reported
 * immediately. Each tap makes the tapped bean the only flagged one, refreshes the list and calls
 * the listener. The sheet stays open until the close icon is tapped. No preselection is read from
 * the incoming list, so selectBean is set only by taps.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.ui.adapter.SelectMusicSpeedListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * 选择音频速度
 */
public class SelectMusicSpeedDialog extends BottomSheetDialog {

    private Context mContext;
    private OnReportListener mOnDeleteListener;
    private ArrayList<CircleTitleApi.CircleTitleBean> circleTitleBeanArrayList;
    private CircleTitleApi.CircleTitleBean selectBean;

    /**
     * A null list fails later, at setList or on the first tap, rather than here.
     */
    public SelectMusicSpeedDialog(Context context, int theme, ArrayList<CircleTitleApi.CircleTitleBean> circleTitleBeanArrayList) {
        super(context, theme);
        // This must precede initView, whose findViewById calls search this content.
        setContentView(R.layout.select_music_speed_dialog);
        mContext = context;
        this.circleTitleBeanArrayList = circleTitleBeanArrayList;
        initView();
    }

    private void initView() {
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        SelectMusicSpeedListAdapter adapter = new SelectMusicSpeedListAdapter(R.layout.item_music_speed);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_select_share);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(circleTitleBeanArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every flag first leaves exactly one bean selected. For example, tapping
                // 1 after 3 leaves only index 1 flagged.
                for (int i = 0; i < circleTitleBeanArrayList.size(); i++) {
                    circleTitleBeanArrayList.get(i).setSelect(false);
                }
                selectBean = circleTitleBeanArrayList.get(position);
                selectBean.setSelect(true);
                // The flags are changed before the refresh, so the redrawn rows show the new
                // single selection.
                adapter.notifyDataSetChanged();
                // The listener is called on each tap, even a repeat tap on the bean that is
                // already selected.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onClickReport(selectBean);
                }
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
