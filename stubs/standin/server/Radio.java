// Stand-in for the app's server: audio dramas (banner, detail, episodes with a served audio file,
// favourites, listening history and progress, danmu, comments, purchase info). Buying and ad
// unlocks are not rebuilt: paid episodes stay locked.
package standin.server;

import com.android.zhhr.data.commons.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import static standin.server.StandInServer.*;

/**
 * Registers the audio-drama routes on the given server. Each handler reads the request, looks the
 * drama up through Reading.work (which also refuses works that are not childSafe for a user in
 * child mode), and returns JSON built from the shared in-memory tables. Favourites are kept as ids
 * in the user's radioCollect array. History lives in radioHistory, which Reading.saveHistory
 * rewrites newest first whenever an episode opens or progress is posted. Episode detail returns an
 * audioUrl under files/audio/, and that route answers every path with the same two seconds of
 * silent WAV. Purchase and ad routes never unlock anything: buying reports success only for an
 * episode that is already unlocked.
 */
final class Radio {

    private Radio() {
    }

    static void register(StandInServer s) {
        s.on(Url.RADIO_BANNER_URL, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Home.sorted(s.works("radios", r.userOrNull()), "playNum")) {
                out.add(obj("id", l(c, "id"), "targetId", String.valueOf(l(c, "id")), "resType", l(c, "resType"), "title", s(c, "title"),
                        "horizontalCover", s(c, "horizontalCover"), "verticalCover", s(c, "cover")));
            }
            return datas(out);
        });
        s.on(Url.RADIO_DETAIL_URL, r -> {
            JsonObject u = r.userOrNull();
            JsonObject c = Reading.work(s, "radios", id(r.rest), u);
            inc(c, "playNum", 1);
            return datas(s.comicOut(c, u));
        });
        s.on(Url.RADIO_CHAPTER_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            return datas(Reading.chapters(s, Reading.work(s, "radios", id(r.rest), u), u, true));
        });
        s.on(Url.RADIO_CHAPTER_DETAIL_URL, r -> {
            JsonObject u = r.userOrNull();
            String[] p = r.rest.split("/chapters/");
            JsonObject c = Reading.work(s, "radios", id(p[0]), u);
            JsonObject ch = p.length < 2 ? null : chapter(c, Long.parseLong(id(p[1])));
            if (ch == null) throw new Fail("剧集不存在");
            if (!s.unlocked(ch, u)) throw new Fail(u == null ? RELOGIN : 0, u == null ? "请先登录" : "本集需要解锁后收听");
            if (u != null) Reading.saveHistory(u, true, l(c, "id"), l(ch, "id"), 0);
            return datas(obj("id", String.valueOf(l(ch, "id")), "chapterName", s(ch, "chapterName"), "duration", l(ch, "duration"),
                    "audioUrl", s.baseUrl() + "files/audio/" + l(c, "id") + "/" + l(ch, "id") + ".wav", "cover", s(c, "cover")));
        });
        s.on("files/audio/", r -> new Raw("audio/wav", silence(2)));
        s.on(Url.RADIO_COLLECT_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = Reading.work(s, "radios", id(r.rest), u);
            JsonArray mine = arr(u, "radioCollect");
            if (r.num("type", 1) == 1) {
                if (has(mine, l(c, "id"))) return "已收藏";
                mine.add(l(c, "id"));
                inc(c, "collectNum", 1);
                return "收藏成功";
            }
            // cancelling takes one id or several ("3,5/favorite": the shelf's delete of the selected)
            int n = 0;
            for (String one : r.rest.replaceAll("/.*$", "").split(",")) {
                JsonObject x = one.matches("\\d+") ? s.byId("radios", Long.parseLong(one)) : null;
                if (x != null && remove(mine, l(x, "id"))) {
                    inc(x, "collectNum", -1);
                    n++;
                }
            }
            if (n == 0) throw new Fail("未收藏");
            return "已取消收藏";
        });
        s.on(Url.RADIO_COLLECT_CHECK_URL, r -> {
            JsonObject u = r.userOrNull();
            return u != null && has(arr(u, "radioCollect"), Long.parseLong(id(r.rest)));
        });
        s.on(Url.COLLECT_RADIO_LIST_URL, r -> {
            JsonObject u = r.user();
            JsonObject owner = r.str("userId") == null ? u : s.need("users", r.str("userId"), "用户");
            if (owner != u && !"1".equals(s(owner.getAsJsonObject("privacy"), "showFavorites"))) throw new Fail("对方未公开收藏");
            List<JsonObject> list = new ArrayList<>();
            JsonArray ids = arr(owner, "radioCollect");
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject c = s.byId("radios", ids.get(i).getAsLong());
                if (c != null) list.add(c);
            }
            list = Reading.shelfOrder(list, owner, true, r.num("sortType", 0));
            return datas(s.comicsOut(page(list, r.page("page"), r.size("size", 30)), u));
        });
        s.on(Url.RADIO_HISTORY_LIST_URL, r -> {
            JsonObject u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(u, "radioHistory")) {
                JsonObject c = s.byId("radios", l(e.getAsJsonObject(), "radioId"));
                if (c != null) list.add(c);
            }
            if (r.num("sortType", 0) == 1) list = Home.sorted(list, "updateTime");
            return datas(s.comicsOut(page(list, r.page("pageNum"), r.size("pageSize", 15)), u));
        });
        s.on(Url.RADIO_UPDATE_PROGRESS_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = Reading.work(s, "radios", r.str("radioId"), u);
            JsonObject ch = chapter(c, r.num("chapterId", -1));
            if (ch == null) throw new Fail("剧集不存在");
            long p = r.num("progress", 0);
            if (p < 0) throw new Fail("进度无效");
            Reading.saveHistory(u, true, l(c, "id"), l(ch, "id"), p);
            return "ok";
        });
        s.on(Url.RADIO_HISTORY_CLEAR_URL, r -> {
            r.user().add("radioHistory", new JsonArray());
            return "已清空";
        });
        s.on(Url.RADIO_HISTORY_CLEAR_SINGLE_URL, r -> {
            if (Reading.deleteHistory(r.user(), "radioHistory", "radioId", r.need("ids", "记录")) == 0) throw new Fail("记录不存在");
            return "已删除";
        });
        s.on(Url.RADIO_DANMU_LIST_URL, r -> {
            long rid = Long.parseLong(id(r.rest)), ch = r.num("chapterId", -1);
            Reading.work(s, "radios", String.valueOf(rid), r.userOrNull());
            return datas(Reading.danmuOut(s.where("danmu", d -> l(d, "radioId") == rid && l(d, "chapterId") == ch)));
        });
        s.on(Url.SEND_RADIO_DANMU_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = Reading.work(s, "radios", id(r.rest), u);
            JsonObject ch = chapter(c, r.num("chapterId", -1));
            if (ch == null) throw new Fail("剧集不存在");
            String text = r.need("content", "弹幕内容");
            if (text.length() > 30) throw new Fail("弹幕不能超过30字");
            s.arr("danmu").add(obj("id", s.nextId("danmu"), "radioId", l(c, "id"), "chapterId", l(ch, "id"), "text", text,
                    "color", r.str("color") == null ? "#FFFFFF" : r.str("color"), "userId", l(u, "id"), "time", r.num("timePoint", 0)));
            return "发送成功";
        });
        s.on(Url.RADIO_COMMENT_LIST_URL, r -> Reading.comments(s, r, "radio", r.need("radioId", "广播剧"), 0));
        s.on(Url.RADIO_REPLY_LIST_URL, r -> Reading.replies(s, r));
        s.on(Url.RADIO_COMMENT_ADD_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = Reading.work(s, "radios", r.str("radioId"), u);
            return Reading.addComment(s, u, "radio", l(c, "id"), 0, r);
        });
        s.on(Url.RADIO_COMMENT_LIKE_URL, r -> Reading.like(s, r));
        s.on(Url.RADIO_FEEDBACK_URL, r -> {
            JsonObject u = r.userOrNull();
            Reading.work(s, "radios", r.str("comicId"), u);
            s.arr("feedback").add(obj("radioId", r.str("comicId"), "chapterId", r.str("chapterId"), "errorDesc", r.need("errorDesc", "问题描述"),
                    "userId", u == null ? 0 : l(u, "id"), "time", now()));
            return "反馈已提交";
        });
        s.on(Url.RADIO_BUY_INFO_URL, r -> {
            JsonObject ch = episode(s, r);
            String price = String.valueOf(l(ch, "price"));
            JsonArray modes = new JsonArray();
            modes.add("gold");
            return datas(obj("paymentModes", modes, "tip", "本替代服务器不提供购买，付费剧集保持锁定", "pulsePrice", price, "pulseDiscountPrice", price,
                    "totalPrice", price, "totalDiscountPrice", price, "goldPrice", price, "goldDiscountPrice", price));
        });
        s.on(Url.RADIO_QUERY_BUY_URL, r -> {
            JsonObject u = r.userOrNull();
            return s.unlocked(episode(s, r), u);
        });
        s.on(Url.RADIO_BUY_URL, r -> {
            r.user();
            JsonObject ch = episode(s, r);
            if (s.unlocked(ch, r.user())) return datas(obj("success", true, "message", "已解锁"));
            return datas(obj("success", false, "message", "购买不可用：付费内容保持锁定"));
        });
        s.on(Url.RADIO_BUY_AD_COUNT_URL, r -> {
            r.user();
            throw new Fail("广告解锁不可用");
        });
        s.on(Url.RADIO_UNLOCK_AD_COUNT_URL, r -> {
            r.user();
            throw new Fail("广告解锁不可用");
        });
        s.on(Url.RADIO_BUY_COOL_LIST_URL, r -> {
            JsonObject u = r.user();
            episode(s, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("coupons", c -> l(c, "userId") == l(u, "id") && l(c, "type") == 2 && l(c, "status") == 0)) {
                out.add(obj("userCouponId", String.valueOf(l(c, "id"))));
            }
            return datas(obj("total", out.size(), "coupons", out));
        });
        s.on(Url.RADIO_BUY_COOL_URL, r -> {
            JsonObject u = r.user();
            episode(s, r);
            JsonObject c = Wallet.coupon(s, u, r.need("userCouponId", "冷却券"));
            if (l(c, "type") != 2) throw new Fail("该券不是冷却券");
            return datas(obj("success", false, "message", "冷却券用于广告解锁，广告解锁不可用"));
        });
    }

    /** The leading number of a path rest ("12/chapters" -> "12"). */
    static String id(String rest) {
        String v = rest.replaceAll("^/*(\\d+).*$", "$1");
        if (!v.matches("\\d+")) throw new Fail("参数错误");
        return v;
    }

    static JsonObject episode(StandInServer s, StandInServer.Req r) {
        JsonObject c = Reading.work(s, "radios", r.need("radioId", "广播剧"), r.userOrNull());
        JsonObject ch = chapter(c, r.num("chapterId", -1));
        if (ch == null) throw new Fail("剧集不存在");
        return ch;
    }

    /** A silent 8 kHz mono 8-bit WAV of the given seconds. */
    static byte[] silence(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(h.array(), 0, 44);
        for (int i = 0; i < n; i++) out.write(128);
        return out.toByteArray();
    }
}
