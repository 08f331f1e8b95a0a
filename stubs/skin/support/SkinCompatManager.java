// Stand-in for skin-support's SkinCompatManager (skin.support): the only skin used is "night", so
// loading it switches AppCompat to night mode and restoring the default switches back to day. The
// choice is kept in SharedPreferences and re-applied by loadSkin().
package skin.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.Utils;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    private static final String NIGHT = "night";
    private static SkinCompatManager sInstance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public static synchronized SkinCompatManager getInstance() {
        if (sInstance == null) sInstance = new SkinCompatManager();
        return sInstance;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("skin_support_stand_in", Context.MODE_PRIVATE);
    }

    /** The name of the applied skin, "" for the default one. */
    private static String getCurSkinName() {
        return prefs().getString("skin", "");
    }

    /** Re-applies the saved skin (call once at start-up). */
    public void loadSkin() {
        apply(getCurSkinName());
    }

    public void restoreDefaultTheme() {
        prefs().edit().putString("skin", "").apply();
        apply("");
    }

    /** Loads the named skin; callbacks arrive on the main thread. Only "night" exists. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        main.post(() -> {
            if (listener != null) listener.onStart();
            if (!NIGHT.equals(skinName)) {
                if (listener != null) listener.onFailed("skin not found: " + skinName);
                return;
            }
            prefs().edit().putString("skin", NIGHT).apply();
            apply(NIGHT);
            if (listener != null) listener.onSuccess();
        });
    }

    private static void apply(String skin) {
        AppCompatDelegate.setDefaultNightMode(NIGHT.equals(skin)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
