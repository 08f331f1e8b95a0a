// Stand-in for skin-support's SkinAppCompatDelegateImpl (androidx.appcompat.app): hands each
// activity one plain AppCompat delegate (skins are applied through AppCompat night mode, see
// skin.support.SkinCompatManager), kept until the activity is destroyed.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new HashMap<>();
    private static boolean watching;

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate d = DELEGATES.get(activity);
        if (d == null) {
            d = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, d);
        }
        if (!watching && activity.getApplication() != null) {
            watching = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    // Dropped after the whole destroy sequence, which still uses the delegate.
                    new Handler(Looper.getMainLooper()).post(() -> DELEGATES.remove(a));
                }

                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }
            });
        }
        return d;
    }
}
