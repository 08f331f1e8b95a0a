package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.ui.activity.ChapterCommentActivity;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.activity.ComicFriendDetailActivity;
import com.android.zhhr.ui.activity.DanmuMaskingActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.ShareSelectActivity;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.music.player.lib.room.manager.ComicFavoriteManager;
import com.music.player.lib.room.manager.ComicHistoryManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1 to C5 of JOBS.md (comic detail, reader, danmu, comments, share), reached as a reader reaches them. */
@Config(qualifiers = "w411dp-h891dp")
public class JobsCTest extends Stand {

    /** Logs a seed user in; the app keeps a login as the token and user id in SpUtils. */
    private static String login(String user, String pwd, String id) throws IOException {
        String t = JsonParser.parseString(post(Url.LOGIN_URL, null, "userName", user, "password", pwd))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(t);
        SpUtils.setUserId(id);
        return t;
    }

    /** True once a server reply contains the text. */
    private static boolean says(String text, String path, String token, String... kv) {
        try {
            return post(path, token, kv).contains(text);
        } catch (IOException e) {
            return false;
        }
    }

    private static Activity detail(long comicId) throws Exception {
        IntentUtil.ToComicDetail(RuntimeEnvironment.getApplication(), comicId);
        Activity a = open(next());
        assertTrue(pump(10000, () -> text(a, R.id.tv_update_num).startsWith("已更新至")));
        pump(300, () -> false);
        return a;
    }

    /** Waits until the view shows all the words. */
    private static void shows(View root, String... words) {
        assertTrue(texts(root).toString(), pump(10000, () -> texts(root).containsAll(List.of(words))));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    /** Clicks and lets the main thread run (ButterKnife drops a second click until it has). */
    private static void click(View v) {
        v.performClick();
        pump(200, () -> false);
    }

    /** Types into the latest input sheet and taps its send button. */
    private static void send(String words) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(words);
        click(d.findViewById(R.id.tv_send));
    }

    /** A Room read, off the main thread as Room wants (null if it fails). */
    private static <T> T room(Callable<T> read) {
        ExecutorService x = Executors.newSingleThreadExecutor();
        try {
            return x.submit(read).get();
        } catch (Exception e) {
            return null;
        } finally {
            x.shutdown();
        }
    }

    /** Danmu texts on the reader's danmu layer (waiting or moving). */
    @SuppressWarnings("unchecked")
    private static List<String> danmu(Activity r) throws Exception {
        View v = r.findViewById(R.id.danmaku_container_room);
        List<String> out = new ArrayList<>();
        for (String f : new String[]{"waiting", "shown"}) {
            Field list = v.getClass().getDeclaredField(f);
            list.setAccessible(true);
            for (Object o : (List<Object>) list.get(v)) {
                if (f.equals("shown")) {
                    Field m = o.getClass().getDeclaredField("model");
                    m.setAccessible(true);
                    o = m.get(o);
                }
                out.add(String.valueOf(((com.anbetter.danmuku.model.DanMuModel) o).text));
            }
        }
        return out;
    }

    /** The reader for a chapter tapped in the detail page's chapter row, pages shown. */
    private static Activity reader(Activity detail, int position) throws Exception {
        RecyclerView row = detail.findViewById(R.id.rv_comment);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent i = next();
        assertEquals(ComicChapterActivity.class.getName(), i.getComponent().getClassName());
        Activity r = open(i);
        assertTrue(pump(10000, () -> text(r, R.id.tv_sys_info).startsWith("1/")));
        return r;
    }

    /** Taps the shown text's nearest ancestor that is a list row or has the id. */
    private static void tapAt(View root, String words, int id) {
        List<View> hits = new ArrayList<>();
        find(root, words, hits);
        View v = hits.get(0);
        while (!(v.getParent() instanceof RecyclerView) && v.getId() != id) v = (View) v.getParent();
        click(v);
    }

    private static void find(View v, String words, List<View> hits) {
        if (v.isShown() && v instanceof TextView && words.contentEquals(((TextView) v).getText())) hits.add(v);
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) find(((ViewGroup) v).getChildAt(k), words, hits);
    }

    private static View row(View list, int position, int id) {
        RecyclerView rv = (RecyclerView) list;
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void c1DetailCollectOrderCommentsAndMore() throws Exception {
        String token = login("reader@qq.com", "reader123", "1");
        Activity a = detail(1);
        shows(a.getWindow().getDecorView(), "星河剑客", "剑灵太可爱了！");
        assertEquals("连载·最新话更新·2024-05-20", text(a, R.id.tv_state));
        tap(a, R.id.iv_collect);
        assertTrue(pump(10000, () -> says("\"data\":true", Url.COMIC_COLLECT_CHECK_URL, token, "comicId", "1")));
        // chapter panel, newest first: the top row opens the last chapter
        tap(a, R.id.tv_update_num);
        tap(a, R.id.iv_oreder2);
        tap(a, R.id.iv_up);
        RecyclerView panel = a.findViewById(R.id.rc_view);
        pump(500, () -> false);
        panel.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent last = next();
        assertEquals("103", last.getStringExtra("comic_chapter_id"));
        assertEquals(2, last.getIntExtra("comic_chapter", -1));
        // the comment preview leads to the comic's comment page
        tap(a, R.id.tv_see_more);
        Intent comments = next();
        assertEquals(ComicFriendDetailActivity.class.getName(), comments.getComponent().getClassName());
        Activity c = open(comments);
        shows(c.getWindow().getDecorView(), "星河剑客", "剑灵太可爱了！");
    }

    /** The comic's comment page, whose next page failed (the network dropped), loads that page from its footer once the network is back. */
    @Test
    public void c1CommentPageRetriesAFailedPage() throws Exception {
        StringBuilder c = new StringBuilder("\"comments\": [");
        for (int k = 1; k <= 13; k++) c.append("{\"id\": ").append(100 + k).append(", \"target\": \"comic\", \"targetId\": 1, \"chapterId\": 0, \"userId\": 2, \"content\": \"漫评")
                .append(k).append("\", \"createTime\": \"2024-06-01 10:").append(10 + k).append(":00\", \"likes\": [], \"parentId\": 0, \"replyUserId\": 0}, ");
        withSeed("\"comments\": [", c.toString(), () -> {
            login("reader@qq.com", "reader123", "1");
            Activity a = detail(1);
            tap(a, R.id.tv_see_more);
            Activity page = open(next(ComicFriendDetailActivity.class));
            RecyclerView rv = page.findViewById(R.id.rv_guangchang);
            assertTrue(pump(10000, () -> texts(rv).contains("漫评13")));
            server.stop();
            show(rv, rv.getAdapter().getItemCount() - 1); // the footer comes into view and asks for the next page
            pump(3000, () -> false);
            // the network is back (the same address and comments); the user taps the footer
            server = StandInServer.start(new URL(server.baseUrl()).getPort(), seed().replace("\"comments\": [", c));
            show(rv, rv.getAdapter().getItemCount() - 1).performClick();
            assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 14));
            assertTrue(texts(show(rv, 13)).contains("漫评1"));
        });
    }

    @Test
    public void c2ReaderTurnsChaptersStopsAtLockAndLastAndSavesProgress() throws Exception {
        String token = login("reader@qq.com", "reader123", "1");
        Activity d = detail(1);
        tap(d, R.id.btn_read);
        Activity r = open(next());
        RecyclerView pages = r.findViewById(R.id.rv_chapters);
        assertTrue(pump(10000, () -> pages.getAdapter().getItemCount() == 5)); // 4 pages and the comment footer
        assertEquals("1/4", text(r, R.id.tv_sys_info));
        // reading modes: left to right pages with the footer last, right to left mirrored without it
        tap(r, R.id.cons_watch_leftright);
        assertEquals(View.VISIBLE, r.findViewById(R.id.vp_chapters).getVisibility());
        tap(r, R.id.cons_watch_simple);
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) r.findViewById(R.id.vp_chapters)).getAdapter().getCount());
        tap(r, R.id.cons_watch_updown);
        // brightness leaves the system setting, night mode dims the pages
        assertEquals("跟随系统", text(r, R.id.tv_light_progress));
        tap(r, R.id.iv_sys_check);
        assertFalse("跟随系统".equals(text(r, R.id.tv_light_progress)));
        tap(r, R.id.iv_light_check);
        assertTrue(SpUtils.getIsNightMode());
        assertEquals(View.VISIBLE, r.findViewById(R.id.v_night).getVisibility());
        // next chapter, then the paid one stays locked and is the last
        tap(r, R.id.iv_next);
        assertTrue(pump(10000, () -> "0".equals(text(r, R.id.tv_danmu_total)) && pages.getAdapter().getItemCount() == 5));
        assertEquals("第2话 出发", text(r, R.id.tv_title));
        tap(r, R.id.iv_next);
        assertTrue(pump(10000, () -> r.findViewById(R.id.iv_error).getVisibility() == View.VISIBLE));
        assertEquals(0, pages.getAdapter().getItemCount());
        assertTrue(says("本章节需要解锁后阅读", Url.COMIC_CHAPTER_DETAIL_URL, token, "comicId", "1", "chapterId", "103"));
        tap(r, R.id.iv_next);
        assertEquals("已经是最后一话了", toast());
        // the detail page and the history now show the chapter read
        Activity again = detail(1);
        assertEquals("续看第2话", text(again, R.id.btn_read));
        tap(again, R.id.btn_read);
        Intent i = next();
        assertEquals("102", i.getStringExtra("comic_chapter_id"));
        assertEquals(1, i.getIntExtra("comic_chapter", -1));
        assertTrue(says("星河剑客", Url.COMIC_HISTORY_LIST_URL, token));
    }

    /** Right to left, the pages around the first one shown carry their own numbers (1 and 2), as their pictures do. */
    @Test
    public void c2RightToLeftPagesShowTheirOwnNumbers() throws Exception {
        login("reader@qq.com", "reader123", "1");
        tap(detail(1), R.id.btn_read);
        Activity r = open(next());
        assertTrue(pump(10000, () -> "1/4".equals(text(r, R.id.tv_sys_info))));
        tap(r, R.id.cons_watch_simple);
        ViewGroup pager = r.findViewById(R.id.vp_chapters);
        List<String> numbers = new ArrayList<>();
        for (int k = 0; k < pager.getChildCount(); k++) numbers.add(((TextView) pager.getChildAt(k).findViewById(R.id.tv_default)).getText().toString());
        numbers.sort(null);
        assertEquals(List.of("1", "2"), numbers);
    }

    @Test
    public void c2GuestKeepsProgressAndCollectionOnTheDevice() throws Exception {
        Activity d = detail(2);
        tap(d, R.id.iv_collect);
        assertTrue(pump(5000, () -> Boolean.TRUE.equals(room(() -> ComicFavoriteManager.getInstance(d).isFavorite(2)))));
        tap(d, R.id.btn_read);
        Activity r = open(next());
        assertTrue(pump(10000, () -> "1/3".equals(text(r, R.id.tv_sys_info))));
        // the device's history names the chapter being read
        assertTrue(pump(5000, () -> "第1话 深夜来客".equals(room(() -> ComicHistoryManager.getInstance(d).getHistory(2).lastChapterName))));
        tap(r, R.id.iv_next);
        assertTrue(pump(10000, () -> "第2话 热关东煮".equals(text(r, R.id.tv_title)) && r.findViewById(R.id.iv_error).getVisibility() != View.VISIBLE));
        Activity again = detail(2);
        assertTrue(pump(5000, () -> "续看第2话".equals(text(again, R.id.btn_read))));
    }

    @Test
    public void c3DanmuBlockedWordEmptyAndSent() throws Exception {
        String token = login("reader@qq.com", "reader123", "1");
        Activity r = reader(detail(1), 0);
        assertTrue(pump(3000, () -> {
            try {
                return danmu(r).contains("前方高能");
            } catch (Exception e) {
                return false;
            }
        }));
        // block a word on the masking screen the reader opens; an empty word is refused
        tap(r, R.id.tv_danmu_masking);
        Activity m = open(next());
        assertEquals(DanmuMaskingActivity.class, m.getClass());
        tap(m, R.id.btn_add_type);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of(), SpUtils.getDanmuMaskingWords());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).setText("高能");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        shows(m.getWindow().getDecorView(), "高能");
        Activity r2 = reader(detail(1), 0);
        pump(500, () -> false);
        assertEquals(List.of(), danmu(r2));
        // settings: five lines, then closed
        tap(r2, R.id.ll_danmu_three);
        assertEquals(5, SpUtils.getDanmuNum());
        assertEquals("5行", text(r2, R.id.tv_danmu_num));
        // sending: empty is refused, text goes to the server and onto the page
        tap(r2, R.id.tv_add);
        send("   ");
        assertEquals("请输入弹幕内容", toast());
        send("好看");
        assertTrue(pump(10000, () -> says("好看", Url.COMIC_CHAPTER_DETAIL_URL, token, "comicId", "1", "chapterId", "101")));
        assertTrue(danmu(r2).contains("好看"));
        assertEquals("3", text(r2, R.id.tv_danmu_total));
        tap(r2, R.id.ll_danmu_close);
        assertFalse(SpUtils.getDanmuOpen());
        tap(r2, R.id.ll_danmu_close);
        assertTrue(danmu(r2).contains("好看"));
    }

    @Test
    public void c4ChapterCommentsPostReplyReportAndDelete() throws Exception {
        String other = JsonParser.parseString(post(Url.LOGIN_URL, null, "userName", "13800000002", "password", "writer456"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        post(Url.COMIC_COMMENT_URL, other, "comicId", "3", "chapterId", "301", "content", "坐等更新");
        String token = login("reader@qq.com", "reader123", "1");
        // the home tab keeps the server's report reasons, which the report sheet lists
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(pump(10000, () -> SpUtils.getReportReasonList() != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity r = reader(detail(3), 0);
        tap(r, R.id.cons_pinglun);
        Intent i = next();
        assertEquals(ChapterCommentActivity.class.getName(), i.getComponent().getClassName());
        FragmentActivity c = (FragmentActivity) open(i);
        Fragment newest = c.getSupportFragmentManager().getFragments().get(0);
        View list = newest.getView().findViewById(R.id.rv_guangchang);
        shows(newest.getView(), "坐等更新", "开头就很悬疑。", "2条评论");
        // an empty comment is refused, a new one is posted for the chapter
        click(newest.getView().findViewById(R.id.tv_add));
        send("  ");
        assertEquals("请输入聊天内容", toast());
        send("推理很精彩");
        assertTrue(pump(10000, () -> says("推理很精彩", Url.COMMENT_CHAPTER_LIST_URL, token, "chapterId", "301")));
        shows(newest.getView(), "3条评论");
        // reply to the other reader's comment (row 1 after the new one)
        click(row(list, 1, R.id.first_tvReply));
        send("同意");
        assertTrue(pump(10000, () -> says("同意", Url.COMMENT_CHAPTER_LIST_URL, token, "chapterId", "301")));
        shows(newest.getView(), "4条评论");
        // another's comment can be reported but not deleted; an empty reason is refused
        row(list, 1, R.id.first_root).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_delete).getVisibility());
        click(sheet.findViewById(R.id.tv_report));
        Dialog report = ShadowDialog.getLatestDialog();
        shows(report.getWindow().getDecorView(), "色情低俗", "广告引流", "人身攻击", "其他理由");
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请选择举报理由", toast());
        tapAt(report.getWindow().getDecorView(), "其他理由", 0);
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请输入举报理由", toast());
        tapAt(report.getWindow().getDecorView(), "广告引流", 0);
        assertEquals(View.GONE, report.findViewById(R.id.et_other).getVisibility());
        click(report.findViewById(R.id.tv_submit));
        assertTrue(pump(10000, () -> "举报已提交".equals(toast())));
        // one's own comment can be deleted
        row(list, 0, R.id.first_root).performLongClick();
        View delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        assertTrue(pump(10000, () -> !says("推理很精彩", Url.COMMENT_CHAPTER_LIST_URL, token, "chapterId", "301")));
        shows(newest.getView(), "3条评论");
    }

    /** C4: the first comment on a chapter takes a reply at once; the list is told of every row it gains. */
    @Test
    public void c4FirstChapterCommentTakesAReply() throws Exception {
        login("reader@qq.com", "reader123", "1");
        tap(reader(detail(2), 0), R.id.cons_pinglun);
        FragmentActivity c = (FragmentActivity) open(next(ChapterCommentActivity.class));
        Fragment newest = c.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = newest.getView().findViewById(R.id.rv_guangchang);
        click(newest.getView().findViewById(R.id.tv_add));
        send("第一个评论");
        shows(newest.getView(), "第一个评论", "1条评论");
        RecyclerView.Adapter<?> rows = list.getAdapter();
        int before = rows.getItemCount();
        int[] told = {0};
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }
        });
        click(row(list, 0, R.id.first_tvReply));
        send("第一个回复");
        shows(newest.getView(), "第一个评论", "第一个回复", "2条评论");
        assertEquals(rows.getItemCount() - before, told[0]);
    }

    /** C4: the chapter's comments, restored from their saved state (rotation, process death), show that chapter's comments again. */
    @Test
    public void c4ChapterCommentsSurviveRecreation() throws Exception {
        login("reader@qq.com", "reader123", "1");
        tap(reader(detail(3), 0), R.id.cons_pinglun);
        ChapterCommentActivity again = recreated(ChapterCommentActivity.class, next(ChapterCommentActivity.class), R.id.rv_guangchang);
        shows(pagerPage(again, R.id.vp_bookshelf, 0).getView(), "开头就很悬疑。");
    }

    @Test
    public void c5ShareInviteQrCodeAndPickForAPost() throws Exception {
        String token = login("reader@qq.com", "reader123", "1");
        Activity a = detail(2);
        // the "more" sheet of a comic: no app download address yet, then the invite QR code of it
        tap(a, R.id.iv_share_app);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share));
        assertEquals("无app下载地址", toast());
        String link = server.baseUrl() + "download/app.apk";
        SpUtils.saveAppDownloadUrl(link);
        tap(a, R.id.iv_share_app);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share));
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_invate_qrcode);
        assertTrue(pump(10000, () -> qr.getDrawable() instanceof BitmapDrawable));
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        // a circle post picks comics from the collection on the share picker (one picked comic)
        IntentUtil.toFaBuActivity(RuntimeEnvironment.getApplication(), 1, null);
        Activity post = open(next());
        tap(post, R.id.rl_add_comic);
        Intent pick = next();
        assertEquals(ShareSelectActivity.class.getName(), pick.getComponent().getClassName());
        Activity share = open(pick);
        shows(share.getWindow().getDecorView(), "樱花便利店");
        tapAt(share.getWindow().getDecorView(), "樱花便利店", 0);
        shows(share.getWindow().getDecorView(), "安利1部");
        tapAt(share.getWindow().getDecorView(), "安利1部", R.id.rl_select_bottom);
        assertTrue(share.isFinishing());
        shadowOf(post).receiveResult(pick, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        shows(post.getWindow().getDecorView(), "樱花便利店");
        // published, the post carries the chosen comic
        ((EditText) post.findViewById(R.id.edit)).setText("便利店的故事很暖");
        tap(post, R.id.tv_fabu);
        String[] mine = {"userId", "1", "page", "1", "size", "50"};
        assertTrue(pump(10000, () -> says("便利店的故事很暖", Url.CIRCLE_POSTS_LIST_URL, token, mine) && says("樱花便利店", Url.CIRCLE_POSTS_LIST_URL, token, mine)));
    }
}
