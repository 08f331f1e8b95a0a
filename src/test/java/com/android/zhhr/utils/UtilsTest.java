/*
 * Checks three utilities directly, with no screen involved: SpUtils storage, TimeUtil's relative
 * time texts and PingTools' reachability result. The settings case shows which values clearUser
 * drops and which survive until clear. The time case builds its inputs from the current time, so
 * its expectations hold whenever it runs.
 */
package com.android.zhhr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the screens rest on: stored settings, the time texts of the lists, the splash's host ping. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void settingsRoundTripAndLogoutKeepsSettings() {
        SpUtils.setToken("t1");
        SpUtils.setUserId("7");
        SpUtils.saveReadMsgIds(List.of(3L, 5L));
        SpUtils.saveDanmuMaskingWords(List.of("坏词", "广告"));
        SpUtils.saveDanmuAlpha(0.5f);
        SpUtils.saveCollectSortType(1);
        assertEquals("t1", SpUtils.getToken());
        assertEquals(List.of(3L, 5L), SpUtils.getReadMsgIds());
        assertEquals(List.of("坏词", "广告"), SpUtils.getDanmuMaskingWords());
        // clearUser drops the token and the read message ids but keeps the danmu words, the alpha
        // and the sort type; clear drops those too.
        SpUtils.clearUser();
        assertNull(SpUtils.getToken());
        assertTrue(SpUtils.getReadMsgIds().isEmpty());
        assertEquals(List.of("坏词", "广告"), SpUtils.getDanmuMaskingWords());
        assertEquals(0.5f, SpUtils.getDanmuAlpha(), 0f);
        assertEquals(1, SpUtils.getCollectSortType());
        SpUtils.clear();
        assertTrue(SpUtils.getDanmuMaskingWords().isEmpty());
    }

    @Test
    public void timeTexts() {
        long now = System.currentTimeMillis() / 1000L;
        // Unparseable text gives 0, null gives a value whose text is empty, and a millisecond
        // value is scaled down to seconds.
        assertEquals(0, TimeUtil.timeStrToSecond("not a time"));
        assertEquals("", TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(null)));
        assertEquals(now, TimeUtil.timeStrToSecond(String.valueOf(now * 1000L)));  // milliseconds too
        // 30 s ago reads as just now, 300 s as 5 minutes, 10800 s as 3 hours and 172800 s as 2
        // days.
        assertEquals("刚刚", TimeUtil.getSpaceTime(now - 30));
        assertEquals("5分钟前", TimeUtil.getSpaceTime(now - 300));
        assertEquals("3小时前", TimeUtil.getSpaceTime(now - 3 * 3600));
        assertEquals("2天前", TimeUtil.getSpaceTime(now - 2 * 86400));
        // A time this far back shows as a plain date.
        assertEquals("2020-03-04", TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond("2020-03-04 10:00:00")));
        // Formatted in the same pattern 600 s back, so it reads as 10 minutes ago.
        String sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date((now - 600) * 1000L));
        assertEquals("10分钟前", TimeUtil.getFriendlyTimeDisplay(sent));
        assertEquals("2019-12-31", TimeUtil.getFriendlyTimeDisplay("2019-12-31 23:59:00"));
        assertEquals(12, TimeUtil.getMonthFromDateString("2019-12-31"));
        assertEquals(0, TimeUtil.getMonthFromDateString("?"));
    }

    @Test
    public void pingOfAClosedPortFails() throws Exception {
        int port;
        // While the socket is bound, the ping succeeds even with a path after the port; once it is
        // closed, the same port fails, and so does an empty host.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
            assertTrue(PingTools.ping("127.0.0.1:" + port + "/api", "1").success);
        }
        assertFalse(PingTools.ping("127.0.0.1:" + port, "1").success);
        assertFalse(PingTools.ping("", "0").success);
    }
}
