/*
 * Base for presenter-driven fragments. onCreateView inflates getLayoutId, binds the views, has the
 * subclass create mPresenter, checks it and then calls initView. The fragment also listens to
 * EasyHttp requests: it opens a counted LoadingDialog on start, closes it on end unless
 * needShowDialog is false, and toasts failure messages. An in-layout loading panel can be shown or
 * switched to an error state, and its widgets are looked up lazily once per view. The
 * showSuccessDialog overloads show an AutoDismissDialog whose dismiss callback can finish a given
 * activity.
 */
package com.android.zhhr.ui.fragment.base;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.zhhr.R;
import com.android.zhhr.presenter.BasePresenter;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.AutoDismissDialog;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.util.Objects;

/**
 * desc  基础的加载栈
 */

public abstract class BaseNoAtyFragment<P extends BasePresenter> extends Fragment implements OnHttpListener<Object> {
    protected P mPresenter;
    /**
     * 加载弹框
     */
    private LoadingDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog; the dialog is dismissed only when
     * this goes from 1 to 0.
     */
    private int mDialogTotal;
    protected RelativeLayout mRLloading;
    protected ImageView mLoading;
    protected TextView mReload;
    protected TextView mLoadingText;
    protected TextView mLoadingTitle;
    /**
     * Records whether initLoadingView has run for the current view; onCreateView resets it.
     */
    private boolean isLoadedView;
    private AnimationDrawable animationDrawable;
    private View view;
    /**
     * When false, onHttpStart and onHttpEnd skip the loading dialog entirely.
     */
    private boolean needShowDialog=true;
    protected void initLoadingView() {
        // Without an inflated view the lookups are skipped and the widget fields keep their
        // previous values.
        if (view == null){
            return;
        }
        mRLloading =  (RelativeLayout) view.findViewById(R.id.rl_loading);
        mLoading = (ImageView) view.findViewById(R.id.iv_loading);
        mLoadingText = (TextView) view.findViewById(R.id.tv_loading);
        mLoadingTitle = (TextView) view.findViewById(R.id.tv_loading_title);
        mReload = (TextView) view.findViewById(R.id.iv_error);
    }
    public void  needShowDialog(boolean show){
        needShowDialog=show;
    }
    /**
     * 展示Loading
     *
     * @param name
     */
    protected void showLoading( String name) {
        // The widget lookup happens once per created view. Unlike BaseFragment, this method has
        // no attachment check.
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        mReload.setVisibility(View.GONE);
        mRLloading.setVisibility(View.VISIBLE);
        // An empty name falls back to the default text; a null name throws, because isEmpty is
        // called on it.
        mLoadingText.setText(name.isEmpty() ? "正在加载，请稍后" : name);
        mLoading.setImageResource(R.drawable.loading);
        // 开始动画
        animationDrawable = (AnimationDrawable) mLoading.getDrawable();
        animationDrawable.start();


    }

    /**
     * 隐藏Loading
     *
     * @param isShowError
     * @param errorName
     */
    protected void hideLoading(boolean isShowError, String errorName) {
        // The same lazy lookup runs here, so hideLoading does not depend on showLoading having run
        // first.
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        // The error state keeps the panel visible and does not stop the animation.
        if (isShowError) {
            mRLloading.setVisibility(View.VISIBLE);
            mReload.setVisibility(View.VISIBLE);
            mLoadingText.setText(errorName.isEmpty() ? "加载失败" : errorName);

        } else {
            mRLloading.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept so that initLoadingView can search it later.
        view = inflater.inflate(getLayoutId(), container, false);
        isLoadedView = false;
        ButterKnife.bind(this, view);
        // initPresenter must set mPresenter, or checkPresenterIsNull throws before initView runs.
        initPresenter();
        //检查Presenter是否为空
        checkPresenterIsNull();
        initView(view, savedInstanceState);
        return view;
    }

    protected abstract void initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 检查mPresenter是否为空
     */
    private void checkPresenterIsNull() {
        if (mPresenter == null) {
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
        }
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }


    /**
     * 是否显示Loading
     */
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 显示Loading
     */
    public void showDialog() {
        // Unlike BaseFragment's version, showDialog has no check that the fragment is attached
        // before it builds the dialog from getActivity.
        if (mDialog == null) {
            mDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.dialog_loading_hint), R.drawable.loading_dialog);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Counted even if the dialog was already up, so each request needs its own hideDialog.
        mDialogTotal++;
    }

    /**
     * 隐藏Loading
     */
    public void hideDialog() {
        // Example: with two requests open the count is 2. The first hide lowers it to 1, and the
        // second hide dismisses the dialog and lowers it to 0.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        // Extra hides at 0 leave the count at 0 instead of going negative.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }
    /**
     * Always finishes the given activity once the dialog is dismissed. requireNonNull makes a null
     * activity fail here instead of inside the callback.
     */
    public void showSuccessDialog(Activity  activity) {
        final AutoDismissDialog dialog = new AutoDismissDialog();
        Objects.requireNonNull(activity);
        dialog.setDismissCallback(()-> {activity.finish();});
        // requireActivity throws if the fragment has no host, so this must be called while it is
        // attached.
        dialog.show(requireActivity().getSupportFragmentManager(), "AutoDismissDialog");
    }
    /**
     * needFinish is a Boolean, so a null value throws on unboxing when the dialog is dismissed.
     */
    public void showSuccessDialog(Activity activity,String msg,String chs,Boolean needFinish) {
        final AutoDismissDialog dialog = new AutoDismissDialog(msg,chs);
        dialog.setDismissCallback(new AutoDismissDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                if (needFinish) {
                    activity.finish();
                }

            }
        });
        dialog.show(requireActivity().getSupportFragmentManager(), "AutoDismissDialog");
    }
    /**
     * Works like the previous overload, but builds the dialog from a single text instead of two.
     */
    public void showSuccessDialog(Activity activity,String chs,Boolean needFinish) {
        final AutoDismissDialog dialog = new AutoDismissDialog(chs);
        dialog.setDismissCallback(new AutoDismissDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                if (needFinish) {
                activity.finish();
                }
             }
         });

        dialog.show(requireActivity().getSupportFragmentManager(), "AutoDismissDialog");
    }


    @Override
    public void onHttpSuccess(Object result) {
    }

    @Override
    public void onHttpStart(IRequestApi api) {
        if (needShowDialog) {
            showDialog();
        }
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        // Subclasses that call super get this toast of the exception message.
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onHttpEnd(IRequestApi api) {
        if (needShowDialog) {
            hideDialog();
        }
    }
    public boolean isManMode() {
        // Reads the flag through SpUtils on every call; nothing is cached here.
        return SpUtils.getIsManMode();
    }
}
