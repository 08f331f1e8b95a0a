// Stand-in for the app's server: comic detail, chapters, reader pages (picList encrypted as
// utils/Decode reads it), danmu, comments and replies, likes, reports, feedback, collection and
// reading history.
package standin.server;

import com.android.zhhr.data.commons.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.StandInServer.*;

/**
 * Registers the comic routes for detail, chapters, reader pages, danmu, feedback, comments,
 * favourites and history, and holds helpers that Radio calls against the same tables. work() loads
 * a row by id and refuses works that are not childSafe when the user is in child mode. Both
 * chapters() and the reader-page route ask the server's unlocked() check, so a locked chapter is
 * listed with its price but its pages are refused. saveHistory keeps one entry per work and moves
 * the latest one to the front. All comments share one table keyed by target and targetId. A
 * reply's parentId names its root comment, and a new reply or like files a message for another
 * user.
 */
final class Reading {

    private Reading() {
    }

    static void register(StandInServer s) {
        // ---- C: detail and chapters ----
        s.on(Url.COMIC_DETAIL_URL, r -> {
            JsonObject u = r.userOrNull();
            JsonObject c = work(s, "comics", r.str("comicId"), u);
            inc(c, "totalHits", 1);
            return s.comicOut(c, u);
        });
        s.on(Url.COMIC_SIMILAR_URL, r -> datas(similar(s, "comics", r)));
        s.on(Url.RADIO_SIMILAR_URL, r -> datas(similar(s, "radios", r)));
        s.on(Url.CHAPTER_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            return datas(chapters(s, work(s, "comics", r.rest, u), u, false));
        });
        Route pages = r -> {
            JsonObject u = r.userOrNull();
            JsonObject c = work(s, "comics", r.str("comicId"), u);
            JsonObject ch = chapter(c, r.num("chapterId", -1));
            if (ch == null) throw new Fail("章节不存在");
            if (!s.unlocked(ch, u)) throw new Fail(u == null ? RELOGIN : 0, u == null ? "请先登录" : "本章节需要解锁后阅读");
            if (r.path.equals(Url.CACHE_CHAPTER_DETAIL_URL) && u == null) throw new Fail(RELOGIN, "请先登录");
            if (u != null) saveHistory(u, false, l(c, "id"), l(ch, "id"), 0);
            JsonArray pics = new JsonArray();
            String size = r.num("type", 0) == 1 ? "_360x500" : "_720x1000";
            for (int i = 1; i <= l(ch, "pages"); i++) pics.add(obj("pic", s.img("page/" + l(c, "id") + "/" + l(ch, "id") + "/" + i + size + ".png")));
            List<JsonObject> danmu = s.where("danmu", d -> l(d, "chapterId") == l(ch, "id") && l(d, "comicId") == l(c, "id"));
            return obj("picList", aes(pics.toString()), "danmuList", danmuOut(danmu), "chapterName", s(ch, "chapterName"));
        };
        s.on(Url.COMIC_CHAPTER_DETAIL_URL, pages);
        s.on(Url.CACHE_CHAPTER_DETAIL_URL, pages);
        s.on(Url.SEND_COMIC_DANMU_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = work(s, "comics", r.str("comicId"), u);
            JsonObject ch = chapter(c, r.num("chapterId", -1));
            if (ch == null) throw new Fail("章节不存在");
            String text = r.need("text", "弹幕内容");
            if (text.length() > 30) throw new Fail("弹幕不能超过30字");
            s.arr("danmu").add(obj("id", s.nextId("danmu"), "comicId", l(c, "id"), "chapterId", l(ch, "id"), "picId", r.str("picId"),
                    "text", text, "color", r.str("color") == null ? "#FFFFFF" : r.str("color"), "position", r.num("position", 0),
                    "maskingBg", r.num("maskingBg", 0), "userId", l(u, "id"), "time", 0));
            return "发送成功";
        });
        s.on(Url.COMIC_FEEDBACK_URL, r -> {
            JsonObject u = r.userOrNull();
            work(s, "comics", r.str("comicId"), u);
            s.arr("feedback").add(obj("comicId", r.str("comicId"), "chapterId", r.str("chapterId"), "errorDesc", r.need("errorDesc", "问题描述"),
                    "userId", u == null ? 0 : l(u, "id"), "deviceModel", r.str("deviceModel"), "time", now()));
            return "反馈已提交";
        });
        s.on(Url.AD_COMIC_UNLOCK_URL, r -> {
            r.user();
            throw new Fail("广告解锁不可用");
        });
        s.on(Url.AD_COMIC_PURE_READ_UNLOCK_URL, r -> {
            r.user();
            throw new Fail("广告解锁不可用");
        });

        // ---- C4: comments ----
        s.on(Url.COMIC_COMMENT_LIST_URL, r -> comments(s, r, "comic", r.str("comicId"), 0));
        s.on(Url.COMMENT_CHAPTER_LIST_URL, r -> {
            long chapterId = r.num("chapterId", -1);
            List<JsonObject> c = s.where("comics", x -> chapter(x, chapterId) != null);
            if (c.isEmpty()) throw new Fail("章节不存在");
            return comments(s, r, "comic", String.valueOf(l(c.get(0), "id")), chapterId);
        });
        s.on(Url.COMIC_REPLY_LIST_URL, r -> replies(s, r));
        s.on(Url.COMIC_COMMENT_URL, r -> {
            JsonObject u = r.user();
            long chapterId = r.num("chapterId", 0);
            // chapter comments may name only the chapter (comicId "0"): the comic is the chapter's
            List<JsonObject> of = s.where("comics", x -> chapter(x, chapterId) != null);
            JsonObject c = ref(r, "comicId") == null && !of.isEmpty() ? of.get(0) : work(s, "comics", r.str("comicId"), u);
            return addComment(s, u, "comic", l(c, "id"), chapterId, r);
        });
        s.on(Url.COMMENT_LIKE_URL, r -> like(s, r));
        s.on(Url.COMIC_COMMENT_DELETE_URL, r -> deleteComment(s, r, r.str("commentId")));
        s.on(Url.COMIC_REPLY_DELETE_URL, r -> deleteComment(s, r, r.str("replyId")));
        s.on(Url.REPORT_URL, r -> {
            JsonObject u = r.user();
            s.arr("reports").add(obj("userId", l(u, "id"), "reason", r.need("reason", "举报原因"), "reportType", r.str("reportType"),
                    "targetId", r.str("reportedTargetId"), "targetType", r.str("reportedTargetType"), "reportedUserId", r.str("reportedUserId"), "time", now()));
            return "举报已提交";
        });

        // ---- D1: collection ----
        s.on(Url.COLLECT_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = work(s, "comics", r.str("comicId"), u);
            JsonArray mine = arr(u, "collect");
            if (has(mine, l(c, "id"))) return "已收藏";
            mine.add(l(c, "id"));
            inc(c, "collectNum", 1);
            return "收藏成功";
        });
        s.on(Url.COLLECT_CANCEL_URL, r -> {
            JsonObject u = r.user();
            int n = 0;
            for (String id : r.need("comicId", "漫画").split("[,，\\s]+")) {
                if (!id.isEmpty() && remove(arr(u, "collect"), Long.parseLong(id))) {
                    n++;
                    JsonObject c = s.byId("comics", Long.parseLong(id));
                    if (c != null) inc(c, "collectNum", -1);
                }
            }
            if (n == 0) throw new Fail("未收藏");
            return "已取消收藏";
        });
        s.on(Url.COMIC_COLLECT_CHECK_URL, r -> {
            JsonObject u = r.userOrNull();
            return u != null && has(arr(u, "collect"), r.num("comicId", -1));
        });
        s.on(Url.COLLECT_COMIC_LIST_URL, r -> {
            JsonObject u = r.user();
            JsonObject owner = r.str("userId") == null ? u : s.need("users", r.str("userId"), "用户");
            if (owner != u && !"1".equals(s(owner.getAsJsonObject("privacy"), "showFavorites"))) throw new Fail("对方未公开收藏");
            List<JsonObject> list = new ArrayList<>();
            JsonArray ids = arr(owner, "collect");
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject c = s.byId("comics", ids.get(i).getAsLong());
                if (c != null) list.add(c);
            }
            list = shelfOrder(list, owner, false, r.num("sortType", 0));
            return datas(s.comicsOut(page(list, r.page("page"), r.size("size", 30)), u));
        });
        s.on(Url.SYNC_COMIC_FAVORITE_URL, r -> {
            JsonObject u = r.user();
            int n = 0;
            for (String id : r.all("comicIds")) {
                for (String one : id.split("[,，\\s]+")) {
                    JsonObject c = one.matches("\\d+") ? s.byId("comics", Long.parseLong(one)) : null;
                    if (c != null && !has(arr(u, "collect"), l(c, "id"))) {
                        arr(u, "collect").add(l(c, "id"));
                        inc(c, "collectNum", 1);
                        n++;
                    }
                }
            }
            return "已同步" + n + "部";
        });

        // ---- D2: history ----
        s.on(Url.COMIC_HISTORY_LIST_URL, r -> {
            JsonObject u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(u, "history")) {
                JsonObject c = s.byId("comics", l(e.getAsJsonObject(), "comicId"));
                if (c != null) list.add(c);
            }
            if (r.num("sortType", 0) == 1) list.sort(Comparator.comparing((JsonObject c) -> s(c, "updateTime")).reversed());
            return datas(s.comicsOut(page(list, r.page("page"), r.size("size", 15)), u));
        });
        s.on(Url.SAVE_HISTORY_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = work(s, "comics", r.str("comicId"), u);
            JsonObject ch = chapter(c, r.num("chapterId", -1));
            if (ch == null) throw new Fail("章节不存在");
            saveHistory(u, false, l(c, "id"), l(ch, "id"), 0);
            return "ok";
        });
        s.on(Url.UPLOAD_COMIC_HISTORY_URL, r -> {
            JsonObject u = r.user();
            int n = 0;
            List<JsonObject> items = new ArrayList<>();
            if (r.json != null && r.json.has("comicIds") && r.json.get("comicIds").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("comicIds")) if (e.isJsonObject()) items.add(e.getAsJsonObject());
            } else {
                for (String v : r.all("comicIds")) {
                    JsonElement e = JsonParser.parseString(v);
                    if (e.isJsonObject()) items.add(e.getAsJsonObject());
                    if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) items.add(x.getAsJsonObject());
                }
            }
            for (JsonObject it : items) {
                JsonObject c = s.byId("comics", l(it, "comicId"));
                JsonObject ch = c == null ? null : chapter(c, l(it, "chapterId"));
                if (ch != null) {
                    saveHistory(u, false, l(c, "id"), l(ch, "id"), 0);
                    n++;
                }
            }
            return "已同步" + n + "条";
        });
        s.on(Url.COMIC_HISTORY_CLEAR_URL, r -> {
            r.user().add("history", new JsonArray());
            return "已清空";
        });
        s.on(Url.COMIC_HISTORY_CLEAR_SINGLE_URL, r -> {
            JsonObject u = r.user();
            int n = deleteHistory(u, "history", "comicId", r.need("ids", "记录"));
            if (n == 0) throw new Fail("记录不存在");
            return "已删除";
        });
        s.on(Url.COMIC_CLEAR_TIME_URL, r -> {
            r.user().addProperty("readSeconds", 0);
            return "ok";
        });
    }

    /** The shelf orders of SpUtils' collect sort type: 0 newest update first, 1 most recently read first (unread last). */
    static List<JsonObject> shelfOrder(List<JsonObject> list, JsonObject owner, boolean radio, long sortType) {
        if (sortType != 1) return Home.sorted(list, "updateTime");
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong(c -> {
            JsonObject h = history(owner, radio, l(c, "id"));
            return h == null ? Long.MAX_VALUE : -l(h, "time");
        }));
        return out;
    }

    /** A work the user may see, or a failure. */
    static JsonObject work(StandInServer s, String table, String id, JsonObject u) {
        JsonObject c = s.need(table, id, table.equals("comics") ? "漫画" : "作品");
        if (u != null && b(u, "childMode") && !b(c, "childSafe")) throw new Fail("青少年模式下不可查看");
        return c;
    }

    static List<JsonObject> similar(StandInServer s, String table, StandInServer.Req r) {
        JsonObject u = r.userOrNull();
        JsonObject c = work(s, table, r.str("comicId"), u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : Home.sorted(s.works(table, u), "popularity")) {
            if (x == c) continue;
            boolean same = false;
            for (JsonElement cat : arr(x, "categoryIds")) same |= has(arr(c, "categoryIds"), cat.getAsLong());
            if (same) out.add(x);
        }
        for (JsonObject x : Home.sorted(s.works(table, u), "popularity")) if (x != c && !out.contains(x)) out.add(x);
        return s.comicsOut(page(out, r.page("page"), r.size("size", 6)), u);
    }

    /** ComicChaptersApi.ComicChaptersBean list of a work. */
    static List<JsonObject> chapters(StandInServer s, JsonObject c, JsonObject u, boolean radio) {
        JsonObject h = u == null ? null : history(u, radio, l(c, "id"));
        List<JsonObject> out = new ArrayList<>();
        JsonArray ch = arr(c, "chapters");
        for (int i = 0; i < ch.size(); i++) {
            JsonObject x = ch.get(i).getAsJsonObject();
            boolean open = s.unlocked(x, u);
            JsonObject o = obj("id", String.valueOf(l(x, "id")), "chapterName", s(x, "chapterName"), "updateTime", s(x, "updateTime"),
                    "cover", s(c, "cover"), "sort", i + 1, "lock", !open, "unlockGold", open ? 0 : l(x, "price"),
                    "beanPrice", open ? 0 : l(x, "price"), "unlockRemainingTime", 0, "unlockCoupon", 0,
                    "canAdUnlock", !open && b(x, "adUnlock"), "isSelect", false, "lastRead", h != null && l(h, "chapterId") == l(x, "id"));
            if (radio) o.addProperty("duration", l(x, "duration"));
            out.add(o);
        }
        return out;
    }

    /** Records reading (or listening) progress, most recent first. */
    static void saveHistory(JsonObject u, boolean radio, long workId, long chapterId, long progress) {
        String key = radio ? "radioId" : "comicId";
        JsonArray h = arr(u, radio ? "radioHistory" : "history");
        for (int i = 0; i < h.size(); i++) if (l(h.get(i).getAsJsonObject(), key) == workId) h.remove(i--);
        JsonArray fresh = new JsonArray();
        fresh.add(obj(key, workId, "chapterId", chapterId, "page", progress, "time", System.currentTimeMillis()));
        fresh.addAll(h);
        u.add(radio ? "radioHistory" : "history", fresh);
    }

    static int deleteHistory(JsonObject u, String list, String key, String ids) {
        int n = 0;
        JsonArray h = arr(u, list);
        for (String id : ids.split("[,，\\s]+")) {
            for (int i = 0; i < h.size(); i++) {
                if (id.matches("\\d+") && l(h.get(i).getAsJsonObject(), key) == Long.parseLong(id)) {
                    h.remove(i--);
                    n++;
                }
            }
        }
        return n;
    }

    static List<JsonObject> danmuOut(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list) {
            out.add(obj("text", s(d, "text"), "content", s(d, "text"), "color", s(d, "color"), "picId", s(d, "picId"),
                    "position", l(d, "position"), "maskingBg", l(d, "maskingBg"), "timePoint", l(d, "time")));
        }
        return out;
    }

    // ---- comments (shared by comics, radio dramas and posts) ----

    /** Root comments of a target, newest first (or most liked with sortType/sort 1), with the first replies. */
    static JsonObject comments(StandInServer s, StandInServer.Req r, String target, String targetId, long chapterId) {
        JsonObject u = r.userOrNull();
        if (targetId == null) throw new Fail("参数错误");
        long tid = Long.parseLong(targetId);
        List<JsonObject> roots = s.where("comments", m -> target.equals(s(m, "target")) && l(m, "targetId") == tid
                && l(m, "parentId") == 0 && (chapterId == 0 || l(m, "chapterId") == chapterId) && visible(u, m));
        roots.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        if (r.num("sortType", r.num("sort", 0)) == 1) roots.sort(Comparator.comparingInt((JsonObject m) -> arr(m, "likes").size()).reversed());
        String root = r.str("rootCommentId");
        if (root != null) {
            for (JsonObject m : new ArrayList<>(roots)) if (String.valueOf(l(m, "id")).equals(root)) {
                roots.remove(m);
                roots.add(0, m);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(roots, r.page("page"), r.size("size", 20))) out.add(commentOut(s, m, u, true));
        return obj("total", roots.size(), "datas", out);
    }

    static boolean visible(JsonObject u, JsonObject m) {
        return u == null || !has(arr(u, "blocked"), l(m, "userId"));
    }

    static JsonObject replies(StandInServer s, StandInServer.Req r) {
        JsonObject u = r.userOrNull();
        String root = r.str("commentId") != null ? r.str("commentId") : r.need("rootCommentId", "评论");
        JsonObject m = s.need("comments", root, "评论");
        List<JsonObject> list = s.where("comments", x -> l(x, "parentId") == l(m, "id") && visible(u, x));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : page(list, r.page("page"), r.size("size", 20))) out.add(replyOut(s, x, u));
        return obj("total", list.size(), "datas", out);
    }

    /** ComicCommentListApi.CommentBean of a root comment. */
    static JsonObject commentOut(StandInServer s, JsonObject m, JsonObject u, boolean withReplies) {
        JsonObject a = s.byId("users", l(m, "userId"));
        List<JsonObject> reps = s.where("comments", x -> l(x, "parentId") == l(m, "id"));
        List<JsonObject> first = new ArrayList<>();
        if (withReplies) for (JsonObject x : page(reps, 1, 2)) first.add(replyOut(s, x, u));
        JsonObject o = author(s, a);
        o.addProperty("id", String.valueOf(l(m, "id")));
        o.addProperty("content", s(m, "content"));
        o.addProperty("createTime", s(m, "createTime"));
        o.addProperty("likeNum", arr(m, "likes").size());
        o.addProperty("like", u != null && has(arr(m, "likes"), l(u, "id")));
        o.addProperty("commentNum", reps.size());
        o.addProperty("replyNum", reps.size());
        o.addProperty("viewsNum", 0);
        o.add("list", s.gson.toJsonTree(first));
        o.add("imageList", m.has("imageList") ? m.get("imageList") : new JsonArray());
        o.addProperty("isPublic", 1);
        o.addProperty("type", 0);
        o.addProperty("adsType", 0);
        if (m.has("emojiImage")) o.addProperty("officialPic", s(m, "emojiImage"));
        return o;
    }

    /** ComicReplyListApi.ReplyBean. */
    static JsonObject replyOut(StandInServer s, JsonObject x, JsonObject u) {
        JsonObject o = author(s, s.byId("users", l(x, "userId")));
        JsonObject to = s.byId("users", l(x, "replyUserId"));
        o.addProperty("id", String.valueOf(l(x, "id")));
        o.addProperty("content", s(x, "content"));
        o.addProperty("createTime", s(x, "createTime"));
        o.addProperty("likeNum", arr(x, "likes").size());
        o.addProperty("like", u != null && has(arr(x, "likes"), l(u, "id")));
        o.addProperty("userType", "0");
        if (to != null) {
            o.addProperty("beReplyUserId", String.valueOf(l(to, "id")));
            o.addProperty("beReplyNickName", s(to, "nickName"));
            o.addProperty("beReplyAvatar", s(to, "avatar"));
            o.addProperty("beReplyUserLevel", String.valueOf(l(to, "level")));
            o.addProperty("beReplyUserVipLevel", String.valueOf(l(to, "vip")));
            o.addProperty("beReplyUserType", 0);
        }
        return o;
    }

    static JsonObject author(StandInServer s, JsonObject a) {
        if (a == null) return obj("userId", "0", "nickname", "已注销用户", "avatar", "", "level", "1", "vipLevel", "0", "isYearVip", 0, "userType", 0);
        boolean vip = s.isVip(a);
        return obj("userId", String.valueOf(l(a, "id")), "nickname", s(a, "nickName"), "avatar", s(a, "avatar"),
                "avatarFrameUrl", s(a, "avatarFrameUrl"), "pendantUrl", s(a, "pendantUrl"), "level", String.valueOf(l(a, "level")),
                "vipLevel", vip ? "1" : "0", "isYearVip", 0, "userType", 0);
    }

    /** Adds a comment, or a reply when commentId (root) is given; replyId/replyUserId name whom it answers. */
    static String addComment(StandInServer s, JsonObject u, String target, long targetId, long chapterId, StandInServer.Req r) {
        String text = r.str("content");
        String emoji = r.str("emojiImage");
        if (text == null && emoji == null) throw new Fail("请输入评论内容");
        if (text != null && text.length() > 500) throw new Fail("评论不能超过500字");
        if (b(u, "childMode")) throw new Fail("青少年模式下不可评论");
        long parent = 0, to = 0;
        if (ref(r, "commentId") != null) {
            JsonObject root = s.need("comments", r.str("commentId"), "评论");
            parent = l(root, "parentId") == 0 ? l(root, "id") : l(root, "parentId");
            to = l(root, "userId");
            if (ref(r, "replyId") != null) to = l(s.need("comments", r.str("replyId"), "评论"), "userId");
        }
        // a comment on a post names the post's author (CIRCLE_POSTS_COMMENT_URL), who is told of it too
        if (ref(r, "replyUserId") != null) to = r.num("replyUserId", to);
        long id = s.nextId("comments");
        JsonObject m = obj("id", id, "target", target, "targetId", targetId, "chapterId", chapterId, "userId", l(u, "id"),
                "content", text == null ? "" : text, "createTime", now(), "likes", new JsonArray(), "parentId", parent, "replyUserId", to);
        if (emoji != null) m.addProperty("emojiImage", emoji);
        s.arr("comments").add(m);
        if (to != 0 && to != l(u, "id")) {
            s.arr("messages").add(obj("id", s.nextId("messages"), "userId", to, "kind", "comment", "fromUserId", l(u, "id"),
                    "commentId", id, "rootCommentId", parent, "sourceType", target, "sourceId", targetId, "content", m.get("content").getAsString(),
                    "createTime", now(), "read", false));
        }
        return String.valueOf(id); // the app keeps it as the new row's id
    }

    /** An id field, where the app's "0" and "-1" mean none. */
    static String ref(StandInServer.Req r, String name) {
        String v = r.str(name);
        return "0".equals(v) || "-1".equals(v) ? null : v;
    }

    static JsonObject like(StandInServer s, StandInServer.Req r) {
        JsonObject u = r.user();
        String id = ref(r, "replyId") != null ? r.str("replyId") : ref(r, "commentId") != null ? r.str("commentId") : r.str("targetId");
        JsonObject m = s.need("comments", id, "评论");
        boolean now = toggle(arr(m, "likes"), l(u, "id"));
        if (now && l(m, "userId") != l(u, "id")) {
            s.arr("messages").add(obj("id", s.nextId("messages"), "userId", l(m, "userId"), "kind", "like", "fromUserId", l(u, "id"),
                    "commentId", l(m, "id"), "rootCommentId", l(m, "parentId"), "sourceType", s(m, "target"), "sourceId", l(m, "targetId"),
                    "content", s(m, "content"), "createTime", now(), "read", false));
        }
        return obj("isLike", now);
    }

    static String deleteComment(StandInServer s, StandInServer.Req r, String id) {
        JsonObject u = r.user();
        JsonObject m = s.need("comments", id, "评论");
        if (l(m, "userId") != l(u, "id")) throw new Fail("只能删除自己的评论");
        s.arr("comments").remove(m);
        for (JsonObject x : s.where("comments", x -> l(x, "parentId") == l(m, "id"))) s.arr("comments").remove(x);
        return "已删除";
    }
}
