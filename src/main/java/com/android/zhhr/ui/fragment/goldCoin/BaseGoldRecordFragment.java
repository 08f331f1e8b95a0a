/*
 * Serves as the base for fragments hosted in GoldRecordActivity that use themselves as the HTTP
 * listener. Each request start shows a shared loading dialog, each request end hides it, and a
 * failure shows the throwable's message as a short toast. A counter lets overlapping requests
 * share one dialog without hiding it early.
 */
package com.android.zhhr.ui.fragment.goldCoin;

import android.app.Activity;

import com.android.zhhr.R;
import com.android.zhhr.presenter.BasePresenter;
import com.android.zhhr.ui.activity.GoldRecordActivity;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

public abstract class BaseGoldRecordFragment<P extends BasePresenter>
        extends BaseNoAtyFragment<P>
        implements OnHttpListener<Object> {
    //activity
    protected GoldRecordActivity mainActivity;
    //loading
    private LoadingDialog mDialog;
    /**
     * Counts showDialog calls not yet matched by hideDialog. The dialog is dismissed only when
     * this count goes from 1 to 0.
     */
    private int mDialogTotal;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a GoldRecordActivity.
        mainActivity = (GoldRecordActivity) getActivity();
    }

    @Override
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(getActivity(),
                    getResources().getString(R.string.dialog_loading_hint), R.drawable.loading_dialog);
        }
        // The dialog is created lazily and shown once, but the counter still rises on every call.
        if (!mDialog.isShowing())
            mDialog.show();
        ++mDialogTotal;
    }

    @Override
    public void hideDialog() {
        // With two requests in flight the total is 2, so the first end only lowers it to 1 and the
        // dialog stays up until the second end.
        if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // This guard keeps the count from going negative when hideDialog runs without a matching
        // show.
        if (mDialogTotal > 0) {
            --mDialogTotal;
        }
    }

    @Override
    public void onHttpStart(IRequestApi api) {
        showDialog();
    }

    @Override
    public void onHttpSuccess(Object result) {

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
