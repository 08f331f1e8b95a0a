package com.android.zhhr.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.GuangbojuDetaiActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.SystemNoticeActivity;
import com.android.zhhr.ui.fragment.msg.CommentMsgFragment;
import com.android.zhhr.ui.fragment.msg.MsgFragment;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;


import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job J1 of JOBS.md (messages: the messages tab, system notices, unread counts), against the stand-in server. */
public class JobsJTest extends Stand {

    /** The seeded reader, logged in. */
    private static void reader() throws IOException {
        SpUtils.setToken(JsonParser.parseString(post(Url.LOGIN_URL, null, "userName", "reader@qq.com", "password", "reader123"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
    }

    /** A fresh account (registered with the code the server "mailed"), logged in. */
    private static String newUser(String email) throws IOException {
        post(Url.SLIDING_CODE_VERIFY_URL, null, "phoneEmail", email, "phoneEmailType", "2", "smsType", "1");
        String t = JsonParser.parseString(post(Url.REGISTER_URL, null, "userName", email, "password", "pass1234",
                "captcha", server.sentCode(email), "captchaType", "2")).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(t);
        return t;
    }

    /** The unread counts the server holds for the user. */
    private static JsonObject unread(String token) {
        try {
            return JsonParser.parseString(post(Url.MESSAGE_UNREAD_URL, token)).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a list out (a hidden page may not be yet) and returns the row at position. */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        assertTrue(pump(10000, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n));
        return rv;
    }

    private static MsgFragment msgTab(MainActivity m) {
        tap(m, R.id.btn_msg);
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof MsgFragment) return (MsgFragment) f;
        throw new AssertionError("no messages tab");
    }

    /** The tab badge counts the unread notices; the official account leads to them; reading one is counted. */
    @Test
    public void j1MessagesTabToNoticesMarkRead() throws Exception {
        String token = newUser("j1a@example.com");
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView badge = m.findViewById(R.id.view_read_msg);
        assertTrue(pump(10000, () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString())));
        RecyclerView chats = msgTab(m).getView().findViewById(R.id.rv_list);
        assertTrue(pump(10000, () -> chats.getAdapter().getItemCount() == 1));
        assertTrue(texts(row(chats, 0)).contains("《星河剑客》更新了第3话"));
        row(chats, 0).performClick();
        Activity notices = open(next(SystemNoticeActivity.class));
        RecyclerView rv = list(notices, 2);
        row(rv, 0).performClick();
        assertTrue(pump(10000, () -> unread(token).get("sysUnread").getAsInt() == 1));
        msgTab(m);
        assertTrue(pump(10000, () -> "1".equals(badge.getText().toString())));
    }

    /** The main screen, restored from its saved state (rotation, process death), keeps the chat list on the messages tab. */
    @Test
    public void j1MessagesTabSurvivesRecreation() throws Exception {
        newUser("j1d@example.com");
        MainActivity m = recreated(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), R.id.rv_list);
        RecyclerView chats = msgTab(m).getView().findViewById(R.id.rv_list);
        assertTrue(pump(10000, () -> chats.getAdapter().getItemCount() == 1));
        assertTrue(texts(row(chats, 0)).contains("《星河剑客》更新了第3话"));
    }

    /** A notice about a comic opens that comic from its card. */
    @Test
    public void j1NoticeCardOpensItsComic() throws Exception {
        newUser("j1b@example.com");
        Activity notices = open(new Intent(RuntimeEnvironment.getApplication(), SystemNoticeActivity.class));
        RecyclerView rv = list(notices, 2);
        row(rv, 0).findViewById(R.id.cons_comic).performClick();
        assertEquals(1L, next(ComicDetaiActivity.class).getLongExtra("comic_id", -1));
    }

    /** A drama notice the server sends with its jump id but without the drama opens the drama by that id. */
    @Test
    public void j1DramaNoticeWithoutItsDramaOpensByJumpId() throws Exception {
        withSeed("\"systemNotices\": [", "\"systemNotices\": [{\"id\": 3, \"type\": 1, "
                + "\"content\": \"广播剧上新\", \"cover\": \"\", \"jumpId\": 9, \"hostUrl\": \"\", \"startTime\": \"2024-05-21 10:00:00\", \"userId\": 0},", () -> {
            newUser("j1d@example.com");
            MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            MsgFragment notices = new MsgFragment(MsgFragment.TYPE_SYSTEM);
            m.getSupportFragmentManager().beginTransaction().add(android.R.id.content, notices).commitNow();
            RecyclerView rv = notices.getView().findViewById(R.id.rv_list);
            assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 3));
            row(rv, 2).performClick();
            assertEquals(9L, next(GuangbojuDetaiActivity.class).getLongExtra("comic_id", -1));
        });
    }

    /** No unread messages: no badge, and a guest is not sent to the login screen by the hidden tab. */
    @Test
    public void j1NoUnreadNoBadge() throws Exception {
        MainActivity guest = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        pump(2000, () -> false);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent().getClassName().equals(LoginActivity.class.getName()));
        }
        assertEquals(View.GONE, guest.findViewById(R.id.view_read_msg).getVisibility());
        String token = newUser("j1c@example.com");
        post(Url.MESSAGE_SYSTEM_CLEAR_URL, token);
        assertEquals(0, unread(token).get("totalUnread").getAsInt());
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView chats = msgTab(m).getView().findViewById(R.id.rv_list);
        assertTrue(pump(10000, () -> chats.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, m.findViewById(R.id.view_read_msg).getVisibility());
    }

    /** A next page of comment messages that failed (the network dropped) comes on the next load-more; no page is passed over. */
    @Test
    public void j1FailedLoadMoreOfCommentMessagesAsksForThePageAgain() throws Exception {
        StringBuilder m = new StringBuilder("\"messages\": [");
        for (int k = 1; k <= 20; k++) m.append("{\"id\": ").append(k).append(", \"userId\": 1, \"kind\": \"comment\", \"fromUserId\": 2, \"commentId\": 0, ")
                .append("\"rootCommentId\": 0, \"sourceType\": \"comic\", \"sourceId\": 1, \"content\": \"评论消息").append(k)
                .append("\", \"createTime\": \"2024-06-10 10:").append(10 + k).append(":00\", \"read\": false}").append(k < 20 ? ", " : "");
        withSeed("\"messages\": [", m.toString(), () -> {
            reader();
            // no screen opens the comment-message list yet; the main screen hosts it, as its presenter needs
            MainActivity a = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            CommentMsgFragment comments = new CommentMsgFragment(HomePresenter.TYPE_COMMENT);
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
            RecyclerView rv = comments.getView().findViewById(R.id.rv_circle_msg);
            assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 12));
            server.stop();
            dragPastEnd(rv);
            pump(3000, () -> false);
            // the network is back (the same address and messages); the user pulls again
            server = StandInServer.start(new URL(server.baseUrl()).getPort(), seed().replace("\"messages\": [", m));
            reader();
            dragPastEnd(rv);
            assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 12));
            assertTrue(texts(show(rv, 12)).contains("评论消息8"));
        });
    }
}
