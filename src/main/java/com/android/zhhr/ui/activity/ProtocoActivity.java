/*
 * Shows either a web page or an HTML snippet in a WebView, chosen by the "protoco_type" intent
 * extra. initView sets the title and then routes the load: "custom" loads the "no_read_msg_id"
 * extra directly as a URL, "noReadMsg" asks LoginPresenter for the message detail, and any other
 * type asks the server through ProtocolApi, with fixed pages under MyApplication.BASE_URL as a
 * fallback. fillProtocoData, which is also part of ILoginView, loads HTML markup or a URL; for a
 * URL it records the host that the WebViewClient uses to decide which links stay in the WebView. A
 * file chooser stores the WebView's callback in a field, and onActivityResult hands back the
 * picked Uris and clears it. A layout listener moves the WebView up while the soft keyboard is
 * shown.
 */
package com.android.zhhr.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.http.api.ProtocolApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.LoginPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.ILoginView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.WebAppInterface;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.android.zhhr.wight.titlebar.interfaces.OnRightButtonPressed;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class ProtocoActivity extends BaseActivity<LoginPresenter> implements ILoginView<LoginBean> {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tv_content)
    WebView webView;

    @BindView(R.id.tv_content_stub)
    View tv_content_stub;
    /**
     * initView replaces this with the "protoco_type" extra. The value decides the title, the load
     * path, and whether fillProtocoData treats its argument as HTML or as a URL.
     */
    private String type = "agreement";

    /**
     * Each field holds the callback of the latest chooser of its kind. It is set when the chooser
     * opens and cleared once onActivityResult has delivered a result.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageArray;
    /**
     * These request codes let onActivityResult tell the old single-file path from the multi-file
     * path.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1001;
    private static final int FILE_CHOOSER_MULTI_REQUEST_CODE = 1002;
    /**
     * In "custom" mode this extra is used as the page URL; in "noReadMsg" mode it is the message
     * id passed to the presenter.
     */
    private String msgId ="";
    /**
     * Host of the last URL given to fillProtocoData. It is null until then and is left unchanged
     * by HTML loads; while it is null, every link is sent out of the app.
     */
    private String pageHost;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        // The right title button repeats the same load dispatch as the end of initView, so it
        // reloads the current content.
        title_bar.setOnRightButtonPressed(new OnRightButtonPressed() {
            @Override
            public void onRightButtonPressed(View button) {
                if(type.equals("custom")){
                    fillProtocoData(msgId);
                }else {
                    if(type.equals("noReadMsg")){
                        mPresenter.getNoReadDetail(msgId);
                    }
                    else{
                        getProtoco(type);
                    }
                }
            }
        });
        // 配置WebView设置
        setupWebView();

        type = getIntent().getStringExtra("protoco_type");
        msgId =getIntent().getStringExtra("no_read_msg_id");
        // Customer service mode shows the title bar. The stub is hidden, but its height is still
        // set to the status bar height.
        if (type.equals("custom")){
            title_bar.setTitle("客服");
            title_bar.setVisibility(View.VISIBLE);
            int statusHeight=getStatusBarHeight();
            tv_content_stub.setVisibility(View.GONE);
            // 获取布局参数对象
            ViewGroup.LayoutParams params = tv_content_stub.getLayoutParams();
            // 设置布局参数对象的高度
            params.height = statusHeight;
            tv_content_stub.setLayoutParams(params);
        }else if(type.equals("0")){
            title_bar.setTitle("用户协议");
        }else if(type.equals("1")){
            title_bar.setTitle("隐私政策");
        }else if(type.equals("2")){
            title_bar.setTitle("官网");
        }else if(type.equals("4")){
            title_bar.setTitle("免责声明");
        }else if(type.equals("5")){
            title_bar.setTitle("会员服务协议");
        }else if(type.equals("6")){
            title_bar.setTitle("儿童隐私政策");
        }else if(type.equals("7")){
            title_bar.setTitle("社区协议");
        }
        else {
            title_bar.setTitle("协议");
        }
        // Runs after setupWebView, so the settings, the script interface and both clients are in
        // place before the first load.
        if(type.equals("custom")){
            fillProtocoData(msgId);
        }else {
            if(type.equals("noReadMsg")){
                mPresenter.getNoReadDetail(msgId);
            }
            else{
                getProtoco(type);
            }
        }
        setupKeyboardVisibilityListener();
    }


    private void setupKeyboardVisibilityListener() {
        final View rootView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard height is the gap between the root's full height and the bottom of the
                // visible frame. Anything above 15% of the screen counts as a keyboard, so a small
                // navigation bar does not trigger the shift. Example: screen 2000 px with visible
                // bottom 1200 gives 800 > 300, so the WebView moves up 800 px; visible bottom 1900
                // gives 100 ≤ 300, so the position is reset.
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight * 0.15) {
                    // 键盘打开
                    adjustLayoutForKeyboard(keypadHeight);
                } else {
                    // 键盘关闭
                    resetLayoutPosition();
                }

            }
        });
    }


    private void adjustLayoutForKeyboard(int keypadHeight) {
        View root = findViewById(android.R.id.content);
        // Runs on every layout pass while the keyboard is open. The WebView is moved by
        // translation, which changes only where it is drawn, not its measured size.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        params.bottomMargin = 0; // 清除底部边距
        root.setLayoutParams(params);
        // 将WebView上移键盘高度
        webView.setTranslationY(-keypadHeight);
    }

    private void resetLayoutPosition() {
        // 将WebView的translationY设置回0
        webView.setTranslationY(0);
    }

    /**
     * Back always finishes the activity; the WebView's history is not walked.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Reloads whatever the WebView currently shows, including HTML loaded from data.
     */
    public void refreshWebView() {
        // 刷新WebView
        webView.reload();
    }

    private void setupWebView() {
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // Exposes a WebAppInterface bound to this activity to page scripts under the name
        // "qingman". It applies to every page the WebView loads, including same-host links
        // followed later.
        webView.addJavascriptInterface(new WebAppInterface(ProtocoActivity.this),"qingman");
        // 允许JavaScript自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

// 启用DOM存储，这对于H5应用的本地存储和会话存储是必要的
        webView.getSettings().setDomStorageEnabled(true);

// 启用数据库
        webView.getSettings().setDatabaseEnabled(true);

// 使用默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

// 启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);

// 在默认用户代理后追加标识
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " AndroidApp");

// 启用表单数据保存
        webView.getSettings().setSaveFormData(true);

// 支持缩放
        webView.getSettings().setSupportZoom(true);

// 内置缩放控制
        webView.getSettings().setBuiltInZoomControls(true);

// 隐藏缩放控件
        webView.getSettings().setDisplayZoomControls(false);

// 允许访问文件
        webView.getSettings().setAllowFileAccess(true);

// 允许访问content://内容
        webView.getSettings().setAllowContentAccess(true);

// 设置渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

// 启用插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

// 不允许混合内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // 实现WebChromeClient以处理文件选择
        webView.setWebChromeClient(new MyWebChromeClient());
        // 设置WebViewClient以处理页面加载等事件
        webView.setWebViewClient(new WebViewClient() {
            // Older callback that takes the URL as a string. Both branches return true, so the
            // WebView never navigates on its own; same-host links are loaded explicitly with
            // loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 本页所在站点的链接在WebView中打开，其他链接交给系统打开
                if (pageHost != null && pageHost.equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    IntentUtil.ToOutWebView(ProtocoActivity.this, url);
                }
                return true;
            }

            // Newer callback taking a WebResourceRequest; it applies the same host rule as the
            // string version.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 本页所在站点的链接在WebView中打开，其他链接交给系统打开
                if (pageHost != null && pageHost.equals(request.getUrl().getHost())) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    IntentUtil.ToOutWebView(ProtocoActivity.this, request.getUrl().toString());
                }
                return true;
            }
        });
    }

    /**
     * Asks the server for the page URL of the given type. A non-empty URL from the server wins. An
     * empty or null URL, or a failed request, falls back to a fixed route under BASE_URL for types
     * 0, 1, 4, 5 and 6; for any other type nothing is loaded.
     */
    private void getProtoco(String type){
        EasyHttp.get(this).api(new ProtocolApi().setType(type)).request(new HttpCallbackProxy<HttpData<ProtocolApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ProtocolApi.Bean> result) {
                if (result.getData().getDatas().getUrl() != null && !result.getData().getDatas().getUrl().isEmpty()) {
                   fillProtocoData(result.getData().getDatas().getUrl());
                }
                else {
                    switch (type){
                        case  "0":
                            fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/yonghuxieyi");
                            break;
                        case "1":
                            fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/yinsixieyi");
                            break;
                        case "4":
                                fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/mianzeProtocol");
                            break;
                        case "5":
                            fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/vipProtocol");
                            break;
                        case "6":
                            fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/childPrivacy");
                            break;
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable t) {
                // The proxy's default failure handling runs first, then the same fallback table as
                // the success branch.
                super.onHttpFail(t);
                switch (type){
                    case  "0":
                        fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/yonghuxieyi");
                        break;
                    case "1":
                        fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/yinsixieyi");
                        break;
                    case "4":
                        fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/mianzeProtocol");
                        break;
                    case "5":
                        fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/vipProtocol");
                        break;
                    case "6":
                        fillProtocoData(MyApplication.BASE_URL + "api/html/index.html/#/childPrivacy");
                        break;
                }
            }
        });
    }
    @Override
    public void showErrorView(String msg) {
        showToast(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_protoco;
    }
    @Override
    public void fillProtocoData(String data) {
        // For "noReadMsg" the argument is HTML markup loaded without a base URL, so pageHost keeps
        // its earlier value. Otherwise the argument is a URL, and its host becomes the rule for
        // which links stay in the WebView.
        if(type.equals("noReadMsg")){
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }else {
            pageHost = Uri.parse(data).getHost();
            webView.loadUrl(data);
        }
    }

    // 自定义WebChromeClient来处理文件选择
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * The callback is stored before launching so onActivityResult can answer it. If the launch
         * throws, the field is cleared and false is returned, so the WebView does not wait on this
         * callback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // 存储回调
            mUploadMessageArray = filePathCallback;

            // 启动文件选择
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILE_CHOOSER_MULTI_REQUEST_CODE);
                return true;
            } catch (Exception e) {
                mUploadMessageArray = null;
                showToast("无法打开文件选择器");
                return false;
            }
        }

        // 旧版WebView的文件选择回调
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Entry point for older WebView versions without onShowFileChooser. acceptType and
            // capture are ignored, so the picker accepts any file type.
            mUploadMessage = uploadMsg;

            // 启动文件选择
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            try {
                startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_REQUEST_CODE);
            } catch (Exception e) {
                mUploadMessage = null;
                showToast("无法打开文件选择器");
            }
        }

        // 旧版WebView的文件选择回调
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The shorter overloads forward with empty strings, so all three reach the same
            // picker.
            openFileChooser(uploadMsg, "", "");
        }

        // 旧版WebView的文件选择回调
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, "");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each branch answers its stored callback once, with null on cancel or when no data came
        // back, then clears the field so a stale callback is never answered again.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (mUploadMessage == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILE_CHOOSER_MULTI_REQUEST_CODE) {
            if (mUploadMessageArray == null) return;
            Uri[] results = null;
            if (resultCode == RESULT_OK && intent != null) {
                // A single pick arrives as the intent's data string, and multiple picks arrive as
                // ClipData; for example, three selected files give a three-element Uri array. If
                // neither is present, the callback gets null.
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else {
                    // 处理多个文件选择的情况
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        Uri[] uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris[i] = clipData.getItemAt(i).getUri();
                        }
                        results = uris;
                    }
                }
            }
            mUploadMessageArray.onReceiveValue(results);
            mUploadMessageArray = null;
        }
    }
    /**
     * The ILoginView callbacks below have empty bodies, so presenter calls to them have no effect
     * on this screen.
     */
    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillData(LoginBean data) {

    }

    @Override
    public void fillLoginData(LoginBean data) {

    }

    @Override
    public void fillRegisterData(LoginBean data) {

    }

    @Override
    public void fillCodeData(String message) {

    }

    @Override
    public void ShowToast(String msg) {

    }
}
