// Stand-in for the lending platform's depository and funds API (not a library stand-in).
package com.zendarix.standin;

import com.alibaba.fastjson.JSONObject;
import com.zendarix.standin.StandInServer.Api;
import com.zendarix.standin.StandInServer.Fail;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zendarix.standin.Store.format2;
import static com.zendarix.standin.Store.round2;

/**
 * Depository account, bank cards, trade passwords, recharge and withdrawal (each confirmed on a
 * {@link Pages} page), assets and trade records. Trade types: 1 recharge, 2 withdrawal, 3
 * repayment, 4 invest, 5 invite reward.
 */
final class FundApi {

    static void install(StandInServer s) {
        Store st = s.store;
        s.on("/assets/getMyAssetsInfo", c -> assets(c.me()));
        s.on("/assets/getMyCanDepositMoney", c -> one("withdraw", format2(c.me().balance)));
        s.on("/cgRequest/realNameReg", c -> {
            Store.User u = opening(c.me());
            String name = c.str("realName");
            String id = c.str("idCardNo").toUpperCase();
            realName(st, u, name, id);
            JSONObject p = new JSONObject();
            p.put("name", name);
            p.put("idNo", id);
            return one("redirectUrl", Pages.open(s, u, "setPassword", p, "开通存管账户：" + name + "，请设置交易密码"));
        });
        s.on("/cgRequest/personalRegister", c -> Pages.page(s,
                Pages.ticket(s, opening(c.me()), "personalRegister", new JSONObject(), "请填写实名信息并设置交易密码"), null));
        s.on("/cgRequest/bindCard", c -> {
            Store.User u = c.me();
            if (u.cardStatus == 0) throw new Fail(3005, "请先开通存管账户");
            if (u.cardStatus == 2) throw new Fail(3005, "您已绑定银行卡");
            return one("redirectUrl", Pages.open(s, u, "bindCard", new JSONObject(), "持卡人：" + u.realName));
        });
        Api unbind = c -> {
            Store.User u = bound(c.me());
            return one("redirectUrl", Pages.open(s, u, "unbindCard", new JSONObject(), "已绑定：" + card(st, u)));
        };
        s.on("/cgRequest/unBindCard", unbind);
        s.on("/cgRequest/unbindCard", unbind);
        s.on("/cgRequest/bankCardManage", unbind);
        s.on("/cgRequest/modifyTradePwd", c -> one("redirectUrl",
                Pages.open(s, withPwd(c.me()), "modifyPassword", new JSONObject(), "修改交易密码")));
        s.on("/cgRequest/resetTradePwd", c -> one("redirectUrl",
                Pages.open(s, withPwd(c.me()), "resetPassword", new JSONObject(), "验证身份后重置交易密码")));
        s.on("/cgRequest/userRecharge", c -> {
            Store.User u = bound(c.me());
            double a = c.num("amount");
            JSONObject bank = st.bank(u.bankCode);
            if (a < 100) throw new Fail(3004, "单笔充值不能低于100元");
            if (a > bank.getDoubleValue("singleLmt")) throw new Fail(3004, "超出" + bank.getString("name") + "单笔充值限额");
            if (sum(u, 1, today()) + a > bank.getDoubleValue("dayLmt")) throw new Fail(3004, "超出" + bank.getString("name") + "单日充值限额");
            Store.Recharge r = new Store.Recharge();
            r.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + st.next();
            r.user = u;
            r.amount = a;
            st.recharges.put(r.no, r);
            JSONObject p = one("outTradeNo", r.no);
            JSONObject o = one("redirectUrl", Pages.open(s, u, "recharge", p, "充值金额：" + format2(a) + "元，付款银行卡：" + card(st, u)));
            o.put("outTradeNo", r.no);
            return o;
        });
        s.on("/cgRequest/checkUserRecharge", c -> {
            Store.Recharge r = st.recharges.get(c.str("outTradeNo"));
            if (r == null || r.user != c.me()) throw new Fail(3001, "充值订单不存在");
            return one("status", r.status);
        });
        s.on("/cgRequest/userCash", c -> {
            Store.User u = bound(c.me());
            JSONObject cash = st.cat.getJSONObject("cash");
            double a = c.num("amount");
            if (a < cash.getDoubleValue("minWithdrawMoney")) throw new Fail(3004, "单笔提现不能低于" + cash.getString("minWithdrawMoney") + "元");
            if (a > cash.getDoubleValue("singleWithdrawLimit")) throw new Fail(3004, "单笔提现不能超过" + cash.getString("singleWithdrawLimit") + "元");
            if (a > leftAmount(st, u)) throw new Fail(3004, "超出今日提现额度");
            double fee = leftCount(st, u) > 0 ? 0 : a > 1000 ? round2(a * cash.getDoubleValue("withdrawRate")) : 2;
            if (a + fee > u.balance) throw new Fail(3004, "可提现余额不足");
            JSONObject p = one("amount", a);
            p.put("fee", fee);
            return one("redirectUrl", Pages.open(s, u, "withdraw", p,
                    "提现金额：" + format2(a) + "元，手续费：" + format2(fee) + "元，到账银行卡：" + card(st, u)));
        });
        s.on("/cgRequest/aboutCashAndRecharge", c -> {
            Store.User u = c.me();
            JSONObject cash = st.cat.getJSONObject("cash");
            JSONObject o = new JSONObject(true);
            o.put("singleRechargeLmt", u.bankCode == null ? "0" : st.bank(u.bankCode).getString("singleLmt"));
            o.put("withdrawRate", cash.getString("withdrawRate"));
            o.put("minWithdrawMoney", cash.getString("minWithdrawMoney"));
            o.put("leftWithdrawAmount", format2(leftAmount(st, u)));
            o.put("leftWithdrawCount", leftCount(st, u));
            o.put("rechargeTips", cash.get("rechargeTips"));
            o.put("withdrawTips", cash.get("withdrawTips"));
            return o;
        });
        s.on("/cgRequest/bankLimitConfig", c -> st.list("banks"));
        s.on("/transactionRecord/getTransactionRecordList", c -> {
            int type = c.integer("recordType");
            String from = day(c.str("startDate")), to = day(c.str("endDate"));
            List<JSONObject> all = new ArrayList<>();
            for (Store.Trade t : c.me().trades) {
                String day = t.time.substring(0, 10);
                if ((type == 0 || t.type == type) && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    JSONObject o = new JSONObject(true);
                    o.put("title", t.title);
                    o.put("profitMoney", format2(t.amount));
                    o.put("balanceMoney", format2(t.after));
                    o.put("transactionNo", t.no);
                    o.put("createDate", t.time);
                    o.put("trader", t.trader);
                    all.add(o);
                }
            }
            return c.paged("list", all);
        });
    }

    /** Carries out a confirmed depository page; a Fail shows the page again with its message. */
    static void apply(Store st, Store.Ticket t, Map<String, String> f) throws Fail {
        Store.User u = t.user;
        String pwd = f.getOrDefault("pwd", "");
        switch (t.kind) {
            case "setPassword":
            case "personalRegister":
                String name = t.p.containsKey("name") ? t.p.getString("name") : f.getOrDefault("name", "").trim();
                String id = t.p.containsKey("idNo") ? t.p.getString("idNo") : f.getOrDefault("idNo", "").trim().toUpperCase();
                realName(st, opening(u), name, id);
                newPwd(f);
                u.realName = name;
                u.idCardNo = id;
                u.tradePwd = pwd;
                u.cardStatus = 3;
                st.msg(u, "存管账户开通成功", "您的银行存管账户已开通，绑定银行卡后即可充值投资。");
                break;
            case "bindCard":
                checkPwd(u, pwd);
                JSONObject bank = st.bank(f.getOrDefault("bank", ""));
                String no = f.getOrDefault("cardNo", "").replace(" ", "");
                if (bank == null) throw new Fail(3001, "请选择开户银行");
                if (!no.matches("\\d{16,19}")) throw new Fail(3001, "银行卡号格式不正确");
                if (u.cardStatus != 3) throw new Fail(3005, "您已绑定银行卡");
                u.bankCode = bank.getString("bankCode");
                u.cardNo = no;
                u.cardStatus = 2;
                u.active = true;
                st.msg(u, "银行卡绑定成功", "您已绑定" + card(st, u) + "。");
                break;
            case "unbindCard":
                checkPwd(bound(u), pwd);
                st.msg(u, "银行卡已解绑", "您已解绑" + card(st, u) + "。");
                u.cardStatus = 3;
                u.cardNo = "";
                u.bankCode = null;
                break;
            case "modifyPassword":
                checkPwd(u, f.getOrDefault("old", ""));
                newPwd(f);
                if (pwd.equals(u.tradePwd)) throw new Fail(3001, "新交易密码不能与原交易密码相同");
                u.tradePwd = pwd;
                st.msg(u, "交易密码已修改", "您的交易密码已修改，如非本人操作请联系客服。");
                break;
            case "resetPassword":
                if (!u.idCardNo.equalsIgnoreCase(f.getOrDefault("idNo", "").trim())) throw new Fail(3003, "身份证号与开户信息不符");
                newPwd(f);
                u.tradePwd = pwd;
                st.msg(u, "交易密码已重置", "您的交易密码已重置。");
                break;
            case "recharge":
                checkPwd(u, pwd);
                Store.Recharge r = st.recharges.get(t.p.getString("outTradeNo"));
                st.trade(u, 1, "充值", st.bank(bound(u).bankCode).getString("name"), r.amount);
                r.status = "1";
                st.msg(u, "充值成功", "您已成功充值" + format2(r.amount) + "元。");
                break;
            default:
                checkPwd(u, pwd);
                double a = t.p.getDoubleValue("amount"), fee = t.p.getDoubleValue("fee");
                if (a + fee > u.balance) throw new Fail(3004, "可提现余额不足");
                st.trade(u, 2, "提现", st.bank(bound(u).bankCode).getString("name"), -a);
                if (fee > 0) st.trade(u, 2, "提现手续费", "平台", -fee);
                st.msg(u, "提现申请成功", "您申请提现" + format2(a) + "元，将转入" + card(st, u) + "。");
        }
    }

    static JSONObject assets(Store.User u) {
        double principal = 0, interest = 0, income = 0, red = InvestApi.redLeft(u);
        int coupons = 0;
        for (Store.Order o : u.orders) {
            for (Store.Inst i : o.plan) {
                if (i.paidTime != null) {
                    income += i.interest + i.rebate;
                } else {
                    principal += i.principal;
                    interest += i.interest + i.rebate;
                }
            }
        }
        for (Store.Reward w : u.rewards) income += w.money;
        for (Store.Coupon k : u.coupons) if (!k.used && !k.expired()) coupons++;
        JSONObject o = new JSONObject(true);
        o.put("balanceMoney", format2(u.balance));
        o.put("freezeMoney", format2(0));
        o.put("dueInMoney", format2(principal));
        o.put("noReturn", format2(interest));
        o.put("assetsMoney", format2(u.balance + principal + interest));
        o.put("accumulatedIncome", format2(income));
        o.put("redPacketMoney", format2(red));
        o.put("redPacketExpiryDesc", red > 0 ? "可用" + format2(red) + "元" : "暂无可用红包");
        o.put("couponExpiryDesc", coupons > 0 ? coupons + "张可用" : "暂无可用加息券");
        return o;
    }

    /** The filter's date as the app writes it, e.g. "2024-3-5", as "2024-03-05"; "" stays "". */
    private static String day(String d) {
        return d.isEmpty() ? d : LocalDate.parse(d, DateTimeFormatter.ofPattern("y-M-d")).toString();
    }

    static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    private static Store.User opening(Store.User u) throws Fail {
        if (u.cardStatus != 0) throw new Fail(3005, "您已开通存管账户");
        return u;
    }

    private static Store.User bound(Store.User u) throws Fail {
        if (u.cardStatus != 2) throw new Fail(3005, "请先绑定银行卡");
        return u;
    }

    private static Store.User withPwd(Store.User u) throws Fail {
        if (u.tradePwd == null) throw new Fail(3005, "请先开通存管账户并设置交易密码");
        return u;
    }

    private static void realName(Store st, Store.User u, String name, String id) throws Fail {
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw new Fail(3001, "请输入正确的真实姓名");
        int sum = 0; // check digit of ISO 7064 MOD 11-2, weights 2^(17-i) mod 11
        for (int i = 0; i < 17 && id.matches("\\d{17}[\\dX]"); i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        if (!id.matches("\\d{17}[\\dX]") || "10X98765432".charAt(sum % 11) != id.charAt(17)) throw new Fail(3001, "身份证号码格式不正确");
        for (Store.User o : st.users.values()) {
            if (o != u && id.equals(o.idCardNo)) throw new Fail(3003, "该身份证号已开通存管账户");
        }
    }

    static void checkPwd(Store.User u, String pwd) throws Fail {
        if (!pwd.equals(u.tradePwd)) throw new Fail(3003, "交易密码错误");
    }

    private static void newPwd(Map<String, String> f) throws Fail {
        String pwd = f.getOrDefault("pwd", "");
        if (!pwd.matches("\\d{6}")) throw new Fail(3001, "交易密码须为6位数字");
        if (!pwd.equals(f.get("pwd2"))) throw new Fail(3001, "两次输入的交易密码不一致");
    }

    private static String card(Store st, Store.User u) {
        return st.bank(u.bankCode).getString("name") + "（尾号" + u.cardNo.substring(u.cardNo.length() - 4) + "）";
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Sum of the amounts of one trade type whose time starts with the prefix. */
    private static double sum(Store.User u, int type, String prefix) {
        double a = 0;
        for (Store.Trade t : u.trades) if (t.type == type && t.time.startsWith(prefix) && !t.title.endsWith("手续费")) a += Math.abs(t.amount);
        return a;
    }

    private static double leftAmount(Store st, Store.User u) {
        return Math.max(0, st.cat.getJSONObject("cash").getDoubleValue("dayWithdrawLimit") - sum(u, 2, today()));
    }

    private static int leftCount(Store st, Store.User u) {
        int n = 0;
        for (Store.Trade t : u.trades) if (t.type == 2 && t.title.equals("提现") && t.time.startsWith(today().substring(0, 7))) n++;
        return Math.max(0, st.cat.getJSONObject("cash").getIntValue("freeWithdrawPerMonth") - n);
    }
}
