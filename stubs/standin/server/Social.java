// Stand-in for the app's server: the circle (posts, topics, post comments, likes, follows, user
// pages), messages (comment/like/@ messages, system notices, unread counts) and profile extras
// (privacy switches, avatar frames and pendants, the ban list).
package standin.server;

import com.android.zhhr.data.commons.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.StandInServer.*;

final class Social {

    private Social() {
    }

    static void register(StandInServer s) {
        s.on(Url.CIRCLE_TITLE_URL, r -> {
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (JsonElement e : s.arr("circles")) {
                JsonObject c = e.getAsJsonObject();
                out.add(obj("id", String.valueOf(l(c, "id")), "name", s(c, "name"), "sort", i++, "select", false));
            }
            return datas(out);
        });
        s.on(Url.CIRCLE_POSTS_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            String owner = r.str("userId"), circle = r.str("id");
            List<JsonObject> all = s.where("posts", p -> (owner == null || String.valueOf(l(p, "userId")).equals(owner))
                    && (circle == null || circle.equals("0") || circle.equals("1") || String.valueOf(l(p, "circleId")).equals(circle))
                    && canSee(u, p) && Reading.visible(u, p));
            return postPage(s, r, all, u);
        });
        s.on(Url.SEARCH_TOPIC_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            long topic = r.num("topicId", r.num("id", -1));
            return postPage(s, r, s.where("posts", p -> has(arr(p, "topicIds"), topic) && canSee(u, p) && Reading.visible(u, p)), u);
        });
        s.on(Url.CIRCLE_FOCUS_LIST_URL, r -> {
            JsonObject u = r.user();
            // id is a circle as in the posts list (the app sends "1", the all-posts circle)
            String circle = r.str("id");
            List<JsonObject> all = s.where("posts", p -> has(arr(u, "following"), l(p, "userId"))
                    && (circle == null || circle.equals("0") || circle.equals("1") || String.valueOf(l(p, "circleId")).equals(circle)) && canSee(u, p));
            return postPage(s, r, all, u);
        });
        s.on(Url.CIRCLE_FRIEND_UPDATE_LIST_URL, r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            JsonObject seen = u.has("seen") ? u.getAsJsonObject("seen") : new JsonObject();
            for (JsonElement e : arr(u, "following")) {
                JsonObject f = s.byId("users", e.getAsLong());
                if (f == null) continue;
                String last = s(seen, String.valueOf(l(f, "id")));
                boolean fresh = !s.where("posts", p -> l(p, "userId") == l(f, "id") && (last == null || s(p, "createTime").compareTo(last) > 0)).isEmpty();
                out.add(obj("userId", l(f, "id"), "nickName", s(f, "nickName"), "avatar", s(f, "avatar"), "hasUpdates", fresh ? 1 : 0,
                        "lastViewTime", last == null ? "" : last));
            }
            return datas(page(out, r.page("page"), r.size("size", 20)));
        });
        s.on(Url.CIRCLE_POSTS_SINGLE_URL, r -> {
            JsonObject u = r.userOrNull();
            JsonObject p = s.need("posts", r.need("id", "动态"), "动态");
            if (!canSee(u, p)) throw new Fail("动态不存在");
            return postOut(s, p, u);
        });
        s.on(Url.CIRCLE_POSTS_VIEW_URL, r -> {
            JsonObject p = s.need("posts", r.need("id", "动态"), "动态");
            inc(p, "views", 1);
            JsonObject u = r.userOrNull();
            if (u != null) {
                if (!u.has("seen")) u.add("seen", new JsonObject());
                u.getAsJsonObject("seen").addProperty(String.valueOf(l(p, "userId")), now());
            }
            return "ok";
        });
        s.on(Url.CIRCLE_POST_URL, r -> {
            JsonObject u = r.user();
            if (b(u, "childMode")) throw new Fail("青少年模式下不可发布");
            unbanned(u);
            String text = r.str("content");
            List<String> images = r.all("imageUrls");
            if (text == null && images.isEmpty()) throw new Fail("请输入内容");
            if (text != null && text.length() > 1000) throw new Fail("内容不能超过1000字");
            if (images.size() > 9) throw new Fail("最多9张图片");
            JsonArray imgs = new JsonArray(), comics = new JsonArray(), topics = new JsonArray(), ats = new JsonArray();
            for (String i : images) imgs.add(s.absImg(i));
            for (String c : r.all("comicIds")) comics.add(l(s.need("comics", c, "漫画"), "id"));
            if (r.json != null && r.json.get("topicList") instanceof JsonArray) {
                for (JsonElement e : r.json.getAsJsonArray("topicList")) {
                    JsonObject t = e.getAsJsonObject();
                    String id = s(t, "topicId");
                    JsonObject topic = id == null || id.equals("-1") || !id.matches("\\d+") ? topicByName(s, s(t, "topicName"), u) : s.need("topics", id, "话题");
                    topics.add(l(topic, "id"));
                }
            }
            if (r.json != null && r.json.get("userList") instanceof JsonArray) {
                for (JsonElement e : r.json.getAsJsonArray("userList")) ats.add(l(s.need("users", s(e.getAsJsonObject(), "user_id"), "用户"), "id"));
            }
            long bookId = r.num("bookId", 0);
            if (bookId != 0) s.need("shudan", String.valueOf(bookId), "书单");
            long circle = r.num("circleId", 1);
            s.need("circles", String.valueOf(circle), "圈子");
            long id = s.nextId("posts");
            s.arr("posts").add(obj("id", id, "userId", l(u, "id"), "circleId", circle, "type", r.num("type", 0), "content", text == null ? "" : text,
                    "imageList", imgs, "comicIds", comics, "bookId", bookId, "topicIds", topics, "atUserIds", ats,
                    "isPublic", r.num("isPublic", 1), "views", 0, "likes", new JsonArray(), "createTime", now()));
            for (JsonElement a : ats) {
                s.arr("messages").add(obj("id", s.nextId("messages"), "userId", a.getAsLong(), "kind", "at", "fromUserId", l(u, "id"),
                        "commentId", 0, "rootCommentId", 0, "sourceType", "post", "sourceId", id, "content", text, "createTime", now(), "read", false));
            }
            return "发布成功";
        });
        s.on(Url.CIRCLE_DYNAMIC_DELETE_URL, r -> {
            JsonObject p = ownPost(s, r);
            s.arr("posts").remove(p);
            for (JsonObject c : s.where("comments", c -> "post".equals(s(c, "target")) && l(c, "targetId") == l(p, "id"))) s.arr("comments").remove(c);
            return "已删除";
        });
        s.on(Url.CIRCLE_DYNAMIC_PERMISSION_URL, r -> {
            JsonObject p = ownPost(s, r);
            p.addProperty("isPublic", r.num("isPublic", 1) == 1 ? 1 : 0);
            return "设置成功";
        });
        s.on(Url.CIRCLE_LIST_ZAN_URL, r -> {
            JsonObject u = r.user();
            JsonObject p = s.need("posts", r.need("postId", "动态"), "动态");
            boolean now = toggle(arr(p, "likes"), l(u, "id"));
            if (now && l(p, "userId") != l(u, "id")) {
                s.arr("messages").add(obj("id", s.nextId("messages"), "userId", l(p, "userId"), "kind", "like", "fromUserId", l(u, "id"),
                        "commentId", 0, "rootCommentId", 0, "sourceType", "post", "sourceId", l(p, "id"), "content", s(p, "content"),
                        "createTime", now(), "read", false));
            }
            return now ? "点赞成功" : "已取消点赞";
        });
        s.on(Url.CIRCLE_POSTS_COMMENT_LIST_URL, r -> Reading.comments(s, r, "post", r.need("postId", "动态"), 0));
        s.on(Url.CIRCLE_REPLY_LIST_URL, r -> Reading.replies(s, r));
        s.on(Url.CIRCLE_POSTS_COMMENT_URL, r -> {
            JsonObject u = r.user();
            unbanned(u);
            JsonObject p = s.need("posts", r.need("postId", "动态"), "动态");
            if (Reading.ref(r, "commentId") == null && l(p, "userId") != l(u, "id")) r.fields.put("replyUserId", List.of(String.valueOf(l(p, "userId"))));
            return Reading.addComment(s, u, "post", l(p, "id"), 0, r);
        });
        s.on(Url.CIRCLE_ZAN_URL, r -> Reading.like(s, r));
        s.on(Url.CIRCLE_HOT_TOPIC_URL, r -> {
            String name = r.str("name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.where("topics", t -> name == null || s(t, "name").contains(name))) {
                out.add(obj("id", String.valueOf(l(t, "id")), "name", s(t, "name"), "postCount", postsOf(s, t).size(), "topicType", 0));
            }
            out.sort(Comparator.comparingLong((JsonObject o) -> o.get("postCount").getAsLong()).reversed());
            return datas(page(out, r.page("page"), r.size("size", 20)));
        });
        s.on(Url.CIRCLE_CREATE_TOPIC_URL, r -> String.valueOf(l(topicByName(s, r.need("name", "话题名称"), r.user()), "id")));
        s.on(Url.CIRCLE_TOPIC_DETAIL_URL, r -> {
            JsonObject t = s.need("topics", r.need("topicId", "话题"), "话题");
            List<JsonObject> posts = postsOf(s, t);
            JsonArray users = new JsonArray();
            for (JsonObject p : posts) if (!has(users, l(p, "userId"))) users.add(l(p, "userId"));
            return obj("postCount", posts.size(), "userCount", users.size(), "name", s(t, "name"));
        });
        s.on(Url.CIRCLE_USER_INFO_URL, r -> {
            JsonObject me = r.userOrNull();
            JsonObject u = s.need("users", r.need("userId", "用户"), "用户");
            long id = l(u, "id");
            int likes = 0;
            for (JsonObject p : s.where("posts", p -> l(p, "userId") == id)) likes += arr(p, "likes").size();
            boolean vip = s.isVip(u);
            return obj("userId", String.valueOf(id), "nickname", s(u, "nickName"), "avatar", s(u, "avatar"), "avatarFrameUrl", s(u, "avatarFrameUrl"),
                    "pendantUrl", s(u, "pendantUrl"), "bgUrl", s(u, "bgUrl"), "bio", s(u, "bio"), "level", l(u, "level"), "vip", vip ? 1 : 0,
                    "vipLevel", vip ? 1 : 0, "isYearVip", 0, "likeCount", likes, "followingCount", arr(u, "following").size(),
                    "followerCount", fans(s, id).size(), "following", me != null && has(arr(me, "following"), id),
                    "totalNum", s.where("posts", p -> l(p, "userId") == id && canSee(me, p)).size());
        });
        s.on(Url.FOCUS_USER_URL, r -> {
            JsonObject u = r.user();
            JsonObject f = s.need("users", r.need("followingId", "用户"), "用户");
            if (l(f, "id") == l(u, "id")) throw new Fail("不能关注自己");
            if (has(arr(u, "following"), l(f, "id"))) throw new Fail("已关注");
            arr(u, "following").add(l(f, "id"));
            return "关注成功";
        });
        s.on(Url.CANCEL_FOCUS_USER_URL, r -> {
            if (!remove(arr(r.user(), "following"), r.num("followingId", -1))) throw new Fail("未关注");
            return "已取消关注";
        });
        s.on(Url.FOCUS_LIST_URL, r -> people(s, r, "showFollowing", u -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : arr(u, "following")) if (s.byId("users", e.getAsLong()) != null) out.add(s.byId("users", e.getAsLong()));
            return out;
        }));
        s.on(Url.FANS_LIST_URL, r -> people(s, r, "showFans", u -> fans(s, l(u, "id"))));
        s.on(Url.FANS_AND_LIKE_URL, r -> people(s, r, "showFollowing", u -> {
            List<JsonObject> out = fans(s, l(u, "id"));
            out.removeIf(f -> !has(arr(u, "following"), l(f, "id")));
            return out;
        }));
        s.on(Url.BLACK_HOUSE_LIST_URL, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.where("users", u -> u.has("ban"))) {
                JsonObject b = u.getAsJsonObject("ban");
                out.add(obj("userId", String.valueOf(l(u, "id")), "nickName", s(u, "nickName"), "banned", true, "banReason", s(b, "reason"),
                        "banStartTime", s(b, "start"), "banEndTime", s(b, "end"), "banDays", s(b, "days"), "remainDays", s(b, "days")));
            }
            return datas(page(out, r.page("page"), r.size("size", 20)));
        });

        // ---- profile extras ----
        s.on(Url.PRIVACY_SETTINGS_URL, r -> {
            JsonObject p = r.user().getAsJsonObject("privacy");
            return obj("showFavorites", l(p, "showFavorites"), "showBooklist", l(p, "showBooklist"), "showFollowing", l(p, "showFollowing"), "showFans", l(p, "showFans"));
        });
        s.on(Url.CIRCLE_USER_PRIVACY_UPDATE_URL, r -> {
            JsonObject p = r.user().getAsJsonObject("privacy");
            for (String k : new String[]{"showBooklist", "showFans", "showFavorites", "showFollowing"}) {
                String v = r.str(k);
                if (v != null) p.addProperty(k, v.matches("[012]") ? v : "true".equals(v) ? "1" : "0");
            }
            return "设置成功";
        });
        s.on(Url.LIST_AVATAR_BOXES_URL, r -> datas(dress(s, r.user(), 1)));
        s.on(Url.CIRCLE_PENDANT_LIST_URL, r -> datas(dress(s, r.user(), 2)));
        s.on(Url.CIRCLE_USE_DECORATION_URL, r -> {
            JsonObject u = r.user();
            JsonObject d = s.need("dress", r.need("resourceId", "装扮"), "装扮");
            if (locked(s, u, d)) throw new Fail(b(d, "vipOnly") ? "开通会员后可使用" : "等级不足");
            u.addProperty(l(d, "resourceType") == 1 ? "avatarFrameUrl" : "pendantUrl", s(d, "resourceUrl"));
            u.addProperty(l(d, "resourceType") == 1 ? "avatarFrameId" : "pendantId", l(d, "id"));
            return "佩戴成功";
        });
        s.on(Url.CIRCLE_UN_DECORATION_URL, r -> {
            JsonObject u = r.user();
            boolean frame = r.num("resourceType", 1) == 1;
            u.remove(frame ? "avatarFrameUrl" : "pendantUrl");
            u.remove(frame ? "avatarFrameId" : "pendantId");
            return "已取消佩戴";
        });

        // ---- J: messages ----
        s.on(Url.MESSAGE_UNREAD_URL, r -> {
            JsonObject u = r.user();
            int at = unread(s, u, "at"), comment = unread(s, u, "comment"), like = unread(s, u, "like");
            int sys = (int) notices(s, u).stream().filter(n -> !b(n, "read")).count();
            return obj("atUnread", at, "commentUnread", comment, "likeUnread", like, "sysUnread", sys, "totalUnread", at + comment + like + sys);
        });
        s.on(Url.MESSAGE_COMMENT_LIST_URL, r -> msgList(s, r, "comment"));
        s.on(Url.MESSAGE_LIKE_URL, r -> msgList(s, r, "like"));
        s.on(Url.MESSAGE_AT_URL, r -> msgList(s, r, "at"));
        s.on(Url.HOME_CHAT_MSG_LIST_URL, r -> {
            // One conversation: the official account (userType 1), whose messages are the system notices.
            JsonObject u = r.user();
            List<JsonObject> all = notices(s, u);
            JsonObject last = all.isEmpty() ? null : all.get(0);
            return datas(List.of(obj("userType", 1, "nickName", "官方", "userIcon", "", "level", 0, "time", last == null ? "" : s(last, "startTime"),
                    "content", last == null ? "" : s(last, "content"), "unreadNum", all.stream().filter(n -> !b(n, "read")).count())));
        });
        s.on(Url.COMMENT_SYSTEM_MSG_LIST_URL, r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : page(notices(s, u), r.page("page"), r.size("size", 20))) {
                JsonObject o = obj("id", l(n, "id"), "type", l(n, "type"), "startTime", s(n, "startTime"), "content", s(n, "content"),
                        "cover", s(n, "cover"), "jumpId", l(n, "jumpId"), "hostUrl", s(n, "hostUrl"), "read", b(n, "read"));
                // type 0 points at a comic, type 1 at a radio drama (the app opens their detail pages)
                JsonObject c = l(n, "type") < 2 && l(n, "jumpId") > 0 ? s.byId(l(n, "type") == 0 ? "comics" : "radios", l(n, "jumpId")) : null;
                if (c != null) o.add("comic", s.comicOut(c, u));
                out.add(o);
            }
            return obj("systemNotice", out);
        });
        s.on(Url.MESSAGE_SYSTEM_CLEAR_URL, r -> {
            JsonObject u = r.user();
            for (JsonObject n : notices(s, u)) if (!has(arr(u, "readNotices"), l(n, "id"))) arr(u, "readNotices").add(l(n, "id"));
            return "已全部已读";
        });
        s.on(Url.MESSAGE_SYSTEM_CLEAR_ONE_URL, r -> {
            JsonObject u = r.user();
            for (String id : r.need("idStr", "消息").split(",")) {
                long v = Long.parseLong(id.trim());
                if (!has(arr(u, "readNotices"), v)) arr(u, "readNotices").add(v);
            }
            return "已读";
        });
        s.on(Url.MESSAGE_SYSTEM_DELETE_ONE_URL, r -> {
            JsonObject u = r.user();
            long id = r.num("messageId", -1);
            if (notices(s, u).stream().noneMatch(n -> l(n, "id") == id)) throw new Fail("消息不存在");
            arr(u, "deletedNotices").add(id);
            return "已删除";
        });
        // NoticeFragment's legacy list (ComicService.getNoReadList: code, msg and the notices under
        // "list", the user named by user_token) and one notice's text for the page it opens (message_info)
        s.on("index.php/appv1/kxapps/message", r -> {
            Long id = s.userIdOf(r.str("user_token"));
            JsonArray list = new JsonArray();
            for (JsonObject n : id == null ? List.<JsonObject>of() : notices(s, s.byId("users", id))) {
                list.add(obj("id", String.valueOf(l(n, "id")), "title", "系统通知", "time", s(n, "startTime"), "content", s(n, "content")));
            }
            return new Raw("application/json; charset=utf-8", s.gson.toJson(obj("code", 1, "msg", "", "list", list)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.on("index.php/appv1/kxapps/message_info", r -> {
            JsonObject n = s.need("systemNotices", r.need("id", "消息"), "消息");
            return obj("id", String.valueOf(l(n, "id")), "title", "系统通知", "content", s(n, "content"));
        });
        String[][] ops = {{Url.MESSAGE_COMMENT_CLEAR_URL, Url.MESSAGE_COMMENT_CLEAR_ONE_URL, Url.MESSAGE_COMMENT_DELETE_URL, "comment"},
                {Url.MESSAGE_LIKE_CLEAR_URL, Url.MESSAGE_LIKE_CLEAR_ONE_URL, Url.MESSAGE_LIKE_DELETE_URL, "like"},
                {Url.MESSAGE_AT_CLEAR_URL, Url.MESSAGE_AT_CLEAR_ONE_URL, Url.MESSAGE_AT_DELETE_URL, "at"}};
        for (String[] op : ops) {
            s.on(op[0], r -> {
                for (JsonObject m : mine(s, r.user(), op[3])) m.addProperty("read", true);
                return "已全部已读";
            });
            s.on(op[1], r -> {
                JsonObject u = r.user();
                for (String id : r.need("idStr", "消息").split(",")) {
                    for (JsonObject m : mine(s, u, op[3])) if (String.valueOf(l(m, "id")).equals(id.trim())) m.addProperty("read", true);
                }
                return "已读";
            });
            s.on(op[2], r -> {
                JsonObject u = r.user();
                long id = r.num("messageId", -1);
                for (JsonObject m : mine(s, u, op[3])) {
                    if (l(m, "id") == id) {
                        s.arr("messages").remove(m);
                        return "已删除";
                    }
                }
                throw new Fail("消息不存在");
            });
        }
    }

    /** A user in the black house (ban until its end time) may not post or comment in the circle. */
    static void unbanned(JsonObject u) {
        JsonObject b = u.getAsJsonObject("ban");
        if (b != null && now().compareTo(s(b, "end")) < 0) throw new Fail("你已被关进小黑屋，" + s(b, "end") + " 后才能发言");
    }

    static boolean canSee(JsonObject u, JsonObject p) {
        return l(p, "isPublic") == 1 || u != null && l(u, "id") == l(p, "userId");
    }

    static JsonObject postPage(StandInServer s, StandInServer.Req r, List<JsonObject> all, JsonObject u) {
        all.sort(Comparator.comparing((JsonObject p) -> s(p, "createTime")).reversed());
        // sortType as the app sends it: 0 hot (the hot selector), 1 newest (the new selector, the default)
        if (r.num("sortType", 1) == 0) all.sort(Comparator.comparingLong((JsonObject p) -> arr(p, "likes").size() * 10L + l(p, "views")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(all, r.page("page"), r.size("size", 20))) out.add(postOut(s, p, u));
        return obj("total", all.size(), "datas", out);
    }

    /** A post as ComicCommentListApi.CommentBean. */
    static JsonObject postOut(StandInServer s, JsonObject p, JsonObject u) {
        JsonObject o = Reading.author(s, s.byId("users", l(p, "userId")));
        long id = l(p, "id");
        o.addProperty("id", String.valueOf(id));
        o.addProperty("content", s(p, "content"));
        o.addProperty("createTime", s(p, "createTime"));
        o.addProperty("likeNum", arr(p, "likes").size());
        o.addProperty("like", u != null && has(arr(p, "likes"), l(u, "id")));
        int n = s.where("comments", c -> "post".equals(s(c, "target")) && l(c, "targetId") == id).size();
        o.addProperty("commentNum", n);
        o.addProperty("replyNum", n);
        o.addProperty("viewsNum", l(p, "views"));
        o.add("imageList", arr(p, "imageList"));
        List<JsonObject> topics = new ArrayList<>(), users = new ArrayList<>(), comics = new ArrayList<>();
        for (JsonElement e : arr(p, "topicIds")) {
            JsonObject t = s.byId("topics", e.getAsLong());
            if (t != null) topics.add(obj("topicId", String.valueOf(l(t, "id")), "topicName", s(t, "name")));
        }
        for (JsonElement e : arr(p, "atUserIds")) {
            JsonObject a = s.byId("users", e.getAsLong());
            if (a != null) users.add(obj("user_id", String.valueOf(l(a, "id")), "user_name", s(a, "nickName")));
        }
        for (JsonElement e : arr(p, "comicIds")) {
            JsonObject c = s.byId("comics", e.getAsLong());
            if (c != null) comics.add(s.comicOut(c, u));
        }
        o.add("topicList", s.gson.toJsonTree(topics));
        o.add("userList", s.gson.toJsonTree(users));
        o.add("recommendList", s.gson.toJsonTree(comics));
        JsonObject book = l(p, "bookId") == 0 ? null : s.byId("shudan", l(p, "bookId"));
        if (book != null) {
            JsonObject owner = s.byId("users", l(book, "userId"));
            o.add("bookList", obj("id", String.valueOf(l(book, "id")), "title", s(book, "title"), "author", owner == null ? "" : s(owner, "nickName"), "cover", s(book, "cover")));
        }
        o.addProperty("isPublic", l(p, "isPublic"));
        o.addProperty("type", l(p, "type"));
        o.addProperty("adsType", 0);
        return o;
    }

    static JsonObject ownPost(StandInServer s, StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject p = s.need("posts", r.need("postId", "动态"), "动态");
        if (l(p, "userId") != l(u, "id")) throw new Fail("只能操作自己的动态");
        return p;
    }

    static JsonObject topicByName(StandInServer s, String name, JsonObject u) {
        if (name == null || name.trim().isEmpty()) throw new Fail("请输入话题名称");
        String n = name.trim().replace("#", "");
        if (n.length() > 20) throw new Fail("话题名称过长");
        for (JsonObject t : s.where("topics", t -> n.equals(s(t, "name")))) return t;
        JsonObject t = obj("id", s.nextId("topics"), "name", n, "userId", l(u, "id"), "createTime", now());
        s.arr("topics").add(t);
        return t;
    }

    static List<JsonObject> postsOf(StandInServer s, JsonObject t) {
        return s.where("posts", p -> has(arr(p, "topicIds"), l(t, "id")) && l(p, "isPublic") == 1);
    }

    static List<JsonObject> fans(StandInServer s, long id) {
        return s.where("users", o -> has(arr(o, "following"), id));
    }

    interface People {
        List<JsonObject> of(JsonObject u);
    }

    static JsonObject people(StandInServer s, StandInServer.Req r, String privacy, People list) {
        JsonObject me = r.user();
        JsonObject u = r.str("userId") == null ? me : s.need("users", r.str("userId"), "用户");
        if (u != me && !"1".equals(s(u.getAsJsonObject("privacy"), privacy))) throw new Fail("对方未公开");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(list.of(u), r.page("pageNum"), r.size("pageSize", 20))) {
            JsonObject o = Start.userInfo(s, p);
            // 1 when the two follow each other
            o.addProperty("fansFollow", has(arr(me, "following"), l(p, "id")) && has(arr(p, "following"), l(me, "id")) ? 1 : 0);
            for (String k : new String[]{"email", "mobile", "coinBalance", "pulse", "coupon"}) o.remove(k);
            out.add(o);
        }
        return datas(out);
    }

    static boolean locked(StandInServer s, JsonObject u, JsonObject d) {
        return b(d, "vipOnly") && !s.isVip(u) || l(u, "level") < l(d, "levelId");
    }

    static List<JsonObject> dress(StandInServer s, JsonObject u, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.where("dress", d -> l(d, "resourceType") == type)) {
            boolean using = l(u, type == 1 ? "avatarFrameId" : "pendantId") == l(d, "id");
            out.add(obj("id", l(d, "id"), "type", String.valueOf(type), "resourceType", type, "resourceName", s(d, "resourceName"),
                    "resourceUrl", s(d, "resourceUrl"), "resourceDrawable", 0, "levelId", l(d, "levelId"), "lockStatus", locked(s, u, d) ? 1 : 0,
                    "useStatus", using ? 1 : 0, "useCount", s.where("users", x -> l(x, type == 1 ? "avatarFrameId" : "pendantId") == l(d, "id")).size(),
                    "select", using));
        }
        return out;
    }

    static List<JsonObject> mine(StandInServer s, JsonObject u, String kind) {
        return s.where("messages", m -> l(m, "userId") == l(u, "id") && kind.equals(s(m, "kind")));
    }

    static int unread(StandInServer s, JsonObject u, String kind) {
        return (int) mine(s, u, kind).stream().filter(m -> !b(m, "read")).count();
    }

    static JsonObject msgList(StandInServer s, StandInServer.Req r, String kind) {
        JsonObject u = r.user();
        List<JsonObject> all = mine(s, u, kind);
        java.util.Collections.reverse(all);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(all, r.page("page"), r.size("size", 20))) {
            JsonObject from = s.byId("users", l(m, "fromUserId"));
            JsonObject c = l(m, "commentId") == 0 ? null : s.byId("comments", l(m, "commentId"));
            JsonObject orig = c == null || l(c, "parentId") == 0 ? null : s.byId("comments", l(c, "parentId"));
            String src = s(m, "sourceType");
            // The app's actionType: 1/2 comic, 5/6 radio, 3/4 post comment (the even one a reply), 8 the
            // post itself; sourceType 2 a chapter comment, whose sourceId is the chapter; status 0 the
            // comment or post is still there (CommentMsgAdapter). A like shows the liked text as the original.
            boolean reply = l(m, "rootCommentId") != 0, chapter = c != null && l(c, "chapterId") != 0;
            int action = "post".equals(src) ? (c == null ? 8 : reply ? 4 : 3) : ("radio".equals(src) ? 5 : 1) + (reply ? 1 : 0);
            boolean gone = l(m, "commentId") != 0 ? c == null : s.byId("posts", l(m, "sourceId")) == null;
            out.add(obj("id", l(m, "id"), "actionType", action, "sourceId", chapter ? l(c, "chapterId") : l(m, "sourceId"),
                    "sourceType", chapter ? 2 : 1, "commentId", l(m, "commentId"),
                    "replyCommentId", l(m, "commentId"), "rootCommentId", l(m, "rootCommentId"), "isRead", b(m, "read") ? 1 : 0, "status", gone ? 1 : 0,
                    "content", s(m, "content"), "originalContent", kind.equals("like") ? s(m, "content") : orig == null ? "" : s(orig, "content"), "createTime", s(m, "createTime"),
                    "triggerUserAvatar", from == null ? "" : s(from, "avatar"), "triggerUserNickName", from == null ? "" : s(from, "nickName"),
                    "triggerLevel", from == null ? 0 : l(from, "level"), "triggerVipLevel", from != null && s.isVip(from) ? 1 : 0));
        }
        return datas(out);
    }

    /** System notices for the user (all-user ones and the user's own), newest first, with a read flag. */
    static List<JsonObject> notices(StandInServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : s.where("systemNotices", n -> (l(n, "userId") == 0 || l(n, "userId") == l(u, "id"))
                && !has(arr(u, "deletedNotices"), l(n, "id")))) {
            JsonObject o = n.deepCopy();
            o.addProperty("read", has(arr(u, "readNotices"), l(n, "id")));
            out.add(0, o);
        }
        return out;
    }
}
