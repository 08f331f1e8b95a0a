/*
 * Base activity that gives subclasses a shared loading dialog, an inline loading and error panel,
 * status bar styling and auto-dismissing success dialogs. As an OnHttpListener, it shows the
 * dialog when a request starts and hides it when the request ends, but only while needShowDialog
 * is true. A counter pairs these calls, so overlapping requests share one dialog. A failed request
 * shows the throwable's message as a short toast. The panel's views are looked up lazily on the
 * first showLoading or hideLoading call.
 */
package com.android.zhhr.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.android.zhhr.R;
import com.android.zhhr.wight.AutoDismissDialog;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 基础类，一些公共方法（loading界面、dialog）
 */
public abstract class BaseAllActivity extends RxAppCompatActivity implements
    OnHttpListener<Object> {

    private LoadingDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog; the dialog is dismissed only when
     * a hide arrives while this is 1.
     */
    private int mDialogTotal;
    /**
     * Set once initLoadingView has run, so the panel's findViewById lookups happen only on the
     * first showLoading or hideLoading.
     */
    private boolean isLoadedView;
    // 布局文件 （在子类中不需要再写）
    protected RelativeLayout mRLloading;  // 加载布局
    protected ImageView mLoading;   //加载图片
    protected TextView mLoadingText;  // 加载文字
    protected TextView mLoadingTitle; // 加载页面标题
    protected TextView mReload;      // 重新加载按钮
    /**
     * Kept so hideLoading can stop the animation that showLoading started.
     */
    private AnimationDrawable animationDrawable;
    /**
     * True by default, so every request start and end drives the shared dialog unless a subclass
     * switches it off.
     */
    private boolean needShowDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected int getContentViewId() {
        return R.layout.activity_base;
    }

    protected abstract void initView();

    protected void handleIntent(Intent n) {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The current layout must contain these ids before showLoading or hideLoading is first called.
     */
    protected void initLoadingView() {
        mRLloading = findViewById(R.id.rl_loading);
        mLoading = findViewById(R.id.iv_loading);
        mLoadingText = findViewById(R.id.tv_loading);
        mLoadingTitle = findViewById(R.id.tv_loading_title);
        mReload = findViewById(R.id.iv_error);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is torn down.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 设置状态栏的有关设置
     */

    public void initStatusBar(boolean isDark) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Both branches lay content out under the status bar; false also adds LIGHT_STATUS_BAR,
        // which asks for dark status bar icons.
        if (isDark) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static Context getConfigurationContext(Context context) {
        Configuration conf = context.getResources().getConfiguration();
        // Pins the font scale to 1.0 so the system font size setting does not resize text in the
        // returned context.
        conf.fontScale = 1.0f;
        return context.createConfigurationContext(conf);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Hands AppCompat the skin library's delegate for this activity instead of the default
        // one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void needShowDialog(boolean needShowDialog) {
        Log.d("测试对不对", "needShowDialog: BaseAll");
        this.needShowDialog = needShowDialog;
    }

    /**
     * For two overlapping requests, the dialog is created and shown once and mDialogTotal ends at
     * 2.
     */
    public void showDialog() {
        Log.d("测试对不对", "showDialog: BaseAll");
        // 如果加载对话框还没有创建就创建一个
        if (mDialog == null) {
            mDialog = new LoadingDialog(this
                    , getResources().getString(R.string.dialog_loading_hint)
                    , R.drawable.loading_dialog);
        }

        // 如果这个对话框当前没有显示则显示出来
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        mDialogTotal++;
    }

    public void hideDialog() {
        Log.d("测试对不对", "hideDialog: BaseAll");
        // Trace from 2: the first hide leaves the dialog up and drops the count to 1, the second
        // dismisses it and drops it to 0. A hide at 0 changes nothing.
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
    public void onHttpStart(IRequestApi api) {
        Log.d("测试对不对", "onHttpStart: BaseAll");
        // Start and end check the same flag, so the count stays paired only if the flag has the
        // same value for both calls of a request.
        if (needShowDialog) {
            showDialog();
        }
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
        if (needShowDialog) {
            hideDialog();
        }
    }


    /**
     * 显示loading界面
     *
     * @param text 要显示的提示文字
     */
    protected void showLoading(String text) {
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        mRLloading.setVisibility(View.VISIBLE);
        mReload.setVisibility(View.GONE);
        // Empty text falls back to the default hint; text must be non-null because isEmpty is
        // called on it.
        mLoadingText.setText(text.isEmpty() ? "正在加载，请稍后" : text);
        mLoading.setImageResource(R.drawable.loading);
        // 开始动画
        animationDrawable = (AnimationDrawable) mLoading.getDrawable();
        animationDrawable.start();
    }

    /**
     * 加载结束，组件状态发生改变
     *
     * @param isError 是否加载失败
     * @param hint    失败提示语
     */
    protected void hideLoading(boolean isError, String hint) {
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        // On error the panel stays visible with the reload button and the hint, and the animation
        // keeps running.
        if (isError) {
            mRLloading.setVisibility(View.VISIBLE);
            mReload.setVisibility(View.VISIBLE);
            mLoadingText.setText(hint.isEmpty() ? "加载失败" : hint);

        } else {
            mRLloading.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }

    }

    /**
     * 显示成功弹框
     */
    public void showSuccessDialog(Activity activity) {
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog();
        // Finishes the passed activity once the dialog dismisses itself.
        autoDismissDialog.setDismissCallback(activity::finish);
        // 显示弹框
        autoDismissDialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }

    /**
     * 显示成功弹框
     */
    public void showSuccessDialog(Activity activity,String title, String content, Boolean needFinish) {
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(title,content);
        autoDismissDialog.setDismissCallback(new AutoDismissDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                // needFinish is unboxed here, so callers must pass a non-null value.
                if (needFinish){
                    activity.finish();
                }
            }
        });
        // 显示弹框
        autoDismissDialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }

    /**
     * 显示成功弹框
     */
    public void showSuccessDialog(Activity activity,String title, Boolean needFinish) {
        // Title-only variant; like the one above, it finishes the activity on dismiss only when
        // needFinish is true.
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(title);
        autoDismissDialog.setDismissCallback(new AutoDismissDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                if (needFinish){
                    activity.finish();
                }
            }
        });
        // 显示弹框
        autoDismissDialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }

}
