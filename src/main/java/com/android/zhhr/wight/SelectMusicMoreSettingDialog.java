/*
 * Bottom sheet listing alarm settings vertically. Each tap flags the tapped setting and reports it
 * to the listener at once, and the sheet stays open. Only the close icon dismisses it. The
 * constructor sets the layout before initView, because the view lookups there depend on it.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.ui.adapter.SelectMusicMoreSetListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.music.player.lib.bean.MusicAlarmSetting;

import java.util.ArrayList;

/**
 * 音频更多设置
 */
public class SelectMusicMoreSettingDialog extends BottomSheetDialog {

    private Context mContext;
    private OnReportListener mOnDeleteListener;
    private MusicAlarmSetting selectBean;
    /**
     * The caller's list is used as held, so setSelect writes into its elements.
     */
    private ArrayList<MusicAlarmSetting> circleTitleBeanArrayList;

    public SelectMusicMoreSettingDialog(Context context, int theme, ArrayList<MusicAlarmSetting> circleTitleBeanArrayList) {
        super(context, theme);
        setContentView(R.layout.select_music_more_setting_dialog);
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

        SelectMusicMoreSetListAdapter adapter = new SelectMusicMoreSetListAdapter(R.layout.item_music_more_set);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_select_share);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter is attached before data is set. Later taps only refresh it through
        // notifyDataSetChanged.
        adapter.setList(circleTitleBeanArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Other items' flags are not cleared here, so tapping 0 and then 1 leaves both
                // flagged. The redraw shows whatever flags the beans hold.
                selectBean = circleTitleBeanArrayList.get(position);
                selectBean.setSelect(true);
                adapter.notifyDataSetChanged();
                // The setting is reported on every tap, repeat taps on the same item included.
                // Without a listener, a tap only changes the flag.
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
