/*
 * Also offers status-bar and screen-on window settings, an in-layout loading panel whose views are
 * looked up on first use, and auto-dismiss success dialogs that can finish an activity. The skin
 * library's delegate replaces AppCompat's default delegate. HTTP callbacks drive the loading
 * dialog through onHttpStart and onHttpEnd, and mDialogTotal keeps it up until every request that
 * showed it has ended.
 */
package com.android.zhhr.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.zhhr.R;
import com.android.zhhr.presenter.BasePresenter;
import com.android.zhhr.utils.ScreenUtils;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.AutoDismissDialog;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the presenter-driven screens. onCreate sets getLayout(), binds the views, then calls
 * initPresenter with the start intent and initView, in that order. The activity is also the
 * listener of its own EasyHttp requests: one loading dialog is shared by overlapping requests and
 * failures are toasted unless needErrorToast(false) was called.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements OnHttpListener<Object> {

    /**
     * Created by the subclass in initPresenter and null before that call.
     */
    protected P mPresenter;
    protected RelativeLayout mRLloading;
    protected ImageView mLoading;
    protected TextView mLoadingText;
    protected TextView mLoadingTitle;
    protected TextView mReload;
    private AnimationDrawable animationDrawable;
    /**
     * Set once the loading views have been looked up, so findViewById runs only the first time.
     */
    private boolean isLoadedView;
    private Unbinder mUnbinder;
    private LoadingDialog mDialog;
    /** showDialog calls not yet matched by hideDialog. */
    private int mDialogTotal;
    /**
     * onHttpStart and onHttpEnd each check this flag, so the dialog count balances only if the
     * flag has the same value at a request's start and end.
     */
    private boolean needShowDialog = true;
    private boolean needErrorToast = true;

    protected abstract int getLayout();

    protected abstract void initPresenter(Intent intent);

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds its views, and both must be done before
        // initPresenter and initView use them.
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        initPresenter(getIntent());
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Each call returns what SkinAppCompatDelegateImpl.get gives for this activity instead of
        // AppCompat's default delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Content is laid out under a transparent status bar; false asks for dark status-bar icons.
     */
    public void initStatusBar(boolean isTrans) {
        Window window = getWindow();
        // The translucent flag is cleared so that the system-bar-background flag and the
        // transparent colour below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (isTrans) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Keeps the screen on while enabled (video playback). */
    public void setWindowEnable(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(this);
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public boolean isManMode() {
        return SpUtils.getIsManMode();
    }

    public void needShowDialog(boolean need) {
        needShowDialog = need;
    }

    public void needErrorToast(boolean need) {
        needErrorToast = need;
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void showDialog() {
        // A finishing activity gets no dialog, and the counter is not incremented either.
        if (isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(this, getResources().getString(R.string.dialog_loading_hint), R.drawable.loading_dialog);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Counts every call, even when the dialog was already showing, so two overlapping requests
        // leave the count at 2.
        mDialogTotal++;
    }

    /** Only the last outstanding caller dismisses the dialog; the count never goes below 0. */
    public void hideDialog() {
        // Example: at a count of 2, the first hide only drops it to 1; the second sees 1,
        // dismisses the dialog and drops the count to 0.
        if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }

    @Override
    public void onHttpStart(IRequestApi api) {
        if (needShowDialog) {
            showDialog();
        }
    }

    @Override
    public void onHttpSuccess(Object result) {
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        // A null throwable shows nothing.
        if (needErrorToast && throwable != null) {
            ToastUtils.showShort(throwable.getMessage());
        }
    }

    @Override
    public void onHttpEnd(IRequestApi api) {
        if (needShowDialog) {
            hideDialog();
        }
    }

    /**
     * These views are optional: without rl_loading in the layout, showLoading and hideLoading
     * return early.
     */
    protected void initLoadingView() {
        mRLloading = findViewById(R.id.rl_loading);
        mLoading = findViewById(R.id.iv_loading);
        mLoadingText = findViewById(R.id.tv_loading);
        mLoadingTitle = findViewById(R.id.tv_loading_title);
        mReload = findViewById(R.id.iv_error);
    }

    /** Shows the in-layout loading panel (rl_loading); an empty text shows the default hint. */
    protected void showLoading(String msg) {
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        if (mRLloading == null) {
            return;
        }
        if (mReload != null) {
            mReload.setVisibility(View.GONE);
        }
        mRLloading.setVisibility(View.VISIBLE);
        mLoadingText.setText(msg == null || msg.isEmpty() ? "正在加载，请稍后" : msg);
        mLoading.setImageResource(R.drawable.loading);
        // The animation starts only when the drawable is a frame animation, and the drawable is
        // kept so hideLoading can stop it.
        if (mLoading.getDrawable() instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) mLoading.getDrawable();
            animationDrawable.start();
        }
    }

    /** Hides the loading panel, or keeps it with the reload view and the hint when isError. */
    protected void hideLoading(boolean isError, String msg) {
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        if (mRLloading == null) {
            return;
        }
        // On error the panel stays visible, and the animation is left as it was.
        if (isError) {
            mRLloading.setVisibility(View.VISIBLE);
            mReload.setVisibility(View.VISIBLE);
            mLoadingText.setText(msg == null || msg.isEmpty() ? "加载失败" : msg);
        } else {
            mRLloading.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
    }

    /** Dismissing finishes the activity passed in. */
    public void showSuccessDialog(Activity activity) {
        AutoDismissDialog dialog = new AutoDismissDialog();
        // The method reference is bound to the given activity, which need not be this one.
        dialog.setDismissCallback(activity::finish);
        dialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }

    public void showSuccessDialog(Activity activity, String title, String msg, Boolean needFinish) {
        showSuccessDialog(new AutoDismissDialog(title, msg), activity, needFinish);
    }

    public void showSuccessDialog(Activity activity, String msg, Boolean needFinish) {
        showSuccessDialog(new AutoDismissDialog(msg), activity, needFinish);
    }

    /**
     * needFinish is a Boolean read when the dialog is dismissed; the activity is finished only if
     * it is true then.
     */
    private void showSuccessDialog(AutoDismissDialog dialog, Activity activity, Boolean needFinish) {
        dialog.setDismissCallback(() -> {
            if (needFinish) {
                activity.finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }
}
