/*
 * Extends BaseNoAtyFragment for fragments hosted in MsgActivity, and stores the host in
 * mainActivity when the fragment attaches. It declares its own mDialog and mDialogTotal and
 * overrides the dialog methods to use them, so these paths never touch the parent's dialog or
 * counter. Unlike the parent, its HTTP start and end hooks always show and hide the dialog,
 * ignoring needShowDialog.
 */
package com.android.zhhr.ui.fragment.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.zhhr.R;
import com.android.zhhr.presenter.BasePresenter;
import com.android.zhhr.ui.activity.MsgActivity;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

/**
 * desc  基础的加载栈
 */

public abstract class BaseMsgFragment<P extends BasePresenter> extends BaseNoAtyFragment<P> implements OnHttpListener<Object> {
    protected MsgActivity mainActivity;
    /**
     * 加载弹框
     */
    private LoadingDialog mDialog;
    private int mDialogTotal;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity.
        mainActivity = (MsgActivity) getActivity();
    }


    @Override
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.dialog_loading_hint), R.drawable.loading_dialog);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Counted even when the dialog was already showing, so each start needs a matching end.
        mDialogTotal++;
    }

    @Override
    public void hideDialog() {
        // Only the call that takes the count from 1 to 0 dismisses the dialog; at 0 the count
        // stays put.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }


    @Override
    public void onHttpSuccess(Object result) {
    }

    @Override
    public void onHttpStart(IRequestApi api) {
        showDialog();
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onHttpEnd(IRequestApi api) {
        hideDialog();
    }
}
