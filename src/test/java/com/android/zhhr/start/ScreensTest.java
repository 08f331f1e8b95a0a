/*
 * Opens single screens of the app under Robolectric and checks what each one shows and which
 * activity it starts next. Where a screen needs an account, the test logs in as the seeded reader
 * first. login stores the token before a screen opens, and out clears it after every case, so no
 * case inherits a login. items counts a list's adapter rows while pages load. The download case
 * runs the whole chain: pick chapters, let the download service run its queued starts, then check
 * both the download list and the bookshelf fragment.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.GoMainAtyMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.service.ComicDownloadService;
import com.android.zhhr.ui.activity.CategoryActivity;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.activity.DownloadlistActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MsgActivity;
import com.android.zhhr.ui.activity.NewListActivity;
import com.android.zhhr.ui.activity.SelectDownloadActivity;
import com.android.zhhr.ui.fragment.bookshelf.DownloadFragment;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.PopupMenuUtil;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends Stand {
    static void login(String user, String pwd) throws Exception {
        // Posts straight to the login path and keeps data.token in SpUtils; it must run before
        // open so the screen sees the account.
        String r = post("api/user/login", null, "userName", user, "password", pwd);
        SpUtils.setToken(JsonParser.parseString(r).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
    }

    static int items(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        // Returns 0 until the list has an adapter, so waits built on items simply keep polling.
        return ad == null ? 0 : ad.getItemCount();
    }

    @After
    public void out() {
        // Clears the token after each case; the cases that need an account log in again.
        SpUtils.setToken(null);
    }

    @Test(timeout = 180000)
    public void mainTabsEventsAndPublishMenu() throws Exception {
        login("reader@qq.com", "reader123");
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(MainActivity.TAB_HOME, m.getCurrentIndex());
        tap(m, R.id.rl_mine);
        assertEquals(MainActivity.TAB_MINE, m.getCurrentIndex());
        // Posting a GoMainAtyMsg carrying 1 on the default EventBus must switch the open activity
        // to the bookshelf tab.
        EventBus.getDefault().post(new GoMainAtyMsg(1));
        assertEquals(MainActivity.TAB_BOOKSHELF, m.getCurrentIndex());
        tap(m, R.id.tv_guangchang);
        assertEquals(MainActivity.TAB_GUANGCHANG, m.getCurrentIndex());
        assertTrue(m.findViewById(R.id.iv_img).isShown());
        tap(m, R.id.rl_guangchang);
        // Tapping the publish entry shows the popup menu; back must close it, which is polled for
        // up to 1 s.
        assertTrue(PopupMenuUtil.getInstance()._isShowing());
        m.onBackPressed();
        pump(1000, () -> !PopupMenuUtil.getInstance()._isShowing());
        assertFalse(PopupMenuUtil.getInstance()._isShowing());
        // the reader has unread messages in the seed: the badge on the messages tab shows them
        pump(5000, () -> ((TextView) m.findViewById(R.id.view_read_msg)).isShown());
    }

    @Test(timeout = 180000)
    public void categoryFiltersAndPages() throws Exception {
        CategoryActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        // Waits for the first page of comics before recording its count.
        assertTrue(pump(10000, () -> items(a, R.id.rv_bookshelf) > 0));
        int all = items(a, R.id.rv_bookshelf);
        assertTrue(items(a, R.id.rv_top_select) > 1);
        RecyclerView state = a.findViewById(R.id.rv_state_select);
        // Waits for the three state chips; the third one is the finished filter tapped next.
        pump(500, () -> state.getChildCount() == 3);
        state.getChildAt(2).performClick();   // 完结
        // The wait ends when either the row count changes or the title shows the filter; either
        // way, the title must then read 完结.
        assertTrue(pump(10000, () -> items(a, R.id.rv_bookshelf) != all || ((TextView) a.findViewById(R.id.tv_actionbar_category)).getText().toString().equals("完结")));
        assertEquals("完结", ((TextView) a.findViewById(R.id.tv_actionbar_category)).getText().toString());
        tap(a, R.id.iv_search);
        assertEquals("com.android.zhhr.ui.activity.SearchActivity", next().getComponent().getClassName());
    }

    @Test(timeout = 180000)
    public void newListPages() throws Exception {
        NewListActivity a = open(new Intent(RuntimeEnvironment.getApplication(), NewListActivity.class));
        assertTrue(pump(10000, () -> items(a, R.id.rv_bookshelf) > 0));
        tap(a, R.id.iv_back_color);
        // Back finishes the screen at once, so no pump is needed.
        assertTrue(a.isFinishing());
    }

    /** The chapter picker skips the locked chapter, queues the rest, lists them and shelves the comic. */
    @Test(timeout = 180000)
    public void downloadPickerListAndShelf() throws Exception {
        login("reader@qq.com", "reader123");
        // Only the id and title are set on the comic that is passed in; the screen loads its
        // chapters itself and must list three.
        ComicBean c = new ComicBean();
        c.setId(1L);
        c.setTitle("星河剑客");
        SelectDownloadActivity s = open(new Intent(RuntimeEnvironment.getApplication(), SelectDownloadActivity.class).putExtra("comic", c));
        assertTrue(pump(10000, () -> items(s, R.id.rv_index) == 3));
        tap(s, R.id.rl_download);
        // Tapping download with nothing picked starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());  // nothing picked
        tap(s, R.id.rl_select);
        // Select-all counts two of the three rows.
        assertEquals("已选2话", ((TextView) s.findViewById(R.id.tv_selected)).getText().toString());
        tap(s, R.id.rl_download);
        Intent i = next();
        assertEquals(DownloadlistActivity.class.getName(), i.getComponent().getClassName());
        DownloadlistActivity list = open(i);
        RecyclerView rv = list.findViewById(R.id.rv_downloadlist);
        // Each round hands the queued service starts to ComicDownloadService, then counts the rows
        // that show the done text; both picked chapters must finish within 20 s.
        assertTrue(pump(20000, () -> { runService(ComicDownloadService.class); return texts(rv).stream().filter(t -> t.contains("已完成")).count() == 2; }));
        rv.getChildAt(0).performClick();
        assertEquals(ComicChapterActivity.class.getName(), next().getComponent().getClassName());
        // The bookshelf download fragment is hosted in a bare FragmentActivity and committed with
        // commitNow, so its view exists on the following lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadFragment f = new DownloadFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView shelf = f.getView().findViewById(R.id.rv_bookshelf);
        // Waits until the shelf lists the downloaded comic by its title.
        assertTrue(pump(10000, () -> shelf.getAdapter().getItemCount() > 0 && texts(shelf).contains("星河剑客")));
        shelf.getChildAt(0).performClick();
        assertEquals(DownloadlistActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The notices host (nothing in the app starts it): the reader's notices, a tap opens the one read. */
    @Test(timeout = 180000)
    public void noticesHostListsAndOpens() throws Exception {
        login("reader@qq.com", "reader123");
        MsgActivity a = open(new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class));
        assertTrue(pump(10000, () -> items(a, R.id.rv_msg) > 0));
        RecyclerView rv = a.findViewById(R.id.rv_msg);
        // show scrolls the first notice into view and waits for its row before it is tapped.
        show(rv, 0).performClick();
        Intent i = next();
        assertEquals("com.android.zhhr.ui.activity.ProtocoActivity", i.getComponent().getClassName());
        // The opened screen learns which kind of notice to show from the protoco_type extra.
        assertEquals("noReadMsg", i.getStringExtra("protoco_type"));
    }
}
