package com.android.zhhr.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server sends them ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", or a Unix time in
 * seconds or milliseconds) turned into the short texts the lists show.
 */
public class TimeUtil {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Milliseconds since 1970 of the given time, or -1 when it cannot be read. */
    private static long toMillis(String time) {
        if (time == null) {
            return -1;
        }
        time = time.trim();
        if (time.matches("\\d{1,13}")) {
            long value = Long.parseLong(time);
            return time.length() > 10 ? value : value * 1000L;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    /** Seconds since 1970, or 0 when the time cannot be read. */
    public static long timeStrToSecond(String time) {
        long millis = toMillis(time);
        return millis < 0 ? 0 : millis / 1000L;
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", then the date; 0 (unknown) gives "". */
    public static String getSpaceTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long diff = System.currentTimeMillis() / 1000L - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 30L) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** Relative time of a date text: within a day as getSpaceTime, then "昨天 HH:mm", then the date. */
    public static String getFriendlyTimeDisplay(String time) {
        long millis = toMillis(time);
        if (millis < 0) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff < 86400000L) {
            return getSpaceTime(millis / 1000L);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (getDateIsSameDay(millis, yesterday.getTimeInMillis())) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Whether two times (milliseconds) fall on the same local calendar day. */
    public static boolean getDateIsSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Month (1-12) of a date text, 0 when it cannot be read. */
    public static int getMonthFromDateString(String time) {
        return field(time, Calendar.MONTH) + 1;
    }

    /** Day of month of a date text, 0 when it cannot be read. */
    public static int getDayFromDateString(String time) {
        return field(time, Calendar.DAY_OF_MONTH);
    }

    private static int field(String time, int field) {
        long millis = toMillis(time);
        if (millis < 0) {
            return field == Calendar.MONTH ? -1 : 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(field);
    }
}
