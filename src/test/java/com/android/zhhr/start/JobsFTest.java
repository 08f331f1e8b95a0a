package com.android.zhhr.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.ui.activity.CircleFriendDetailActivity;
import com.android.zhhr.ui.activity.CircleUserInfoActivity;
import com.android.zhhr.ui.activity.FabuActivity;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs F2, F3 and F5 of JOBS.md (the circle: posting, post detail and likes, following), against
 * the stand-in server, which keeps its state for the class.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsFTest extends Stand {

    private static String login(String user, String pwd) throws Exception {
        String t = call(Url.LOGIN_URL, null, "userName", user, "password", pwd).getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(t);
        return t;
    }

    private static JsonObject call(String path, String token, String... kv) throws Exception {
        return JsonParser.parseString(post(path, token, kv)).getAsJsonObject();
    }

    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).stream().anyMatch(s -> s.contains(text));
    }

    /** The user's own posts as the server holds them. */
    private static String postsOf(String token, String userId) throws Exception {
        return call(Url.CIRCLE_POSTS_LIST_URL, token, "userId", userId, "page", "1", "size", "50").toString();
    }

    @Test
    public void f2PublishTextPostAndRefuseEmpty() throws Exception {
        String token = login("reader@qq.com", "reader123");
        IntentUtil.toFaBuActivity(RuntimeEnvironment.getApplication(), 1, null);
        FabuActivity a = open(next());
        pump(2000, () -> false);
        String before = postsOf(token, "1");
        ((EditText) a.findViewById(R.id.edit)).setText("今天读完了星河剑客");
        tap(a, R.id.tv_fabu);
        assertTrue(pump(10000, () -> {
            try {
                return postsOf(token, "1").contains("今天读完了星河剑客");
            } catch (Exception e) {
                return false;
            }
        }));
        assertFalse(before.contains("今天读完了星河剑客"));
        assertEquals("请输入内容", call(Url.CIRCLE_POST_URL, token).get("msg").getAsString());
    }

    @Test
    public void f3DetailShowsPostAndLikeToggles() throws Exception {
        String token = login("reader@qq.com", "reader123");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CircleFriendDetailActivity.class).putExtra("id", "1");
        CircleFriendDetailActivity a = open(i);
        assertTrue(pump(10000, () -> shows(a, "强推《星河剑客》")));
        assertTrue(call(Url.CIRCLE_POSTS_SINGLE_URL, token, "id", "1").getAsJsonObject("data").get("like").getAsBoolean());
        tap(a, R.id.iv_zan);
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
        TextView b = a.findViewById(R.id.iv_qiandao);
        assertTrue(pump(10000, () -> b.getText().length() > 0));
        String was = b.getText().toString(), other = was.equals("已关注") ? "关注TA" : "已关注";
        b.performClick();
        assertTrue(pump(10000, () -> other.equals(b.getText().toString())));
        b.performClick();
        assertTrue(pump(10000, () -> was.equals(b.getText().toString())));
        assertEquals("不能关注自己", call(Url.FOCUS_USER_URL, token, "followingId", "1").get("msg").getAsString());
    }
}
