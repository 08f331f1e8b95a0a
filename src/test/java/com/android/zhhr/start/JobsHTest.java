/*
 * Drives the agent side of the app under Robolectric: the promotion centre, commissions, team,
 * dashboard, withdrawals and proxy settings, each checked on screen and, where it matters, against
 * the server's own replies. A test logs in through the login endpoint, which stores the token for
 * the app, then opens screens with plain intents and polls them with pump until the asserted text
 * or row count appears. Views inside paged screens are reached through the fragment manager's
 * list. Server state carries from test to test, so the ban in h3 is undone before it ends and h5
 * leaves the balance one unit lower.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.ui.activity.AModelActivity;
import com.android.zhhr.ui.activity.AccruedCommissionsActivity;
import com.android.zhhr.ui.activity.BindSubmitActivity;
import com.android.zhhr.ui.activity.DataDashboardActivity;
import com.android.zhhr.ui.activity.DataDashboardListActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.NumberOfPromotersActivity;
import com.android.zhhr.ui.activity.PayoutsActivity;
import com.android.zhhr.ui.activity.PromotionCenterActivity;
import com.android.zhhr.ui.activity.PromotionCenterNewActivity;
import com.android.zhhr.ui.activity.ProxySettingsActivity;
import com.android.zhhr.ui.activity.TeamManageActivity;
import com.android.zhhr.ui.activity.TeamManageDetailActivity;
import com.android.zhhr.ui.activity.TixianPwdSetActivity;
import com.android.zhhr.ui.activity.UpGradeActivity;
import com.android.zhhr.ui.activity.WithdrawalHistoryActivity;
import com.android.zhhr.ui.fragment.accruedCommissions.CommissionItemFragment;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.InvateQrcodeDialog;
import com.android.zhhr.wight.LoadingDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs H1 to H6 of JOBS.md (the agent's promotion centre), as the seeded agent 13800000002 whose
 * downline is the reader, against the stand-in server; it keeps its state for the class, so the
 * tests run in name order (h5 sets the withdrawal password and account before withdrawing).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsHTest extends Stand {

    private static String login(String user, String pwd) throws Exception {
        // The token is read from data.token; if the reply has no data object the chained call
        // throws, so a refused login fails the test here rather than later on a screen.
        String t = call(Url.LOGIN_URL, null, "userName", user, "password", pwd).getAsJsonObject("data").get("token").getAsString();
        // Storing the token is what makes every screen opened afterwards act as this user; it
        // replaces whatever user the previous test left.
        SpUtils.setToken(t);
        return t;
    }

    private static String agent() throws Exception {
        // Most tests call this first, because h1 and the refused-list test leave the other seeded
        // user's token in place.
        return login("13800000002", "writer456");
    }

    private static JsonObject call(String path, String token, String... kv) throws Exception {
        // kv holds alternating field names and values, passed on to post; the body must be a JSON
        // object or Gson throws.
        return JsonParser.parseString(post(path, token, kv)).getAsJsonObject();
    }

    private static String data(String path, String token, String field) throws Exception {
        // Posts with no fields and reads one member of data as a string, so server state such as
        // banCount can be checked apart from the UI.
        return call(path, token).getAsJsonObject("data").get(field).getAsString();
    }

    /** Starts a screen the way the promotion centre does: a plain intent for its class. */
    private static <T extends Activity> T screen(Class<T> c) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    private static View in(FragmentActivity a, int page, int id) {
        // page indexes the manager's list of added fragments, not a pager position; findViewById
        // gives null for an id that page lacks, and text() then throws.
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(id);
    }

    /** Waits for a pull-to-refresh layout to settle, so a new refresh is taken. */
    private static void settled(View refresh) {
        // The view must implement RefreshLayout; the wait ends as soon as the state is None, or
        // after 10000 ms without failing.
        pump(10000, () -> ((RefreshLayout) refresh).getState() == RefreshState.None);
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        // -1 while no adapter is set keeps "not loaded yet" apart from an empty list, so a
        // condition such as count == 0 is not met too early.
        return a == null ? -1 : a.getItemCount();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static boolean shows(Activity a, String s) {
        return texts(a.getWindow().getDecorView()).contains(s);
    }


    private static Dialog dialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, skipping dismissed ones and the loading spinner, so
        // the dialog a user would act on is found even while a request is running; null if there
        // is none.
        for (int k = all.size() - 1; k >= 0; k--) {
            if (all.get(k).isShowing() && !(all.get(k) instanceof LoadingDialog)) return all.get(k);
        }
        return null;
    }

    /** The texts of the screen's success dialog (BaseActivity.showSuccessDialog), or null. */
    private static List<String> success(FragmentActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("AutoDismissDialog");
        // Null both when the fragment is absent and before its dialog exists, which is why callers
        // test for null before reading the texts.
        Dialog d = f == null ? null : ((DialogFragment) f).getDialog();
        return d == null ? null : texts(d.getWindow().getDecorView());
    }

    /** Lays a list out and taps a child view of one row. */
    private static void rowChild(View list, int pos, int id) {
        RecyclerView rv = (RecyclerView) list;
        // Measuring and laying out at 480 by 800 binds view holders; without it
        // findViewHolderForAdapterPosition gives null, so pos must fall within the rows that fit
        // that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // An id of 0 taps the whole row, as for the channel row in h2.
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Runs the main looper for 300 ms, with a condition that never holds, so click handlers
        // and posted work finish before the caller checks.
        pump(300, () -> false);
    }

    /** Turns the first wheel (the year) of the shown date picker and confirms. */
    private static void pickYear(int year) throws Exception {
        // Needs a shown dialog; dialog() returning null makes the next line throw.
        Dialog d = dialog();
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class);
        // A year of 0 or less leaves the wheel at its current value, so confirming picks today.
        if (year > 0) {
            // The private setValueInternal with notify true fires the picker's change listener as
            // a user's scroll would; the public setValue does not notify, so the dialog would keep
            // its old date.
            Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(wheel, year, true);
        }
        // Taps every TextView whose text equals the confirm label, wherever it sits in the dialog.
        for (View v : all(d.getWindow().getDecorView())) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        pump(300, () -> false);
    }

    private static <T> T find(View v, Class<T> c) {
        // Walks in the pre-order of all(), so the first match is the topmost, leftmost one; null
        // if none.
        for (View x : all(v)) if (c.isInstance(x)) return c.cast(x);
        return null;
    }

    private static List<View> all(View v) {
        List<View> out = new java.util.ArrayList<>();
        out.add(v);
        // The loop runs only for a ViewGroup; a leaf adds just itself, giving a pre-order list
        // that starts with v.
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) out.addAll(all(((ViewGroup) v).getChildAt(k)));
        return out;
    }

    /** The hidden entry on the mine tab: 16 quick taps on its bottom view, once the server says agent. */
    private static Intent hiddenEntry() throws Exception {
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The hidden entry lives on the mine tab, so that tab is selected first.
        tap(m, R.id.btn_mine);
        tap(m, R.id.view_bottom);
        // The first tap and this 2 s pause give the tab time to learn from the server whether the
        // user is an agent before the counted taps start.
        pump(2000, () -> false);
        for (int k = 0; k < 16; k++) tap(m, R.id.view_bottom);
        Intent[] i = new Intent[1];
        // getNextStartedActivity consumes each started intent, so a login redirect is passed over;
        // if nothing else starts within 3 s the last poll gives null.
        pump(3000, () -> (i[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !i[0].getComponent().getClassName().endsWith("LoginActivity"));
        return i[0];
    }

    @Test
    public void h1PromotionCentreFromHiddenEntry() throws Exception {
        login("reader@qq.com", "reader123");
        // The other seeded user is no agent, so the same taps open nothing.
        assertNull(hiddenEntry());
        agent();
        Intent i = hiddenEntry();
        assertEquals(PromotionCenterNewActivity.class.getName(), i.getComponent().getClassName());
        FragmentActivity a = open(i);
        // The code and the 2.50 total come from the seeded agent's data on the server.
        assertTrue(pump(10000, () -> text(in(a, 0, R.id.tv_invite_code)).equals("A100002")));
        assertEquals("2.50", text(in(a, 0, R.id.tv_total_commission)));
        in(a, 0, R.id.ll_yaoqing_lianjie).performClick();
        pump(300, () -> false);
        Dialog link = dialog();
        // The copy button puts the invite link on the clipboard; the expected link is the server's
        // base URL plus the invite code.
        link.findViewById(R.id.tv_fuzhi1).performClick();
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl() + "page/official?invite=A100002", cb.getPrimaryClip().getItemAt(0).getText().toString());
        link.dismiss();
        in(a, 0, R.id.ll_yaoqing_qrcode).performClick();
        // The QR button opens its own dialog type, told apart from the link dialog still in the
        // shown list.
        assertTrue(pump(3000, () -> dialog() instanceof InvateQrcodeDialog));
        // the code holds the invite link the server gave
        ImageView qr = dialog().findViewById(R.id.iv_invate_qrcode);
        assertTrue(pump(10000, () -> qr.getDrawable() instanceof BitmapDrawable));
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels feed ZXing's luminance source, so the assertion reads the code
        // image itself rather than any text the dialog holds.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertEquals(server.baseUrl() + "page/official?invite=A100002", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        // the older centre: promotion level 1 keeps the last two pages
        PromotionCenterActivity old = screen(PromotionCenterActivity.class);
        // Two pages in the manager means the older centre dropped its other pages for promotion
        // level 1.
        assertTrue(pump(10000, () -> old.getSupportFragmentManager().getFragments().size() == 2));
    }

    @Test
    public void h2CommissionsByPeriodAndChannel() throws Exception {
        agent();
        AccruedCommissionsActivity a = screen(AccruedCommissionsActivity.class);
        // Waits for the total page's one 2.50 row, three channels in the selector and two type
        // tabs together, so later taps act on a fully loaded screen.
        assertTrue(pump(10000, () -> count(in(a, 0, R.id.rv_list)) == 1 && text(in(a, 0, R.id.tv_money)).equals("2.50")
                && count(a.findViewById(R.id.rv_select_channel)) == 3 && ((ViewGroup) in(a, 0, R.id.ll_tabs)).getChildCount() == 2));
        tap(a, R.id.tv_today);
        // The today period is the manager's second fragment; the seeded commission is not from
        // today, so it shows the empty view and 0.00.
        assertTrue(pump(10000, () -> in(a, 1, R.id.rl_empty_view).getVisibility() == View.VISIBLE && text(in(a, 1, R.id.tv_money)).equals("0.00")));
        // the ad-commission type, then a channel the reader did not register by, empty the total page
        tap(a, R.id.tv_total);
        // Settling first ensures the tab tap below starts a fresh refresh instead of being folded
        // into a running one.
        settled(in(a, 0, R.id.refreshLayout));
        ((ViewGroup) in(a, 0, R.id.ll_tabs)).getChildAt(1).performClick();
        assertTrue(pump(10000, () -> text(in(a, 0, R.id.tv_money)).equals("0.00")));
        settled(in(a, 0, R.id.refreshLayout));
        ((ViewGroup) in(a, 0, R.id.ll_tabs)).getChildAt(0).performClick();
        assertTrue(pump(10000, () -> text(in(a, 0, R.id.tv_money)).equals("2.50")));
        settled(in(a, 0, R.id.refreshLayout));
        // Channel row 2 is tapped as a whole; its label then shows in the selector and, with no
        // commissions through that channel, the total falls to 0.00.
        rowChild(a.findViewById(R.id.rv_select_channel), 2, 0);
        assertTrue(pump(10000, () -> text(in(a, 0, R.id.tv_money)).equals("0.00") && text(a.findViewById(R.id.tv_lianlu_select)).equals("二维码")));
    }

    /** A failed load of the next commissions page (the network drops) keeps the rows already listed. */
    @Test
    public void h2FailedLoadMoreKeepsCommissions() throws Exception {
        // Each copy ends in a comma, so putting them right after the array's opening bracket keeps
        // the seeded entries valid JSON behind them.
        String c = "{\"userId\": 2, \"amount\": \"2.50\", \"type\": \"1\", \"fromUserId\": 1, \"createTime\": \"2024-05-10 12:00:00\"}, ";
        withSeed("\"commissions\": [", "\"commissions\": [" + String.join("", Collections.nCopies(12, c)), () -> {
            agent();
            AccruedCommissionsActivity a = screen(AccruedCommissionsActivity.class);
            View list = in(a, 0, R.id.rv_list);
            // The first load lists 12 rows; dragging past the end then asks for a further page.
            assertTrue(pump(10000, () -> count(list) == 12));
            settled(in(a, 0, R.id.refreshLayout));
            // Stopping the server makes that next-page request fail.
            server.stop();
            dragPastEnd((RecyclerView) list);
            // Loading proves the drag did start a load-more before the failure is checked.
            assertEquals(RefreshState.Loading, ((RefreshLayout) in(a, 0, R.id.refreshLayout)).getState());
            settled(in(a, 0, R.id.refreshLayout));
            assertEquals(View.VISIBLE, list.getVisibility());
            // The failed page leaves the list visible with its 12 rows rather than emptying it.
            assertEquals(12, count(list));
        });
    }

    /** The per-type commission list, refused by the server (the reader is no agent), shows its empty view and no rows. */
    @Test
    public void h2CommissionItemListRefusedShowsNoRows() throws Exception {
        login("reader@qq.com", "reader123");
        AccruedCommissionsActivity a = screen(AccruedCommissionsActivity.class);
        // Built directly with type 1 and added to the content view, since this user cannot reach
        // the list through the agent screens.
        CommissionItemFragment f = new CommissionItemFragment(1);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View list = f.getView().findViewById(R.id.rv_list);
        // Stops as soon as rows appear or the list is hidden; the asserts below then require the
        // hidden, empty outcome.
        assertTrue(pump(10000, () -> count(list) > 0 || list.getVisibility() == View.GONE));
        assertEquals(0, count(list));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.rl_empty_view).getVisibility());
    }

    @Test
    public void h3TeamDownlinesBanAndUpgrade() throws Exception {
        String token = agent();
        NumberOfPromotersActivity n = screen(NumberOfPromotersActivity.class);
        // The reader is the one downline on the first page; the second page has none.
        assertTrue(pump(10000, () -> count(in(n, 0, R.id.rv_list)) == 1 && in(n, 1, R.id.rl_empty_view).getVisibility() == View.VISIBLE));

        TeamManageActivity t = screen(TeamManageActivity.class);
        View list = t.findViewById(R.id.rc_list);
        assertTrue(pump(10000, () -> count(list) == 1 && text(t.findViewById(R.id.tv_normal_text)).equals("1")));
        // The row's pop button bans the member; the server's banCount confirms the ban beyond the
        // success dialog.
        rowChild(list, 0, R.id.tv_pop);
        assertTrue(pump(10000, () -> success(t) != null && success(t).contains("操作成功")));
        assertEquals("1", data(Url.AGENT_TEAM_MEMBERS_URL, token, "banCount"));
        // The banned tab then lists that member, and its detail button sends type 1 for a banned
        // member.
        tap(t, R.id.ll_forbidden);
        assertTrue(pump(10000, () -> count(t.findViewById(R.id.rc_list)) == 1));
        rowChild(t.findViewById(R.id.rc_list), 0, R.id.tv_detail);
        Intent detail = next();
        assertEquals(1, detail.getIntExtra("type", -1));
        TeamManageDetailActivity d = open(detail);
        // The detail button's label shows the member is banned.
        assertEquals("解封成员", text(d.findViewById(R.id.tv_forbiden)));
        assertTrue(pump(10000, () -> d.findViewById(R.id.rl_empty_view).getVisibility() == View.VISIBLE));
        tap(d, R.id.iv_more);
        tap(d, R.id.tv_forbiden);
        assertTrue(pump(10000, () -> success(d) != null));
        // Unbanning restores banCount to 0, so later tests see the team as seeded.
        assertEquals("0", data(Url.AGENT_TEAM_MEMBERS_URL, token, "banCount"));

        // a level needs its invitees: one downline is not enough for level 2
        UpGradeActivity u = screen(UpGradeActivity.class);
        View levels = u.findViewById(R.id.rc_daili);
        assertTrue(pump(10000, () -> count(levels) == 2));
        // Level row 1 is level 2; with one downline it is refused with a toast and the level stays
        // 1.
        rowChild(levels, 1, R.id.tv_daili);
        assertTrue(pump(10000, () -> "邀请满10人后可升级".equals(toast())));
        assertEquals("1", data(Url.USER_INFO_AGENT_CENTER_URL, token, "promotionLevel"));
    }

    /** H1, H3: the promotion centre and the downlines screen, restored from their saved state (rotation, process death), show their pages as they were. */
    @Test
    public void h3PromotionScreensSurviveRecreation() throws Exception {
        agent();
        FragmentActivity n = recreated(NumberOfPromotersActivity.class, new Intent(RuntimeEnvironment.getApplication(), NumberOfPromotersActivity.class), R.id.rv_list);
        // After recreation the pages are read through the pager's own page lookup, so the restored
        // fragments are the ones checked.
        assertTrue(pump(10000, () -> count(pagerPage(n, R.id.vp_bookshelf, 0).getView().findViewById(R.id.rv_list)) == 1
                && pagerPage(n, R.id.vp_bookshelf, 1).getView().findViewById(R.id.rl_empty_view).getVisibility() == View.VISIBLE));
        FragmentActivity c = recreated(PromotionCenterNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PromotionCenterNewActivity.class), R.id.tv_invite_code);
        assertTrue(pump(10000, () -> text(c.findViewById(R.id.tv_invite_code)).equals("A100002")));
    }

    @Test
    public void h4DashboardAndDailyTable() throws Exception {
        agent();
        DataDashboardActivity a = screen(DataDashboardActivity.class);
        // One user and three period tabs mark the dashboard as loaded.
        assertTrue(pump(10000, () -> text(a.findViewById(R.id.left_amount_yonghushuliang)).equals("1")
                && ((ViewGroup) a.findViewById(R.id.ll_tabs)).getChildCount() == 3));
        assertEquals("0%", text(a.findViewById(R.id.right_amount_liucunlv)));
        tap(a, R.id.rl_see_data);
        DataDashboardListActivity l = open(next());
        // no date range yet: nothing is asked
        tap(l, R.id.tv_enter);
        // Submitting with no start date shows a toast and sends nothing.
        assertEquals("请选择开始时间", toast());
        tap(l, R.id.ll_date_time);
        // Confirms today as the start date, which alone counts no registrations.
        pickYear(0);
        assertTrue(pump(10000, () -> text(l.findViewById(R.id.tv_register_count)).equals("新增注册：0人")));
        // today alone has no registrations; a range from a year before the reader joined holds that day
        tap(l, R.id.ll_date_time_compare);
        // Today as the compare date too: the range holds only today, hence the empty view and a
        // total of 0.
        pickYear(0);
        tap(l, R.id.tv_enter);
        assertTrue(pump(10000, () -> l.findViewById(R.id.rl_empty_view).getVisibility() == View.VISIBLE && text(l.findViewById(R.id.tv_right_text_top)).equals("0")));
        tap(l, R.id.ll_date_time_compare);
        // Moving the compare year to 2023 widens the range to cover the day the reader joined,
        // giving one row and a total of 1.
        pickYear(2023);
        tap(l, R.id.tv_enter);
        assertTrue(pump(10000, () -> count(l.findViewById(R.id.rv_list)) == 1 && text(l.findViewById(R.id.tv_right_text_top)).equals("1")));
    }

    /** The reader joined before today: today counts no registration, the total period counts the one. */
    @Test
    public void h4TotalPeriodShowsAllTimeRegistrations() throws Exception {
        agent();
        DataDashboardActivity a = screen(DataDashboardActivity.class);
        tap(a, R.id.tv_today);
        // Today counts 0 registrations; switching to the total period counts the one downline.
        assertTrue(pump(10000, () -> text(a.findViewById(R.id.left_amount_zhuceyonghushuliang)).equals("0")));
        tap(a, R.id.tv_total);
        assertTrue(pump(10000, () -> text(a.findViewById(R.id.left_amount_zhuceyonghushuliang)).equals("1")));
    }

    @Test
    public void h5PasswordPanelClosesAndOpensAgain() throws Exception {
        TixianPwdSetActivity s = open(new Intent(RuntimeEnvironment.getApplication(), TixianPwdSetActivity.class));
        // Needs no login: the cancel button hides the password panel and submit shows it again.
        tap(s, R.id.iv_cancel);
        assertEquals(View.GONE, s.findViewById(R.id.cons_pwd).getVisibility());
        tap(s, R.id.btn_submit);
        assertEquals(View.VISIBLE, s.findViewById(R.id.cons_pwd).getVisibility());
    }

    @Test
    public void h5WithdrawalRules() throws Exception {
        String token = agent();
        PayoutsActivity p = screen(PayoutsActivity.class);
        // The balance starts at the seeded 2.50.
        assertTrue(pump(10000, () -> text(p.findViewById(R.id.tv_max_money)).equals("当前可提现余额共2.50元")));
        tap(p, R.id.tv_submit);
        // With no withdrawal account bound, submit stops at a toast.
        assertEquals("请先绑定提现账户", toast());

        // The extra puts the screen into set-password mode, shown by its title.
        Intent set = new Intent(RuntimeEnvironment.getApplication(), TixianPwdSetActivity.class).putExtra("isSetPayPwd", true);
        TixianPwdSetActivity s = open(set);
        assertEquals("设置提现密码", text(s.findViewById(R.id.tv_text)));
        tap(s, R.id.btn_submit);
        ((EditText) s.findViewById(R.id.pwd_edit)).setText("123456");
        // No further tap follows the six digits, so entering a full password is what submits it.
        assertTrue(pump(10000, () -> success(s) != null && success(s).contains("设置成功")));

        BindSubmitActivity b = open(new Intent(RuntimeEnvironment.getApplication(), BindSubmitActivity.class).putExtra("type", 1));
        // A malformed address, then a valid one; the wait is not asserted, and the server check
        // below shows only the valid one was saved.
        for (String adr : new String[]{"not-an-address", "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE"}) {
            ((EditText) b.findViewById(R.id.tv_email)).setText(adr);
            tap(b, R.id.tv_enter);
            pump(10000, () -> "地址格式错误".equals(toast()) || success(b) != null);
        }
        assertEquals("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", data(Url.AGENT_WITHDRAWAL_ACCOUNT_LIST_URL, token, "usdt"));

        PayoutsActivity q = screen(PayoutsActivity.class);
        // The bound account is shown as selected when the payout screen reopens.
        assertTrue(pump(10000, () -> q.findViewById(R.id.icon_right_select_us).getVisibility() == View.VISIBLE));
        // Each try holds the amount, the password and the expected toast; null expects the success
        // dialog: 100 exceeds the 2.50 balance, the second has a wrong password, the third
        // succeeds.
        String[][] tries = {{"100", "123456", "可提现余额不足"}, {"1", "654321", "提现密码错误"}, {"1", "123456", null}};
        for (String[] t : tries) {
            ((EditText) q.findViewById(R.id.et_money)).setText(t[0]);
            tap(q, R.id.tv_submit);
            // The password panel opens for every try, including the over-balance one, so that
            // refusal comes only after the password is entered.
            assertEquals(View.VISIBLE, q.findViewById(R.id.cons_pwd).getVisibility());
            ((EditText) q.findViewById(R.id.pwd_edit)).setText(t[1]);
            assertTrue(t[0], pump(10000, () -> t[2] == null ? success(q) != null : t[2].equals(toast())));
        }
        // The one successful withdrawal leaves 2.50 - 1 = 1.50.
        assertTrue(pump(10000, () -> text(q.findViewById(R.id.tv_max_money)).equals("当前可提现余额共1.50元")));
        WithdrawalHistoryActivity h = screen(WithdrawalHistoryActivity.class);
        // That withdrawal is the single history row.
        assertTrue(pump(10000, () -> count(h.findViewById(R.id.rv_list)) == 1));
    }

    @Test
    public void h6ProxySettingsAndModel() throws Exception {
        String token = agent();
        ProxySettingsActivity p = screen(ProxySettingsActivity.class);
        View list = p.findViewById(R.id.rc_list);
        assertTrue(pump(10000, () -> count(list) == 1));
        // For each price the row's price dialog is filled and confirmed, then the row's submit
        // button sends it; the wait is not asserted, so the saved price read back below is the
        // real check.
        for (String price : new String[]{"abc", "45"}) {
            rowChild(list, 0, R.id.tv_price);
            Dialog d = dialog();
            ((EditText) d.findViewById(R.id.et_price)).setText(price);
            d.findViewById(R.id.tv_confirm).performClick();
            rowChild(list, 0, R.id.tv_enter);
            pump(10000, () -> "价格格式错误".equals(toast()) || success(p) != null);
        }
        // 150 lies outside 0 to 100, so the dialog shows a toast and nothing is saved.
        rowChild(list, 0, R.id.tv_commission);
        Dialog c = dialog();
        ((EditText) c.findViewById(R.id.et_percent)).setText("150");
        c.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入0-100之间的整数", toast());
        // Read back from the server: 45 is stored as 45.00 and the commission stays 10, untouched
        // by the refused 150.
        JsonObject saved = call(Url.AGENT_PROXY_LIST_URL, token).getAsJsonObject("data").getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("45.00", saved.get("price").getAsString());
        assertEquals("10", saved.get("commission").getAsString());

        AModelActivity m = screen(AModelActivity.class);
        ((EditText) m.findViewById(R.id.tv_email)).setText("  ");
        // A name of only spaces counts as empty and is refused with a toast.
        tap(m, R.id.tv_enter);
        assertEquals("请输入漫画名称", toast());
        ((EditText) m.findViewById(R.id.tv_email)).setText("进击的巨人");
        tap(m, R.id.tv_enter);
        // A valid name is sent and the screen closes once the reply arrives.
        assertTrue(pump(10000, m::isFinishing));
    }
}
