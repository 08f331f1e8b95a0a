/*
 * Builds the sign-in dialog in onCreate from the data given at construction: a four-column day
 * grid, an optional horizontal row of yearly rewards, and the confirm and close buttons. Every
 * user choice goes to the listener as a callback: confirm, cancel, retroactive sign-in by id, or
 * yearly reward by config id. The dialog dismisses itself only when close is tapped with no
 * listener set, and back or outside taps cannot cancel it.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.TaskSignInListApi;
import com.android.zhhr.http.api.TaskYearSignInListApi;
import com.android.zhhr.ui.adapter.QiandaoDialogAdapter;
import com.android.zhhr.ui.adapter.QiandaoRewardAdapter;

import java.util.List;

/**
 * Daily sign-in: the week's seven days (a past day that allows it shows "补" for a retroactive
 * sign-in), the sign-in button (disabled once signed today, isSignIn "1"), and, when yearly data
 * is given, the yearly rewards whose claimable entries can be tapped.
 */
public class QiandaoDialog extends AlertDialog {

    private final List<TaskSignInListApi.SignInListBean> days;
    private final String isSignIn;
    private final TaskYearSignInListApi.Bean yearData;
    private onClickListener listener;

    public QiandaoDialog(Context context, List<TaskSignInListApi.SignInListBean> days, String isSignIn,
                         TaskYearSignInListApi.Bean yearData) {
        super(context, R.style.MyDialog);
        this.days = days;
        this.isSignIn = isSignIn;
        this.yearData = yearData;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qiandao);
        setCancelable(false);

        RecyclerView rvDays = findViewById(R.id.rv_qiandao);
        // Four columns; per-cell span sizes come from QiandaoDialogAdapter.setSpanSizeLookup,
        // called once the adapter is attached.
        rvDays.setLayoutManager(new GridLayoutManager(getContext(), 4));
        QiandaoDialogAdapter dayAdapter = new QiandaoDialogAdapter(days);
        // Retroactive sign-in requests from the day cells are forwarded with the day's id; with no
        // listener they are dropped.
        dayAdapter.setOnReportListener(id -> {
            if (listener != null) listener.OnClickReSingIn(id);
        });
        rvDays.setAdapter(dayAdapter);
        QiandaoDialogAdapter.setSpanSizeLookup(rvDays);

        RecyclerView rvReward = findViewById(R.id.rv_reward);
        TextView tvYearDays = findViewById(R.id.tv_year_days);
        // The yearly part shows only when the bean exists and its list is non-empty; otherwise
        // both the day count text and the reward row are hidden.
        if (yearData != null && yearData.getDatas() != null && !yearData.getDatas().isEmpty()) {
            tvYearDays.setText("本年已累计签到" + yearData.getCurrentAnnualDays() + "天");
            rvReward.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            QiandaoRewardAdapter rewardAdapter = new QiandaoRewardAdapter(R.layout.item_qiandao_reward);
            rewardAdapter.setList(yearData.getDatas());
            rewardAdapter.setOnItemClickListener((adapter, view, position) -> {
                TaskYearSignInListApi.YearSignInListBean item = rewardAdapter.getItem(position);
                // Only rewards that are claimable and not yet claimed reach the listener; taps on
                // any other reward do nothing.
                if (item.isCanClaim() && !item.isClaimed() && listener != null) {
                    listener.OnClickYearReward(item.getConfigId());
                }
            });
            rvReward.setAdapter(rewardAdapter);
        } else {
            tvYearDays.setVisibility(View.GONE);
            rvReward.setVisibility(View.GONE);
        }

        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // Any value but the string "1", null included, counts as not yet signed and leaves the
        // button enabled.
        boolean signed = "1".equals(isSignIn);
        tvConfirm.setText(signed ? "今日已签到" : "立即签到");
        tvConfirm.setEnabled(!signed);
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) listener.OnClickConfirm();
        });
        // Close falls back to dismiss when no listener is set, unlike confirm, which then does
        // nothing.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) listener.OnClickCancel();
            else dismiss();
        });
    }

    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();

        /** A retroactive sign-in was asked for the day with this id. */
        void OnClickReSingIn(String retroactiveSignId);

        /** A claimable yearly reward was tapped; configId identifies it. */
        void OnClickYearReward(int configId);
    }
}
