// Stand-in for the lending platform's HTTP API, for tests and runs by hand (not a library stand-in).
package com.zendarix.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zendarix.zendarix.util.DES3Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves every API path of the app on 127.0.0.1: it decrypts and checks the signed request as the
 * real server does, answers {retCode, retMsg, retData} from its in-memory {@link Store}, and serves
 * the depository ("cg") pages whose submission redirects to the /commonCallback/ URLs the app
 * watches for.
 */
public final class StandInServer {

    private static final String PARTNER_KEY = "PARTNER_KEY_PLACEHOLDER";

    interface Api {
        Object call(Call c) throws Fail;
    }

    /** A refused request: its code and message go back as retCode and retMsg. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One decoded request: its parameters and the user its Authorization header names. */
    static final class Call {
        final JSONObject p;
        final Store.User user;
        String token;

        Call(JSONObject p, Store.User user) {
            this.p = p;
            this.user = user;
        }

        Store.User me() throws Fail {
            if (user == null) throw new Fail(1005, "登录已失效，请重新登录");
            return user;
        }

        String str(String key) {
            String v = p.getString(key);
            return v == null ? "" : v.trim();
        }

        double num(String key) {
            return Store.round2(p.getDoubleValue(key));
        }

        int integer(String key) {
            return p.getIntValue(key);
        }

        /** The requested page (from 1, pageSize rows, 20 by default) of a list. */
        <T> List<T> page(List<T> all) {
            int size = integer("pageSize") > 0 ? integer("pageSize") : 20;
            int from = Math.min(all.size(), (Math.max(1, integer("page")) - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        }

        /** {list key: requested page, totalPage: row count}; the app compares loaded rows with totalPage. */
        JSONObject paged(String key, List<?> all) {
            JSONObject o = new JSONObject(true);
            o.put(key, page(all));
            o.put("totalPage", all.size());
            return o;
        }
    }

    final Store store;
    private final String url;
    private final HttpServer http;
    private final Map<String, Api> apis = new HashMap<>();

    private StandInServer(HttpServer http) throws IOException {
        this.http = http;
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = StandInServer.class.getResourceAsStream("standin.json")) {
            store = new Store(read(in).replace("{server}", url));
        }
        for (Object o : store.list("users")) AccountApi.seed(store, (JSONObject) o);
        AccountApi.install(this);
        InvestApi.install(this);
        FundApi.install(this);
        InfoApi.install(this);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and the given port, 0 for any free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for Constants.SERVER. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code the gateway sent to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return store.lastSms.get(mobile);
    }

    /** Feedback received, as "mobile: text" (just the text when sent without login). */
    public synchronized List<String> feedback() {
        return new ArrayList<>(store.feedback);
    }

    /** The points the user has got for shares. */
    public synchronized int points(String mobile) {
        return store.users.get(mobile).points;
    }

    /** The user's profile and assets as the app receives them, or null for an unknown mobile. */
    public synchronized JSONObject account(String mobile) {
        Store.User u = store.users.get(mobile);
        if (u == null) return null;
        JSONObject o = AccountApi.info(this, u);
        o.putAll(FundApi.assets(u));
        return o;
    }

    /** Records the result of the user's risk evaluation (done on the web site, not in the app). */
    public synchronized void riskTest(String mobile, String riskType) {
        store.users.get(mobile).riskType = riskType;
    }

    /** The borrower of a product pays the next instalment of every order; returns how many. */
    public synchronized int repay(String dealId) {
        return InvestApi.repay(store, store.products.get(dealId));
    }

    /**
     * Submits a depository page (given by its URL, or its HTML for the pages the app gets as
     * HTML) with name/value pairs, as the user's browser would; returns the callback URL it
     * redirects to, or null when the page refused the input and showed itself again.
     */
    public String submit(String pageOrHtml, String... fields) {
        try {
            return post(pageOrHtml, fields);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String post(String pageOrHtml, String... fields) throws IOException {
        Matcher t = Pattern.compile("t(?:=|\" value=\")(\\w+)").matcher(pageOrHtml);
        StringBuilder body = new StringBuilder("t=").append(t.find() ? t.group(1) : "");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(url + "/cg/submit").openConnection();
        con.setInstanceFollowRedirects(false);
        con.setDoOutput(true);
        con.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String location = con.getHeaderField("Location");
        con.disconnect();
        return location;
    }

    void on(String path, Api api) {
        apis.put(path, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (apis.containsKey(path)) {
                api(ex, apis.get(path));
            } else if (path.equals("/cg/page") || path.equals("/cg/submit")) {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                form.putAll(form(read(ex.getRequestBody())));
                synchronized (this) {
                    Pages.serve(this, ex, form);
                }
            } else if (path.startsWith("/commonCallback/")) {
                send(ex, 200, "text/html", Pages.html("处理结果", "<p>已提交，请返回应用查看结果。</p>"));
            } else if (path.equals("/announcement/detail")) {
                send(ex, 200, "text/html", InfoApi.announcement(this, form(ex.getRequestURI().getRawQuery()).get("id")));
            } else if (path.startsWith("/img/")) {
                BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
                Graphics g = img.getGraphics();
                g.setColor(Color.getHSBColor((path.hashCode() & 255) / 255f, 0.4f, 0.9f));
                g.fillRect(0, 0, 64, 32);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else {
                send(ex, 404, "text/plain", "Not Found");
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Api api) throws IOException {
        JSONObject rep = new JSONObject(true);
        try {
            JSONObject p = decode(read(ex.getRequestBody()));
            Call c;
            Object data;
            synchronized (this) {
                c = new Call(p, store.byToken(ex.getRequestHeaders().getFirst("Authorization")));
                data = api.call(c);
            }
            if (c.token != null) ex.getResponseHeaders().set("Authorization", c.token);
            rep.put("retCode", 1000);
            rep.put("retMsg", "成功");
            rep.put("retData", data instanceof String ? data : JSON.toJSONString(data));
        } catch (Fail f) {
            rep.put("retCode", f.code);
            rep.put("retMsg", f.getMessage());
        }
        send(ex, 200, "application/json", rep.toJSONString());
    }

    /** Decrypts the body {param} and checks the sign of {param, partnerKey, partnerCode, sign}. */
    private static JSONObject decode(String body) throws Fail {
        JSONObject env;
        try {
            env = JSON.parseObject(DES3Util.decode3DES(JSON.parseObject(body).getString("param")));
        } catch (Exception e) {
            throw new Fail(1001, "请求数据无法解析");
        }
        String param = env.getString("param");
        String sign = md5("param=" + param + "&partnerCode=" + env.getString("partnerCode")
                + "&partnerKey=" + env.getString("partnerKey"));
        if (!"10".equals(env.getString("partnerCode")) || !PARTNER_KEY.equals(env.getString("partnerKey"))
                || !sign.equals(env.getString("sign"))) {
            throw new Fail(1002, "签名错误");
        }
        Object p = param == null ? null : JSON.parse(param);
        return p instanceof JSONObject ? (JSONObject) p : new JSONObject();
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : ";charset=utf-8"));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** Runs the server by hand: java ... com.zendarix.standin.StandInServer [port, default 8080]. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }
}
