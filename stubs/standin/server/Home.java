// Stand-in for the app's server: home and discovery (banners, home sections, random picks, more,
// notices, updates, ranks, categories, search with hot words, book lists (shudan), requests for a
// comic (qiushu)).
package standin.server;

import com.android.zhhr.data.commons.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static standin.server.StandInServer.*;

final class Home {

    private Home() {
    }

    static void register(StandInServer s) {
        s.on(Url.BANNER_URL, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("ad", false);
                out.add(b);
            }
            return datas(out);
        });
        s.on(Url.COMIC_HOME_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> mods = new ArrayList<>();
            for (JsonElement e : s.arr("homeModules")) mods.add(e.getAsJsonObject());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.str("page") == null && r.str("size") == null ? mods : page(mods, r.page("page"), r.size("size", 10))) {
                out.add(section(s, m, "comics", u));
            }
            return datas(out);
        });
        s.on(Url.RADIO_HOME_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("radioModules")) out.add(section(s, e.getAsJsonObject(), "radios", u));
            return datas(out);
        });
        s.on(Url.COMIC_HOME_RANDOM_URL, r -> datas(random(s, "homeModules", "comics", r)));
        s.on(Url.RADIO_HOME_RANDOM_URL, r -> datas(random(s, "radioModules", "radios", r)));
        s.on(Url.COMIC_HOME_MORE_URL, r -> datas(more(s, "homeModules", "comics", r)));
        s.on(Url.RADIO_HOME_MORE_URL, r -> datas(more(s, "radioModules", "radios", r)));
        s.on(Url.COMIC_HOME_TUIJIAN_URL, r -> datas(s.comicsOut(sorted(s.works("comics", r.userOrNull()), "popularity"), r.userOrNull())));
        s.on(Url.HOME_NOTICE_URL, r -> {
            JsonObject n = s.db.getAsJsonObject("homeNotice");
            return obj("homeNotice", n, "datas", n);
        });
        s.on(Url.SYSTEM_COMIC_RECOMMEND_POP_URL, r -> datas(s.arr("recommendPop")));
        s.on(Url.COMIC_UPDATE_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> all = s.works("comics", u);
            all.sort(Comparator.comparing((JsonObject c) -> s(c, "updateTime")).reversed());
            return datas(s.comicsOut(page(all, r.page("page"), r.size("size", 15)), u));
        });
        s.on(Url.RADIO_UPDATE_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> all = s.works("radios", u);
            all.sort(Comparator.comparing((JsonObject c) -> s(c, "updateTime")).reversed());
            return datas(s.comicsOut(page(all, r.page("page"), r.size("size", 15)), u));
        });
        s.on(Url.COMIC_RANK_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            String[] keys = {"updateTime", "sales", "popularity", "monthHits", "collectNum"};
            int t = (int) r.num("sortType", 0);
            if (t < 0 || t >= keys.length) throw new Fail("排行类型错误");
            return datas(s.comicsOut(page(sorted(s.works("comics", u), keys[t]), r.page("page"), r.size("size", 30)), u));
        });
        s.on(Url.RADIO_RANK_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            String[] keys = {"playNum", "collectNum", "updateTime"};
            String key = keys[(int) Math.floorMod(r.num("type", 0), keys.length)];
            return datas(s.comicsOut(page(sorted(s.works("radios", u), key), r.page("pageNum"), r.size("pageSize", 20)), u));
        });
        s.on(Url.COMIC_SORT_TITLE_URL, r -> datas(titles(s, "categories")));
        s.on(Url.RADIO_CATEGORY_TYPE_URL, r -> datas(titles(s, "radioCategories")));
        s.on(Url.COMIC_AREA_URL, r -> datas(s.arr("areas")));
        s.on(Url.CATEGORY_RADIO_AREA_URL, r -> datas(s.arr("areas")));
        s.on(Url.COMIC_CATEGORY_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            String cat = r.str("id"), status = r.str("status"), man = r.str("isManMode"), area = r.str("country");
            List<JsonObject> all = s.works("comics", u);
            all.removeIf(c -> cat != null && !cat.equals("0") && !has(arr(c, "categoryIds"), Long.parseLong(cat))
                    || status != null && !status.equals("0") && l(c, "state") != Long.parseLong(status)
                    || man != null && !man.equals("2") && l(c, "gender") != Long.parseLong(man)
                    || area != null && !area.equals("0") && !area.equals(s(c, "area")));
            all = sorted(all, "1".equals(r.str("sortType")) ? "popularity" : "updateTime");
            return datas(s.comicsOut(page(all, r.page("page"), r.size("size", 30)), u));
        });
        s.on(Url.RADIO_CATEGORY_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            String cat = r.rest.replace("/radioList", ""), status = r.str("status"), area = r.str("region"), g = r.str("genderType");
            List<JsonObject> all = s.works("radios", u);
            all.removeIf(c -> !cat.isEmpty() && !cat.equals("0") && !has(arr(c, "categoryIds"), Long.parseLong(cat))
                    || status != null && !status.equals("0") && l(c, "state") != Long.parseLong(status)
                    || g != null && !g.equals("2") && l(c, "gender") != Long.parseLong(g)
                    || area != null && !area.equals("0") && !area.equals(s(c, "area")));
            all = sorted(all, "1".equals(r.str("sortType")) ? "playNum" : "updateTime");
            return datas(s.comicsOut(page(all, r.page("pageNum"), r.size("pageSize", 30)), u));
        });
        s.on(Url.COMIC_SEARCH_URL, r -> datas(search(s, "comics", r)));
        s.on(Url.RADIO_SEARCH_URL, r -> datas(search(s, "radios", r)));
        s.on(Url.COMIC_HOT_SEARCH_URL, r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> all = s.works("comics", u);
            all.sort(Comparator.comparingLong((JsonObject c) -> l(c, "searchCount")).thenComparingLong(c -> l(c, "popularity")).reversed());
            return datas(s.comicsOut(page(all, 1, 10), u));
        });
        s.on(Url.COMIC_SEARCH_ADD_TIMES_URL, r -> {
            inc(s.need("comics", r.str("comicId"), "漫画"), "searchCount", 1);
            return "ok";
        });
        s.on(Url.REPORT_REASON_LIST_URL, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("reportReasons")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("select", false);
                out.add(o);
            }
            return datas(out);
        });

        // ---- book lists (shudan) ----
        s.on(Url.SHUDAN_CATEGORY_URL, r -> {
            long type = r.num("type", 1);
            return datas(s.where("shudanCategories", c -> l(c, "type") == type));
        });
        s.on(Url.COMIC_SHUDAN_LIST_URL, r -> {
            JsonObject u = r.userOrNull();
            String owner = r.str("userId");
            long type = r.num("type", 1);
            List<JsonObject> all = s.where("shudan", d -> l(d, "type") == type && (owner == null ? l(d, "isPublic") == 1
                    : l(d, "userId") == Long.parseLong(owner) && (l(d, "isPublic") == 1 || u != null && l(u, "id") == l(d, "userId"))));
            return datas(shudanList(s, page(all, r.page("page"), r.size("size", 12))));
        });
        s.on(Url.COMIC_SHUDAN_COLLECT_LIST_URL, r -> {
            long me = l(r.user(), "id"), type = r.num("type", 1);
            List<JsonObject> all = s.where("shudan", d -> l(d, "type") == type && has(arr(d, "collectUsers"), me));
            return datas(shudanList(s, page(all, r.page("page"), r.size("size", 12))));
        });
        Route detail = r -> {
            JsonObject u = r.userOrNull();
            JsonObject d = s.need("shudan", r.need("id", "书单"), "书单");
            if (l(d, "isPublic") != 1 && (u == null || l(u, "id") != l(d, "userId"))) throw new Fail("书单未公开");
            JsonObject o = shudanOut(s, d);
            List<JsonObject> works = new ArrayList<>();
            for (JsonElement e : arr(d, "comics")) {
                JsonObject c = s.byId(l(d, "type") == 2 ? "radios" : "comics", e.getAsLong());
                if (c != null) works.add(c);
            }
            o.add("comics", s.gson.toJsonTree(s.comicsOut(page(works, r.page("page"), r.size("size", 20)), u)));
            o.addProperty("collect", u != null && has(arr(d, "collectUsers"), l(u, "id")));
            o.addProperty("like", u != null && has(arr(d, "likeUsers"), l(u, "id")));
            return o;
        };
        s.on(Url.COMIC_SHUDAN_DETAIL_LIST_URL, detail);
        s.on(Url.RADIO_SHUDAN_DETAIL_LIST_URL, detail);
        s.on(Url.COMIC_SHUDAN_CREATE_URL, r -> {
            JsonObject u = r.user();
            String name = r.need("booklistName", "书单名称");
            if (name.length() > 20) throw new Fail("书单名称过长");
            JsonArray comics = new JsonArray();
            long type = r.num("type", 1);
            for (String id : r.all("comicIds")) {
                s.need(type == 2 ? "radios" : "comics", id, "作品");
                if (!has(comics, Long.parseLong(id))) comics.add(Long.parseLong(id));
            }
            JsonArray cats = new JsonArray();
            JsonArray tags = new JsonArray();
            for (String id : r.all("categoriesIds")) {
                JsonObject c = s.need("shudanCategories", id, "分类");
                cats.add(l(c, "id"));
                tags.add(s(c, "name"));
            }
            long id = s.nextId("shudan");
            s.arr("shudan").add(obj("id", id, "userId", l(u, "id"), "title", name, "content", r.str("description"),
                    "cover", r.str("cover") != null ? r.str("cover") : s.img("shudan/s" + id + "_300x300.png"), "tags", tags,
                    "categoryIds", cats, "isPublic", r.num("isPublic", 1), "type", type, "comics", comics,
                    "likeUsers", new JsonArray(), "collectUsers", new JsonArray(), "createTime", now()));
            return String.valueOf(id);
        });
        s.on(Url.COMIC_SHUDAN_DELETE_URL, r -> {
            JsonObject d = own(s, r, r.str("booklistId"));
            s.arr("shudan").remove(d);
            return "书单已删除";
        });
        s.on(Url.COMIC_SHUDAN_ADD_MORE_URL, r -> {
            JsonObject d = own(s, r, r.str("booklistId"));
            String ids = r.need("comicIdsStr", "作品");
            int added = 0;
            for (String id : ids.split("[,，\\s]+")) {
                if (id.isEmpty()) continue;
                s.need(l(d, "type") == 2 ? "radios" : "comics", id, "作品");
                if (!has(arr(d, "comics"), Long.parseLong(id))) {
                    arr(d, "comics").add(Long.parseLong(id));
                    added++;
                }
            }
            return added == 0 ? "作品已在书单中" : "已加入书单";
        });
        s.on(Url.COMIC_SHUDAN_DELETE_ITEM_URL, r -> {
            JsonObject d = own(s, r, r.str("booklistId"));
            if (!remove(arr(d, "comics"), r.num("comicId", -1))) throw new Fail("作品不在书单中");
            return "已移出书单";
        });
        Route collect = r -> {
            long me = l(r.user(), "id");
            JsonObject d = s.need("shudan", r.need("id", "书单"), "书单");
            if (l(d, "userId") == me) throw new Fail("不能收藏自己的书单");
            return toggle(arr(d, "collectUsers"), me) ? "收藏成功" : "已取消收藏";
        };
        Route like = r -> {
            long me = l(r.user(), "id");
            return toggle(arr(s.need("shudan", r.need("id", "书单"), "书单"), "likeUsers"), me) ? "点赞成功" : "已取消点赞";
        };
        s.on(Url.COMIC_SHUDAN_COLLECTION_URL, collect);
        s.on(Url.RADIO_SHUDAN_COLLECTION_URL, collect);
        s.on(Url.COMIC_SHUDAN_ZAN_URL, like);
        s.on(Url.RADIO_SHUDAN_ZAN_URL, like);

        // ---- request a comic (qiushu) ----
        s.on(Url.QIUSHU_PLATFORM_URL, r -> datas(s.arr("qiushuPlatforms")));
        s.on(Url.QIUSHU_URL, r -> {
            JsonObject u = r.user();
            String name = r.need("comicName", "漫画名称");
            String today = now().substring(0, 10);
            if (s.where("askings", a -> l(a, "userId") == l(u, "id") && s(a, "createTime").startsWith(today)).size() >= 3) {
                throw new Fail("今日求书次数已用完");
            }
            for (JsonObject c : s.where("comics", c -> name.equals(s(c, "title")))) throw new Fail("漫画已存在:" + l(c, "id"));
            s.arr("askings").add(obj("id", s.nextId("askings"), "userId", l(u, "id"), "comicName", name, "country", r.str("country"),
                    "platform", r.str("code"), "status", 0, "createTime", now()));
            return obj("comicName", name, "status", 0);
        });
        s.on(Url.COMIC_ASKING_LIST_URL, r -> {
            long me = l(r.user(), "id");
            List<JsonObject> mine = s.where("askings", a -> l(a, "userId") == me);
            Collections.reverse(mine);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : page(mine, r.page("page"), r.size("size", 12))) {
                out.add(obj("id", l(a, "id"), "comicName", s(a, "comicName"), "createTime", s(a, "createTime"), "status", l(a, "status")));
            }
            return out;
        });
    }

    /** A home section (ComicHomeListApi.ComicHomeData). */
    static JsonObject section(StandInServer s, JsonObject m, String table, JsonObject u) {
        List<JsonObject> works = new ArrayList<>();
        boolean child = u != null && b(u, "childMode");
        for (JsonElement e : arr(m, table)) {
            JsonObject c = s.byId(table, e.getAsLong());
            if (c != null && (!child || b(c, "childSafe"))) works.add(c);
        }
        return obj("type", l(m, "type"), "comic", s.comicsOut(works, u), "recommendId", l(m, "id"),
                "modelId", l(m, "modelId"), "modelTitle", s(m, "title"));
    }

    /** A new batch for a section (id): its own works, shuffled. */
    static List<JsonObject> random(StandInServer s, String modules, String table, StandInServer.Req r) {
        JsonObject u = r.userOrNull();
        List<JsonObject> all = new ArrayList<>(), shown = s.works(table, u);
        for (JsonElement e : arr(s.need(modules, r.str("id"), "板块"), table)) {
            JsonObject c = s.byId(table, e.getAsLong());
            if (c != null && shown.contains(c)) all.add(c);
        }
        Collections.shuffle(all, s.random);
        return s.comicsOut(page(all, 1, r.size("size", 6)), u);
    }

    static List<JsonObject> more(StandInServer s, String modules, String table, StandInServer.Req r) {
        JsonObject u = r.userOrNull();
        JsonObject m = s.byId(modules, r.num("id", 0));
        List<JsonObject> all = new ArrayList<>();
        if (m == null) {
            all = sorted(s.works(table, u), "popularity");
        } else {
            for (JsonElement e : arr(m, table)) {
                JsonObject c = s.byId(table, e.getAsLong());
                if (c != null && s.works(table, u).contains(c)) all.add(c);
            }
        }
        return s.comicsOut(page(all, r.page("page"), r.size("size", 12)), u);
    }

    static List<JsonObject> search(StandInServer s, String table, StandInServer.Req r) {
        JsonObject u = r.userOrNull();
        String k = r.need("keyword", "关键词").toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : s.works(table, u)) {
            if ((s(c, "title") + " " + s(c, "author") + " " + c.get("tags")).toLowerCase().contains(k)) {
                hits.add(c);
                inc(c, "searchCount", 1);
            }
        }
        return s.comicsOut(page(hits, r.page("page"), r.size("size", 30)), u);
    }

    /** Sorted by a field, largest (or latest) first. */
    static List<JsonObject> sorted(List<JsonObject> list, String key) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> {
            JsonElement x = a.get(key), y = b.get(key);
            if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
            return x.getAsJsonPrimitive().isNumber() ? Double.compare(y.getAsDouble(), x.getAsDouble()) : y.getAsString().compareTo(x.getAsString());
        });
        return out;
    }

    static List<JsonObject> titles(StandInServer s, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr(table)) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("id", String.valueOf(l(c, "id")), "title", s(c, "title"), "name", s(c, "title"), "select", false));
        }
        return out;
    }

    static JsonObject shudanOut(StandInServer s, JsonObject d) {
        JsonObject owner = s.byId("users", l(d, "userId"));
        return obj("id", String.valueOf(l(d, "id")), "userId", String.valueOf(l(d, "userId")), "title", s(d, "title"),
                "content", s(d, "content"), "cover", s(d, "cover"), "tags", d.get("tags"), "isPublic", l(d, "isPublic"),
                "type", l(d, "type"), "bookNum", arr(d, "comics").size(), "likeNum", arr(d, "likeUsers").size(),
                "likeCount", arr(d, "likeUsers").size(), "collectNum", arr(d, "collectUsers").size(),
                "favoriteCount", arr(d, "collectUsers").size(), "nickname", owner == null ? "" : s(owner, "nickName"),
                "avatar", owner == null ? "" : s(owner, "avatar"), "createTime", s(d, "createTime"));
    }

    static List<JsonObject> shudanList(StandInServer s, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list) out.add(shudanOut(s, d));
        return out;
    }

    /** A book list of the logged-in user. */
    static JsonObject own(StandInServer s, StandInServer.Req r, String id) {
        JsonObject u = r.user();
        JsonObject d = s.need("shudan", id, "书单");
        if (l(d, "userId") != l(u, "id")) throw new Fail("只能修改自己的书单");
        return d;
    }
}
