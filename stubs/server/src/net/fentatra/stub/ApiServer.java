// Stand-in for the app's own HTTP API (not the real server): answers POST /api.php?s=<route> on 127.0.0.1.
package net.fentatra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.fentatra.stub.Model.Address;
import net.fentatra.stub.Model.CartRow;
import net.fentatra.stub.Model.Comment;
import net.fentatra.stub.Model.Good;
import net.fentatra.stub.Model.Item;
import net.fentatra.stub.Model.Listing;
import net.fentatra.stub.Model.Order;
import net.fentatra.stub.Model.Region;
import net.fentatra.stub.Model.User;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The app's API on loopback, with its state in memory (seeded from seed.json). Every answer is
 * HTTP 200 with {"code", "msg", "data"}: success is code 0 for shop routes and 1 for zc_user*
 * routes, failure is code -1 with a Chinese msg. The user is known by the "token" header (from
 * login/reg) or, on zc_user* routes, by user_number_code in the body.
 */
public class ApiServer {
    private static final int PAGE_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private Model m;
    private boolean verbose;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        m = new Model(Model.readSeed(), "http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::exchange);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("API stand-in listening; host setting: " + s.getBaseUrl());
    }

    // ---- test hooks (no route) ----

    /** Starts a server with fresh seeded state; port 0 picks a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    /** The app's host setting: http://127.0.0.1:PORT/api.php?s= */
    public String getBaseUrl() { return m.base + "/api.php?s="; }

    public void stop() { http.stop(0); }

    /** The stand-in for a completed payment: status 1 → 2. */
    public synchronized boolean markPaid(int orderId) {
        Order o = m.orders.get(orderId);
        if (o == null || o.status != 1) return false;
        o.status = 2;
        return true;
    }

    /** Shipping: status 2 (or 1) → 3. */
    public synchronized boolean markShipped(int orderId) {
        Order o = m.orders.get(orderId);
        if (o == null || (o.status != 1 && o.status != 2)) return false;
        o.status = 3;
        return true;
    }

    /** Drops all state and reloads the seed, keeping the port (UrlFactory.host is read once per JVM). */
    public synchronized void reset() {
        try {
            m = new Model(Model.readSeed(), m.base);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Id of the newest order, 0 when there is none. */
    public synchronized int lastOrderId() { return m.orderSeq - 1; }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                out = PNG;
                type = "image/png";
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject b = new JsonObject();
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: treated as an empty body
                }
                String token = ex.getRequestHeaders().getFirst("token");
                if (token == null || token.isEmpty()) token = Model.str(b, "token");
                String route = route(ex.getRequestURI().getRawQuery());
                JsonObject res;
                synchronized (this) {
                    res = handle(route, b, token);
                }
                out = res.toString().getBytes(StandardCharsets.UTF_8);
                if (verbose) System.out.println("[api] " + route + " " + b + " -> " + res);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = fail("服务器内部错误").toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String route(String query) {
        if (query == null) return "";
        for (String p : query.split("&")) {
            if (p.startsWith("s=")) {
                String r = URLDecoder.decode(p.substring(2), StandardCharsets.UTF_8).trim().toLowerCase();
                while (r.startsWith("/")) r = r.substring(1);
                while (r.endsWith("/")) r = r.substring(0, r.length() - 1);
                return r;
            }
        }
        return "";
    }

    private static JsonObject res(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) { return res(0, msg, data); }

    private static JsonObject ok1(String msg, JsonElement data) { return res(1, msg, data); }

    private static JsonObject fail(String msg) { return res(-1, msg, null); }

    private static String s(JsonObject b, String k) { return Model.str(b, k); }

    private static int i(JsonObject b, String k, int def) {
        try {
            return Integer.parseInt(s(b, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isPhone(String p) { return p.matches("1\\d{10}"); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    // ---- dispatch ----

    private JsonObject handle(String route, JsonObject b, String token) {
        switch (route) {
            case "user/login": return login(b);
            case "user/reg": return register(b);
            case "user/appmobilebindverifysend":
                return isPhone(s(b, "mobile")) ? ok("验证码已发送", null) : fail("手机号格式不正确");
            case "base/common": return baseCommon();
            case "region/index": return regions(b);
            case "index/index": return shopIndex();
            case "search/datalist": return search(b);
            case "goods/detail": return goodsDetail(b);
            default: break;
        }
        if (route.startsWith("zc_user")) {
            User z = m.byCode(s(b, "user_number_code"));
            if (z == null && s(b, "user_number_code").isEmpty()) z = m.byToken(token);
            if (z != null) z.lastSeen = System.currentTimeMillis();
            if (route.equals("zc_user_business/dragon_egg_sell_cancel")) {
                return sellCancel(b, z != null ? z : m.byToken(token));
            }
            if (z == null) return fail("用户不存在");
            switch (route) {
                case "zc_user/real_name_certification": return realName(z, b);
                case "zc_user/user_bank_card": return bankCard(z);
                case "zc_user/user_team": return team(z);
                case "zc_user/compose_dragon": return compose(z);
                case "zc_user_task/task_qd_state":
                    return LocalDate.now().equals(z.signedIn) ? ok1("今日已签到", null) : ok("今日未签到", null);
                case "zc_user_task/task_qiandao": return signIn(z);
                case "zc_user_business/gold_coin_give": return giveGold(z, b);
                case "zc_user_business/dragon_egg_buy_list": return buyList(z);
                case "zc_user_business/dragon_egg_buy": return buyEggs(z, b);
                case "zc_user_business/dragon_egg_sell_list": return sellList(z);
                case "zc_user_business/dragon_egg_sell": return sell(z, b);
                default: return fail("接口不存在：" + route);
            }
        }
        User u = m.byToken(token);
        if (u == null) return fail("请先登录");
        u.lastSeen = System.currentTimeMillis();
        switch (route) {
            case "personal/save": return personalSave(u, b, token);
            case "safety/logout": return logout(u);
            case "cart/index": return cartIndex(u);
            case "cart/save": return cartSave(u, b);
            case "cart/stock": return cartStock(u, b);
            case "cart/delete": return cartDelete(u, b);
            case "buy/index": return buyIndex(u, b);
            case "buy/add": return buyAdd(u, b);
            case "order/index": return orderIndex(u, b);
            case "order/detail": return orderDetail(u, b);
            case "order/pay": return orderPay(u, b);
            case "order/cancel": return orderCancel(u, b);
            case "order/collect": return orderCollect(u, b);
            case "order/commentssave": return commentSave(u, b);
            case "order/delete": return orderDelete(u, b);
            case "useraddress/index": return addressIndex(u);
            case "useraddress/detail": return addressDetail(u, b);
            case "useraddress/save": return addressSave(u, b);
            case "useraddress/setdefault": return addressSetDefault(u, b);
            case "useraddress/delete": return addressDelete(u, b);
            default: return fail("接口不存在：" + route);
        }
    }

    // ---- user ----

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        m.tokens.put(t, u.id);
        u.lastSeen = System.currentTimeMillis();
        return t;
    }

    private JsonObject login(JsonObject b) {
        String phone = s(b, "accounts"), pwd = s(b, "pwd");
        if (phone.isEmpty() || pwd.isEmpty()) return fail("请输入账号和密码");
        User u = m.byMobile(phone);
        if (u == null) return fail("账号不存在");
        if (!u.pwd.equals(pwd)) return fail("密码错误");
        return ok("登录成功", m.userJson(u, newToken(u)));
    }

    private JsonObject register(JsonObject b) {
        String phone = s(b, "accounts"), pwd = s(b, "pwd"), ref = s(b, "referrer2");
        int jmsht = i(b, "jmsht", 0);
        if (!isPhone(phone)) return fail("手机号格式不正确");
        if (pwd.length() < 6) return fail("密码长度不能少于6位");
        if (jmsht < 1 || jmsht > 5) return fail("请选择属性");
        if (m.byMobile(phone) != null) return fail("该手机号已注册");
        User inviter = m.byCode(ref);
        if (!ref.isEmpty() && inviter == null) return fail("邀请码不存在");
        User u = new User();
        u.id = m.userSeq++;
        u.mobile = phone;
        u.pwd = pwd;
        u.nickname = "用户" + phone.substring(7);
        u.code = m.newCode(u.id);
        u.referrer = inviter == null ? "" : inviter.code;
        u.jmsht = jmsht;
        u.gold = BigDecimal.valueOf(Model.REG_GOLD);
        u.eggs[jmsht] = Model.REG_EGGS;
        m.users.put(u.id, u);
        return ok("注册成功", m.userJson(u, newToken(u)));
    }

    private JsonObject baseCommon() {
        JsonObject config = new JsonObject(), data = new JsonObject();
        config.addProperty("common_shop_notice", m.notice);
        data.add("config", config);
        return ok("success", data);
    }

    private JsonObject regions(JsonObject b) {
        JsonArray a = new JsonArray();
        for (Region r : m.children(i(b, "pid", 0))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("pid", r.pid);
            o.addProperty("name", r.name);
            a.add(o);
        }
        return ok("success", a);
    }

    private JsonObject personalSave(User u, JsonObject b, String token) {
        String nick = s(b, "nickname");
        if (nick.isEmpty()) return fail("请输入昵称");
        u.nickname = nick;
        if (!s(b, "birthday").isEmpty()) u.birthday = s(b, "birthday");
        if (!s(b, "gender").isEmpty()) u.gender = s(b, "gender");
        return ok("保存成功", m.userJson(u, token));
    }

    private JsonObject logout(User u) {
        m.users.remove(u.id);
        m.tokens.values().removeIf(id -> id == u.id);
        m.cart.values().removeIf(r -> r.userId == u.id);
        m.addresses.values().removeIf(a -> a.userId == u.id);
        m.orders.values().removeIf(o -> o.userId == u.id);
        m.listings.values().removeIf(l -> l.sellerId == u.id && "2".equals(l.status));
        return ok("账号已注销", null);
    }

    private JsonObject realName(User u, JsonObject b) {
        String name = s(b, "idcard_name"), number = s(b, "idcard_number"), card = s(b, "bank_card_number");
        if (name.isEmpty() || number.isEmpty() || card.length() < 4) return fail("请填写完整的认证信息");
        u.idcardName = name;
        u.idcardNumber = number;
        u.idcardFront = s(b, "idcard_front");
        u.idcardBack = s(b, "idcard_back");
        u.bankCard = card;
        u.bankMobile = s(b, "bank_mobile");
        u.verified = true;
        return ok1("认证成功", null);
    }

    private JsonObject bankCard(User u) {
        if (u.bankCard == null) return fail("尚未绑定银行卡");
        JsonObject o = new JsonObject();
        o.addProperty("bank", "icbc");
        o.addProperty("bank_name", "中国工商银行");
        o.addProperty("bank_card_number", u.bankCard);
        o.addProperty("bank_mobile", u.bankMobile);
        return ok1("success", o);
    }

    // ---- game economy (zc_user*) ----

    private JsonObject team(User u) {
        JsonArray a = new JsonArray();
        int online = 0;
        for (User f : m.users.values()) {
            if (!u.code.equals(f.referrer)) continue;
            boolean on = m.online(f);
            if (on) online++;
            JsonObject o = new JsonObject();
            o.addProperty("on_line_state", on);
            o.addProperty("user_id", String.valueOf(f.id));
            o.addProperty("user_number_code", f.code);
            o.addProperty("nickname", f.nickname);
            a.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("user_info", a);
        d.addProperty("count_online", online);
        d.addProperty("count_all", a.size());
        return ok1("success", d);
    }

    private JsonObject compose(User u) {
        if (u.eggs[u.jmsht] < Model.EGGS_PER_DRAGON) {
            return fail("骵蛋不足，合成一条龙需要" + Model.EGGS_PER_DRAGON + "个" + Model.eggName(u.jmsht));
        }
        u.eggs[u.jmsht] -= Model.EGGS_PER_DRAGON;
        u.dragons++;
        JsonObject d = new JsonObject();
        d.addProperty("user_dragon_number", u.dragons);
        d.addProperty("user_star", Model.star(u.dragons));
        d.addProperty("user_dragon_egg_number", u.eggs[u.jmsht]);
        return ok1("合成成功", d);
    }

    private JsonObject signIn(User u) {
        if (LocalDate.now().equals(u.signedIn)) return fail("今日已签到，明天再来吧");
        u.signedIn = LocalDate.now();
        u.gold = u.gold.add(BigDecimal.valueOf(Model.SIGN_IN_GOLD));
        return ok1("签到成功", null);
    }

    private JsonObject giveGold(User u, JsonObject b) {
        User to = m.byCode(s(b, "user_number_code_give"));
        BigDecimal amount = dec(s(b, "gold_coin_number"));
        if (to == null) return fail("接收用户不存在");
        if (to == u) return fail("不能转赠给自己");
        if (!u.code.equals(to.referrer)) return fail("只能转赠给自己的团队成员");
        if (amount == null || amount.signum() <= 0) return fail("请输入正确的金币数量");
        if (amount.compareTo(u.gold) > 0) return fail("金币不足");
        u.gold = u.gold.subtract(amount);
        to.gold = to.gold.add(amount);
        return res(1, "转赠成功", new com.google.gson.JsonPrimitive(u.gold.intValue()));
    }

    private JsonObject buyList(User u) {
        JsonArray a = new JsonArray();
        for (Listing l : m.listings.values()) {
            if ("2".equals(l.status) && l.sellerId != u.id) a.add(m.listingJson(l));
        }
        return ok1("success", a);
    }

    private JsonObject buyEggs(User u, JsonObject b) {
        Listing l = m.listings.get(i(b, "business_id", 0));
        if (l == null) return fail("寄售记录不存在");
        if (!"2".equals(l.status)) return fail("该骵蛋已售出或已下架");
        if (l.sellerId == u.id) return fail("不能购买自己寄售的骵蛋");
        BigDecimal cost = l.price.multiply(BigDecimal.valueOf(l.count));
        if (u.gold.compareTo(cost) < 0) return fail("金币不足");
        User seller = m.users.get(l.sellerId);
        u.gold = u.gold.subtract(cost);
        if (seller != null) seller.gold = seller.gold.add(cost);
        u.eggs[l.attr] += l.count;
        l.status = "1";
        l.buyerId = u.id;
        return res(1, "购买成功", new com.google.gson.JsonPrimitive(Model.number(u.gold)));
    }

    private JsonObject sellList(User u) {
        JsonArray a = new JsonArray();
        for (Listing l : m.listings.values()) {
            if (l.sellerId == u.id && "2".equals(l.status)) a.add(m.listingJson(l));
        }
        JsonObject info = new JsonObject(), d = new JsonObject();
        info.addProperty("dragon_egg_name", Model.eggName(u.jmsht));
        info.addProperty("dragon_egg_number", u.eggs[u.jmsht]);
        info.add("sell_list", a);
        d.add("user_info", info);
        return ok1("success", d);
    }

    private JsonObject sell(User u, JsonObject b) {
        BigDecimal price = dec(s(b, "dragon_egg_price"));
        int count = i(b, "dragon_egg_number", 0);
        if (price == null || price.signum() <= 0) return fail("请输入正确的寄售金币数");
        if (count <= 0) return fail("请输入正确的寄售数量");
        if (count > u.eggs[u.jmsht]) return fail("骵蛋数量不足");
        u.eggs[u.jmsht] -= count;
        Listing l = new Listing();
        l.id = m.listingSeq++;
        l.sellerId = u.id;
        l.attr = u.jmsht;
        l.price = price;
        l.count = count;
        m.listings.put(l.id, l);
        return ok1("上架成功", m.listingJson(l));
    }

    private JsonObject sellCancel(JsonObject b, User u) {
        Listing l = m.listings.get(i(b, "id", 0));
        if (l == null) return fail("寄售记录不存在");
        if (u != null && l.sellerId != u.id) return fail("无权操作该寄售");
        if (!"2".equals(l.status)) return fail("该寄售已售出或已下架");
        User seller = m.users.get(l.sellerId);
        if (seller != null) seller.eggs[l.attr] += l.count;
        l.status = "3";
        return ok1("下架成功", null);
    }

    // ---- shop ----

    private JsonObject shopIndex() {
        JsonArray goods = new JsonArray();
        for (Good g : m.goods.values()) goods.add(m.goodJson(g, false));
        JsonObject block = new JsonObject(), d = new JsonObject();
        block.addProperty("id", 1);
        block.addProperty("name", "推荐商品");
        block.add("goods", goods);
        JsonArray list = new JsonArray();
        list.add(block);
        d.add("data_list", list);
        return ok("success", d);
    }

    private static JsonObject page(List<JsonObject> all, int page) {
        JsonArray a = new JsonArray();
        for (int k = (page - 1) * PAGE_SIZE; k >= 0 && k < all.size() && k < page * PAGE_SIZE; k++) a.add(all.get(k));
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.addProperty("page", page);
        d.addProperty("page_total", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        d.add("data", a);
        return d;
    }

    private JsonObject search(JsonObject b) {
        String wd = s(b, "wd").toLowerCase();
        List<JsonObject> all = new ArrayList<>();
        for (Good g : m.goods.values()) if (g.title.toLowerCase().contains(wd)) all.add(m.goodJson(g, false));
        return ok("success", page(all, Math.max(1, i(b, "page", 1))));
    }

    private JsonObject goodsDetail(JsonObject b) {
        Good g = m.goods.get(i(b, "goods_id", 0));
        if (g == null) return fail("商品不存在或已下架");
        JsonObject d = new JsonObject();
        d.add("goods", m.goodJson(g, true));
        return ok("success", d);
    }

    private JsonObject cartIndex(User u) {
        JsonArray a = new JsonArray();
        for (CartRow r : m.cart.values()) if (r.userId == u.id) a.add(m.cartJson(r));
        JsonObject d = new JsonObject();
        d.add("data", a);
        return ok("success", d);
    }

    private JsonObject cartSave(User u, JsonObject b) {
        Good g = m.goods.get(i(b, "goods_id", 0));
        int qty = i(b, "stock", 1);
        String spec = s(b, "spec");
        if (g == null) return fail("商品不存在或已下架");
        if (qty < 1) return fail("购买数量有误");
        CartRow row = null;
        for (CartRow r : m.cart.values()) {
            if (r.userId == u.id && r.goodsId == g.id && r.spec.equals(spec)) row = r;
        }
        int total = qty + (row == null ? 0 : row.qty);
        if (total > g.stock) return fail("库存不足");
        if (row == null) {
            row = new CartRow();
            row.id = m.cartSeq++;
            row.userId = u.id;
            row.goodsId = g.id;
            row.spec = spec;
            m.cart.put(row.id, row);
        }
        row.qty = total;
        return ok("加入成功", null);
    }

    private JsonObject cartStock(User u, JsonObject b) {
        CartRow r = m.cart.get(i(b, "id", 0));
        int qty = i(b, "stock", 0);
        if (r == null || r.userId != u.id) return fail("购物车记录不存在");
        if (qty < 1) return fail("购买数量不能小于1");
        if (qty > m.goods.get(r.goodsId).stock) return fail("库存不足");
        r.qty = qty;
        return ok("更新成功", null);
    }

    private JsonObject cartDelete(User u, JsonObject b) {
        int n = 0;
        for (String id : s(b, "id").split(",")) {
            CartRow r = m.cart.get(parse(id));
            if (r != null && r.userId == u.id) {
                m.cart.remove(r.id);
                n++;
            }
        }
        return n == 0 ? fail("请选择要删除的商品") : ok("删除成功", null);
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The lines to buy: cart rows by "ids", or one good by goods_id/stock/spec. An error string otherwise. */
    private Object lines(User u, JsonObject b) {
        List<Item> items = new ArrayList<>();
        if ("cart".equals(s(b, "buy_type"))) {
            for (String id : s(b, "ids").split(",")) {
                CartRow r = m.cart.get(parse(id));
                if (r == null || r.userId != u.id) return "购物车商品不存在";
                Item it = Model.item(m.goods.get(r.goodsId), r.qty, r.spec);
                it.cartId = r.id;
                items.add(it);
            }
        } else {
            Good g = m.goods.get(i(b, "goods_id", 0));
            if (g == null) return "商品不存在或已下架";
            items.add(Model.item(g, Math.max(1, i(b, "stock", 1)), s(b, "spec")));
        }
        for (Item it : items) if (it.qty > m.goods.get(it.goodsId).stock) return it.title + " 库存不足";
        return items;
    }

    private static BigDecimal total(List<Item> items) {
        BigDecimal t = BigDecimal.ZERO;
        for (Item it : items) t = t.add(new BigDecimal(it.price).multiply(BigDecimal.valueOf(it.qty)));
        return t;
    }

    @SuppressWarnings("unchecked")
    private JsonObject buyIndex(User u, JsonObject b) {
        Object l = lines(u, b);
        if (l instanceof String) return fail((String) l);
        List<Item> items = (List<Item>) l;
        JsonArray goods = new JsonArray();
        for (Item it : items) goods.add(m.itemJson(it.goodsId, it));
        JsonObject base = new JsonObject(), d = new JsonObject();
        base.add("address", m.addressJson(m.defaultAddress(u.id)));
        base.addProperty("total_price", Model.money(total(items)));
        d.add("goods_list", goods);
        d.add("payment_list", m.payments.deepCopy());
        d.add("base", base);
        return ok("success", d);
    }

    @SuppressWarnings("unchecked")
    private JsonObject buyAdd(User u, JsonObject b) {
        Object l = lines(u, b);
        if (l instanceof String) return fail((String) l);
        List<Item> items = (List<Item>) l;
        int payId = i(b, "payment_id", 0);
        boolean payOk = false;
        for (JsonElement p : m.payments) payOk |= p.getAsJsonObject().get("id").getAsInt() == payId;
        if (!payOk) return fail("请选择支付方式");
        Address a = m.addresses.get(i(b, "address_id", 0));
        if (a == null || a.userId != u.id) return fail("请选择收货地址");
        Order o = new Order();
        o.id = m.orderSeq++;
        o.userId = u.id;
        o.status = 1;
        o.addressId = a.id;
        o.paymentId = payId;
        o.addTime = now();
        o.orderNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", o.id);
        o.items = items;
        o.total = total(items);
        for (Item it : items) {
            m.goods.get(it.goodsId).stock -= it.qty;
            if (it.cartId != 0) m.cart.remove(it.cartId);
        }
        m.orders.put(o.id, o);
        JsonArray ids = new JsonArray();
        ids.add(o.id);
        JsonObject d = new JsonObject();
        d.add("order_ids", ids);
        return ok("下单成功", d);
    }

    // ---- orders ----

    private Order order(User u, JsonObject b, String key) {
        int id = parse(s(b, key).split(",")[0]);
        if (id == 0) id = parse(s(b, "order_id").split(",")[0]);
        Order o = m.orders.get(id);
        return o == null || o.userId != u.id ? null : o;
    }

    private JsonObject orderIndex(User u, JsonObject b) {
        int status = i(b, "status", 0);
        List<JsonObject> all = new ArrayList<>();
        List<Order> mine = new ArrayList<>(m.orders.values());
        for (int k = mine.size() - 1; k >= 0; k--) {
            Order o = mine.get(k);
            if (o.userId == u.id && (status <= 0 || o.status == status)) all.add(m.orderJson(o));
        }
        return ok("success", page(all, Math.max(1, i(b, "page", 1))));
    }

    private JsonObject orderDetail(User u, JsonObject b) {
        Order o = order(u, b, "id");
        return o == null ? fail("订单不存在") : ok("success", m.orderJson(o));
    }

    private JsonObject orderPay(User u, JsonObject b) {
        Order o = order(u, b, "ids");
        if (o == null) return fail("订单不存在");
        if (o.status != 1) return fail("订单状态不可支付");
        return fail("支付服务暂未开通，订单未支付");
    }

    private JsonObject orderCancel(User u, JsonObject b) {
        Order o = order(u, b, "id");
        if (o == null) return fail("订单不存在");
        if (o.status != 1) return fail("当前订单状态不可取消");
        o.status = 5;
        for (Item it : o.items) {
            Good g = m.goods.get(it.goodsId);
            if (g != null) g.stock += it.qty;
        }
        return ok("取消成功", null);
    }

    private JsonObject orderCollect(User u, JsonObject b) {
        Order o = order(u, b, "id");
        if (o == null) return fail("订单不存在");
        if (o.status != 3) return fail("当前订单状态不可确认收货");
        o.status = 4;
        return ok("确认收货成功", null);
    }

    /** Order by "id" (or "order_id"); content and rating as strings or arrays (one per good); optional goods_id list. */
    private JsonObject commentSave(User u, JsonObject b) {
        Order o = order(u, b, "id");
        if (o == null) return fail("订单不存在");
        if (o.status != 4 || o.commented) return fail("当前订单不可评价");
        List<String> contents = list(b, "content"), ratings = list(b, "rating");
        if (ratings.isEmpty()) ratings = list(b, "score");
        String goodsIds = s(b, "goods_id").isEmpty() ? s(b, "good_id") : s(b, "goods_id");
        if (contents.isEmpty() || contents.get(0).isEmpty()) return fail("请填写评价内容");
        int k = 0;
        for (Item it : o.items) {
            if (!goodsIds.isEmpty() && !("," + goodsIds + ",").contains("," + it.goodsId + ",")) continue;
            Good g = m.goods.get(it.goodsId);
            if (g == null) continue;
            Comment c = new Comment();
            c.user = u.nickname;
            c.avatar = u.avatar;
            c.content = contents.get(Math.min(k, contents.size() - 1));
            int r = ratings.isEmpty() ? 5 : parse(ratings.get(Math.min(k, ratings.size() - 1)));
            c.rating = r < 1 || r > 5 ? 5 : r;
            for (String im : list(b, "images")) if (!im.isEmpty()) c.images.add(im);
            g.comments.add(c);
            k++;
        }
        o.commented = true;
        return ok("评价成功", null);
    }

    private static List<String> list(JsonObject b, String k) {
        List<String> l = new ArrayList<>();
        JsonElement e = b.get(k);
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) {
            for (Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonElement x = it.next();
                l.add(x.isJsonPrimitive() ? x.getAsString().trim() : x.toString());
            }
        } else {
            l.add(s(b, k));
        }
        return l;
    }

    private JsonObject orderDelete(User u, JsonObject b) {
        Order o = order(u, b, "id");
        if (o == null) return fail("订单不存在");
        if (o.status != 4 && o.status != 5) return fail("当前订单状态不可删除");
        m.orders.remove(o.id);
        return ok("删除成功", null);
    }

    // ---- addresses ----

    private JsonObject addressIndex(User u) {
        JsonArray a = new JsonArray();
        for (Address x : m.addresses.values()) if (x.userId == u.id) a.add(m.addressJson(x));
        JsonObject d = new JsonObject();
        d.add("data", a);
        return ok("success", d);
    }

    private Address address(User u, JsonObject b) {
        Address a = m.addresses.get(i(b, "id", 0));
        return a == null || a.userId != u.id ? null : a;
    }

    private JsonObject addressDetail(User u, JsonObject b) {
        Address a = address(u, b);
        if (a == null) return fail("地址不存在");
        JsonObject d = new JsonObject();
        d.add("data", m.addressJson(a));
        return ok("success", d);
    }

    private JsonObject addressSave(User u, JsonObject b) {
        int id = i(b, "id", 0), prov = i(b, "province", 0), city = i(b, "city", 0), county = i(b, "county", 0);
        String name = s(b, "name"), tel = s(b, "tel"), addr = s(b, "address");
        if (name.isEmpty()) return fail("请填写收货人姓名");
        if (tel.isEmpty()) return fail("请填写收货人电话");
        if (addr.isEmpty()) return fail("请填写详细地址");
        Region p = m.regions.get(prov), c = m.regions.get(city), t = m.regions.get(county);
        boolean regionOk = p != null && p.pid == 0 && c != null && c.pid == prov
                && (m.children(city).isEmpty() ? county == 0 : t != null && t.pid == city);
        if (!regionOk) return fail("请选择所在地区");
        Address a;
        if (id == 0) {
            a = new Address();
            a.id = m.addrSeq++;
            a.userId = u.id;
            m.addresses.put(a.id, a);
        } else if ((a = address(u, b)) == null) {
            return fail("地址不存在");
        }
        a.name = name;
        a.tel = tel;
        a.address = addr;
        a.province = prov;
        a.city = city;
        a.county = county;
        if ("1".equals(s(b, "is_default")) || m.defaultAddress(u.id) == null) makeDefault(a);
        return ok(id == 0 ? "添加成功" : "保存成功", null);
    }

    private void makeDefault(Address a) {
        for (Address x : m.addresses.values()) if (x.userId == a.userId) x.isDefault = x == a;
    }

    private JsonObject addressSetDefault(User u, JsonObject b) {
        Address a = address(u, b);
        if (a == null) return fail("地址不存在");
        makeDefault(a);
        return ok("设置成功", null);
    }

    private JsonObject addressDelete(User u, JsonObject b) {
        Address a = address(u, b);
        if (a == null) return fail("地址不存在");
        m.addresses.remove(a.id);
        if (a.isDefault) {
            for (Address x : m.addresses.values()) {
                if (x.userId == u.id) {
                    x.isDefault = true;
                    break;
                }
            }
        }
        return ok("删除成功", null);
    }
}
