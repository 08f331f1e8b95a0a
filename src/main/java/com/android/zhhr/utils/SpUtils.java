/*
 * Keeps settings, login state, danmu options and ad configuration in one private SharedPreferences
 * file behind typed static getters and setters. Every access goes through sp(), and the private
 * typed helpers pair each key with one value type. Lists are stored as Gson JSON strings and read
 * back through fromJson. clear wipes the whole file, while clearUser removes only the
 * account-bound keys. Writes use apply, so later reads see them at once while the disk write
 * happens in the background.
 */
package com.android.zhhr.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.http.api.ReportReasonListApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings and login state, in one SharedPreferences file. Each value has one
 * key, used by its getter and its setter alike. getToken returns null when nobody is logged in.
 */
public class SpUtils {
    /**
     * Changing the file name leaves earlier values in the old file, so every setting would read
     * its default.
     */
    private static final String FILE = "zhhr_settings";

    /**
     * Key strings are stored on the device; renaming one makes its saved value read as the
     * default. SharedPreferences throws ClassCastException when a key is read as a type other than
     * the one stored, so each key must keep one type.
     */
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String AVATAR_URL = "avatar_url";
    private static final String IS_VIP = "is_vip";
    private static final String IS_MAN_MODE = "is_man_mode";
    private static final String IS_NIGHT_MODE = "is_night_mode";
    private static final String IS_OPEN_CHILD_MODE = "is_open_child_mode";
    private static final String IS_FIRST_OPEN_APP = "is_first_open_app";
    private static final String IS_CANCEL_APP = "is_cancel_app";
    private static final String CAN_PLAY_FM = "can_play_fm";
    private static final String ONLY_CENTER_SCALE = "only_center_scale";
    private static final String COLLECT_SORT_TYPE = "collect_sort_type";
    private static final String READ_DATE = "read_date";
    private static final String READ_TIME = "read_time";
    /**
     * This key and the danmu word and read-notice keys hold JSON text rather than native values.
     */
    private static final String REPORT_REASONS = "report_reasons";
    private static final String BACKUP_URL = "backup_url";
    private static final String GUANWANG_URL = "guanwang_url";
    private static final String APP_DOWNLOAD_URL = "app_download_url";
    private static final String TG_URL = "tg_url";
    private static final String HOSTS = "hosts";
    private static final String DANMU_NUM = "danmu_num";
    private static final String DANMU_OPEN = "danmu_open";
    private static final String DANMU_ALPHA = "danmu_alpha";
    private static final String DANMU_SPEED = "danmu_speed";
    private static final String DANMU_COLOR = "danmu_color";
    private static final String DANMU_MASKING = "danmu_masking";
    private static final String DANMU_MASKING_WORDS = "danmu_masking_words";
    private static final String READ_MSG_IDS = "read_msg_ids";
    private static final String AD_APP_ID = "ad_app_id";
    private static final String AD_KEY = "ad_key";
    private static final String AD_JILI = "ad_jili";
    private static final String AD_JILI_RADIO = "ad_jili_radio";
    private static final String AD_JILI_CUSTOM = "ad_jili_custom";
    private static final String AD_SPLASH = "ad_splash";
    private static final String AD_XXL = "ad_xxl";
    private static final String AD_SINGLE_XXL = "ad_single_xxl";
    private static final String AD_XXL_CUSTOM = "ad_xxl_custom";
    private static final String AD_HENGFU = "ad_hengfu";
    private static final String AD_CHAPING = "ad_chaping";
    private static final String AD_JIANGE = "ad_jiange";
    private static final String AD_MOST_TIMES = "ad_most_times";
    private static final String AD_SHICHANG = "ad_shichang";
    private static final String AD_PROGRESS_VALUE = "ad_progress_value";
    private static final String AD_PROGRESS_RECORD_TIME = "ad_progress_record_time";
    private static final String AD_PROGRESS_EXIT_TIME = "ad_progress_exit_time";
    private static final String CHAPING_AD_TIME = "chaping_ad_time";
    private static final String LAST_TIME_SHOW_AD = "last_time_show_ad";
    private static final String LAST_CHILD_MODE_DIALOG = "last_child_mode_dialog";
    private static final String LAST_RECOMMEND_DIALOG = "last_recommend_dialog";
    private static final String SHOW_SPLASH_AD = "show_splash_ad";
    private static final String SHOW_CIRCLE_INFO_AD = "show_circle_info_ad";
    private static final String SHOW_CIRCLE_BANNER_AD = "show_circle_banner_ad";
    private static final String SHOW_COMIC_INFO_AD = "show_comic_info_ad";
    private static final String SHOW_COMIC_READ_INFO_AD = "show_comic_read_info_ad";
    private static final String SHOW_COMIC_READ_BANNER_AD = "show_comic_read_banner_ad";

    /**
     * Nothing is cached here; Android keeps one SharedPreferences instance per file name in a
     * process, so all helpers share one in-memory map. MyApplication.context must be set before
     * the first call.
     */
    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    /**
     * The put overloads are chosen by the value's static type, so saveReadDate(long) goes to
     * putLong and matches getLong in getReadDate.
     */
    private static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    private static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    private static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    private static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    private static void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /** Everything stored, settings included. */
    public static void clear() {
        // Also removes danmu settings, hosts, ad keys and modes; afterwards getIsFirstOpenApp
        // reads true again.
        sp().edit().clear().apply();
    }

    /** Logging out: only the account values go. */
    public static void clearUser() {
        // Child mode and the read notice ids go too, as they belong to the account; night mode,
        // danmu settings and ad configuration survive.
        sp().edit().remove(TOKEN).remove(USER_ID).remove(AVATAR_URL).remove(IS_VIP)
                .remove(IS_OPEN_CHILD_MODE).remove(READ_MSG_IDS).apply();
    }

    // account
    public static String getToken() {
        // Defaults to null, unlike the other strings here that default to "", so an unset token
        // can be told from an empty one.
        return getString(TOKEN, null);
    }

    public static void setToken(String token) {
        // SharedPreferences treats putString with null as removing the key, so setToken(null)
        // clears only the token.
        put(TOKEN, token);
    }

    public static String getUserId() {
        // Empty string when unset, so callers never get null.
        return getString(USER_ID, "");
    }

    public static void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public static String getAvatarUrl() {
        return getString(AVATAR_URL, "");
    }

    public static void setAvatarUrl(String url) {
        put(AVATAR_URL, url);
    }

    public static boolean getIsVip() {
        // False until a login stores the VIP flag, and again after clearUser.
        return getBoolean(IS_VIP, false);
    }

    public static void saveIsVip(boolean vip) {
        put(IS_VIP, vip);
    }

    public static boolean getIsCancelApp() {
        return getBoolean(IS_CANCEL_APP, false);
    }

    public static void saveIsCancelApp(boolean cancel) {
        put(IS_CANCEL_APP, cancel);
    }

    // modes
    public static boolean getIsManMode() {
        return getBoolean(IS_MAN_MODE, false);
    }

    public static void saveIsManMode(boolean man) {
        put(IS_MAN_MODE, man);
    }

    public static boolean getIsNightMode() {
        return getBoolean(IS_NIGHT_MODE, false);
    }

    public static boolean getIsOpenChildMode() {
        return getBoolean(IS_OPEN_CHILD_MODE, false);
    }

    public static void saveIsOpenChildMode(boolean open) {
        put(IS_OPEN_CHILD_MODE, open);
    }

    public static boolean getIsFirstOpenApp() {
        // Defaults to true, so a fresh install, or the file after clear, counts as the first
        // opening until saveIsFirstOpenApp(false).
        return getBoolean(IS_FIRST_OPEN_APP, true);
    }

    public static void saveIsFirstOpenApp(boolean first) {
        put(IS_FIRST_OPEN_APP, first);
    }

    public static void saveCanPlayFM(boolean canPlay) {
        put(CAN_PLAY_FM, canPlay);
    }

    public static boolean getOnlyCenterScale() {
        return getBoolean(ONLY_CENTER_SCALE, false);
    }

    public static void saveOnlyCenterScale(boolean only) {
        put(ONLY_CENTER_SCALE, only);
    }

    public static void saveIsNightMode(boolean night) {
        put(IS_NIGHT_MODE, night);
    }

    public static int getCollectSortType() {
        // 0 when no sort type was ever chosen.
        return getInt(COLLECT_SORT_TYPE, 0);
    }

    public static void saveCollectSortType(int type) {
        put(COLLECT_SORT_TYPE, type);
    }

    // reading time of the day
    public static long getReadDate() {
        // 0 when nothing was saved yet; read date and read time are separate keys, saved by
        // separate calls.
        return getLong(READ_DATE, 0L);
    }

    public static void saveReadDate(long date) {
        put(READ_DATE, date);
    }

    public static long getReadTime() {
        return getLong(READ_TIME, 0L);
    }

    public static void saveReadTime(long time) {
        put(READ_TIME, time);
    }

    public static List<ReportReasonListApi.ReportReasonBean> getReportReasonList() {
        // The empty braces make an anonymous TypeToken subclass, which keeps the full
        // List<ReportReasonBean> type for Gson at runtime. Unlike the two list getters below, this
        // returns null when nothing is stored or the text is unreadable, so callers must check.
        return fromJson(getString(REPORT_REASONS, null), new TypeToken<List<ReportReasonListApi.ReportReasonBean>>() {
        });
    }

    public static void saveReportReasonList(List<ReportReasonListApi.ReportReasonBean> list) {
        // The whole list is serialized again on each save, replacing the previous text.
        put(REPORT_REASONS, new Gson().toJson(list));
    }

    // hosts and links
    public static String getBackUpUrl() {
        return getString(BACKUP_URL, "");
    }

    public static void setBackUpUrl(String url) {
        put(BACKUP_URL, url);
    }

    public static String getGuanWangUrl() {
        return getString(GUANWANG_URL, "");
    }

    public static void saveGuanWangUrl(String url) {
        put(GUANWANG_URL, url);
    }

    public static String getAppDownloadUrl() {
        return getString(APP_DOWNLOAD_URL, "");
    }

    public static void saveAppDownloadUrl(String url) {
        put(APP_DOWNLOAD_URL, url);
    }

    public static void setTgUrl(String url) {
        put(TG_URL, url);
    }

    /** The host list as JSON. */
    public static void setHosts(String hostsJson) {
        put(HOSTS, hostsJson);
    }

    // danmu
    public static int getDanmuNum() {
        // Defaults until saved: 3 for the count, danmu on, alpha 1.0 and speed 1.2.
        return getInt(DANMU_NUM, 3);
    }

    public static boolean getDanmuOpen() {
        return getBoolean(DANMU_OPEN, true);
    }

    public static float getDanmuAlpha() {
        // Floats use getFloat and putFloat directly because the typed helpers have no float
        // overload.
        return sp().getFloat(DANMU_ALPHA, 1.0f);
    }

    public static float getDanmuSpeed() {
        return sp().getFloat(DANMU_SPEED, 1.2f);
    }

    public static void saveDanmuNum(int num) {
        put(DANMU_NUM, num);
    }

    public static void saveDanmuOpen(boolean open) {
        put(DANMU_OPEN, open);
    }

    public static void saveDanmuAlpha(float alpha) {
        sp().edit().putFloat(DANMU_ALPHA, alpha).apply();
    }

    public static void saveDanmuSpeed(float speed) {
        sp().edit().putFloat(DANMU_SPEED, speed).apply();
    }

    /** Colour of the user's own danmu, as "#RRGGBB". */
    public static String getDanmuColorString() {
        // White when no colour was saved.
        return getString(DANMU_COLOR, "#FFFFFF");
    }

    /** Id of the danmu style in use; 0 is none. */
    public static int getDanmuMaskingPosition() {
        return getInt(DANMU_MASKING, 0);
    }

    public static void saveDanmuMaskingColor(int id) {
        put(DANMU_MASKING, id);
    }

    /** Blocked danmu words, newest first. */
    public static List<String> getDanmuMaskingWords() {
        List<String> list = fromJson(getString(DANMU_MASKING_WORDS, null), new TypeToken<List<String>>() {
        });
        // A new empty list replaces null, for missing or unreadable text, so callers can add to it
        // and save it back.
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveDanmuMaskingWords(List<String> words) {
        // Saved in the list's own order; keeping newest first is up to the caller.
        put(DANMU_MASKING_WORDS, new Gson().toJson(words));
    }

    /** Ids of the notices the user has opened. */
    public static List<Long> getReadMsgIds() {
        List<Long> list = fromJson(getString(READ_MSG_IDS, null), new TypeToken<List<Long>>() {
        });
        // Empty list when nothing is stored; clearUser removes this key, so a new login starts
        // with every notice unread.
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveReadMsgIds(List<Long> ids) {
        put(READ_MSG_IDS, new Gson().toJson(ids));
    }

    // ad configuration
    public static String getAdAppId() {
        // Empty string when unset, so callers test isEmpty rather than null; the same holds for
        // the other ad key getters.
        return getString(AD_APP_ID, "");
    }

    public static String getAdKey() {
        return getString(AD_KEY, "");
    }

    public static void saveAdKey(String key) {
        put(AD_KEY, key);
    }

    public static String getAdJiLiKey() {
        return getString(AD_JILI, "");
    }

    public static void saveAdJiLiKey(String key) {
        put(AD_JILI, key);
    }

    public static String getAdJiLiRadioKey() {
        return getString(AD_JILI_RADIO, "");
    }

    public static void saveAdJiLiRadioKey(String key) {
        put(AD_JILI_RADIO, key);
    }

    public static void saveAdJiLiCustomKey(String key) {
        put(AD_JILI_CUSTOM, key);
    }

    public static String getAdSplashKey() {
        return getString(AD_SPLASH, "");
    }

    public static void saveAdSplashKey(String key) {
        put(AD_SPLASH, key);
    }

    public static String getAdXinXiLiuKey() {
        return getString(AD_XXL, "");
    }

    public static void saveAdXinXiLiuKey(String key) {
        put(AD_XXL, key);
    }

    public static void saveAdSingleXinXiLiuKey(String key) {
        put(AD_SINGLE_XXL, key);
    }

    public static void saveAdXinXiLiuCustomKey(String key) {
        put(AD_XXL_CUSTOM, key);
    }

    public static String getAdHengFuKey() {
        return getString(AD_HENGFU, "");
    }

    public static void saveAdHengFuKey(String key) {
        put(AD_HENGFU, key);
    }

    public static String getAdChaPingKey() {
        return getString(AD_CHAPING, "");
    }

    public static void saveAdChaPingKey(String key) {
        put(AD_CHAPING, key);
    }

    public static void saveAdJiange(int seconds) {
        put(AD_JIANGE, seconds);
    }

    public static void saveAdMostTimes(int times) {
        put(AD_MOST_TIMES, times);
    }

    public static void saveAdShichang(int duration) {
        put(AD_SHICHANG, duration);
    }

    public static int getAdProgressValue() {
        // The progress value and its record and exit times all default to 0 until saved.
        return getInt(AD_PROGRESS_VALUE, 0);
    }

    public static void saveAdProgressValue(int value) {
        put(AD_PROGRESS_VALUE, value);
    }

    public static long getAdProgressRecordTime() {
        return getLong(AD_PROGRESS_RECORD_TIME, 0L);
    }

    public static void saveAdProgressRecordTime(long time) {
        put(AD_PROGRESS_RECORD_TIME, time);
    }

    public static long getAdProgressExitTime() {
        return getLong(AD_PROGRESS_EXIT_TIME, 0L);
    }

    public static void saveAdProgressExitTime(long time) {
        put(AD_PROGRESS_EXIT_TIME, time);
    }

    /** Hours between two interstitial ads; 0 means none. */
    public static int getChaPingAdTime() {
        return getInt(CHAPING_AD_TIME, 0);
    }

    public static void setChaPingAdTime(int hours) {
        put(CHAPING_AD_TIME, hours);
    }

    public static long getLastTimeShowAd() {
        // 0 when no time was recorded yet.
        return getLong(LAST_TIME_SHOW_AD, 0L);
    }

    public static void setLastTimeShowAd(long time) {
        put(LAST_TIME_SHOW_AD, time);
    }

    public static long getLastShowChildModeDialogTime() {
        return getLong(LAST_CHILD_MODE_DIALOG, 0L);
    }

    public static void setLastShowChildModeDialogTime(long time) {
        put(LAST_CHILD_MODE_DIALOG, time);
    }

    public static long getLastShowRecommendDialogTime() {
        return getLong(LAST_RECOMMEND_DIALOG, 0L);
    }

    public static void setLastShowRecommendDialogTime(long time) {
        put(LAST_RECOMMEND_DIALOG, time);
    }

    public static boolean isShowSplashAd() {
        // Each ad switch defaults to false, so a slot stays off until a stored setting turns it
        // on.
        return getBoolean(SHOW_SPLASH_AD, false);
    }

    public static void setShowSplashAd(boolean show) {
        put(SHOW_SPLASH_AD, show);
    }

    public static boolean isShowCircleInfoAd() {
        return getBoolean(SHOW_CIRCLE_INFO_AD, false);
    }

    public static void setShowCircleInfoAd(boolean show) {
        put(SHOW_CIRCLE_INFO_AD, show);
    }

    public static boolean isShowCircleBannerAd() {
        return getBoolean(SHOW_CIRCLE_BANNER_AD, false);
    }

    public static void setShowCircleBannerAd(boolean show) {
        put(SHOW_CIRCLE_BANNER_AD, show);
    }

    public static boolean isShowComicInfoAd() {
        return getBoolean(SHOW_COMIC_INFO_AD, false);
    }

    public static void setShowComicInfoAd(boolean show) {
        put(SHOW_COMIC_INFO_AD, show);
    }

    public static boolean isShowComicReadInfoAd() {
        return getBoolean(SHOW_COMIC_READ_INFO_AD, false);
    }

    public static void setShowComicReadInfoAd(boolean show) {
        put(SHOW_COMIC_READ_INFO_AD, show);
    }

    public static void setShowComicReadBannerAd(boolean show) {
        put(SHOW_COMIC_READ_BANNER_AD, show);
    }

    /**
     * Shared by the JSON list getters: null or empty text gives null without parsing. Catching
     * RuntimeException covers Gson's JsonSyntaxException, so stored text such as "[1,2" reads as
     * null instead of crashing, and getReadMsgIds then returns an empty list.
     */
    private static <T> T fromJson(String json, TypeToken<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
