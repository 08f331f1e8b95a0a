/*
 * Exercises the wallet screens (charge, VIP, coupons, redeem codes, gold, experience and tasks)
 * under Robolectric, against a local HTTP server that keeps its state for the class. Test names
 * run in ascending order. Each test logs in over HTTP, opens screens through plain intents or
 * IntentUtil, and drives dialogs found through ShadowDialog. It compares what the screens show
 * with server replies read through call and coin. Results of activities started for a result are
 * handed back with receiveResult. Orders placed through the screens are checked to stay unpaid
 * until Paying.pay is called.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.ui.activity.ChargeAndRecordActivity;
import com.android.zhhr.ui.activity.CouponRecordActivity;
import com.android.zhhr.ui.activity.DiscountActivity;
import com.android.zhhr.ui.activity.GoldRecordActivity;
import com.android.zhhr.ui.activity.GuangbojuDetaiActivity;
import com.android.zhhr.ui.activity.JingyanActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.RedeemCodesActivity;
import com.android.zhhr.ui.activity.TaskActivity;
import com.android.zhhr.ui.activity.TipRankListActivity;
import com.android.zhhr.ui.activity.VipCenterNewActivity;
import com.android.zhhr.ui.adapter.TaskListAdapter;
import com.android.zhhr.ui.custom.QiandaoDialog;
import com.android.zhhr.ui.custom.QiandaoSuccessDialog;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.LoadingDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Paying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G1 to G5 of JOBS.md (charge, VIP, coupons and codes, gold and experience, tasks), against the
 * stand-in server, which keeps its state for the class: g2 marks the reader paid, so g1 runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsGTest extends Stand {

    /** Logs in through the server and stores the token where the app reads it. */
    private static String login(String user, String pwd) throws Exception {
        String t = call(Url.LOGIN_URL, null, "userName", user, "password", pwd).getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(t);
        return t;
    }

    /**
     * Unlike JobsFTest, failures propagate as checked exceptions, so lambdas use coin instead.
     */
    private static JsonObject call(String path, String token, String... kv) throws Exception {
        return JsonParser.parseString(post(path, token, kv)).getAsJsonObject();
    }

    private static long coin(String token) {
        try {
            return call(Url.USER_INFO_URL, token).getAsJsonObject("data").get("coinBalance").getAsLong();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a screen the way the mine tab and IntentUtil do: a plain intent for its class. */
    private static <T extends Activity> T screen(Class<T> c) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** A view of the fragment on a pager page. */
    private static View in(FragmentActivity a, int page, int id) {
        // page indexes the activity's fragment list directly, so it relies on the fragments having
        // been added in page order.
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(id);
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        // Returns -1 until an adapter is set, so a wait for an exact count keeps polling.
        return a == null ? -1 : a.getItemCount();
    }

    /** The last shown dialog that is still showing, loading dialogs aside. */
    private static Dialog dialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back. Dismissed dialogs and loading dialogs are skipped, so
        // a spinner shown during a request never hides the real dialog.
        for (int k = all.size() - 1; k >= 0; k--) {
            if (all.get(k).isShowing() && !(all.get(k) instanceof LoadingDialog)) return all.get(k);
        }
        return null;
    }


    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        pump(300, () -> false);
    }

    /** Taps a row of a list (BaseQuickAdapter rows answer performClick on the item view). */
    private static void row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        // Measures and lays out at 480 by 800 so view holders exist without a window. Otherwise
        // findViewHolderForAdapterPosition returns null and the click fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        pump(300, () -> false);
    }

    /** The browser page the pay dialog opens, fetched from the server. */
    private static String payPage() throws Exception {
        // The pay dialog ends by starting an ACTION_VIEW intent. Its URL, with the server's base
        // removed, is posted as a path without a token.
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return post(view.getData().toString().replace(server.baseUrl(), ""), null);
    }

    @Test
    public void g1ChargeWithCouponMakesUnpaidOrder() throws Exception {
        String token = login("reader@qq.com", "reader123");
        ChargeAndRecordActivity a = screen(ChargeAndRecordActivity.class);
        View grid = in(a, 0, R.id.rv_list);
        // Three charge packages must load before their texts are checked.
        assertTrue(pump(10000, () -> count(grid) == 3));
        assertTrue(pump(3000, () -> texts(grid).containsAll(List.of("60漫豆", "300漫豆", "首充120漫豆", "首充奖励+100%"))));
        // The reader starts with no coins, and the balance must still be zero after an unpaid
        // order.
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_coin)).getText().toString());
        tap(a, R.id.tv_enter);
        Dialog pay = dialog();
        assertEquals("60漫豆", text(pay, R.id.tv_title));
        assertEquals("¥6", text(pay, R.id.tv_price));
        // The coupon row opens a picker started with type 1. Picking a row sets result code 1001,
        // which is handed back.
        click(pay, R.id.rl_coupon);
        Intent pick = next();
        assertEquals(1, pick.getIntExtra("type", -1));
        CouponRecordActivity c = open(pick);
        View coupons = c.findViewById(R.id.rv_list);
        assertTrue(pump(10000, () -> count(coupons) == 1));
        row(coupons, 0);
        assertEquals(1001, shadowOf(c).getResultCode());
        shadowOf(a).receiveResult(pick, 1001, shadowOf(c).getResultIntent());
        // The grid reloads with the coupon's discount "1" on the first package.
        assertTrue(pump(10000, () -> count(grid) == 3 && "1".equals(((com.android.zhhr.ui.adapter.ChargeGridAdapter) ((RecyclerView) grid).getAdapter()).getItem(0).getDiscount())));
        tap(a, R.id.tv_enter);
        Dialog pay2 = dialog();
        // The 60-coin package costs ¥6; the ¥1 coupon brings it to 6 - 1 = ¥5.
        assertEquals("¥5", text(pay2, R.id.tv_price));
        assertEquals("-1元", text(pay2, R.id.tv_discount));
        click(pay2, R.id.tv_confirm);
        // Confirming opens a second dialog, which must differ from the pay dialog itself.
        assertTrue(pump(10000, () -> dialog() != null && dialog() != pay2));
        click(dialog(), R.id.tv_confirm);
        String page = payPage();
        assertTrue(page, page.contains("¥5") && page.contains("未支付"));
        // tv_msg switches to the records page, where the order shows as unpaid.
        tap(a, R.id.tv_msg);
        View records = in(a, 1, R.id.rv_list);
        assertTrue(pump(10000, () -> count(records) >= 1));
        assertTrue(pump(3000, () -> texts(records).toString().contains("（未支付）")));
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_coin)).getText().toString());
        // pulse stays 0 because nothing was paid.
        assertEquals(0, call(Url.USER_INFO_URL, token).getAsJsonObject("data").get("pulse").getAsInt());
    }

    @Test
    public void g2VipCentreBuyStaysUnpaidUntilTestPays() throws Exception {
        String token = login("reader@qq.com", "reader123");
        IntentUtil.ToVip(RuntimeEnvironment.getApplication());
        VipCenterNewActivity a = open(next());
        View list = a.findViewById(R.id.rc_vip_list);
        RecyclerView cards = a.findViewById(R.id.rv_cards);
        // Three VIP packages and eight level cards must load.
        assertTrue(pump(10000, () -> count(list) == 3 && count(cards) == 8));
        // the last level card shows (it reads the level after it, up to the eighth)
        RecyclerView.Adapter<RecyclerView.ViewHolder> ca = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter();
        // The eighth card is bound by hand, since it may lie off screen and so have no holder from
        // layout.
        RecyclerView.ViewHolder eighth = ca.createViewHolder(cards, ca.getItemViewType(7));
        ca.bindViewHolder(eighth, 7);
        assertEquals("VIP8", ((TextView) eighth.itemView.findViewById(R.id.tv_card_level)).getText().toString());
        assertEquals("满级", ((TextView) eighth.itemView.findViewById(R.id.tv_vip_now)).getText().toString());
        assertEquals("开通vip会员立享特权", ((TextView) a.findViewById(R.id.tv_vip_time)).getText().toString());
        assertEquals("25元确认协议并开通", ((TextView) a.findViewById(R.id.tv_vip_pay)).getText().toString());
        tap(a, R.id.tv_vip_pay);
        Dialog pay = dialog();
        assertEquals("月度会员", text(pay, R.id.tv_title));
        click(pay, R.id.ll_wxpay);
        click(pay, R.id.tv_confirm);
        assertTrue(pump(10000, () -> dialog() != null && dialog() != pay));
        click(dialog(), R.id.tv_confirm);
        assertTrue(payPage().contains("未支付"));
        // The order opened a pay page but stays unpaid, so the reader is not yet a VIP.
        assertFalse(call(Url.VIP_INFO_URL, token).getAsJsonObject("data").get("vip").getAsBoolean());
        // the first-charge package is offered until an order is paid, which only test code can do
        Paying.pay(server, 1);
        VipCenterNewActivity b = screen(VipCenterNewActivity.class);
        // After Paying.pay, a freshly opened screen must show two packages instead of three and an
        // expiry time.
        assertTrue(pump(10000, () -> count(b.findViewById(R.id.rc_vip_list)) == 2
                && ((TextView) b.findViewById(R.id.tv_vip_time)).getText().toString().startsWith("会员到期时间：")));
    }

    @Test
    public void g3CouponsTasksAndRedeemCodes() throws Exception {
        String token = login("reader@qq.com", "reader123");
        DiscountActivity d = screen(DiscountActivity.class);
        // Page 0 lists at least three coupons, and the task list below has one entry.
        assertTrue(pump(10000, () -> count(in(d, 0, R.id.rv_list)) >= 3 && count(d.findViewById(R.id.rv_task)) == 1));
        tap(d, R.id.tv_used);
        // tv_used switches to page 2, which holds one coupon.
        assertTrue(pump(10000, () -> count(in(d, 2, R.id.rv_list)) == 1));
        assertEquals("1", ((TextView) in(d, 2, R.id.tv_count)).getText().toString());

        // the tip ranking from a drama's detail
        Activity radio = open(new Intent(RuntimeEnvironment.getApplication(), GuangbojuDetaiActivity.class).putExtra("comic_id", 1L));
        tap(radio, R.id.tv_dashang_more);
        TipRankListActivity t = open(next());
        assertTrue(pump(10000, () -> count(in(t, 0, R.id.rv_list)) >= 3));

        RedeemCodesActivity r = screen(RedeemCodesActivity.class);
        long before = coin(token);
        // Each code is padded with spaces. Of the three attempts, only "welcome2024" succeeds, so
        // the balance rises once: before + 20.
        for (String code : new String[]{"NOPE2024", "welcome2024", "WELCOME2024"}) {
            ((EditText) r.findViewById(R.id.tv_email)).setText(" " + code + " ");
            tap(r, R.id.tv_enter);
            assertTrue(pump(10000, () -> dialog() != null && dialog().findViewById(R.id.tv_title) != null));
            Dialog shown = dialog();
            assertEquals(code.equals("welcome2024") ? "恭喜！兑换成功" : "兑换失败", text(shown, R.id.tv_title));
            click(shown, R.id.tv_confirm);
        }
        assertEquals(before + 20, coin(token));
    }

    /** G3: the coupon screen, restored from its saved state (rotation, process death), lists each page's coupons again. */
    @Test
    public void g3CouponScreenSurvivesRecreation() throws Exception {
        login("reader@qq.com", "reader123");
        DiscountActivity d = recreated(DiscountActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiscountActivity.class), R.id.rv_list);
        // After the screen is recreated, page 2 must list its one coupon again.
        assertTrue(pump(10000, () -> count(pagerPage(d, R.id.vp_bookshelf, 2).getView().findViewById(R.id.rv_list)) == 1));
    }

    @Test
    public void g4GoldAndExperienceRecords() throws Exception {
        String token = login("13800000002", "writer456");
        // The writer signs in through the API first, which gives the one gold record and the
        // balance of 10 checked below.
        call(Url.TASK_SIGN_IN_URL, token);
        GoldRecordActivity g = screen(GoldRecordActivity.class);
        assertTrue(pump(10000, () -> count(in(g, 0, R.id.rv_list)) == 1
                && ((TextView) g.findViewById(R.id.tv_coin)).getText().toString().equals("10")));
        IntentUtil.ToReward(RuntimeEnvironment.getApplication());
        TaskActivity task = open(next());
        // Waits until the experience text is filled; it holds a "/" once loaded.
        assertTrue(pump(10000, () -> ((TextView) task.findViewById(R.id.tv_jingyan)).getText().toString().contains("/")));
        tap(task, R.id.tv_jingyan);
        Intent i = next();
        assertEquals(JingyanActivity.class.getName(), i.getComponent().getClassName());
        JingyanActivity j = open(i);
        // 5205 is the writer's experience, and one record shows +5.
        assertEquals("5205", ((TextView) j.findViewById(R.id.tv_jingyan)).getText().toString());
        assertTrue(pump(10000, () -> count(j.findViewById(R.id.rv_list)) == 1 && texts(j.findViewById(R.id.rv_list)).contains("+5")));
    }

    @Test
    public void g5SignInOncePerDayAndClaimTask() throws Exception {
        String token = login("reader@qq.com", "reader123");
        TaskActivity a = screen(TaskActivity.class);
        View day = a.findViewById(R.id.rc_day);
        assertTrue(pump(10000, () -> count(day) == 3));
        long before = coin(token);
        // Signs in twice. The first try shows the success dialog; the second shows the
        // already-signed toast and adds nothing.
        for (int k = 0; k < 2; k++) {
            tap(a, R.id.tv_qiandao);
            assertTrue(pump(10000, () -> dialog() != null && dialog().findViewById(R.id.rv_qiandao) != null));
            Dialog sign = dialog();
            assertTrue(sign instanceof QiandaoDialog);
            // The sign-in dialog lists seven days.
            assertEquals(7, count(sign.findViewById(R.id.rv_qiandao)));
            click(sign, R.id.tv_confirm);
            if (k == 0) {
                assertTrue(pump(10000, () -> dialog() != null && dialog() != sign));
                assertTrue(dialog() instanceof QiandaoSuccessDialog);
                assertEquals("签到成功，获得10金币", text(dialog(), R.id.tv_content));
                click(dialog(), R.id.tv_confirm);
            } else {
                assertTrue(pump(10000, () -> "今日已签到".equals(toast())));
            }
        }
        // Two sign-in attempts add only 10 coins, one reward.
        assertEquals(before + 10, coin(token));
        // back on the task centre, the sign-in task has its reward to claim, once
        RecyclerView rv = screen(TaskActivity.class).findViewById(R.id.rc_day);
        // finishedType 1 on the first task marks its reward as ready to claim.
        assertTrue(pump(10000, () -> count(rv) == 3 && ((TaskListAdapter) rv.getAdapter()).getItem(0).getFinishedType() == 1));
        row(rv, 0);
        // The claim button sits inside the row, so it is clicked directly after the row tap.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply_content).performClick();
        // Claiming adds another 10: before + 10 + 10 = before + 20.
        assertTrue(pump(10000, () -> coin(token) == before + 20));
        // the mine tab's sign-in icon: the day is marked signed and the year's count shows
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(m, R.id.btn_mine);
        // Waits until the mine tab shows the reader's nickname, meaning the profile has loaded.
        assertTrue(pump(10000, () -> texts(m.getWindow().getDecorView()).contains("读者小明")));
        tap(m, R.id.iv_qiandao);
        assertTrue(pump(10000, () -> dialog() != null && dialog().findViewById(R.id.tv_year_days) != null));
        assertTrue(dialog() instanceof QiandaoDialog);
        // With today signed, the dialog counts one day this year, and its confirm button is
        // disabled and labelled as already signed.
        assertEquals("本年已累计签到1天", text(dialog(), R.id.tv_year_days));
        assertEquals("今日已签到", text(dialog(), R.id.tv_confirm));
        assertFalse(dialog().findViewById(R.id.tv_confirm).isEnabled());
    }
}
