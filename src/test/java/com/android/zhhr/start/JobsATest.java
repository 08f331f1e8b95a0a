/*
 * Runs the startup jobs against the test server: splash routing on the first and later runs,
 * routing of a logged-in user in child mode, an update offered by a newer version, the stored
 * first-run choice, the tab pages, the maintenance notice, the agreement page and its links, and
 * the more-comics grid. Tests open activities and check the intents those activities start. Server
 * state that a test changes, such as the maintenance flag or the second server, is switched back
 * in finally blocks.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MoreActivity;
import com.android.zhhr.ui.activity.SelectSexActivity;
import com.android.zhhr.ui.activity.WeihuActivity;
import com.android.zhhr.ui.custom.WeihuTipsDialog;
import com.android.zhhr.ui.fragment.CircleMainFragment;
import com.android.zhhr.ui.fragment.MineFragment;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.android.zhhr.ui.fragment.bookshelf.BookshelfMainFragment;
import com.android.zhhr.ui.fragment.msg.MsgFragment;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1 to A6 of JOBS.md, from the launcher or the app's own IntentUtil, against the stand-in server. */
public class JobsATest extends Stand {

    /**
     * Returns the started component's class name, or null when no intent was started. A missing
     * start then fails assertEquals with a readable message instead of a NullPointerException.
     */
    private static String component(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void a1SplashRoutesFirstRunThenMain() throws Exception {
        // First launch: the splash must route to the first-run choice and clear the first-open
        // flag. The second launch then routes straight to MainActivity.
        open(launcher());
        assertEquals(SelectSexActivity.class.getName(), component(next()));
        assertFalse(SpUtils.getIsFirstOpenApp());
        open(launcher());
        assertEquals(MainActivity.class.getName(), component(next()));
    }

    @Test
    public void a1SplashOfLoggedInUserInChildMode() throws Exception {
        // The login answer is JSON, and its data.token is passed to the child-mode posts that
        // follow and stored for the app.
        String token = JsonParser.parseString(post(Url.LOGIN_URL, null, "userName", "reader@qq.com", "password", "reader123"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The password is set before the switch call with type 1 that turns child mode on using
        // the same password.
        post(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, token, "pass", "123456");
        post(Url.CHILD_MODE_SWITCH_URL, token, "pass", "123456", "type", "1");
        SpUtils.setToken(token);
        // Clearing the first-open flag keeps the splash away from the first-run choice, so the
        // routing seen is the child-mode route.
        SpUtils.saveIsFirstOpenApp(false);
        open(launcher());
        assertEquals(ChildModeListActivity.class.getName(), component(next()));
        assertTrue(SpUtils.getIsOpenChildMode());
    }

    @Test
    public void a1NewerVersionOffersUpdate() throws Exception {
        // A second server starts from the seed data with versionCode 427 raised to 428, so the
        // version it reports is one above the seed's.
        StandInServer newer = StandInServer.start(0, seed().replace("\"versionCode\": 427", "\"versionCode\": 428"));
        try {
            // The first update host now points at that server, so the splash's version check reads
            // the raised version from it.
            MyApplication.BACKUP_UPDATE_HOSTS[0] = newer.baseUrl();
            Activity a = open(launcher());
            assertTrue(pump(10000, () -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null));
            // While the update offer is shown, the splash starts no other activity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            newer.stop();
        }
    }

    @Test
    public void a2FirstRunChoiceIsStored() throws Exception {
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), SelectSexActivity.class));
        // Enter with no choice made starts nothing.
        tap(a, R.id.tv_enter);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(a, R.id.iv_woman);
        tap(a, R.id.tv_enter);
        assertEquals(MainActivity.class.getName(), component(next()));
        assertFalse(SpUtils.getIsManMode());
        // After the choice the first-run screen finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void a3TabsShowTheirPages() throws Exception {
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The tabs start with msg and end with home, so every tap moves away from the page shown
        // before. After each tap only the matching page class may be visible.
        int[] tabs = {R.id.btn_msg, R.id.btn_bookshelf, R.id.btn_mine, R.id.btn_guangchang, R.id.btn_home};
        Class<?>[] pages = {MsgFragment.class, BookshelfMainFragment.class, MineFragment.class, CircleMainFragment.class, NewHomeFragment.class};
        for (int k = 0; k < tabs.length; k++) {
            tap(m, tabs[k]);
            List<Class<?>> shown = new ArrayList<>();
            // Hidden fragments stay in the manager, so only visible fragments whose class is one
            // of the five pages are counted.
            for (Fragment f : m.getSupportFragmentManager().getFragments()) if (!f.isHidden() && List.of(pages).contains(f.getClass())) shown.add(f.getClass());
            assertEquals(List.of(pages[k]), shown);
        }
    }

    @Test
    public void a4MaintenanceNotice() throws Exception {
        // With maintenance on, the splash routes to WeihuActivity, whose texts must come to
        // include the notice title.
        server.setMaintenance(true);
        try {
            open(launcher());
            Intent weihu = next();
            assertEquals(WeihuActivity.class.getName(), component(weihu));
            Activity a = open(weihu);
            assertTrue(pump(10000, () -> texts(a.getWindow().getDecorView()).contains("系统维护公告")));
        } finally {
            server.setMaintenance(false);
        }
        // The dialog is given the time text 02:00, which must appear in its description.
        WeihuTipsDialog d = new WeihuTipsDialog(RuntimeEnvironment.getApplication(), "02:00");
        d.show();
        TextView ok = d.findViewById(R.id.tv_ok);
        assertTrue(((TextView) d.findViewById(R.id.tv_desc)).getText().toString().contains("02:00"));
        assertFalse(ok.isEnabled());
        // The OK button starts disabled and must be enabled once the main looper has been advanced
        // six seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ok.isEnabled());
    }

    @Test
    public void a5AgreementPage() throws Exception {
        IntentUtil.ToProtoco(RuntimeEnvironment.getApplication(), "0");
        Activity a = open(next());
        WebView web = a.findViewById(R.id.tv_content);
        // The page loads from the server's base URL plus page/protocol/0. The same path posted to
        // directly returns the agreement body.
        assertTrue(pump(10000, () -> (server.baseUrl() + "page/protocol/0").equals(shadowOf(web).getLastLoadedUrl())));
        assertTrue(texts(a.getWindow().getDecorView()).contains("用户协议"));
        assertTrue(post("page/protocol/0", null).contains("欢迎使用本应用"));
    }

    @Test
    public void a5AgreementLinksToOtherSitesOpenOutside() throws Exception {
        IntentUtil.ToProtoco(RuntimeEnvironment.getApplication(), "0");
        Activity a = open(next());
        WebView web = a.findViewById(R.id.tv_content);
        assertTrue(pump(10000, () -> (server.baseUrl() + "page/protocol/0").equals(shadowOf(web).getLastLoadedUrl())));
        // A link on the same server stays in the WebView and replaces the loaded page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "page/protocol/1");
        assertEquals(server.baseUrl() + "page/protocol/1", shadowOf(web).getLastLoadedUrl());
        // A link to another host is handed out as an ACTION_VIEW intent with that URL, and the
        // WebView keeps the page it had.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/terms");
        Intent out = next();
        assertEquals("https://example.org/terms", out == null ? null : out.getDataString());
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(server.baseUrl() + "page/protocol/1", shadowOf(web).getLastLoadedUrl());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void a6MoreComicsGrid() throws Exception {
        IntentUtil.ToMoreDetail(RuntimeEnvironment.getApplication(), "1");
        Activity a = open(next());
        assertEquals(MoreActivity.class, a.getClass());
        RecyclerView grid = a.findViewById(R.id.rv_bookshelf);
        // The grid for id 1 must fill with four items, and the first of them holds comic 1.
        assertTrue(pump(10000, () -> grid.getAdapter().getItemCount() == 4));
        assertEquals(1L, (long) ((BaseRecyclerAdapter<ComicBean>) grid.getAdapter()).getItems(0).getId());
        assertTrue(texts(a.getWindow().getDecorView()).contains("更多漫画"));
    }
}
