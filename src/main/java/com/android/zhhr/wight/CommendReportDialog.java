/*
 * Bottom sheet for reporting content. It lists preset reasons in a three-column grid and falls
 * back to a free-text field. The reasons come from SpUtils at construction, and when none are
 * stored the dialog starts in free-text mode. Picking a grid item either stores its name as the
 * chosen reason or, for the item labelled as the other reason, switches to free text. Submit
 * checks whichever mode is active and passes one string to the listener before closing the sheet.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ReportReasonListApi;
import com.android.zhhr.ui.adapter.ReportAdapter;
import com.android.zhhr.utils.SpUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class CommendReportDialog extends BottomSheetDialog {
    private Context mContext;
    private OnReportListener mOnDeleteListener;
    private TextView tvSubmit;
    private EditText etOther;
    private RecyclerView mFlowLayout;
    private RelativeLayout rlClose;

    /**
     * An empty value means no reason has been chosen yet. It is set before initView runs, because
     * field initializers execute ahead of the constructor body.
     */
    private String selectMsg = "";

    public CommendReportDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.commend_report_dialog);
        this.mContext = context;
        initView();
    }

    /**
     * True when the typed text, not a grid selection, is the reason to send. Although it is
     * declared after the constructor, it is still set to false before initView runs.
     */
    private boolean isOtherReason = false;

    private void initView() {
        mFlowLayout = findViewById(R.id.id_top_flowlayout);
        etOther = findViewById(R.id.et_other);
        List<ReportReasonListApi.ReportReasonBean> reportReasonList = SpUtils.getReportReasonList();
        // A null or empty list skips the grid and shows the edit field instead.
        if (reportReasonList != null && reportReasonList.size() > 0) {
            setFlowAdapter(reportReasonList);
        }else {
            isOtherReason = true;
            etOther.setVisibility(View.VISIBLE);
        }


        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    // In free-text mode the trimmed text replaces any earlier grid choice. For
                    // example, tapping B, then the other-reason item, then typing " spam " sends
                    // "spam".
                    if(isOtherReason) {
                        String s = etOther.getText().toString().trim();
                        if (s.isEmpty()) {
                            ToastUtils.showShort("请输入举报理由");
                            return;
                        } else {
                            selectMsg = s;
                        }
                    }
                    // This is reached in grid mode when no item has been tapped yet.
                    if (selectMsg.isEmpty()){
                        ToastUtils.showShort("请选择举报理由");
                        return;
                    }
                    // The listener always receives a non-empty string; with no listener
                    // registered, submit does nothing.
                    mOnDeleteListener.onClickReport(selectMsg);
                    dismiss();
                }
            }
        });

        rlClose = findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setFlowAdapter(List<ReportReasonListApi.ReportReasonBean> comics) {

        GridLayoutManager recGridLayoutManager = new GridLayoutManager(mContext, 3);
        mFlowLayout.setLayoutManager(recGridLayoutManager);

        ReportAdapter reportAdapter = new ReportAdapter(R.layout.item_flowlayout_bg_report);
        reportAdapter.setList(comics);
        mFlowLayout.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one item can be selected: every flag is cleared before the tapped item is
                // marked, and then the whole list is redrawn.
                for (int i = 0; i < comics.size(); i++) {
                    comics.get(i).setSelect(false);
                }
                comics.get(position).setSelect(true);
                adapter.notifyDataSetChanged();

                // The label is matched as a substring, so any category name containing it enters
                // free-text mode. selectMsg keeps the previous pick, and submit then overwrites it
                // with the typed text.
                if (comics.get(position).getCategoryName().contains("其他理由")){
                    isOtherReason  = true;
                    etOther.setVisibility(View.VISIBLE);
                }else {
                    isOtherReason =false;
                    // Hiding the field also leaves free-text mode, so any text typed earlier is
                    // ignored at submit.
                    etOther.setVisibility(View.GONE);
                    selectMsg = comics.get(position).getCategoryName();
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

    public interface OnReportListener {
        void onClickReport(String msg);
    }

    public void setOnReportListener(OnReportListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }
}
