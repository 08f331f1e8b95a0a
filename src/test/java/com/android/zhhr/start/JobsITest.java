package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.ui.activity.GuangbojuDetaiActivity;
import com.android.zhhr.ui.activity.MusicPlayerActivity;
import com.android.zhhr.ui.activity.RadioRankActivity;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonParser;
import com.music.player.lib.room.manager.PlayHistoryHelper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs I1 to I3 of JOBS.md (audio dramas: listing, detail, player) as the seeded reader against the
 * stand-in server; tests run in name order (i3 makes the reader VIP).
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

    /** I1: the rank screen the radio home's second icon opens lists both seeded dramas. */
    @Test
    public void i1RankListsDramas() throws Exception {
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), RadioRankActivity.class));
        assertTrue(pump(10000, () -> items(a.getWindow().getDecorView()) >= 2));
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
    }

    /** The last toast's text (utilcode's ToastUtils puts it in a view of its own). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView m = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return m != null ? m.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Room rows of drama 1's play history (Room refuses the main thread). */
    private static int rows(PlayHistoryHelper h) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> h.getHistoryByDrama(1).size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** I3: a VIP plays from the detail; each episode keeps one history row (updated on return), the
     * "after this episode" sleep timer stops at its end, and there is no next after the last. */
    @Test
    public void i3PlayerPlaysAndKeepsHistory() throws Exception {
        login();
        server.setPaid(1);
        Activity d = detail();
        Intent p = null;
        for (int k = 0; k < 40 && p == null; k++) { // play is refused until the ownership reply arrives
            pump(250, () -> false);
            tap(d, R.id.ll_play_music);
            p = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MusicPlayerActivity.class.getName(), p.getComponent().getClassName());
        assertEquals(1001, p.getLongExtra("KEY_MUSIC_ID", 0));
        for (int e = 1001; e <= 1003; e++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/audio/1/" + e + ".wav"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Activity pl = open(p);
        View play = pl.findViewById(R.id.iv_play);
        assertTrue(pump(10000, play::isSelected));
        PlayHistoryHelper h = new PlayHistoryHelper(pl);
        assertTrue(pump(5000, () -> rows(h) == 1));
        tap(pl, R.id.iv_next);
        assertTrue(pump(10000, play::isSelected));
        tap(pl, R.id.iv_pre);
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
        assertTrue(texts(pl.getWindow().getDecorView()).contains("1/3"));
        tap(pl, R.id.iv_next);
        tap(pl, R.id.iv_next);
        assertTrue(pump(10000, play::isSelected));
        tap(pl, R.id.iv_next);
        assertEquals("已经是最后一集了", toast());
        assertTrue(texts(pl.getWindow().getDecorView()).contains("3/3"));
    }
}
