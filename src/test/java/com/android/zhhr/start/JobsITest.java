package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.service.RadioDownloadService;
import com.android.zhhr.ui.activity.DownloadCacheActivity;
import com.android.zhhr.ui.activity.DownloadDetailActivity;
import com.android.zhhr.ui.activity.GuangbojuDetaiActivity;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MusicPlayerActivity;
import com.android.zhhr.ui.activity.RadioRankActivity;
import com.android.zhhr.ui.activity.RadioCategoryActivity;
import com.android.zhhr.ui.activity.RadioUpdateActivity;
import com.android.zhhr.ui.activity.SeeRadioAdActivity;
import com.android.zhhr.ui.fragment.home.GuangbojuFragment;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonParser;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.manager.DownloadTaskManager;
import com.music.player.lib.room.manager.PlayHistoryHelper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import standin.server.Paying;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs I1 to I4 of JOBS.md (audio dramas: listing, detail, player, downloads) against the stand-in
 * server; tests run in name order (i3 makes the seeded reader VIP, i4 uses new listeners).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsITest extends Stand {

    private static void login() throws Exception {
        SpUtils.setToken(JsonParser.parseString(post(Url.LOGIN_URL, null, "userName", "reader@qq.com", "password", "reader123"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
    }

    /** Items of the first list under v (-1 if none). */
    private static int items(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) return ((RecyclerView) v).getAdapter().getItemCount();
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            int n = items(((ViewGroup) v).getChildAt(k));
            if (n >= 0) return n;
        }
        return -1;
    }

    private static Activity detail() throws Exception {
        Activity d = open(new Intent(RuntimeEnvironment.getApplication(), GuangbojuDetaiActivity.class).putExtra("comic_id", 1L));
        assertTrue(pump(10000, () -> texts(d.getWindow().getDecorView()).contains("长安夜话")));
        return d;
    }

    /** The player intent the detail's play button sends (refused until the ownership reply arrives). */
    private static Intent play(Activity d) {
        Intent p = null;
        for (int k = 0; k < 40 && p == null; k++) {
            pump(250, () -> false);
            tap(d, R.id.ll_play_music);
            p = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return p;
    }

    /** I1: the rank screen the radio home's second icon opens lists both seeded dramas. */
    @Test
    public void i1RankListsDramas() throws Exception {
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), RadioRankActivity.class));
        assertTrue(pump(10000, () -> items(a.getWindow().getDecorView()) >= 2));
    }

    /** I1: the home's radio tab shows the server's banner tiles, section and history; its category and
     * update icons open those screens, whose rows (after a theme filter) open the drama's detail; the
     * child home's radio tab shows child-safe dramas only. */
    @Test
    public void i1RadioTabCategoryAndUpdates() throws Exception {
        login();
        post(Url.RADIO_UPDATE_PROGRESS_URL, SpUtils.getToken(), "radioId", "2", "chapterId", "2001", "progress", "10");
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(m, R.id.rl_guangboju);
        View tab = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            for (Fragment p : f.getChildFragmentManager().getFragments()) if (p instanceof GuangbojuFragment) tab = p.getView();
        View t = tab;
        assertTrue(pump(10000, () -> texts(t).containsAll(List.of("长安夜话", "午夜电台", "更新至1话")) // banner tiles, history row
                && items(t.findViewById(R.id.recycle_view)) == 4)); // section: title, both dramas, bottom title
        t.findViewById(R.id.iv_icon2).performClick(); // the binding wires iv_icon1-4 (the source's @OnClick names img_top_*)
        FragmentActivity cat = open(next(RadioCategoryActivity.class));
        RecyclerView rv = page(cat, R.id.vp_bookshelf, 0).findViewById(R.id.rv_bookshelf);
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 4)); // filter header, both dramas, footer
        RecyclerView themes = laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_top_select);
        laidOut(themes).findViewHolderForAdapterPosition(2).itemView.performClick(); // 全部, 古风, 悬疑
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 3));
        laidOut(rv).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2L, next(GuangbojuDetaiActivity.class).getLongExtra("comic_id", 0));
        t.findViewById(R.id.iv_icon4).performClick();
        FragmentActivity up = open(next(RadioUpdateActivity.class));
        RecyclerView ur = page(up, R.id.vp_bookshelf, 0).findViewById(R.id.rc_update);
        assertTrue(pump(10000, () -> texts(laidOut(ur)).containsAll(List.of("长安夜话", "午夜电台"))));
        View row = null;
        for (int k = 0; k < ur.getChildCount(); k++) if (texts(ur.getChildAt(k)).contains("长安夜话")) row = ur.getChildAt(k);
        row.performClick();
        assertEquals(1L, next(GuangbojuDetaiActivity.class).getLongExtra("comic_id", 0));
        String tk = SpUtils.getToken(); // the child home's radio tab: child-safe dramas only; the first tile opens its drama
        post(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, tk, "pass", "123456");
        post(Url.CHILD_MODE_SWITCH_URL, tk, "pass", "123456", "type", "1");
        try {
            IntentUtil.ToChildModeListActivity(RuntimeEnvironment.getApplication());
            FragmentActivity c = open(next(ChildModeListActivity.class));
            tap(c, R.id.rl_guangboju);
            View kid = page(c, R.id.vp_bookshelf, 1);
            assertTrue(pump(10000, () -> texts(kid).contains("长安夜话")));
            assertFalse(texts(kid).contains("午夜电台"));
            kid.findViewById(R.id.image_left).performClick();
            assertEquals(1L, next(GuangbojuDetaiActivity.class).getLongExtra("comic_id", 0));
        } finally {
            post(Url.CHILD_MODE_SWITCH_URL, tk, "pass", "123456", "type", "0");
        }
    }

    /** I2: a non-VIP listener meets the ad gate on the detail; declining it closes the screen. */
    @Test
    public void i2AdGateForNonVip() throws Exception {
        login();
        Activity d = detail();
        assertTrue(pump(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog g = ShadowDialog.getLatestDialog();
        g.findViewById(R.id.tv_cancel).performClick();
        pump(300, () -> false);
        assertTrue(d.isFinishing());
        Activity gate = open(new Intent(RuntimeEnvironment.getApplication(), SeeRadioAdActivity.class).putExtra("comic_id", 1L)); // the gate as a screen: nothing starts it
        assertTrue(pump(5000, () -> ShadowDialog.getLatestDialog() != g && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        pump(300, () -> false); // lets the debounced click re-enable clicks for later tests
        assertTrue(gate.isFinishing());
    }

    /** I2: a drama whose episode list comes back empty still opens, with no episode. */
    @Test
    public void i2DetailOfADramaWithNoEpisodes() throws Exception {
        withSeed("{\"id\": 2001, \"chapterName\": \"第1集 来信\", \"duration\": 580, \"price\": 0, \"updateTime\": \"2024-03-30 23:00:00\"}", "", () -> {
            Activity d = open(new Intent(RuntimeEnvironment.getApplication(), GuangbojuDetaiActivity.class).putExtra("comic_id", 2L));
            assertTrue(pump(10000, () -> "已更新0话".contentEquals(((TextView) d.findViewById(R.id.tv_update_num)).getText())));
        });
    }

    /** Room rows of drama 1's play history (Room refuses the main thread). */
    private static int rows(PlayHistoryHelper h) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> h.getHistoryByDrama(1).size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** I3: a VIP plays the episode picked in the detail's chapter sheet; each episode keeps one history
     * row (updated on return), the "after this episode" sleep timer stops at its end, there is no next
     * after the last, and the player's comment sheet lists and posts the drama's comments. */
    @Test
    public void i3PlayerPlaysAndKeepsHistory() throws Exception {
        login();
        Paying.pay(server, 1);
        Activity gate = open(new Intent(RuntimeEnvironment.getApplication(), SeeRadioAdActivity.class).putExtra("comic_id", 1L));
        assertEquals(1L, next(GuangbojuDetaiActivity.class).getLongExtra("comic_id", 0)); // a VIP passes straight on
        assertTrue(gate.isFinishing());
        Activity d = detail();
        TextView num = d.findViewById(R.id.tv_update_num);
        assertTrue(pump(10000, () -> "已更新3话".equals(num.getText().toString())));
        num.performClick(); // the chapter sheet: the second episode is picked there
        RecyclerView sheet = d.findViewById(R.id.rc_view);
        assertTrue(pump(3000, sheet::isShown));
        laidOut(sheet).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent p = play(d);
        assertEquals(MusicPlayerActivity.class.getName(), p.getComponent().getClassName());
        assertEquals(1002, p.getLongExtra("KEY_MUSIC_ID", 0));
        for (int e = 1001; e <= 1003; e++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/audio/1/" + e + ".wav"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Activity pl = open(p);
        View play = pl.findViewById(R.id.iv_play);
        assertTrue(pump(10000, play::isSelected));
        PlayHistoryHelper h = new PlayHistoryHelper(pl);
        assertTrue(pump(5000, () -> rows(h) == 1));
        tap(pl, R.id.iv_pre);
        assertTrue(pump(10000, play::isSelected));
        tap(pl, R.id.iv_next);
        assertTrue(pump(10000, play::isSelected));
        pump(500, () -> false);
        assertEquals(2, rows(h));
        tap(pl, R.id.ll_time_end); // sleep timer "after this episode": the episode ends, nothing follows
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_share);
        assertTrue(pump(3000, () -> rv.findViewHolderForAdapterPosition(1) != null));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("将在播完当前集暂停", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(play.isSelected());
        assertTrue(texts(pl.getWindow().getDecorView()).contains("2/3"));
        tap(pl, R.id.iv_next);
        assertTrue(pump(10000, play::isSelected));
        tap(pl, R.id.iv_next);
        assertEquals("已经是最后一集了", toast());
        assertTrue(texts(pl.getWindow().getDecorView()).contains("3/3"));
        // the drama's comments from the player: listed, and a new one is posted to the drama
        tap(pl, R.id.ll_pinglun);
        View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(pump(10000, () -> texts(comments).contains("配音很有代入感。")));
        comments.findViewById(R.id.tv_add).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("好听");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        assertTrue(pump(10000, () -> texts(comments).contains("好听")));
    }

    /** I3: the player's comment sheet, whose next page failed (the network dropped), loads that page from its footer once the network is back. */
    @Test
    public void i3CommentSheetRetriesAFailedPage() throws Exception {
        StringBuilder c = new StringBuilder("\"comments\": [");
        for (int k = 1; k <= 13; k++) c.append("{\"id\": ").append(100 + k).append(", \"target\": \"radio\", \"targetId\": 1, \"chapterId\": 0, \"userId\": 2, \"content\": \"听评")
                .append(k).append("\", \"createTime\": \"2024-06-01 10:").append(10 + k).append(":00\", \"likes\": [], \"parentId\": 0, \"replyUserId\": 0}, ");
        withSeed("\"comments\": [", c.toString(), () -> {
            newUser("i3c@example.com");
            Activity d = detail();
            assertTrue(pump(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            Activity pl = open(play(d));
            tap(pl, R.id.ll_pinglun);
            RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_share);
            assertTrue(pump(10000, () -> texts(rv).contains("听评13")));
            server.stop();
            show(rv, rv.getAdapter().getItemCount() - 1); // the footer comes into view and asks for the next page
            pump(3000, () -> false);
            // the network is back (the same address and comments); the user taps the footer
            server = StandInServer.start(new URL(server.baseUrl()).getPort(), seed().replace("\"comments\": [", c));
            show(rv, rv.getAdapter().getItemCount() - 1).performClick();
            assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 14));
            assertTrue(texts(show(rv, 13)).contains("听评1"));
        });
    }

    /** I3: after the chapter sheet's order toggle (newest first), a tapped row picks the episode it shows. */
    @Test
    public void i3SheetRowAfterAnOrderToggleIsTheEpisodePlayed() throws Exception {
        login();
        Paying.pay(server, 1);
        post(Url.RADIO_UPDATE_PROGRESS_URL, SpUtils.getToken(), "radioId", "1", "chapterId", "1002", "progress", "10"); // the detail starts on episode 2
        Activity d = detail();
        TextView num = d.findViewById(R.id.tv_update_num);
        assertTrue(pump(10000, () -> "已更新3话".equals(num.getText().toString())));
        num.performClick();
        tap(d, R.id.iv_oreder2);
        RecyclerView sheet = d.findViewById(R.id.rc_view);
        assertTrue(pump(3000, sheet::isShown));
        View row = laidOut(sheet).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("第3集 长歌"));
        row.performClick();
        assertEquals(1003, play(d).getLongExtra("KEY_MUSIC_ID", 0));
    }

    // ---- I4: radio downloads ----

    /** A fresh listener (registered with the code the server "mailed"), logged in. */
    private static void newUser(String email) throws IOException {
        post(Url.SLIDING_CODE_VERIFY_URL, null, "phoneEmail", email, "phoneEmailType", "2", "smsType", "1");
        SpUtils.setToken(JsonParser.parseString(post(Url.REGISTER_URL, null, "userName", email, "password", "pass1234",
                "captcha", server.sentCode(email), "captchaType", "2")).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
    }

    /** The drama's download tasks (Room refuses the main thread). */
    private static List<DownloadTask> tasks(long dramaId) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> DownloadTaskManager.getInstance(RuntimeEnvironment.getApplication()).getNowComicTasks(dramaId)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean status(long dramaId, String status, int n) {
        runService(RadioDownloadService.class);
        int k = 0;
        for (DownloadTask t : tasks(dramaId)) if (status.equals(t.status)) k++;
        return k == n;
    }


    /** The bookshelf's download cache screen. */
    private static FragmentActivity cache() throws Exception {
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(m, R.id.btn_bookshelf);
        tap(m, R.id.cons_cache);
        return open(next(DownloadCacheActivity.class));
    }

    /** The view of the page at position of a pager whose pages live in the activity's fragment manager or a fragment's child manager. */
    private static View page(FragmentActivity a, int pagerId, int position) {
        View[] v = new View[1];
        assertTrue(pump(10000, () -> {
            Fragment f = pagerPage(a, pagerId, position);
            return (v[0] = f == null ? null : f.getView()) != null;
        }));
        return v[0];
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** I4: a listener (past the ad gate: the ad fails to load and the screen stays) chooses the episodes in the
     * player's download panel; the locked one is refused, the free ones are fetched into app storage, the
     * cache's drama page lists the drama and its episodes, and one is deleted. */
    @Test
    public void i4DownloadEpisodesToTheCache() throws Exception {
        newUser("i4a@example.com");
        Activity d = detail();
        assertTrue(pump(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Activity pl = open(play(d));
        assertTrue(pump(10000, () -> texts(pl.getWindow().getDecorView()).contains("已更新至3集")));
        tap(pl, R.id.ll_download);
        RecyclerView rv = pl.findViewById(R.id.rv_select_download);
        assertTrue(pump(5000, () -> rv.getAdapter().getItemCount() == 3));
        laidOut(rv).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("本集需要解锁后下载", toast());
        tap(pl, R.id.tv_select_all_download);
        tap(pl, R.id.tv_download_select);
        assertTrue(pump(20000, () -> status(1, "COMPLETED", 2)));
        List<Long> episodes = new ArrayList<>();
        for (DownloadTask t : tasks(1)) {
            episodes.add(t.episodeId);
            assertEquals(16044, new File(t.filePath).length()); // the served 2 s WAV
        }
        assertEquals(List.of(1001L, 1002L), episodes);
        FragmentActivity cache = cache();
        ((ViewPager) cache.findViewById(R.id.pager3_download_main)).setCurrentItem(1);
        RecyclerView dramas = page(cache, R.id.pager3_download_main, 1).findViewById(R.id.rv_bookshelf);
        assertTrue(pump(10000, () -> dramas.getAdapter().getItemCount() == 1));
        pump(1500, () -> false); // the pull-to-refresh header settles
        laidOut(dramas).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity list = open(next(DownloadDetailActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(pump(5000, () -> rows.getAdapter().getItemCount() == 2));
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(List.of("长安夜话", "已缓存2话")));
        File first = new File(tasks(1).get(0).filePath);
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_single).performClick();
        assertTrue(pump(5000, () -> tasks(1).size() == 1 && !first.exists()));
        assertTrue(pump(5000, () -> texts(list.getWindow().getDecorView()).contains("已缓存1话")));
    }

    /** Stores the episode task and starts the download service, as the player's download button does. */
    private static DownloadTask start(long dramaId, long episodeId, String title, String url) {
        DownloadTask t = new DownloadTask();
        t.dramaId = dramaId;
        t.episodeId = episodeId;
        t.episodeTitle = title;
        t.title = "午夜电台";
        t.url = url;
        DownloadTaskManager.getInstance(RuntimeEnvironment.getApplication()).enqueueDownloads(List.of(t), null);
        RuntimeEnvironment.getApplication().startForegroundService(new Intent(RuntimeEnvironment.getApplication(), RadioDownloadService.class)
                .setAction(RadioDownloadService.ACTION_START_DOWNLOAD).putExtra(RadioDownloadService.EXTRA_DRAMA_ID, dramaId));
        return t;
    }

    /** The drama tab of the cache's downloading page. */
    private static View downloading() throws Exception {
        FragmentActivity cache = cache();
        tap(cache, R.id.tv_bookshelf_shudan);
        page(cache, R.id.pager3_downloading_main, 0);
        ((ViewPager) cache.findViewById(R.id.pager3_downloading_main)).setCurrentItem(1);
        return page(cache, R.id.pager3_downloading_main, 1);
    }

    /** The row of the downloading list that shows text. */
    private static View row(View page, String text) {
        RecyclerView[] rv = {page.findViewById(R.id.recycler_view_downloading)};
        View[] row = new View[1];
        assertTrue(pump(10000, () -> {
            laidOut(rv[0]);
            for (int k = 0; k < rv[0].getChildCount(); k++) if (texts(rv[0].getChildAt(k)).contains(text)) row[0] = rv[0].getChildAt(k);
            return row[0] != null;
        }));
        return row[0];
    }

    /** An episode whose audio cannot be fetched ends FAILED and says so on the downloading page; deleting it drops the task. */
    @Test
    public void i4FailedEpisodeIsShownAndDeleted() throws Exception {
        newUser("i4b@example.com");
        start(2, 2001, "第1集 来信", server.baseUrl() + "gone/2001.wav");
        assertTrue(pump(20000, () -> status(2, "FAILED", 1)));
        View row = row(downloading(), "第1集 来信");
        assertTrue(String.join("|", texts(row)).contains("下载失败"));
        row.findViewById(R.id.iv_delete_single).performClick();
        assertTrue(pump(10000, () -> tasks(2).isEmpty()));
    }

    /** Answers each request with 400 bytes of audio; the first one slowly (200 ms a byte). */
    private static void serveAudio(ServerSocket host) {
        try {
            for (boolean first = true; ; first = false) {
                try (Socket c = host.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    while (!in.readLine().isEmpty()) ;
                    OutputStream out = c.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 400\r\nConnection: close\r\n\r\n".getBytes());
                    for (int k = 0; k < 400; k++) {
                        out.write('a');
                        out.flush();
                        if (first) Thread.sleep(200);
                    }
                } catch (IOException e) {
                    if (host.isClosed()) return; // the test is over
                }
            }
        } catch (InterruptedException e) {
            // the test is over
        }
    }

    /** Pausing all stops a running episode; starting all again fetches it whole. */
    @Test
    public void i4PauseAllThenStartAll() throws Exception {
        newUser("i4c@example.com");
        try (ServerSocket host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> serveAudio(host)).start();
            start(2, 2002, "第2集 暂停", "http://127.0.0.1:" + host.getLocalPort() + "/a.wav");
            assertTrue(pump(10000, () -> status(2, "DOWNLOADING", 1)));
            View page = downloading();
            TextView label = page.findViewById(R.id.tv_title_downloading);
            // the button pauses only once the row shows the episode running (a queued one is started instead)
            assertTrue(pump(10000, () -> String.join("|", texts(row(page, "第2集 暂停"))).contains("下载中") && "全部暂停".equals(label.getText().toString())));
            page.findViewById(R.id.layout_play_btn_downloading).performClick();
            assertTrue(pump(10000, () -> status(2, "PAUSED", 1) && "全部开始".equals(label.getText().toString())));
            assertTrue(String.join("|", texts(row(page, "第2集 暂停"))).contains("已暂停"));
            pump(600, () -> false); // the button takes one tap in 500 ms
            page.findViewById(R.id.layout_play_btn_downloading).performClick();
            assertTrue(pump(10000, () -> status(2, "COMPLETED", 1)));
            assertEquals(400, new File(tasks(2).get(0).filePath).length());
        }
    }

    /** Once every queued episode is fetched, the download service stops itself instead of staying on. */
    @Test
    public void i4ServiceStopsOnceTheEpisodesAreFetched() throws Exception {
        newUser("i4d@example.com");
        start(3, 3001, "第1集 收尾", server.baseUrl() + "files/audio/3/3001.wav");
        RadioDownloadService s = Robolectric.buildService(RadioDownloadService.class).create()
                .withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1).get();
        assertTrue(pump(20000, () -> status(3, "COMPLETED", 1)));
        assertTrue(pump(5000, () -> shadowOf(s).isStoppedBySelf()));
    }
}
