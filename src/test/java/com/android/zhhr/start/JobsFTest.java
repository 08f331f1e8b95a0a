/*
 * Drives the circle screens under Robolectric against a local HTTP server that keeps its data for
 * the whole class, so tests run in name order and later ones see what earlier ones posted, liked,
 * followed or commented on. Each test logs in over HTTP through call, which parses the reply with
 * Gson, and stores the token with SpUtils so the app acts as that user. It then opens screens and
 * waits with pump on conditions read from views, adapters or the server. Small helpers find nested
 * fragments, pager pages, adapter rows and exact text views so the assertions can reach into
 * lists.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.ui.activity.BlackHouseActivity;
import com.android.zhhr.ui.activity.CircleFriendDetailActivity;
import com.android.zhhr.ui.activity.CirclePermissionActivity;
import com.android.zhhr.ui.activity.CircleTopicActivity;
import com.android.zhhr.ui.activity.CircleUserInfoActivity;
import com.android.zhhr.ui.activity.FabuActivity;
import com.android.zhhr.ui.activity.FansAndLikeActivity;
import com.android.zhhr.ui.activity.FansToEachOtherActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MyDynamicActivity;
import com.android.zhhr.ui.activity.TopicSearchActivity;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.fragment.CircleMainFragment;
import com.android.zhhr.ui.fragment.MineFragment;
import com.android.zhhr.ui.fragment.circle.GuangchangFragment;
import com.android.zhhr.ui.fragment.circle.WatchingFragment;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.wight.comment.CommendAdapter;
import com.android.zhhr.wight.comment.FirstNode;
import com.android.zhhr.wight.comment.FooterNode;
import com.android.zhhr.wight.comment.SecondNode;
import com.android.zhhr.utils.SpUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.textutillib.model.TopicModel;
import com.google.gson.JsonParser;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs F1 to F5 of JOBS.md (the circle: feeds, posting, post detail with likes and replies, topics,
 * people and the black house), against the stand-in server, which keeps its state for the class.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsFTest extends Stand {
    /**
     * Texts of two seeded posts. The tests expect P2 to be the newer one, P1 to rank first by
     * likes and views, and only P1 to come from a followed user.
     */
    private static final String P1 = "强推《星河剑客》，节奏超好！", P2 = "有没有类似《迷雾侦探社》的推理漫画？";

    /**
     * Posts the credentials and takes data.token from the reply. The token is stored with SpUtils
     * so screens opened afterwards act as this user. A reply without data or token ends in an
     * exception rather than a return.
     */
    private static String login(String user, String pwd) throws Exception {
        String t = call(Url.LOGIN_URL, null, "userName", user, "password", pwd).getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(t);
        return t;
    }

    /**
     * kv alternates keys and values for post. An IOException is rethrown unchecked so this helper
     * can be called inside lambdas without a throws clause.
     */
    private static JsonObject call(String path, String token, String... kv) {
        try {
            return JsonParser.parseString(post(path, token, kv)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Substring match over every text gathered from the decor view, so a prefix of a post, as in
     * f3, is enough.
     */
    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).stream().anyMatch(s -> s.contains(text));
    }

    /** The user's own posts as the server holds them. */
    private static String postsOf(String token, String userId) {
        // Asks for page 1 with up to 50 posts and returns the whole reply as JSON text. Callers
        // test membership with a plain substring search, so a post beyond the first fifty would
        // not be found.
        return call(Url.CIRCLE_POSTS_LIST_URL, token, "userId", userId, "page", "1", "size", "50").toString();
    }


    /** The main screen with the tab of the given bar button shown. */
    private static MainActivity main(int tab) throws Exception {
        // tab is the view id of a bottom-bar button, not an index.
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(m, tab);
        return m;
    }

    /** The first fragment of the type anywhere under the activity (null until there is one). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T frag(FragmentManager fm, Class<T> type) {
        // Searches depth first. A fragment of the type counts only once its view exists. The
        // search descends only into added fragments, because getChildFragmentManager throws for a
        // fragment that is not attached.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return (T) f;
            T c = f.isAdded() ? frag(f.getChildFragmentManager(), type) : null;
            if (c != null) return c;
        }
        return null;
    }

    private static <T extends Fragment> T frag(FragmentActivity a, Class<T> type) {
        // Fails the test if no such fragment appears within ten seconds, then searches again to
        // return it.
        assertTrue(pump(10000, () -> frag(a.getSupportFragmentManager(), type) != null));
        return frag(a.getSupportFragmentManager(), type);
    }

    /** The post list of the circle page a pager holds at position. */
    private static RecyclerView feed(FragmentActivity a, int pagerId, int position) {
        // Every circle page keeps its list under the same id rv_guangchang, so this works for the
        // feed, the topic page and the my-posts page alike.
        assertTrue(pump(10000, () -> pagerPage(a, pagerId, position) != null));
        return pagerPage(a, pagerId, position).getView().findViewById(R.id.rv_guangchang);
    }

    /** The texts of the posts a list holds, in order (inserted rows have none). */
    @SuppressWarnings("unchecked")
    private static List<String> posts(RecyclerView rv) {
        // Rows without content are skipped, so an index in the result counts posts only;
        // indexOf(P2) == 0 means P2 is the first post, not the first row.
        List<String> out = new ArrayList<>();
        for (ComicCommentListApi.CommentBean b : ((BaseRecyclerAdapter<ComicCommentListApi.CommentBean>) rv.getAdapter()).getDatas()) {
            if (b.getContent() != null) out.add(b.getContent());
        }
        return out;
    }

    /** The row on screen at an adapter position (null while it is not laid out). */
    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition finds only laid-out holders, so callers wait for a
        // non-null row before clicking it.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The shown text view under v whose text is t, or null. */
    private static TextView find(View v, String t) {
        // The whole text must match, unlike shows. So find(v, "关注") does not hit "取消关注" or "互相关注".
        // Because isShown also checks ancestors, nothing under a hidden view matches, though the
        // walk still visits it.
        if (v.isShown() && v instanceof TextView && t.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            TextView r = find(((ViewGroup) v).getChildAt(k), t);
            if (r != null) return r;
        }
        return null;
    }

    /** The row of the first comment-list node that passes, scrolled into view. */
    private static View node(RecyclerView rv, Predicate<BaseNode> p) {
        // The node list is read afresh on each call because it changes as comments load and folded
        // replies open.
        Supplier<List<BaseNode>> data = () -> ((CommendAdapter) rv.getAdapter()).getData();
        assertTrue(pump(10000, () -> data.get().stream().anyMatch(p)));
        // indexOf uses equals, so if equal nodes exist, the first equal one gives the position.
        int i = data.get().indexOf(data.get().stream().filter(p).findFirst().get());
        // Scrolling brings the row into layout so that row() can return it.
        rv.scrollToPosition(i);
        assertTrue(pump(5000, () -> row(rv, i) != null));
        return row(rv, i);
    }

    /**
     * The short pump after performClick lets work posted by the click handler run before the next
     * assertion.
     */
    private static void click(View v) {
        v.performClick();
        pump(200, () -> false);
    }

    /**
     * Plain substring search over the JSON reply, so any field holding the text counts.
     */
    private static boolean serverHas(String token, String userId, String text) {
        return postsOf(token, userId).contains(text);
    }

    @Test
    public void f1CircleTabFeedsSortAndFollowing() throws Exception {
        login("reader@qq.com", "reader123");
        MainActivity m = main(R.id.btn_guangchang);
        RecyclerView all = feed(m, R.id.pager, 0);
        // newest first by default; the hot selector orders by likes and views
        RefreshLayout pull = (RefreshLayout) all.getParent();
        // Also waits for the pull layout to return to None, so the first load has settled before
        // the hot selector is tapped.
        assertTrue(pump(10000, () -> posts(all).indexOf(P2) == 0 && posts(all).indexOf(P1) == 1 && shows(m, P2) && pull.getState() == RefreshState.None));
        // Switching to hot reorders the same list: P1 moves from index 1 to 0.
        click(frag(m, GuangchangFragment.class).getView().findViewById(R.id.ll_hot_selecter));
        assertTrue(pump(10000, () -> posts(all).indexOf(P1) == 0 && posts(all).indexOf(P2) == 1));
        // the following page: followed users, then their posts only
        click(frag(m, CircleMainFragment.class).getView().findViewById(R.id.cons_circle_quanzi));
        View w = frag(m, WatchingFragment.class).getView();
        RecyclerView followed = w.findViewById(R.id.rv_guangchang);
        assertTrue(pump(10000, () -> texts(w).contains("漫画编辑部") && posts(followed).contains(P1) && row(followed, 0) != null));
        // P2 comes from a user the reader does not follow, so it must be filtered out here.
        assertFalse(posts(followed).contains(P2));
        click(row(followed, 0));
        // The first row is P1, and its detail screen gets id "1", the same id f3 loads to see P1's
        // text.
        assertEquals("1", next(CircleFriendDetailActivity.class).getStringExtra("id"));
    }

    /** A next page of the circle feed that failed (the network dropped) comes on the next load-more; no page is passed over. */
    @Test
    public void f1FailedLoadMoreAsksForThePageAgain() throws Exception {
        // Builds 30 extra posts by user 2, ids 101 to 130, each with a later createTime than the
        // one before. So 分页动态30 is the newest.
        StringBuilder p = new StringBuilder("\"posts\": [");
        for (int k = 1; k <= 30; k++) p.append("{\"id\": ").append(100 + k).append(", \"userId\": 2, \"circleId\": 1, \"type\": 0, \"content\": \"分页动态")
                .append(k).append("\", \"isPublic\": 1, \"views\": 0, \"likes\": [], \"createTime\": \"2024-06-10 10:").append(10 + k).append(":00\"}, ");
        // withSeed puts the 30 posts ahead of the seeded ones by replacing the opening of the
        // posts array.
        withSeed("\"posts\": [", p.toString(), () -> {
            login("reader@qq.com", "reader123");
            RecyclerView all = feed(main(R.id.btn_guangchang), R.id.pager, 0);
            RefreshLayout pull = (RefreshLayout) all.getParent();
            // The first page holds 12 posts: 分页动态30 down to 分页动态19.
            assertTrue(pump(10000, () -> posts(all).size() == 12 && pull.getState() == RefreshState.None));
            // Stopping the server makes the load-more started by the next drag fail.
            server.stop();
            dragPastEnd(all);
            pump(3000, () -> false);
            // the network is back (the same address and posts); the user scrolls up a little and down again
            server = StandInServer.start(new URL(server.baseUrl()).getPort(), seed().replace("\"posts\": [", p));
            // The restarted server is built from the seed again, so a fresh token is fetched from
            // it.
            login("reader@qq.com", "reader123");
            // Scrolling up a little lets the next drag reach the end again and start a new
            // load-more.
            all.scrollBy(0, -100);
            dragPastEnd(all);
            // Page 2 must start at the 13th post. 12 are shown, so index 12 must be 分页动态18. If the
            // failed page were skipped, the list would jump to page 3 and show 分页动态6 there
            // instead.
            assertTrue(pump(10000, () -> posts(all).size() > 12));
            assertEquals("分页动态18", posts(all).get(12));
        });
    }

    @Test
    public void f2PublishTextPostAndRefuseEmpty() throws Exception {
        String token = login("reader@qq.com", "reader123");
        // the circle tab: posts show neither the black-house notice nor 管理; + opens the publish menu
        MainActivity m = main(R.id.btn_guangchang);
        RecyclerView rv = feed(m, R.id.pager, 0);
        // The first row must hold P2, the newest post, before the notice and manage texts are
        // checked against it.
        assertTrue(pump(10000, () -> row(rv, 0) != null && texts(row(rv, 0)).contains(P2)));
        assertFalse(texts(row(rv, 0)).contains("小黑屋") || texts(row(rv, 0)).contains("管理"));
        View page = pagerPage(m, R.id.pager, 0).getView();
        // The publish menu starts hidden; iv_fabu shows it and ll_dongtai picks a text post.
        assertEquals(View.GONE, page.findViewById(R.id.ll_fabu_menu).getVisibility());
        click(page.findViewById(R.id.iv_fabu));
        assertTrue(page.findViewById(R.id.ll_fabu_menu).isShown());
        click(page.findViewById(R.id.ll_dongtai));
        FabuActivity a = open(next(FabuActivity.class));
        // Lets the publish screen finish starting before text is typed into it.
        pump(2000, () -> false);
        String before = postsOf(token, "1");
        ((EditText) a.findViewById(R.id.edit)).setText("今天读完了星河剑客");
        tap(a, R.id.tv_fabu);
        // Polls the server instead of the screen. A failed call counts as not yet, and the wait
        // goes on.
        assertTrue(pump(10000, () -> {
            try {
                return postsOf(token, "1").contains("今天读完了星河剑客");
            } catch (Exception e) {
                return false;
            }
        }));
        assertFalse(before.contains("今天读完了星河剑客"));
        // A post call with no content at all is refused by the server with this message.
        assertEquals("请输入内容", call(Url.CIRCLE_POST_URL, token).get("msg").getAsString());
    }

    @Test
    public void f2PostVisibilityIsPickedOnItsLabel() throws Exception {
        login("reader@qq.com", "reader123");
        FabuActivity a = open(new Intent(RuntimeEnvironment.getApplication(), FabuActivity.class));
        tap(a, R.id.rl_can_see);
        Intent choose = next(CirclePermissionActivity.class);
        Activity c = open(choose);
        tap(c, R.id.tv_own);
        tap(c, R.id.title_bar_right);
        // Hands the picker's result code and intent back to the publish screen, since Robolectric
        // does not deliver results of started activities by itself.
        shadowOf(a).receiveResult(choose, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("仅自己可见", ((TextView) a.findViewById(R.id.tv_can_see)).getText().toString());
    }

    @Test
    public void f3DetailShowsPostAndLikeToggles() throws Exception {
        String token = login("reader@qq.com", "reader123");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CircleFriendDetailActivity.class).putExtra("id", "1");
        CircleFriendDetailActivity a = open(i);
        assertTrue(pump(10000, () -> shows(a, "强推《星河剑客》")));
        // The reader already likes post 1 at the start, so one tap must turn the like off.
        assertTrue(call(Url.CIRCLE_POSTS_SINGLE_URL, token, "id", "1").getAsJsonObject("data").get("like").getAsBoolean());
        tap(a, R.id.iv_zan);
        // The like is checked on the server, so a change only in the UI would not pass.
        assertTrue(pump(10000, () -> {
            try {
                return !call(Url.CIRCLE_POSTS_SINGLE_URL, token, "id", "1").getAsJsonObject("data").get("like").getAsBoolean();
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void f5FollowAndUnfollow() throws Exception {
        String token = login("reader@qq.com", "reader123");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CircleUserInfoActivity.class).putExtra("userId", "2");
        CircleUserInfoActivity a = open(i);
        // The follow label lives in the view with id iv_qiandao on this screen.
        TextView b = a.findViewById(R.id.iv_qiandao);
        // Waits until the label is filled from the server before reading the starting state.
        assertTrue(pump(10000, () -> b.getText().length() > 0));
        // Works from either starting state: whichever label is shown, the other one is expected
        // after a click.
        String was = b.getText().toString(), other = was.equals("已关注") ? "关注TA" : "已关注";
        b.performClick();
        assertTrue(pump(10000, () -> other.equals(b.getText().toString())));
        // A second click must restore the first label, so this test leaves the follow state as it
        // found it for f5FollowingAndFansListsAndMentionPicker, which runs later.
        b.performClick();
        assertTrue(pump(10000, () -> was.equals(b.getText().toString())));
        // User 1 is the reader, so following that id with the reader's own token is refused.
        assertEquals("不能关注自己", call(Url.FOCUS_USER_URL, token, "followingId", "1").get("msg").getAsString());
    }

    @Test
    public void f3ReplyToAReply() throws Exception {
        // The editor's token is taken without SpUtils, so the app stays signed in as the reader
        // from the next line.
        String editor = call(Url.LOGIN_URL, null, "userName", "13800000002", "password", "writer456").getAsJsonObject("data").get("token").getAsString();
        // The editor's reply to comment 5 of post 1 is what the reader answers below.
        call(Url.CIRCLE_POSTS_COMMENT_URL, editor, "postId", "1", "commentId", "5", "content", "谢谢支持");
        String token = login("reader@qq.com", "reader123");
        CircleFriendDetailActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CircleFriendDetailActivity.class).putExtra("id", "1"));
        // replies stay folded under their comment until opened
        RecyclerView list = a.findViewById(R.id.rv_guangchang);
        // Replies stay folded until the footer node is opened, so the editor's reply has no node
        // before this click.
        click(node(list, n -> n instanceof FooterNode).findViewById(R.id.more_layoutOpen));
        click(node(list, n -> n instanceof SecondNode && "谢谢支持".equals(((SecondNode) n).getContent())).findViewById(R.id.second_tvCommentContent));
        // Tapping a reply's content opens an input dialog, which is the latest dialog shown.
        Dialog input = ShadowDialog.getLatestDialog();
        EditText et = input.findViewById(R.id.et_input);
        // Text made only of spaces is refused with a toast, and nothing is sent.
        et.setText("   ");
        click(input.findViewById(R.id.tv_send));
        assertEquals("请输入聊天内容", ShadowToast.getTextOfLatestToast());
        et.setText("不客气");
        click(input.findViewById(R.id.tv_send));
        // the new reply hangs under the first comment and answers the editor
        assertTrue(pump(10000, () -> call(Url.CIRCLE_REPLY_LIST_URL, token, "commentId", "5").toString()
                .matches(".*\"content\":\"不客气\"[^}]*\"beReplyNickName\":\"漫画编辑部\".*")));
        assertTrue(node(list, n -> n instanceof SecondNode && "不客气".equals(((SecondNode) n).getContent())).isShown());
    }

    @Test
    public void f3CommentCountRisesOncePerComment() throws Exception {
        login("reader@qq.com", "reader123");
        CircleFriendDetailActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CircleFriendDetailActivity.class).putExtra("id", "1"));
        RecyclerView list = a.findViewById(R.id.rv_guangchang);
        // Waits for the first comment to load, so the count label holds the server's value before
        // it is parsed.
        node(list, n -> n instanceof FirstNode);
        TextView count = a.findViewById(R.id.tv_comment_more);
        // The label reads like "3条评论"; removing the suffix leaves the number.
        int n = Integer.parseInt(count.getText().toString().replace("条评论", ""));
        for (String c : new String[]{"第一条评论", "第二条评论"}) {
            tap(a, R.id.tv_reply);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText(c);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
            // Waits for each new comment to show before sending the next, so the two updates
            // cannot overlap.
            node(list, x -> x instanceof FirstNode && c.equals(((FirstNode) x).getContent()));
        }
        // Two comments must add exactly two. For example, 3条评论 must become 5条评论, not 7 as it would
        // if each comment were counted twice.
        assertEquals((n + 2) + "条评论", count.getText().toString());
    }

    @Test
    public void f4TopicSearchAndTopicPage() throws Exception {
        login("reader@qq.com", "reader123");
        MainActivity m = main(R.id.btn_guangchang);
        click(frag(m, CircleMainFragment.class).getView().findViewById(R.id.cons_circle_search));
        TopicSearchActivity s = open(next(TopicSearchActivity.class));
        // Before anything is typed, the list shows existing topics.
        assertTrue(pump(10000, () -> shows(s, "今天看什么") && shows(s, "星河剑客")));
        EditText q = s.findViewById(R.id.et_search);
        q.setText("无人话题");
        // no match: the typed name is offered as a new topic
        assertTrue(pump(10000, () -> shows(s, "无人话题") && shows(s, "创建话题") && !shows(s, "星河剑客")));
        q.setText("星河");
        RecyclerView rv = s.findViewById(R.id.iv_result_recycle);
        // "星河" filters the list to the matching topic only.
        assertTrue(pump(10000, () -> shows(s, "星河剑客") && !shows(s, "今天看什么") && row(rv, 0) != null));
        click(row(rv, 0));
        Intent i = next(CircleTopicActivity.class);
        // The topic found is id 2, and its page below must list only P1.
        assertEquals("2", i.getStringExtra("topicId"));
        CircleTopicActivity t = open(i);
        RecyclerView posts = feed(t, R.id.pager_topic, 0);
        assertTrue(pump(10000, () -> shows(t, "1人参与") && shows(t, "1条动态") && posts(posts).equals(List.of(P1))));
        tap(t, R.id.cons_add);
        // The add button carries the topic into the publish screen as a TopicModel extra.
        assertEquals("星河剑客", ((TopicModel) next(FabuActivity.class).getSerializableExtra("data")).getTopicName());
    }

    @Test
    public void f5FollowingAndFansListsAndMentionPicker() throws Exception {
        String token = login("reader@qq.com", "reader123");
        // Kept aside without SpUtils, so the app stays signed in as the reader.
        String editor = call(Url.LOGIN_URL, null, "userName", "13800000002", "password", "writer456").getAsJsonObject("data").get("token").getAsString();
        MainActivity m = main(R.id.btn_mine);
        click(frag(m, MineFragment.class).getView().findViewById(R.id.ll_follow));
        FansAndLikeActivity f = open(next(FansAndLikeActivity.class));
        // Exact match on "取消关注" marks a followed user's row.
        assertTrue(pump(10000, () -> find(f.getWindow().getDecorView(), "取消关注") != null && shows(f, "漫画编辑部")));
        click(find(f.getWindow().getDecorView(), "取消关注"));
        // Unfollowing is checked on the server through user 2's following flag.
        assertTrue(pump(10000, () -> !call(Url.CIRCLE_USER_INFO_URL, token, "userId", "2").getAsJsonObject("data").get("following").getAsBoolean()));
        // a fan shows "关注"; following back makes it mutual
        call(Url.FOCUS_USER_URL, editor, "followingId", "1");
        tap(f, R.id.tv_msg);
        // The exact "关注" button is the fan's row. Tapping it follows back, and the label becomes
        // "互相关注".
        assertTrue(pump(10000, () -> find(f.getWindow().getDecorView(), "关注") != null));
        click(find(f.getWindow().getDecorView(), "关注"));
        assertTrue(pump(10000, () -> shows(f, "互相关注")));
        // mutual fans are the ones a post can mention (@)
        FabuActivity fabu = open(new Intent(RuntimeEnvironment.getApplication(), FabuActivity.class));
        // The tag button opens the picker of mutual fans for an @ mention.
        tap(fabu, R.id.iv_tag);
        Intent pick = next(FansToEachOtherActivity.class);
        FansToEachOtherActivity p = open(pick);
        RecyclerView rv = p.findViewById(R.id.rv_list);
        assertTrue(pump(10000, () -> shows(p, "漫画编辑部") && row(rv, 0) != null));
        click(row(rv, 0));
        click(p.findViewById(R.id.title_bar_right));
        // Confirming the pick ends the picker, which must have set its result intent.
        assertTrue(p.isFinishing());
        // The result is handed back with RESULT_OK and the picker's intent, as Robolectric does
        // not route it.
        shadowOf(fabu).receiveResult(pick, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        assertTrue(pump(2000, () -> ((EditText) fabu.findViewById(R.id.edit)).getText().toString().contains("@漫画编辑部")));
    }

    /** A fresh account (registered with the code the server "mailed"); its token. */
    private static String register(String email) {
        // The verify call makes the server record a code for this email; sentCode reads that code
        // back for the register call.
        call(Url.SLIDING_CODE_VERIFY_URL, null, "phoneEmail", email, "phoneEmailType", "2", "smsType", "1");
        return call(Url.REGISTER_URL, null, "userName", email, "password", "pass1234", "captcha", server.sentCode(email), "captchaType", "2")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Following a fan back after the fans list loaded its second page reloads the first page, repeating no fan. */
    @Test
    public void f5FollowBackAfterLoadMoreRepeatsNoFan() throws Exception {
        String me = register("f5me@example.com");
        // Thirteen fresh accounts each follow the new user. That is one more than the 12 the first
        // page holds, so a second page is needed.
        for (int k = 0; k < 13; k++) call(Url.FOCUS_USER_URL, register("f5fan" + k + "@example.com"), "followingId", String.valueOf(server.userIdOf(me)));
        // All the register calls above returned tokens without storing them, so the new user is
        // set as the app's user here.
        SpUtils.setToken(me);
        FansAndLikeActivity f = open(new Intent(RuntimeEnvironment.getApplication(), FansAndLikeActivity.class).putExtra("type", 1));
        // Page 1 of vp_bookshelf is the fans list.
        assertTrue(pump(10000, () -> pagerPage(f, R.id.vp_bookshelf, 1) != null));
        View page = pagerPage(f, R.id.vp_bookshelf, 1).getView();
        RecyclerView rv = page.findViewById(R.id.rv_list);
        RefreshLayout refresh = (RefreshLayout) page.findViewById(R.id.refreshLayout);
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None));
        dragPastEnd(rv);
        // The second page adds the 13th fan: 12 + 1 = 13.
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 13));
        // Following back a fan reloads the list from its first page.
        click(find(page, "关注"));
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() != 13));
        // After the reload, the list holds page 1 only: 12 rows. It must not be 25 from page 1
        // added onto the 13 already there, and it must not be 13 with a fan shown twice.
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    /** F5: a user's page, restored from its saved state (rotation, process death), comes back with its pages as they were. */
    @Test
    public void f5UserPageSurvivesRecreation() throws Exception {
        login("reader@qq.com", "reader123");
        // Waits on rv_guangchang, the post list, before checking the restored page.
        CircleUserInfoActivity u = recreated(CircleUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleUserInfoActivity.class).putExtra("userId", "2"), R.id.rv_guangchang);
        assertEquals(View.GONE, u.findViewById(R.id.ll_new_selecter).getVisibility());
    }

    @Test
    public void f5MyPostsAndDeleteOwnPost() throws Exception {
        String token = login("reader@qq.com", "reader123");
        // A post is made through the API so the reader owns a post that can be deleted.
        call(Url.CIRCLE_POST_URL, token, "content", "这条动态稍后删除");
        MainActivity m = main(R.id.btn_mine);
        // ll_yunying1 on the mine tab opens the user's own posts.
        click(frag(m, MineFragment.class).getView().findViewById(R.id.ll_yunying1));
        MyDynamicActivity d = open(next(MyDynamicActivity.class));
        RecyclerView rv = feed(d, R.id.pager, 0);
        // totalNum from the server is the number the header must show.
        int n = call(Url.CIRCLE_USER_INFO_URL, token, "userId", "1").getAsJsonObject("data").get("totalNum").getAsInt();
        assertTrue(pump(10000, () -> shows(d, "共发布了 " + n + " 条动态") && posts(rv).indexOf("这条动态稍后删除") == 0 && row(rv, 0) != null));
        // P1 belongs to another user, so it must not be on the reader's own list.
        assertFalse(posts(rv).contains(P1));
        // Tapping the time area of the reader's own row opens a menu. Delete, then confirm,
        // removes the post.
        click(row(rv, 0).findViewById(R.id.tv_time_mine));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The post must be gone both on the server and from the list on screen.
        assertTrue(pump(10000, () -> !serverHas(token, "1", "这条动态稍后删除") && !posts(rv).contains("这条动态稍后删除")));
    }

    @Test
    public void f5BlackHouseListsBannedUserWhoCannotSpeak() throws Exception {
        login("reader@qq.com", "reader123");
        MainActivity m = main(R.id.btn_guangchang);
        RecyclerView rv = feed(m, R.id.pager, 1);
        // The first row of pager page 1 carries the notice that leads to the black house.
        assertTrue(pump(10000, () -> row(rv, 0) != null && row(rv, 0).findViewById(R.id.cons_notice) != null));
        click(row(rv, 0).findViewById(R.id.cons_notice));
        BlackHouseActivity b = open(next(BlackHouseActivity.class));
        assertTrue(pump(10000, () -> shows(b, "刷屏小号") && shows(b, "多次发布广告引流内容")));
        // the banned user's post is refused with the server's reason
        login("13800000003", "spam789");
        // IntentUtil starts the publish screen, and next() picks up the intent it started.
        IntentUtil.toFaBuActivity(RuntimeEnvironment.getApplication(), 1, null);
        FabuActivity a = open(next());
        pump(2000, () -> false);
        ((EditText) a.findViewById(R.id.edit)).setText("加群领福利");
        tap(a, R.id.tv_fabu);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        assertTrue(pump(10000, () -> String.valueOf(toast()).startsWith("你已被关进小黑屋")));
    }
}
