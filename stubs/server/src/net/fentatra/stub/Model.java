// Stand-in for the app's own HTTP API (not the real server): its in-memory state, seed loading and JSON views.
package net.fentatra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All state of one server instance. Not thread-safe by itself: ApiServer serialises access. */
final class Model {
    /** jmsht 1..5: tree, fire, soil, metals, water. */
    static final String[] ATTR = {"", "木", "火", "土", "金", "水"};
    static final int EGGS_PER_DRAGON = 5;
    static final int REG_GOLD = 100, REG_EGGS = 3, SIGN_IN_GOLD = 5;
    static final long ONLINE_MS = 10 * 60 * 1000L;

    static class User {
        int id, jmsht, dragons;
        String mobile, pwd, nickname, avatar = "", gender = "保密", birthday = "", code, referrer = "";
        BigDecimal gold = BigDecimal.ZERO;
        int[] eggs = new int[ATTR.length];
        boolean verified, seedOnline;
        String idcardName, idcardNumber, idcardFront, idcardBack, bankCard, bankMobile;
        LocalDate signedIn;
        long lastSeen;
    }

    static class Good {
        int id, stock;
        String title, price, images;
        JsonArray photo = new JsonArray();
        JsonObject parameters = new JsonObject(), specifications = new JsonObject();
        List<Comment> comments = new ArrayList<>();
    }

    static class Comment { String user, avatar, content; int rating; List<String> images = new ArrayList<>(); }
    static class CartRow { int id, userId, goodsId, qty; String spec; }
    static class Address { int id, userId, province, city, county; String name, tel, address; boolean isDefault; }
    static class Item { int goodsId, qty, cartId; String title, price, images, spec; }

    static class Order {
        int id, userId, status, addressId, paymentId;
        String orderNo, addTime;
        BigDecimal total;
        List<Item> items = new ArrayList<>();
        boolean commented;
    }

    /** status "2" on sale, "1" sold, "3" cancelled. price is per egg. */
    static class Listing { int id, sellerId, attr, count, buyerId; BigDecimal price; String status = "2"; }

    static class Region { int id, pid; String name; }

    final String base;
    String notice = "";
    final JsonArray payments = new JsonArray();
    final Map<Integer, Region> regions = new LinkedHashMap<>();
    final Map<Integer, Good> goods = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, CartRow> cart = new LinkedHashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Listing> listings = new LinkedHashMap<>();
    int userSeq = 1, cartSeq = 1, addrSeq = 1, orderSeq = 1, listingSeq = 1;

    /** base: "http://127.0.0.1:PORT", put in place of "{base}" in the seed text. */
    Model(String seedText, String base) {
        this.base = base;
        JsonObject s = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        notice = str(s, "notice");
        payments.addAll(s.getAsJsonArray("payments"));
        addRegions(s.getAsJsonArray("regions"), 0);
        for (JsonElement e : s.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Good g = new Good();
            g.id = o.get("id").getAsInt();
            g.title = str(o, "title");
            g.price = str(o, "price");
            g.images = str(o, "images");
            g.stock = o.get("stock").getAsInt();
            if (o.has("photo")) g.photo = o.getAsJsonArray("photo");
            if (o.has("parameters")) g.parameters = o.getAsJsonObject("parameters");
            if (o.has("specifications")) g.specifications = o.getAsJsonObject("specifications");
            if (!g.specifications.has("choose")) g.specifications.add("choose", new JsonArray());
            if (o.has("comments")) for (JsonElement c : o.getAsJsonArray("comments")) {
                JsonObject co = c.getAsJsonObject();
                Comment cm = new Comment();
                cm.user = str(co, "user");
                cm.avatar = str(co, "avatar");
                cm.content = str(co, "content");
                cm.rating = co.get("rating").getAsInt();
                if (co.has("images")) for (JsonElement i : co.getAsJsonArray("images")) cm.images.add(i.getAsString());
                g.comments.add(cm);
            }
            goods.put(g.id, g);
        }
        for (JsonElement e : s.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = userSeq++;
            u.mobile = str(o, "mobile");
            u.pwd = str(o, "pwd");
            u.nickname = str(o, "nickname");
            u.code = str(o, "number_code");
            u.referrer = str(o, "referrer");
            u.jmsht = o.get("jmsht").getAsInt();
            u.gold = new BigDecimal(str(o, "gold"));
            u.eggs[u.jmsht] = o.get("eggs").getAsInt();
            u.dragons = o.has("dragons") ? o.get("dragons").getAsInt() : 0;
            u.seedOnline = o.has("online") && o.get("online").getAsBoolean();
            users.put(u.id, u);
            if (o.has("listings")) for (JsonElement l : o.getAsJsonArray("listings")) {
                JsonObject lo = l.getAsJsonObject();
                Listing li = new Listing();
                li.id = listingSeq++;
                li.sellerId = u.id;
                li.attr = u.jmsht;
                li.price = new BigDecimal(str(lo, "price"));
                li.count = lo.get("count").getAsInt();
                listings.put(li.id, li);
            }
        }
    }

    private void addRegions(JsonArray arr, int pid) {
        if (arr == null) return;
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            Region r = new Region();
            r.id = o.get("id").getAsInt();
            r.pid = pid;
            r.name = str(o, "name");
            regions.put(r.id, r);
            addRegions(o.getAsJsonArray("children"), r.id);
        }
    }

    /** Reads the seed from -Dfentatra.seed, else stubs/server/seed.json below the working dir or a parent of the class location. */
    static String readSeed() throws IOException {
        List<Path> paths = new ArrayList<>();
        String p = System.getProperty("fentatra.seed");
        if (p != null && !p.isEmpty()) paths.add(Paths.get(p));
        paths.add(Paths.get("stubs/server/seed.json"));
        try {
            Path d = Paths.get(Model.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; d != null; d = d.getParent()) paths.add(d.resolve("stubs/server/seed.json"));
        } catch (Exception ignored) {
            // no code source: only the paths above are tried
        }
        for (Path c : paths) if (Files.isRegularFile(c)) return Files.readString(c);
        throw new FileNotFoundException("seed.json not found, tried " + paths);
    }

    // ---- lookups ----

    List<Region> children(int pid) {
        List<Region> l = new ArrayList<>();
        for (Region r : regions.values()) if (r.pid == pid) l.add(r);
        return l;
    }

    String regionName(int id) {
        Region r = regions.get(id);
        return r == null ? "" : r.name;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User byCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (User u : users.values()) if (u.code.equalsIgnoreCase(code)) return u;
        return null;
    }

    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    Address defaultAddress(int userId) {
        for (Address a : addresses.values()) if (a.userId == userId && a.isDefault) return a;
        return null;
    }

    boolean online(User u) {
        return u.seedOnline || System.currentTimeMillis() - u.lastSeen < ONLINE_MS;
    }

    String newCode(int userId) {
        String c = "FT" + (1000 + userId);
        while (byCode(c) != null) c += "A";
        return c;
    }

    // ---- JSON views ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** A JSON number without trailing zeros, e.g. 80 or 80.5. */
    static BigDecimal number(BigDecimal v) {
        return new BigDecimal(v.stripTrailingZeros().toPlainString());
    }

    static String star(int dragons) { return dragons >= 6 ? "3" : dragons >= 3 ? "2" : dragons >= 1 ? "1" : "0"; }

    static String eggName(int attr) { return ATTR[attr] + "龙蛋"; }

    JsonObject userJson(User u, String token) {
        JsonObject z = new JsonObject();
        z.addProperty("user_gold_coin", money(u.gold));
        z.addProperty("user_referrer_url", base + "/static/share.html?yqm=" + u.code);
        z.addProperty("user_number_code", u.code);
        z.addProperty("user_star", star(u.dragons));
        z.addProperty("user_dragon_type", u.jmsht);
        z.addProperty("user_dragon_number", u.dragons);
        z.addProperty("user_dragon_type_text", ATTR[u.jmsht] + "龙");
        z.addProperty("dragon_need_jmsht_egg_type", String.valueOf(u.jmsht));
        z.addProperty("dragon_need_jmsht_egg_text", "合成一条" + ATTR[u.jmsht] + "龙需要 " + eggName(u.jmsht) + " :" + EGGS_PER_DRAGON + "个");
        z.addProperty("is_idcard_verify", u.verified ? "1" : "0");
        z.addProperty("is_idcard_verify_text", u.verified ? "已认证" : "未实名");
        z.addProperty("jmsht", String.valueOf(u.jmsht));
        z.addProperty("user_dragon_egg_number", u.eggs[u.jmsht]);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("mobile", u.mobile);
        o.addProperty("gender_text", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("number_code", u.code);
        o.addProperty("token", token);
        o.add("zc_user_info", z);
        return o;
    }

    JsonObject goodJson(Good g, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("goods_id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("price", g.price);
        o.addProperty("stock", g.stock);
        o.addProperty("images", g.images);
        o.add("specifications", g.specifications.deepCopy());
        if (!full) return o;
        o.add("photo", g.photo.deepCopy());
        o.add("parameters", g.parameters.deepCopy());
        JsonArray cs = new JsonArray();
        int good = 0, sum = 0;
        for (Comment c : g.comments) {
            JsonObject co = new JsonObject(), cu = new JsonObject();
            cu.addProperty("user_name_view", c.user);
            cu.addProperty("avatar", c.avatar);
            co.add("user", cu);
            co.addProperty("content", c.content);
            co.addProperty("rating", c.rating);
            JsonArray im = new JsonArray();
            c.images.forEach(im::add);
            co.add("images", im);
            cs.add(co);
            sum += c.rating;
            if (c.rating >= 4) good++;
        }
        JsonObject score = new JsonObject();
        int n = g.comments.size();
        score.addProperty("rate", n == 0 ? 0 : Math.round(100f * good / n));
        score.addProperty("avg", n == 0 ? "0.0" : String.format("%.1f", (float) sum / n));
        o.add("comments_data", cs);
        o.add("comments_score", score);
        return o;
    }

    JsonObject itemJson(int id, Item it) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("goods_id", it.goodsId);
        o.addProperty("title", it.title);
        o.addProperty("price", it.price);
        o.addProperty("stock", it.qty);
        o.addProperty("images", it.images);
        o.addProperty("spec", it.spec);
        return o;
    }

    JsonObject cartJson(CartRow r) {
        Good g = goods.get(r.goodsId);
        JsonObject o = itemJson(r.id, item(g, r.qty, r.spec));
        o.addProperty("inventory", g.stock);
        return o;
    }

    static Item item(Good g, int qty, String spec) {
        Item it = new Item();
        it.goodsId = g.id;
        it.qty = qty;
        it.title = g.title;
        it.price = g.price;
        it.images = g.images;
        it.spec = spec;
        return it;
    }

    JsonElement addressJson(Address a) {
        if (a == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("tel", a.tel);
        o.addProperty("address", a.address);
        o.addProperty("province", a.province);
        o.addProperty("city", a.city);
        o.addProperty("county", a.county);
        o.addProperty("province_name", regionName(a.province));
        o.addProperty("city_name", regionName(a.city));
        o.addProperty("county_name", regionName(a.county));
        o.addProperty("is_default", a.isDefault ? 1 : 0);
        return o;
    }

    JsonObject orderJson(Order r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("order_no", r.orderNo);
        o.addProperty("status", r.status);
        o.addProperty("total_price", money(r.total));
        o.addProperty("add_time_time", r.addTime);
        int count = 0;
        JsonArray items = new JsonArray();
        for (Item it : r.items) {
            count += it.qty;
            items.add(itemJson(it.goodsId, it));
        }
        o.addProperty("buy_number_count", count);
        o.addProperty("user_is_comments", r.commented ? 1 : 0);
        o.addProperty("payment_id", r.paymentId);
        o.add("address", addressJson(addresses.get(r.addressId)));
        o.add("items", items);
        return o;
    }

    JsonObject listingJson(Listing l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(l.id));
        o.addProperty("dragon_egg_jmsht", String.valueOf(l.attr));
        o.addProperty("dragon_egg_name", eggName(l.attr));
        o.addProperty("dragon_egg_need_text", eggName(l.attr));
        o.addProperty("dragon_egg_price", money(l.price));
        o.addProperty("dragon_number", String.valueOf(l.count));
        o.addProperty("is_status", l.status);
        User s = users.get(l.sellerId);
        o.addProperty("user_number_code_sell", s == null ? "" : s.code);
        return o;
    }
}
