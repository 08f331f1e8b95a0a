/*
 * Drives the app's bookshelf screens end to end under Robolectric against a test server: the
 * collection lists with edit and delete, the reading history, and comic downloads. Account helpers
 * post directly to the server's form endpoints and store the returned token through SpUtils. Each
 * case therefore logs in or registers before it opens MainActivity and taps into the shelf. Screen
 * helpers find a pager page and pump until its RecyclerView adapter holds the expected rows. They
 * then lay the list out at a fixed 1080 by 1920, so view holders exist before a row is clicked.
 * Room-backed download tasks are read and written on short-lived threads that are joined, and the
 * download service is stepped with runService while task status is polled.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.eventbus.RefreshDownloadMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.service.ComicDownloadService;
import com.android.zhhr.ui.activity.DownloadCacheActivity;
import com.android.zhhr.ui.activity.DownloadDetailActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.BookShelfActivity;
import com.android.zhhr.ui.activity.GuangbojuDetaiActivity;
import com.android.zhhr.ui.fragment.home.GuangbojuFragment;
import com.android.zhhr.ui.adapter.DownloadingDramaListAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.bookshelf.BookshelfMainFragment;
import com.android.zhhr.ui.fragment.bookshelf.HistoryMainFragment;
import com.android.zhhr.utils.DownloadServiceHelper;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;
import com.music.player.lib.room.manager.ComicHistoryManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.Paying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D1 to D3 of JOBS.md (bookshelf: collection, history, downloads), against the stand-in server. */
public class JobsDTest extends Stand {

    /** A fresh account (registered with the code the server "mailed"), logged in. */
    private static String newUser(String email) throws IOException {
        // Asks the server to send a code to the address before registering. The register call
        // below reads that code back through server.sentCode, so this post has to come first.
        post(Url.SLIDING_CODE_VERIFY_URL, null, "phoneEmail", email, "phoneEmailType", "2", "smsType", "1");
        // The token is read from data.token of the register reply; a reply without a data object
        // ends in an exception rather than a null token.
        String t = JsonParser.parseString(post(Url.REGISTER_URL, null, "userName", email, "password", "pass1234",
                "captcha", server.sentCode(email), "captchaType", "2")).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // Storing the token through SpUtils makes the app's own requests on later screens run as
        // this user; the caller also gets the token back for its direct posts.
        SpUtils.setToken(t);
        return t;
    }

    /**
     * Same token handling as newUser, but for an account the server already holds: data.token from
     * the login reply becomes the app's token and is returned.
     */
    private static String login(String user, String pw) throws IOException {
        String t = JsonParser.parseString(post(Url.LOGIN_URL, null, "userName", user, "password", pw))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(t);
        return t;
    }

    /** The datas list of a server reply to path (a form post). */
    private static JsonArray datas(String path, String token, String... kv) {
        // IOException is rethrown unchecked, so the polling lambdas that call this need not
        // declare it. The list read is data.datas of the reply.
        try {
            return JsonParser.parseString(post(path, token, kv)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("datas");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the main screen and taps its bookshelf button. The shelf's pages load afterwards, so
     * callers still wait through list before they read rows.
     */
    private static MainActivity shelf() throws Exception {
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(m, R.id.btn_bookshelf);
        return m;
    }

    /**
     * Returns the adapter's rows cast as ComicBean. While the RecyclerView has no adapter yet, it
     * returns a new empty list, so polling conditions can call size() before the page is filled.
     */
    @SuppressWarnings("unchecked")
    private static List<ComicBean> items(RecyclerView rv) {
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseRecyclerAdapter<ComicBean>) rv.getAdapter()).getDatas();
    }

    /** A page of the bookshelf tab's own pager. */
    private static Fragment shelfPage(MainActivity m, Class<?> type) {
        // Searches only the children of a BookshelfMainFragment among the activity's fragments and
        // returns the first child of the wanted class; if none is found, the test fails with an
        // AssertionError.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BookshelfMainFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the page at position of a shelf pager, once its adapter holds n rows. */
    private static RecyclerView list(FragmentActivity a, int pagerId, int position, int n) {
        // A one-slot array carries the RecyclerView out of the lambda. The condition looks the
        // page up again on each poll, because the pager may create the fragment or its view only
        // after some pumping. It holds only when rv_bookshelf has exactly n rows, so a list with
        // more than n rows does not match.
        RecyclerView[] rv = new RecyclerView[1];
        assertTrue(pump(10000, () -> {
            Fragment f = pagerPage(a, pagerId, position);
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_bookshelf);
            return rv[0] != null && items(rv[0]).size() == n;
        }));
        // The condition is never true, so this pumps for the full 1500 ms and its result is
        // ignored.
        pump(1500, () -> false); // the pull-to-refresh header settles
        return rv[0];
    }

    /** Taps the row at position (the list is laid out first: a page may not have been yet). */
    private static void tapRow(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind view
        // holders. Without it, findViewHolderForAdapterPosition can return null and the click
        // throws. A position beyond what fits on that screen would have no holder either.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Confirms the newest CustomDialog shown. */
    private static List<Long> ids(List<ComicBean> list) {
        // Maps rows to their ids in list order, so equals checks against List.of also check the
        // order.
        List<Long> out = new ArrayList<>();
        for (ComicBean c : list) out.add(c.getId());
        return out;
    }

    /**
     * Walks the shown dialogs from newest to oldest and clicks tv_confirm on the first
     * CustomDialog that is still showing. The isShowing check matters because dismissed dialogs
     * remain in ShadowDialog's list. If no CustomDialog is showing, the test fails.
     */
    private static void confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (shown.get(k) instanceof CustomDialog && shown.get(k).isShowing()) {
                shown.get(k).findViewById(R.id.tv_confirm).performClick();
                return;
            }
        }
        throw new AssertionError("no CustomDialog shown");
    }


    /**
     * This account's collection holds one comic, id 2. The case enters edit mode and checks that
     * delete with nothing selected raises the prompt toast. It then selects the row, deletes and
     * confirms, and waits for three things: an empty server list, the edit label back to its first
     * text, and an emptied list on screen.
     */
    @Test
    public void d1CollectionEditDelete() throws Exception {
        String token = login("reader@qq.com", "reader123");
        MainActivity m = shelf();
        RecyclerView rv = list(m, R.id.pager1, 0, 1);
        assertEquals(2L, (long) items(rv).get(0).getId());
        TextView edit = m.findViewById(R.id.tv_edit);
        edit.performClick();
        // Gives the main thread 300 ms before the label is read.
        pump(300, () -> false);
        assertEquals("完成", edit.getText().toString());
        m.findViewById(R.id.rl_delete).performClick();
        // Delete with nothing selected is checked only through its toast text, polled for up to
        // 3000 ms.
        assertTrue(pump(3000, () -> "请选择要删除的内容".equals(toast())));
        tapRow(rv, 0);
        m.findViewById(R.id.rl_delete).performClick();
        confirm();
        // The server's list is polled, not the screen, so the delete is known to have reached the
        // server; the token from login is reused for this direct read.
        assertTrue(pump(10000, () -> datas(Url.COLLECT_COMIC_LIST_URL, token).size() == 0));
        assertTrue(pump(10000, () -> "编辑".equals(edit.getText().toString())));
        assertTrue(pump(3000, () -> items(rv).isEmpty()));
    }

    /** Switching a shelf page to its drama tab while editing leaves edit mode and loads the collected drama. */
    @Test
    public void d1TabSwitchWhileEditingLoadsTheOtherTab() throws Exception {
        // This account's comic page starts with 2 rows. After edit mode is entered, tapping
        // tv_my_collect on the first page switches its tab, and the same RecyclerView object must
        // then hold only id 1.
        login("13800000002", "writer456");
        MainActivity m = shelf();
        RecyclerView rv = list(m, R.id.pager1, 0, 2);
        tap(m, R.id.tv_edit);
        pagerPage(m, R.id.pager1, 0).getView().findViewById(R.id.tv_my_collect).performClick();
        assertTrue(pump(10000, () -> ids(items(rv)).equals(List.of(1L))));
    }

    /** The radio tab: all selected in edit mode are deleted together. */
    @Test
    public void d1RadioTabDeletesAllSelected() throws Exception {
        // A fresh user favorites radio items 1 and 2 directly on the server, so the radio page
        // starts with exactly two rows.
        String token = newUser("d1r@example.com");
        post(Url.RADIO_COLLECT_URL + "1/favorite", token, "type", "1");
        post(Url.RADIO_COLLECT_URL + "2/favorite", token, "type", "1");
        MainActivity m = shelf();
        // The pager is waited for first, because the setCurrentItem call below would otherwise run
        // on a null view.
        assertTrue(pump(10000, () -> m.findViewById(R.id.pager1) != null));
        ((ViewPager) m.findViewById(R.id.pager1)).setCurrentItem(1);
        // Page 1 is the radio page. Waiting for its two rows ensures both exist before rl_select
        // is tapped to select them.
        list(m, R.id.pager1, 1, 2);
        tap(m, R.id.tv_edit);
        View radios = pagerPage(m, R.id.pager1, 1).getView();
        radios.findViewById(R.id.rl_select).performClick();
        pump(200, () -> false); // taps are debounced until the main thread runs
        radios.findViewById(R.id.rl_delete).performClick();
        confirm();
        // Success is read from the server's radio collection list becoming empty, so both items
        // must go in the single confirmed delete.
        assertTrue(pump(10000, () -> datas(Url.COLLECT_RADIO_LIST_URL, token).size() == 0));
    }

    /** D1 on its own screen, as the radio tab's first icon opens it: the collected comics and drama; a row opens its
     * detail. (The screen reads comicOrRadio but hands it on to nothing: it opens on the comic page either way.) */
    @Test
    public void d1ShelfScreenFromTheRadioTab() throws Exception {
        // The click lands on iv_icon1 inside whichever GuangbojuFragment is found among the
        // children of the main screen's fragments. The next started intent must then be a
        // BookShelfActivity intent that carries comicOrRadio 1.
        login("13800000002", "writer456");
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(m, R.id.rl_guangboju);
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            for (Fragment p : f.getChildFragmentManager().getFragments()) if (p instanceof GuangbojuFragment) p.getView().findViewById(R.id.iv_icon1).performClick();
        Intent i = next(BookShelfActivity.class);
        assertEquals(1, i.getIntExtra("comicOrRadio", 0));
        FragmentActivity s = open(i);
        // The ids are sorted before the comparison, so only the set {1, 3} is asserted, not the
        // order the screen uses.
        assertEquals(List.of(1L, 3L), ids(items(list(s, R.id.pager1, 0, 2))).stream().sorted().collect(Collectors.toList()));
        ((ViewPager) s.findViewById(R.id.pager1)).setCurrentItem(1);
        // This account's radio page lists one item, id 1; tapping it must start the drama detail
        // with comic_id 1.
        RecyclerView radios = list(s, R.id.pager1, 1, 1);
        assertEquals(List.of(1L), ids(items(radios)));
        tapRow(radios, 0);
        assertEquals(1L, next(GuangbojuDetaiActivity.class).getLongExtra("comic_id", 0));
    }

    /** D1: the shelf screen, restored from its saved state (rotation, process death), comes back with its pages as they were. */
    @Test
    public void d1ShelfScreenSurvivesRecreation() throws Exception {
        // The base class's recreated helper is given the activity class, its intent and
        // rv_bookshelf. The returned instance must fill the comic page with 2 rows again and show
        // cons_tabs on the first vp_bookshelf page. It must also give the second page's pager2 an
        // adapter with a count of 4.
        login("13800000002", "writer456");
        BookShelfActivity again = recreated(BookShelfActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookShelfActivity.class), R.id.rv_bookshelf);
        list(again, R.id.pager1, 0, 2);
        assertTrue(pagerPage(again, R.id.vp_bookshelf, 0).getView().findViewById(R.id.cons_tabs).isShown());
        assertEquals(4, ((ViewPager) pagerPage(again, R.id.vp_bookshelf, 1).getView().findViewById(R.id.pager2)).getAdapter().getCount());
    }

    /** The two shelf orders: updates first by default, then (picked from the sort popup) the last read first. */
    @Test
    public void d1SortByUpdateThenByReading() throws Exception {
        // Saving history for comic 1 makes it the last one read. The default order lists 3 before
        // 1. After ll_read_time is picked from the popup, the stored sort type becomes 1, the
        // label changes, and the list reorders to 1 then 3.
        String token = login("13800000002", "writer456");
        post(Url.SAVE_HISTORY_URL, token, "comicId", "1", "chapterId", "101");
        MainActivity m = shelf();
        // This is the same wait as in list, but it matches an exact id order instead of a count,
        // so the default update order is checked as soon as the rows arrive.
        RecyclerView[] rv = new RecyclerView[1];
        assertTrue(pump(10000, () -> {
            Fragment f = pagerPage(m, R.id.pager1, 0);
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_bookshelf);
            return rv[0] != null && ids(items(rv[0])).equals(List.of(3L, 1L));
        }));
        pump(1500, () -> false); // the pull-to-refresh header settles
        TextView sort = m.findViewById(R.id.tv_sort_text);
        assertEquals("更新排序", sort.getText().toString());
        sort.performClick();
        // The popup opened by the sort label is taken as the latest popup Robolectric recorded for
        // the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_read_time).performClick();
        // The choice is checked in SpUtils straight after the click, with no pumping, so it must
        // be stored synchronously by the click handler.
        assertEquals(1, SpUtils.getCollectSortType());
        assertEquals("阅读排序", sort.getText().toString());
        assertTrue(pump(10000, () -> ids(items(rv[0])).equals(List.of(1L, 3L))));
    }

    @Test
    public void d2HistoryResumesReadingAndDeletes() throws Exception {
        // A fresh user reads chapter 102 of comic 1, then chapter 401 of comic 4. The history
        // lists the newest first, so the order is 4 then 1.
        String token = newUser("d2a@example.com");
        post(Url.SAVE_HISTORY_URL, token, "comicId", "1", "chapterId", "102");
        post(Url.SAVE_HISTORY_URL, token, "comicId", "4", "chapterId", "401");
        MainActivity m = shelf();
        tap(m, R.id.tv_history);
        RecyclerView rv = list(m, R.id.pager3, 0, 2);
        assertEquals(List.of(4L, 1L), ids(items(rv)));
        // Tapping the older row, comic 1, must open the reader with comic_chapter_id "102" and
        // comic_chapter 1.
        tapRow(rv, 1);
        Intent read = next(ComicChapterActivity.class);
        assertEquals("102", read.getStringExtra("comic_chapter_id"));
        assertEquals(1, read.getIntExtra("comic_chapter", -1));
        // Row 0 (comic 4) is deleted through its own tv_delete and the confirm dialog. The server
        // must then keep one entry, and the screen must keep only comic 1.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        confirm();
        assertTrue(pump(10000, () -> datas(Url.COMIC_HISTORY_LIST_URL, token).size() == 1));
        assertTrue(pump(10000, () -> ids(items(rv)).equals(List.of(1L))));
    }

    /** Clearing all: the history is emptied on the server and on screen; clearing an empty one only says so. */
    @Test
    public void d2ClearAllHistory() throws Exception {
        // One entry is saved, so the history starts with one row. On HistoryMainFragment, tv_edit
        // is the clear-all control. The first confirmed clear must empty both server and screen. A
        // second clear on the now-empty history still shows a dialog, and after its confirm must
        // end in the no-history toast.
        String token = newUser("d2b@example.com");
        post(Url.SAVE_HISTORY_URL, token, "comicId", "2", "chapterId", "201");
        MainActivity m = shelf();
        tap(m, R.id.tv_history);
        RecyclerView rv = list(m, R.id.pager3, 0, 1);
        View clear = shelfPage(m, HistoryMainFragment.class).getView().findViewById(R.id.tv_edit);
        clear.performClick();
        confirm();
        assertTrue(pump(10000, () -> datas(Url.COMIC_HISTORY_LIST_URL, token).size() == 0 && items(rv).isEmpty()));
        clear.performClick();
        confirm();
        assertTrue(pump(3000, () -> "没有历史记录".equals(toast())));
    }

    /** A guest's reading (kept on the device) is listed, then handed to the server when the guest logs in. */
    @Test
    public void d2GuestHistoryIsUploadedAtLogin() throws Exception {
        // The account is registered so that it exists, then SpUtils.clearUser leaves the app as a
        // guest. The guest's progress for comic 5, chapter 502, goes only into the local
        // ComicHistoryManager, and the history page must list comic 5 from it.
        String token = newUser("d2c@example.com");
        SpUtils.clearUser();
        ComicHistoryManager local = ComicHistoryManager.getInstance(RuntimeEnvironment.getApplication());
        local.setCurrentReading(5, 502);
        local.flushReadingProgress(0, 0, "", "江湖笑传", "", 2, "第2话 ");
        MainActivity m = shelf();
        tap(m, R.id.tv_history);
        assertEquals(5L, (long) items(list(m, R.id.pager3, 0, 1)).get(0).getId());
        // Logging in through LoginActivity, with the protocol box ticked, must upload the local
        // entry. The server list read with the earlier token then holds one entry whose zId is
        // 502.
        IntentUtil.toLoginActivity(RuntimeEnvironment.getApplication());
        Activity login = open(next(LoginActivity.class));
        tap(login, R.id.checkbox_protocol);
        ((EditText) login.findViewById(R.id.et_user)).setText("d2c@example.com");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("pass1234");
        tap(login, R.id.btn_login);
        assertTrue(pump(10000, () -> datas(Url.COMIC_HISTORY_LIST_URL, token).size() == 1));
        assertEquals("502", datas(Url.COMIC_HISTORY_LIST_URL, token).get(0).getAsJsonObject().get("zId").getAsString());
        // Consumes the MainActivity start that the login triggers.
        next(MainActivity.class);
    }

    /** The comic's download tasks (read off the main thread, as Room wants). */
    private static List<ComicDownloadTask> tasks(String comicId) {
        // Runs the Room query on a new thread and joins it. The list is filled on that thread and
        // read only after join, which makes its contents visible here. An interrupt is rethrown
        // unchecked, so the method can be used in polling lambdas.
        List<ComicDownloadTask> out = new ArrayList<>();
        Thread t = new Thread(() -> out.addAll(ComicDownloadTaskManager.getInstance(RuntimeEnvironment.getApplication()).getComicTasks(comicId)));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** A chapter task as the download screens make it (pages under the app's files). */
    private static ComicDownloadTask task(String comicId, String chapterId, String title, String... pages) {
        // Builds a task that is not yet stored: chapterIndex 1, the server's base URL as referer,
        // and localDir set to comics/comicId/chapterId under the app's files directory. For
        // example, comic 5, chapter 501 saves under comics/5/501. Its id is set only when
        // createTask stores it.
        ComicDownloadTask t = new ComicDownloadTask();
        t.comicId = comicId;
        t.comicTitle = "漫画" + comicId;
        t.chapterId = chapterId;
        t.chapterTitle = title;
        t.chapterIndex = 1;
        t.referer = server.baseUrl();
        t.pageUrls = List.of(pages);
        t.localDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "comics/" + comicId + "/" + chapterId).getAbsolutePath();
        return t;
    }

    /** Stores the task and asks the download service to run it, as DownloadServiceHelper's callers do. */
    private static void start(ComicDownloadTask task) throws InterruptedException {
        // createTask runs on a joined worker thread, and the row id it returns comes out through a
        // one-slot array. Only after that join is the service asked to start, so the service is
        // handed the stored id.
        long[] id = new long[1];
        Thread create = new Thread(() -> id[0] = ComicDownloadTaskManager.getInstance(RuntimeEnvironment.getApplication()).createTask(task));
        create.start();
        create.join();
        DownloadServiceHelper.startComicDownload(RuntimeEnvironment.getApplication(), id[0]);
    }

    /** The downloading page of the cache screen (reached from the shelf's cache entry). */
    private static Fragment downloading() throws Exception {
        // Goes from the shelf's cache entry into DownloadCacheActivity, and tv_bookshelf_shudan
        // then switches to the downloading pager. The wait lasts until page 0 of
        // pager3_downloading_main has a view, so callers can look up its list at once.
        MainActivity m = shelf();
        tap(m, R.id.cons_cache);
        FragmentActivity cache = open(next(DownloadCacheActivity.class));
        tap(cache, R.id.tv_bookshelf_shudan);
        Fragment[] f = new Fragment[1];
        assertTrue(pump(10000, () -> (f[0] = pagerPage(cache, R.id.pager3_downloading_main, 0)) != null && f[0].getView() != null));
        return f[0];
    }

    /**
     * Steps the download service once through runService, then counts this comic's tasks whose
     * status is COMPLETED. It returns true only when that count equals n exactly. Called
     * repeatedly inside pump, it keeps the service moving while the wait goes on.
     */
    private static boolean done(String comicId, int n) {
        runService(ComicDownloadService.class);
        int k = 0;
        for (ComicDownloadTask t : tasks(comicId)) if ("COMPLETED".equals(t.status)) k++;
        return k == n;
    }

    /** Comic 2's detail with both chapters chosen in its download panel. */
    private static Activity chooseAll() throws Exception {
        // Opens comic 2's detail and lets 3000 ms pass for it to load. It then opens the download
        // panel through iv_share and taps select-all. The select-all label changing to its cancel
        // text shows that every chapter was selected.
        IntentUtil.ToComicDetail(RuntimeEnvironment.getApplication(), 2L);
        Activity detail = open(next(ComicDetaiActivity.class));
        pump(3000, () -> false);
        tap(detail, R.id.iv_share);
        tap(detail, R.id.tv_select_all_download);
        assertTrue(pump(5000, () -> "取消全选".equals(((TextView) detail.findViewById(R.id.tv_select_all_download)).getText().toString())));
        return detail;
    }

    /** Once every chapter is fetched, the download service stops itself instead of staying on (unfinished tasks of other cases are cleared first). */
    @Test
    public void d3AfterTheLastChapterTheServiceStops() throws Exception {
        // Unfinished tasks left by earlier cases are removed on a joined worker thread first, so
        // the one task started here is the service's only unfinished work.
        newUser("d3s@example.com");
        Thread clear = new Thread(() -> ComicDownloadTaskManager.getInstance(RuntimeEnvironment.getApplication()).clearNonCompletedTasks());
        clear.start();
        clear.join();
        start(task("3", "301", "第1话 收尾", server.baseUrl() + "img/page/3/301/1_360x500.png"));
        // The service is built by Robolectric from the next started-service intent, which start
        // has just queued, and is sent one startCommand. Keeping this instance lets
        // isStoppedBySelf be read on its shadow once done reports one completed chapter.
        ComicDownloadService s = Robolectric.buildService(ComicDownloadService.class).create()
                .withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1).get();
        assertTrue(pump(20000, () -> done("3", 1)));
        assertTrue(pump(5000, () -> shadowOf(s).isStoppedBySelf()));
    }

    /** A non-VIP (no reward ad is ever credited) is refused; a VIP, made so by test code, downloads. */
    @Test
    public void d3DownloadFromDetailToTheCache() throws Exception {
        // A fresh user has no VIP, so the first download request must end in the refusal toast and
        // leave no tasks for comic 2. After Paying.pay marks the user on the server, a second
        // chooseAll followed by download must create two tasks.
        String token = newUser("d3a@example.com");
        tap(chooseAll(), R.id.tv_download_select);
        assertTrue(pump(3000, () -> "请获取全天免费观看时间后，再进行缓存".equals(toast())));
        assertTrue(tasks("2").isEmpty());
        Paying.pay(server, server.userIdOf(token));
        tap(chooseAll(), R.id.tv_download_select);
        assertTrue(pump(10000, () -> tasks("2").size() == 2));
        MainActivity m = shelf();
        tap(m, R.id.cons_cache);
        // next() is called without a class here; the assert below checks that the activity it
        // opened is the cache screen.
        FragmentActivity cache = open(next());
        assertEquals(DownloadCacheActivity.class, cache.getClass());
        RecyclerView[] rv = new RecyclerView[1];
        assertTrue(pump(10000, () -> {
            Fragment f = pagerPage(cache, R.id.pager3_download_main, 0);
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_bookshelf);
            // contains is used instead of equals, since rows left by earlier cases may also be
            // listed.
            return rv[0] != null && ids(items(rv[0])).contains(2L);
        }));
        // the chapters finish while the cache is open; back on its finished tab the count follows them
        assertTrue(pump(30000, () -> done("2", 2)));
        // Each completed chapter's localDir is expected to hold exactly 3 files.
        for (ComicDownloadTask t : tasks("2")) assertEquals(3, new File(t.localDir).list().length);
        // Switching to the downloading tab and back to tv_hudong refreshes the finished tab, where
        // comic 2's chapter count must then read 2.
        tap(cache, R.id.tv_bookshelf_shudan);
        tap(cache, R.id.tv_hudong);
        assertTrue(pump(5000, () -> items(rv[0]).get(ids(items(rv[0])).indexOf(2L)).getChapterCount() == 2));
        // Comic 2's row is found by its id, not a fixed position, because other comics may come
        // before it.
        tapRow(rv[0], ids(items(rv[0])).indexOf(2L));
        Activity chapters = open(next(DownloadDetailActivity.class));
        assertTrue(pump(5000, () -> ((RecyclerView) chapters.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2));
        assertTrue(texts(chapters.getWindow().getDecorView()).contains("已缓存2话"));
    }

    /** A chapter whose page cannot be fetched is left paused (resumable) and says so; deleting it drops its task and files. */
    @Test
    public void d3FailedDownloadIsShownAndDeleted() throws Exception {
        newUser("d3b@example.com");
        // The second page URL points at a path the server does not answer with a page. After the
        // first page, the task is expected to stop as PAUSED, and the loop steps the service until
        // that status is read.
        ComicDownloadTask task = task("5", "501", "第1话 失败", server.baseUrl() + "img/page/5/501/1_360x500.png", server.baseUrl() + "gone/2.png");
        File dir = new File(task.localDir);
        start(task);
        assertTrue(pump(20000, () -> {
            runService(ComicDownloadService.class);
            return "PAUSED".equals(tasks("5").get(0).status);
        }));
        RecyclerView[] rv = {downloading().getView().findViewById(R.id.recycler_view_downloading)};
        assertTrue(pump(10000, () -> rv[0].getAdapter().getItemCount() > 0));
        // The list is laid out so its rows exist as children; the row is then picked by its
        // chapter title rather than by position.
        rv[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv[0].layout(0, 0, 1080, 1920);
        View row = null;
        for (int k = 0; k < rv[0].getChildCount(); k++) if (texts(rv[0].getChildAt(k)).contains("第1话 失败")) row = rv[0].getChildAt(k);
        // The row found by its title must also show the paused text.
        assertTrue(String.join("|", texts(row)).contains("已暂停"));
        row.findViewById(R.id.iv_delete_single).performClick();
        // The delete must both drop the Room task and remove the chapter directory captured before
        // start.
        assertTrue(pump(10000, () -> tasks("5").isEmpty() && !dir.exists()));
    }

    /** Deleting a short chapter's row: the longer chapter drawn in its place reads its own 6 of 8 saved pages. */
    @Test
    public void d3RowAfterADeleteShowsItsOwnPagesSaved() throws Exception {
        // Two chapters of comic 8 point only at unservable pages, so nothing downloads. They are
        // stored directly as PAUSED, with two fewer pages saved than their totalPages.
        newUser("d3p@example.com");
        String[] pages = new String[8];
        for (int k = 0; k < pages.length; k++) pages[k] = server.baseUrl() + "gone/" + k + ".png";
        ComicDownloadTask shorter = task("8", "801", "第1话 短篇", pages[0], pages[1]);
        ComicDownloadTask longer = task("8", "802", "第2话 长篇", pages);
        longer.chapterIndex = 2;
        // Each task is created and then updated on the same worker thread. Its Room id is copied
        // back so that updateTask changes the stored row. With totalPages at 8 for the longer
        // chapter, it gets 8 − 2 = 6 saved pages, and the shorter one gets 2 − 2 = 0.
        Thread save = new Thread(() -> {
            ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(RuntimeEnvironment.getApplication());
            for (ComicDownloadTask t : List.of(shorter, longer)) {
                t.id = manager.createTask(t);
                t.status = "PAUSED";
                t.downloadedPages = t.totalPages - 2;
                manager.updateTask(t);
            }
        });
        save.start();
        save.join();
        RecyclerView rv = downloading().getView().findViewById(R.id.recycler_view_downloading);
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 2));
        // After the short row is deleted, the long chapter's row is looked up again. Its bar must
        // read max 8 and progress 6, its own values rather than the deleted row's.
        rowOf(rv, "第1话 短篇").findViewById(R.id.iv_delete_single).performClick();
        ProgressBar bar = rowOf(rv, "第2话 长篇").findViewById(R.id.progress_lv);
        assertEquals(8, bar.getMax());
        assertEquals(6, bar.getProgress());
    }

    /** The downloading list's row that shows the text, once the list is laid out. */
    private static View rowOf(RecyclerView rv, String text) {
        // Lays the list out again on each call, so its children reflect the adapter's current
        // rows. The test fails if no child's texts include the given text.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int k = 0; k < rv.getChildCount(); k++) if (texts(rv.getChildAt(k)).contains(text)) return rv.getChildAt(k);
        throw new AssertionError("no row " + text);
    }

    /** The reload a detail page asks for on leaving: tasks are read off the main thread, the shown list changes only on it. */
    @Test
    public void d3ReloadFillsTheListOnTheMainThread() throws Exception {
        // One unfinished task, whose only page is unservable, gives the downloading list at least
        // one row; that count is kept as n.
        newUser("d3q@example.com");
        start(task("9", "901", "第1话 重载", server.baseUrl() + "gone/1.png"));
        RecyclerView rv = downloading().getView().findViewById(R.id.recycler_view_downloading);
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 0));
        int n = rv.getAdapter().getItemCount();
        EventBus.getDefault().post(new RefreshDownloadMsg());
        // The event is posted from the test thread and this waits with plain sleeps rather than
        // pump. The assert below expects the list emptied at that point, and pumping afterwards
        // lets it fill back to n.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end && rv.getAdapter().getItemCount() == 0; ) Thread.sleep(50);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == n));
    }

    /** Two reloads asked for together (two detail pages left in a row): each unfinished chapter is listed once. */
    @Test
    public void d3TwoReloadsListEachTaskOnce() throws Exception {
        // Two RefreshDownloadMsg posts are sent back to back. Once both have landed, the row count
        // must equal the earlier n, so the second reload must not add a second copy of the rows.
        newUser("d3t@example.com");
        start(task("10", "1001", "第1话 两次", server.baseUrl() + "gone/1.png"));
        RecyclerView rv = downloading().getView().findViewById(R.id.recycler_view_downloading);
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 0));
        int n = rv.getAdapter().getItemCount();
        EventBus.getDefault().post(new RefreshDownloadMsg());
        EventBus.getDefault().post(new RefreshDownloadMsg());
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 0));
        pump(2000, () -> false); // the second reload lands too
        assertEquals(n, rv.getAdapter().getItemCount());
        rowOf(rv, "第1话 两次").findViewById(R.id.iv_delete_single).performClick(); // no task is left for the next case
        assertTrue(pump(10000, () -> tasks("10").isEmpty()));
    }

    /** Pausing all stops a running chapter; starting all again finishes it. The page host holds the first request. */
    @Test
    public void d3PauseAllThenStartAll() throws Exception {
        // A ServerSocket on an ephemeral loopback port serves as the page host. Its thread holds
        // the first connection open without answering, so the download stays DOWNLOADING. Every
        // later connection gets a 4-byte page once its request headers have been read.
        newUser("d3c@example.com");
        try (ServerSocket host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            List<Socket> held = new ArrayList<>();
            new Thread(() -> {
                try {
                    // The first accepted socket is stored in held and never read or closed here,
                    // so that request hangs until the pause cancels it.
                    held.add(host.accept());
                    while (true) {
                        try (Socket c = host.accept()) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
                            while (!in.readLine().isEmpty()) ;
                            // Content-Length 4 matches the four body bytes, and Connection close
                            // ends each exchange after one reply.
                            c.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4\r\nConnection: close\r\n\r\npage".getBytes());
                        }
                    }
                } catch (IOException e) {
                    // the test is over
                }
            }).start();
            // The page URL points at this host's port, so the task's only page comes from it.
            start(task("6", "601", "第1话 暂停", "http://127.0.0.1:" + host.getLocalPort() + "/p/1.png"));
            assertTrue(pump(10000, () -> {
                runService(ComicDownloadService.class);
                return "DOWNLOADING".equals(tasks("6").get(0).status);
            }));
            View page = downloading().getView();
            TextView label = page.findViewById(R.id.tv_title_downloading);
            // While the task runs, the downloading page's button label shows its pause-all text.
            // The click must then lead to both PAUSED in Room and the start-all label.
            assertTrue(pump(10000, () -> "全部暂停".equals(label.getText().toString())));
            page.findViewById(R.id.layout_play_btn_downloading).performClick();
            assertTrue(pump(10000, () -> "PAUSED".equals(tasks("6").get(0).status) && "全部开始".equals(label.getText().toString())));
            pump(600, () -> false);
            page.findViewById(R.id.layout_play_btn_downloading).performClick();
            // The resumed request is a new connection, which is answered at once, so the task
            // completes with one file in its directory.
            assertTrue(pump(10000, () -> "COMPLETED".equals(tasks("6").get(0).status)));
            assertEquals(1, new File(tasks("6").get(0).localDir).list().length);
        }
    }

    /** Answers a held page request with a 4-byte page (a request its client gave up on is skipped). */
    private static void serve(Socket c) {
        // try-with-resources closes the socket after the write. An IOException, such as from a
        // client that has already closed, is swallowed.
        try (Socket s = c) {
            s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4\r\nConnection: close\r\n\r\npage".getBytes());
        } catch (IOException e) {
            // cancelled by the pause
        }
    }

    /** A chapter paused after its first page was saved, then resumed: done only once its second page is, counted once. */
    @Test
    public void d3PausedAfterAPageThenResumed() throws Exception {
        // The host thread answers /p/1 at once but parks any /p/2 request in held while release is
        // false, so the first page saves and the second hangs. held also serves as the lock that
        // guards both release and the list, which the test thread shares.
        newUser("d3d@example.com");
        try (ServerSocket host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            boolean[] release = {false};
            List<Socket> held = new ArrayList<>();
            new Thread(() -> {
                try {
                    while (true) {
                        Socket c = host.accept();
                        BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
                        // Only the request line is kept. The header loop reads up to the blank
                        // line, so a reply is never written in the middle of a request.
                        String line = in.readLine();
                        while (!in.readLine().isEmpty()) ;
                        synchronized (held) {
                            if (line.contains("/p/2") && !release[0]) {
                                held.add(c);
                                continue;
                            }
                        }
                        serve(c);
                    }
                } catch (IOException e) {
                    // the test is over
                }
            }).start();
            String base = "http://127.0.0.1:" + host.getLocalPort() + "/p/";
            start(task("7", "701", "第1话 续传", base + "1.png", base + "2.png"));
            // Waits until Room records one saved page, which means page 1 has landed while page 2
            // is held.
            assertTrue(pump(10000, () -> {
                runService(ComicDownloadService.class);
                return tasks("7").get(0).downloadedPages == 1;
            }));
            long id = tasks("7").get(0).id;
            // Sends pause, then resume, for this task id as plain service intents. After each, the
            // service is stepped until Room shows PAUSED, then DOWNLOADING.
            for (String action : new String[]{ComicDownloadService.ACTION_PAUSE_DOWNLOAD, ComicDownloadService.ACTION_RESUME_DOWNLOAD}) {
                RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), ComicDownloadService.class)
                        .setAction(action).putExtra(ComicDownloadService.EXTRA_TASK_ID, id));
                String want = action.equals(ComicDownloadService.ACTION_PAUSE_DOWNLOAD) ? "PAUSED" : "DOWNLOADING";
                assertTrue(pump(10000, () -> {
                    runService(ComicDownloadService.class);
                    return want.equals(tasks("7").get(0).status);
                }));
            }
            // 3000 ms pass while page 2 is still held, and the task must stay DOWNLOADING rather
            // than complete or fall back.
            pump(3000, () -> false);
            assertEquals("DOWNLOADING", tasks("7").get(0).status);
            // Under the same lock the host thread uses, release is set and every held request is
            // answered, including any the pause left behind; serve ignores those whose client has
            // gone.
            synchronized (held) {
                release[0] = true;
                for (Socket c : held) serve(c);
            }
            assertTrue(pump(10000, () -> done("7", 1)));
            // downloadedPages must be 2 and the directory must hold 2 files. Page 1, saved before
            // the pause, is counted once and not again on resume.
            assertEquals(2, tasks("7").get(0).downloadedPages);
            assertEquals(2, new File(tasks("7").get(0).localDir).list().length);
        }
    }

    /** D3: the cache screen, restored from its saved state (rotation, process death), comes back with its pages. */
    @Test
    public void d3CacheScreenSurvivesRecreation() throws Exception {
        // The cache screen is built through a controller, so its state can be saved and the
        // instance destroyed by hand. A new instance is then set up from that Bundle with the same
        // intent.
        newUser("d3r@example.com");
        MainActivity m = shelf();
        tap(m, R.id.cons_cache);
        Intent i = next(DownloadCacheActivity.class);
        ActivityController<DownloadCacheActivity> cache = Robolectric.buildActivity(DownloadCacheActivity.class, i).setup();
        assertTrue(pump(10000, () -> pagerPage(cache.get(), R.id.pager3_downloading_main, 0) != null));
        pump(5000, () -> false); // the pages' first loads finish
        Bundle state = new Bundle();
        cache.saveInstanceState(state).pause().stop().destroy();
        DownloadCacheActivity again = Robolectric.buildActivity(DownloadCacheActivity.class, i).setup(state).get();
        assertTrue(pump(10000, () -> pagerPage(again, R.id.pager3_download_main, 0) != null));
        // Page 1 of the restored downloading pager is waited for until its view exists, so its
        // list can be read on the next line.
        assertTrue(pump(10000, () -> pagerPage(again, R.id.pager3_downloading_main, 1) != null
                && pagerPage(again, R.id.pager3_downloading_main, 1).getView() != null));
        RecyclerView radio = pagerPage(again, R.id.pager3_downloading_main, 1).getView().findViewById(R.id.recycler_view_downloading);
        assertTrue(radio.getAdapter() instanceof DownloadingDramaListAdapter); // the radio page stays the radio page
    }
}
