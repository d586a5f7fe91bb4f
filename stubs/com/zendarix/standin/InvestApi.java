// Stand-in for the lending platform's product and invest API (not a library stand-in).
package com.zendarix.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendarix.standin.StandInServer.Call;
import com.zendarix.standin.StandInServer.Fail;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import static com.zendarix.standin.FundApi.one;
import static com.zendarix.standin.Store.format2;
import static com.zendarix.standin.Store.round2;

/**
 * Products, investing (confirmed on a {@link Pages} page), the interest counter, invest records
 * and repayment plans. Each order gets a monthly plan from its principal (money plus red packet),
 * the product's rate and rebate plus the coupon rate, and the product's repayType.
 */
final class InvestApi {

    private static final String[] STATUS = {"待发布", "募集中", "满标", "还款中", "已还清", "流标"};

    static void install(StandInServer s) {
        Store st = s.store;
        s.on("/invest/getInvestList", c -> {
            List<JSONObject> all = new ArrayList<>();
            List<Store.Product> products = new ArrayList<>(st.products.values());
            products.sort(Comparator.comparingInt(p -> p.status));
            for (Store.Product p : products) {
                if (!p.is("isNovice") && (c.integer("type") != 1 || p.status == 1)) all.add(item(p));
            }
            return c.paged("data", all);
        });
        s.on("/noviceDeal/getNoviceDealInfo", c -> {
            JSONArray a = new JSONArray();
            for (Store.Product p : st.products.values()) if (p.is("isNovice") && p.status == 1) a.add(item(p));
            return a;
        });
        s.on("/invest/getInvestDetail", c -> detail(st, product(st, c.str("dealId"))));
        s.on("/invest/investNow", c -> {
            Store.User u = c.me();
            Store.Product p = investable(st, u, c.str("dealId"));
            if (p.is("isDirectional") && !p.d.getString("directionalPwd").equals(c.p.getString("directPwd"))) throw new Fail(3003, "密码输入错误");
            JSONArray coupons = new JSONArray();
            for (Store.Coupon k : u.coupons) {
                if (p.is("isCoupon") && !p.is("isNovice") && usable(k, p)) {
                    JSONObject o = new JSONObject(true);
                    o.put("couponId", k.id);
                    o.put("title", k.title);
                    o.put("rate", k.rate);
                    o.put("content", k.content);
                    o.put("expireDate", k.expire.toString());
                    coupons.add(o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("dealId", p.id());
            o.put("dealName", p.name());
            for (String f : new String[]{"isCoupon", "isNovice", "isVoucher"}) o.put(f, p.is(f));
            o.put("couponNum", coupons.size());
            o.put("couponList", coupons);
            o.put("redPacketMoney", redLeft(u));
            o.put("interestAll", interest(p, p.d.getDoubleValue("borrowAmount")));
            o.put("borrowAmount", p.d.getDoubleValue("borrowAmount"));
            o.put("rate", p.rate());
            o.put("rebate", p.rebate());
            o.put("maxBuy", Math.min(p.rest, p.d.getDoubleValue("maxBuy")));
            o.put("minBuy", p.d.getDoubleValue("minBuy"));
            o.put("balanceMoney", u.balance);
            o.put("term", String.valueOf(p.term()));
            o.put("repayType", p.repayType());
            return o;
        });
        s.on("/invest/doInvest", c -> {
            Store.User u = c.me();
            Store.Product p = check(st, u, c.p);
            double red = c.p.getDoubleValue("redPacketMoney");
            return one("redirectUrl", Pages.open(s, u, "invest", c.p, "投资【" + p.name() + "】" + format2(c.num("investMoney")) + "元"
                    + (red > 0 ? "，使用红包" + format2(red) + "元" : "")));
        });
        s.on("/common/counter", InvestApi::counter);
        s.on("/myInvestRecord/getMyInvestRecordList", c -> {
            List<JSONObject> all = new ArrayList<>();
            double due = 0;
            for (Store.Order o : c.me().orders) {
                int status = o.product.status;
                if ((status == 2 ? 1 : status) == c.integer("type")) {
                    JSONObject r = new JSONObject(true);
                    r.put("dealId", o.product.id());
                    r.put("dealOrderId", o.id);
                    r.put("dealName", o.product.name());
                    r.put("investMoney", format2(o.amount()));
                    r.put("totalRate", num(o.product.rate() + o.product.rebate()));
                    r.put("term", String.valueOf(o.product.term()));
                    r.put("receivedMoney", format2(sum(o, true)));
                    r.put("dueInMoney", format2(sum(o, false)));
                    r.put("usedRedPacket", String.valueOf((int) o.red));
                    r.put("usedCouponRate", num(o.couponRate));
                    r.put("contractUrl", st.cat.getString("contractUrl"));
                    all.add(0, r);
                    due += sum(o, false);
                }
            }
            JSONObject r = c.paged("dataList", all);
            r.put("dueInMoney", format2(due));
            return r;
        });
        s.on("/repayRecord/investRepayDetail", c -> {
            for (Store.Order o : c.me().orders) {
                if (o.id.equals(c.str("dealOrderId")) && o.product.id().equals(c.str("dealId"))) {
                    JSONObject r = new JSONObject(true);
                    r.put("cateType", o.product.d.getString("cateType"));
                    r.put("dealSn", o.id);
                    r.put("status", STATUS[o.product.status]);
                    r.put("money", format2(o.amount()));
                    r.put("backMoney", format2(sum(o, true)));
                    r.put("unBackMoney", format2(sum(o, false)));
                    r.put("voucherMoney", format2(o.red));
                    r.put("coupon", num(o.couponRate));
                    JSONArray plan = new JSONArray();
                    for (Store.Inst i : o.plan) plan.add(plan(i));
                    r.put("repayPlan", plan);
                    return r;
                }
            }
            throw new Fail(3001, "投资记录不存在");
        });
        s.on("/repayRecord/repayDetail", c -> {
            for (Store.Order o : c.me().orders) {
                for (Store.Inst i : o.plan) {
                    if (i.id.equals(c.str("inRepayId"))) {
                        JSONObject r = new JSONObject(true);
                        r.put("payStatus", i.paidTime != null ? "还款已成功" : "待还款");
                        r.put("time", i.date.toString());
                        r.put("truePayTime", i.paidTime == null ? "" : i.paidTime);
                        r.put("money", format2(i.total()));
                        r.put("payMoney", format2(i.principal));
                        r.put("interest", format2(i.interest));
                        r.put("rebate", format2(i.rebate));
                        r.put("cateType", o.product.d.getString("cateType"));
                        r.put("dealSn", o.id);
                        r.put("remark", "【" + o.product.name() + "】第" + (o.plan.indexOf(i) + 1) + "期，共" + o.plan.size() + "期");
                        return r;
                    }
                }
            }
            throw new Fail(3001, "回款记录不存在");
        });
        s.on("/repayRecord/getYearRepayInfo", c -> {
            Map<String, double[]> months = new TreeMap<>();
            TreeSet<String> years = new TreeSet<>();
            double due = 0;
            String year = c.str("year");
            for (Store.Order o : c.me().orders) {
                for (Store.Inst i : o.plan) {
                    String month = i.date.toString().substring(0, 7);
                    years.add(month.substring(0, 4));
                    if (i.paidTime == null) due += i.total();
                    if (month.startsWith(year)) months.computeIfAbsent(month, k -> new double[2])[i.paidTime == null ? 1 : 0] += i.total();
                }
            }
            JSONObject r = one("daishou", format2(due));
            JSONArray sums = new JSONArray();
            for (Map.Entry<String, double[]> e : months.entrySet()) {
                JSONObject item = one("month", e.getKey());
                item.put("getMoney", format2(e.getValue()[0]));
                item.put("noMoney", format2(e.getValue()[1]));
                sums.add(item);
            }
            r.put("repaySum", sums);
            if (!years.isEmpty()) r.put("yearNum", new ArrayList<>(years));
            return r;
        });
        s.on("/repayRecord/getDateRepayList", c -> {
            List<Store.Inst> all = new ArrayList<>();
            for (Store.Order o : c.me().orders) {
                for (Store.Inst i : o.plan) if (i.date.toString().startsWith(c.str("month"))) all.add(i);
            }
            all.sort(Comparator.comparing(i -> i.date));
            JSONArray a = new JSONArray();
            for (Store.Inst i : all) a.add(plan(i));
            return a;
        });
    }

    /** Carries out a confirmed invest page. */
    static void confirm(Store st, Store.Ticket t, Map<String, String> f) throws Fail {
        Store.User u = t.user;
        FundApi.checkPwd(u, f.getOrDefault("pwd", ""));
        Store.Product p = check(st, u, t.p);
        double money = round2(t.p.getDoubleValue("investMoney")), red = t.p.getDoubleValue("redPacketMoney");
        Store.Coupon coupon = coupon(u, t.p.getString("couponId"));
        st.trade(u, 4, "投资", p.name(), -money);
        double use = red;
        List<Store.Packet> packets = new ArrayList<>(u.packets);
        packets.sort(Comparator.comparing(k -> k.expire));
        for (Store.Packet k : packets) {
            double take = k.expired() ? 0 : Math.min(k.left, use);
            k.left = round2(k.left - take);
            use = round2(use - take);
        }
        if (coupon != null) coupon.used = true;
        Store.Order o = new Store.Order("O" + st.next(), u, p, money, red, coupon == null ? 0 : coupon.rate);
        double rate = p.rate() + p.rebate() + o.couponRate;
        double[][] plan = Store.schedule(p.repayType(), o.amount(), rate, p.term());
        for (int k = 0; k < plan.length; k++) {
            Store.Inst i = new Store.Inst();
            i.id = o.id + "-" + (k + 1);
            i.order = o;
            i.date = LocalDate.now().plusMonths(k + 1);
            i.principal = plan[k][0];
            i.interest = round2(plan[k][1] * p.rate() / rate);
            i.rebate = round2(plan[k][1] - i.interest);
            o.plan.add(i);
        }
        p.orders.add(o);
        u.orders.add(o);
        p.rest = round2(p.rest - o.amount());
        if (p.rest <= 0) p.status = 3;
        st.msg(u, "投资成功", "您已成功投资【" + p.name() + "】" + format2(o.amount()) + "元，预期收益" + format2(sum(o, false) - o.amount()) + "元。");
        double reward = round2(o.amount() * st.cat.getDoubleValue("inviteRewardRate"));
        if (u.inviter != null && reward > 0) {
            Store.Reward w = new Store.Reward();
            w.invitee = u;
            w.order = o;
            w.money = reward;
            u.inviter.rewards.add(0, w);
            st.trade(u.inviter, 5, "邀请奖励", Store.mask(u.mobile), reward);
            st.msg(u.inviter, "邀请奖励到账", "您邀请的好友" + Store.mask(u.mobile) + "完成投资，奖励" + format2(reward) + "元已到账。");
        }
    }

    /** The borrower pays the next instalment of every order of the product. */
    static int repay(Store st, Store.Product p) {
        int n = 0;
        boolean done = true;
        for (Store.Order o : p.orders) {
            for (Store.Inst i : o.plan) {
                if (i.paidTime == null) {
                    i.paidTime = Store.now();
                    st.trade(o.user, 3, "回款", p.name(), i.total());
                    st.msg(o.user, "回款到账", "【" + p.name() + "】第" + (o.plan.indexOf(i) + 1) + "期回款" + format2(i.total()) + "元已到账。");
                    n++;
                    done &= o.plan.indexOf(i) == o.plan.size() - 1;
                    break;
                }
            }
        }
        if (n > 0) p.status = done ? 4 : 3;
        return n;
    }

    private static Object counter(Call c) throws Fail {
        int type = c.integer("repayType"), n = c.integer("month");
        double money = c.num("money"), rate = c.p.getDoubleValue("rate"), coupon = c.p.getDoubleValue("coupon");
        if (money <= 0) throw new Fail(3001, "请输入有效金额");
        if (n < 1 || n > 120) throw new Fail(3001, "期限须为1-120个月");
        if (rate <= 0 || rate > 100 || coupon < 0) throw new Fail(3001, "年化利率须在0-100%之间");
        double[][] plan = Store.schedule(type, money, rate + coupon, n);
        double left = money, all = 0, extra = 0;
        for (double[] k : plan) all += k[1];
        double due = money + all;
        JSONArray list = new JSONArray();
        for (int k = 0; k < n; k++) {
            double ci = round2(plan[k][1] * coupon / (rate + coupon));
            extra += ci;
            left = round2(left - plan[k][0]);
            due -= plan[k][0] + plan[k][1];
            JSONObject o = new JSONObject(true);
            o.put("time", k + 1);
            o.put("repayTime", LocalDate.now().plusMonths(k + 1).toString());
            o.put("equal", format2(plan[k][0] + plan[k][1]));
            o.put("principal", format2(plan[k][0]));
            o.put("interest", format2(plan[k][1] - ci));
            o.put("couponInterest", format2(ci));
            o.put("leftTotal", format2(due));
            o.put("PrincipalBalance", left);
            o.put("servicesFee", 0);
            list.add(o);
        }
        JSONObject title = one("money", (int) money);
        title.put("allMoney", format2(money + all));
        title.put("allInterest", format2(all));
        title.put("couponInterest", format2(extra));
        if (c.integer("isAllData") != 1) return title;
        JSONObject r = one("title", title);
        r.put("list", list);
        return r;
    }

    private static Store.Product product(Store st, String id) throws Fail {
        Store.Product p = st.products.get(id);
        if (p == null) throw new Fail(3001, "标的不存在");
        return p;
    }

    private static Store.Product investable(Store st, Store.User u, String id) throws Fail {
        Store.Product p = product(st, id);
        if (p.status != 1) throw new Fail(3005, "该标的已满标，请选择其他标的");
        if (u.cardStatus == 0) throw new Fail(3005, "请先开通存管账户");
        if (st.cat.getBooleanValue("riskSwitch") && u.riskType.isEmpty()) throw new Fail(2036, "您还未进行风险测评");
        if (p.is("isNovice") && !u.orders.isEmpty()) throw new Fail(3005, "您已不再是新手，不符合新手标投资条件");
        return p;
    }

    /** All the rules of an invest request {dealId, investMoney, redPacketMoney, couponId, directPwd}. */
    private static Store.Product check(Store st, Store.User u, JSONObject q) throws Fail {
        Store.Product p = investable(st, u, q.getString("dealId"));
        double money = round2(q.getDoubleValue("investMoney")), red = q.getDoubleValue("redPacketMoney");
        String limit = st.cat.getJSONObject("riskLimits").getString(u.riskType);
        if (p.is("isDirectional") && !p.d.getString("directionalPwd").equals(q.getString("directPwd"))) throw new Fail(3003, "定向密码错误");
        if (money < p.d.getDoubleValue("minBuy")) throw new Fail(3004, "投资金额不能低于起投金额" + format2(p.d.getDoubleValue("minBuy")) + "元");
        if (money + red > Math.min(p.rest, p.d.getDoubleValue("maxBuy"))) throw new Fail(3004, "投资金额超过可投金额");
        if (money > u.balance) throw new Fail(3004, "账户余额不足，请先充值");
        if (limit != null && !limit.equals("0") && money > Double.parseDouble(limit)) throw new Fail(3004, "投资金额超出您的风险承受额度" + limit + "元");
        if (red > 0) {
            if (!p.is("isVoucher") || p.is("isNovice")) throw new Fail(3005, "该标的不可使用红包");
            if (red != Math.floor(red) || red > Math.floor(money / 200)) throw new Fail(3004, "红包使用超出限制，每投资200元可用1元");
            if (red > redLeft(u)) throw new Fail(3004, "红包余额不足");
        }
        String couponId = q.getString("couponId");
        if (couponId != null && !couponId.isEmpty()) {
            if (!p.is("isCoupon") || p.is("isNovice")) throw new Fail(3005, "该标的不可使用加息券");
            Store.Coupon k = coupon(u, couponId);
            if (k == null || !usable(k, p)) throw new Fail(3005, "该加息券不可用");
        }
        return p;
    }

    private static JSONObject item(Store.Product p) {
        JSONObject o = new JSONObject(true);
        o.put("dealId", p.id());
        o.put("dealName", p.name());
        o.put("dealStatus", p.status);
        for (String f : new String[]{"isCoupon", "isVoucher", "isNovice", "isDirectional", "isExclusive", "showRebate"}) o.put(f, p.is(f));
        o.put("rate", p.rate());
        o.put("rebate", p.rebate());
        o.put("totalRate", p.rate() + p.rebate());
        o.put("term", p.term());
        o.put("repayType", p.repayType());
        o.put("repayTypeDec", p.d.getString("repayTypeDec"));
        o.put("minBuy", p.d.getDoubleValue("minBuy"));
        o.put("borrowAmount", p.d.getDoubleValue("borrowAmount"));
        o.put("restAmount", p.rest);
        o.put("investProgress", round2(100 - p.rest * 100 / p.d.getDoubleValue("borrowAmount")));
        return o;
    }

    private static JSONObject detail(Store st, Store.Product p) {
        JSONObject o = new JSONObject(true);
        o.putAll(st.cat.getJSONObject("loan"));
        o.putAll(p.d);
        o.remove("directionalPwd");
        o.putAll(item(p));
        o.put("maxBuy", Math.min(p.rest, p.d.getDoubleValue("maxBuy")));
        o.put("ableInvest", p.status == 1);
        o.put("contractUrl", st.cat.getString("contractUrl"));
        o.put("investmentOfTenThousand", interest(p, 10000));
        JSONArray records = new JSONArray();
        // largest investment first: the app names the first record as the leader
        List<Store.Order> byAmount = new ArrayList<>(p.orders);
        byAmount.sort(Comparator.comparingDouble((Store.Order r) -> r.amount()).reversed());
        for (Store.Order r : byAmount) {
            JSONObject i = one("investUserMobile", Store.mask(r.user.mobile));
            i.put("investMoney", format2(r.amount()));
            i.put("investDateTime", r.time);
            records.add(i);
        }
        o.put("investRecordList", records);
        JSONArray plan = new JSONArray();
        double[][] s = Store.schedule(p.repayType(), p.d.getDoubleValue("borrowAmount"), p.rate() + p.rebate(), p.term());
        for (int k = 0; k < s.length; k++) {
            JSONObject i = one("repayTime", LocalDate.now().plusMonths(k + 1).toString());
            i.put("payMoney", format2(s[k][0] + s[k][1]));
            i.put("interest", format2(s[k][1]));
            plan.add(i);
        }
        o.put("repayPlanList", plan);
        return o;
    }

    private static JSONObject plan(Store.Inst i) {
        JSONObject o = one("inRepayId", i.id);
        o.put("payTime", i.date.toString());
        o.put("repayment", format2(i.total()));
        o.put("payStatus", i.paidTime == null ? "0" : "1");
        o.put("rebate", format2(i.rebate));
        return o;
    }

    /** Interest of an amount over the product's whole term at its rate plus rebate. */
    private static double interest(Store.Product p, double amount) {
        double all = 0;
        for (double[] k : Store.schedule(p.repayType(), amount, p.rate() + p.rebate(), p.term())) all += k[1];
        return round2(all);
    }

    /** Repaid (true) or still due (false) principal and interest of an order. */
    private static double sum(Store.Order o, boolean paid) {
        double a = 0;
        for (Store.Inst i : o.plan) if ((i.paidTime != null) == paid) a += i.total();
        return round2(a);
    }

    static double redLeft(Store.User u) {
        double a = 0;
        for (Store.Packet k : u.packets) if (!k.expired()) a += k.left;
        return round2(a);
    }

    private static Store.Coupon coupon(Store.User u, String id) {
        for (Store.Coupon k : u.coupons) if (k.id.equals(id)) return k;
        return null;
    }

    private static boolean usable(Store.Coupon k, Store.Product p) {
        return !k.used && !k.expired() && p.term() >= k.minTerm;
    }

    private static String num(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
