/*
 * Drives the account, profile and settings screens through taps and typed text, then checks each
 * result twice: on screen (toasts, started intents, dialogs, visible text) and on the server, by
 * posting to the URLs the app itself uses or by asking the server field for sent codes and token
 * owners. The helpers here type into fields, lay out and tap list rows, open the login and
 * settings screens through IntentUtil, and read the current user's info by token. The shared steps
 * tap, open, next and pump come from the base class; click, find, login, newUser, passCaptcha,
 * reply, text and nextToast come from JobsKTest. Each test opens its own first screen, then
 * follows the app from screen to screen with open(next()), in the order the app starts them.
 */
package com.android.zhhr.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.ui.activity.BindSubmitActivity;
import com.android.zhhr.ui.activity.CancelAppActivity;
import com.android.zhhr.ui.activity.ChangeNickNameActivity;
import com.android.zhhr.ui.activity.CirclePermissionActivity;
import com.android.zhhr.ui.activity.EditPwdActivity;
import com.android.zhhr.ui.activity.EditPwdChooseActivity;
import com.android.zhhr.ui.activity.ForgetPwdActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.PermissionSetActivity;
import com.android.zhhr.ui.activity.PersonInfoActivity;
import com.android.zhhr.ui.activity.PersonalDressActivity;
import com.android.zhhr.ui.activity.SettingActivity;
import com.android.zhhr.ui.activity.VipCenterNewActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.BindAccountActivity;
import com.android.zhhr.ui.activity.BindOldAccountActivity;
import com.android.zhhr.ui.custom.SelectImageDialog;
import com.android.zhhr.ui.fragment.MineFragment;
import com.android.zhhr.ui.fragment.personalDress.PersionalDressFragment;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.blockPuzz.BlockPuzzleDialog;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.android.zhhr.start.JobsKTest.click;
import static com.android.zhhr.start.JobsKTest.find;
import static com.android.zhhr.start.JobsKTest.login;
import static com.android.zhhr.start.JobsKTest.newUser;
import static com.android.zhhr.start.JobsKTest.passCaptcha;
import static com.android.zhhr.start.JobsKTest.reply;
import static com.android.zhhr.start.JobsKTest.text;
import static com.android.zhhr.start.JobsKTest.nextToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E1 to E6 of JOBS.md (account, profile, settings), from the screens that start them, against the stand-in server. */
public class JobsETest extends Stand {

    /**
     * Gives the class name an intent targets, or null when no intent was started, so assertEquals
     * can compare it with SomeActivity.class.getName().
     */
    private static String name(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Sets text directly, with no key events, so the screen reads the value only when a button is
     * tapped afterwards.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The row of a list, laid out, so it can be tapped. */
    private static View row(RecyclerView rv, int pos) {
        // Waits up to 10000 ms for the adapter to hold more than pos items, so pos 3 needs at
        // least 4 rows; a list still loading fails the assert here instead of failing later.
        assertTrue(pump(10000, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos));
        // With no real window the list has no size and binds no view holders; measuring it at
        // exactly 1080 by 4000 px and laying it out makes the holders exist, so the lookup below
        // finds the row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Taps one row, then gives the app 300 ms to act on it; the condition never holds, so the pump
     * only lets time pass.
     */
    private static void tapRow(Activity a, int list, int pos) {
        row(a.findViewById(list), pos).performClick();
        pump(300, () -> false);
    }

    /**
     * Reads the user behind a token straight from the user-info URL, so a test can check server
     * state without going through any screen.
     */
    private static JsonObject me(String token) throws IOException {
        return reply(post(Url.USER_INFO_URL, token)).getAsJsonObject("data");
    }

    /**
     * True only when the login reply's code is 1; used after a change to prove that a new password
     * works and an old one does not.
     */
    private static boolean logsIn(String user, String pwd) throws IOException {
        return reply(post(Url.LOGIN_URL, null, "userName", user, "password", pwd)).get("code").getAsInt() == 1;
    }

    /**
     * Starts the login screen the way the app does, then opens the intent that call queued.
     */
    private static Activity loginScreen() throws Exception {
        IntentUtil.toLoginActivity(RuntimeEnvironment.getApplication());
        return open(next());
    }

    /**
     * Opens the settings screen through IntentUtil, the same route the app uses.
     */
    private static Activity settings() throws Exception {
        IntentUtil.ToSetting(RuntimeEnvironment.getApplication());
        return open(next());
    }

    /**
     * Tapping the mine button adds or shows MineFragment; the loop then takes the first
     * MineFragment in the manager, and it fails the test if none was attached.
     */
    private static MineFragment mineTab(MainActivity m) {
        tap(m, R.id.btn_mine);
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no mine tab");
    }

    /**
     * Reads the nickname text on the mine tab; e6 expects it to read 请登录 once the user has logged
     * out.
     */
    private static String mineNickname(MineFragment f) {
        return ((TextView) f.getView().findViewById(R.id.tv_nickname)).getText().toString();
    }

    @Test
    public void e1LoginFromTheMineTab() throws Exception {
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MineFragment mine = mineTab(m);
        mine.getView().findViewById(R.id.tv_login).performClick();
        Activity a = open(next());
        assertEquals(LoginActivity.class, a.getClass());
        // The checks run in a fixed order: the agreement box first, then an empty account, then
        // the password. A tap with the box unticked gets the agreement toast even though no
        // account has been typed.
        tap(a, R.id.btn_login);
        assertEquals("请勾选同意协议", nextToast());
        tap(a, R.id.checkbox_protocol);
        tap(a, R.id.btn_login);
        assertEquals("请输入账号", nextToast());
        type(a, R.id.et_user, "reader@qq.com");
        type(a, R.id.et_pwd, "wrong-pass");
        tap(a, R.id.btn_login);
        assertEquals("账号或密码错误", nextToast());
        // A failed login must leave no token stored, so a later success can be told apart by a
        // token being present.
        assertNull(SpUtils.getToken());
        type(a, R.id.et_pwd, "reader123");
        tap(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), name(next()));
        // Proves the stored token belongs to user 1 on the server, not just that some token was
        // saved.
        assertEquals(Long.valueOf(1), server.userIdOf(SpUtils.getToken()));
    }

    @Test
    public void e1RegisterWithACodeSentAfterTheCaptcha() throws Exception {
        Activity a = loginScreen();
        assertTrue(!a.findViewById(R.id.et_pwd_re).isShown()); // the repeat-password row shows in register mode only
        tap(a, R.id.tv_register);
        assertTrue(a.findViewById(R.id.et_pwd_re).isShown());
        tap(a, R.id.checkbox_protocol);
        type(a, R.id.et_user, "fan@163.com");
        tap(a, R.id.tv_send_code);
        // A 163 mailbox is refused before any captcha; only a QQ address or a phone number gets as
        // far as the puzzle.
        assertEquals("请用QQ邮箱或手机注册", nextToast());
        type(a, R.id.et_user, "fan@qq.com");
        tap(a, R.id.tv_send_code);
        passCaptcha();
        assertEquals("验证码已发送", nextToast());
        String code = server.sentCode("fan@qq.com");
        // Picks a code that can never match the one sent: if the server sent 000000 this types
        // 111111, otherwise 000000, so the later tap gets the wrong-code toast.
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.et_pwd, "abc12345");
        type(a, R.id.et_pwd_re, "abc12346");
        tap(a, R.id.btn_login);
        assertEquals("两次密码不一致", nextToast());
        type(a, R.id.et_pwd_re, "abc12345");
        tap(a, R.id.btn_login);
        assertEquals("验证码错误", nextToast());
        type(a, R.id.et_code, code);
        tap(a, R.id.btn_login);
        // Registering leads to MainActivity, and the new account can then log in with the password
        // typed here.
        assertEquals(MainActivity.class.getName(), name(next()));
        assertTrue(logsIn("fan@qq.com", "abc12345"));
    }

    @Test
    public void e1PuzzleLeftShortOfTheGapSendsNoCode() throws Exception {
        BaseActivity<?> a = (BaseActivity<?>) loginScreen();
        BlockPuzzleDialog d = new BlockPuzzleDialog(a, a, 1, "e1puzzle@qq.com", 2);
        d.show();
        SeekBar bar = find(d.getWindow().getDecorView(), SeekBar.class);
        // The slider is disabled until a puzzle has loaded, so releasing it any earlier would test
        // nothing.
        assertTrue(pump(10000, bar::isEnabled));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar); // let go at the start, left of the gap
        assertEquals("验证失败", nextToast());
        // A failed puzzle must not reach the send-code step, so the server holds no code for this
        // address.
        assertNull(server.sentCode("e1puzzle@qq.com"));
        assertTrue(pump(10000, () -> !a.isShowDialog())); // the next puzzle has loaded
    }

    @Test
    public void e1EndedSessionLeadsToLogin() throws Exception {
        // A token the server does not know makes every request of the next screen fail as an ended
        // session.
        SpUtils.setToken("ended-elsewhere");
        open(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class));
        // both its requests (upload info, user info) meet the ended session, and each leads to login;
        // waiting for both keeps a late reply from logging out the next test's user
        List<String> started = new ArrayList<>();
        assertTrue(pump(10000, () -> {
            // Drains every intent started since the last check, so both redirects are counted even
            // when they arrive in one pump step.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(name(i));
            return started.size() == 2;
        }));
        assertEquals(Collections.nCopies(2, LoginActivity.class.getName()), started);
        // Ending the session also clears the stored token.
        assertNull(SpUtils.getToken());
    }

    @Test
    public void e2ForgottenPasswordIsResetWithAnEmailCode() throws Exception {
        String mail = "e2forgot@qq.com";
        // newUser leaves this account logged in; clearing the user first makes the login screen
        // start logged out, as a user who forgot the password would be.
        newUser(mail);
        SpUtils.clearUser();
        tap(loginScreen(), R.id.tv_forget_pwd);
        Activity f = open(next());
        assertEquals(ForgetPwdActivity.class, f.getClass());
        type(f, R.id.et_user, mail);
        tap(f, R.id.tv_send_code);
        passCaptcha();
        assertEquals("验证码已发送", nextToast());
        type(f, R.id.et_pwd, "newpass1");
        type(f, R.id.et_pwd2, "newpass2");
        // The real emailed code is typed, so the only fault left for the next tap is the password
        // mismatch.
        type(f, R.id.et_code, server.sentCode(mail));
        tap(f, R.id.btn_login);
        assertEquals("两次密码不一致", nextToast());
        type(f, R.id.et_pwd2, "newpass1");
        tap(f, R.id.btn_login);
        // A successful reset closes the screen; the login checks below then prove that the new
        // password replaced pass1234.
        assertTrue(pump(10000, f::isFinishing));
        assertTrue(logsIn(mail, "newpass1"));
        assertTrue(!logsIn(mail, "pass1234"));
    }

    @Test
    public void e2PasswordChangeFromSettingsChecksTheOldOne() throws Exception {
        newUser("e2change@qq.com");
        tapRow(settings(), R.id.rv_set, 0);
        Activity choose = open(next());
        assertEquals(EditPwdChooseActivity.class, choose.getClass());
        // Lets the chooser load its rows before the first tap.
        pump(1000, () -> false);
        tapRow(choose, R.id.rv_set, 0);
        // Row 0 of the chooser leads to the email path and carries the account's address in the
        // phoneEmail extra; that intent is only checked, not opened.
        Intent byEmail = next();
        assertEquals(EditPwdActivity.class.getName(), name(byEmail));
        assertEquals("e2change@qq.com", byEmail.getStringExtra("phoneEmail"));
        // Row 2 opens the screen that asks for the old password.
        tapRow(choose, R.id.rv_set, 2);
        Activity e = open(next());
        type(e, R.id.tv_new_pwd, "secret88");
        type(e, R.id.tv_enter_pwd, "secret89");
        tap(e, R.id.tv_submit);
        assertEquals("两次密码不一致，请重试", nextToast());
        type(e, R.id.tv_enter_pwd, "secret88");
        type(e, R.id.tv_old_pwd, "pass9999");
        tap(e, R.id.tv_submit);
        // The old password is checked on the server: pass9999 is refused, and pass1234, the one
        // newUser set, is accepted below.
        assertEquals("原密码错误", nextToast());
        type(e, R.id.tv_old_pwd, "pass1234");
        tap(e, R.id.tv_submit);
        assertTrue(pump(10000, e::isFinishing));
        assertTrue(logsIn("e2change@qq.com", "secret88"));
    }

    @Test
    public void e3NicknameChangeShowsOnTheMineTab() throws Exception {
        // The server's nickname for the new user is what both the mine tab and the info screen are
        // expected to show.
        String nick = me(newUser("e3nick@qq.com")).get("nickName").getAsString();
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MineFragment mine = mineTab(m);
        // The mine tab fills the name in after a request, so the test waits for it instead of
        // reading it at once.
        assertTrue(pump(10000, () -> nick.equals(mineNickname(mine))));
        mine.getView().findViewById(R.id.ll_user).performClick();
        Activity p = open(next());
        assertEquals(PersonInfoActivity.class, p.getClass());
        assertTrue(pump(10000, () -> nick.equals(text(p, R.id.tv_nickname))));
        tap(p, R.id.tv_nickname);
        Activity c = open(next());
        assertEquals(ChangeNickNameActivity.class, c.getClass());
        type(c, R.id.et_nickname, "小明_2");
        tap(c, R.id.tv_enter);
        // The name is checked in order: special symbols first, then reserved words, and only a
        // plain name is saved and closes the screen.
        assertEquals("昵称不能包含特殊符号", nextToast());
        type(c, R.id.et_nickname, "官网小明");
        tap(c, R.id.tv_enter);
        assertEquals("昵称不能包含官网等字符", nextToast());
        type(c, R.id.et_nickname, "小明二号");
        tap(c, R.id.tv_enter);
        assertTrue(pump(10000, c::isFinishing));
        // Switching to home and back makes the mine tab reload, which is how the new nickname
        // reaches it.
        tap(m, R.id.btn_home);
        tap(m, R.id.btn_mine);
        assertTrue(pump(10000, () -> "小明二号".equals(mineNickname(mine))));
    }

    @Test
    public void e3EmailChangeNeedsCodesForTheOldAndTheNewAddress() throws Exception {
        String token = newUser("e3old@qq.com");
        Activity p = open(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class));
        assertTrue(pump(10000, () -> "e3old@qq.com".equals(text(p, R.id.tv_email_show))));
        tap(p, R.id.tv_email_show);
        Activity old = open(next());
        tap(old, R.id.tv_send_code);
        passCaptcha();
        assertEquals("验证码已发送", nextToast());
        // The code sent to the old address is typed into the tv_email field; this step only proves
        // the user owns the old mailbox.
        type(old, R.id.tv_email, server.sentCode("e3old@qq.com"));
        tap(old, R.id.tv_enter);
        // The second step reuses ChangeNickNameActivity, here taking the new address in
        // et_nickname and its code in tv_email.
        Intent step2 = next();
        assertEquals(ChangeNickNameActivity.class.getName(), name(step2));
        Activity c = open(step2);
        type(c, R.id.et_nickname, "e3new@qq.com");
        tap(c, R.id.tv_send_code);
        passCaptcha();
        assertEquals("验证码已发送", nextToast());
        type(c, R.id.tv_email, server.sentCode("e3new@qq.com"));
        tap(c, R.id.tv_enter);
        assertTrue(pump(10000, c::isFinishing));
        // The server now holds the new address for the same token, so the change applies to the
        // same account.
        assertEquals("e3new@qq.com", me(token).get("email").getAsString());
    }

    @Test
    public void e3AvatarIsPickedCroppedAndUploaded() throws Exception {
        String token = newUser("e3avatar@qq.com");
        // Reads the avatar before the change so that any new value counts as uploaded.
        String before = me(token).get("avatar").getAsString(), nick = me(token).get("nickName").getAsString();
        // Without these grants the picker dialog would not open the camera or the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity p = open(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class));
        assertTrue(pump(10000, () -> nick.equals(text(p, R.id.tv_nickname))));
        tap(p, R.id.iv_cover);
        assertTrue(pump(10000, () -> ShadowDialog.getLatestDialog() instanceof SelectImageDialog));
        click(ShadowDialog.getLatestDialog(), R.id.tv_take_picture);
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera gets an output Uri whose authority is com.android.zhhr.fileprovider, so the
        // photo is written to a file the app shares.
        assertEquals("com.android.zhhr.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The same dialog is opened a second time; the wait also checks that it is showing, so the
        // previous dialog instance is not clicked again.
        tap(p, R.id.iv_cover);
        assertTrue(pump(10000, () -> ShadowDialog.getLatestDialog() instanceof SelectImageDialog && ShadowDialog.getLatestDialog().isShowing()));
        click(ShadowDialog.getLatestDialog(), R.id.tv_album);
        Intent pick = next();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker result is handed back by hand with a real 64 by 64 PNG; the app answers by
        // starting the crop step.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(new File(p.getCacheDir(), "picked.png")))));
        Intent crop = next();
        assertNotNull(crop);
        // The cropped file is named cropImage.PNG and passed back as UCrop's output Uri, which the
        // app then uploads.
        Uri out = Uri.fromFile(png(new File(p.getCacheDir(), "cropImage.PNG")));
        shadowOf(p).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        // The upload runs in the background, so the test polls the server for up to 15000 ms; a
        // failed request counts as not changed yet and the poll goes on.
        assertTrue(pump(15000, () -> {
            try {
                return !before.equals(me(token).get("avatar").getAsString());
            } catch (IOException e) {
                return false;
            }
        }));
        // The stored avatar name ends in .png, in lower case, even though the cropped file was
        // named .PNG.
        assertTrue(me(token).get("avatar").getAsString().endsWith(".png"));
    }

    /**
     * Writes a blank 64 by 64 ARGB bitmap as a PNG at full quality into f and returns f; the
     * stream is closed before returning.
     */
    private static File png(File f) throws IOException {
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    @Test
    public void e3FrameIsWornButTheVipFrameStaysLocked() throws Exception {
        String token = newUser("e3frame@qq.com");
        FragmentActivity d = open(new Intent(RuntimeEnvironment.getApplication(), PersonalDressActivity.class));
        // A one-slot array lets the lambda hand the fragment's view out; a plain local could not
        // be assigned inside it.
        View[] frames = new View[1];
        assertTrue(pump(10000, () -> {
            // The fragment counts as found only once its view exists, since the list and button
            // live in that view.
            for (Fragment f : d.getSupportFragmentManager().getFragments()) if (f instanceof PersionalDressFragment) return (frames[0] = f.getView()) != null;
            return false;
        }));
        RecyclerView list = frames[0].findViewById(R.id.rv_dress);
        TextView button = frames[0].findViewById(R.id.tv_button);
        // Row 1 is the VIP frame: its button asks for VIP1 and, when tapped, opens the VIP center
        // instead of wearing the frame.
        row(list, 1).performClick();
        assertEquals("升至VIP1佩戴", button.getText().toString());
        button.performClick();
        assertEquals(VipCenterNewActivity.class.getName(), name(next()));
        // Row 0 is a free frame; once it is worn the server's avatarFrameUrl contains dress/f1.
        row(list, 0).performClick();
        assertEquals("立即佩戴", button.getText().toString());
        button.performClick();
        assertTrue(pump(10000, () -> {
            try {
                return me(token).get("avatarFrameUrl").getAsString().contains("dress/f1");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void e4AgentBindsAUsdtAddress() throws Exception {
        // This account is seeded as an agent, and the add row appears only after the bind screen
        // loads.
        login("13800000002", "writer456");
        Activity b = open(new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class));
        assertTrue(pump(10000, () -> b.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE));
        tap(b, R.id.ll_add);
        Activity s = open(next());
        assertEquals(BindSubmitActivity.class, s.getClass());
        tap(s, R.id.tv_enter);
        // The address is checked locally before any request: empty first, then format, so neither
        // toast needs the server.
        assertEquals("请输入地址", nextToast());
        type(s, R.id.tv_email, "not-an-address");
        tap(s, R.id.tv_enter);
        assertEquals("地址格式错误", nextToast());
        String adr = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE";
        type(s, R.id.tv_email, adr);
        tap(s, R.id.tv_enter);
        assertTrue(pump(10000, s::isFinishing));
        Activity again = open(new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class));
        // Opening the bind screen again shows the saved address, which proves that the server
        // stored it.
        assertTrue(pump(10000, () -> adr.equals(text(again, R.id.text_usdt))));
        Activity old = open(new Intent(RuntimeEnvironment.getApplication(), BindOldAccountActivity.class)); // nothing starts it (Mine's migrate row says 正在开发中)
        tap(old, R.id.tv_enter);
        assertEquals("请输入旧帐号", nextToast());
        type(old, R.id.tv_email, "old@qq.com");
        type(old, R.id.tv_pwd, "oldpass");
        tap(old, R.id.tv_enter);
        assertEquals("旧账号不存在或密码错误", nextToast());
        // A wrong old password leaves the screen open so the user can try again.
        assertTrue(!old.isFinishing());
        type(old, R.id.tv_pwd, "oldpass123"); // the seeded old account's password: it is migrated
        tap(old, R.id.tv_enter);
        assertTrue(pump(10000, () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("迁移提交成功")));
    }

    @Test
    public void e5CancelAccountThenUndoItAtLogin() throws Exception {
        String token = newUser("e5cancel@qq.com");
        tapRow(settings(), R.id.rv_set, 1);
        Activity c = open(next());
        assertEquals(CancelAppActivity.class, c.getClass());
        tap(c, R.id.tv_enter);
        // The first dialog's OK leads to a second dialog that asks for a reason; an empty reason
        // only shows a toast and keeps that dialog.
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        Dialog reason = ShadowDialog.getLatestDialog();
        click(reason, R.id.tv_ok);
        assertEquals("请填写注销原因", nextToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("暂时不用了");
        click(reason, R.id.tv_ok);
        // A further dialog appears once the request succeeds; the wait skips the reason dialog,
        // which may still be the latest.
        assertTrue(pump(10000, () -> ShadowDialog.getLatestDialog() != reason && ShadowDialog.getLatestDialog().isShowing()));
        // examineStatus 1 on the server marks the account as waiting for cancel review.
        assertEquals("1", me(token).get("examineStatus").getAsString());
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        assertEquals(LoginActivity.class.getName(), name(next()));
        assertNull(SpUtils.getToken());
        // Cancelling ends the server session too, so the old token no longer maps to a user.
        assertNull(server.userIdOf(token));
        Activity a = loginScreen();
        tap(a, R.id.checkbox_protocol);
        type(a, R.id.et_user, "e5cancel@qq.com");
        type(a, R.id.et_pwd, "pass1234");
        tap(a, R.id.btn_login);
        // Logging in to an account under review opens a dialog that says so instead of logging in.
        assertTrue(pump(10000, () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("注销审核中")));
        // tv_cancel in that dialog withdraws the cancel request, and the app confirms it in a
        // further dialog.
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        assertTrue(pump(10000, () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("取消注销成功")));
        // Once the request is withdrawn, the same credentials log in normally.
        tap(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), name(next()));
    }

    @Test
    public void e6SettingsVersionAndPrivacy() throws Exception {
        String token = newUser("e6privacy@qq.com");
        Activity s = settings();
        // Three taps in a row make the version line show the uid, with the prefix official uid.
        for (int k = 0; k < 3; k++) tap(s, R.id.tv_version);
        assertTrue(text(s, R.id.tv_version).startsWith("official uid "));
        tapRow(s, R.id.rv_set, 2);
        Activity p = open(next());
        assertEquals(PermissionSetActivity.class, p.getClass());
        RecyclerView rows = p.findViewById(R.id.rv_set);
        // Row 3 of the privacy list starts at visible to everyone for a new user.
        assertTrue(texts(row(rows, 3)).contains("全部人可见"));
        row(rows, 3).performClick();
        Intent choose = next();
        Activity c = open(choose);
        assertEquals(CirclePermissionActivity.class, c.getClass());
        assertTrue(texts(c.findViewById(R.id.rl_friend_check)).contains("好友可见") && c.findViewById(R.id.title_bar_right).isShown()); // the row holds its words
        tap(c, R.id.fl_friend);
        tap(c, R.id.title_bar_right);
        assertTrue(c.isFinishing());
        // The chooser's result is passed back to the privacy screen by hand, because the result of
        // a finished activity reaches its caller only this way here.
        shadowOf(p).receiveResult(choose, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertTrue(pump(10000, () -> {
            try {
                // The friends-only choice is stored on the server as showFans 2.
                return reply(post(Url.PRIVACY_SETTINGS_URL, token)).getAsJsonObject("data").get("showFans").getAsInt() == 2;
            } catch (IOException e) {
                return false;
            }
        }));
        assertTrue(texts(row(rows, 3)).contains("好友可见"));
    }

    @Test
    public void e6ClearCacheAndLogOutOnTheMineTab() throws Exception {
        // The nickname is read from the server for a new user so that the mine tab can be checked
        // as logged in before logging out.
        String token = newUser("e6mine@qq.com"), nick = me(token).get("nickName").getAsString();
        MainActivity m = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MineFragment mine = mineTab(m);
        assertTrue(pump(10000, () -> nick.equals(mineNickname(mine))));
        RecyclerView rows = mine.getView().findViewById(R.id.rv_mine);
        row(rows, 2).performClick(); // 设置中心: its rows; its own logout row stays hidden (logout is on this tab)
        Activity set = open(next());
        assertEquals(SettingActivity.class, set.getClass());
        // The settings screen has two lists: row 2 of rv_set is privacy, and row 3 of rv_mine
        // shows the app version.
        assertTrue(texts(row(set.findViewById(R.id.rv_set), 2)).contains("隐私权限") && texts(row(set.findViewById(R.id.rv_mine), 3)).contains("v4.2.7"));
        assertNotEquals(View.VISIBLE, set.findViewById(R.id.rl_support).getVisibility());
        tapRow(set, R.id.rv_mine, 0);
        // Row 0 of the second list opens the agreement with protoco_type 0.
        assertEquals("0", next().getStringExtra("protoco_type"));
        // The migrate row on the mine tab only shows a toast; it starts no screen.
        tap(m, R.id.rl_migrate_account);
        assertEquals("正在开发中", nextToast());
        assertTrue(texts(row(rows, 3)).contains("清除缓存"));
        row(rows, 3).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).toString().contains("确认清除漫画所有缓存"));
        click(ask, R.id.tv_confirm);
        // Confirming closes the clear-cache dialog.
        assertTrue(!ask.isShowing());
        assertTrue(texts(row(rows, 6)).contains("退出登录"));
        row(rows, 6).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        // Logging out clears the token and resets the name line to 请登录; both must hold before the
        // wait ends.
        assertTrue(pump(10000, () -> SpUtils.getToken() == null && "请登录".equals(mineNickname(mine))));
        // The server has ended the session as well, and the user header stays hidden once the user
        // is logged out.
        assertNull(server.userIdOf(token));
        assertNotEquals(View.VISIBLE, mine.getView().findViewById(R.id.ll_user).getVisibility());
    }
}
