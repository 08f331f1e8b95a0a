package com.android.zhhr.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.shuyu.textutillib.model.TopicModel;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.activity.BlackHouseActivity;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.activity.CirclePermissionActivity;
import com.android.zhhr.ui.activity.CircleTopicActivity;
import com.android.zhhr.ui.activity.CircleUserInfoActivity;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.CreateShudanActivity;
import com.android.zhhr.ui.activity.CreateShudanSelectActivity;
import com.android.zhhr.ui.activity.DownloadDetailActivity;
import com.android.zhhr.ui.activity.FabuActivity;
import com.android.zhhr.ui.activity.FansToEachOtherActivity;
import com.android.zhhr.ui.activity.GuangbojuDetaiActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MoreActivity;
import com.android.zhhr.ui.activity.ProtocoActivity;
import com.android.zhhr.ui.activity.SearchActivity;
import com.android.zhhr.ui.activity.SettingActivity;
import com.android.zhhr.ui.activity.ShareSelectActivity;
import com.android.zhhr.ui.activity.ShudanDetailListActivity;
import com.android.zhhr.ui.activity.TaskActivity;
import com.android.zhhr.ui.activity.TopicSearchActivity;
import com.android.zhhr.ui.activity.VipCenterNewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class IntentUtil {
    /** Request code of the visibility picker; the caller's onActivityResult checks it. */
    public static final int RC_SEE_TYPE = 4;

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void start(Context context, Class<?> screen) {
        start(context, new Intent(context, screen));
    }

    public static void ToMainActivity(Context context) {
        start(context, MainActivity.class);
    }

    public static void toLoginActivity(Context context) {
        start(context, LoginActivity.class);
    }

    public static void ToSetting(Context context) {
        start(context, SettingActivity.class);
    }

    public static void ToSearch(Context context) {
        start(context, SearchActivity.class);
    }

    public static void ToVip(Context context) {
        start(context, VipCenterNewActivity.class);
    }

    /** The task centre. */
    public static void ToReward(Context context) {
        start(context, TaskActivity.class);
    }

    public static void ToChildModeListActivity(Context context) {
        start(context, ChildModeListActivity.class);
    }

    public static void ToBlackHouseDetail(Context context) {
        start(context, BlackHouseActivity.class);
    }

    public static void ToComicDetail(Context context, long comicId) {
        Intent intent = new Intent(context, ComicDetaiActivity.class);
        intent.putExtra("comic_id", comicId);
        start(context, intent);
    }

    public static void ToComicDetail(Context context, long comicId, String title) {
        Intent intent = new Intent(context, ComicDetaiActivity.class);
        intent.putExtra("comic_id", comicId);
        intent.putExtra("comic_title", title);
        start(context, intent);
    }

    /** Radio drama detail; resType tells video (1) from audio. */
    public static void ToRadioDetail(Context context, long radioId, int resType) {
        Intent intent = new Intent(context, GuangbojuDetaiActivity.class);
        intent.putExtra("comic_id", radioId);
        intent.putExtra("resType", resType);
        start(context, intent);
    }

    /**
     * The reader at chapter position (0-based) of the comic, starting with the chapter of the
     * given id and name.
     */
    public static void ToComicChapter(Context context, int position, ComicBean comic, String chapterId, String chapterName) {
        start(context, chapterIntent(context, position, comic, chapterId, chapterName));
    }

    /** The reader for downloaded chapters: isCache reads the pages saved on the device. */
    public static void ToComicChapter(Context context, boolean isCache, int chapterIndex, int position, ComicBean comic,
                                      String chapterId, String chapterName) {
        Intent intent = chapterIntent(context, position, comic, chapterId, chapterName);
        intent.putExtra("comic_is_cache", isCache);
        intent.putExtra("comic_chapter_index", chapterIndex);
        start(context, intent);
    }

    private static Intent chapterIntent(Context context, int position, ComicBean comic, String chapterId, String chapterName) {
        Intent intent = new Intent(context, ComicChapterActivity.class);
        intent.putExtra("comic_chapter", position);
        intent.putExtra("comic", comic);
        intent.putExtra("comic_chapter_id", chapterId);
        intent.putExtra("comic_chapter_name", chapterName);
        return intent;
    }

    /** The grid of one home section (comics). */
    public static void ToMoreDetail(Context context, String sectionId) {
        ToMoreDetail(context, sectionId, 0);
    }

    /** comicOrRadioType: 0 comics, 1 radio dramas. */
    public static void ToMoreDetail(Context context, String sectionId, int comicOrRadioType) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("comic_id", sectionId);
        intent.putExtra("comicOrRadioType", comicOrRadioType);
        start(context, intent);
    }

    /** The web page screen: type is a protocol type, "custom" (extra = url) or "noReadMsg" (extra = notice id). */
    public static void ToProtoco(Context context, String type) {
        ToProtoco(context, type, "");
    }

    public static void ToProtoco(Context context, String type, String extra) {
        Intent intent = new Intent(context, ProtocoActivity.class);
        intent.putExtra("protoco_type", type);
        intent.putExtra("no_read_msg_id", extra);
        start(context, intent);
    }

    /** Opens the url in the browser. */
    public static void ToOutWebView(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void ToCircleUserInfoActivity(Context context, String userId) {
        Intent intent = new Intent(context, CircleUserInfoActivity.class);
        intent.putExtra("userId", userId);
        start(context, intent);
    }

    public static void ToCircleUserInfoActivity(Context context, long userId) {
        ToCircleUserInfoActivity(context, String.valueOf(userId));
    }

    /** Publish screen; circletType picks the circle, topic may be null. */
    public static void toFaBuActivity(Context context, int circletType, TopicModel topic) {
        Intent intent = new Intent(context, FabuActivity.class);
        intent.putExtra("circletType", circletType);
        if (topic != null) {
            intent.putExtra("data", topic);
        }
        start(context, intent);
    }

    /**
     * The visibility picker (0 only me, 1 everyone, 2 friends), answered in onActivityResult with
     * request code RC_SEE_TYPE and the extra "seeType". type tells which setting it is for, id
     * the item it belongs to.
     */
    public static void ToPermissionSet(Activity activity, int seeType, int type, String id) {
        Intent intent = new Intent(activity, CirclePermissionActivity.class);
        intent.putExtra("seeType", seeType);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, RC_SEE_TYPE);
    }

    /** Picks comics or a book list to share; the answer comes with requestCode, which is also the mode. */
    public static void ToShareSelectActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ShareSelectActivity.class);
        intent.putExtra("type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Topic search; type 1 returns the chosen topic, 0 opens it. */
    public static void goToTopicList(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, TopicSearchActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goToTopicListDetail(Context context, String topicId, String topicTitle) {
        Intent intent = new Intent(context, CircleTopicActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicTitle", topicTitle);
        start(context, intent);
    }

    /** Picks users to mention among the mutual fans; answered with the extra "data". */
    public static void goToUserList(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FansToEachOtherActivity.class), requestCode);
    }

    /** selectType: 1 my book lists, 2 collected ones; bookType: 1 comics, 2 radio. */
    public static void toShudanDetailListActivity(Context context, String bookListId, int selectType, int bookType) {
        Intent intent = new Intent(context, ShudanDetailListActivity.class);
        intent.putExtra("bookListId", bookListId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("bookType", bookType);
        start(context, intent);
    }

    /** Creating a book list: its name, description and comics (picked in create mode, type 0). */
    public static void toCreateShudanActivity(Context context, int bookType) {
        Intent intent = new Intent(context, CreateShudanActivity.class);
        intent.putExtra("bookType", bookType);
        start(context, intent);
    }

    /** The comic picker for a list that already holds comics (type 4 adds to it). */
    public static void ToCreateShudanSelectActivity(Activity activity, int requestCode, int bookType, int type, List<ComicBean> comics) {
        Intent intent = new Intent(activity, CreateShudanSelectActivity.class);
        intent.putExtra("bookType", bookType);
        intent.putExtra("type", type);
        intent.putExtra("comic", comics == null ? new ArrayList<ComicBean>() : (Serializable) new ArrayList<>(comics));
        activity.startActivityForResult(intent, requestCode);
    }

    /** The downloaded chapters of one comic (bookType 1) or radio drama (2). */
    public static void ToDownloadDetailActivity(Context context, int bookType, String comicId, String title,
                                                String downloadNum, String coverUrl) {
        Intent intent = new Intent(context, DownloadDetailActivity.class);
        intent.putExtra("bookType", bookType);
        intent.putExtra("comicId", comicId);
        intent.putExtra("comicTitle", title);
        intent.putExtra("downloadNum", downloadNum);
        intent.putExtra("avatarUrl", coverUrl);
        start(context, intent);
    }
}
