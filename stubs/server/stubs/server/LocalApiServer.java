// Stand-in for the app's backend: local API server (JDK HttpServer + fastjson) for the routes of api/ApiService.kt.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.sound.sampled.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Keeps accounts, tokens, codes, favourites and orders in memory and reads the catalogue from
 * stubs/server/catalog.json (relative to the working directory, else /catalog.json on the class
 * path). Each SMS or mail code is printed to System.out, as no gateway exists. Nobody is paid or
 * subscribed unless a test calls {@link #markPaid}.
 */
public class LocalApiServer {
    // Fields of the beans the app parses: "#" Int, "%" Double, else String; absent ones get 0 or "".
    private static final String SUBCAT = "id#,cat_identifier,created_at,ctype,detail,englishname,free#,hasbn#,ifbest#,image,img,ios_packagediscountprice,ios_packagediscountprice_bn,ios_packageprice,ios_packageprice_bn,ios_price,ipad_image,is_brainwaves#,is_login,isnew#,keyword,manual,name,new_product#,num#,packagebrainstate,packagedescription,packagediscountprice,packagediscountprice_bn,packagename,packagename_en,packageprice,packageprice_bn,pid#,price%,related_products,tag_color,tag_type,teacher,teacher_id#,title,unit,updated_at,version_subcat_img";
    private static final String PRODUCT = "id#,brainstate,cat_id#,created_at,description,discountprice,discountprice_bn,englishname,ios_discountprice,ios_discountprice_bn,ios_price,ios_price_bn,length,name,price,price_bn,product_identifier,related_products,tips,updated_at";
    private static final String FREE = PRODUCT + ",alipay_price#,end_time,start_time,source_url,tag_color,tag_type,version_subcat_img,img";
    private static final String CAT_SUBCAT = "category_id#,ctype,englishname,id#,length,model_id#,name,product_num#,tag_color,tag_type,version_subcat_img";
    private static final String HOME_SUBCAT = "id#,name,englishname,version_subcat_img,ctype,tag_type,length,product_num#,tag_color";
    private static final String KEYWORD = "ctype,englishname,id#,length,name,product_num#,version_subcat_img";
    private static final String HOME = "id#,englishname,icon_img,is_index_recommend#,name,sequence#,show_limit#";
    private static final String CATEGORY = "englishname,id#,length,name,sequence#,version_category_img";
    private static final String TEACHER = "appname,ctime,detail,id#,image,index_recommend#,language,platform,sequence#,teacher_image,uname";
    private static final String BANNER = "id#,appname,platform,language,image,ios_image,type,click_next,data,start_time,end_time,is_newuser,is_subscription,is_superpackage,open_default,created_at,updated_at";
    private static final String AD = "id#,appname,bgurl,created_at,end_time,is_jump,is_newuser,is_subscription,is_superpackage,jump_data,jump_type,language,platform,start_time,type,updated_at,version";
    private static final String SUB = "id#,appname,color#,created_at,des,discount_in_app,discount_price,in_app,international#,international_promotition,language,minus_price,new_promotition,no_auto_description,no_auto_in_app,no_auto_price,no_auto_promotition,no_auto_title,num#,platform,price,promotition,title,type,unit,updated_at,dollar_id#";
    private static final String PACKAGE = "id#,title,inapp_id,image,bg_image,ipad_bg_image,brainwaves_ids,discount_price%,new_price%,price%,end_time,google_pay_id,start_time,title_desc,unit,package_name";
    private static final JSONObject UNAUTH = err(401, "unauthenticated");
    private static final Map<Integer, LocalApiServer> RUNNING = new HashMap<>();
    private static byte[] wav;

    /** An account: the user_info JSON the app reads plus what only the server knows. */
    private static class Account {
        JSONObject info;
        String password, device = "";
        final Set<String> favourites = new LinkedHashSet<>();
        final List<String> bought = new ArrayList<>();
        long paidFrom, paidTo;
    }

    private final int port;
    private final String base;
    private final HttpServer http;
    private final JSONObject cat;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String[]> access = new HashMap<>(); // token -> user name, expiry, refresh token
    private final Map<String, String> refresh = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public static synchronized LocalApiServer start(int port) {
        try {
            if (!RUNNING.containsKey(port)) RUNNING.put(port, new LocalApiServer(port));
            return RUNNING.get(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        start(18080);
        System.out.println("[api] listening on http://127.0.0.1:18080/");
    }

    private LocalApiServer(int port) throws IOException {
        this.port = port;
        base = "http://127.0.0.1:" + port + "/";
        File f = new File("stubs/server/catalog.json");
        try (InputStream in = f.exists() ? new FileInputStream(f) : LocalApiServer.class.getResourceAsStream("/catalog.json")) {
            cat = JSON.parseObject(new String(in.readAllBytes(), UTF_8).replace("http://127.0.0.1:18080/", base));
        }
        for (JSONObject c : list(cat, "categories")) c.put("english_name", c.get("englishname"));
        for (JSONObject sc : list(cat, "subcats")) {
            JSONObject c = byId("categories", sc.getIntValue("category_id")), t = byId("teachers", sc.getIntValue("teacher_id"));
            List<JSONObject> ps = list(sc, "products");
            sc.fluentPut("product_num", ps.size()).fluentPut("num", ps.size()).fluentPut("cat_identifier", c.get("englishname"))
                    .fluentPut("model_id", c.get("model_id")).fluentPut("teacher", t == null ? "" : t.get("uname"))
                    .fluentPut("packagename", sc.get("name")).fluentPut("packagename_en", sc.get("englishname"));
            for (String k : new String[]{"img", "image", "ipad_image"}) sc.putIfAbsent(k, sc.get("version_subcat_img"));
            if (ps.size() == 1) sc.putIfAbsent("length", ps.get(0).get("length"));
            for (JSONObject p : ps) p.fluentPut("cat_id", sc.get("id")).putIfAbsent("product_identifier", p.get("englishname"));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public synchronized void stop() {
        http.stop(0);
        synchronized (LocalApiServer.class) {
            RUNNING.remove(port);
        }
    }

    /**
     * For tests only, and the only way to make a user paid: subscribed gives a year's
     * subscription; purchases are names as /brainwaves reports them (a product englishname,
     * "x_subcat_package", "all_custom_package", "x_custom_package"). False for an unknown user.
     */
    public synchronized boolean markPaid(String userName, boolean subscribed, String... purchases) {
        Account a = accounts.get(userName);
        if (a == null) return false;
        if (subscribed) a.paidTo = (a.paidFrom = System.currentTimeMillis()) + 365L * 24 * 3600 * 1000;
        a.bought.addAll(Arrays.asList(purchases));
        return true;
    }

    /** For tests only: the last code sent to key ("sms:<number>" or "mail:<address>") and not yet used. */
    public synchronized String lastCode(String key) {
        return codes.get(key);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        System.out.println("[api] " + ex.getRequestMethod() + " " + path);
        try {
            String name = path.substring(path.lastIndexOf('/') + 1), ext = name.replaceAll(".*\\.", "");
            if (!path.startsWith("/files/")) {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
                String[] t = access.get(auth);
                Account a = t != null && Long.parseLong(t[1]) > System.currentTimeMillis() ? accounts.get(t[0]) : null;
                Object r = route(ex.getRequestMethod(), path.substring(1).split("/"), params(ex), a, auth);
                if (r == null) status = 404;
                if (r == WAV) {
                    type = "audio/wav";
                    out = wav();
                } else {
                if (r instanceof String) type = "text/plain; charset=utf-8";
                out = (r == null ? "{\"error_code\":404}" : r instanceof String ? (String) r : JSON.toJSONString(r)).getBytes(UTF_8);
                }
            } else if (ext.matches("png|jpe?g|gif|webp|icon")) {
                // Each image path gets a 64 by 64 square of a single colour taken from the path's
                // hash, unlike the real backend, which serves the actual picture.
                type = "image/png";
                out = png(path.hashCode());
            } else if (ext.equals("html")) {
                type = "text/html; charset=utf-8";
                out = ("<html><body>" + name + "</body></html>").getBytes(UTF_8);
            } else {
                // Any other file under /files/, whatever its name or extension, gets the same
                // generated tone, unlike the real backend, which serves the recorded track of that
                // name.
                type = "audio/wav";
                out = wav();
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = JSON.toJSONString(err(500, String.valueOf(e))).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : out.length);
        if (!head) ex.getResponseBody().write(out);
        ex.close();
    }

    /** The answer of a route that serves the audio file. */
    private static final Object WAV = new Object();

    private Object route(String method, String[] s, Map<String, String> q, Account a, String token) throws IOException {
        String last = s[s.length - 1], key = s.length > 1 && (s[0] + "/" + s[1]).matches("user/(session|newpassword|repeatpassword|password|update_tel)|oauth/.*|brainwaves/(custompackage|orders_new)") ? s[0] + "/" + s[1] : s[0];
        JSONArray r = new JSONArray();
        switch (key) {
            case "user":
                if (s.length == 1) {
                    if (empty(q.get("username")) || empty(q.get("password"))) return err(1001, "username and password required");
                    if (accounts.containsKey(q.get("username"))) return err(1006, "user already exists");
                    return newAccount(q.get("username"), q.get("password"), q).info;
                }
                if (a == null || !method.equals("GET")) return a == null ? UNAUTH : null;
                a.device = s[1];
                return a.info;
            case "user/session":
                if (a == null) return UNAUTH;
                refresh.remove(access.remove(token)[2]);
                return o("status_code", 200, "message", "logged out");
            case "user/newpassword":
                if (!accounts.containsKey(q.get("username"))) return err(1035, "user not found");
                code("mail:" + q.get("username"));
                return o("status_code", 200, "message", "code sent");
            case "user/repeatpassword":
                Account b = accounts.get(q.get("username"));
                if (b == null || empty(q.get("password")) || !takeCode("mail:" + q.get("username"), q.get("code"))) return err(1037, "wrong code");
                b.password = q.get("password");
                return o("status_code", 200, "message", "password reset");
            case "user/password":
                if (a == null) return UNAUTH;
                if (!a.password.equals(q.get("password_org")) || empty(q.get("password_new"))) return err(1002, "wrong password");
                a.password = q.get("password_new");
                return a.info;
            case "user/update_tel":
                if (a == null) return o("code", 401, "msg", "unauthenticated");
                String tel = tel(q.get("tel"));
                if (!takeCode("sms:" + tel, q.get("code"))) return ok(o("status", 2, "text", "wrong code"));
                if (byTel(tel) != null) return ok(o("status", 3, "text", "number already bound"));
                a.info.put("tel", tel);
                return ok(o("status", 1, "text", "number bound"));
            case "oauth/access_token":
                String grant = q.get("grant_type"), rt = q.get("refresh_token");
                if ("password".equals(grant)) return login(q.get("username"), q.get("password"));
                if (!"refresh_token".equals(grant)) return err(1000, "unsupported grant_type");
                String user = refresh.remove(rt);
                if (user == null) return err(1002, "invalid refresh_token");
                access.values().removeIf(v -> v[2].equals(rt));
                return issue(accounts.get(user));
            case "oauth/access_token_mobile":
                String type = q.get("type");
                if ("email".equals(type)) return login(q.get("username"), q.get("password"));
                // One-key login always fails with 1010 in this stub, so no ShanYan sign-in gets a
                // token, unlike the real backend, which exchanges the one-key result for one.
                if ("one_login".equals(type)) return err(1010, "one-key login unavailable");
                if (!"tel".equals(type)) return err(1000, "unknown type");
                String phone = tel(first(q, "tel", "phone", "username"));
                if (!takeCode("sms:" + phone, first(q, "code", "password"))) return err(1005, "wrong code");
                Account t = byTel(phone);
                if (t == null) (t = newAccount(phone, Long.toHexString(random.nextLong()), q)).info.put("tel", phone);
                return issue(t);
            case "send_sms":
                String number = tel(q.get("tel"));
                if (!number.matches("\\d{5,15}")) return o("code", 422, "msg", "invalid number");
                code("sms:" + number);
                return ok(o("text", "code sent", "code", 200));
            case "allsessions":
                JSONObject teacher = byId("teachers", parseInt(q.get("teacher_id")));
                if (teacher == null) return err(404, "no such teacher");
                for (JSONObject sc : list(cat, "subcats")) if (teacher.get("id").equals(sc.get("teacher_id"))) r.add(sc.get("englishname"));
                return o("subcat", r, "teacher", full(TEACHER, teacher));
            case "index_model":
                for (JSONObject m : list(cat, "models")) {
                    JSONArray cs = new JSONArray(), ss = new JSONArray();
                    for (JSONObject c : list(cat, "categories")) {
                        if (!m.getJSONArray("categories").contains(c.get("id"))) continue;
                        cs.add(full("id#,english_name,name,sequence#,show_limit#", c));
                        for (JSONObject sc : subcatsOf(c.get("id"))) ss.add(full(HOME_SUBCAT, sc).fluentPut("model_name", m.get("name")));
                    }
                    r.add(full(HOME, m).fluentPut("category_num", cs.size()).fluentPut("category", cs).fluentPut("subcat", ss));
                }
                return ok(r);
            case "get_model_detail":
            case "get_subcat_list":
                for (JSONObject sc : subcatsOf(parseInt(last))) r.add(full(CAT_SUBCAT, sc));
                return ok(r);
            case "get_category":
                for (JSONObject c : list(cat, "categories")) r.add(full(CATEGORY, c).fluentPut("subcat_num", subcatsOf(c.get("id")).size()));
                return ok(r);
            case "get_subcat_alllist":
                for (JSONObject sc : list(cat, "subcats")) r.add(detail(sc));
                return ok(r);
            case "get_subcat_product":
                JSONObject one = byId("subcats", parseInt(last));
                return one == null ? o("code", 404, "msg", "no such sub-category") : ok(detail(one));
            case "get":
                JSONObject ad = cat.getJSONObject(s[1].equals("screen_ad") ? "screen_ad" : "alert_ad");
                return o("code", 200, "result", live(ad) ? full(AD, ad) : r);
            case "get_me_config":
                return o("code", 200, "result", cat.get("me_config"));
            case "banner":
                for (JSONObject x : list(cat, "banners")) if (live(x)) r.add(full(BANNER, x));
                return r;
            case "get_free_product":
                // The free track is always live for the whole current day here, from 00:00:00 to
                // 23:59:59, rather than for the window the real backend schedules.
                String today = date(System.currentTimeMillis()).substring(0, 11);
                for (JSONObject sc : list(cat, "subcats"))
                    for (JSONObject p : list(sc, "products"))
                        if (p.get("englishname").equals(cat.get("free_product")))
                            r.add(full(FREE, p).fluentPut("start_time", today + "00:00:00").fluentPut("end_time", today + "23:59:59")
                                    .fluentPut("source_url", base + "files/audio/" + p.get("englishname") + ".wav")
                                    .fluentPut("version_subcat_img", sc.get("version_subcat_img")).fluentPut("img", sc.get("img")));
                return o("code", 200, "result", o("free_product", r));
            case "api-cgi":
                if ("ad_banner".equals(q.get("key"))) return o("code", 200, "result", cat.get("bottom_banner"));
                return "china_popup".equals(q.get("key")) ? ok(cat.get("app_config")) : o("code", 404, "msg", "unknown key");
            case "hot_serach_keyword":
                return o("code", 200, "result", cat.get("hot_keywords"));
            case "search":
                String word = String.valueOf(q.get("key_word")).trim().toLowerCase();
                for (JSONObject sc : list(cat, "subcats")) {
                    String text = sc.getString("name") + " " + sc.get("englishname") + " " + sc.get("keyword") + " " + sc.get("cat_identifier");
                    for (JSONObject p : list(sc, "products")) text += " " + p.get("name") + " " + p.get("englishname");
                    if (!word.isEmpty() && text.toLowerCase().contains(word)) r.add(full(KEYWORD, sc));
                }
                return o("code", 200, "result", r);
            case "add_collection":
                if (a == null) return UNAUTH;
                String name = q.get("englishname");
                if (empty(name)) return err(422, "englishname required");
                boolean removed = a.favourites.remove(name);
                if (!removed) a.favourites.add(name);
                return o("code", 200, "result", o("status", removed ? 0 : 1));
            case "user_collection":
                return a == null ? "unauthenticated" : o("code", 200, "result", a.favourites);
            case "get_user_device_first_buy":
                int count = 0;
                for (Account x : accounts.values()) if (x.device.equals(q.get("device_id")) && (x.paidTo > System.currentTimeMillis() || !x.bought.isEmpty())) count++;
                return ok(o("already_buy", count > 0 ? 1 : 0, "buy_count", count, "group_id", 0));
            case "brainwaves/custompackage":
                for (JSONObject x : list(cat, "custom_packages")) r.add(full(PACKAGE, x));
                return r;
            case "brainwaves":
                return a == null ? UNAUTH : a.bought;
            case "brainwaves/orders_new":
                if (a == null) return UNAUTH;
                double sum = 0;
                for (JSONObject i : JSON.parseArray(q.get("value"), JSONObject.class)) {
                    Double p = price(i.getString("type"), i.getString("name"));
                    if (p == null) return err(1404, "unknown item " + i.get("name"));
                    sum += p;
                }
                String id = order(a, q.get("type"), q.get("value"), sum);
                // The WeChat fields are only "wx" or "prepay" plus the order id in this stub, not
                // values issued by WeChat Pay as the real backend returns them.
                return o("order_id", id, "wx_out_trade_no", "wx" + id, "prepay_id", "prepay" + id, "price", sum);
            case "subscription":
                if (s.length > 1 && s[1].equals("new_sub")) {
                    for (JSONObject x : list(cat, "subscriptions")) r.add(full(SUB, x));
                    return o("sub", r);
                }
                if (a == null) return UNAUTH;
                if (s.length == 1) {
                    Double p = price("subscription", q.get("dollar_id"));
                    return p == null ? err(1404, "unknown dollar_id") : o("order_id", order(a, "subscription", q.get("dollar_id"), p), "alipay_price", p);
                }
                boolean on = a.paidTo > System.currentTimeMillis();
                long from = on ? a.paidFrom : System.currentTimeMillis(), to = on ? a.paidTo : from;
                // Apart from the dates, the deadline and the title, every field here is a fixed
                // empty or zero value, where the real backend reports the subscription's price,
                // receipt and product.
                return o("deadline_date", date(to), "paytime", date(from), "deadline_microtime", on ? (int) (to / 1000) : 0,
                        "description", "", "dollar", "", "is_svip", "0", "last_cproditem", "", "last_receipt", "", "number", 0,
                        "payments_en_num", 0, "price", 0.0, "priority", "0", "subscribe_id", 0, "title", on ? "subscribed" : "", "unit", "");
            case "wxpay":
                if (a == null) return UNAUTH;
                Double p = price(q.get("type"), q.get("value"));
                if (p == null) return err(1404, "unknown item");
                String wx = order(a, q.get("type"), q.get("value"), p);
                // As with orders_new, this prepay_id is made up from the order id rather than
                // issued by WeChat Pay.
                return o("order_id", wx, "prepay_id", "prepay" + wx);
            case "alipay":
            case "wx":
                JSONObject order = orders.get(q.get("order_id"));
                if (a == null || order == null || !order.get("user_id").equals(a.info.get("user_id"))) return err(1404, "no such order");
                return o("order_id", order.get("order_id"), "status", order.get("status"));
            case "old":
                if (s.length == 2) return o("products", list(cat, "store"));
                for (JSONObject e : list(cat, "store")) if ((e.get("name") + ".music").equals(last)) return WAV;
                return null;
        }
        return null;
    }

    private Account newAccount(String name, String password, Map<String, String> q) {
        Account a = new Account();
        String now = date(System.currentTimeMillis());
        a.password = password;
        a.info = o("user_id", ++nextId, "user_name", name, "nickname", name.replaceAll("@.*", ""), "tel", "", "age", 0, "is_login", true,
                "appname", "tus", "avatar", "", "device_num", 1, "integral", 0, "language", "zh_CN", "last_log_time", now, "login_times", 0,
                "money", 0, "new_user", 1, "old_user", 0, "onlines", 1, "platform", "android", "preference_id", "", "quhao", "86",
                "reg_app", q.getOrDefault("reg_app", "app"), "reg_device", q.getOrDefault("reg_device", ""),
                "reg_device_id", q.getOrDefault("reg_device_id", ""), "reg_time", now, "sex", "", "sp_id", 0, "status", 1, "telpass", "", "wx_openid", "");
        accounts.put(name, a);
        return a;
    }

    private Object login(String name, String password) {
        Account a = accounts.get(name);
        return a == null || !a.password.equals(password) ? err(1035, "wrong user name or password") : issue(a);
    }

    private JSONObject issue(Account a) {
        String at = UUID.randomUUID().toString().replace("-", ""), rt = UUID.randomUUID().toString().replace("-", ""), user = a.info.getString("user_name");
        access.put(at, new String[]{user, String.valueOf(System.currentTimeMillis() + 7200 * 1000L), rt});
        refresh.put(rt, user);
        a.info.fluentPut("login_times", a.info.getIntValue("login_times") + 1).put("last_log_time", date(System.currentTimeMillis()));
        return o("access_token", at, "expires_in", 7200, "refresh_token", rt, "token_type", "Bearer");
    }

    private void code(String key) {
        String c = String.format("%04d", random.nextInt(10000));
        codes.put(key, c);
        System.out.println("[api] code for " + key + ": " + c);
    }

    private boolean takeCode(String key, String code) {
        return code != null && code.equals(codes.get(key)) && codes.remove(key) != null;
    }

    private Account byTel(String tel) {
        for (Account a : accounts.values()) if (tel.equals(a.info.get("tel"))) return a;
        return null;
    }

    /** The bare number, without the "86_" or "+86" the app may put in front. */
    private static String tel(String t) {
        return t == null ? "" : t.trim().replaceFirst("^\\+?86_?(?=\\d{11}$)", "");
    }

    /** Price of one catalogue item ("_bn" names take the binaural price), or null when there is none. */
    private Double price(String type, String name) {
        String plain = String.valueOf(name).replace("_bn", ""), bn = String.valueOf(name).endsWith("_bn") ? "_bn" : "";
        if ("subscription".equals(type))
            for (JSONObject x : list(cat, "subscriptions")) if (x.getString("dollar_id").equals(name)) return number(x.getString(x.containsKey("discount_price") ? "discount_price" : "price"));
        if ("custom_package".equals(type))
            for (JSONObject x : list(cat, "custom_packages"))
                if (x.getString("package_name").equals(name) || x.getString("id").equals(name)) return x.getDouble(x.containsKey("new_price") ? "new_price" : "price");
        for (JSONObject sc : list(cat, "subcats")) {
            if ("subcat_package".equals(type) && plain.equals(sc.get("englishname"))) return number(sc.getString("packageprice" + bn));
            for (JSONObject p : list(sc, "products"))
                if ("product".equals(type) && plain.equals(p.get("englishname"))) return number(p.getString("price" + bn));
        }
        return null;
    }

    /** Records an order; it stays unpaid, as no payment service exists. */
    private String order(Account a, String type, String value, double price) {
        String id = "T" + System.currentTimeMillis() + (++nextId);
        orders.put(id, o("order_id", id, "user_id", a.info.get("user_id"), "type", type, "value", value, "price", price, "status", "unpaid"));
        return id;
    }

    private JSONObject detail(JSONObject sc) {
        JSONArray ps = new JSONArray();
        for (JSONObject p : list(sc, "products")) ps.add(full(PRODUCT, p));
        return o("subcat", full(SUBCAT, sc), "product", ps);
    }

    private List<JSONObject> subcatsOf(Object categoryId) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject sc : list(cat, "subcats")) if (sc.get("category_id").equals(categoryId)) r.add(sc);
        return r;
    }

    private JSONObject byId(String key, int id) {
        for (JSONObject x : list(cat, key)) if (x.getIntValue("id") == id) return x;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> list(JSONObject o, String key) {
        return (List<JSONObject>) (List<?>) o.getJSONArray(key);
    }

    /** Copies the listed fields of src, filling absent ones with 0, 0.0 or "". */
    private static JSONObject full(String fields, JSONObject src) {
        JSONObject r = new JSONObject(true);
        for (String f : fields.split(",")) {
            String k = f.replaceAll("[#%]$", "");
            r.put(k, src.containsKey(k) ? src.get(k) : f.endsWith("#") ? (Object) 0 : f.endsWith("%") ? (Object) 0.0 : "");
        }
        return r;
    }

    private static boolean live(JSONObject x) {
        String now = date(System.currentTimeMillis()), from = x.getString("start_time"), to = x.getString("end_time");
        return (empty(from) || from.compareTo(now) <= 0) && (empty(to) || to.compareTo(now) >= 0);
    }

    private static byte[] png(int hash) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) im.setRGB(i % 64, i / 64, 0x303030 + (hash & 0x6f6f6f));
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(im, "png", b);
        return b.toByteArray();
    }

    /** Three seconds of a quiet 440 Hz tone, 8 kHz 16-bit mono. */
    private static synchronized byte[] wav() throws IOException {
        if (wav == null) {
            byte[] pcm = new byte[8000 * 2 * 3];
            for (int i = 0; i < pcm.length / 2; i++) {
                short v = (short) (Math.sin(i * 2 * Math.PI * 440 / 8000) * 2000);
                pcm[2 * i] = (byte) v;
                pcm[2 * i + 1] = (byte) (v >> 8);
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(8000, 16, 1, true, false), pcm.length / 2), AudioFileFormat.Type.WAVE, b);
            wav = b.toByteArray();
        }
        return wav;
    }

    /** Query string plus url-encoded or multipart form fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> r = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), r);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Matcher m = Pattern.compile("multipart/.*boundary=\"?([^\";]+)").matcher(ct);
        if (!m.find()) form(body, r);
        else for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (i > 0 && n.find()) r.put(n.group(1), new String(part.substring(i + 4).replaceAll("\r\n$", "").getBytes(ISO_8859_1), UTF_8));
        }
        return r;
    }

    private static void form(String s, Map<String, String> r) {
        for (String kv : String.valueOf(s).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static JSONObject o(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static JSONObject err(int code, String message) {
        return o("error_code", code, "message", message);
    }

    private static JSONObject ok(Object result) {
        return o("code", 200, "msg", "ok", "result", result);
    }

    private static String first(Map<String, String> q, String... keys) {
        for (String k : keys) if (!empty(q.get(k))) return q.get(k);
        return "";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int parseInt(String s) {
        return s != null && s.matches("\\d{1,9}") ? Integer.parseInt(s) : -1;
    }

    private static double number(String s) {
        String n = String.valueOf(s).replaceAll("[^0-9.]", "");
        return n.isEmpty() ? 0 : Double.parseDouble(n);
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }
}
