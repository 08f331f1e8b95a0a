/*
 * Base activity that sets an edge-to-edge status bar, inflates the subclass layout, binds views
 * with ButterKnife and then calls initView. The HTTP listener callbacks drive one shared loading
 * dialog through a request counter, so overlapping requests share a single dialog that closes only
 * after the last one ends. A separate loading panel inside the layout is looked up lazily, on the
 * first call to showLoading or hideLoading. On each resume a night overlay view is shown or hidden
 * from a stored flag, and selectTab changes which fragment of a subclass-supplied list is visible.
 */
package com.android.zhhr.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.android.zhhr.R;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.AutoDismissDialog;
import com.android.zhhr.wight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * As the OnHttpListener for requests, its start and end callbacks below drive the loading dialog,
 * and its failure callback shows a toast.
 */
public abstract class BaseFragmentActivity extends RxAppCompatActivity implements OnHttpListener<Object> {

    public boolean isTrans() {
        return isTrans;
    }

    protected ImageView mLoading;
    protected TextView mLoadingText;
    protected TextView mLoadingTitle;
    protected TextView mReload;
    private AnimationDrawable animationDrawable;
    protected RelativeLayout mRLloading;
    protected boolean isTrans;
    private boolean isLoadedView;
    protected FragmentManager fragmentManager;
    protected FragmentTransaction fragmentTransaction;
    protected List<Fragment> fragments;


    /**
     * When false, onHttpStart and onHttpEnd leave both the dialog and its counter alone; change it
     * only between requests, or a start and its matching end can be counted unevenly.
     */
    private boolean needShowDialog = true;
    private LoadingDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog.
     */
    private int mDialogTotal;

    View NightModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind and initLoadingView, because both
        // look up views in it; handleIntent runs before initView so subclasses can read extras
        // while building views.
        setContentView(getContentViewId());
        initStatusBar(true);
        if (getIntent() != null)
            handleIntent(getIntent());
        ButterKnife.bind(this);
        initView();
    }

    protected int getContentViewId() {
        return R.layout.activity_base;
    }

    protected void handleIntent(Intent intent) {
    }

    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume, so a night-mode change made on another screen shows on
        // return.
        switchModel();
    }

    protected void initLoadingView() {
        mRLloading = findViewById(R.id.rl_loading);
        mLoading = findViewById(R.id.iv_loading);
        mLoadingText = findViewById(R.id.tv_loading);
        mLoadingTitle = findViewById(R.id.tv_loading_title);
        mReload = findViewById(R.id.iv_error);
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void switchModel() {

        NightModel = (View) findViewById(R.id.v_night);
        try {
            // The stored "model" flag is cast to boolean; a false value, or any exception while
            // reading or unboxing it, leaves the overlay hidden.
            if ((boolean) Hawk.get("model")) {
                NightModel.setVisibility(View.VISIBLE);
            } else {
                NightModel.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            NightModel.setVisibility(View.GONE);

        }
    }

    public void initStatusBar(boolean isTrans) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Transparent mode lets content draw under the status bar with a stable layout; otherwise
        // the status bar gets dark icons and is still laid out full screen.
        if (isTrans) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        this.isTrans = isTrans;
        // The status bar color set next only takes effect while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * fragmentManager and fragments must be assigned by the subclass first. Every fragment is
     * hidden and only the one at position is shown; with three fragments and position 1, only the
     * second stays visible.
     */
    public void selectTab(int position) {
        fragmentTransaction = fragmentManager.beginTransaction();
        try {
            for (int i = 0; i < fragments.size(); i++) {
                fragmentTransaction.hide(fragments.get(i));
            }
            fragmentTransaction.show(fragments.get(position));

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The commit runs in finally, so a position out of range still commits the hides
            // already queued, leaving no fragment visible; allowing state loss lets it run after
            // the state has been saved.
            fragmentTransaction.commitAllowingStateLoss();

        }

    }

    private static Context getConfigurationContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Supplies the skin library's delegate in place of the default AppCompat one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }


    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void needShowDialog(boolean need) {
        needShowDialog = need;
    }

    /**
     * The dialog is built once and reused; each call raises the counter even when the dialog is
     * already showing.
     */
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(this, getResources().getString(R.string.dialog_loading_hint), R.drawable.loading_dialog);
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialogTotal++;
    }

    public void hideDialog() {
        // With two overlapping requests the count reaches 2; the first hide only drops it to 1,
        // the second sees 1, dismisses and drops it to 0. A hide at 0 changes nothing.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing())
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
    public void onHttpFail(Throwable t) {
        // Shows the throwable's message as a short toast; a success gets no default handling.
        ToastUtils.showShort(t.getMessage());
    }

    @Override
    public void onHttpEnd(IRequestApi api) {
        if (needShowDialog) {
            hideDialog();
        }
    }

    protected void showLoading(String msg) {
        // The panel views are found only once, on first use, so the layout must contain the
        // loading panel ids before either method is called.
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        mRLloading.setVisibility(View.VISIBLE);
        mReload.setVisibility(View.GONE);
        // An empty message falls back to a default prompt.
        mLoadingText.setText(msg.isEmpty() ? "正在加载，请稍后" : msg);

        mLoading.setImageResource(R.drawable.loading);
        // The drawable is fetched again after each setImageResource, so hideLoading stops the
        // animation that was started most recently.
        animationDrawable = (AnimationDrawable) mLoading.getDrawable();
        animationDrawable.start();
    }

    protected void hideLoading(boolean isError, String msg) {
        if (!isLoadedView) {
            initLoadingView();
            isLoadedView = true;
        }
        // On error the panel stays visible, the reload view appears and an empty message becomes a
        // default failure text; the animation keeps running.
        if (isError) {
            mRLloading.setVisibility(View.VISIBLE);
            mReload.setVisibility(View.VISIBLE);
            mLoadingText.setText(msg.isEmpty() ? "加载失败" : msg);
        } else {
            mRLloading.setVisibility(View.GONE);
            if (animationDrawable != null) animationDrawable.stop();
        }
    }

    public void showSuccessDialog(Activity activity) {
        AutoDismissDialog dialog = new AutoDismissDialog();
        // This variant always finishes the given activity when the dialog is dismissed.
        dialog.setDismissCallback(activity::finish);
        dialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }

    public void showSuccessDialog(Activity activity, String title, String msg, Boolean isFinish) {
        AutoDismissDialog dialog = new AutoDismissDialog(title, msg);
        dialog.setDismissCallback(new AutoDismissDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                // isFinish is unboxed here, so the activity is finished only when it is true.
                if (isFinish) {
                    activity.finish();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }

    public void showSuccessDialog(Activity activity, String msg, Boolean isFinish) {
        AutoDismissDialog dialog = new AutoDismissDialog(msg);
        dialog.setDismissCallback(new AutoDismissDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                if (isFinish) {
                    activity.finish();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "AutoDismissDialog");
    }

    public boolean isManMode() {
        return SpUtils.getIsManMode();
    }
}
