/*
 * Runs the home and discovery jobs against the test server, mostly from MainActivity's home tab or
 * from IntentUtil routes. The jobs cover the home feed with its sections, banners, notice and
 * once-a-day recommendation, the child-mode home, updates, ranks, category filters, search, book
 * lists, requests and uploads, and the chapter index. Helpers log a seed user in, find pages of
 * the home pager, read a RecyclerView's adapter items, click and wait, and check the next started
 * activity. Tests check both what the screens show and, through post, what the server holds
 * afterwards.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.data.entity.HomeBottomTips;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.data.entity.HomeUpdateTitle;
import com.android.zhhr.data.entity.UpdateHistoryBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicShudanListApi;
import com.android.zhhr.ui.activity.CategoryActivity;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.CreateShudanActivity;
import com.android.zhhr.ui.activity.CreateShudanSelectActivity;
import com.android.zhhr.ui.activity.IndexActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MoreActivity;
import com.android.zhhr.ui.activity.NewListActivity;
import com.android.zhhr.ui.activity.QiushuActivity;
import com.android.zhhr.ui.activity.QiushuListActivity;
import com.android.zhhr.ui.activity.SearchActivity;
import com.android.zhhr.ui.activity.ShudanDetailListActivity;
import com.android.zhhr.ui.activity.UpBookActivity;
import com.android.zhhr.ui.activity.UploadWorkActivity;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.ComicCommendDialog;
import com.android.zhhr.ui.custom.NoticeDialog;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.android.zhhr.ui.fragment.bookshelf.BookshelfMainFragment;
import com.android.zhhr.ui.fragment.bookshelf.CollectionFragment;
import com.android.zhhr.ui.fragment.bookshelf.ShudanMainFragment;
import com.android.zhhr.ui.fragment.home.CategoryFragment;
import com.android.zhhr.ui.fragment.home.HomeChildFragment;
import com.android.zhhr.ui.fragment.home.HomeFragment;
import com.android.zhhr.ui.fragment.home.RankHomeFragment;
import com.android.zhhr.ui.fragment.home.UpdateFragment;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B1 to B8 of JOBS.md (home and discovery), from the home tab, against the stand-in server. */
public class JobsBTest extends Stand {

    /** Logs a seed user in the way the app keeps it (token and id in SpUtils); the token. */
    private static String login(String user, String pwd, String id) throws Exception {
        // The login answer's data.token and the given id go into SpUtils before returning, so a
        // login must run before the screen under test opens.
        String token = JsonParser.parseString(post(Url.LOGIN_URL, null, "userName", user, "password", pwd))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(token);
        SpUtils.setUserId(id);
        return token;
    }

    private static String reader() throws Exception {
        // The seed reader has id 1; b6BookList also logs in a second seed user with id 2.
        return login("reader@qq.com", "reader123", "1");
    }

    private static MainActivity main() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** A page of the home tab (NewHomeFragment's pager). */
    private static <T extends Fragment> T page(MainActivity m, Class<T> c) {
        // Only the direct children of NewHomeFragment are searched. Null comes back when the page
        // does not exist yet, and callers then fail on its view.
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (f instanceof NewHomeFragment)
                for (Fragment p : f.getChildFragmentManager().getFragments()) if (c.isInstance(p)) return c.cast(p);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView rv) {
        // An adapter not yet set gives an empty list, so conditions polled by pump read as not
        // ready instead of throwing. Otherwise the cast assumes a BaseRecyclerAdapter.
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseRecyclerAdapter<T>) rv.getAdapter()).getDatas();
    }

    /** Titles of the plain comic rows of a list. */
    private static List<String> comics(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // The exact class test skips header, title, tip and subclass rows, so only plain ComicBean
        // rows are counted.
        for (Object o : items(rv)) if (o.getClass() == ComicBean.class) out.add(((ComicBean) o).getTitle());
        return out;
    }

    private static void click(View v) {
        // performClick runs the listener directly. The 300 ms pump that follows lets posted work
        // and server replies be handled before the next check.
        v.performClick();
        pump(300, () -> false);
    }

    private static void row(RecyclerView rv, int position) {
        // show supplies the view at that adapter position, and clicking it is the row tap.
        click(show(rv, position));
    }


    private static Intent started(Class<?> c) {
        Intent i = next();
        // Asserts the class of the next started intent and returns the intent, so its extras can
        // be read or it can be opened. A null intent fails the assertion.
        assertEquals(c.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    private static void search(SearchActivity s, String word) {
        EditText et = s.findViewById(R.id.et_search);
        et.setText(word);
        // The search goes through onEditorAction with IME_ACTION_SEARCH, the editor-action path a
        // keyboard search key takes. The 1500 ms that follow give the answer time to arrive.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump(1500, () -> false);
    }

    private static JsonObject shudan(long id) throws Exception {
        // Reads a book list's detail straight from the server, so tests can check what the screens
        // changed there.
        return JsonParser.parseString(post(Url.COMIC_SHUDAN_DETAIL_LIST_URL, null, "id", String.valueOf(id)))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /** B1: sections, banners (comic detail, in-app routes), the notice, the recommendation pop, new batches and a section's grid. */
    @Test
    public void b1HomeFeed() throws Exception {
        // Logged in, so the recommendation is expected after the notice.
        reader();
        MainActivity m = main();
        HomeFragment h = page(m, HomeFragment.class);
        RecyclerView rv = h.getView().findViewById(R.id.recycle_view);
        // Waits for the feed to fill, then 1000 ms more so rows are bound before their texts are
        // read.
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 0));
        pump(1000, () -> false);
        List<String> shown = texts(h.getView());
        assertTrue(shown.containsAll(List.of("编辑推荐", "人气新作", "完结佳作", "星河剑客", "漫画阅读体验全面升级，欢迎反馈意见。")));
        // the pop-up notice, then (logged in, first time today) the recommended comic
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog && texts(notice.getWindow().getDecorView()).contains("新版上线"));
        click(notice.findViewById(R.id.tv_confirm));
        assertTrue(pump(5000, () -> ShadowDialog.getLatestDialog() instanceof ComicCommendDialog));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_goto));
        // The recommended comic opens its detail with comic_id 3 as a long extra.
        assertEquals(3L, started(ComicDetaiActivity.class).getLongExtra("comic_id", 0));
        // "换一批" of the first section puts new picks into its four rows
        List<Object> before = new ArrayList<>(items(rv).subList(1, 5));
        // Rows 1 to 4, saved just above, are the first section's four comics. Row 5 is tapped
        // first so a bound holder exists there before v_change inside it is clicked.
        row(rv, 5);
        click(rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.v_change));
        // References are compared, so a batch counts as new only when the adapter holds other
        // objects. Each new pick must still carry recommend id 1.
        assertTrue(pump(5000, () -> items(rv).get(1) != before.get(0)));
        for (int k = 0; k < 4; k++) {
            assertNotSame(before.get(k), items(rv).get(k + 1));
            assertEquals(1, ((ComicBean) items(rv).get(k + 1)).getRecommendId());
        }
        // the title row of 完结佳作: "换一批" draws only from its own (finished) comics, "查看更多" opens its grid;
        // its cards show cover, title and text, no dead title-row words
        int t = 0;
        while (!(items(rv).get(t) instanceof HomeTitle && "完结佳作".equals(((HomeTitle) items(rv).get(t)).getItemTitle()))) t++;
        // The loop above scans from row 0 to that section's title row. If there were no such row,
        // it would run past the end and fail with IndexOutOfBoundsException.
        int title = t;
        // The title row shows exactly its title and two control words, and the card below it shows
        // neither control word.
        assertEquals(List.of("完结佳作", "换一批", "查看更多"), texts(show(rv, title)));
        assertTrue(Collections.disjoint(List.of("换一批", "查看更多"), texts(show(rv, title + 1))));
        // Three rounds: each click of v_see_more on the title row must replace the first card.
        // Both cards below must be one of the section's two finished comics.
        for (int n = 0; n < 3; n++) {
            Object first = items(rv).get(title + 1);
            click(show(rv, title).findViewById(R.id.v_see_more));
            assertTrue(pump(5000, () -> items(rv).get(title + 1) != first));
            for (int k = title + 1; k <= title + 2; k++)
                assertTrue(List.of("樱花便利店", "江湖笑传").contains(((ComicBean) items(rv).get(k)).getTitle()));
        }
        // v_change on this title row opens MoreActivity with comic_id 3 as a string extra, unlike
        // the long extra of the detail screen.
        click(show(rv, title).findViewById(R.id.v_change));
        assertEquals("3", started(MoreActivity.class).getStringExtra("comic_id"));
        // banners: a comic, and the in-app routes the server names
        Banner b = h.getView().findViewById(R.id.B_banner);
        // There are six real pages. Adapter positions can differ from real ones, so each target is
        // found by its real position.
        assertEquals(6, b.getRealCount());
        b.stop(); // no auto turn while a page is tapped
        Class<?>[] to = {ComicDetaiActivity.class, NewListActivity.class, UpBookActivity.class};
        // Real banner pages 0, 3 and 5 lead to ComicDetaiActivity, NewListActivity and
        // UpBookActivity. Only the first page's extra is checked, for comic id 1.
        int[] at = {0, 3, 5};
        for (int k = 0; k < to.length; k++) {
            ViewPager2 vp = b.getViewPager2();
            int p = 0;
            while (((BannerAdapter<?, ?>) b.getAdapter()).getRealPosition(p) != at[k]) p++;
            // The loop above scans adapter positions from 0 until one maps to the wanted real
            // page; with at[k] equal to 3, it stops at the first position whose real position is
            // 3.
            vp.setCurrentItem(p, false);
            // The ViewPager2's first child is its inner RecyclerView, so the page is tapped as the
            // row at position p.
            row((RecyclerView) vp.getChildAt(0), p);
            Intent i = started(to[k]);
            if (k == 0) assertEquals(1L, i.getLongExtra("comic_id", 0));
        }
        // the recommendation shows once a day: a second start only shows the notice
        MainActivity again = main();
        // A second MainActivity shows its own notice dialog, told apart from the first dialog by
        // reference.
        pump(5000, () -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        pump(3000, () -> false);
        // After the confirm and 3000 ms more, the latest dialog is still a notice. So no
        // recommendation came a second time that day.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
    }

    /** B1 in child mode: the child home (HomeChildFragment) lists only child-safe comics. */
    @Test
    public void b1ChildHomeOnlyChildSafe() throws Exception {
        String t = reader();
        // The password is set before the switch with type 1 that turns child mode on.
        post(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, t, "pass", "123456");
        post(Url.CHILD_MODE_SWITCH_URL, t, "pass", "123456", "type", "1");
        try {
            IntentUtil.ToChildModeListActivity(RuntimeEnvironment.getApplication());
            FragmentActivity a = open(started(ChildModeListActivity.class));
            HomeChildFragment h = null;
            // The last HomeChildFragment among the activity's fragments is used; if there is none,
            // h stays null.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof HomeChildFragment) h = (HomeChildFragment) f;
            RecyclerView rv = h.getView().findViewById(R.id.recycle_view);
            assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() > 0));
            pump(1000, () -> false);
            List<String> shown = texts(h.getView());
            assertTrue(shown.contains("星河剑客"));
            // Titles the test treats as unsuitable for children must not be among the shown texts.
            assertFalse(shown.contains("迷雾侦探社") || shown.contains("宫墙柳"));
        } finally {
            // Child mode is switched off with type 0 even on failure, so later tests start outside
            // it.
            post(Url.CHILD_MODE_SWITCH_URL, t, "pass", "123456", "type", "0");
        }
    }

    /** B2: the updates tab, recently read first; the last (short) page ends the list once. */
    @Test
    public void b2UpdatesAndLastPage() throws Exception {
        // Comic 2 at chapter 201 is saved in the reader's history first, so the updates list opens
        // with a recently read section.
        post(Url.SAVE_HISTORY_URL, reader(), "comicId", "2", "chapterId", "201");
        MainActivity m = main();
        tap(m, R.id.rl_update);
        RecyclerView rv = page(m, UpdateFragment.class).getView().findViewById(R.id.rc_update);
        // Six plain comic rows are expected, in an exact order that the next assertion fixes.
        assertTrue(pump(10000, () -> comics(rv).size() == 6));
        pump(2000, () -> false);
        assertEquals(List.of("迷雾侦探社", "宫墙柳", "星河剑客", "首尔练习生", "樱花便利店", "江湖笑传"), comics(rv));
        assertTrue(items(rv).get(1) instanceof UpdateHistoryBean);
        rv.scrollBy(0, 3000);  // to the end: the short page was the last, nothing more is asked for
        pump(2000, () -> false);
        int tips = 0;
        for (Object o : items(rv)) if (o instanceof HomeBottomTips) tips++;
        // Exactly one bottom tip row must exist after the scroll.
        assertEquals(1, tips);
        // Row 0 is the recently read title and row 2 the latest-updates title, with the history
        // row between them.
        assertEquals("最近观看", ((HomeUpdateTitle) items(rv).get(0)).itemTitle);
        assertEquals("最新更新", ((HomeUpdateTitle) items(rv).get(2)).itemTitle);
        // Row 3 opens the detail of comic 3.
        row(rv, 3);
        assertEquals(3L, started(ComicDetaiActivity.class).getLongExtra("comic_id", 0));
    }

    /** B3: ranks; switching the rank replaces the list in the new order. */
    @Test
    public void b3RankSwitch() throws Exception {
        reader();
        MainActivity m = main();
        tap(m, R.id.rl_rank);
        RankHomeFragment r = page(m, RankHomeFragment.class);
        RecyclerView rv = r.getView().findViewById(R.id.rv_bookshelf);
        // The wait keys on six rows; the default rank order then puts the comic checked first at
        // the top.
        assertTrue(pump(10000, () -> comics(rv).size() == 6));
        assertEquals("迷雾侦探社", comics(rv).get(0));
        // A rank switch replaces the list. The wait keys on the new first title, then the whole
        // order is compared.
        click(r.getView().findViewById(R.id.rl_hot));
        assertTrue(pump(10000, () -> comics(rv).get(0).equals("星河剑客")));
        assertEquals(List.of("星河剑客", "樱花便利店", "迷雾侦探社", "首尔练习生", "江湖笑传", "宫墙柳"), comics(rv));
        click(r.getView().findViewById(R.id.rl_collect));
        assertTrue(pump(10000, () -> comics(rv).get(0).equals("樱花便利店")));
        assertEquals(List.of("樱花便利店", "首尔练习生", "星河剑客", "宫墙柳", "迷雾侦探社", "江湖笑传"), comics(rv));
        // In the collect order, row 1 holds the comic with id 4.
        row(rv, 1);
        assertEquals(4L, started(ComicDetaiActivity.class).getLongExtra("comic_id", 0));
    }

    /** B4: category filters from the list header, an empty result, and sort order. */
    @Test
    public void b4CategoryFilters() throws Exception {
        reader();
        MainActivity m = main();
        CategoryFragment c = page(m, CategoryFragment.class);
        RecyclerView rv = c.getView().findViewById(R.id.rv_bookshelf);
        RecyclerView themes = c.getView().findViewById(R.id.rv_top_select);
        // The page exists in the pager before its tab is tapped, and its theme row loads first.
        assertTrue(pump(10000, () -> themes.getAdapter().getItemCount() == 6));  // 全部 and five themes
        tap(m, R.id.rl_category);
        assertTrue(pump(10000, () -> comics(rv).size() == 6));
        assertEquals("迷雾侦探社", comics(rv).get(0));  // 最新 first
        String[] picks = {"最热", "完结", "日漫", "韩漫"};
        List<List<String>> want = List.of(List.of("星河剑客", "樱花便利店", "迷雾侦探社", "首尔练习生", "江湖笑传", "宫墙柳"),
                List.of("樱花便利店", "江湖笑传"), List.of("樱花便利店"), List.of());
        // The header at position 0 holds the filter rows, and tapping it starts nothing.
        row(rv, 0);  // the filter header itself is no comic: a tap on it opens nothing
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Picks add up: hot sort, then finished, then one area, then another area in place of the
        // first. Trace: six comics in hot order, two finished, one of those in the first area, and
        // none in the second, which shows the empty view. The action bar then joins sort, area and
        // state.
        for (int k = 0; k < picks.length; k++) {
            show(rv, 0);
            View chip = null;
            // The chip is searched for in the three filter rows of the header. The last child
            // whose texts hold the pick wins, and no match leaves chip null.
            for (int id : new int[]{R.id.rv_select, R.id.rv_state_select, R.id.rv_area_select}) {
                RecyclerView f = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
                for (int j = 0; j < f.getChildCount(); j++) if (texts(f.getChildAt(j)).contains(picks[k])) chip = f.getChildAt(j);
            }
            click(chip);
            List<String> w = want.get(k);
            // The pick is the assertion message, so a failure names the filter.
            assertTrue(picks[k], pump(10000, () -> comics(rv).equals(w)));
        }
        assertTrue(c.getView().findViewById(R.id.rl_empty_view).isShown());
        assertEquals("最热·韩漫·完结", ((TextView) c.getView().findViewById(R.id.tv_actionbar_category)).getText().toString());
    }

    /** B4 rule: the category tab shown before its filters could load still lists comics once they do. */
    @Test
    public void b4CategoryShownBeforeFiltersLoad() throws Exception {
        reader();
        // Maintenance during the first show makes the first load of the category page fail.
        server.setMaintenance(true);
        MainActivity m;
        try {
            m = main();
            tap(m, R.id.rl_category);
            pump(2000, () -> false);
        } finally {
            server.setMaintenance(false);
        }
        CategoryFragment c = page(m, CategoryFragment.class);
        RecyclerView rv = c.getView().findViewById(R.id.rv_bookshelf);
        // Tapping the error view asks again with the server back. Leaving for the rank tab and
        // coming back must then still list six comics.
        click(c.getView().findViewById(R.id.iv_error));
        pump(3000, () -> false);
        tap(m, R.id.rl_rank);
        tap(m, R.id.rl_category);
        assertTrue(pump(10000, () -> comics(rv).size() == 6));
    }

    /** B4: a filter picked while the previous filter's page is still loading lists its own comics. */
    @Test
    public void b4CategoryQuickFilterChangeListsLastFilter() throws Exception {
        CategoryActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_bookshelf), state = a.findViewById(R.id.rv_state_select);
        // Waits for the first page of comics and the three state chips.
        assertTrue(pump(10000, () -> comics(rv).size() == 6 && state.getChildCount() == 3));
        state.getChildAt(1).performClick();  // 连载, and 完结 before its page came (a frame between the taps)
        // Measuring and laying the row out at its current size redoes its layout without running
        // the looper. The first chip's request therefore has had no chance to be answered when the
        // second chip is clicked.
        state.measure(View.MeasureSpec.makeMeasureSpec(state.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(state.getHeight(), View.MeasureSpec.EXACTLY));
        state.layout(state.getLeft(), state.getTop(), state.getRight(), state.getBottom());
        state.getChildAt(2).performClick();
        List<String> done = List.of("樱花便利店", "江湖笑传");
        // Only the two finished comics may end up listed. The extra 1000 ms and the second check
        // catch a late answer for the first filter replacing them.
        assertTrue(pump(10000, () -> comics(rv).size() == 2 && comics(rv).containsAll(done)));
        pump(1000, () -> false);
        assertTrue(comics(rv).size() == 2 && comics(rv).containsAll(done));
    }

    /** B5: search from the home bar: hot list, an empty keyword, a hit, no hit, history, radio. */
    @Test
    public void b5Search() throws Exception {
        reader();
        MainActivity m = main();
        tap(m, R.id.cons_search);
        SearchActivity s = open(started(SearchActivity.class));
        RecyclerView hot = s.findViewById(R.id.rc_hot_view);
        // The six hot searches must load before any search.
        assertTrue(pump(10000, () -> hot.getAdapter().getItemCount() == 6));
        // A blank keyword gives a toast and no result list.
        search(s, "  ");
        assertEquals("请输入搜索内容", toast());
        assertFalse(s.findViewById(R.id.iv_result_recycle).isShown());
        search(s, "剑客");
        RecyclerView res = s.findViewById(R.id.iv_result_recycle);
        assertEquals(List.of("星河剑客"), comics(res));
        search(s, "不存在的书");
        // No hit shows the error view with the keyword in its text.
        assertTrue(s.findViewById(R.id.cons_error).isShown());
        assertTrue(((TextView) s.findViewById(R.id.tv_error)).getText().toString().contains("不存在的书"));
        click(s.findViewById(R.id.iv_clear));  // an empty box shows history and hot searches again
        // With the box cleared, the history flow holds both earlier keywords; the clear-history
        // button then empties it.
        assertTrue(texts(s.findViewById(R.id.id_flowlayout)).containsAll(List.of("剑客", "不存在的书")));
        click(s.findViewById(R.id.iv_clear_history));
        assertTrue(texts(s.findViewById(R.id.id_flowlayout)).isEmpty());
        // After tv_radio, the same result list must hold the other kind of hit for the keyword.
        // tv_comic switches back before the last search.
        click(s.findViewById(R.id.tv_radio));
        search(s, "长安");
        assertEquals(List.of("长安夜话"), comics(res));
        click(s.findViewById(R.id.tv_comic));
        search(s, "侦探");
        // The first hit for the last keyword opens comic 3.
        row(res, 0);
        assertEquals(3L, started(ComicDetaiActivity.class).getLongExtra("comic_id", 0));
    }

    /** The comic picker the caller opened: both collected comics (1 and 3) are picked and handed back. */
    private static void pickBoth(Activity caller) throws Exception {
        Intent pick = started(CreateShudanSelectActivity.class);
        CreateShudanSelectActivity picker = open(pick);
        // A one-slot array lets the lambda keep the page it found, since locals used in a lambda
        // must be effectively final.
        View[] page = new View[1];
        assertTrue(pump(10000, () -> {
            Fragment f = pagerPage(picker, R.id.pager1, 0);
            // The picker's first page must be a CollectionFragment whose list holds the two
            // collected comics.
            if (f instanceof CollectionFragment && f.getView() != null && items(f.getView().findViewById(R.id.rv_bookshelf)).size() == 2) page[0] = f.getView();
            return page[0] != null;
        }));
        RecyclerView mine = page[0].findViewById(R.id.rv_bookshelf);
        click(page[0].findViewById(R.id.rl_select_bottom));
        assertFalse(picker.isFinishing());  // nothing picked: no answer yet
        // Rows 0 and 1 are picked by tapping; the confirm after them finishes the picker.
        row(mine, 0);
        row(mine, 1);
        click(page[0].findViewById(R.id.rl_select_bottom));
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the caller through receiveResult,
        // paired with the intent that started the picker.
        shadowOf(caller).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** B6: a list created from the bookshelf's 书单 → 编辑; the owner's list (as the bookshelf opens it): remove and add comics; a reader favourites it, the owner cannot. */
    @Test
    public void b6BookList() throws Exception {
        login("13800000002", "writer456", "2");
        // Keeping the controller makes the activity's lifecycle reachable, so it can be paused and
        // resumed later.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = mc.get();
        tap(m, R.id.btn_bookshelf);
        tap(m, R.id.tv_bookshelf_shudan);
        // The first page of the list pager holds the user's own lists, two before the test.
        Fragment mine = pagerPage(m, R.id.pager2, 0);
        assertTrue(pump(10000, () -> mine.getView() != null && items(mine.getView().findViewById(R.id.rv_bookshelf)).size() == 2));
        // Edit is clicked on each ShudanMainFragment inside the bookshelf page.
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (f instanceof BookshelfMainFragment)
                for (Fragment p : f.getChildFragmentManager().getFragments()) if (p instanceof ShudanMainFragment) click(p.getView().findViewById(R.id.tv_edit));
        CreateShudanActivity c = open(started(CreateShudanActivity.class));
        click(c.findViewById(R.id.tv_pick_comic));
        pickBoth(c);
        // The picked titles are joined by line breaks.
        assertEquals("迷雾侦探社\n星河剑客", ((TextView) c.findViewById(R.id.tv_comics)).getText().toString());
        click(c.findViewById(R.id.tv_enter));
        assertEquals("请输入书单名称", toast());
        ((EditText) c.findViewById(R.id.et_name)).setText("我的追更");
        click(c.findViewById(R.id.tv_enter));
        // With a name given, confirm sends the list and the screen finishes.
        assertTrue(pump(10000, c::isFinishing));
        mc.pause().resume();  // back on the tab
        assertTrue(pump(10000, () -> {
            List<ComicShudanListApi.ShudanBean> lists = items(mine.getView().findViewById(R.id.rv_bookshelf));
            // The tab must now hold three lists, one of them with the new name and two books.
            return lists.size() == 3 && lists.stream().anyMatch(b -> "我的追更".equals(b.getTitle()) && b.getBookNum() == 2);
        }));
        // The owner opens list 1 with 1 as the second argument. The reader opens the same list
        // with 2 below.
        IntentUtil.toShudanDetailListActivity(RuntimeEnvironment.getApplication(), "1", 1, 1);
        ShudanDetailListActivity d = open(started(ShudanDetailListActivity.class));
        RecyclerView rv = d.findViewById(R.id.rv_bookshelf);
        assertTrue(pump(10000, () -> items(rv).size() == 3));
        pump(1000, () -> false);  // the pull-to-refresh header settles
        // The header counts three books and shows the list's tag.
        assertEquals("共3本  治愈", ((TextView) d.findViewById(R.id.tv_chapters_current)).getText().toString());
        // The control on the top row removes that comic. The list and the server's copy must both
        // drop to two.
        click(show(rv, 0).findViewById(R.id.tv_download_info));
        assertTrue(pump(10000, () -> items(rv).size() == 2));
        assertEquals("操作成功", toast());
        assertEquals(2, shudan(1).getAsJsonArray("comics").size());
        pump(1000, () -> false);
        // add: the picker lists the owner's collection (comics 1 and 3); both are picked
        click(d.findViewById(R.id.tv_add_comic));
        pickBoth(d);
        // The two comics left plus the two picked give four rows.
        assertTrue(pump(10000, () -> items(rv).size() == 4));
        pump(1000, () -> false);
        // the owner cannot favourite the own list
        click(d.findViewById(R.id.tv_comment_more));
        // The owner's favourite tap is refused with a toast, and the server's favourite count
        // stays 0.
        assertTrue(pump(5000, () -> toast().equals("不能收藏自己的书单")));
        assertEquals(0, shudan(1).get("favoriteCount").getAsInt());
        // a reader favourites it
        reader();
        // Opened with 2 as the second argument, the list hides its add button from the reader.
        IntentUtil.toShudanDetailListActivity(RuntimeEnvironment.getApplication(), "1", 2, 1);
        ShudanDetailListActivity r = open(started(ShudanDetailListActivity.class));
        assertFalse(r.findViewById(R.id.tv_add_comic).isShown());
        pump(5000, () -> ((TextView) r.findViewById(R.id.tv_title)).getText().length() > 0);
        pump(1000, () -> false);
        click(r.findViewById(R.id.tv_comment_more));
        // The favourite count text turns to 1, and the server counts one favourite.
        assertTrue(pump(10000, () -> "1".equals(((TextView) r.findViewById(R.id.tv_comment_more)).getText().toString())));
        assertEquals(1, shudan(1).get("favoriteCount").getAsInt());
    }

    /** B6: the favourite icon of a list follows the reader's favourite (unselected before, selected after). */
    @Test
    public void b6FavouritedListShowsTheSelectedIcon() throws Exception {
        reader();
        IntentUtil.toShudanDetailListActivity(RuntimeEnvironment.getApplication(), "2", 2, 1);
        ShudanDetailListActivity r = open(started(ShudanDetailListActivity.class));
        android.widget.ImageView icon = r.findViewById(R.id.iv_comment_more);
        assertTrue(pump(10000, () -> ((TextView) r.findViewById(R.id.tv_title)).getText().length() > 0));
        pump(1000, () -> false);
        // The icon is checked by the resource its drawable was created from: the unselected mipmap
        // before the tap and the selected one after it.
        assertEquals(R.mipmap.icon_shudan_collect_n, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(r.findViewById(R.id.tv_comment_more));
        assertTrue(pump(10000, () -> "1".equals(((TextView) r.findViewById(R.id.tv_comment_more)).getText().toString())));
        assertEquals(R.mipmap.icon_shudan_collect_s, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** B7: request a comic from Mine (checks, platform and area, the reward ad that never pays), my requests, upload forms. */
    @Test
    public void b7RequestAndUpload() throws Exception {
        reader();
        MainActivity m = main();
        tap(m, R.id.btn_mine);
        // Tile ll_yunying8 of the Mine page opens the request form.
        click(m.findViewById(R.id.ll_yunying8));
        QiushuActivity q = open(started(QiushuActivity.class));
        TextView enter = q.findViewById(R.id.tv_enter);
        ((EditText) q.findViewById(R.id.tv_email)).setText("海贼王");
        click(enter);
        // A title without a platform is refused.
        assertEquals("请选择求书平台", toast());
        for (int id : new int[]{R.id.tv_plat, R.id.tv_area}) {
            click(q.findViewById(id));
            ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
            // Item 1 of each popup list is picked, first for the platform and then for the area.
            lv.performItemClick(null, 1, 1);
        }
        assertEquals("哔哩哔哩漫画", ((TextView) q.findViewById(R.id.tv_plat)).getText().toString());
        click(enter);
        // The reward ad fails to load, and the toast starts with that failure.
        assertTrue(pump(5000, () -> toast().startsWith("广告加载失败")));
        ((EditText) q.findViewById(R.id.tv_email)).setText("");
        // An empty title disables the send button.
        assertFalse(enter.isEnabled());
        click(q.findViewById(R.id.tv_qiushu_list));
        Activity list = open(started(QiushuListActivity.class));
        // The request list shows its empty view.
        assertTrue(pump(5000, () -> list.findViewById(R.id.rl_empty_view).isShown()));  // nothing was sent without a reward
        // upload a work
        click(m.findViewById(R.id.ll_yunying3));
        UploadWorkActivity u = open(started(UploadWorkActivity.class));
        click(u.findViewById(R.id.tv_enter));
        assertEquals("请输入漫画名称", toast());
        ((TextView) u.findViewById(R.id.tv_name)).setText("我的漫画");
        ((TextView) u.findViewById(R.id.tv_email)).setText("me@qq.com");
        click(u.findViewById(R.id.tv_enter));
        // Confirming the dialog sends the form. The success dialog fragment is then found by its
        // tag.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(pump(5000, () -> u.getSupportFragmentManager().findFragmentByTag("AutoDismissDialog") != null));
        DialogFragment ok = (DialogFragment) u.getSupportFragmentManager().findFragmentByTag("AutoDismissDialog");
        assertTrue(texts(ok.getView()).contains("提交成功，审核通过后将邮箱通知您"));
        // the book form the banner route opens: every field is required
        UpBookActivity b = open(new Intent(RuntimeEnvironment.getApplication(), UpBookActivity.class));
        ((TextView) b.findViewById(R.id.tv_book_name)).setText("书");
        // With only a book name filled in, the first field reported missing is the author.
        click(b.findViewById(R.id.btn_confirm));
        assertEquals("请填写作者", toast());
        ((TextView) b.findViewById(R.id.tv_book_auther)).setText("某人");
        ((TextView) b.findViewById(R.id.tv_book_rule)).setText("https://example.org/book");
        click(b.findViewById(R.id.btn_confirm));
        assertEquals("上传成功", toast());
        // Allows up to 2000 ms for the form to finish after its success toast.
        pump(2000, b::isFinishing);
        assertTrue(b.isFinishing());
    }

    /** B8: the chapter index of a comic opens the reader at the tapped chapter, in list order. */
    @Test
    public void b8IndexOpensChapter() throws Exception {
        ComicBean c = new ComicBean();
        c.setId(1L);
        c.setTitle("星河剑客");
        // A comic with only id 1 and a title is enough for the index to load three chapters.
        IndexActivity a = open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("comic", c));
        RecyclerView rv = a.findViewById(R.id.rv_index);
        assertTrue(pump(10000, () -> rv.getAdapter().getItemCount() == 3));
        assertEquals("共3话", ((TextView) a.findViewById(R.id.tv_chapters_num)).getText().toString());
        row(rv, 1);
        Intent reader = started(ComicChapterActivity.class);
        // In list order, position 1 opens chapter index 1 with id 102.
        assertEquals(1, reader.getIntExtra("comic_chapter", -1));
        assertEquals("102", reader.getStringExtra("comic_chapter_id"));
        click(a.findViewById(R.id.iv_order));  // newest first: the top row is the last chapter
        row(rv, 0);
        Intent last = started(ComicChapterActivity.class);
        // After the order toggle, position 0 opens index 2 with id 103, the last of the three.
        assertEquals(2, last.getIntExtra("comic_chapter", -1));
        assertEquals("103", last.getStringExtra("comic_chapter_id"));
    }
}
