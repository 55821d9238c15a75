/*
 * Stand-in for the app's backend (HttpConfig.getBaseUrl()), which can't be had here: a small HTTP
 * server on a loopback port with the endpoints HttpService calls, answering the {code, msg, data}
 * envelope. Its state is held in memory, seeded from seed.json beside it, and follows the real
 * rules: verification codes (printed to the log instead of an SMS), users, passwords, tokens that
 * a new login retires, orders, paging, collections, notices and sign-in. It also serves the image
 * prefix (a generated solid-colour PNG for each image the seed names, and uploaded avatars; 404
 * for any other), the web-page prefix (pages built from its data) and the APK download. No
 * payment is ever confirmed here: only markPaid, a test's own call, does that.
 *
 * Run alone: mvn -q compile exec:java -Dexec.mainClass=server.MeetingServer [-Dmeeting.port=PORT]
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class MeetingServer {
    /** The code the app's BaseHttpObserver reads as "log in again". */
    public static final int CODE_NEED_RE_LOGIN = 401;
    public static final int CODE_ERROR = 500;
    /** How long an unpaid order may wait for its payment. */
    static final long PAY_DEADLINE_MILLIS = 15 * 60 * 1000;

    private final HttpServer http;
    private final JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = new CopyOnWriteArrayList<>();

    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokenToUser = new HashMap<>();
    private final Map<String, String> userToToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Set<String> collects = new HashSet<>();
    private final Map<String, List<JSONObject>> notices = new HashMap<>();
    private final Map<String, Integer> badgeJobs = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** The room each hotel order took from the stock, by order id. */
    private final Map<String, JSONObject> bookedRooms = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private int nextId = 1;

    private interface Handler {
        Object handle(Request request) throws ApiError;
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Request {
        final Map<String, String> params = new HashMap<>();
        String token;
    }

    private MeetingServer(int port) throws IOException {
        try (InputStream in = MeetingServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        for (Object user : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) user;
            users.put(u.getString("userId"), u);
        }
        for (Object w : seed.getJSONArray("wechat")) {
            JSONObject bind = (JSONObject) w;
            if (bind.containsKey("userId")) {
                users.get(bind.getString("userId")).put("unionid", bind.getString("unionid"));
                users.get(bind.getString("userId")).put("openId", bind.getString("openId"));
            }
        }
        for (Object m : seed.getJSONArray("meetings")) {
            for (Object h : ((JSONObject) m).getJSONArray("hotels")) {
                ((JSONObject) h).put("meetingId", ((JSONObject) m).getString("id"));
            }
        }
        seedImages(seed);
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on this loopback port, or on a free one for 0. */
    public static MeetingServer start(int port) throws IOException {
        MeetingServer server = new MeetingServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        MeetingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("meeting.port", 8080));
        System.out.println("Meeting backend at " + server.baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** What HttpConfig.RELEASE_URL points at. */
    public String baseUrl() {
        return root() + "ommInterface/";
    }

    /** The payment provider's confirmation, which only a test may give. */
    public synchronized void markPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order != null && order.getIntValue("status") == 0) {
            order.put("status", 1);
            log("order " + orderId + " paid");
        }
    }

    /** Publishes a new Android version, as a release would. */
    public synchronized void publishAndroidVersion(int version) {
        seed.getJSONObject("version").put("androidVersion", version);
    }

    /** The verification code last sent to this phone, as the log shows it; null if none. */
    public String codeSentTo(String phone) {
        String prefix = "SMS to " + phone + ": ";
        String code = null;
        for (String line : log) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        return code;
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[meeting-server] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") && images.containsKey(path.substring(5))) {
                send(exchange, 200, "image/png", images.get(path.substring(5)));
            } else if (path.startsWith("/web/")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        page(path.substring(5), parseQuery(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/apk/meeting.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk());
            } else if (path.startsWith("/ommInterface/")) {
                api(exchange, path.substring("/ommInterface/".length()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange exchange, String route) throws IOException {
        Request request = new Request();
        request.token = exchange.getRequestHeaders().getFirst("token");
        request.params.putAll(parseQuery(exchange.getRequestURI().getRawQuery()));
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request.params);
        } else if (body.length > 0) {
            request.params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
        Handler handler = routes.get(route);
        JSONObject envelope = new JSONObject(true);
        if (handler == null) {
            send(exchange, 404, "text/plain", ("no endpoint " + route).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Object data;
            synchronized (this) {
                data = handler.handle(request);
            }
            envelope.put("code", 0);
            envelope.put("msg", "success");
            envelope.put("data", data == null ? new JSONObject() : data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return params;
    }

    /** Text parts go into params; a file part is kept as "<name>.bytes" (its bytes as ISO-8859-1) and its file name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = between(headers, "name=\"", "\"");
            if (name == null) {
                continue;
            }
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                params.put(name, fileName);
                params.put(name + ".bytes", value);
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        return text.substring(from, text.indexOf(end, from));
    }

    // ---------------------------------------------------------------- helpers

    private static String param(Request request, String name) {
        String value = request.params.get(name);
        return value == null ? "" : value.trim();
    }

    private static String required(Request request, String name, String message) throws ApiError {
        String value = param(request, name);
        if (value.isEmpty()) {
            throw new ApiError(CODE_ERROR, message);
        }
        return value;
    }

    /** The user the request's token belongs to; a missing, unknown or retired token must log in again. */
    private JSONObject user(Request request) throws ApiError {
        String userId = request.token == null ? null : tokenToUser.get(request.token);
        if (userId == null) {
            throw new ApiError(CODE_NEED_RE_LOGIN, "登录已失效，请重新登录");
        }
        return users.get(userId);
    }

    private String newId(String prefix) {
        String id;
        do {
            id = prefix + (nextId++);
        } while (users.containsKey(id) || orders.containsKey(id));
        return id;
    }

    /** A new token for the user; the token it had before stops working. */
    private String issueToken(String userId) {
        String old = userToToken.remove(userId);
        if (old != null) {
            tokenToUser.remove(old);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenToUser.put(token, userId);
        userToToken.put(userId, token);
        return token;
    }

    private void checkCode(String phone, String code) throws ApiError {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new ApiError(CODE_ERROR, "验证码错误");
        }
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    private JSONObject newUser(String phone) {
        JSONObject user = new JSONObject();
        user.put("userId", newId("u"));
        user.put("phone", phone);
        user.put("registered", false);
        users.put(user.getString("userId"), user);
        return user;
    }

    /** An existing, registered user is logged in (isExist 1, with a token); anyone else must register. */
    private JSONObject loginResult(JSONObject user) {
        JSONObject data = new JSONObject();
        boolean registered = user.getBooleanValue("registered") || !user.containsKey("registered");
        data.put("isExist", registered ? 1 : 0);
        data.put("userId", user.getString("userId"));
        data.put("token", registered ? issueToken(user.getString("userId")) : "");
        return data;
    }

    /** A copy: fastjson's JSONObject(Map) would share the map. */
    private static JSONObject copy(JSONObject source) {
        return new JSONObject(new LinkedHashMap<>(source));
    }

    private static JSONObject pick(JSONObject source, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            out.put(key, source.get(key));
        }
        return out;
    }

    private JSONObject byId(String listName, String id) throws ApiError {
        for (Object item : seed.getJSONArray(listName)) {
            if (id.equals(((JSONObject) item).getString("id"))) {
                return (JSONObject) item;
            }
        }
        throw new ApiError(CODE_ERROR, "内容不存在");
    }

    private List<JSONObject> specialists(JSONArray ids) throws ApiError {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) {
            out.add(pick(byId("specialists", (String) id), "id", "name", "titleslv2Name", "workUnit", "logo"));
        }
        return out;
    }

    /** One page of the items: currentPage counts from 1. */
    private static JSONObject page(List<?> items, Request request) {
        int currentPage = Math.max(1, parseInt(param(request, "currentPage"), 1));
        int pageSize = Math.max(1, parseInt(param(request, "pageSize"), 10));
        int from = Math.min(items.size(), (currentPage - 1) * pageSize);
        JSONObject page = new JSONObject(true);
        page.put("currentPage", currentPage);
        page.put("pageSize", pageSize);
        page.put("totalCount", items.size());
        page.put("list", new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize))));
        JSONObject data = new JSONObject();
        data.put("page", page);
        return data;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONObject data(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put(key, value);
        return data;
    }

    private List<JSONObject> notices(String userId) {
        List<JSONObject> list = notices.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            for (Object notice : seed.getJSONArray("notices")) {
                JSONObject copy = copy((JSONObject) notice);
                copy.put("isRead", 0);
                list.add(copy);
            }
            notices.put(userId, list);
        }
        return list;
    }

    /** Paid orders (waiting for use, or used) enrol their user in the meeting. */
    private boolean enrolled(String userId, String meetingId) {
        for (JSONObject order : orders.values()) {
            int status = order.getIntValue("status");
            if (order.getString("userId").equals(userId) && order.getString("meetingId").equals(meetingId)
                    && order.getIntValue("orderType") == 1 && (status == 1 || status == 2)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject payParams(JSONObject order, int payType) {
        order.put("payType", payType);
        JSONObject pay = new JSONObject(true);
        pay.put("orderId", order.getString("id"));
        pay.put("payType", payType);
        pay.put("orderString", "app_id=stand-in&out_trade_no=" + order.getString("orderNumber") + "&total_amount=" + order.getString("amt"));
        pay.put("appId", "YOUR_WECHAT_APP_ID");
        pay.put("partnerId", "stand-in-partner");
        pay.put("prepayId", "prepay-" + order.getString("orderNumber"));
        pay.put("packageInfo", "Sign=WXPay");
        pay.put("nonceStr", Long.toHexString(random.nextLong()));
        pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay checks a keyed signature over the pay fields; this sign is only a hash of the
        // order number, and the Alipay orderString above carries no sign.
        pay.put("sign", Integer.toHexString(order.getString("orderNumber").hashCode()));
        return pay;
    }

    private JSONObject newOrder(JSONObject user, JSONObject meeting, int orderType, String amt) {
        JSONObject order = new JSONObject(true);
        String id = newId("o");
        order.put("id", id);
        order.put("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id);
        order.put("userId", user.getString("userId"));
        order.put("meetingId", meeting.getString("id"));
        order.put("orderType", orderType);
        order.put("status", 0);
        order.put("amt", amt);
        order.put("invoiceStatus", 0);
        order.put("createTime", System.currentTimeMillis());
        order.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        order.put("typeString", meeting.getIntValue("type") == 1 ? "会议" : "培训");
        order.put("goodsName", meeting.getString("meetingName"));
        order.put("goodsLogo", meeting.getString("meetingLogo"));
        order.put("address", meeting.getString("cityName") + meeting.getString("address"));
        order.put("longitude", meeting.getString("longitude"));
        order.put("latitude", meeting.getString("latitude"));
        orders.put(id, order);
        return order;
    }

    private JSONObject ownOrder(Request request) throws ApiError {
        JSONObject user = user(request);
        JSONObject order = orders.get(param(request, "orderId"));
        if (order == null || !order.getString("userId").equals(user.getString("userId"))) {
            throw new ApiError(CODE_ERROR, "订单不存在");
        }
        return order;
    }

    private static JSONObject orderView(JSONObject order) {
        JSONObject view = copy(order);
        view.put("deadline", order.getLongValue("createTime") + PAY_DEADLINE_MILLIS);
        return view;
    }

    private JSONObject meeting(String id) throws ApiError {
        return byId("meetings", id);
    }

    /** Nights between two yyyy-MM-dd dates, at least one. */
    private static long nights(String start, String end) throws ApiError {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long days = (format.parse(end).getTime() - format.parse(start).getTime()) / (24L * 3600 * 1000);
            if (days < 1) {
                throw new ApiError(CODE_ERROR, "离店日期须晚于入住日期");
            }
            return days;
        } catch (java.text.ParseException e) {
            throw new ApiError(CODE_ERROR, "日期格式错误");
        }
    }

    private JSONObject hotel(String hotelId) throws ApiError {
        for (Object m : seed.getJSONArray("meetings")) {
            for (Object h : ((JSONObject) m).getJSONArray("hotels")) {
                if (((JSONObject) h).getString("id").equals(hotelId)) {
                    return (JSONObject) h;
                }
            }
        }
        throw new ApiError(CODE_ERROR, "酒店不存在");
    }

    private static String price(String amt, long times) {
        return new java.math.BigDecimal(amt).multiply(java.math.BigDecimal.valueOf(times)).setScale(2).toPlainString();
    }

    private List<JSONObject> listed(String listName, String filterKey, String filterValue) {
        List<JSONObject> out = new ArrayList<>();
        for (Object item : seed.getJSONArray(listName)) {
            JSONObject o = (JSONObject) item;
            if (filterValue.isEmpty() || filterValue.equals(o.getString(filterKey))) {
                out.add(o);
            }
        }
        return out;
    }

    private boolean isCollected(String userId, String type, String id) {
        return collects.contains(userId + "|" + type + "|" + id);
    }

    // ---------------------------------------------------------------- endpoints

    private void registerRoutes() {
        routes.put("api/version/getAllVersion", r -> {
            JSONObject version = copy(seed.getJSONObject("version"));
            version.put("androidUrl", root() + version.getString("androidUrl"));
            return data("versionInfos", version);
        });
        routes.put("api/version/getDictValue", r -> seed.getJSONObject("dict"));
        routes.put("api/version/getRegionCache", r -> data("regionInfos", seed.getJSONArray("regions")));
        routes.put("api/version/getTitlesCache", r -> data("titlesInfos", seed.getJSONArray("titles")));
        routes.put("api/version/getImgPrefix", r -> data("imgPrefix", root() + "img/"));
        routes.put("api/version/getWebviewPrefi", r -> data("webviewPrefi", root() + "web/"));

        routes.put("api/login/getVerificationCode", r -> {
            String phone = required(r, "phone", "请输入手机号");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new ApiError(CODE_ERROR, "手机号格式错误");
            }
            String code = String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
            codes.put(phone, code);
            log("SMS to " + phone + ": " + code);
            return null;
        });
        routes.put("api/login/checkVerificationCode", r -> {
            checkCode(param(r, "phone"), param(r, "verificationCode"));
            return null;
        });
        routes.put("api/login/verificationCodeLogin", r -> {
            String phone = param(r, "phone");
            checkCode(phone, param(r, "verificationCode"));
            codes.remove(phone);
            JSONObject user = userByPhone(phone);
            return loginResult(user == null ? newUser(phone) : user);
        });
        routes.put("api/login/passWordLogin", r -> {
            JSONObject user = userByPhone(param(r, "phone"));
            if (user == null || !param(r, "passWord").equals(user.getString("password"))) {
                throw new ApiError(CODE_ERROR, "手机号或密码错误");
            }
            return loginResult(user);
        });
        routes.put("api/login/forgetPassword", r -> {
            String phone = param(r, "phone");
            checkCode(phone, param(r, "verificationCode"));
            JSONObject user = userByPhone(phone);
            if (user == null) {
                throw new ApiError(CODE_ERROR, "该手机号未注册");
            }
            String password = param(r, "passWord");
            if (!password.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}") || !password.equals(param(r, "confirmPassWord"))) {
                throw new ApiError(CODE_ERROR, "密码格式错误或两次输入不一致");
            }
            codes.remove(phone);
            user.put("password", password);
            return null;
        });
        routes.put("api/login/wechatLogin", r -> {
            JSONObject bind = null;
            for (Object w : seed.getJSONArray("wechat")) {
                if (((JSONObject) w).getString("code").equals(param(r, "code"))) {
                    bind = (JSONObject) w;
                }
            }
            if (bind == null) {
                throw new ApiError(CODE_ERROR, "微信授权失败");
            }
            JSONObject data = new JSONObject();
            data.put("unionid", bind.getString("unionid"));
            data.put("openId", bind.getString("openId"));
            data.put("isExist", 0);
            for (JSONObject user : users.values()) {
                if (bind.getString("unionid").equals(user.getString("unionid"))) {
                    data.putAll(loginResult(user));
                }
            }
            return data;
        });
        routes.put("api/login/wechatLoginPhoneCheck", r -> {
            String phone = param(r, "phone");
            checkCode(phone, param(r, "verificationCode"));
            codes.remove(phone);
            JSONObject user = userByPhone(phone);
            if (user == null) {
                user = newUser(phone);
            }
            user.put("unionid", param(r, "unionid"));
            user.put("openId", param(r, "openId"));
            return loginResult(user);
        });

        routes.put("api/mine/queryUserDetail", r -> {
            JSONObject user = user(r);
            JSONObject detail = copy(user);
            detail.remove("password");
            return data("userDetail", detail);
        });
        routes.put("api/mine/updateUser", r -> {
            JSONObject user;
            if (param(r, "userId").isEmpty()) {
                // Registration: the phone was checked by the code login that created the user.
                user = userByPhone(required(r, "phone", "缺少手机号"));
                if (user == null || user.getBooleanValue("registered") || !user.containsKey("registered")) {
                    throw new ApiError(CODE_ERROR, "该手机号无法注册");
                }
            } else {
                user = user(r);
                if (!user.getString("userId").equals(param(r, "userId"))) {
                    throw new ApiError(CODE_NEED_RE_LOGIN, "登录已失效，请重新登录");
                }
            }
            for (String key : new String[]{"name", "email", "sex", "education", "titleslv1", "titleslv2", "workUnit",
                    "departments", "duty", "provinceId", "cityId", "areaId", "provinceName", "cityName", "areaName"}) {
                if (r.params.containsKey(key)) {
                    user.put(key, param(r, key));
                }
            }
            if (!param(r, "password").isEmpty()) {
                user.put("password", param(r, "password"));
            }
            if (!param(r, "unionid").isEmpty()) {
                user.put("unionid", param(r, "unionid"));
                user.put("openId", param(r, "openId"));
            }
            String logo = r.params.get("logo.bytes");
            if (logo != null && !logo.isEmpty()) {
                user.put("logo", "people/" + user.getString("userId") + "-" + System.currentTimeMillis() + ".png");
                images.put(user.getString("logo"), logo.getBytes(StandardCharsets.ISO_8859_1));
            }
            user.put("registered", true);
            JSONObject data = new JSONObject();
            data.put("userId", user.getString("userId"));
            data.put("token", userToToken.containsKey(user.getString("userId")) && !param(r, "userId").isEmpty()
                    ? userToToken.get(user.getString("userId")) : issueToken(user.getString("userId")));
            return data;
        });
        routes.put("api/mine/queryHelpDetail", r -> data("helpDetail", seed.getJSONObject("help")));

        routes.put("api/home/queryHomeSlideshowList", r -> data("slideshowList", seed.getJSONArray("banners")));
        routes.put("api/home/queryInformationClassifyList", r -> data("classifyList", seed.getJSONArray("infoClassifies")));
        routes.put("api/home/queryInformationList", r -> {
            List<JSONObject> items = listed("information", "classifyId", param(r, "classifyId"));
            if ("1".equals(param(r, "isRecommend"))) {
                items.removeIf(i -> i.getIntValue("isRecommend") != 1);
            }
            return page(items, r);
        });
        routes.put("api/home/queryInformationDetail", r -> {
            JSONObject detail = copy(byId("information", param(r, "informationId")));
            detail.put("isCollect", isCollected(param(r, "userId"), "1", detail.getString("id")) ? 1 : 0);
            return data("informationDetail", detail);
        });
        routes.put("api/home/queryContributeClassifyList", r -> data("classifyList", seed.getJSONArray("articleClassifies")));
        routes.put("api/home/queryContributeList", r -> page(listed("articles", "classifyId", param(r, "classifyId")), r));
        routes.put("api/home/queryContributeDetail", r -> {
            JSONObject detail = copy(byId("articles", param(r, "contributeId")));
            detail.put("isCollect", isCollected(param(r, "userId"), "2", detail.getString("id")) ? 1 : 0);
            return data("contributeDetail", detail);
        });
        routes.put("api/home/collect", r -> {
            String userId = user(r).getString("userId");
            String type = param(r, "type");
            byId("1".equals(type) ? "information" : "articles", param(r, "relid"));
            String key = userId + "|" + type + "|" + param(r, "relid");
            boolean collected = collects.add(key) || !collects.remove(key);
            return data("isCollect", collected ? 1 : 0);
        });
        routes.put("api/mine/queryMineCollectList", r -> {
            String userId = user(r).getString("userId");
            String type = param(r, "type");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject item : listed("1".equals(type) ? "information" : "articles", "id", "")) {
                if (isCollected(userId, type, item.getString("id"))) {
                    items.add(item);
                }
            }
            return page(items, r);
        });
        routes.put("api/home/queryPreviousList", r -> page(listed("previous", "id", ""), r));
        routes.put("api/home/queryOrgPersonnelList", r -> {
            JSONArray out = new JSONArray();
            for (Object group : seed.getJSONArray("orgPersonnel")) {
                JSONObject g = (JSONObject) group;
                JSONObject person = new JSONObject();
                person.put("classifyName", g.getString("classifyName"));
                person.put("list", specialists(g.getJSONArray("list")));
                out.add(person);
            }
            return data("orgPersonnelList", out);
        });
        routes.put("api/home/queryOrgFamousList", r -> {
            JSONArray ids = new JSONArray();
            for (JSONObject s : listed("specialists", "famous", "true")) {
                ids.add(s.getString("id"));
            }
            return data("orgFamousList", specialists(ids));
        });

        routes.put("api/meeting/queryMeetingDetail", r -> {
            // Type 1 is the current meeting, whatever the id; type 2 a training by its id.
            JSONObject meeting = "1".equals(param(r, "type")) ? listed("meetings", "type", "1").get(0) : meeting(param(r, "trainId"));
            JSONObject detail = pick(meeting, "id", "meetingName", "meetingStartDate", "meetingEndDate", "contributeCount",
                    "cityName", "address", "applyEndDate", "contributeEndDate", "isSubscribe", "longitude", "latitude");
            try {
                detail.put("meetingStartDateTimestamp", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .parse(meeting.getString("meetingStartDate")).getTime());
            } catch (java.text.ParseException e) {
                throw new ApiError(CODE_ERROR, "日期格式错误");
            }
            JSONObject data = data("meetingDetail", detail);
            data.put("meetingImgList", images(meeting));
            return data;
        });
        routes.put("api/meeting/queryMeetingImgList", r -> data("meetingImgList", images(meeting(param(r, "meetingId")))));
        routes.put("api/meeting/queryMeetingList", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject t : listed("meetings", "type", "2")) {
                items.add(pick(t, "id", "meetingName", "timeSlot", "meetingLogo", "status"));
            }
            return page(items, r);
        });
        routes.put("api/meeting/queryMeetingPriceList", r -> data("meetingPriceList", meeting(param(r, "meetingId")).getJSONArray("prices")));
        routes.put("api/meeting/queryMeetingSpecialist", r ->
                data("meetingSpecialist", specialists(meeting(param(r, "meetingId")).getJSONArray("specialists"))));
        routes.put("api/meeting/queryMeetingScheduleTime", r -> {
            JSONArray times = new JSONArray();
            for (Object day : meeting(param(r, "meetingId")).getJSONArray("schedule")) {
                times.add(pick((JSONObject) day, "scheduleDate"));
            }
            return data("meetingScheduleTime", times);
        });
        routes.put("api/meeting/queryMeetingScheduleList", r -> {
            JSONArray days = new JSONArray();
            for (Object d : meeting(param(r, "meetingId")).getJSONArray("schedule")) {
                JSONObject day = (JSONObject) d;
                if (!param(r, "time").isEmpty() && !param(r, "time").equals(day.getString("scheduleDate"))) {
                    continue;
                }
                JSONArray sessions = new JSONArray();
                for (Object s : day.getJSONArray("list")) {
                    JSONObject session = pick((JSONObject) s, "id", "title", "timeQuantum");
                    session.put("jzOrgSpecialist", specialists(((JSONObject) s).getJSONArray("jz")));
                    session.put("zcOrgSpecialist", specialists(((JSONObject) s).getJSONArray("zc")));
                    sessions.add(session);
                }
                JSONObject out = pick(day, "scheduleDate", "placeName");
                out.put("list", sessions);
                days.add(out);
            }
            return data("meetingScheduleList", days);
        });
        routes.put("api/meeting/queryMeetingHotelList", r -> {
            JSONArray out = new JSONArray();
            for (Object h : meeting(param(r, "meetingId")).getJSONArray("hotels")) {
                JSONObject hotel = pick((JSONObject) h, "id", "hotelName", "address", "logo");
                double dx = parseDouble(((JSONObject) h).getString("longitude")) - parseDouble(param(r, "longitude"));
                double dy = parseDouble(((JSONObject) h).getString("latitude")) - parseDouble(param(r, "latitude"));
                hotel.put("distance", String.format(Locale.CHINA, "%.1fkm", Math.sqrt(dx * dx + dy * dy) * 111));
                out.add(hotel);
            }
            out.sort((a, b) -> ((JSONObject) a).getString("distance").compareTo(((JSONObject) b).getString("distance")));
            return data("meetingHotelList", out);
        });
        routes.put("api/meeting/queryMeetingHotelItemList", r -> {
            long nights = nights(param(r, "startTime"), param(r, "endTime"));
            JSONArray out = new JSONArray();
            for (Object room : hotel(param(r, "hotelId")).getJSONArray("rooms")) {
                JSONObject item = pick((JSONObject) room, "roomType", "roomTypeName", "amt");
                item.put("isChoose", ((JSONObject) room).getIntValue("left") > 0 ? 1 : 0);
                item.put("totalAmt", price(item.getString("amt"), nights));
                out.add(item);
            }
            return data("meetingHotelItemList", out);
        });

        routes.put("api/order/createSignUpOrder", r -> {
            JSONObject user = user(r);
            JSONObject meeting = meeting(param(r, "meetingId"));
            JSONObject price = null;
            for (Object p : meeting.getJSONArray("prices")) {
                if (((JSONObject) p).getString("id").equals(param(r, "priceId"))) {
                    price = (JSONObject) p;
                }
            }
            if (price == null || !price.getString("amt").equals(param(r, "amt"))) {
                throw new ApiError(CODE_ERROR, "请选择参会费用");
            }
            JSONObject order = newOrder(user, meeting, 1, price.getString("amt"));
            order.put("priceName", price.getString("name"));
            return payParams(order, parseInt(param(r, "payType"), 2));
        });
        routes.put("api/order/createHotelOrder", r -> {
            JSONObject user = user(r);
            JSONObject hotel = hotel(param(r, "hotelId"));
            long nights = nights(param(r, "startTime"), param(r, "endTime"));
            JSONObject room = null;
            for (Object o : hotel.getJSONArray("rooms")) {
                if (((JSONObject) o).getString("roomType").equals(param(r, "roomType"))) {
                    room = (JSONObject) o;
                }
            }
            if (room == null || room.getIntValue("left") <= 0) {
                throw new ApiError(CODE_ERROR, "当前房型已售完，请选择其它房型");
            }
            String amt = price(room.getString("amt"), nights);
            if (!amt.equals(param(r, "amt"))) {
                throw new ApiError(CODE_ERROR, "订单金额有误");
            }
            room.put("left", room.getIntValue("left") - 1);
            JSONObject order = newOrder(user, meeting(hotel.getString("meetingId")), 2, amt);
            order.put("goodsName", hotel.getString("hotelName"));
            order.put("goodsLogo", hotel.getString("logo"));
            order.put("typeString", "酒店");
            order.put("roomType", room.getString("roomTypeName"));
            bookedRooms.put(order.getString("id"), room);
            order.put("startDate", param(r, "startTime"));
            order.put("endDate", param(r, "endTime"));
            order.put("address", hotel.getString("address"));
            order.put("longitude", hotel.getString("longitude"));
            order.put("latitude", hotel.getString("latitude"));
            return payParams(order, parseInt(param(r, "payType"), 2));
        });
        routes.put("api/order/dzfOrderPay", r -> {
            JSONObject order = ownOrder(r);
            if (order.getIntValue("status") != 0) {
                throw new ApiError(CODE_ERROR, "订单无需支付");
            }
            return payParams(order, parseInt(param(r, "payType"), 2));
        });
        routes.put("api/order/queryPayStatus", r -> {
            int status = ownOrder(r).getIntValue("status");
            return data("payStatus", status == 1 || status == 2 ? 1 : 0);
        });
        routes.put("api/order/cancelOrder", r -> {
            JSONObject order = ownOrder(r);
            int status = order.getIntValue("status");
            if (status == 0) {
                order.put("status", 3);
            } else if (status == 1) {
                order.put("status", 4);
            } else {
                throw new ApiError(CODE_ERROR, "订单当前状态不可取消");
            }
            JSONObject room = bookedRooms.remove(order.getString("id"));
            if (room != null) {
                room.put("left", room.getIntValue("left") + 1);
            }
            return null;
        });
        routes.put("api/mine/queryPayRecordDetail", r -> data("orderDetail", orderView(ownOrder(r))));
        routes.put("api/mine/queryPayRecord", r -> {
            String userId = user(r).getString("userId");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject order : orders.values()) {
                if (order.getString("userId").equals(userId)
                        && (param(r, "status").isEmpty() || param(r, "status").equals(order.getString("status")))) {
                    items.add(0, orderView(order));
                }
            }
            return page(items, r);
        });
        routes.put("api/mine/applyInvoice", r -> {
            JSONObject order = ownOrder(r);
            if (order.getIntValue("status") != 1 && order.getIntValue("status") != 2) {
                throw new ApiError(CODE_ERROR, "订单未支付，不能申请发票");
            }
            if (order.getIntValue("invoiceStatus") != 0) {
                throw new ApiError(CODE_ERROR, "发票已申请");
            }
            required(r, "title", "请填写发票抬头");
            required(r, "contactName", "请填写联系人");
            required(r, "contactPhone", "请填写联系电话");
            required(r, "address", "请填写详细地址");
            if ("2".equals(param(r, "type"))) {
                required(r, "number", "请填写纳税人识别号");
            }
            JSONObject invoice = new JSONObject(new LinkedHashMap<>(r.params));
            invoice.remove("orderId");
            order.put("invoice", invoice);
            order.put("invoiceStatus", 1);
            return null;
        });
        routes.put("api/mine/queryMineMeetingList", r -> {
            String userId = user(r).getString("userId");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject meeting : listed("meetings", "type", param(r, "type"))) {
                if (enrolled(userId, meeting.getString("id"))) {
                    items.add(pick(meeting, "id", "meetingName", "meetingStartDate", "meetingLogo"));
                }
            }
            return page(items, r);
        });

        routes.put("api/notice/queryNoticeList", r -> data("noticeList", notices(user(r).getString("userId"))));
        routes.put("api/notice/isUnread", r -> {
            int unread = 0;
            for (JSONObject notice : notices(user(r).getString("userId"))) {
                unread |= notice.getIntValue("isRead") == 0 ? 1 : 0;
            }
            return data("isUnread", unread);
        });
        routes.put("api/notice/readAllNotice", r -> {
            for (JSONObject notice : notices(user(r).getString("userId"))) {
                notice.put("isRead", 1);
            }
            return null;
        });
        routes.put("api/notice/deleteNotice", r -> {
            if (!notices(user(r).getString("userId")).removeIf(n -> n.getString("id").equals(param(r, "noticeId")))) {
                throw new ApiError(CODE_ERROR, "消息不存在");
            }
            return null;
        });

        routes.put("api/meeting/meetingSignIn", r -> {
            String userId = user(r).getString("userId");
            String meetingId = param(r, "meetingId");
            if (!enrolled(userId, meetingId)) {
                throw new ApiError(CODE_ERROR, "您未报名该会议");
            }
            if (!seed.getJSONArray("printers").contains(param(r, "printerId"))) {
                throw new ApiError(CODE_ERROR, "打印机不存在");
            }
            // The badge printer moves one step each poll: signed in, queued, printing, printed.
            int[] steps = {1, 2, 3, 5};
            String job = meetingId + "|" + userId;
            int step = Math.min(steps.length - 1, badgeJobs.containsKey(job) ? badgeJobs.get(job) + 1 : 0);
            badgeJobs.put(job, step);
            if (steps[step] == 5) {
                // A printed badge means the meeting order has been used.
                for (JSONObject order : orders.values()) {
                    if (order.getString("userId").equals(userId) && order.getString("meetingId").equals(meetingId)
                            && order.getIntValue("orderType") == 1 && order.getIntValue("status") == 1) {
                        order.put("status", 2);
                    }
                }
            }
            return data("status", steps[step]);
        });
        routes.put("api/meeting/meetingDiningroomSignIn", r -> {
            if (!enrolled(user(r).getString("userId"), param(r, "meetingId"))) {
                throw new ApiError(CODE_ERROR, "您未报名该会议，无法就餐");
            }
            return data("diningroomEntityList", meeting(param(r, "meetingId")).getJSONArray("diningRooms"));
        });
    }

    /** Each image path the seed names gets its generated picture. */
    private void seedImages(Object node) {
        if (node instanceof JSONObject) {
            ((JSONObject) node).values().forEach(this::seedImages);
        } else if (node instanceof JSONArray) {
            ((JSONArray) node).forEach(this::seedImages);
        } else if (node instanceof String && ((String) node).endsWith(".png")) {
            images.put((String) node, png("/img/" + node));
        }
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static JSONArray images(JSONObject meeting) {
        JSONArray out = new JSONArray();
        for (Object url : meeting.getJSONArray("images")) {
            out.add(data("imgUrl", url));
        }
        return out;
    }

    // ---------------------------------------------------------------- pages, images, APK

    private String page(String name, Map<String, String> query) {
        String title;
        String body;
        try {
            switch (name) {
                case "servicePolicy":
                    title = "服务条款";
                    body = seed.getString("servicePolicy");
                    break;
                case "privacyPolicy":
                    title = "隐私条款";
                    body = seed.getString("privacyPolicy");
                    break;
                case "help":
                    title = "帮助中心";
                    body = seed.getJSONObject("help").getString("content") + " 电话：" + seed.getJSONObject("help").getString("phone");
                    break;
                case "contributeHelp":
                    title = "征文提交";
                    body = seed.getString("contributeHelp");
                    break;
                case "contactus":
                    title = "联系我们";
                    body = "会务组电话：" + seed.getJSONObject("help").getString("phone");
                    break;
                case "regulations":
                    title = "规章制度";
                    body = seed.getString("regulations");
                    break;
                case "meetingIntroduce":
                case "meetingNotesApplication":
                    JSONObject meeting = meeting(query.get("meetingId"));
                    title = meeting.getString("meetingName");
                    body = name.equals("meetingIntroduce")
                            ? meeting.getString("meetingStartDate") + "至" + meeting.getString("meetingEndDate") + "，" + meeting.getString("cityName") + meeting.getString("address")
                            : "报名截止：" + meeting.getString("applyEndDate") + "。报名后请按时缴费，凭报名信息签到。";
                    break;
                case "contributeDetail":
                    JSONObject article = byId("articles", query.get("contributeId"));
                    title = article.getString("title");
                    body = article.getString("userName") + " " + article.getString("createDate");
                    break;
                case "information":
                    JSONObject info = byId("information", query.get("informationId"));
                    title = info.getString("title");
                    body = info.getString("userName") + " " + info.getString("createDate");
                    break;
                case "previous":
                    JSONObject previous = byId("previous", query.get("previousId"));
                    title = previous.getString("title");
                    body = previous.getString("time");
                    break;
                case "slideshow":
                    title = byId("banners", query.get("slideshowId")).getString("title");
                    body = title;
                    break;
                case "specialistDetail":
                    JSONObject specialist = byId("specialists", query.get("specialistId"));
                    title = specialist.getString("name");
                    body = specialist.getString("titleslv2Name") + "，" + specialist.getString("workUnit");
                    break;
                case "notice":
                    title = "消息";
                    body = "";
                    for (JSONObject notice : notices(query.getOrDefault("userId", ""))) {
                        if (notice.getString("id").equals(query.get("noticeId"))) {
                            title = notice.getString("title");
                            body = notice.getString("createDate");
                        }
                    }
                    break;
                default:
                    title = "页面不存在";
                    body = name;
            }
        } catch (ApiError e) {
            title = e.getMessage();
            body = "";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h2>"
                + escape(title) + "</h2><p>" + escape(body) + "</p></body></html>";
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A solid 64x64 PNG whose colour comes from the path, so each image looks its own. Each channel stays
     * between 0x20 and 0x6f, dark enough that the white text the app draws over images stays readable.
     */
    static byte[] png(String path) {
        int rgb = path.hashCode() & 0x6f6f6f | 0x202020;
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length];
        byte[] compressed = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", compressed);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** The update package: a zip whose one entry names the version it stands for. */
    private byte[] apk() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(seed.getJSONObject("version").getString("androidVersion").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
