/*
 * Base class for fragments hosted by ChargeAndRecordActivity that share one loading dialog driven
 * by HTTP callbacks. onHttpStart shows the dialog and onHttpEnd hides it. A counter tracks open
 * requests so the dialog closes only when the last one ends. A failure shows the throwable's
 * message as a short toast, and a success does nothing here.
 */
package com.android.zhhr.ui.fragment.charge;

import android.app.Activity;

import com.android.zhhr.R;
import com.android.zhhr.presenter.BasePresenter;
import com.android.zhhr.ui.activity.ChargeAndRecordActivity;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

public abstract class BaseChargeRecordFragment<P extends BasePresenter> extends BaseNoAtyFragment<P> implements OnHttpListener<Object> {

    /**
     * Counts showDialog calls not yet matched by hideDialog.
     */
    private int mDialogTotal;
    private LoadingDialog mDialog;
    protected ChargeAndRecordActivity mainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws if the host activity is not a ChargeAndRecordActivity.
        mainActivity =(ChargeAndRecordActivity) getActivity();
    }

    @Override
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(getActivity(),getResources().getString(R.string.dialog_loading_hint), R.drawable.loading_dialog);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialogTotal++;
    }

    @Override
    public void hideDialog() {
        // The dialog closes only when this is the last open request. For example, two starts raise
        // the count to 2. The first end drops it to 1 and leaves the dialog up. The second end
        // dismisses the dialog and drops the count to 0.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        // This guard keeps an unmatched hide from pushing the count below zero.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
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
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpEnd(IRequestApi api) {
        hideDialog();
    }
}
