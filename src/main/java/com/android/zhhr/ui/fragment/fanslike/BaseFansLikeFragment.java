/*
 * Base for fragments hosted by FansAndLikeActivity that also acts as an EasyHttp listener. Each
 * request start shows a shared loading dialog and each end hides it. A counter keeps the dialog up
 * until the last overlapping request ends. Failures are shown as a short toast.
 */
package com.android.zhhr.ui.fragment.fanslike;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.zhhr.R;
import com.android.zhhr.presenter.BasePresenter;
import com.android.zhhr.ui.activity.FansAndLikeActivity;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

/**
 * 说明： 子类 Fragment 根基
 */
public abstract class BaseFansLikeFragment<P extends BasePresenter> extends BaseNoAtyFragment<P> implements OnHttpListener<Object> {

    protected FansAndLikeActivity mainActivity;

    private LoadingDialog mDialog;//加载框

    /**
     * Counts requests that have started but not ended. showDialog raises it, and hideDialog lowers
     * it but never below 0.
     */
    private int mDialogTotal;//加载的请求数量

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host must be a FansAndLikeActivity, or this cast throws ClassCastException.
        this.mainActivity = (FansAndLikeActivity) getActivity();
    }

    @Override
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void showDialog() {
        if (mDialog == null) {
            // The dialog is created on first use and reused afterwards.
            mDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.dialog_loading_hint), R.drawable.loading_dialog);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialogTotal++;
    }


    @Override
    public void hideDialog() {
        // Dismisses only when this is the last counted request. Example: two starts give 2. The
        // first end skips the dismiss and gives 1. The second end dismisses and gives 0.
        if (mDialogTotal == 1&& mDialog!= null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mDialogTotal > 0) {
            mDialogTotal--;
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
    public void onHttpFail(@NonNull Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onHttpEnd(IRequestApi api) {
        hideDialog();
    }

}
