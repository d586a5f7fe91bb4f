// Stand-in for the bank depository's web pages (not a library stand-in).
package com.zendarix.standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The depository ("cg") pages: a small form per pending action. Confirming applies the action
 * and cancelling drops it; both redirect to /commonCallback/NAME?flag=1 (done) or flag=2, which
 * WebFragment recognises. A refused input shows the form again with the reason.
 */
final class Pages {

    /** kind: title, callback name, then fields as name|label|type. */
    private static final Map<String, String[]> KINDS = new HashMap<>();

    static {
        String pwd = "pwd|交易密码|password";
        String[] set = {"pwd|交易密码（6位数字）|password", "pwd2|确认交易密码|password"};
        KINDS.put("setPassword", new String[]{"设置交易密码", "setPassword", set[0], set[1]});
        KINDS.put("personalRegister", new String[]{"开通存管账户", "personalRegister",
                "name|真实姓名|text", "idNo|身份证号|text", set[0], set[1]});
        KINDS.put("bindCard", new String[]{"绑定银行卡", "bindCard", "bank|开户银行|bank", "cardNo|银行卡号|text", pwd});
        KINDS.put("unbindCard", new String[]{"解绑银行卡", "unbindCard", pwd});
        KINDS.put("modifyPassword", new String[]{"修改交易密码", "modifyPassword",
                "old|原交易密码|password", set[0], set[1]});
        KINDS.put("resetPassword", new String[]{"重置交易密码", "resetPassword", "idNo|身份证号|text", set[0], set[1]});
        KINDS.put("recharge", new String[]{"充值", "quickRecharge", pwd});
        KINDS.put("withdraw", new String[]{"提现", "withdraw", pwd});
        KINDS.put("invest", new String[]{"投资", "investDeal", pwd});
    }

    /** Keeps a pending action and returns the URL of its page; desc says what is confirmed. */
    static String open(StandInServer s, Store.User u, String kind, JSONObject p, String desc) {
        Store.Ticket t = ticket(s, u, kind, p, desc);
        return s.url() + "/cg/page?t=" + t.id;
    }

    static Store.Ticket ticket(StandInServer s, Store.User u, String kind, JSONObject p, String desc) {
        Store.Ticket t = new Store.Ticket();
        t.id = "T" + s.store.next();
        t.kind = kind;
        t.user = u;
        t.p = p;
        p.put("desc", desc);
        s.store.tickets.put(t.id, t);
        return t;
    }

    static void serve(StandInServer s, HttpExchange ex, Map<String, String> f) throws IOException {
        Store.Ticket t = s.store.tickets.get(f.get("t"));
        if (t == null) {
            StandInServer.send(ex, 404, "text/html", html("页面已失效", "<p>页面已失效，请返回应用重新操作。</p>"));
            return;
        }
        if (!ex.getRequestURI().getPath().equals("/cg/submit")) {
            StandInServer.send(ex, 200, "text/html", page(s, t, null));
            return;
        }
        String flag = "2";
        if (f.containsKey("cancel")) {
            if (t.kind.equals("recharge")) s.store.recharges.get(t.p.getString("outTradeNo")).status = "2";
        } else {
            try {
                if (t.kind.equals("invest")) InvestApi.confirm(s.store, t, f);
                else FundApi.apply(s.store, t, f);
                flag = "1";
            } catch (StandInServer.Fail e) {
                StandInServer.send(ex, 200, "text/html", page(s, t, e.getMessage()));
                return;
            }
        }
        s.store.tickets.remove(t.id);
        String back = s.url() + "/commonCallback/" + KINDS.get(t.kind)[1] + "?flag=" + flag;
        ex.getResponseHeaders().set("Location", back);
        StandInServer.send(ex, 302, "text/html", html("跳转", "<a href=\"" + back + "\">返回</a>"));
    }

    static String page(StandInServer s, Store.Ticket t, String error) {
        String[] k = KINDS.get(t.kind);
        StringBuilder b = new StringBuilder("<p>").append(esc(t.p.getString("desc"))).append("</p>");
        if (error != null) b.append("<p style=\"color:red\">").append(esc(error)).append("</p>");
        b.append("<form method=\"post\" action=\"").append(s.url()).append("/cg/submit\">")
                .append("<input type=\"hidden\" name=\"t\" value=\"").append(t.id).append("\">");
        for (int i = 2; i < k.length; i++) {
            String[] f = k[i].split("\\|");
            b.append("<p>").append(f[1]).append("<br>");
            if (f[2].equals("bank")) {
                b.append("<select name=\"bank\">");
                for (Object o : s.store.list("banks")) {
                    JSONObject bank = (JSONObject) o;
                    b.append("<option value=\"").append(bank.getString("bankCode")).append("\">")
                            .append(bank.getString("name")).append("</option>");
                }
                b.append("</select>");
            } else {
                b.append("<input name=\"").append(f[0]).append("\" type=\"").append(f[2]).append("\">");
            }
            b.append("</p>");
        }
        b.append("<button name=\"ok\" value=\"1\">确认</button> <button name=\"cancel\" value=\"1\">取消</button></form>");
        return html(k[0], b.toString());
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
