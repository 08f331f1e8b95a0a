// Stand-in for the app's server: start-up (config, versions, maintenance, protocols, pages), the
// account (login, register, codes, captcha, profile, passwords, cancel) and child mode.
package standin.server;

import com.android.zhhr.data.commons.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static standin.server.StandInServer.*;

final class Start {

    private Start() {
    }

    static void register(StandInServer s) {
        s.routeFiles();
        // ---- A: start ----
        s.on(Url.APP_CONFIG_URL, r -> aes(s.gson.toJson(s.db.getAsJsonObject("config"))));
        s.on(Url.CHAPING_CONFIG_URL, r -> datas(obj("interval", s.db.getAsJsonObject("config").get("interstitialInterval").getAsInt())));
        s.on(Url.UPDATE_VERSION_URL, r -> {
            JsonObject u = r.userOrNull();
            return obj("childMode", u != null && b(u, "childMode"), "datas", version(s, r));
        });
        s.on(Url.BACKUP_UPDATE_URL, r -> datas(version(s, r)));
        s.on(Url.WEIHU_URL, r -> {
            JsonObject m = s.db.getAsJsonObject("maintenance");
            return datas(obj("title", s(m, "title"), "content", s(m, "content")));
        });
        s.on(Url.PROTOCO_URL, r -> {
            if (!s.db.getAsJsonObject("protocols").has(r.rest)) throw new Fail("协议不存在");
            return datas(obj("url", s.baseUrl() + "page/protocol/" + r.rest));
        });
        s.on("page/protocol/", r -> {
            JsonObject p = s.db.getAsJsonObject("protocols").getAsJsonObject(r.rest);
            if (p == null) throw new Fail("协议不存在");
            return Raw.html(s(p, "title"), "<p>" + esc(s(p, "text")) + "</p>");
        });
        s.on("page/custom", r -> Raw.html("在线客服", "<p>客服服务不在本替代服务器中提供。访客："
                + esc(r.str("visitorname")) + "</p>"));
        s.on("page/official", r -> Raw.html("官方网站", "<p>最新版本下载：<a href=\"" + s.baseUrl() + "files/app-"
                + s.db.getAsJsonObject("version").get("versionCode").getAsInt() + ".apk\">安装包</a></p>"));
        s.on("page/pay", r -> {
            JsonObject o = order(s, r.str("orderNo"));
            return Raw.html("支付", "<p>订单 " + esc(s(o, "orderNo")) + "（" + esc(s(o, "title")) + "，¥" + esc(s(o, "amount"))
                    + "）状态：未支付。</p><p>本替代服务器不提供支付，订单将保持未支付。</p>");
        });
        // legacy host list (index.php/appv1/init/get_host): every host is this server
        s.on("index.php/appv1/init/get_host", r -> obj("host", s.baseUrl(), "tg", s.baseUrl(),
                "url", List.of(obj("url", s.baseUrl()))));

        // ---- E: account ----
        s.on(Url.SLIDING_CODE_GET_URL, r -> captcha(s));
        s.on(Url.SLIDING_CODE_VERIFY_RATE_URL, r -> {
            String token = r.need("token", "验证码");
            Object[] c = s.captchas.get(token);
            if (c == null) throw new Fail("验证码已过期");
            String plain = aesEcbDecrypt(r.need("pointJson", "滑块位置"), (String) c[0]);
            s.captchas.remove(token);
            if (plain == null || !solved(s, plain, (Integer) c[1])) throw new Fail("验证失败");
            s.captchaPassed.put(token, System.currentTimeMillis());
            return token;
        });
        s.on(Url.SLIDING_CODE_VERIFY_URL, r -> {
            String to = r.need("phoneEmail", "手机号或邮箱");
            String param = r.str("captchaVerifyParam");
            if (param != null && param.length() >= 16) {
                // A block-puzzle result of this server ("captchaVerification") is checked; the web captcha service is not rebuilt.
                String done = null;
                for (Object[] c : s.captchas.values()) {
                    String plain = aesEcbDecrypt(param, (String) c[0]);
                    if (plain != null && plain.contains("---")) done = plain;
                }
                if (done != null) {
                    String tok = done.substring(0, done.indexOf("---"));
                    Object[] c = s.captchas.remove(tok);
                    if (c == null || !solved(s, done.substring(done.indexOf("---") + 3), (Integer) c[1])) throw new Fail("验证失败");
                }
            }
            checkAddress(to, (int) r.num("phoneEmailType", 2));
            if (r.num("smsType", 1) == 1 && findUser(s, to) != null) throw new Fail("该账号已注册");
            s.sendCode(to);
            return "验证码已发送";
        });
        s.on(Url.BIND_EMAIL_SEND_EMAIL_CODE_URL, r -> {
            String to = r.need("phoneEmail", "邮箱");
            checkAddress(to, (int) r.num("phoneEmailType", 2));
            s.sendCode(to);
            return "验证码已发送";
        });
        s.on(Url.REGISTER_URL, r -> {
            String name = r.need("userName", "账号");
            String pwd = r.need("password", "密码");
            checkAddress(name, (int) r.num("captchaType", name.contains("@") ? 2 : 1));
            checkPassword(pwd);
            if (findUser(s, name) != null) throw new Fail("该账号已注册");
            s.checkCode(name, r.need("captcha", "验证码"));
            long id = s.nextId("users");
            JsonObject u = obj("id", id, "userName", name, "password", pwd, "nickName", "用户" + (100000 + id),
                    "email", name.contains("@") ? name : "", "mobile", name.contains("@") ? "" : name,
                    "sex", "2".equals(r.str("sex")) ? "2" : "1", "avatar", s.img("avatar/u" + id + "_120x120.png"), "bgUrl", "", "bio", "",
                    "level", 1, "exp", 0, "vip", 0, "vipExpire", 0, "coin", 0, "pulse", 0, "goodNumber", String.valueOf(100000 + id),
                    "childMode", false, "registerChannel", "official", "createTime", now());
            for (String k : new String[]{"collect", "history", "radioCollect", "radioHistory", "following", "blocked", "signIns"}) u.add(k, new JsonArray());
            u.add("privacy", obj("showBooklist", "1", "showFans", "1", "showFavorites", "1", "showFollowing", "1"));
            s.arr("users").add(u);
            return obj("token", login(s, u));
        });
        s.on(Url.LOGIN_URL, r -> {
            JsonObject u = findUser(s, r.need("userName", "账号"));
            if (u == null || !r.need("password", "密码").equals(s(u, "password"))) throw new Fail("账号或密码错误");
            if (u.has("cancelled")) throw new Fail("20007");
            u.addProperty("loginIp", r.str("loginIp"));
            u.addProperty("deviceId", r.str("deviceId"));
            return obj("token", login(s, u));
        });
        s.on(Url.LOGOUT_URL, r -> {
            JsonObject u = r.user();
            s.sessions.values().removeIf(id -> id == l(u, "id"));
            return "已退出登录";
        });
        s.on(Url.CANCEL_APP_URL, r -> {
            JsonObject u = r.user();
            u.addProperty("cancelled", now());
            u.addProperty("cancelReason", r.str("reason"));
            return "注销申请已提交";
        });
        s.on(Url.CANCEL_THE_LOGOUT_URL, r -> {
            // from the login screen with account and password, or (CancelAppActivity) by the logged-in user
            JsonObject u = r.str("userName") == null ? r.user() : findUser(s, r.str("userName"));
            if (u == null || r.str("userName") != null && !r.need("password", "密码").equals(s(u, "password"))) throw new Fail("账号或密码错误");
            if (u.remove("cancelled") == null) throw new Fail("该账号未申请注销");
            return "已取消注销";
        });
        s.on(Url.USER_INFO_URL, r -> userInfo(s, r.user()));
        s.on(Url.USER_INFO_COMIC_URL, r -> {
            JsonObject u = r.user();
            return obj("id", String.valueOf(l(u, "id")), "vip", s.isVip(u) ? 1 : 0, "pureRead", 0, "adNum", l(u, "adNum"),
                    "adLockNum", adLock(s, "adLockNum"), "intervalVal", 0);
        });
        // a guest device has no reward ads credited (no route credits one: the ad stand-in never rewards)
        s.on(Url.USER_INFO_NOLOGIN_URL, r -> obj("id", r.str("deviceId"), "vip", 0, "pureRead", 0, "adNum", 0,
                "adLockNum", adLock(s, "adLockNum"), "intervalVal", 0));
        s.on(Url.USER_INFO_RADIO_URL, r -> {
            JsonObject u = r.user();
            return obj("id", String.valueOf(l(u, "id")), "vip", s.isVip(u) ? 1 : 0, "pureRead", 0, "broadcastAdNum", l(u, "broadcastAdNum"),
                    "broadcastAdLockNum", adLock(s, "broadcastAdLockNum"), "broadcastIsFree", s.isVip(u) ? 1 : 0, "intervalVal", 0);
        });
        s.on(Url.CHANGE_USER_INFO_URL, r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"avatar", "bgUrl", "bio", "nickName", "sex"}) {
                String v = r.str(k);
                if (v == null) continue;
                if (k.equals("nickName") && v.length() > 16) throw new Fail("昵称过长");
                u.addProperty(k, k.equals("avatar") || k.equals("bgUrl") ? s.absImg(v) : v);
            }
            return obj("avatar", s(u, "avatar"));
        });
        s.on(Url.AVATAR_UPLOAD_STATUS_URL, r -> datas(obj("maintenance", false, "message", "", "status", 1, "avatar", s(r.user(), "avatar"))));
        s.on(Url.UPLOAD_INFO_URL, r -> {
            r.user();
            return obj("uploadUrl", s.baseUrl(), "bucket", "user", "displayUrl", s.baseUrl() + "img");
        });
        s.on(Url.UPLOAD_TOKEN_URL, r -> {
            JsonObject u = r.user();
            String ts = r.str("ts") != null ? r.str("ts") : String.valueOf(System.currentTimeMillis());
            String t = md5(l(u, "id") + ":" + ts + ":" + s.token());
            s.uploadTokens.put(t, l(u, "id"));
            return obj("limit", 5 * 1024 * 1024, "ts", ts, "token", t);
        });
        s.on(Url.UPLOAD_PIC_URL, r -> {
            String t = r.header("token");
            if (t == null || s.uploadTokens.remove(t) == null) throw new Fail(RELOGIN, "上传凭证无效");
            byte[] file = r.files.get("file");
            if (file == null) throw new Fail("请选择文件");
            if (file.length > 5 * 1024 * 1024) throw new Fail("文件过大");
            String name = (r.str("bucketName") == null ? "user" : r.str("bucketName")) + "/"
                    + (r.str("objectName") == null ? md5(new String(file, StandardCharsets.ISO_8859_1)) : r.str("objectName"));
            s.uploads.put(name.replace("..", ""), file);
            return obj("url", s.absImg("/" + name), "path", "/" + name);
        });
        s.on(Url.RESET_PWD_URL, r -> {
            String name = r.str("userName") != null ? r.str("userName") : r.need("email", "账号");
            JsonObject u = findUser(s, name);
            if (u == null) throw new Fail("账号不存在");
            String code = r.str("emailCode") != null ? r.str("emailCode") : r.need("captcha", "验证码");
            newPassword(r);
            s.checkCode(r.str("email") != null ? r.str("email") : name, code);
            u.addProperty("password", r.str("newPassword"));
            s.sessions.values().removeIf(id -> id == l(u, "id"));
            return "密码已重置";
        });
        s.on(Url.CHANGE_PWD_URL, r -> {
            JsonObject u = r.user();
            newPassword(r);
            String addr = r.num("captchaType", 2) == 1 ? s(u, "mobile") : s(u, "email");
            s.checkCode(addr, r.str("emailCode") != null ? r.str("emailCode") : r.need("captcha", "验证码"));
            u.addProperty("password", r.str("newPassword"));
            return "密码已修改";
        });
        s.on(Url.CHANGE_PWD_WITH_OLD_PWD_URL, r -> {
            JsonObject u = r.user();
            if (!r.need("oldPassword", "原密码").equals(s(u, "password"))) throw new Fail("原密码错误");
            String p = r.need("newPassword", "新密码");
            checkPassword(p);
            u.addProperty("password", p);
            return "密码已修改";
        });
        s.on(Url.CHANGE_PWD_SEND_EMAIL_CODE_URL, r -> {
            JsonObject u = r.user();
            if (s(u, "email") == null || s(u, "email").isEmpty()) throw new Fail("未绑定邮箱");
            s.sendCode(s(u, "email"));
            return "验证码已发送";
        });
        s.on(Url.CHANGE_PWD_VERIFY_EMAIL_CODE_URL, r -> {
            JsonObject u = r.user();
            String want = s.sentCode(s(u, "email"));
            if (want == null || !want.equals(r.str("emailCode"))) throw new Fail("验证码错误");
            return "验证通过";
        });
        s.on(Url.BIND_EMAIL_URL, r -> {
            JsonObject u = r.user();
            String email = r.need("email", "邮箱");
            checkAddress(email, 2);
            if (findUser(s, email) != null) throw new Fail("该邮箱已被绑定");
            s.checkCode(email, r.need("emailCode", "验证码"));
            u.addProperty("email", email);
            return "绑定成功";
        });
        s.on(Url.BIND_PHONE_URL, r -> {
            JsonObject u = r.user();
            String phone = r.need("phoneNumber", "手机号");
            checkAddress(phone, 1);
            if (findUser(s, phone) != null) throw new Fail("该手机号已被绑定");
            s.checkCode(phone, r.need("smsCode", "验证码"));
            u.addProperty("mobile", phone);
            return "绑定成功";
        });
        s.on(Url.BIND_EMAIL_CONFIRM_URL, r -> {
            JsonObject u = r.user();
            s.checkCode(s(u, "email"), r.need("code", "验证码"));
            String t = s.token();
            u.addProperty("changeBindToken", t);
            return t;
        });
        s.on(Url.BIND_EMAIL_CONFIRM_NEW_EMAIL_URL, r -> {
            JsonObject u = r.user();
            if (s(u, "changeBindToken") == null || !s(u, "changeBindToken").equals(r.str("changeBindToken"))) throw new Fail("请先验证原邮箱");
            String email = r.need("newEmail", "新邮箱");
            checkAddress(email, 2);
            if (findUser(s, email) != null) throw new Fail("该邮箱已被绑定");
            s.checkCode(email, r.need("newEmailCode", "验证码"));
            u.addProperty("email", email);
            u.remove("changeBindToken");
            return "邮箱已更换";
        });
        s.on(Url.MIGRATE_ACCOUNT_URL, r -> {
            JsonObject u = r.user();
            String name = r.need("userName", "旧账号"), pwd = r.need("password", "密码");
            for (JsonElement e : s.arr("oldAccounts")) {
                JsonObject o = e.getAsJsonObject();
                if (!name.equalsIgnoreCase(s(o, "userName")) || !pwd.equals(s(o, "password"))) continue;
                if (o.has("migratedTo")) throw new Fail("旧账号已迁移");
                o.addProperty("migratedTo", l(u, "id")); // its coins move to the account; nothing else (no VIP) is carried over
                inc(u, "coin", l(o, "coin"));
                return "迁移提交成功";
            }
            throw new Fail("旧账号不存在或密码错误");
        });

        // ---- K: child mode ----
        s.on(Url.CHILD_MODE_IS_OR_NO_URL, r -> obj("isChildMode", b(r.user(), "childMode")));
        s.on(Url.CHILD_MODE_QUERY_PWD_URL, r -> obj("isSetPass", s(r.user(), "childPass") != null));
        s.on(Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL, r -> {
            JsonObject u = r.user();
            String pass = r.need("pass", "密码");
            if (!pass.matches("\\d{6}|.{6}")) throw new Fail("密码须为6位");
            String old = s(u, "childPass");
            if (old != null && !old.equals(r.str("oldPassword"))) throw new Fail("原密码错误");
            u.addProperty("childPass", pass);
            return "密码已设置";
        });
        s.on(Url.CHILD_MODE_CHANGE_PWD_VERIFY_URL, r -> {
            JsonObject u = r.user();
            if (s(u, "childPass") == null || !s(u, "childPass").equals(r.str("oldPass"))) throw new Fail("密码错误");
            return "验证通过";
        });
        s.on(Url.CHILD_MODE_SWITCH_URL, r -> {
            JsonObject u = r.user();
            if (s(u, "childPass") == null) throw new Fail("请先设置密码");
            if (!s(u, "childPass").equals(r.str("pass"))) throw new Fail("密码错误");
            boolean on = r.num("type", 1) == 1;
            u.addProperty("childMode", on);
            return on ? "青少年模式已开启" : "青少年模式已关闭";
        });
        s.on(Url.CHILD_MODE_FORGET_PWD_SEND_EMAIL_CODE_URL, r -> {
            JsonObject u = r.user();
            if (s(u, "email") == null || s(u, "email").isEmpty()) throw new Fail("未绑定邮箱");
            s.sendCode(s(u, "email"));
            return "验证码已发送";
        });
        s.on(Url.CHILD_MODE_FORGET_PWD_VERIFY_URL, r -> {
            JsonObject u = r.user();
            s.checkCode(s(u, "email"), r.need("emailCode", "验证码"));
            u.add("childPass", null);
            u.addProperty("childMode", false);
            return "验证通过，请重新设置密码";
        });
        s.on(Url.CHILD_RESET_PWD_URL, r -> {
            JsonObject u = r.user();
            String email = r.str("email") != null ? r.str("email") : s(u, "email");
            s.checkCode(email, r.str("emailCode") != null ? r.str("emailCode") : r.need("captcha", "验证码"));
            String p = r.need("newPassword", "新密码");
            if (r.str("confirmNewPassword") != null && !p.equals(r.str("confirmNewPassword"))) throw new Fail("两次密码不一致");
            u.addProperty("childPass", p);
            return "密码已重置";
        });
    }

    static JsonObject version(StandInServer s, StandInServer.Req r) {
        JsonObject v = s.db.getAsJsonObject("version").deepCopy();
        if (r.str("platform") != null && !"android".equals(r.str("platform"))) throw new Fail("不支持的平台");
        return v;
    }

    static JsonObject order(StandInServer s, String no) {
        for (JsonElement e : s.arr("orders")) if (e.getAsJsonObject().get("orderNo").getAsString().equals(no)) return e.getAsJsonObject();
        throw new Fail("订单不存在");
    }

    static JsonObject findUser(StandInServer s, String name) {
        for (JsonElement e : s.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name.equalsIgnoreCase(String.valueOf(s(u, "userName"))) || name.equalsIgnoreCase(String.valueOf(s(u, "email")))
                    || name.equals(s(u, "mobile"))) return u;
        }
        return null;
    }

    static String login(StandInServer s, JsonObject u) {
        String t = s.token();
        s.sessions.put(t, l(u, "id"));
        return t;
    }

    static void checkAddress(String a, int type) {
        if (type == 1 ? !a.matches("1\\d{10}") : !a.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(type == 1 ? "手机号格式错误" : "邮箱格式错误");
    }

    static void checkPassword(String p) {
        if (p.length() < 6 || p.length() > 20) throw new Fail("密码须为6-20位");
    }

    static void newPassword(StandInServer.Req r) {
        String p = r.need("newPassword", "新密码");
        checkPassword(p);
        if (r.str("confirmNewPassword") != null && !p.equals(r.str("confirmNewPassword"))) throw new Fail("两次密码不一致");
    }

    /** An ad lock threshold of the seed's adLocks. The counts beside it (adNum, broadcastAdNum) are the user's
     *  credited reward ads: no route credits one (the ad stand-in never rewards), so they stay as seeded. */
    static long adLock(StandInServer s, String k) {
        return l(s.db.getAsJsonObject("adLocks"), k);
    }

    /** UserInfoApi.Bean of a user. */
    static JsonObject userInfo(StandInServer s, JsonObject u) {
        long id = l(u, "id");
        boolean vip = s.isVip(u);
        int fans = s.where("users", o -> has(arr(o, "following"), id)).size();
        boolean signed = arr(u, "signIns").toString().contains(now().substring(0, 10));
        JsonObject o = obj("id", String.valueOf(id), "nickName", s(u, "nickName"), "avatar", s(u, "avatar"), "avatarUrl", s(u, "avatar"),
                "avatarFrameUrl", s(u, "avatarFrameUrl"), "pendantUrl", s(u, "pendantUrl"), "bgUrl", s(u, "bgUrl"), "bio", s(u, "bio"),
                "email", s(u, "email"), "mobile", s(u, "mobile"), "sex", s(u, "sex"), "level", l(u, "level"), "exp", l(u, "exp"),
                "vip", vip ? 1 : 0, "viplevel", vip ? 1 : 0, "isYearVip", vip && l(u, "vipExpire") - System.currentTimeMillis() > 300L * 86400000L ? 1 : 0,
                "validTime", vip ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(l(u, "vipExpire"))) : "",
                "pulse", l(u, "pulse"), "coinBalance", l(u, "coin"),
                "coupon", String.valueOf(s.where("coupons", c -> l(c, "userId") == id && l(c, "status") == 0).size()),
                "broadcastIsFree", vip ? 1 : 0, "broadcastAdNum", l(u, "broadcastAdNum"), "broadcastAdLockNum", adLock(s, "broadcastAdLockNum"),
                "adNum", l(u, "adNum"), "adLockNum", adLock(s, "adLockNum"), "adInterval", 0,
                "isSignIn", signed ? "1" : "0", "examineStatus", u.has("cancelled") ? "1" : "0", "fansCount", String.valueOf(fans),
                "followCount", String.valueOf(arr(u, "following").size()), "fansFollow", 0,
                "goodNumber", s(u, "goodNumber"), "couponPickUpMsg", 0, "taskPickUpMsg", 0, "select", false);
        return o;
    }

    /** A block-puzzle captcha: the picture with a gap, the piece, a key and a token. */
    static JsonObject captcha(StandInServer s) {
        int w = 310, h = 155, pw = 47;
        int gap = 60 + s.random.nextInt(w - pw - 80);
        int top = 20 + s.random.nextInt(h - pw - 40);
        int bg = 0x4f7fbf + s.random.nextInt(0x3f3f3f);
        byte[] orig = png(w, h, (x, y) -> x >= gap && x < gap + pw && y >= top && y < top + pw ? 0x303030 : ((x / 20 + y / 20) % 2 == 0 ? bg : bg ^ 0x202020));
        byte[] piece = png(pw, h, (x, y) -> y >= top && y < top + pw ? bg ^ 0x101010 : 0xffffff);
        String key = s.token().substring(0, 16);
        String token = s.token();
        s.captchas.put(token, new Object[]{key, gap});
        Base64.Encoder b64 = Base64.getEncoder();
        return obj("originalImageBase64", b64.encodeToString(orig), "jigsawImageBase64", b64.encodeToString(piece),
                "secretKey", key, "token", token);
    }

    /** Whether a point JSON {"x":..,"y":..} lands on the gap (5 px either way). */
    static boolean solved(StandInServer s, String pointJson, int gap) {
        try {
            JsonObject p = com.google.gson.JsonParser.parseString(pointJson).getAsJsonObject();
            return Math.abs(p.get("x").getAsDouble() - gap) <= 5;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
