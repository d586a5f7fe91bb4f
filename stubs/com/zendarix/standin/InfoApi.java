// Stand-in for the lending platform's content, message and reward API (not a library stand-in).
package com.zendarix.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendarix.standin.StandInServer.Fail;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.zendarix.standin.FundApi.one;
import static com.zendarix.standin.Store.format2;

/**
 * Banners, activities, announcements, the app version, feedback, messages, red packets, coupons
 * and invitations.
 */
final class InfoApi {

    static void install(StandInServer s) {
        Store st = s.store;
        s.on("/homeBanner/getBannerList", c -> st.list("banners"));
        s.on("/activity/getFloatWindow", c -> st.list("floatWindow"));
        s.on("/activity/getActivityList", c -> st.list("activities"));
        s.on("/activity/sendIntegral", c -> {
            Store.User u = c.me();
            JSONObject a = null;
            for (Object o : st.list("activities")) if (((JSONObject) o).getString("bannerId").equals(c.str("activityId"))) a = (JSONObject) o;
            if (a == null) throw new Fail(3001, "活动不存在");
            if (LocalDate.now().equals(u.shares.get(c.str("activityId")))) throw new Fail(3005, "今日已领取分享积分");
            u.shares.put(c.str("activityId"), LocalDate.now());
            u.points += a.getIntValue("points");
            return one("points", u.points);
        });
        s.on("/announcement/getAnnouncementList", c -> {
            List<JSONObject> all = new ArrayList<>();
            JSONArray list = st.list("announcements");
            for (int i = 0; i < list.size(); i++) {
                JSONObject o = (JSONObject) list.getJSONObject(i).clone();
                o.put("redirectUrl", s.url() + "/announcement/detail?id=" + i);
                all.add(o);
            }
            return c.paged("data", all);
        });
        s.on("/app/checkNew", c -> {
            JSONObject app = st.cat.getJSONObject("app");
            if (compare(c.str("version"), app.getString("version")) >= 0) throw new Fail(3005, "已是最新版本");
            JSONObject o = (JSONObject) app.clone();
            o.put("isMust", compare(c.str("version"), app.getString("minVersion")) < 0);
            return o;
        });
        s.on("/app/sendSuggestion", c -> {
            String text = c.str("comment");
            if (text.isEmpty()) throw new Fail(3001, "反馈内容不能为空");
            if (text.length() > 500) throw new Fail(3001, "反馈内容不能超过500字");
            st.feedback.add((c.user == null ? "" : c.user.mobile + ": ") + text);
            return new JSONObject();
        });
        s.on("/message/getUserMessageList", c -> {
            List<JSONObject> all = new ArrayList<>();
            for (Store.Msg g : c.me().msgs) {
                JSONObject o = one("messageId", String.valueOf(g.id));
                o.put("title", g.title);
                o.put("content", g.content);
                o.put("date", g.time);
                o.put("readFlag", g.read);
                all.add(o);
            }
            return c.paged("data", all);
        });
        s.on("/message/setMessageRead", c -> {
            boolean found = false;
            for (Store.Msg g : c.me().msgs) {
                if (c.str("messageId").equals("0") || c.str("messageId").equals(String.valueOf(g.id))) g.read = found = true;
            }
            if (!found && !c.str("messageId").equals("0")) throw new Fail(3001, "消息不存在");
            return one("flag", true);
        });
        s.on("/message/checkNewMessage", c -> {
            int last = c.str("messageId").matches("\\d+") ? Integer.parseInt(c.str("messageId")) : 0;
            boolean news = false;
            for (Store.Msg g : c.me().msgs) news |= g.id > last && !g.read;
            return one("flag", news);
        });
        s.on("/redPacket/getMyRedPacketList", c -> {
            Store.User u = c.me();
            double used = 0, expired = 0;
            List<JSONObject> all = new ArrayList<>();
            for (Store.Packet k : u.packets) {
                int type = k.left == 0 ? 2 : k.expired() ? 3 : 1;
                used += k.total - k.left;
                if (type == 3) expired += k.left;
                if (type != c.integer("type")) continue;
                JSONObject o = one("cardNo", k.no);
                o.put("totalMoney", format2(k.total));
                o.put("balanceMoney", format2(k.left));
                o.put("usedMoney", format2(k.total - k.left));
                o.put("startDate", k.start.toString());
                o.put("expireDate", k.expire.toString());
                o.put("useAble", type == 1);
                o.put("useAbleStatus", type == 1 ? "可使用" : type == 2 ? "已使用" : "已过期");
                all.add(o);
            }
            JSONObject r = c.paged("list", all);
            r.put("totalBalanceMoney", format2(InvestApi.redLeft(u)));
            r.put("totalUsedMoney", format2(used));
            r.put("totalExpireMoney", format2(expired));
            return r;
        });
        s.on("/myCoupon/getMyCouponList", c -> {
            List<JSONObject> all = new ArrayList<>();
            for (Store.Coupon k : c.me().coupons) {
                if ((k.used ? 2 : k.expired() ? 3 : 1) != c.integer("effectiveType")) continue;
                JSONObject o = one("title", k.title);
                o.put("content", k.content);
                o.put("money", String.valueOf(k.rate));
                o.put("startDate", k.start.toString());
                o.put("expireDate", k.expire.toString());
                o.put("limitUseDesc", "期限" + k.minTerm + "个月及以上的标的可用，新手标除外");
                o.put("repayType", "不限");
                o.put("term", k.minTerm + "个月及以上");
                o.put("limitMaxMoney", "不限");
                o.put("otherDesc", "每笔投资限用一张");
                all.add(o);
            }
            return c.paged("dataList", all);
        });
        s.on("/myRecommend/setMyRecommendCode", c -> {
            Store.User u = c.me();
            String code = c.str("recommendCode");
            if (!u.inviteCode.isEmpty()) throw new Fail(3005, "您已设置过邀请码");
            if (!code.matches("[A-Za-z0-9]{3,12}")) throw new Fail(3001, "邀请码须为3-12位字母或数字");
            if (st.byInviteCode(code) != null) throw new Fail(3003, "该邀请码已被使用");
            u.inviteCode = code;
            return new JSONObject();
        });
        s.on("/myRecommend/getMyRecommendInfo", c -> {
            Store.User u = c.me();
            int n = invitees(st, u).size();
            double total = 0;
            for (Store.Reward w : u.rewards) total += w.money;
            JSONObject o = one("inviteNum", String.valueOf(n));
            o.put("inviteUrl", st.cat.getString("inviteUrl") + u.inviteCode);
            o.put("isGoldenManager", n >= st.cat.getIntValue("goldenManagerInvites"));
            o.put("totalReward", format2(total));
            o.put("willReward", format2(0));
            return o;
        });
        s.on("/myRecommend/getMyRecommendInviteList", c -> {
            List<JSONObject> all = new ArrayList<>();
            for (Store.User f : invitees(st, c.me())) {
                double money = 0;
                for (Store.Order o : f.orders) money += o.amount();
                JSONObject o = one("phoneNumber", f.mobile);
                o.put("userName", f.realName);
                o.put("regTime", f.regTime.substring(0, 10));
                o.put("investMoney", format2(money));
                o.put("investStatus", !f.orders.isEmpty());
                all.add(o);
            }
            return c.paged("list", all);
        });
        s.on("/myRecommend/getMyRecommendRewardList", c -> {
            List<JSONObject> all = new ArrayList<>();
            for (Store.Reward w : c.me().rewards) {
                JSONObject o = one("phoneNumber", w.invitee.mobile);
                o.put("userName", w.invitee.realName);
                o.put("investFrom", w.order.product.name());
                o.put("investMoney", format2(w.order.amount()));
                o.put("rewardTime", w.order.time);
                o.put("totalReward", format2(w.money));
                o.put("willReward", format2(0));
                o.put("statusDesc", "已发放");
                all.add(o);
            }
            return c.paged("list", all);
        });
    }

    static String announcement(StandInServer s, String id) {
        JSONArray list = s.store.list("announcements");
        int i = id != null && id.matches("\\d+") ? Integer.parseInt(id) : -1;
        if (i < 0 || i >= list.size()) return Pages.html("公告", "<p>公告不存在</p>");
        JSONObject a = list.getJSONObject(i);
        return Pages.html(Pages.esc(a.getString("title")), "<p>" + a.getString("date") + "</p><p>" + Pages.esc(a.getString("content")) + "</p>");
    }

    private static List<Store.User> invitees(Store st, Store.User u) {
        List<Store.User> all = new ArrayList<>();
        for (Store.User f : st.users.values()) if (f.inviter == u) all.add(f);
        return all;
    }

    /** Compares dotted version numbers such as "1.2.0" and "1.10". */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0,
                    i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
