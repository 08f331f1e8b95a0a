// Stand-in for the app's server: VIP centre, charge packages and orders (created, never paid: the
// pay page says so), coupons, redeem codes, gold and charge records, tasks, sign-in, experience,
// and the promotion (agent) centre.
package standin.server;

import com.android.zhhr.data.commons.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static standin.server.StandInServer.*;

final class Wallet {

    private Wallet() {
    }

    static void register(StandInServer s) {
        // ---- G2: VIP ----
        s.on(Url.VIP_INFO_URL, r -> {
            JsonObject u = r.user();
            boolean vip = s.isVip(u);
            int[] lv = level(s, l(u, "vipExp"));
            return obj("nickName", s(u, "nickName"), "avatar", s(u, "avatar"), "vip", vip, "vipLevel", vip ? lv[0] : 0, "nowLevel", lv[0],
                    "isYearVip", 0, "vipExp", l(u, "vipExp"), "updateTime", now(),
                    "expireTime", vip ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(l(u, "vipExpire"))) : "");
        });
        s.on(Url.VIP_LEVEL_LIST_URL, r -> {
            JsonObject u = r.user();
            int[] lv = level(s, l(u, "vipExp"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("vipLevels")) {
                JsonObject v = e.getAsJsonObject();
                out.add(obj("level", l(v, "level"), "exp", l(v, "exp"), "nowLevel", lv[0], "nowExp", l(u, "vipExp"), "updateTime", now(),
                        "expTip", l(u, "vipExp") >= l(v, "exp") ? "已达成" : "还需" + (l(v, "exp") - l(u, "vipExp")) + "成长值"));
            }
            return datas(out);
        });
        s.on(Url.VIP_CHARGE_LIST_URL, r -> {
            JsonObject u = r.user();
            JsonObject coupon = coupon(s, u, r.str("couponId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("vipPackages")) {
                JsonObject p = e.getAsJsonObject();
                if (b(p, "firstChargeOnly") && hasOrders(s, u)) continue;
                out.add(obj("id", String.valueOf(l(p, "id")), "title", s(p, "title"), "description", s(p, "description"), "price", s(p, "price"),
                        "discount", s(p, "discount"), "discountedPrice", price(s(p, "discountedPrice"), coupon, 0), "couponId", usable(s(p, "discountedPrice"), coupon, 0) ? s(coupon, "id") : null,
                        "autoRenewText", "", "exp", l(p, "exp"), "firstChargeOnly", b(p, "firstChargeOnly") ? 1 : 0, "select", false));
            }
            return datas(out);
        });
        s.on(Url.VIP_CHARGE_URL, r -> {
            JsonObject u = r.user();
            JsonObject p = s.need("vipPackages", r.need("id", "套餐"), "套餐");
            JsonObject c = coupon(s, u, r.str("couponId"));
            return obj("orderNo", order(s, u, "vip", s(p, "title"), price(s(p, "discountedPrice"), c, 0), l(p, "id"), c).get("orderNo").getAsString());
        });
        s.on(Url.VIP_CHARGE_PAY_URL, r -> {
            JsonObject o = Start.order(s, r.need("orderNo", "订单"));
            if (l(o, "userId") != l(r.user(), "id")) throw new Fail("订单不存在");
            String way = r.need("payWay", "支付方式");
            if (!way.equals("wxpay") && !way.equals("alipay")) throw new Fail("不支持的支付方式");
            o.addProperty("payWay", way);
            return s.baseUrl() + "page/pay?orderNo=" + s(o, "orderNo");
        });
        // ---- G1: charge ----
        s.on(Url.CHARGE_GRID_URL, r -> {
            JsonObject u = r.user();
            JsonObject coupon = coupon(s, u, r.str("couponId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("chargePackages")) {
                JsonObject p = e.getAsJsonObject();
                if (b(p, "first") && hasOrders(s, u)) continue;
                boolean off = usable(s(p, "discountedPrice"), coupon, 1);
                out.add(obj("packageId", l(p, "id"), "packageName", s(p, "packageName"), "price", s(p, "discountedPrice"), "discount", off ? s(coupon, "amount") : null,
                        "discountedPrice", price(s(p, "discountedPrice"), coupon, 1), "couponId", off ? s(coupon, "id") : null,
                        "first", b(p, "first"), "firstGiftRatio", s(p, "firstGiftRatio"), "custom", false, "select", false));
            }
            return datas(out);
        });
        s.on(Url.RADIO_COIN_CHARGE_URL, r -> {
            JsonObject u = r.user();
            JsonObject c = coupon(s, u, r.str("couponId"));
            JsonObject o;
            long beans;
            if (r.str("id") != null) {
                JsonObject p = s.need("chargePackages", r.str("id"), "套餐");
                beans = l(p, "beans");
                o = order(s, u, "coin", s(p, "packageName"), price(s(p, "discountedPrice"), c, 1), l(p, "id"), c);
            } else {
                long amount = r.num("amount", 0);
                if (amount < 1 || amount > 5000) throw new Fail("充值金额须为1-5000元");
                beans = amount * 10;
                o = order(s, u, "coin", beans + "漫豆", String.valueOf(amount), 0, c);
            }
            return obj("orderId", l(o, "id"), "orderNo", s(o, "orderNo"), "amount", (int) Double.parseDouble(s(o, "amount")),
                    "beanAmount", String.valueOf(beans), "giftBeans", "0");
        });
        s.on(Url.CHARGE_RECORD_LIST_URL, r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> orders = s.where("orders", o -> l(o, "userId") == l(u, "id"));
            java.util.Collections.reverse(orders);
            for (JsonObject o : page(orders, r.page("page"), r.size("size", 20))) {
                out.add(obj("content", s(o, "title") + "（未支付）", "time", s(o, "createTime"), "money", s(o, "amount"),
                        "type", "vip".equals(s(o, "kind")) ? 2 : 1, "balance", String.valueOf(l(u, "pulse"))));
            }
            return datas(out);
        });
        s.on(Url.GOLD_RECORD_LIST_URL, r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(records(s, u, "coin"), r.page("page"), r.size("size", 20))) {
                out.add(obj("type", l(x, "amount") >= 0 ? "1" : "2", "amount", String.valueOf(l(x, "amount")), "balanceAfter", String.valueOf(l(x, "after")),
                        "remark", s(x, "remark"), "createTime", s(x, "time")));
            }
            return datas(out);
        });
        s.on(Url.COUPON_LIST_URL, r -> {
            JsonObject u = r.user();
            long status = r.num("status", 0);
            String type = r.str("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("coupons", c -> l(c, "userId") == l(u, "id") && l(c, "status") == status
                    && (type == null || String.valueOf(l(c, "type")).equals(type)))) {
                out.add(obj("id", String.valueOf(l(c, "id")), "type", l(c, "type"), "title", s(c, "title"), "description", s(c, "description"),
                        "amount", s(c, "amount"), "fullAmount", s(c, "fullAmount"), "condition", s(c, "condition"), "expireTime", s(c, "expireTime")));
            }
            return datas(page(out, r.page("page"), r.size("size", 20)));
        });
        s.on(Url.REDEEM_CODE_URL, r -> {
            JsonObject u = r.user();
            String code = r.need("code", "兑换码");
            for (JsonElement e : s.arr("redeemCodes")) {
                JsonObject c = e.getAsJsonObject();
                if (!code.equalsIgnoreCase(s(c, "code"))) continue;
                if (has(arr(c, "usedBy"), l(u, "id"))) return "兑换码已使用，本次兑换无效";
                arr(c, "usedBy").add(l(u, "id"));
                coin(s, u, l(c, "coin"), "兑换码 " + s(c, "code"));
                return "兑换成功，获得" + l(c, "coin") + "金币";
            }
            return "兑换码无效";
        });
        s.on(Url.TIP_RANK_LIST_URL, r -> {
            s.need("radios", r.need("radioId", "广播剧"), "广播剧");
            return obj("datas", new JsonArray(), "tipRecent", null);
        });

        // ---- G5: tasks, sign-in, experience ----
        s.on(Url.TASK_LIST_URL, r -> datas(tasks(s, r.user(), t -> l(t, "coupon") == 0)));
        s.on(Url.TASK_COUPON_LIST_URL, r -> datas(tasks(s, r.user(), t -> l(t, "coupon") > 0)));
        s.on(Url.TASK_VIP_LIST_URL, r -> {
            r.user();
            return datas(new JsonArray());
        });
        Route finish = r -> {
            JsonObject u = r.user();
            JsonObject t = s.need("tasks", r.need("taskId", "任务"), "任务");
            if (progress(s, u, t) < l(t, "targetProgress")) throw new Fail("任务未完成");
            if (claimed(u, t)) throw new Fail("奖励已领取");
            arr(u, "claims").add(claimKey(t));
            if (l(t, "coin") > 0) coin(s, u, l(t, "coin"), s(t, "title"));
            exp(s, u, l(t, "exp"), s(t, "title"));
            if (l(t, "coupon") > 0) {
                s.arr("coupons").add(obj("id", s.nextId("coupons"), "userId", l(u, "id"), "title", "任务奖励券", "type", 2, "amount", "1",
                        "fullAmount", "0", "condition", "广播剧冷却", "description", "完成任务获得", "status", 0, "expireTime", LocalDate.now().plusDays(30) + " 23:59:59"));
            }
            return "领取成功";
        };
        s.on(Url.TASK_FINISHED_URL, finish);
        s.on(Url.TASK_COUPON_FINISHED_URL, finish);
        s.on(Url.TASK_SUPPORT_URL, r -> {
            JsonObject u = r.user();
            if (b(u, "supported")) throw new Fail("已支持过");
            u.addProperty("supported", true);
            exp(s, u, 5, "支持我们");
            return "感谢支持";
        });
        s.on(Url.TASK_ADD_READ_TIME_URL, r -> {
            JsonObject u = r.user();
            long t = r.num("time", 0);
            if (t < 0 || t > 86400) throw new Fail("时长无效");
            String today = LocalDate.now().toString();
            if (!today.equals(s(u, "readDay"))) {
                u.addProperty("readDay", today);
                u.addProperty("readSeconds", 0);
            }
            inc(u, "readSeconds", t);
            return "ok";
        });
        s.on(Url.TASK_SIGN_IN_URL, r -> {
            JsonObject u = r.user();
            String today = LocalDate.now().toString();
            if (signed(u, today)) throw new Fail("今日已签到");
            arr(u, "signIns").add(today);
            JsonObject t = s.where("tasks", x -> "signIn".equals(s(x, "kind"))).get(0);
            coin(s, u, l(t, "coin"), "每日签到");
            exp(s, u, l(t, "exp"), "每日签到");
            return "签到成功，获得" + l(t, "coin") + "金币";
        });
        s.on(Url.TASK_SIGN_IN_LIST_URL, r -> {
            JsonObject u = r.user();
            LocalDate today = LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
            long coin = l(s.where("tasks", x -> "signIn".equals(s(x, "kind"))).get(0), "coin");
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                out.add(obj("retroactiveSignId", d.toString(), "signIn", signed(u, d.toString()), "today", d.equals(today),
                        "canRetroactivelySign", false, "rewardText", coin + "金币"));
            }
            return datas(out);
        });
        s.on(Url.TASK_SIGN_IN_REPLENISH_URL, r -> {
            r.user();
            throw new Fail("补签需观看广告，暂不可用");
        });
        s.on(Url.TASK_YEAR_SIGN_IN_LIST_URL, r -> {
            JsonObject u = r.user();
            int days = yearDays(u);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("yearRewards")) {
                JsonObject y = e.getAsJsonObject();
                boolean claimed = has(arr(u, "yearClaims"), l(y, "configId"));
                out.add(obj("configId", l(y, "configId"), "requiredDays", l(y, "requiredDays"), "rewardVipDays", l(y, "rewardVipDays"),
                        "imageUrl", s.img("year/y" + l(y, "configId") + "_120x120.png"), "claimedImageUrl", s.img("year/y" + l(y, "configId") + "c_120x120.png"),
                        "currentDays", days, "canClaim", !claimed && days >= l(y, "requiredDays"), "claimed", claimed,
                        "rewardText", l(y, "rewardVipDays") + "天会员"));
            }
            return obj("currentAnnualDays", days, "datas", out);
        });
        s.on(Url.TASK_YEAR_REWARD_URL, r -> {
            JsonObject u = r.user();
            JsonObject y = null;
            for (JsonElement e : s.arr("yearRewards")) if (l(e.getAsJsonObject(), "configId") == r.num("configId", -1)) y = e.getAsJsonObject();
            if (y == null) throw new Fail("奖励不存在");
            if (has(arr(u, "yearClaims"), l(y, "configId"))) throw new Fail("奖励已领取");
            if (yearDays(u) < l(y, "requiredDays")) throw new Fail("签到天数不足");
            throw new Fail("会员奖励暂不可发放");
        });
        s.on(Url.EXP_DETAIL_URL, r -> {
            JsonObject u = r.user();
            long exp = l(u, "exp");
            long lvl = l(u, "level");
            JsonArray names = new JsonArray();
            for (int i = 1; i <= 10; i++) names.add("Lv" + i);
            return obj("nickName", s(u, "nickName"), "avatar", s(u, "avatar"), "isVip", s.isVip(u), "isSign", signed(u, LocalDate.now().toString()),
                    "vipLevel", s.isVip(u) ? 1 : 0, "nowLevel", lvl, "nowExp", exp, "nextLevelExp", levelExp(lvl + 1),
                    "maxLevelExp", String.valueOf(levelExp(10)), "levelList", names);
        });
        s.on(Url.TASK_EXP_RECORDS_URL, r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(records(s, u, "exp"), r.page("page"), r.size("size", 20))) {
                out.add(obj("title", s(x, "remark"), "time", s(x, "time"), "type", l(x, "amount") >= 0 ? 0 : 1, "exp", Math.abs(l(x, "amount"))));
            }
            return datas(out);
        });

        // ---- H: promotion (agent) ----
        s.on(Url.AGENT_IS_AGENT_URL, r -> b(r.user(), "agent"));
        s.on(Url.USER_INFO_AGENT_CENTER_URL, r -> {
            JsonObject u = agent(r);
            JsonObject a = agentData(s, u);
            String code = "A" + (100000 + l(u, "id"));
            return obj("id", String.valueOf(l(u, "id")), "avatar", s(u, "avatar"), "nickName", s(u, "nickName"), "mobile", s(u, "mobile"),
                    "totalCommission", money(total(s, u, null)), "subordinateNum", String.valueOf(members(s, u).size()), "inviteCode", code,
                    "qrCode", s.img("qr/" + code + "_200x200.png"), "inviteUrl", s.baseUrl() + "page/official?invite=" + code,
                    "todayCommission", money(total(s, u, LocalDate.now().toString())), "withdrawCommission", money(balance(s, u)),
                    "withdrawingCommission", money(withdrawn(s, u, 0)), "withdrawedCommission", money(withdrawn(s, u, 1)),
                    "isSetPayPwd", s(a, "pwd") != null, "promotionLevel", String.valueOf(l(a, "level") == 0 ? 1 : l(a, "level")),
                    "promotionLevelName", "推广员", "agentLevel", "1", "isApplyBusiness", false, "isApplyAgent", true,
                    "isCreateApp", a.has("appName"), "appName", s(a, "appName"), "appIcon", s(a, "appLogo"), "appDomain", s(a, "appUrl"),
                    "appDownloadUrl", s.db.getAsJsonObject("version").get("downloadUrl").getAsString());
        });
        s.on(Url.AGENT_CHANNEL_URL, r -> {
            agent(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonObject("agent").getAsJsonArray("channels")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("select", false);
                out.add(c);
            }
            return out;
        });
        s.on(Url.AGENT_COMMISSION_TYPES_URL, r -> {
            agent(r);
            return s.db.getAsJsonObject("agent").getAsJsonArray("commissionTypes");
        });
        s.on(Url.AGENT_DATA_STATISTICS_URL, r -> {
            JsonObject u = agent(r);
            List<JsonObject> m = channel(members(s, u), r.str("registerChannel"));
            String[] p = period(r.num("startTime", 1));
            return obj("totalUsers", String.valueOf(m.size()), "todayUsers", String.valueOf(m.stream().filter(x -> inRange(s(x, "createTime"), p[0], p[1])).count()),
                    "avgRetentionRate", "0", "onlineUsers", String.valueOf(m.stream().filter(x -> s.sessions.containsValue(l(x, "id"))).count()),
                    "todayRecharge", "0.00", "totalRecharge", "0.00");
        });
        s.on(Url.AGENT_DATA_DASHBOARD_REGIST_COUNT_URL, r -> {
            JsonObject u = agent(r);
            String from = r.str("startTime"), to = r.str("endTime");
            return obj("todayUsers", String.valueOf(channel(members(s, u), r.str("registerChannel")).stream().filter(x -> inRange(s(x, "createTime"), from, to)).count()));
        });
        s.on(Url.AGENT_DATA_DASHBOARD_LIST_URL, r -> {
            JsonObject u = agent(r);
            java.util.TreeMap<String, Integer> byDay = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            if (r.str("startTime") == null || r.str("endTime") == null) throw new Fail("请选择时间范围");
            for (JsonObject m : channel(members(s, u), r.str("registerChannel"))) {
                String d = String.valueOf(s(m, "createTime")).substring(0, 10);
                if (inRange(d, r.str("startTime"), r.str("endTime"))) byDay.merge(d, 1, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            byDay.forEach((d, n) -> rows.add(obj("time", d, "amount", "0.00", "count", String.valueOf(n))));
            return obj("tableDataInfo", obj("rows", page(rows, r.page("page"), r.size("size", 20))), "totalAmount", "0.00",
                    "count", String.valueOf(byDay.values().stream().mapToInt(Integer::intValue).sum()));
        });
        s.on(Url.AGENT_COMMISSION_URL, r -> {
            JsonObject u = agent(r);
            String types = r.str("commissionTypes");
            long timeType = r.num("timeType", 0);
            String[] p = timeType == 5 ? new String[]{r.need("stat", "开始时间"), r.need("end", "结束时间")} : period(timeType);
            String ch = r.str("registerChannel");
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject c : commissions(s, u)) {
                if (types != null && !("," + types + ",").contains("," + s(c, "type") + ",")) continue;
                if (!inRange(s(c, "createTime"), p[0], p[1])) continue;
                JsonObject from = s.byId("users", l(c, "fromUserId"));
                if (ch != null && !ch.equals("all") && (from == null || !ch.equals(s(from, "registerChannel")))) continue;
                sum = sum.add(new BigDecimal(s(c, "amount")));
                rows.add(obj("amount", s(c, "amount"), "type", s(c, "type"), "ecpm", 0f, "count", "1", "countLv", "1",
                        "userAgentId", String.valueOf(l(c, "fromUserId")), "createTime", s(c, "createTime")));
            }
            if ("asc".equalsIgnoreCase(r.str("orderBy"))) java.util.Collections.reverse(rows);
            return obj("totalCommission", money(sum), "pageList", obj("rows", page(rows, r.page("page"), r.size("size", 20))));
        });
        s.on(Url.AGENT_COMMISSION_STATISTICS_URL, r -> {
            JsonObject u = agent(r);
            return obj("countCommission", money(total(s, u, null)), "todayCommission", money(total(s, u, LocalDate.now().toString())));
        });
        s.on(Url.AGENT_ACCRUED_COMMISSIONS_URL, r -> {
            JsonObject u = agent(r);
            List<JsonObject> rows = new ArrayList<>();
            long type = r.num("type", 0);
            for (JsonObject c : commissions(s, u)) {
                if (type != 0 && !String.valueOf(type).equals(s(c, "type"))) continue;
                rows.add(obj("amount", s(c, "amount"), "type", s(c, "type"), "ecpm", 0f, "count", "1", "countLv", "1",
                        "userAgentId", String.valueOf(l(c, "fromUserId")), "createTime", s(c, "createTime")));
            }
            return datas(page(rows, r.page("page"), r.size("size", 20)));
        });
        s.on(Url.AGENT_NUMBER_OF_DOWNLINES_URL, r -> {
            JsonObject u = agent(r);
            List<JsonObject> out = new ArrayList<>();
            String today = LocalDate.now().toString();
            for (JsonObject m : members(s, u)) {
                if (r.num("type", 0) == 1 && !String.valueOf(s(m, "createTime")).startsWith(today)) continue;
                out.add(obj("avatar", s(m, "avatar"), "nickName", s(m, "nickName"), "time", s(m, "createTime")));
            }
            if (r.num("order", 0) == 1) java.util.Collections.reverse(out);
            return datas(page(out, r.page("page"), r.size("size", 20)));
        });
        s.on(Url.AGENT_LEVELS_URL, r -> {
            JsonObject u = agent(r);
            long now = Math.max(1, l(agentData(s, u), "level"));
            List<JsonObject> out = new ArrayList<>();
            int i = 1;
            for (JsonElement e : s.db.getAsJsonObject("agent").getAsJsonArray("levels")) {
                JsonObject v = e.getAsJsonObject();
                out.add(obj("id", i++, "level", l(v, "level"), "desc", s(v, "desc"), "btnName", l(v, "level") == now ? "当前等级" : s(v, "btnName"),
                        "bottomDesc", s(v, "bottomDesc")));
            }
            return datas(out);
        });
        s.on(Url.AGENT_LEVEL_LIST_URL, r -> {
            JsonObject u = agent(r);
            long want = r.num("id", 0);
            int need = want <= 1 ? 0 : want == 2 ? 10 : 50;
            if (members(s, u).size() < need) throw new Fail("邀请满" + need + "人后可升级");
            agentData(s, u).addProperty("level", want);
            return "升级成功";
        });
        s.on(Url.AGENT_PROXY_LIST_URL, r -> {
            agent(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonObject("agent").getAsJsonArray("proxies")) {
                JsonObject p = e.getAsJsonObject();
                out.add(obj("id", s(p, "id"), "price", s(p, "price"), "commission", s(p, "commission"), "isOpen", b(p, "open")));
            }
            return datas(out);
        });
        s.on(Url.AGENT_PROXY_SET_LIST_URL, r -> {
            agent(r);
            for (JsonElement e : s.db.getAsJsonObject("agent").getAsJsonArray("proxies")) {
                JsonObject p = e.getAsJsonObject();
                if (!s(p, "id").equals(r.str("id"))) continue;
                if (r.str("isOpen") != null) p.addProperty("open", Boolean.parseBoolean(r.str("isOpen")) || "1".equals(r.str("isOpen")));
                if (r.str("price") != null) {
                    if (!r.str("price").matches("\\d{1,6}(\\.\\d{1,2})?")) throw new Fail("价格格式错误");
                    p.addProperty("price", money(new BigDecimal(r.str("price"))));
                }
                if (r.str("commission") != null) {
                    BigDecimal c = new BigDecimal(r.str("commission"));
                    if (c.signum() < 0 || c.compareTo(BigDecimal.valueOf(100)) > 0) throw new Fail("佣金比例须为0-100");
                    p.addProperty("commission", r.str("commission"));
                }
                return "设置成功";
            }
            throw new Fail("代理设置不存在");
        });
        s.on(Url.AGENT_TEAM_MEMBERS_URL, r -> {
            JsonObject u = agent(r);
            JsonArray banned = arr(agentData(s, u), "banned");
            long type = r.num("type", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(s, u)) {
                if (type == 1 && !has(banned, l(m, "id")) || type == 0 && has(banned, l(m, "id")) && r.str("type") != null) continue;
                out.add(obj("id", l(m, "id"), "avatar", s(m, "avatar"), "nickname", s(m, "nickName"), "regTime", s(m, "createTime"), "totalRecharge", "0.00"));
            }
            return obj("datas", page(out, r.page("page"), r.size("size", 20)), "teamCount", String.valueOf(members(s, u).size()), "banCount", String.valueOf(banned.size()));
        });
        s.on(Url.AGENT_TEAM_MEMBER_BAN_URL, r -> {
            JsonObject u = agent(r);
            long id = r.num("id", -1);
            if (members(s, u).stream().noneMatch(m -> l(m, "id") == id)) throw new Fail("成员不存在");
            JsonArray banned = arr(agentData(s, u), "banned");
            if (r.num("type", 1) == 1) {
                if (!has(banned, id)) banned.add(id);
            } else {
                remove(banned, id);
            }
            return obj("teamCount", String.valueOf(members(s, u).size()), "banCount", String.valueOf(banned.size()));
        });
        s.on(Url.AGENT_TEAM_MEMBER_CHARGE_LIST_URL, r -> {
            JsonObject u = agent(r);
            long id = r.num("id", -1);
            if (members(s, u).stream().noneMatch(m -> l(m, "id") == id)) throw new Fail("成员不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("orders", o -> l(o, "userId") == id)) {
                out.add(obj("desc", s(o, "title"), "time", s(o, "createTime"), "amount", s(o, "amount"), "status", 0));
            }
            return datas(page(out, r.page("page"), r.size("size", 20)));
        });
        s.on(Url.AGENT_WALLET_BALANCE_URL, r -> obj("amount", money(balance(s, agent(r)))));
        s.on(Url.AGENT_WITHDRAWAL_PWD_SET_URL, r -> s(agentData(s, agent(r)), "pwd") != null);
        s.on(Url.AGENT_WITHDRAWAL_PWD_URL, r -> {
            String p = r.need("pwd", "提现密码");
            if (!p.matches("\\d{6}")) throw new Fail("提现密码须为6位数字");
            agentData(s, agent(r)).addProperty("pwd", p);
            return "设置成功";
        });
        s.on(Url.AGENT_WITHDRAWAL_ACCOUNT_URL, r -> {
            String adr = r.need("adr", "收款地址");
            boolean alipay = r.num("type", 1) == 2;
            if (alipay ? !adr.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[a-z]+") : !adr.matches("T[1-9A-HJ-NP-Za-km-z]{33}")) throw new Fail("地址格式错误");
            agentData(s, agent(r)).addProperty(alipay ? "alipay" : "usdt", adr);
            return "保存成功";
        });
        s.on(Url.AGENT_WITHDRAWAL_ACCOUNT_LIST_URL, r -> obj("usdt", s(agentData(s, agent(r)), "usdt")));
        s.on(Url.AGENT_WITHDRAWAL_URL, r -> {
            JsonObject u = agent(r);
            JsonObject a = agentData(s, u);
            if (s(a, "pwd") == null) throw new Fail("请先设置提现密码");
            if (!s(a, "pwd").equals(r.str("pwd"))) throw new Fail("提现密码错误");
            if (s(a, "usdt") == null) throw new Fail("请先绑定收款账户");
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.need("amount", "金额"));
            } catch (NumberFormatException e) {
                throw new Fail("金额格式错误");
            }
            if (amount.signum() <= 0) throw new Fail("金额须大于0");
            if (amount.compareTo(balance(s, u)) > 0) throw new Fail("可提现余额不足");
            arr(s.db.getAsJsonObject("agent"), "withdrawals").add(obj("id", arr(s.db.getAsJsonObject("agent"), "withdrawals").size() + 1,
                    "userId", l(u, "id"), "amount", money(amount), "status", 0, "time", now(), "reason", ""));
            return "提现申请已提交，等待审核";
        });
        s.on(Url.AGENT_WITHDRAWAL_LIST_URL, r -> {
            JsonObject u = agent(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : arr(s.db.getAsJsonObject("agent"), "withdrawals")) {
                JsonObject w = e.getAsJsonObject();
                if (l(w, "userId") != l(u, "id")) continue;
                rows.add(0, obj("title", "USDT提现", "time", s(w, "time"), "amount", s(w, "amount"), "balance", money(balance(s, u)),
                        "status", l(w, "status"), "reason", s(w, "reason")));
            }
            if ("asc".equalsIgnoreCase(r.str("orderBy"))) java.util.Collections.reverse(rows);
            return obj("rows", page(rows, r.page("page"), r.size("size", 20)));
        });
        s.on(Url.AGENT_WITHDRAWAL_STATISTICS_URL, r -> {
            JsonObject u = agent(r);
            return obj("amount", money(withdrawn(s, u, 1)), "asw", money(balance(s, u)), "wip", money(withdrawn(s, u, 0)));
        });
        s.on(Url.AGENT_APP_GENERATED_URL, r -> {
            JsonObject a = agentData(s, agent(r));
            String name = r.need("appName", "应用名称");
            if (name.length() > 12) throw new Fail("应用名称过长");
            a.addProperty("appName", name);
            a.addProperty("appUrl", r.str("appUrl"));
            a.addProperty("appLogo", s.absImg(r.str("appLogo")));
            return "提交成功，生成后将通知您";
        });
    }

    // ---- helpers ----

    static boolean signed(JsonObject u, String day) {
        for (JsonElement e : arr(u, "signIns")) if (e.getAsString().equals(day)) return true;
        return false;
    }

    static int yearDays(JsonObject u) {
        String year = String.valueOf(LocalDate.now().getYear());
        int n = 0;
        for (JsonElement e : arr(u, "signIns")) if (e.getAsString().startsWith(year)) n++;
        return n;
    }

    /** [level, exp of that level] for a VIP growth value. */
    static int[] level(StandInServer s, long exp) {
        int[] out = {1, 0};
        for (JsonElement e : s.arr("vipLevels")) {
            JsonObject v = e.getAsJsonObject();
            if (exp >= l(v, "exp")) out = new int[]{(int) l(v, "level"), (int) l(v, "exp")};
        }
        return out;
    }

    static long levelExp(long level) {
        return level <= 1 ? 0 : 50 * (level - 1) * level;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject coupon(StandInServer s, JsonObject u, String id) {
        if (id == null || id.equals("0")) return null;
        JsonObject c = s.need("coupons", id, "优惠券");
        if (l(c, "userId") != l(u, "id") || l(c, "status") != 0) throw new Fail("优惠券不可用");
        return c;
    }

    /** Whether a coupon of this kind (0 VIP, 1 charge) takes money off this price. */
    static boolean usable(String price, JsonObject c, int kind) {
        return c != null && l(c, "type") == kind && new BigDecimal(price).compareTo(new BigDecimal(s(c, "fullAmount"))) >= 0;
    }

    static String price(String price, JsonObject c, int kind) {
        BigDecimal p = new BigDecimal(price);
        if (usable(price, c, kind)) p = p.subtract(new BigDecimal(s(c, "amount"))).max(BigDecimal.ZERO);
        return p.stripTrailingZeros().toPlainString();
    }

    /** First-charge offers end with a paid order; unpaid orders (all the stand-in makes) don't count. */
    static boolean hasOrders(StandInServer s, JsonObject u) {
        return b(u, "paid");
    }

    /** [from, to] dates of a period: 1 today, 2 yesterday, 3 this week, 4 this month, else all time. */
    static String[] period(long type) {
        LocalDate d = LocalDate.now();
        switch ((int) type) {
            case 1: return new String[]{d.toString(), d.toString()};
            case 2: return new String[]{d.minusDays(1).toString(), d.minusDays(1).toString()};
            case 3: return new String[]{d.minusDays(d.getDayOfWeek().getValue() - 1).toString(), d.toString()};
            case 4: return new String[]{d.withDayOfMonth(1).toString(), d.toString()};
            default: return new String[]{null, null};
        }
    }

    static List<JsonObject> channel(List<JsonObject> users, String ch) {
        if (ch == null || ch.equals("all")) return users;
        users.removeIf(x -> !ch.equals(s(x, "registerChannel")));
        return users;
    }

    /** A new unpaid order. */
    static JsonObject order(StandInServer s, JsonObject u, String kind, String title, String amount, long packageId, JsonObject coupon) {
        long id = s.nextId("orders");
        JsonObject o = obj("id", id, "orderNo", "SI" + System.currentTimeMillis() + id, "userId", l(u, "id"), "kind", kind, "title", title,
                "amount", amount, "packageId", packageId, "couponId", coupon == null ? 0 : l(coupon, "id"), "status", "unpaid", "createTime", now());
        s.arr("orders").add(o);
        return o;
    }

    static void coin(StandInServer s, JsonObject u, long amount, String remark) {
        inc(u, "coin", amount);
        s.arr("records").add(obj("userId", l(u, "id"), "kind", "coin", "amount", amount, "after", l(u, "coin"), "remark", remark, "time", now()));
    }

    static void exp(StandInServer s, JsonObject u, long amount, String remark) {
        if (amount <= 0) return;
        inc(u, "exp", amount);
        while (l(u, "level") < 10 && l(u, "exp") >= levelExp(l(u, "level") + 1)) inc(u, "level", 1);
        s.arr("records").add(obj("userId", l(u, "id"), "kind", "exp", "amount", amount, "after", l(u, "exp"), "remark", remark, "time", now()));
    }

    static List<JsonObject> records(StandInServer s, JsonObject u, String kind) {
        List<JsonObject> out = s.where("records", x -> l(x, "userId") == l(u, "id") && kind.equals(s(x, "kind")));
        java.util.Collections.reverse(out);
        return out;
    }

    interface TaskFilter {
        boolean test(JsonObject t);
    }

    static List<JsonObject> tasks(StandInServer s, JsonObject u, TaskFilter f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!f.test(t)) continue;
            long target = l(t, "targetProgress"), p = Math.min(progress(s, u, t), target);
            out.add(obj("id", String.valueOf(l(t, "id")), "type", l(t, "type"), "finishedType", claimed(u, t) ? 2 : p >= target ? 1 : 0,
                    "title", s(t, "title"), "description", s(t, "description"), "coin", l(t, "coin"), "exp", l(t, "exp"), "coupon", 0,
                    "couponCool", l(t, "coupon"), "currentProgress", p, "targetProgress", target, "progress", p, "totalProgress", target,
                    "currentSegmentCount", p >= target ? 1 : 0, "totalSegmentCount", 1));
        }
        return out;
    }

    /** Progress of a task, from the user's real state. */
    static long progress(StandInServer s, JsonObject u, JsonObject t) {
        String today = LocalDate.now().toString();
        switch (String.valueOf(s(t, "kind"))) {
            case "signIn":
                return signed(u, today) ? 1 : 0;
            case "readTime":
                return today.equals(s(u, "readDay")) ? l(u, "readSeconds") : 0;
            case "bindEmail":
                return s(u, "email") == null || s(u, "email").isEmpty() ? 0 : 1;
            case "collect":
                return arr(u, "collect").size();
            default:
                return 0;
        }
    }

    /** Daily tasks (type 1) can be claimed once a day, the others once. */
    static String claimKey(JsonObject t) {
        return l(t, "type") == 1 ? l(t, "id") + "@" + LocalDate.now() : String.valueOf(l(t, "id"));
    }

    static boolean claimed(JsonObject u, JsonObject t) {
        for (JsonElement e : arr(u, "claims")) if (e.getAsString().equals(claimKey(t))) return true;
        return false;
    }

    static JsonObject agent(StandInServer.Req r) {
        JsonObject u = r.user();
        if (!b(u, "agent")) throw new Fail("您还不是推广员");
        return u;
    }

    static JsonObject agentData(StandInServer s, JsonObject u) {
        if (!u.has("agentData")) u.add("agentData", new JsonObject());
        return u.getAsJsonObject("agentData");
    }

    static List<JsonObject> members(StandInServer s, JsonObject u) {
        JsonArray ids = arr(s.db.getAsJsonObject("agent").getAsJsonObject("members"), String.valueOf(l(u, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) if (s.byId("users", e.getAsLong()) != null) out.add(s.byId("users", e.getAsLong()));
        return out;
    }

    static List<JsonObject> commissions(StandInServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonObject("agent").getAsJsonArray("commissions")) {
            if (l(e.getAsJsonObject(), "userId") == l(u, "id")) out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    static BigDecimal total(StandInServer s, JsonObject u, String day) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject c : commissions(s, u)) if (day == null || s(c, "createTime").startsWith(day)) t = t.add(new BigDecimal(s(c, "amount")));
        return t;
    }

    /** Withdrawals in a state (0 pending, 1 done). */
    static BigDecimal withdrawn(StandInServer s, JsonObject u, int status) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : arr(s.db.getAsJsonObject("agent"), "withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            if (l(w, "userId") == l(u, "id") && l(w, "status") == status) t = t.add(new BigDecimal(s(w, "amount")));
        }
        return t;
    }

    static BigDecimal balance(StandInServer s, JsonObject u) {
        return total(s, u, null).subtract(withdrawn(s, u, 0)).subtract(withdrawn(s, u, 1));
    }

    static boolean inRange(String time, String from, String to) {
        String d = time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
        return (from == null || d.compareTo(from.length() > 10 ? from.substring(0, 10) : from) >= 0)
                && (to == null || d.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0);
    }
}
