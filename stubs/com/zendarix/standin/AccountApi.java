// Stand-in for the lending platform's account API (not a library stand-in).
package com.zendarix.standin;

import com.alibaba.fastjson.JSONObject;
import com.zendarix.standin.StandInServer.Call;
import com.zendarix.standin.StandInServer.Fail;

import java.time.LocalDate;
import java.util.Random;
import java.util.UUID;

/**
 * SMS codes, registration, login, passwords, phone change and the user profile. Codes are
 * "sent" by logging them; codeType 1 register, 2 reset password, 3 current phone, 5 new phone.
 */
final class AccountApi {

    private static final Random RANDOM = new Random();

    static void install(StandInServer s) {
        Store st = s.store;
        s.on("/common/getVerificationCode", c -> sendCode(st, c));
        s.on("/regist/register", c -> register(st, c));
        s.on("/login/doLogin", c -> {
            Store.User u = st.users.get(c.str("mobile"));
            if (u == null) throw new Fail(3003, "该手机号未注册");
            if (!u.pwd.equals(c.str("userPwd"))) throw new Fail(3003, "登入密码错误");
            return login(c, u);
        });
        s.on("/user/getUserInfo", c -> info(s, c.me()));
        s.on("/user/resetUserPassword", c -> {
            String mobile = c.str("mobile");
            Store.User u = st.users.get(mobile);
            if (u == null) throw new Fail(3003, "该手机号未注册");
            password(c.str("userPwd"));
            useCode(st, mobile, 2, c.str("verCode"));
            u.pwd = c.str("userPwd");
            u.token = null;
            st.msg(u, "登录密码已重置", "您的登录密码已通过短信验证重置。");
            return new JSONObject();
        });
        s.on("/user/modifyUserPassword", c -> {
            Store.User u = c.me();
            String pwd = c.str("newPassword");
            if (!u.pwd.equals(c.str("oldPassword"))) throw new Fail(3003, "原密码错误");
            password(pwd);
            if (pwd.equals(u.pwd)) throw new Fail(3001, "新密码不能与原密码相同");
            u.pwd = pwd;
            st.msg(u, "登录密码已修改", "您的登录密码已修改，如非本人操作请联系客服。");
            return new JSONObject();
        });
        s.on("/user/verificationCurrenPhone", c -> {
            Store.User u = c.me();
            useCode(st, u.mobile, 3, c.str("verCode"));
            u.verString = UUID.randomUUID().toString().replace("-", "");
            JSONObject o = new JSONObject();
            o.put("verString", u.verString);
            return o;
        });
        s.on("/user/replacePhoneNumber", c -> {
            Store.User u = c.me();
            String mobile = c.str("newMobile");
            if (u.verString == null || !u.verString.equals(c.str("verString"))) throw new Fail(3002, "请先验证原手机号");
            mobile(mobile);
            if (st.users.containsKey(mobile)) throw new Fail(3003, "该手机号已注册");
            useCode(st, mobile, 5, c.str("verCode"));
            st.users.remove(u.mobile);
            st.msg(u, "手机号已更换", "您的登录手机号已由" + Store.mask(u.mobile) + "更换为" + Store.mask(mobile) + "。");
            u.mobile = mobile;
            u.verString = null;
            st.users.put(mobile, u);
            return new JSONObject();
        });
    }

    private static Object sendCode(Store st, Call c) throws Fail {
        String mobile = c.str("mobile");
        int type = c.integer("codeType");
        mobile(mobile);
        boolean known = st.users.containsKey(mobile);
        if (type == 1 || type == 5) {
            if (type == 5) c.me();
            if (known) throw new Fail(3003, "该手机号已注册");
        } else if (type == 2) {
            if (!known) throw new Fail(3003, "该手机号未注册");
        } else if (type == 3) {
            if (!mobile.equals(c.me().mobile)) throw new Fail(3003, "手机号与当前账号不符");
        } else {
            throw new Fail(3001, "验证码类型错误");
        }
        Store.Code old = st.codes.get(mobile + "#" + type);
        if (old != null && System.currentTimeMillis() - old.at < 60_000) throw new Fail(3002, "验证码发送过于频繁，请稍后再试");
        Store.Code k = new Store.Code();
        k.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        k.at = System.currentTimeMillis();
        st.codes.put(mobile + "#" + type, k);
        st.lastSms.put(mobile, k.code);
        System.out.println("[SMS] " + mobile + " 您的验证码是" + k.code + "，5分钟内有效。");
        return new JSONObject();
    }

    private static Object register(Store st, Call c) throws Fail {
        String mobile = c.str("mobile");
        String invite = c.str("recommendCode");
        mobile(mobile);
        if (st.users.containsKey(mobile)) throw new Fail(3003, "该手机号已注册");
        password(c.str("userPwd"));
        Store.User inviter = invite.isEmpty() ? null : st.byInviteCode(invite);
        if (!invite.isEmpty() && inviter == null) throw new Fail(3003, "邀请码不存在");
        useCode(st, mobile, 1, c.str("verCode"));
        Store.User u = new Store.User(st.next(), mobile, c.str("userPwd"));
        u.inviter = inviter;
        st.users.put(mobile, u);
        gifts(st, u);
        return login(c, u);
    }

    /** Adds a user from the catalogue: {mobile, pwd, tradePwd, realName, idCardNo, bankCode, cardNo, balance, riskType, inviteCode}. */
    static void seed(Store st, JSONObject o) {
        Store.User u = new Store.User(st.next(), o.getString("mobile"), o.getString("pwd"));
        u.tradePwd = o.getString("tradePwd");
        u.realName = o.getString("realName");
        u.idCardNo = o.getString("idCardNo");
        u.bankCode = o.getString("bankCode");
        u.cardNo = o.getString("cardNo");
        u.riskType = o.getString("riskType");
        u.inviteCode = o.getString("inviteCode");
        u.cardStatus = 2;
        u.active = true;
        st.users.put(u.mobile, u);
        gifts(st, u);
        st.trade(u, 1, "充值", st.bank(u.bankCode).getString("name"), o.getDoubleValue("balance"));
    }

    private static void gifts(Store st, Store.User u) {
        JSONObject g = st.cat.getJSONObject("registerGifts");
        LocalDate today = LocalDate.now();
        for (Object o : g.getJSONArray("redPackets")) {
            Store.Packet p = new Store.Packet();
            p.no = "RP" + st.next();
            p.total = p.left = ((JSONObject) o).getDoubleValue("money");
            p.start = today;
            p.expire = today.plusDays(((JSONObject) o).getIntValue("days"));
            u.packets.add(p);
        }
        for (Object o : g.getJSONArray("coupons")) {
            JSONObject j = (JSONObject) o;
            Store.Coupon k = new Store.Coupon();
            k.id = "C" + st.next();
            k.title = j.getString("title");
            k.content = j.getString("content");
            k.rate = j.getDoubleValue("rate");
            k.minTerm = j.getIntValue("minTerm");
            k.start = today;
            k.expire = today.plusDays(j.getIntValue("days"));
            u.coupons.add(k);
        }
        st.msg(u, "注册成功", "欢迎加入！新手红包和加息券已发放到您的账户，开通存管账户后即可投资。");
    }

    private static JSONObject login(Call c, Store.User u) {
        u.token = c.token = UUID.randomUUID().toString().replace("-", "");
        JSONObject o = new JSONObject();
        o.put("token", u.token);
        return o;
    }

    static JSONObject info(StandInServer s, Store.User u) {
        JSONObject bank = u.bankCode == null ? null : s.store.bank(u.bankCode);
        JSONObject o = new JSONObject(true);
        o.put("userId", String.valueOf(u.id));
        o.put("mobile", u.mobile);
        o.put("readNameAuthFlag", !u.realName.isEmpty());
        o.put("isActive", u.active);
        o.put("isOld", false);
        o.put("isNew", u.orders.isEmpty());
        o.put("isSetPayPwd", u.tradePwd != null);
        o.put("riskInvestSwitch", s.store.cat.getBooleanValue("riskSwitch"));
        String limit = s.store.cat.getJSONObject("riskLimits").getString(u.riskType);
        o.put("riskMoneyLimit", limit == null ? "0" : limit);
        o.put("riskType", u.riskType);
        o.put("inviteCode", u.inviteCode);
        o.put("realName", u.realName);
        o.put("idCardNo", u.idCardNo);
        o.put("sex", u.idCardNo.length() == 18 ? (u.idCardNo.charAt(16) % 2 == 1 ? "男" : "女") : "");
        o.put("bindBankCardStatus", u.cardStatus);
        o.put("bankCardNo", u.cardNo);
        o.put("bankCardCode", bank == null ? "" : u.bankCode);
        o.put("bankCardName", bank == null ? "" : bank.getString("name"));
        return o;
    }

    static void mobile(String mobile) throws Fail {
        if (!mobile.matches("1\\d{10}")) throw new Fail(3001, "请输入正确的手机号");
    }

    private static void password(String pwd) throws Fail {
        if (pwd.length() < 6 || pwd.length() > 16) throw new Fail(3001, "密码长度须为6-16位");
    }

    private static void useCode(Store st, String mobile, int type, String code) throws Fail {
        Store.Code k = st.codes.get(mobile + "#" + type);
        if (k == null || !k.code.equals(code)) throw new Fail(3002, "验证码错误");
        if (System.currentTimeMillis() - k.at > 300_000) throw new Fail(3002, "验证码已过期，请重新获取");
        st.codes.remove(mobile + "#" + type);
    }
}
