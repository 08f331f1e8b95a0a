package com.android.zhhr.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.android.zhhr.data.commons.Url;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.exception.ResultException;
import com.android.zhhr.http.exception.TokenException;
import com.android.zhhr.http.exception.WeihuException;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestHandler;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Application class: app-wide context, server addresses, the logged-in user and a few shared
 * settings, and the set-up of EasyHttp and Hawk.
 *
 * The server address is a setting, never written here: BASE_URL is read from the system property
 * {@value #BASE_URL_PROPERTY} (the start command and the tests set it to http://127.0.0.1:PORT/),
 * or else from the manifest meta-data of the same name. Without either it stays empty and
 * requests fail. BASE_URL is read again in onCreate, and EasyHttp reads the field on every
 * request, so a later change (the host ping of the splash screen) applies at once.
 */
public class MyApplication extends Application {

    public static final String BASE_URL_PROPERTY = "zhhr.base_url";

    public static Context context;

    public static String BASE_URL = System.getProperty(BASE_URL_PROPERTY, "");
    /** Hosts of the three update-version mirrors (UpdateFirst/Second/ThreeVersionApi): the comma list in system property zhhr.backup_hosts; read again in onCreate. */
    public static String[] BACKUP_UPDATE_HOSTS = backupHosts();
    /** Image host, replaced by the app config (baseImgUrl); until then the server itself. */
    public static String BASE_IMG_URL = BASE_URL;
    /** Customer-service page, from the app config. */
    public static String BASE_CUSTOM_URL = "";
    /** Upload host used when the upload config gives no absolute URL. */
    public static String BASE_UPLOAD_URL = BASE_URL;
    /** Salt of the image URL signature that the image host checks. */
    public static final String IMG_LOAD_KEY = "zhhr_img";
    /** Distribution channel shown in the settings screen. */
    public static final String REGISTER_CHANNEL = "official";

    /** The logged-in user's info from the last UserInfoApi answer, or null. */
    public static UserInfoApi.Bean userInfoBean;

    /** When an ad of each kind was last requested, so screens do not ask too often. */
    public static final AtomicLong lastLoadBannerAdTime = new AtomicLong(0);
    public static final AtomicLong lastLoadXXLAdTime = new AtomicLong(0);

    /** Danmu settings the shared danmaku context was built with (see DanmakuGlobal). */
    public static int mDanmuNum;
    public static boolean isOpenDanmu;
    public static float mDanmuAlpha;
    public static float mDanmuSeed;

    public interface AppVisibilityListener {
        void onAppForeground();

        void onAppBackground();
    }

    private static final List<AppVisibilityListener> sVisibilityListeners = new CopyOnWriteArrayList<>();
    private static int sStartedActivities;

    public static void addAppVisibilityListener(AppVisibilityListener listener) {
        sVisibilityListeners.add(listener);
    }

    static {
        // The app's lists load through SmartRefreshLayout.autoRefresh(), which reaches the
        // refreshing state (and calls onRefresh) only when the layout has a header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new RefreshHeaderWrapper(new View(c)));
        // finishLoadMore() takes a layout out of the loading state, so that its next load-more can
        // start, only when the layout has a footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> new RefreshFooterWrapper(new View(c)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        BASE_URL = readBaseUrl(this);
        BACKUP_UPDATE_HOSTS = backupHosts();
        if (BASE_IMG_URL == null || BASE_IMG_URL.isEmpty() || BASE_IMG_URL.equals(BASE_URL)) {
            // Image paths are appended with their leading "/".
            BASE_IMG_URL = BASE_URL.endsWith("/") ? BASE_URL.substring(0, BASE_URL.length() - 1) : BASE_URL;
        }
        if (BASE_UPLOAD_URL == null || BASE_UPLOAD_URL.isEmpty()) {
            BASE_UPLOAD_URL = BASE_URL;
        }
        // Hawk keeps only display settings (night overlay, last start time): stored unencrypted.
        Hawk.init(this).setEncryption(new NoEncryption()).build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                // The logged-in user's token goes with every request.
                .addInterceptor(chain -> {
                    String token = SpUtils.getToken();
                    Request request = chain.request();
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // A reply whose code is not success goes to onHttpFail as the app's exception; 401 and
        // 1001 also get CodeUtils' handling on the main thread (log in again, WeihuActivity).
        EasyConfig.with(client).setServer(() -> BASE_URL).setHandler((api, response, type) -> {
            Object result = IRequestHandler.DEFAULT.requestSuccess(api, response, type);
            if (result instanceof HttpData && !((HttpData<?>) result).isRequestSucceed()) {
                HttpData<?> data = (HttpData<?>) result;
                if (data.isTokenFailure() || data.getCode() == HttpData.CODE_WEIHU) {
                    new Handler(Looper.getMainLooper()).post(() -> CodeUtils.isSuccess(data.getCode()));
                }
                if (data.isTokenFailure()) throw new TokenException(data.getMessage());
                if (data.getCode() == HttpData.CODE_WEIHU) {
                    throw new WeihuException(data.getMessage());
                }
                throw new ResultException(data.getMessage(), data);
            }
            return result;
        }).into();
        Url.BASE_URL = BASE_URL;

        mDanmuNum = SpUtils.getDanmuNum();
        isOpenDanmu = SpUtils.getDanmuOpen();
        mDanmuAlpha = SpUtils.getDanmuAlpha();
        mDanmuSeed = SpUtils.getDanmuSpeed();

        registerActivityLifecycleCallbacks(new VisibilityTracker());
    }

    private static String[] backupHosts() {
        return System.getProperty("zhhr.backup_hosts", "https://backup-one.example/,https://backup-two.example/,https://backup-three.example/").split(",");
    }

    private static String readBaseUrl(Context context) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    url = info.metaData.getString(BASE_URL_PROPERTY);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (url == null || url.isEmpty()) {
            Log.w("MyApplication", "no server address: set " + BASE_URL_PROPERTY);
            return "";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** Counts started activities: 0 -> 1 is the app coming to the front, 1 -> 0 going away. */
    private static final class VisibilityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (sStartedActivities++ == 0) {
                for (AppVisibilityListener l : sVisibilityListeners) {
                    l.onAppForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (sStartedActivities > 0 && --sStartedActivities == 0) {
                for (AppVisibilityListener l : sVisibilityListeners) {
                    l.onAppBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
