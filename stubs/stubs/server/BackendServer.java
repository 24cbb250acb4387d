// Stand-in for the app's backend (api.*.example), which cannot be reached here: answers the app's
// POST form endpoints on 127.0.0.1 from backend-data.json and serves the ware pictures of pictures/
// under /pic/; users, sessions, points, SMS codes, orders and records live in memory.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToDoubleFunction;

public class BackendServer implements HttpHandler {
    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz0123456789";
    private static final long SMS_TTL = 10 * 60 * 1000L;
    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final JSONObject data;
    private final File pictures;
    private final String pictureA;
    private final String pictureB;
    private final List<JSONObject> items = new ArrayList<>();
    private final Map<String, JSONObject> bySid = new HashMap<>();
    private final Map<String, JSONObject> shops = new HashMap<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Object[]> sms = new HashMap<>();
    private final List<JSONObject> remits = new ArrayList<>();
    private final Set<String> uv = new HashSet<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final Random rnd = new SecureRandom();
    private int nextPid = 100001;

    /** A failed call: answered as HTTP 200 with this code and msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            System.setProperty("coupon.api.data", args[1]);
        }
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend stand-in at http://127.0.0.1:" + s.getPort());
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The last SMS code sent to this phone (null if none). */
    public static String lastSmsCode(String phone) {
        return LAST_SMS.get(phone);
    }

    private BackendServer(int port) throws IOException {
        File file = dataFile();
        data = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        pictures = new File(file.getAbsoluteFile().getParentFile(), "pictures");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pictureA = "http://127.0.0.1:" + getPort() + "/pic/ware-a.png";
        pictureB = "http://127.0.0.1:" + getPort() + "/pic/ware-b.png";
        for (Object o : data.getJSONArray("shops")) {
            shops.put(((JSONObject) o).getString("userId"), (JSONObject) o);
        }
        for (Object o : data.getJSONArray("wares")) {
            JSONObject w = (JSONObject) o;
            String sid = w.getString("sid");
            String img = items.size() % 2 == 0 ? pictureA : pictureB;
            w.putIfAbsent("sicon", img);
            w.putIfAbsent("smallImages", new JSONArray(java.util.Arrays.asList(w.getString("sicon"), img.equals(pictureA) ? pictureB : pictureA)));
            w.putIfAbsent("simgs", String.join(",", w.getJSONArray("smallImages").toJavaList(String.class)));
            w.putIfAbsent("sllink", "https://item.taobao.example/item.htm?id=" + sid);
            float coupon = w.getFloatValue("coupon");
            w.putIfAbsent("cllink", coupon > 0 ? "https://uland.taobao.example/coupon/edetail?itemId=" + sid : "");
            w.putIfAbsent("ctoken", tkl(sid));
            w.putIfAbsent("stoken", w.getString("ctoken"));
            JSONObject shop = shops.get(w.getString("shop"));
            w.put("shopTitle", shop.getString("shopName"));
            w.put("salerid", shop.getString("userId"));
            w.putIfAbsent("couponInfo", coupon > 0 ? "满" + (int) Math.ceil(w.getFloatValue("sprice")) + "元减" + (int) coupon + "元" : "");
            String text = w.getString("sname") + w.getString("shopTitle");
            for (Object a : data.getJSONArray("assorts")) {
                JSONObject as = (JSONObject) a;
                if (as.getIntValue("key") == w.getIntValue("cat")) {
                    text += as.getString("value");
                    for (Object c : as.getJSONArray("children")) {
                        if (((JSONObject) c).getIntValue("key") == w.getIntValue("sub")) {
                            text += ((JSONObject) c).getString("value");
                        }
                    }
                }
            }
            w.put("rank", items.size());
            w.put("text", text.replace(" ", "").toLowerCase());
            items.add(w);
            bySid.put(sid, w);
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            users.put(u.getString("pid"), u);
            nextPid = Math.max(nextPid, Integer.parseInt(u.getString("pid")) + 1);
        }
        http.createContext("/", this);
        http.createContext("/pic/", this::picture);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** -Dcoupon.api.data, else stubs/stubs/server/backend-data.json above the working dir or the class. */
    private static File dataFile() {
        String p = System.getProperty("coupon.api.data");
        if (p != null) {
            return new File(p);
        }
        String rel = "stubs/stubs/server/backend-data.json";
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working dir only
        }
        for (File d : starts) {
            for (; d != null; d = d.getParentFile()) {
                if (new File(d, rel).isFile()) {
                    return new File(d, rel);
                }
            }
        }
        return new File(rel);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JSONObject env = new JSONObject(true);
        env.put("code", 0);
        env.put("msg", "");
        try {
            Map<String, String> p = form(ex);
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            Object d;
            synchronized (this) {
                d = route(path, p);
            }
            env.put("data", d);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
            env.put("data", null);
        } catch (RuntimeException e) {
            env.put("code", -500);
            env.put("msg", String.valueOf(e));
            env.put("data", null);
        }
        byte[] b = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A picture from pictures/ beside the data file; a size suffix such as _500x500 gives the same picture. */
    private void picture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/pic/".length()).replaceAll("_\\d+x\\d+$", "");
        File f = new File(pictures, new File(name).getName());
        byte[] b = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(f.isFile() ? 200 : 404, b.length > 0 ? b.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bo.write(buf, 0, n);
            }
        }
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String all = (q == null ? "" : q) + "&" + new String(bo.toByteArray(), StandardCharsets.UTF_8);
        for (String kv : all.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            p.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    private Object route(String path, Map<String, String> p) {
        if (path.startsWith("/svc/api/v1/clients/updateCheck")) {
            JSONObject v = data.getJSONObject("version");
            return num(p, "vs", 0) < v.getIntValue("vs") ? without(v, null) : null;
        }
        switch (path) {
            case "/app/api/v1/clients/city": {
                JSONObject c = new JSONObject(true);
                c.put("cname", data.getString("city"));
                return c;
            }
            case "/svc/api/v2/app/user/sms": {
                String phone = need(p, "phone", "手机号不能为空");
                String code = String.format("%06d", rnd.nextInt(1000000));
                sms.put(phone, new Object[]{code, System.currentTimeMillis()});
                LAST_SMS.put(phone, code);
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return null;
            }
            case "/svc/api/v2/app/user/login":
                return login(p);
            case "/svc/api/v2/app/user/register":
                return register(p);
            case "/svc/api/v2/app/user/updpwd":
            case "/svc/api/v2/app/user/updwe": {
                String field = path.endsWith("updpwd") ? "pwd" : "wechat";
                JSONObject u = session(p);
                if (!u.getString("phone").equals(p.get("phone"))) {
                    throw new Fail(-1, "手机号不匹配");
                }
                String value = need(p, field, "内容不能为空");
                checkSms(u.getString("phone"), p.get("code"));
                u.put(field.equals("pwd") ? "psw" : "wechat", value);
                return null;
            }
            case "/svc/api/v2/app/user/order/dlist":
                session(p);
                return data.getJSONArray("gifts");
            case "/svc/api/v2/app/user/order/rlist": {
                String pid = session(p).getString("pid");
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject r : remits) {
                    if (pid.equals(r.getString("pid"))) {
                        mine.add(0, without(r, "pid"));
                    }
                }
                return listOf(page(mine, num(p, "pageNum", 1), num(p, "pageSize", 0)));
            }
            case "/svc/api/v2/app/user/order/remit":
                return remit(p);
            case "/svc/api/v2/app/user/order/add": {
                JSONObject u = session(p);
                JSONObject o = null;
                for (Object x : data.getJSONArray("orders")) {
                    if (((JSONObject) x).getString("oid").equals(p.get("oid"))) {
                        o = (JSONObject) x;
                    }
                }
                if (o == null || o.getString("pid") != null) {
                    throw new Fail(-1, "未找到此订单或订单已提交");
                }
                o.put("pid", u.getString("pid"));
                if (o.getIntValue("dstatus") == 1) {
                    u.put("points", u.getLongValue("points") + o.getLongValue("scode"));
                }
                return order(o);
            }
            case "/tjk/api/v2/app/user/order/list": {
                String pid = session(p).getString("pid");
                int st = num(p, "dstatus", 10);
                List<JSONObject> out = new ArrayList<>();
                for (Object x : data.getJSONArray("orders")) {
                    JSONObject o = (JSONObject) x;
                    if (pid.equals(o.getString("pid")) && (st == 10 || o.getIntValue("dstatus") == st)) {
                        out.add(order(o));
                    }
                }
                out.sort(Comparator.comparing((JSONObject o) -> o.getString("ctime")).reversed());
                return listOf(page(out, num(p, "pageNum", 1), num(p, "pageSize", 0)));
            }
            case "/tjk/api/v2/helps/search": {
                String kw = p.getOrDefault("para", "").replace(" ", "");
                if (!kw.isEmpty()) {
                    searches.merge(kw, 1, Integer::sum);
                }
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject w : page(search(kw, "1".equals(p.get("hasCoupon")), p.get("sort")), num(p, "pageNum", 1), num(p, "pageSize", 30))) {
                    out.add(searchBean(w));
                }
                return out;
            }
            case "/svc/api/v2/helps/search":
                return smart(p);
            case "/svc/api/v1/datas/uv": {
                JSONObject r = new JSONObject(true);
                r.put("imei", p.get("imei"));
                r.put("date", LocalDate.now().toString());
                r.put("first", uv.add(p.get("imei") + "|" + LocalDate.now()));
                return r;
            }
            case "/svc/api/v1/shops/searchbug":
                return null;
            case "/app/api/v1/shops/searchTag": {
                String best = data.getString("hotWord");
                int n = 0;
                for (Map.Entry<String, Integer> e : searches.entrySet()) {
                    if (e.getValue() > n) {
                        best = e.getKey();
                        n = e.getValue();
                    }
                }
                return best;
            }
            case "/app/api/v1/activitys/banners2":
                return data.getJSONArray("sections");
            case "/app/api/v1/activitys/banners": {
                JSONArray out = new JSONArray();
                for (Object o : data.getJSONArray("banners")) {
                    JSONObject b = without((JSONObject) o, "sid");
                    String sid = ((JSONObject) o).getString("sid");
                    if (sid != null) {
                        b.put("shops", JSON.toJSONString(ware(item(sid))));
                    }
                    out.add(b);
                }
                return out;
            }
            case "/app/api/v1/activitys/assorts": {
                JSONArray out = new JSONArray();
                for (Object o : data.getJSONArray("assorts")) {
                    JSONObject a = without((JSONObject) o, null);
                    a.putIfAbsent("banner", pictureB);
                    if (!a.containsKey("bdata")) {
                        JSONObject b = new JSONObject(true);
                        b.put("bname", a.getString("value") + "精选");
                        b.put("bicon", a.getString("banner"));
                        b.put("btype", 3);
                        b.put("links", "");
                        a.put("bdata", b);
                    }
                    out.add(a);
                }
                return out;
            }
            case "/app/api/v1/shops/wares":
                return wares(p);
            case "/app/api/v1/shops/materiels": {
                JSONArray ids = data.getJSONObject("materiels").getJSONArray(p.getOrDefault("mid", ""));
                List<JSONObject> list = new ArrayList<>();
                for (Object sid : ids == null ? new JSONArray() : ids) {
                    list.add(item((String) sid));
                }
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject w : page(list, num(p, "page", 1), num(p, "size", 30))) {
                    out.add(materiel(w));
                }
                return out;
            }
            case "/app/api/v1/shops/convert": {
                JSONObject w = item(p.get("sid"));
                JSONObject c = new JSONObject(true);
                c.put("coupon_short_url", "https://s.click.taobao.example/" + w.getString("ctoken").substring(1, 12));
                c.put("coupon_click_url", w.getString("cllink").isEmpty() ? w.getString("sllink") : w.getString("cllink"));
                c.put("tbk_pwd", w.getString("ctoken"));
                c.put("sclick_url", "https://s.click.taobao.example/t?e=" + w.getString("sid"));
                return c;
            }
            case "/app/api/v1/shops/detail":
                return detail(item(p.get("sid")), "1".equals(p.get("full")) || "true".equals(p.get("full")));
            case "/app/api/v1/shops/guess": {
                List<JSONObject> list = new ArrayList<>(items);
                list.removeIf(w -> w.getString("sid").equals(p.get("sid")));
                list.sort(by(w -> w.getIntValue("sales"), false));
                JSONArray arr = new JSONArray();
                for (JSONObject w : page(list, num(p, "page", 1), num(p, "size", 0))) {
                    JSONObject g = new JSONObject(true);
                    g.put("item_id", w.getString("sid"));
                    g.put("title", w.getString("sname"));
                    g.put("pict_url", w.getString("sicon"));
                    g.put("zk_final_price", w.get("sprice"));
                    g.put("reserve_price", w.get("syprice"));
                    g.put("coupon_amount", w.get("coupon"));
                    g.put("volume", w.get("sales"));
                    g.put("user_type", w.get("mtype"));
                    g.put("fcode", w.get("fcode"));
                    arr.add(g);
                }
                JSONObject r = new JSONObject();
                r.put("data", arr);
                return r;
            }
            default:
                throw new Fail(-1, "unknown endpoint " + path);
        }
    }

    private Object login(Map<String, String> p) {
        JSONObject u = byPhone(p.get("phone"));
        if (u == null) {
            throw new Fail(-1, "此用户不存在,请注册后重试");
        }
        if ("1".equals(p.get("dtype"))) {
            if (!u.getString("psw").equals(p.get("code"))) {
                throw new Fail(-1, "密码错误");
            }
        } else {
            checkSms(u.getString("phone"), p.get("code"));
        }
        String city = p.get("city");
        if (city != null && !city.isEmpty() && !"none".equals(city)) {
            u.put("info", city);
        }
        u.put("utoken", newToken());
        u.put("loginTime", System.currentTimeMillis());
        return without(u, "psw");
    }

    private Object register(Map<String, String> p) {
        String phone = need(p, "phone", "手机号不能为空");
        if (byPhone(phone) != null) {
            throw new Fail(-4, "用户已存在");
        }
        String pwd = need(p, "pwd", "密码不能为空");
        checkSms(phone, p.get("code"));
        JSONObject u = new JSONObject(true);
        u.put("pid", String.valueOf(nextPid++));
        u.put("nick", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.put("psw", pwd);
        u.put("phone", phone);
        u.put("utoken", newToken());
        u.put("wechat", "");
        u.put("zwechat", data.getString("zwechat"));
        u.put("points", 0L);
        String city = p.get("city");
        u.put("info", city == null || "none".equals(city) ? "" : city);
        u.put("sex", 0);
        u.put("coins", 0);
        long now = System.currentTimeMillis();
        u.put("loginTime", now);
        u.put("logoutTime", 0L);
        u.put("createTime", now);
        users.put(u.getString("pid"), u);
        return without(u, "psw");
    }

    private Object remit(Map<String, String> p) {
        JSONObject u = session(p);
        JSONObject gift = null;
        for (Object o : data.getJSONArray("gifts")) {
            if (((JSONObject) o).getString("rid").equals(p.get("rid"))) {
                gift = (JSONObject) o;
            }
        }
        if (gift == null) {
            throw new Fail(-1, "礼品不存在");
        }
        need(p, "we", "请填写微信号");
        long cost = gift.getLongValue("rcode");
        if (u.getLongValue("points") < cost) {
            throw new Fail(-1, "积分不足");
        }
        u.put("points", u.getLongValue("points") - cost);
        JSONObject r = new JSONObject(true);
        r.put("pid", u.getString("pid"));
        r.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.put("dmoney", new BigDecimal(cost).movePointLeft(2).stripTrailingZeros().toPlainString());
        r.put("dstatus", 0);
        StringBuilder q = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            q.append(ALNUM.charAt(rnd.nextInt(24)));
        }
        r.put("qcode", q.toString());
        r.put("we", p.get("we"));
        remits.add(r);
        return without(r, "pid");
    }

    /** Smart search: a 13-char token finds its item, anything else runs the keyword search. */
    private Object smart(Map<String, String> p) {
        String para = p.getOrDefault("para", "").trim();
        JSONObject r = new JSONObject(true);
        if (para.length() == 13 && para.charAt(0) == para.charAt(12)) {
            for (JSONObject w : items) {
                if (w.getString("ctoken").substring(1, 12).equals(para.substring(1, 12))) {
                    JSONObject s = searchBean(w);
                    s.put("tbk_pwd", w.getString("ctoken"));
                    s.put("coupon_click_url", w.getString("cllink"));
                    s.put("item_url", w.getString("sllink"));
                    s.put("small_images", w.get("smallImages"));
                    s.put("coupon_info", w.getString("couponInfo"));
                    r.put("smart", s);
                    r.put("list", new JSONArray());
                    return r;
                }
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : page(search(para.replace(" ", ""), false, p.get("sort")), 1, 30)) {
            out.add(searchBean(w));
        }
        if (out.isEmpty()) {
            throw new Fail(-1, "未找到相关商品");
        }
        r.put("smart", null);
        r.put("list", out);
        return r;
    }

    private List<JSONObject> search(String kw, boolean onlyCoupon, String sort) {
        List<JSONObject> out = new ArrayList<>();
        if (kw.isEmpty()) {
            return out;
        }
        for (JSONObject w : items) {
            if (w.getString("text").contains(kw.toLowerCase()) && (!onlyCoupon || w.getFloatValue("coupon") > 0)) {
                out.add(w);
            }
        }
        String s = sort == null ? "" : sort;
        boolean asc = s.endsWith("_asc");
        if (s.startsWith("total_sales")) {
            out.sort(by(w -> w.getIntValue("sales"), asc));
        } else if (s.startsWith("price")) {
            out.sort(by(BackendServer::finalPrice, asc));
        } else if (s.startsWith("tk_rate")) {
            out.sort(by(w -> w.getDoubleValue("fcode") / w.getDoubleValue("sprice"), asc));
        } else if (asc) {
            Collections.reverse(out);
        }
        return out;
    }

    /** Ware list: 14 = home strip, 15 = a home section (skey), else a category key with a child key. */
    private Object wares(Map<String, String> p) {
        int key = num(p, "key", -1);
        int skey = num(p, "skey", -1);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : items) {
            List<Integer> lists = w.getJSONArray("lists").toJavaList(Integer.class);
            boolean in = key == 14 ? lists.contains(14)
                    : key == 15 ? lists.contains(skey)
                    : (w.getIntValue("cat") == key || lists.contains(key))
                    && (skey <= 0 || w.getIntValue("sub") == skey || lists.contains(skey));
            if (in) {
                list.add(w);
            }
        }
        boolean asc = num(p, "dir", 0) == 1;
        switch (num(p, "sort", 0)) {
            case 1:
                list.sort(by(w -> w.getIntValue("sales"), asc));
                break;
            case 2:
                list.sort(by(BackendServer::finalPrice, asc));
                break;
            case 3:
                list.sort(by(w -> w.getDoubleValue("coupon"), asc));
                break;
            default:
                if (asc) {
                    Collections.reverse(list);
                }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : page(list, num(p, "page", 1), num(p, "size", 0))) {
            out.add(ware(w));
        }
        return out;
    }

    private JSONObject ware(JSONObject w) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"sid", "sname", "sprice", "syprice", "sicon", "simgs", "smallImages", "sllink",
                "stoken", "coupon", "cllink", "ctoken", "fcode", "mtype", "sales", "provcity", "shopTitle", "couponInfo", "salerid"}) {
            o.put(k, w.get(k));
        }
        return o;
    }

    private JSONObject searchBean(JSONObject w) {
        JSONObject s = new JSONObject(true);
        s.put("item_id", w.getString("sid"));
        s.put("title", w.getString("sname"));
        s.put("pict_url", w.getString("sicon"));
        s.put("white_image", w.getJSONArray("smallImages").getString(1));
        s.put("zk_final_price", w.get("sprice"));
        s.put("reserve_price", w.get("syprice"));
        s.put("coupon", w.get("coupon"));
        s.put("volume", w.get("sales"));
        s.put("user_type", w.get("mtype"));
        s.put("shop_title", w.getString("shopTitle"));
        s.put("provcity", w.getString("provcity"));
        s.put("fcode", w.get("fcode"));
        return s;
    }

    private JSONObject materiel(JSONObject w) {
        JSONObject m = new JSONObject(true);
        m.put("itemId", Long.parseLong(w.getString("sid")));
        m.put("title", w.getString("sname"));
        m.put("pictUrl", w.getString("sicon"));
        m.put("smallImages", w.get("smallImages"));
        m.put("zkFinalPrice", w.getString("sprice"));
        m.put("couponAmount", w.get("coupon"));
        m.put("couponShareUrl", w.getString("cllink"));
        m.put("volume", w.getLongValue("sales"));
        m.put("userType", w.get("mtype"));
        m.put("shopTitle", w.getString("shopTitle"));
        m.put("fcode", w.get("fcode"));
        return m;
    }

    private JSONObject detail(JSONObject w, boolean full) {
        JSONObject d = new JSONObject(true);
        d.put("sid", w.getString("sid"));
        d.put("title", w.getString("sname"));
        d.put("subtitle", w.getString("couponInfo"));
        d.put("shoptype", w.getIntValue("mtype") == 1 ? "B" : "C");
        d.put("rootCategoryId", w.getString("cat"));
        d.put("categoryId", w.getString("sub"));
        d.put("images", w.get("smallImages"));
        d.put("sellCount", w.getString("sales"));
        d.put("reserve_price", w.getString("syprice"));
        d.put("zk_final_price", w.getString("sprice"));
        d.put("has_sku", "true");
        d.put("baseinfo", "发货地:" + w.getString("provcity"));
        d.put("item_detail", new JSONArray(java.util.Arrays.asList(pictureB, pictureA)));
        if (full) {
            JSONObject sh = shops.get(w.getString("shop"));
            JSONObject s = without(sh, "evals");
            s.put("sellerType", d.getString("shoptype"));
            s.put("shopUrl", "https://shop" + sh.getString("shopId") + ".taobao.example");
            s.put("taoShopUrl", "taobao://shop.m.taobao.example/shop/shop_index.htm?shop_id=" + sh.getString("shopId"));
            s.put("shopIcon", pictureA);
            s.put("showShopLinkIcon", "true");
            s.put("shopCard", "");
            s.put("shopType", d.getString("shoptype"));
            JSONArray ev = new JSONArray();
            String[] types = {"desc", "serv", "post"};
            for (int i = 0; i < 3; i++) {
                double score = sh.getJSONArray("evals").getDoubleValue(i);
                int level = score >= 4.8 ? 1 : score >= 4.6 ? 0 : -1;
                JSONObject e = new JSONObject(true);
                e.put("type", types[i]);
                e.put("score", String.valueOf(score));
                e.put("levelText", level == 1 ? "高" : level == 0 ? "平" : "低");
                e.put("level", String.valueOf(level));
                ev.add(e);
            }
            s.put("evaluates", ev);
            d.put("seller", s);
        }
        return d;
    }

    private JSONObject order(JSONObject o) {
        JSONObject r = new JSONObject(true);
        JSONObject w = item(o.getString("sid"));
        r.put("oid", o.getString("oid"));
        r.put("sname", w.getString("sname"));
        r.put("sicon", w.getString("sicon"));
        for (String k : new String[]{"fmoney", "dstatus", "scode", "ctime", "jtime"}) {
            r.put(k, o.get(k));
        }
        return r;
    }

    private JSONObject item(String sid) {
        JSONObject w = sid == null ? null : bySid.get(sid);
        if (w == null) {
            throw new Fail(-1, "商品不存在");
        }
        return w;
    }

    private JSONObject byPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (u.getString("phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private JSONObject session(Map<String, String> p) {
        JSONObject u = users.get(p.get("pid"));
        if (u == null || !u.getString("utoken").equals(p.get("utoken"))) {
            throw new Fail(-2, "登录已失效,请重新登录");
        }
        return u;
    }

    /** One-time SMS code check for a phone. */
    private void checkSms(String phone, String code) {
        Object[] s = sms.get(phone);
        if (s == null || System.currentTimeMillis() - (Long) s[1] > SMS_TTL || !s[0].equals(code)) {
            throw new Fail(-1, "验证码错误");
        }
        sms.remove(phone);
    }

    /** Stable 13-char token of an item: '#' + 11 alphanumerics (with a letter) + '#'. */
    private static String tkl(String sid) {
        String h = md5("tkl|" + sid);
        StringBuilder b = new StringBuilder("#");
        for (int i = 0; i < 11; i++) {
            int v = Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16);
            b.append(ALNUM.charAt(i == 0 ? v % 48 : v % ALNUM.length()));
        }
        return b.append('#').toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        return md5(System.nanoTime() + "|" + rnd.nextLong());
    }

    private static double finalPrice(JSONObject w) {
        return Math.max(0, w.getDoubleValue("sprice") - w.getDoubleValue("coupon"));
    }

    private static Comparator<JSONObject> by(ToDoubleFunction<JSONObject> f, boolean asc) {
        Comparator<JSONObject> c = Comparator.comparingDouble(f);
        return asc ? c : c.reversed();
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        if (size <= 0) {
            return list;
        }
        int from = (Math.max(page, 1) - 1) * size;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static JSONObject listOf(List<JSONObject> list) {
        JSONObject r = new JSONObject(true);
        r.put("list", list);
        return r;
    }

    private static JSONObject without(JSONObject o, String key) {
        JSONObject c = new JSONObject(true);
        c.putAll(o);
        c.remove(key);
        return c;
    }

    private static int num(Map<String, String> p, String k, int def) {
        try {
            return Integer.parseInt(p.get(k).trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static String need(Map<String, String> p, String k, String msg) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(-1, msg);
        }
        return v;
    }
}
