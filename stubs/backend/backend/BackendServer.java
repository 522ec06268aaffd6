/*
 * Stand-in for the app's backend, which cannot be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that serves every ApiConstables call, the TMS login and the TMS
 * service-point query. Reference data comes from backend-data.json; users, SMS codes, tokens,
 * addresses, orders and waybills live in memory while the server runs. There is no SMS gateway:
 * every code is printed to this server's log.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final long TOKEN_LIFE = 30L * 24 * 3600 * 1000;
    private static final long SMS_LIFE = 5 * 60 * 1000;
    private static final long SMS_COOLDOWN = 60 * 1000;

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Set<String> tmsTokens = new HashSet<>();
    private final Map<String, Sms> smsById = new HashMap<>();
    /** Last SMS by phone, and by phone + "/" + purpose. */
    private final Map<String, Sms> lastSms = new HashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> waybills = new LinkedHashMap<>();
    /** Path groups of the last at() match; route() is synchronized. */
    private String[] g;

    static class User {
        int id;
        String tel;
        String nickname = "";
        String name = "";
        int gender = 2;
        int age;
        String province;
        String city;
        String country;
        String registeredWay;
        transient String passHash;
    }

    static class Address {
        int id;
        int uid;
        String name;
        String tel;
        String province;
        String city;
        String district;
        String detailedAddress;
        String isDefault;
        transient boolean isdel;
    }

    static class Session {
        int uid;
        long expires;
    }

    static class Sms {
        String msgid;
        String tel;
        String purpose;
        String code;
        long sent;
        boolean used;
        int attempts;
    }

    /** A non-200 answer; the body is an ErrorBody with resultStatus equal to the HTTP code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("sqwl.port", 8090);
        System.out.println("backend listening on " + start(port).baseUrl());
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        String file = System.getProperty("sqwl.data", "stubs/backend/backend-data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement w : data.getAsJsonArray("waybills")) {
            waybills.put(str(w.getAsJsonObject(), "jobno"), w.getAsJsonObject().deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /*********************************** state, for in-process tests ***********************************/

    /** The last SMS code sent to this phone, any purpose; null if none. */
    public synchronized String smsCode(String phone) {
        Sms s = lastSms.get(phone);
        return s == null ? null : s.code;
    }

    /** The user with this phone as its UserInfoEntity JSON (id, tel, name, ...); null if none. */
    public synchronized JsonObject user(String tel) {
        User u = userByTel(tel);
        return u == null ? null : GSON.toJsonTree(u).getAsJsonObject();
    }

    public synchronized boolean passwordMatches(String tel, String pass) {
        User u = userByTel(tel);
        return u != null && u.passHash != null && u.passHash.equals(hash(tel, pass));
    }

    /** The user id a live token belongs to, or 0. */
    public synchronized int tokenUser(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.expires < System.currentTimeMillis() ? 0 : s.uid;
    }

    public synchronized boolean isTmsToken(String token) {
        return tmsTokens.contains(token);
    }

    /** The user's addresses that are not deleted, in the order of sysUserAddress/u/{id}. */
    public synchronized List<JsonObject> addresses(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (Address a : addressList(uid)) {
            out.add(GSON.toJsonTree(a).getAsJsonObject());
        }
        return out;
    }

    /** The user's orders, newest first (copies). */
    public synchronized List<JsonObject> orders(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orderList(uid)) {
            out.add(o.deepCopy());
        }
        return out;
    }

    public synchronized JsonObject order(String orderCode) {
        JsonObject o = orderByCode(orderCode);
        return o == null ? null : o.deepCopy();
    }

    /**
     * What the back office and TMS do to an order (no app call moves it past "0" but cancel):
     * sets the status code, adds its step, and at "2" creates the waybill.
     */
    public synchronized void setOrderStatus(String orderCode, String status) {
        JsonObject o = orderByCode(orderCode);
        if (o == null || !data.getAsJsonObject("orderStatus").has(status)) {
            throw new IllegalArgumentException(orderCode + " / " + status);
        }
        moveOrder(o, status);
    }

    /*********************************************** HTTP ***********************************************/

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            if (path.startsWith("file/") && method.equals("GET")) {
                boolean png = path.endsWith(".png");
                out = png ? png(path) : htmlPage(path.substring(path.lastIndexOf('/') + 1));
                type = png ? "image/png" : "text/html; charset=utf-8";
            } else {
                // Absolute URLs in answers use the address the caller reached this server by.
                String host = ex.getRequestHeaders().getFirst("Host");
                out = json(route(method, path, query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders().getFirst("token"),
                        new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8),
                        host == null ? baseUrl() : "http://" + host + "/"));
            }
        } catch (Fail f) {
            code = f.code;
            out = json(envelope(f.code, f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = json(envelope(500, "服务器内部错误"));
        }
        System.out.println(method + " /" + path + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object route(String m, String path, Map<String, String> q, String token, String body,
                                      String base) {
        switch (path) {
            case "login/":
            case "login":
                verb(m, "POST");
                return smsLogin(q);
            case "loginp/":
            case "loginp":
                verb(m, "POST");
                return passwordLogin(q);
            case "logout":
                verb(m, "POST");
                // Idempotent: an unknown token is already logged out.
                sessions.remove(token);
                return ok("已退出登录", null);
            case "getsms":
                verb(m, "GET");
                return sendSms(q.get("tel"), "login");
            case "getsmsforget":
                verb(m, "GET");
                return sendSms(q.get("tel"), "forget");
            case "getsmsregi":
                verb(m, "GET");
                return sendSms(q.get("tel"), "register");
            case "update/password":
                verb(m, "PUT");
                return resetPassword(q);
            case "registrat":
                verb(m, "POST");
                return register(q);
            case "SysLayoutEle/list":
                verb(m, "POST");
                return layout(q);
            case "sysattachment/list":
                verb(m, "GET");
                return banners(q, base);
            case "CalculateValuation1":
                verb(m, "POST");
                auth(token);
                return premium(q);
            case "SpOrder":
                verb(m, "POST");
                return createOrder(auth(token), q);
            case "SpOrder/list":
                verb(m, "POST");
                return filterOrders(auth(token), q);
            case "SpOrder/me":
                verb(m, "GET");
                return myOrders(auth(token), q);
            case "SpOrder/consignee":
                verb(m, "GET");
                return consignee(auth(token), q.get("tel"));
            case "SpOrder/waybillCode": {
                verb(m, "GET");
                JsonObject w = waybills.get(trim(q.get("waybillCode")));
                return w == null ? envelope(1, "未查询到该运单") : ok("查询成功", w);
            }
            case "SpOrder/spordercode": {
                verb(m, "GET");
                JsonObject o = orderByCode(trim(q.get("orderCode")));
                return o == null ? envelope(1, "未查询到该订单") : ok("查询成功", o);
            }
            case "SpOrder/freightage":
                verb(m, "GET");
                return freight(q);
            case "SysUserAddress":
                verb(m, "POST");
                return saveAddress(auth(token), null, q);
            case "tms-web/api/login_1.0":
                verb(m, "POST");
                return tmsLogin(q.get("body"));
            case "getManifestDei1lStat":
                verb(m, "POST");
                return sites(token, body);
            default:
                break;
        }
        if (at(path, "SysFocuspage/([^/]*)")) {
            verb(m, "GET");
            return focusPages(g[0], base);
        }
        if (at(path, "sysUserAddress/u/([^/]*)")) {
            verb(m, "GET");
            int uid = auth(token);
            own(uid, g[0]);
            return ok("查询成功", addressList(uid));
        }
        if (at(path, "sysUserAddress/isdefault/([^/]*)")) {
            verb(m, "GET");
            int uid = auth(token);
            own(uid, g[0]);
            for (Address a : addressList(uid)) {
                if ("1".equals(a.isDefault)) {
                    return ok("查询成功", a);
                }
            }
            return envelope(1, "暂无默认地址");
        }
        if (at(path, "SysUserAddress/([^/]+)")) {
            verb(m, "PUT");
            int uid = auth(token);
            return saveAddress(uid, address(uid, g[0]), q);
        }
        if (at(path, "updateSysUserAddressIsdel/([^/]+)")) {
            verb(m, "PUT");
            address(auth(token), g[0]).isdel = true;
            return ok("删除成功", null);
        }
        if (at(path, "sysUserAddress/setDefault/([^/]*)/([^/]+)")) {
            verb(m, "PUT");
            int uid = auth(token);
            own(uid, g[0]);
            Address a = address(uid, g[1]);
            // One call serves both 设置 and 取消默认: it toggles.
            boolean was = "1".equals(a.isDefault);
            clearDefault(uid);
            a.isDefault = was ? "0" : "1";
            return ok(was ? "已取消默认地址" : "已设为默认地址", null);
        }
        if (at(path, "SpOrder/updateCancelStatus/([^/]+)")) {
            verb(m, "PUT");
            return cancelOrder(auth(token), g[0]);
        }
        if (at(path, "sysuser/([^/]+)")) {
            int uid = auth(token);
            own(uid, g[0]);
            if (m.equals("GET")) {
                return ok("查询成功", users.get(uid));
            }
            verb(m, "PUT");
            return updateUser(users.get(uid), q);
        }
        throw new Fail(404, "接口不存在");
    }

    /****************************************** users and SMS *******************************************/

    private Object sendSms(String tel, String purpose) {
        tel = trim(tel);
        if (!PHONE.matcher(tel).matches()) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (purpose.equals("forget") && userByTel(tel) == null) {
            throw new Fail(404, "该手机号未注册");
        }
        if (purpose.equals("register") && userByTel(tel) != null) {
            throw new Fail(409, "该手机号已注册");
        }
        Sms last = lastSms.get(tel + "/" + purpose);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sent < SMS_COOLDOWN) {
            throw new Fail(429, "发送过于频繁，请60秒后再试");
        }
        Sms s = new Sms();
        s.msgid = UUID.randomUUID().toString();
        s.tel = tel;
        s.purpose = purpose;
        s.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        s.sent = now;
        smsById.put(s.msgid, s);
        lastSms.put(tel, s);
        lastSms.put(tel + "/" + purpose, s);
        System.out.println("[sms] tel=" + tel + " purpose=" + purpose + " code=" + s.code + " msgid=" + s.msgid);
        JsonObject r = envelope(0, "验证码已发送");
        r.addProperty("messageId", s.msgid);
        return r;
    }

    /** Checks and consumes a code; returns the failure text, or null when the code is good. */
    private String checkSms(String tel, String code, String msgid, String purpose) {
        Sms s = msgid == null ? null : smsById.get(msgid);
        if (s == null || !s.tel.equals(tel) || !s.purpose.equals(purpose)) {
            return "验证码无效，请重新获取";
        }
        if (s.used || s.attempts >= 5 || System.currentTimeMillis() - s.sent > SMS_LIFE) {
            return "验证码已失效，请重新获取";
        }
        if (!s.code.equals(trim(code))) {
            s.attempts++;
            return "验证码错误";
        }
        s.used = true;
        return null;
    }

    private Object smsLogin(Map<String, String> q) {
        String tel = trim(q.get("tel"));
        String err = checkSms(tel, q.get("code"), q.get("msgid"), "login");
        if (err != null) {
            return envelope(1, err);
        }
        User u = userByTel(tel);
        // A phone that logs in by SMS for the first time is registered on the way.
        return ok("登录成功", session(u != null ? u : newUser(tel, null, q.get("registeredWay"))));
    }

    private Object passwordLogin(Map<String, String> q) {
        String tel = trim(q.get("tel"));
        User u = userByTel(tel);
        if (u == null || u.passHash == null || !u.passHash.equals(hash(tel, q.get("pass")))) {
            // 200/1, not 4xx: the start screen's auto-login only leaves on a 200.
            return envelope(1, "账号或密码错误");
        }
        return ok("登录成功", session(u));
    }

    private Object register(Map<String, String> q) {
        String tel = trim(q.get("tel"));
        String pass = q.get("pass");
        if (!PHONE.matcher(tel).matches()) {
            return envelope(1, "手机号格式不正确");
        }
        if (userByTel(tel) != null) {
            return envelope(1, "该手机号已注册");
        }
        if (!validPass(pass)) {
            return envelope(1, "密码长度为6-20位");
        }
        String err = checkSms(tel, q.get("code"), q.get("msgid"), "register");
        if (err != null) {
            return envelope(1, err);
        }
        newUser(tel, pass, q.get("registeredWay"));
        return ok("注册成功", null);
    }

    private Object resetPassword(Map<String, String> q) {
        String tel = trim(q.get("tel"));
        String pass = q.get("pass");
        final User u = userByTel(tel);
        if (u == null) {
            return envelope(1, "该手机号未注册");
        }
        if (!validPass(pass)) {
            return envelope(1, "密码长度为6-20位");
        }
        String err = checkSms(tel, q.get("code"), q.get("msgid"), "forget");
        if (err != null) {
            return envelope(1, err);
        }
        u.passHash = hash(tel, pass);
        sessions.values().removeIf(s -> s.uid == u.id);
        return ok("密码修改成功", null);
    }

    private Object updateUser(User u, Map<String, String> q) {
        String gender = trim(q.get("gender"));
        String age = trim(q.get("age"));
        if (!gender.isEmpty() && !gender.matches("[012]")) {
            throw new Fail(400, "性别参数不正确");
        }
        if (!age.isEmpty() && (!age.matches("\\d{1,3}") || Integer.parseInt(age) > 150)) {
            throw new Fail(400, "年龄格式不正确");
        }
        if (q.containsKey("nickname")) {
            u.nickname = trim(q.get("nickname"));
        }
        if (q.containsKey("name")) {
            u.name = trim(q.get("name"));
        }
        if (!gender.isEmpty()) {
            u.gender = Integer.parseInt(gender);
        }
        if (q.containsKey("age")) {
            u.age = age.isEmpty() ? 0 : Integer.parseInt(age);
        }
        // The view shows no area while province is null; "" would show as blanks.
        if (q.containsKey("province")) {
            u.province = blank(q.get("province")) ? null : q.get("province").trim();
            u.city = blank(q.get("city")) ? null : q.get("city").trim();
            u.country = blank(q.get("country")) ? null : q.get("country").trim();
        }
        return ok("保存成功", u);
    }

    private User newUser(String tel, String pass, String registeredWay) {
        User u = new User();
        u.id = users.size() + 1;
        u.tel = tel;
        u.registeredWay = blank(registeredWay) ? "1" : registeredWay;
        u.passHash = pass == null ? null : hash(tel, pass);
        users.put(u.id, u);
        return u;
    }

    private JsonObject session(User u) {
        Session s = new Session();
        s.uid = u.id;
        s.expires = System.currentTimeMillis() + TOKEN_LIFE;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        JsonObject d = new JsonObject();
        d.addProperty("userid", u.id);
        d.addProperty("token", token);
        return d;
    }

    private int auth(String token) {
        int uid = tokenUser(token);
        if (uid == 0) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return uid;
    }

    private static void own(int uid, String id) {
        if (!String.valueOf(uid).equals(trim(id))) {
            throw new Fail(403, "无权访问他人的数据");
        }
    }

    private User userByTel(String tel) {
        for (User u : users.values()) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    private static boolean validPass(String pass) {
        return pass != null && pass.length() >= 6 && pass.length() <= 20;
    }

    private static String hash(String tel, String pass) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((tel + ":" + pass).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /********************************************* addresses ********************************************/

    /** Default first, then newest first. */
    private List<Address> addressList(int uid) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.uid == uid && !a.isdel) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((Address a) -> !"1".equals(a.isDefault)).thenComparing(a -> -a.id));
        return out;
    }

    private Address address(int uid, String id) {
        Address a = id.matches("\\d{1,9}") ? addresses.get(Integer.parseInt(id)) : null;
        if (a == null || a.isdel) {
            throw new Fail(404, "地址不存在");
        }
        if (a.uid != uid) {
            throw new Fail(403, "无权访问他人的数据");
        }
        return a;
    }

    private void clearDefault(int uid) {
        for (Address a : addresses.values()) {
            if (a.uid == uid) {
                a.isDefault = "0";
            }
        }
    }

    private Object saveAddress(int uid, Address old, Map<String, String> q) {
        if (q.get("uid") != null) {
            own(uid, q.get("uid"));
        }
        String detail = trim(q.get("detailedAddress"));
        if (blank(q.get("name"))) {
            throw new Fail(400, "请填写联系人姓名");
        }
        if (!PHONE.matcher(trim(q.get("tel"))).matches()) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (blank(q.get("province"))) {
            throw new Fail(400, "请选择所在地区");
        }
        if (detail.isEmpty() || detail.length() > 50) {
            throw new Fail(400, "详细地址为1-50个字");
        }
        Address a = old != null ? old : new Address();
        a.name = trim(q.get("name"));
        a.tel = trim(q.get("tel"));
        a.province = trim(q.get("province"));
        a.city = trim(q.get("city"));
        a.district = trim(q.get("district"));
        a.detailedAddress = detail;
        if (old == null) {
            a.id = addresses.size() + 1;
            a.uid = uid;
            addresses.put(a.id, a);
        }
        boolean isDefault = "1".equals(trim(q.get("isDefault")));
        if (isDefault) {
            clearDefault(uid);
        }
        a.isDefault = isDefault ? "1" : "0";
        return ok(old == null ? "添加成功" : "修改成功", a);
    }

    /********************************************** orders **********************************************/

    private Object createOrder(int uid, Map<String, String> q) {
        if (q.get("uid") != null) {
            own(uid, q.get("uid"));
        }
        String[] parts = {"By", "Tel", "Province", "City", "District", "AddressDetail"};
        for (String side : new String[] {"sent", "accept"}) {
            String who = side.equals("sent") ? "寄件人" : "收件人";
            for (String part : parts) {
                if (blank(q.get(side + part))) {
                    throw new Fail(400, who + "信息不完整");
                }
            }
            if (!PHONE.matcher(q.get(side + "Tel").trim()).matches()) {
                throw new Fail(400, who + "手机号格式不正确");
            }
        }
        // Two address-book entries with the same content pass the app's own check (by id). The
        // order screen reads a refused order as a 200 answer with a non-zero resultStatus.
        boolean same = true;
        for (String part : parts) {
            same &= q.get("sent" + part).trim().equals(q.get("accept" + part).trim());
        }
        if (same) {
            return envelope(1, "收件地址不能与寄件地址一样");
        }
        if (blank(q.get("goodsType"))) {
            throw new Fail(400, "请选择货物类型");
        }
        int weight = (int) Math.ceil(number(q.get("goodsWeight")));
        double volume = number(q.get("goodsVolume"));
        if (weight <= 0 && volume <= 0) {
            throw new Fail(400, "请填写货物重量或体积");
        }
        long pick = (long) number(q.get("reservePickDate"));
        JsonObject rate = rate(q.get("sentProvince"), q.get("sentCity"), q.get("acceptProvince"), q.get("acceptCity"));
        double price = Math.max(rate.get("minPrice").getAsDouble(), Math.max(
                weight * rate.get("deliPrice1Value").getAsDouble(), volume * rate.get("deliPrice2Value").getAsDouble()));
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        int id = orders.size() + 1;
        o.addProperty("id", id);
        o.addProperty("uid", uid);
        o.addProperty("orderCode", "DD" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(now))
                + String.format(Locale.ROOT, "%06d", id));
        o.addProperty("orderTime", now);
        o.addProperty("createTime", now);
        o.addProperty("versionNumber", 0);
        for (String side : new String[] {"sent", "accept"}) {
            for (String part : parts) {
                o.addProperty(side + part, q.get(side + part).trim());
            }
        }
        o.addProperty("goodsType", q.get("goodsType").trim());
        o.addProperty("goodsWeight", weight);
        o.addProperty("goodsVolume", volume);
        o.addProperty("goodsNum", 1);
        o.addProperty("goodsPrice", (int) Math.ceil(price));
        if (!blank(q.get("insuranceFee"))) {
            o.addProperty("insuranceFee", number(q.get("insuranceFee")));
        }
        // Sent as reservePickDate, read back as reservePickTime; 0 = brought to the service point.
        o.addProperty("reservePickTime", pick);
        o.addProperty("takeNote", trim(q.get("takeNote")));
        o.add("stepList", new JsonArray());
        orders.put(id, o);
        moveOrder(o, "0");
        return ok("下单成功", o);
    }

    private Object cancelOrder(int uid, String id) {
        JsonObject o = id.matches("\\d{1,9}") ? orders.get(Integer.parseInt(id)) : null;
        if (o == null) {
            throw new Fail(404, "订单不存在");
        }
        if (o.get("uid").getAsInt() != uid) {
            throw new Fail(403, "无权访问他人的数据");
        }
        if (!str(o, "status").matches("[012]")) {
            throw new Fail(409, "当前状态不可取消");
        }
        moveOrder(o, "5");
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return ok("订单已撤销", list);
    }

    /** Sets the status and its label, adds the step, and keeps the waybill in line. */
    private void moveOrder(JsonObject o, String status) {
        JsonObject s = data.getAsJsonObject("orderStatus").getAsJsonObject(status);
        o.addProperty("status", status);
        o.addProperty("statusMeaning", s.get("meaning").getAsString());
        String sentStation = str(o, "sentCity") + str(o, "sentDistrict") + "网点";
        String acceptStation = str(o, "acceptCity") + str(o, "acceptDistrict") + "网点";
        JsonObject w = o.has("waybillCode") ? waybills.get(str(o, "waybillCode")) : null;
        if (w == null && status.equals("2")) {
            w = newWaybill(o, sentStation, acceptStation);
        }
        if (w != null && s.has("manifestStatus")) {
            w.add("manifestStatus", s.get("manifestStatus"));
        }
        JsonObject step = new JsonObject();
        step.addProperty("acceptTime", System.currentTimeMillis());
        step.addProperty("locationtype", s.get("meaning").getAsString());
        step.addProperty("remark", s.get("step").getAsString().replace("{sent}", sentStation)
                .replace("{accept}", acceptStation));
        prepend(o, step);
        if (w != null) {
            prepend(w, step);
        }
    }

    private JsonObject newWaybill(JsonObject o, String sentStation, String acceptStation) {
        int id = waybills.size() + 1;
        String jobno = String.valueOf(880000000000L + id);
        long now = System.currentTimeMillis();
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("companyId", 1);
        w.addProperty("jobno", jobno);
        w.addProperty("sdStation", sentStation);
        w.addProperty("startStation", sentStation);
        w.addProperty("sh_station", acceptStation);
        w.addProperty("arriveStation", acceptStation);
        w.addProperty("deliStation", acceptStation);
        w.add("sdName", o.get("sentBy"));
        w.add("sdTel", o.get("sentTel"));
        w.addProperty("sdAddr", str(o, "sentProvince") + str(o, "sentCity") + str(o, "sentDistrict")
                + str(o, "sentAddressDetail"));
        w.add("sdCity", o.get("sentCity"));
        w.add("reName", o.get("acceptBy"));
        w.add("reTel", o.get("acceptTel"));
        w.add("reProvince", o.get("acceptProvince"));
        w.add("reCity", o.get("acceptCity"));
        w.add("reArea", o.get("acceptDistrict"));
        w.add("reAddr", o.get("acceptAddressDetail"));
        w.addProperty("sdDate", now);
        w.addProperty("serviceType", "标准快递");
        w.add("pcs", o.get("goodsNum"));
        w.add("weight", o.get("goodsWeight"));
        w.add("volume", o.get("goodsVolume"));
        w.add("transportFee", o.get("goodsPrice"));
        w.add("packageType", o.get("goodsType"));
        w.add("remark", o.get("takeNote"));
        w.addProperty("createDatetime", now);
        w.add("stepList", new JsonArray());
        waybills.put(jobno, w);
        o.addProperty("waybillCode", jobno);
        return w;
    }

    /** Steps are newest first. */
    private static void prepend(JsonObject target, JsonObject step) {
        JsonArray steps = new JsonArray();
        steps.add(step.deepCopy());
        steps.addAll(target.getAsJsonArray("stepList"));
        target.add("stepList", steps);
    }

    private List<JsonObject> orderList(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (o.get("uid").getAsInt() == uid) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> -o.get("orderTime").getAsLong())
                .thenComparing(o -> -o.get("id").getAsInt()));
        return out;
    }

    private JsonObject orderByCode(String code) {
        for (JsonObject o : orders.values()) {
            if (str(o, "orderCode").equals(code)) {
                return o;
            }
        }
        return null;
    }

    private Object myOrders(int uid, Map<String, String> q) {
        List<JsonObject> list = page(orderList(uid), q);
        if (list.isEmpty()) {
            // Status 1, never 0 with []: the home card reads data.get(0) on 0.
            JsonObject r = envelope(1, "暂无订单");
            r.add("data", new JsonArray());
            return r;
        }
        return ok("查询成功", list);
    }

    /** SpOrder/list: the user's orders whose fields equal every other query key, paged. */
    private Object filterOrders(int uid, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orderList(uid)) {
            boolean match = true;
            for (Map.Entry<String, String> e : q.entrySet()) {
                String k = e.getKey();
                if (!k.equals("start") && !k.equals("size") && !blank(e.getValue())) {
                    match &= o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsString().equals(e.getValue());
                }
            }
            if (match) {
                out.add(o);
            }
        }
        return ok("查询成功", page(out, q));
    }

    private Object consignee(int uid, String tel) {
        if (!users.get(uid).tel.equals(trim(tel))) {
            throw new Fail(403, "只能查询寄给本人手机号的快件");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : waybills.values()) {
            if (str(w, "reTel").equals(trim(tel))) {
                out.add(w);
            }
        }
        out.sort(Comparator.comparing((JsonObject w) -> -w.get("sdDate").getAsLong()));
        return ok("查询成功", out);
    }

    /** start is the 1-based page and size its length; without them the whole list. */
    private static <T> List<T> page(List<T> list, Map<String, String> q) {
        if (blank(q.get("start")) || blank(q.get("size"))) {
            return list;
        }
        int start = (int) number(q.get("start"));
        int size = (int) number(q.get("size"));
        if (start < 1 || size < 1) {
            throw new Fail(400, "分页参数不正确");
        }
        int from = (int) Math.min(list.size(), (long) (start - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /********************************************** prices **********************************************/

    /** CalculateValuation1: the insurance premium of the declared value sent as insuranceFee. */
    private Object premium(Map<String, String> q) {
        double value = number(q.get("insuranceFee"));
        if (value <= 0) {
            throw new Fail(400, "请输入保价金额");
        }
        JsonObject ins = data.getAsJsonObject("insurance");
        double fee = Math.max(ins.get("minPremium").getAsDouble(), value * ins.get("rate").getAsDouble());
        JsonObject d = new JsonObject();
        d.addProperty("price", String.format(Locale.ROOT, "%.2f", fee));
        return ok("计算成功", d);
    }

    private Object freight(Map<String, String> q) {
        for (String k : new String[] {"sdState", "sdCity", "sdDistrict", "deliState", "deliCity", "deliDistrict"}) {
            if (blank(q.get(k))) {
                throw new Fail(400, "请选择完整的始发地和目的地");
            }
        }
        return ok("查询成功", rate(q.get("sdState"), q.get("sdCity"), q.get("deliState"), q.get("deliCity")));
    }

    /** The rate tier of a route. */
    private JsonObject rate(String fromProvince, String fromCity, String toProvince, String toCity) {
        JsonObject rates = data.getAsJsonObject("rates");
        for (JsonElement remote : data.getAsJsonArray("remoteProvinces")) {
            if (fromProvince.contains(remote.getAsString()) || toProvince.contains(remote.getAsString())) {
                return rates.getAsJsonObject("remote");
            }
        }
        if (!trim(fromProvince).equals(trim(toProvince))) {
            return rates.getAsJsonObject("crossProvince");
        }
        return rates.getAsJsonObject(trim(fromCity).equals(trim(toCity)) ? "sameCity" : "sameProvince");
    }

    /******************************************* home content *******************************************/

    private Object layout(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("layoutElements")) {
            JsonObject row = e.getAsJsonObject();
            if (matches(row, "containerLevel", q) && matches(row, "parentContainerId", q)) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((JsonObject row) -> row.get("sort").getAsInt()));
        return ok("查询成功", out);
    }

    private static boolean matches(JsonObject row, String key, Map<String, String> q) {
        return blank(q.get(key)) || row.get(key).getAsString().equals(q.get(key).trim());
    }

    private Object banners(Map<String, String> q, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("path", base + str(row, "path"));
            out.add(row);
        }
        return ok("查询成功", page(out, q));
    }

    private Object focusPages(String id, String base) {
        JsonObject groups = data.getAsJsonObject("focusPages");
        if (!groups.has(id)) {
            JsonObject r = envelope(1, "暂无活动");
            r.add("data", new JsonArray());
            return r;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : groups.getAsJsonArray(id)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("url", base + str(row, "url"));
            out.add(row);
        }
        return ok("查询成功", out);
    }

    private byte[] htmlPage(String name) {
        JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(name);
        if (p == null) {
            throw new Fail(404, "页面不存在");
        }
        String title = str(p, "title");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + str(p, "body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small plain picture whose colour follows its path. */
    private static byte[] png(String path) {
        BufferedImage img = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /************************************************ TMS ***********************************************/

    /** body is the JSON of the TMS account; the answer carries the token as JSON text in body. */
    private Object tmsLogin(String body) {
        String user = null;
        String pass = null;
        try {
            JsonObject login = JsonParser.parseString(body).getAsJsonObject();
            user = str(login, "userNo");
            pass = str(login, "password");
        } catch (RuntimeException e) {
            // Not an account object: refused below.
        }
        JsonObject account = data.getAsJsonObject("tms");
        JsonObject r = new JsonObject();
        if (!str(account, "userNo").equals(user) || !str(account, "password").equals(pass)) {
            r.addProperty("result_code", 1);
            r.addProperty("message", "TMS账号或密码错误");
            return r;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tmsTokens.add(token);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        r.addProperty("result_code", 0);
        r.addProperty("message", "success");
        r.addProperty("body", t.toString());
        return r;
    }

    /**
     * getManifestDei1lStat: service points, TMS token in header token. Body (all optional):
     * {"areaId": adcode or area name, "longitude": .., "latitude": ..}; with a point, decValue is
     * the distance in km and the nearest come first.
     */
    private Object sites(String token, String body) {
        if (blank(token) || !tmsTokens.contains(token)) {
            throw new Fail(401, "TMS令牌无效，请重新登录");
        }
        JsonObject req;
        try {
            req = blank(body) ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求格式不正确");
        }
        String area = trim(jsonText(req, "areaId"));
        String lng = jsonText(req, "longitude", "lng");
        String lat = jsonText(req, "latitude", "lat");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("sites")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String code = area.replaceAll("(00)+$", "");
            if (!area.isEmpty() && !str(s, "areaId").startsWith(code) && !str(s, "province").startsWith(area)
                    && !str(s, "city").startsWith(area) && !str(s, "district").startsWith(area)) {
                continue;
            }
            if (!blank(lng) && !blank(lat)) {
                String[] c = str(s, "pointCoordStr").split(",");
                double km = distance(number(lat), number(lng), Double.parseDouble(c[1]), Double.parseDouble(c[0]));
                s.addProperty("decValue", Math.round(km * 100) / 100.0);
            } else {
                s.addProperty("decValue", 0);
            }
            out.add(s);
        }
        out.sort(Comparator.comparing((JsonObject s) -> s.get("decValue").getAsDouble()));
        JsonObject r = new JsonObject();
        r.addProperty("result_code", 0);
        r.addProperty("message", out.isEmpty() ? "该区域暂无网点" : "查询成功");
        r.add("body", GSON.toJsonTree(out));
        return r;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /********************************************** helpers *********************************************/

    private static JsonObject envelope(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("resultStatus", status);
        r.addProperty("resultMsg", msg);
        return r;
    }

    private static JsonObject ok(String msg, Object data) {
        JsonObject r = envelope(0, msg);
        r.add("data", GSON.toJsonTree(data));
        return r;
    }

    private static byte[] json(Object reply) {
        return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static void verb(String method, String expected) {
        if (!method.equals(expected)) {
            throw new Fail(405, "请求方式不支持");
        }
    }

    private boolean at(String path, String regex) {
        Matcher mt = Pattern.compile(regex).matcher(path);
        if (!mt.matches()) {
            return false;
        }
        g = new String[mt.groupCount()];
        for (int i = 0; i < g.length; i++) {
            g[i] = mt.group(i + 1);
        }
        return true;
    }

    /** A number from a query value; blank is 0, anything else that is not a number ≥ 0 is a 400. */
    private static double number(String s) {
        if (blank(s)) {
            return 0;
        }
        try {
            double d = Double.parseDouble(s.trim());
            if (d >= 0 && !Double.isInfinite(d)) {
                return d;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail(400, "数字格式不正确：" + s);
    }

    private static String jsonText(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) {
                return o.get(k).getAsString();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (IOException | IllegalArgumentException e) {
                    throw new Fail(400, "请求参数不正确");
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
