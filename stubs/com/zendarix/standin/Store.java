// Stand-in for the lending platform's back end: its in-memory state (not a library stand-in).
package com.zendarix.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Everything the stand-in server knows: the catalogue read from standin.json and the users,
 * orders and pending custody actions made since it started.
 */
final class Store {

    static final class User {
        final int id;
        String mobile, pwd, token, verString, regTime, tradePwd, bankCode;
        String inviteCode = "", realName = "", idCardNo = "", cardNo = "", riskType = "";
        User inviter;
        /** 0 no depository account, 3 account without card, 2 card bound. */
        int cardStatus;
        /** Set once the first card is bound: the account is fully opened. */
        boolean active;
        double balance;
        int points;
        final Map<String, LocalDate> shares = new LinkedHashMap<>();
        final List<Packet> packets = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Trade> trades = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Reward> rewards = new ArrayList<>();

        User(int id, String mobile, String pwd) {
            this.id = id;
            this.mobile = mobile;
            this.pwd = pwd;
            regTime = now();
        }
    }

    static final class Product {
        final JSONObject d;
        /** 1 raising, 3 repaying, 4 repaid. */
        int status = 1;
        double rest;
        final List<Order> orders = new ArrayList<>();

        Product(JSONObject d) {
            this.d = d;
            rest = d.getDoubleValue("borrowAmount");
        }

        String id() { return d.getString("dealId"); }
        String name() { return d.getString("dealName"); }
        double rate() { return d.getDoubleValue("rate"); }
        double rebate() { return d.getDoubleValue("rebate"); }
        int term() { return d.getIntValue("term"); }
        int repayType() { return d.getIntValue("repayType"); }
        boolean is(String flag) { return d.getBooleanValue(flag); }
    }

    static final class Order {
        final String id;
        final User user;
        final Product product;
        final double money, red, couponRate;
        final String time = now();
        final List<Inst> plan = new ArrayList<>();

        Order(String id, User user, Product product, double money, double red, double couponRate) {
            this.id = id;
            this.user = user;
            this.product = product;
            this.money = money;
            this.red = red;
            this.couponRate = couponRate;
        }

        double amount() { return round2(money + red); }
    }

    /** One instalment: principal, interest at the product's base rate, and the extra (rebate and coupon) part. */
    static final class Inst {
        String id, paidTime;
        Order order;
        LocalDate date;
        double principal, interest, rebate;

        double total() { return round2(principal + interest + rebate); }
    }

    static final class Packet {
        String no;
        double total, left;
        LocalDate start, expire;

        boolean expired() { return expire.isBefore(LocalDate.now()); }
    }

    static final class Coupon {
        String id, title, content;
        double rate;
        int minTerm;
        boolean used;
        LocalDate start, expire;

        boolean expired() { return expire.isBefore(LocalDate.now()); }
    }

    static final class Trade {
        String no, title, trader, time;
        int type;
        double amount, after;
    }

    static final class Msg {
        int id;
        String title, content, time;
        boolean read;
    }

    static final class Reward {
        User invitee;
        Order order;
        double money;
    }

    /** A custody page waiting for the user's confirmation. */
    static final class Ticket {
        String id, kind;
        User user;
        JSONObject p;
    }

    static final class Code {
        String code;
        long at;
    }

    static final class Recharge {
        String no, status = "0";
        User user;
        double amount;
    }

    final JSONObject cat;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, Recharge> recharges = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, String> lastSms = new LinkedHashMap<>();
    final List<String> feedback = new ArrayList<>();
    private int seq = 1000;

    Store(String catalogue) {
        cat = JSON.parseObject(catalogue);
        for (Object o : cat.getJSONArray("products")) {
            Product p = new Product((JSONObject) o);
            products.put(p.id(), p);
        }
    }

    int next() { return ++seq; }

    JSONArray list(String key) { return cat.getJSONArray(key); }

    JSONObject bank(String code) {
        for (Object o : list("banks")) {
            if (((JSONObject) o).getString("bankCode").equals(code)) return (JSONObject) o;
        }
        return null;
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) {
            if (token.equals(u.token)) return u;
        }
        return null;
    }

    User byInviteCode(String code) {
        for (User u : users.values()) {
            if (code.equalsIgnoreCase(u.inviteCode)) return u;
        }
        return null;
    }

    void trade(User u, int type, String title, String trader, double amount) {
        Trade t = new Trade();
        t.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + next();
        t.type = type;
        t.title = title;
        t.trader = trader;
        t.amount = round2(amount);
        t.after = u.balance = round2(u.balance + amount);
        t.time = now();
        u.trades.add(0, t);
    }

    void msg(User u, String title, String content) {
        Msg m = new Msg();
        m.id = next();
        m.title = title;
        m.content = content;
        m.time = now();
        u.msgs.add(0, m);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String format2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String mask(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Principal and interest of each month for repayType 1 (equal instalments), 3 (equal
     * principal and interest) or any other (interest monthly, principal at the end).
     */
    static double[][] schedule(int type, double p, double rate, int n) {
        double[][] s = new double[n][2];
        double i = rate / 1200, left = p;
        double a = i == 0 ? p / n : p * i * Math.pow(1 + i, n) / (Math.pow(1 + i, n) - 1);
        for (int k = 0; k < n; k++) {
            s[k][1] = round2((type == 1 ? left : p) * i);
            s[k][0] = k == n - 1 ? left : type == 1 ? round2(a - s[k][1]) : type == 3 ? round2(p / n) : 0;
            left = round2(left - s[k][0]);
        }
        return s;
    }
}
