/*
 * Shows a modal captcha dialog built in code: a title bar with a close control sits above a
 * fixed-height area that stacks a WebView, a loading view and an error view, and the show helpers
 * keep one of them visible at a time. show() sizes the window and calls reload(), which loads a
 * bundled HTML page and starts a 10-second timeout. The page reports back through the aInterface
 * bridge: readiness shows the captcha, a verify param goes to onSuccess and closes the dialog, and
 * a failure shows the error view. Dismissing by any route cancels the timeout, destroys the
 * WebView and calls onClose unless a success was already delivered.
 */
package com.android.zhhr.wight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AliyunCaptchaDialog {

    /**
     * onFail can fire during a showing and still be followed by onClose if the user then closes
     * the dialog. After onSuccess the dialog is dismissed without onClose.
     */
    public interface Callback {
        void onSuccess(String captchaVerifyParam);

        void onFail(String msg);

        void onClose();
    }

    private final Context context;
    private final Callback callback;

    private Dialog dialog;
    private LinearLayout rootLayout;
    private FrameLayout captchaContainer;
    private WebView webView;

    private LinearLayout loadingLayout;
    private ProgressBar progressBar;
    private TextView tvLoading;

    private LinearLayout errorLayout;
    private TextView tvError;
    private Button btnRetry;

    /**
     * Main-looper handler used only for the load timeout. reload, showCaptcha, showError and the
     * dismiss listener each clear every post pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * hasResult is set only when a verify param arrives, and it stops the dismiss listener from
     * calling onClose. captchaReady stops the timeout from showing an error once the page has
     * signalled readiness. reload() clears all three flags before each attempt.
     */
    private boolean hasResult = false;
    private boolean pageFinished = false;
    private boolean captchaReady = false;

    /**
     * The dialog and all its views are built here, but nothing loads until show().
     */
    public AliyunCaptchaDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Outside taps do not close the dialog, but back press still cancels it, which runs the
        // dismiss listener and so reaches onClose.
        dialog.setCancelable(true);

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(0, 0, 0, dp2px(12));

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp2px(18));
        rootLayout.setBackground(background);

        createTitleBar();
        createCaptchaContainer();

        dialog.setContentView(rootLayout);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the white root drawable
            // show.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.32f;
            window.setAttributes(params);
        }

        // Runs on every dismissal path: close button, back press and the dismiss after success.
        // The handler is cleared first so the timeout cannot act on a destroyed WebView. hasResult
        // separates a close after success from a user close.
        dialog.setOnDismissListener(dialog -> {
            handler.removeCallbacksAndMessages(null);
            destroyWebView();
            if (!hasResult && callback != null) {
                callback.onClose();
            }
        });
    }

    private void createTitleBar() {
        FrameLayout titleLayout = new FrameLayout(context);
        titleLayout.setPadding(dp2px(16), 0, dp2px(8), 0);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("安全验证");
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.parseColor("#222222"));
        tvTitle.setGravity(Gravity.CENTER);

        titleLayout.addView(
                tvTitle,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dp2px(52),
                        Gravity.CENTER
                )
        );

        TextView tvClose = new TextView(context);
        tvClose.setText("×");
        tvClose.setTextSize(28);
        tvClose.setTextColor(Color.parseColor("#888888"));
        tvClose.setGravity(Gravity.CENTER);
        // Routing through dismiss() means the close control reaches onClose through the dismiss
        // listener.
        tvClose.setOnClickListener(v -> dismiss());

        titleLayout.addView(
                tvClose,
                new FrameLayout.LayoutParams(
                        dp2px(48),
                        dp2px(52),
                        Gravity.CENTER_VERTICAL | Gravity.RIGHT
                )
        );

        rootLayout.addView(
                titleLayout,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp2px(52)
                )
        );
    }

    private void createCaptchaContainer() {
        captchaContainer = new FrameLayout(context);

        // The container has a fixed 260 dp height, and all its children are MATCH_PARENT, so they
        // overlap inside the FrameLayout.
        rootLayout.addView(
                captchaContainer,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp2px(260)
                )
        );

        // The add order sets the stacking: here the WebView sits under the loading and error
        // views, but a WebView recreated in show() is added after them.
        createWebView();
        createLoadingView();
        createErrorView();
    }

    private void createWebView() {
        webView = new WebView(context);
        // INVISIBLE rather than GONE keeps the WebView's size in layout while the page loads
        // behind the loading view.
        webView.setVisibility(View.INVISIBLE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // The page calls back through the name aInterface. destroyWebView removes the same name,
        // so both must change together.
        webView.addJavascriptInterface(new JsBridge(), "aInterface");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) return;
                // showError also calls callback.onFail, so every reported main-frame load error
                // reaches the caller.
                showError("安全验证加载失败，请检查网络后重试");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing it to another app.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        captchaContainer.addView(
                webView,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
    }

    private void createLoadingView() {
        loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(context);

        tvLoading = new TextView(context);
        tvLoading.setText("正在加载安全验证...");
        tvLoading.setTextSize(14);
        tvLoading.setTextColor(Color.parseColor("#666666"));
        tvLoading.setGravity(Gravity.CENTER);
        tvLoading.setPadding(0, dp2px(12), 0, 0);

        loadingLayout.addView(
                progressBar,
                new LinearLayout.LayoutParams(
                        dp2px(36),
                        dp2px(36)
                )
        );

        loadingLayout.addView(
                tvLoading,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        captchaContainer.addView(
                loadingLayout,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
    }

    private void createErrorView() {
        errorLayout = new LinearLayout(context);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        errorLayout.setVisibility(View.GONE);
        errorLayout.setPadding(dp2px(24), 0, dp2px(24), 0);

        tvError = new TextView(context);
        tvError.setText("安全验证加载失败");
        tvError.setTextSize(14);
        tvError.setTextColor(Color.parseColor("#666666"));
        tvError.setGravity(Gravity.CENTER);

        btnRetry = new Button(context);
        btnRetry.setText("重新加载");
        btnRetry.setTextSize(14);
        btnRetry.setAllCaps(false);
        btnRetry.setOnClickListener(v -> reload());

        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
                dp2px(120),
                dp2px(42)
        );
        retryParams.topMargin = dp2px(18);

        errorLayout.addView(
                tvError,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        errorLayout.addView(btnRetry, retryParams);

        captchaContainer.addView(
                errorLayout,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
    }

    public void show() {
        // Returns early while already showing, so repeated calls do not restart loading.
        if (dialog == null || dialog.isShowing()) return;

        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            // Width is 92% of the screen width; for example, 1080 px gives 993.6, cast to 993. The
            // attributes are copied from the window first, so the dim flag set in initDialog is
            // kept.
            params.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.92f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.32f;

            window.setAttributes(params);
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }

        // webView is null after any earlier dismissal, so a dialog shown again gets a fresh
        // WebView.
        if (webView == null) {
            createWebView();
        }

        reload();
    }

    /**
     * Each attempt starts clean: it resets the flags, checks the network, shows the loading view,
     * loads the page without cache and starts the timeout. When offline, it shows the error view
     * and calls onFail, and it loads no page and starts no timeout.
     */
    private void reload() {
        hasResult = false;
        pageFinished = false;
        captchaReady = false;

        if (!isNetworkAvailable()) {
            showError("当前网络不可用，请检查网络后重试");
            return;
        }

        showLoading();

        if (webView != null) {
            webView.clearCache(true);
            webView.loadUrl("file:///android_asset/aliyun_captcha.html");
        }

        // Clearing first leaves only one timeout pending after repeated retries. Before acting,
        // the timeout rechecks captchaReady and whether the dialog is still showing.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (!captchaReady && dialog != null && dialog.isShowing()) {
                showError("网络较慢，安全验证暂时无法加载，请重试");
            }
        }, 10000);
    }

    private void showLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    private void showCaptcha() {
        // Runs only after the page signals readiness. Cancelling the handler stops the pending
        // timeout from replacing the captcha with an error.
        handler.removeCallbacksAndMessages(null);

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void showError(String message) {
        // Shared by the offline check, the timeout, main-frame load errors and page-reported
        // failures. Each run cancels the timeout, shows the message in the error view and passes
        // it to onFail.
        handler.removeCallbacksAndMessages(null);

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setText(message);
        }

        if (callback != null) {
            callback.onFail(message);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Teardown order: load a blank page and stop, unregister the bridge, detach from the
     * container, then destroy. Any exception is swallowed, so the field is still nulled, and
     * show() relies on that to rebuild the WebView.
     */
    private void destroyWebView() {
        if (webView != null) {
            try {
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.removeJavascriptInterface("aInterface");
                webView.removeAllViews();
                captchaContainer.removeView(webView);
                webView.destroy();
            } catch (Exception ignored) {
            }
            webView = null;
        }
    }

    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager counts as offline, which sends reload() straight to
            // the error view.
            if (manager == null) return false;

            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            // Network state unknown: assume available and let loading decide
            return true;
        }
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel: 18 dp at density 2.75 is 49.5, plus 0.5 gives 50.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Page script calls these methods off the main thread. Each one reads webView once, drops the
     * call if the view is already destroyed, and posts its work to the view's UI thread.
     */
    private class JsBridge {

        @JavascriptInterface
        public void onCaptchaReady() {
            WebView view = webView;
            if (view == null) return;

            view.post(() -> {
                captchaReady = true;
                showCaptcha();
            });
        }

        @JavascriptInterface
        public void getCaptchaVerifyParam(String param) {
            WebView view = webView;
            if (view == null) return;

            view.post(() -> {
                // hasResult is set before dismiss() so the dismiss listener skips onClose.
                // onSuccess runs before the dialog closes.
                hasResult = true;

                if (callback != null) {
                    callback.onSuccess(param);
                }

                dismiss();
            });
        }

        @JavascriptInterface
        public void onCaptchaFail(String msg) {
            WebView view = webView;
            if (view == null) return;

            view.post(() -> {
                // The page's own message is shown and passed to onFail. The retry button then runs
                // reload() for a new attempt.
                showError(msg);
            });
        }
    }
}
