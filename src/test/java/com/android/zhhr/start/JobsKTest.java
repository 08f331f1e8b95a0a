/*
 * Drives the child-mode screens under Robolectric and checks each outcome both on screen and on
 * the server that Stand starts and points the app at. The helpers at the top build the state a
 * case needs. newUser and login put a fresh token into SpUtils, so they must run before any screen
 * is opened. childMode then opens the settings screen and waits for its query to answer. Each case
 * taps through a screen, reads toasts with nextToast, follows started activities with next and
 * open, and asks the server through post and childModeOn whether the stored state changed.
 */
package com.android.zhhr.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.ui.activity.ChangeEmailActivity;
import com.android.zhhr.ui.activity.ChildModeActivity;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.custom.ChildModeDialog;
import com.android.zhhr.ui.custom.ComicCommendDialog;
import com.android.zhhr.ui.custom.NoticeDialog;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job K1 of JOBS.md (child mode), from the screens that start it, against the stand-in server. */
public class JobsKTest extends Stand {

    /** A new account (password pass1234) registered with the code the server mails; logged in as the app keeps it. */
    static String newUser(String email) throws IOException {
        // Triggers the mail that server.sentCode(email) reads in the register call below, so this
        // request must come first.
        post(Url.SLIDING_CODE_VERIFY_URL, null, "phoneEmail", email, "phoneEmailType", "2", "smsType", "1");
        // The token is read from the reply's data object; a reply without data makes
        // getAsJsonObject return null, so the chained get throws and the case fails here.
        String t = reply(post(Url.REGISTER_URL, null, "userName", email, "password", "pass1234", "captcha", server.sentCode(email), "captchaType", "2"))
                .getAsJsonObject("data").get("token").getAsString();
        // Kept where the app reads it, so screens opened afterwards act as this account.
        SpUtils.setToken(t);
        return t;
    }

    /** Logs in through the server and keeps the token where the app reads it. */
    static String login(String user, String pwd) throws IOException {
        // Same reply shape as registration: data.token is read and stored through SpUtils before
        // it is returned.
        String t = reply(post(Url.LOGIN_URL, null, "userName", user, "password", pwd)).getAsJsonObject("data").get("token").getAsString();
        SpUtils.setToken(t);
        return t;
    }

    static JsonObject reply(String json) {
        // Parses a reply body into its top-level JSON object; Gson throws IllegalStateException if
        // the body is not an object.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The text of the next toast (platform or utilcode) shown, waiting up to 10 s for it. */
    static String nextToast() {
        // Waits by pumping the main looper; if no toast shows within 10 s, t stays null and the
        // method returns null.
        pump(10000, () -> ShadowToast.getLatestToast() != null);
        Toast t = ShadowToast.getLatestToast();
        // A toast with a view of its own, as utilcode builds it, is read from the
        // android.R.id.message TextView inside it; a platform toast with no view falls back to the
        // text the shadow recorded.
        String text = t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
        // Reset so the next call waits for a new toast rather than returning this one again; cases
        // that expect two toasts in turn depend on it.
        ShadowToast.reset();
        return text;
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // The condition never holds, so this always runs a full 300 ms of app time, letting the
        // click's handlers and any dialog it opens finish.
        pump(300, () -> false);
    }

    /**
     * The web captcha passes: the dialog's WebView has loaded the page from the build's assets, and
     * the bridge gets the call that the page's button makes (the WebView here runs no script).
     */
    static void passCaptcha() throws Exception {
        // The dialog must be showing within 5 s; otherwise the assertion fails before its window
        // is searched.
        assertTrue(pump(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        WebView w = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        // Checks that the page was loaded from the packaged asset, which is the same file read
        // below.
        assertEquals("file:///android_asset/aliyun_captcha.html", shadowOf(w).getLastLoadedUrl());
        String page;
        try (java.io.InputStream in = w.getContext().getAssets().open("aliyun_captcha.html")) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Finds the first aInterface.name('argument') call in the page text; group 1 is the method
        // name and group 2 the single-quoted argument, which may be empty.
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("aInterface\\.(\\w+)\\('([^']*)'\\)").matcher(page);
        assertTrue(call.find());
        Object bridge = shadowOf(w).getJavascriptInterface("aInterface");
        // Looked up with one String parameter, which matches the one argument the pattern
        // captures; setAccessible lets the call go through even if the bridge class is not public.
        Method m = bridge.getClass().getMethod(call.group(1), String.class);
        m.setAccessible(true);
        m.invoke(bridge, call.group(2));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that checks the view itself, then each child in order; the first
        // match wins, and null means the tree has none.
        if (type.isInstance(v)) return (T) v;
        for (int k = 0; v instanceof android.view.ViewGroup && k < ((android.view.ViewGroup) v).getChildCount(); k++) {
            T t = find(((android.view.ViewGroup) v).getChildAt(k), type);
            if (t != null) return t;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean childModeOn(String token) throws IOException {
        // Reads data.isChildMode from the server, so cases check the stored state and not only the
        // app's flag in SpUtils.
        return reply(post(Url.CHILD_MODE_IS_OR_NO_URL, token)).getAsJsonObject("data").get("isChildMode").getAsBoolean();
    }

    /**
     * Fills the PIN field and taps the enter button; tap then lets the main looper run for 100 ms.
     */
    private static void enterPin(Activity a, String pin) {
        ((EditText) a.findViewById(R.id.pwd_edit)).setText(pin);
        tap(a, R.id.tv_enter);
    }

    /** ChildModeActivity as the mine tab starts it, once the query says whether a password is set. */
    private static Activity childMode(String tips) throws Exception {
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), ChildModeActivity.class));
        // The tips label changes once the screen's query answers. Waiting for the expected text
        // (set password for a new account, verify identity once a password exists) keeps later
        // taps from reaching a screen in the wrong state.
        assertTrue(pump(10000, () -> tips.equals(text(a, R.id.tv_setpwd_tips))));
        return a;
    }

    @Test
    public void k1SetPasswordThenChildModeOpensAndTheAppRestarts() throws Exception {
        String token = newUser("k1set@qq.com");
        Activity a = childMode("设置密码");
        tap(a, R.id.tv_open);
        // With no password set, tapping open shows the PIN panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cons_pwd).getVisibility());
        enterPin(a, "1234");
        // A four-digit PIN is refused with the re-enter toast; only the six-digit PIN on the next
        // step goes through.
        assertEquals("密码不正确，请重新输入", nextToast());
        enterPin(a, "123456");
        // Accepting the PIN restarts the app, so the started activity is the launcher the manifest
        // names.
        Intent restart = next();
        assertEquals(launcher().getComponent(), restart.getComponent());
        // Both the local flag and the server's flag must now be on.
        assertTrue(SpUtils.getIsOpenChildMode());
        assertTrue(childModeOn(token));
        // Marks the first launch as past before replaying the restart; with child mode on, the
        // launcher is then expected to start ChildModeListActivity.
        SpUtils.saveIsFirstOpenApp(false);
        open(restart);
        assertEquals(ChildModeListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void k1HomeOffersChildModeOnceADay() throws Exception {
        newUser("k1home@qq.com");
        open(new Intent(RuntimeEnvironment.getApplication(), com.android.zhhr.ui.activity.MainActivity.class));
        // For up to 15 s, the notice and comic-recommendation dialogs that may show first are
        // dismissed in turn, until the child-mode dialog is the latest one showing.
        assertTrue(pump(15000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof NoticeDialog && d.isShowing()) click(d, R.id.tv_confirm);
            if (d instanceof ComicCommendDialog && d.isShowing()) click(d, R.id.iv_close);
            return d instanceof ChildModeDialog && d.isShowing();
        }));
        // Confirming the offer opens ChildModeActivity.
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        assertEquals(ChildModeActivity.class.getName(), next().getComponent().getClassName());
        // A second MainActivity in the same run must not show the offer again within 3 s.
        open(new Intent(RuntimeEnvironment.getApplication(), com.android.zhhr.ui.activity.MainActivity.class));
        pump(3000, () -> false);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChildModeDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void k1WrongPasswordKeepsChildModeOff() throws Exception {
        String token = newUser("k1wrong@qq.com");
        // Sets the password directly on the server, so the screen opens in verify mode.
        post(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, token, "pass", "123456");
        Activity a = childMode("验证身份");
        enterPin(a, "654321");
        assertEquals("密码错误", nextToast());
        // A wrong PIN starts no activity, and neither the local flag nor the server flag turns on.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SpUtils.getIsOpenChildMode());
        assertFalse(childModeOn(token));
    }

    @Test
    public void k1ChangePasswordChecksTheOldOne() throws Exception {
        String token = newUser("k1change@qq.com");
        post(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, token, "pass", "123456");
        Activity a = childMode("验证身份");
        // Switches the panel to change mode; the tip then asks for the old password, and a wrong
        // one keeps it there.
        tap(a, R.id.tv_change_pwd);
        enterPin(a, "111111");
        assertEquals("密码错误", nextToast());
        assertEquals("输入原密码", text(a, R.id.tv_setpwd_tips));
        enterPin(a, "123456");
        // The old password is checked by a server round trip, so the test waits for the tip asking
        // for a new password.
        assertTrue(pump(10000, () -> "设置新密码".equals(text(a, R.id.tv_setpwd_tips))));
        enterPin(a, "222222");
        // Setting the new PIN restarts the app; afterwards the server's verify call answers code 1
        // for 222222, and child mode is on.
        assertEquals(launcher().getComponent(), next().getComponent());
        assertEquals(1, reply(post(Url.CHILD_MODE_CHANGE_PWD_VERIFY_URL, token, "oldPass", "222222")).get("code").getAsInt());
        assertTrue(childModeOn(token));
    }

    @Test
    public void k1LeaveChildModeNeedsThePassword() throws Exception {
        String token = newUser("k1leave@qq.com");
        post(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, token, "pass", "123456");
        // The switch call with type 1 turns child mode on at the server, as the check below
        // confirms, before the app is launched.
        post(Url.CHILD_MODE_SWITCH_URL, token, "pass", "123456", "type", "1");
        SpUtils.saveIsFirstOpenApp(false);
        open(launcher());
        // The first activity the launcher starts is opened, and it must be the child-mode list.
        Activity list = open(next());
        assertEquals(ChildModeListActivity.class, list.getClass());
        tap(list, R.id.tv_exit);
        // Confirming the exit dialog shows the PIN panel on the list screen.
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals(View.VISIBLE, list.findViewById(R.id.cons_pwd).getVisibility());
        enterPin(list, "000000");
        assertEquals("密码错误", nextToast());
        // After a wrong PIN, child mode is still on at the server.
        assertTrue(childModeOn(token));
        enterPin(list, "123456");
        Intent restart = next();
        assertEquals(launcher().getComponent(), restart.getComponent());
        // The right PIN turns child mode off at the server before the restart; the restarted
        // launcher then goes to MainActivity, and the local flag is off too.
        assertFalse(childModeOn(token));
        open(restart);
        assertEquals("com.android.zhhr.ui.activity.MainActivity", next().getComponent().getClassName());
        assertFalse(SpUtils.getIsOpenChildMode());
    }

    @Test
    public void k1ForgottenPasswordIsResetByEmail() throws Exception {
        String mail = "k1forgot@qq.com", token = newUser(mail);
        post(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, token, "pass", "123456");
        Activity a = childMode("验证身份");
        tap(a, R.id.tv_forget_pwd);
        Intent forgot = next();
        Activity c = open(forgot);
        assertEquals(ChangeEmailActivity.class, c.getClass());
        assertTrue(pump(10000, () -> mail.equals(text(c, R.id.tv_email_show))));
        // The code mailed at registration, kept so the newly sent code can be shown to differ from
        // it.
        String old = server.sentCode(mail);
        tap(c, R.id.tv_send_code);
        // Sending a code first requires the web captcha, which is passed through its bridge.
        passCaptcha();
        assertEquals("验证码已发送", nextToast());
        String code = server.sentCode(mail);
        // The field below gets a code that is surely wrong: 111111 if the mailed code happens to
        // be 000000, else 000000.
        assertNotEquals(old, code);
        ((EditText) c.findViewById(R.id.tv_email)).setText("000000".equals(code) ? "111111" : "000000");
        ((EditText) c.findViewById(R.id.tv_pwd)).setText("654");
        // A three-character password is refused for its length first; with six characters, the
        // wrong code is refused next, and only the mailed code succeeds.
        tap(c, R.id.tv_enter);
        assertEquals("密码长度不能小于6位", nextToast());
        ((EditText) c.findViewById(R.id.tv_pwd)).setText("654321");
        tap(c, R.id.tv_enter);
        assertEquals("验证码错误", nextToast());
        ((EditText) c.findViewById(R.id.tv_email)).setText(code);
        tap(c, R.id.tv_enter);
        // Success finishes the screen; the server then accepts 654321 as the old password.
        assertTrue(pump(10000, c::isFinishing));
        assertEquals(1, reply(post(Url.CHILD_MODE_CHANGE_PWD_VERIFY_URL, token, "oldPass", "654321")).get("code").getAsInt());
        // Delivers result code 1 to the first screen as if the forgot screen had returned; the tip
        // still reads verify identity.
        shadowOf(a).receiveResult(forgot, 1, null);
        assertEquals("验证身份", text(a, R.id.tv_setpwd_tips));
    }
}
