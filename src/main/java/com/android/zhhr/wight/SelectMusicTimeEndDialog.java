/*
 * Bottom sheet in which the user taps one alarm setting of a vertical list and that setting is
 * reported immediately. Each tap clears every flag, flags the tapped setting, refreshes the list
 * and calls the listener. Only the close icon dismisses the sheet. It reuses the layout of the
 * speed dialog together with its own adapter.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.ui.adapter.SelectMusicTimeEndListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.music.player.lib.bean.MusicAlarmSetting;

import java.util.ArrayList;

/**
 * 选择音频结束时间
 */
public class SelectMusicTimeEndDialog extends BottomSheetDialog {

    private Context mContext;
    private OnReportListener mOnDeleteListener;
    /**
     * The caller's list is used as held, so the flag changes land in the caller's objects.
     */
    private ArrayList<MusicAlarmSetting> circleTitleBeanArrayList;
    private MusicAlarmSetting selectBean;

    public SelectMusicTimeEndDialog(Context context, int theme, ArrayList<MusicAlarmSetting> circleTitleBeanArrayList) {
        super(context, theme);
        // This shares select_music_speed_dialog, so that layout must keep both iv_close and
        // rv_select_share for initView.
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

        // Its own adapter draws the settings with the item_music_speed row layout.
        SelectMusicTimeEndListAdapter adapter = new SelectMusicTimeEndListAdapter(R.layout.item_music_speed);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_select_share);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(circleTitleBeanArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every flag first leaves exactly one setting selected. For example,
                // tapping 2 after 0 leaves only index 2 flagged.
                for (int i = 0; i < circleTitleBeanArrayList.size(); i++) {
                    circleTitleBeanArrayList.get(i).setSelect(false);
                }
                selectBean = circleTitleBeanArrayList.get(position);
                selectBean.setSelect(true);
                adapter.notifyDataSetChanged();
                // The setting is reported on each tap, repeats included, and the sheet stays open
                // afterwards.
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
        void onClickReport(MusicAlarmSetting bean);
    }

    public void setOnReportListener(OnReportListener listener) {
        this.mOnDeleteListener = listener;
    }
}
