package com.android.zhhr.start;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.application.MyApplication;
import com.blankj.utilcode.util.Utils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the start runner and the job tests: the stand-in server the app is pointed at (base
 * URL and update mirrors), the main-looper pump and the screen helpers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Stand {
    protected static StandInServer server;

    @BeforeClass
    public static void serve() {
        // Only the loopback server is reached; anything else (statistics SDK) goes to a closed port.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI u) {
                return List.of("127.0.0.1".equals(u.getHost()) ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            public void connectFailed(URI u, SocketAddress a, IOException e) {
            }
        });
        server = StandInServer.start(0);
        String b = server.baseUrl();
        System.setProperty("zhhr.base_url", b);
        System.setProperty("zhhr.backup_hosts", b + "," + b + "," + b);
    }

    /**
     * utilcode keeps the first Application it saw; each test has its own. Frames run only as app
     * time advances (pump), so endless animations (shimmer, rotating loaders) cannot hold the looper.
     */
    @Before
    public void app() {
        Utils.init(RuntimeEnvironment.getApplication());
        ShadowChoreographer.setPaused(true);
    }

    @AfterClass
    public static void unserve() {
        server.stop();
    }

    static String seed() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/standin/server/seed.json")), "UTF-8");
    }

    interface Case {
        void run() throws Exception;
    }

    /** Runs a case against a server of its own, seeded with the seed's text from replaced by to; the class's server is back afterwards. */
    static void withSeed(String from, String to, Case c) throws Exception {
        StandInServer main = server;
        server = StandInServer.start(0, seed().replace(from, to));
        try {
            MyApplication.BASE_URL = server.baseUrl();
            c.run();
        } finally {
            server.stop();
            server = main;
        }
    }

    /** Runs the main looper (100 ms of app time a round, short real sleeps for replies) until done; false after ms. */
    static boolean pump(long ms, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The laid-out row at a position, scrolled into view. */
    static View show(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        pump(2000, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a list on past its end, as a user does to load its next page. */
    static void dragPastEnd(RecyclerView rv) {
        rv.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
        rv.scrollBy(0, 100000);
        rv.stopNestedScroll();
    }

    /** The page a ViewPager (pagerId) holds at position, in the activity's fragment manager or a fragment's child manager. */
    static Fragment pagerPage(FragmentActivity a, int pagerId, int position) {
        return pagerPage(a.getSupportFragmentManager(), "android:switcher:" + pagerId + ":" + position);
    }

    private static Fragment pagerPage(FragmentManager fm, String tag) {
        Fragment p = fm.findFragmentByTag(tag);
        for (Fragment f : fm.getFragments()) if (p == null && f.isAdded()) p = pagerPage(f.getChildFragmentManager(), tag);
        return p;
    }

    /** The next activity the app starts (the first, if it starts several at once), or null if none within 10 s. */
    static Intent next() {
        List<Intent> all = new ArrayList<>();
        pump(10000, () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) all.add(0, i);
            return !all.isEmpty();
        });
        return all.isEmpty() ? null : all.get(0);
    }

    /** The launcher intent, resolved through the package manager to the activity the manifest names. */
    static Intent launcher() {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0);
        return i.setClassName(r.activityInfo.packageName, r.activityInfo.name);
    }

    /** Plays the system: delivers the start requests the app made to its (one) service of that class. */
    static <S extends Service> void runService(Class<S> c) {
        ServiceController<S> service = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service == null) service = Robolectric.buildService(c, i).create();
            service.withIntent(i).startCommand(0, 1);
        }
    }

    /** Creates, starts and resumes the activity an intent names, and lets its first frame run. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /**
     * Plays a re-creation (rotation, process death): the screen an intent opens, once it shows the view (id) and its
     * first loads are done, saves its state and is destroyed; a new one is made from that state and shown until the
     * view is there again.
     */
    static <T extends Activity> T recreated(Class<T> type, Intent intent, int id) {
        ActivityController<T> first = Robolectric.buildActivity(type, intent).setup();
        pump(10000, () -> first.get().findViewById(id) != null);
        pump(3000, () -> false);
        Bundle state = new Bundle();
        first.saveInstanceState(state).pause().stop().destroy();
        T again = Robolectric.buildActivity(type, intent).setup(state).get();
        pump(10000, () -> again.findViewById(id) != null);
        return again;
    }

    /** Taps a view and lets the main thread run (clicks are debounced until it does). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts shown on screen. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) out.addAll(texts(((ViewGroup) v).getChildAt(k)));
        return out;
    }

    /** Draws the activity's window into target/start/NAME.png. */
    static void png(Activity a, String name) throws IOException {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("target/start").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/start/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Posts a form to the server, with a login token if given; the reply's text. */
    static String post(String path, String token, String... kv) throws IOException {
        FormBody.Builder f = new FormBody.Builder();
        for (int k = 0; k < kv.length; k += 2) f.add(kv[k], kv[k + 1]);
        Request.Builder r = new Request.Builder().url(server.baseUrl() + path).post(f.build());
        if (token != null) r.header("Authorization", "Bearer " + token);
        try (Response res = new OkHttpClient().newCall(r.build()).execute()) {
            return res.body().string();
        }
    }

    /** The next started activity of the given class (others started meanwhile are passed over). */
    static Intent next(Class<?> type) {
        for (Intent i; (i = next()) != null; ) if (i.getComponent().getClassName().equals(type.getName())) return i;
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** The latest toast's text (utilcode's ToastUtils puts it in a view of its own). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView m = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return m != null ? m.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
