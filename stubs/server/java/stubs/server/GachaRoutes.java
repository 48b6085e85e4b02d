package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Gacha machines: detail, recommendations, lists, favorites, records, and playing (a draw of the
 * machine's products, weighted by stock, into the player's cabinet) with the balance or through a
 * pay channel. Draws use one random sequence per server run with a fixed seed.
 */
final class GachaRoutes implements Routes {
    private final Random random = new Random(20240601L);

    @Override
    public void register(StubServer server) {
        server.on("GET", "/v1/gacha/machine/{id}", call -> {
            JsonObject machine = machine(call, call.pathLong("id"));
            JsonObject res = new JsonObject();
            res.add("machine", view(call, machine));
            JsonArray products = new JsonArray();
            for (JsonElement p : machine.getAsJsonArray("products")) products.add(product(p.getAsJsonObject()));
            res.add("products", products);
            return res;
        });
        server.on("GET", "/v1/recommend/machine/{id}", call -> {
            long id = call.pathLong("id");
            JsonArray machines = new JsonArray();
            for (JsonElement m : call.state.table("machines")) {
                if (m.getAsJsonObject().get("id").getAsLong() != id) machines.add(view(call, m.getAsJsonObject()));
            }
            JsonObject res = new JsonObject();
            res.add("machines", machines);
            return res;
        });
        server.on("GET", "/v2/gacha/filter", call -> {
            String keyword = call.query("keyword");
            int page = call.queryInt("page", 0);
            JsonArray machines = new JsonArray(), all = new JsonArray();
            for (JsonElement m : call.state.table("machines")) {
                if (keyword == null || m.getAsJsonObject().get("title").getAsString().contains(keyword)) all.add(m);
            }
            for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) machines.add(view(call, all.get(i).getAsJsonObject()));
            JsonObject res = new JsonObject();
            res.add("machines", machines);
            return res;
        });
        server.on("POST", "/v2/feed/extra", call -> {
            JsonArray machines = new JsonArray();
            for (JsonElement id : call.bodyObject().getAsJsonArray("ids")) {
                JsonObject m = call.state.byId("machines", id.getAsLong());
                if (m == null) continue;
                JsonObject extra = new JsonObject();
                extra.addProperty("id", id.getAsLong());
                extra.addProperty("favorite", favorites(call, m.get("id").getAsLong()));
                extra.addProperty("is_favorite", isFavorite(call, m.get("id").getAsLong()));
                machines.add(extra);
            }
            JsonObject res = new JsonObject();
            res.add("machines", machines);
            return res;
        });
        server.on("POST", "/v1/machine/{id}/favorite", call -> setFavorite(call, true));
        server.on("DELETE", "/v1/machine/{id}/favorite", call -> setFavorite(call, false));
        server.on("GET", "/v1/gacha/records", call -> {
            long id = Long.parseLong(call.query("sourceId"));
            JsonArray records = new JsonArray();
            for (JsonElement row : call.state.table("cabinet")) {
                JsonObject c = row.getAsJsonObject();
                if (c.get("machine_id").getAsLong() != id) continue;
                JsonObject user = call.state.byId("users", c.get("user_id").getAsLong());
                JsonObject record = new JsonObject();
                record.addProperty("nickname", user == null ? "" : user.get("nickname").getAsString());
                record.addProperty("product_name", productOf(machine(call, id), c.get("product_id").getAsLong()).get("name").getAsString());
                record.add("created_at", c.get("created_at"));
                records.add(record);
            }
            JsonArray newest = new JsonArray();
            int from = records.size() - 1 - call.queryInt("page", 0) * PAGE;
            for (int i = from; i >= Math.max(0, from + 1 - PAGE); i--) newest.add(records.get(i));
            JsonObject res = new JsonObject();
            res.add("records", newest);
            return res;
        });
        server.on("POST", "/v1/buy/machine/{id}", call -> {
            long id = call.pathLong("id");
            JsonObject machine = machine(call, id);
            JsonObject order = PayRoutes.paidFor(call, "machine", id);
            if (order != null && order.has("result")) return order.get("result");
            JsonObject body = call.bodyObject();
            int count = body.get("count").getAsInt();
            JsonObject user = call.user();
            long cost = order != null ? 0 : (long) machine.get("price").getAsInt() * count;
            JsonObject coupon = null;
            if (order == null && body.has("coupon_id") && !body.get("coupon_id").isJsonNull()) {
                coupon = call.state.byId("coupons", body.get("coupon_id").getAsLong());
                if (coupon == null || coupon.get("user_id").getAsLong() != user.get("id").getAsLong()
                        || coupon.get("used").getAsBoolean() || coupon.get("threshold").getAsLong() > cost) {
                    throw new ApiError("优惠券不可用");
                }
                cost = Math.max(0, cost - coupon.get("deduct").getAsLong());
            }
            if (user.get("gold").getAsLong() < cost) throw new ApiError("余额不足，请先充值");
            JsonArray won = draw(call, machine, user, count);
            MineAreaRoutes.change(call, user, "gold", -cost, machine.get("title").getAsString(), "gacha");
            if (coupon != null) coupon.addProperty("used", true);
            JsonObject res = new JsonObject();
            res.add("result", won);
            res.addProperty("simple_tips", "已放入玩具柜，共" + count + "件");
            if (order != null) order.add("result", res);
            return res;
        });
        for (String channel : new String[]{"alipay", "wx", "unionpay", "unalipay"}) {
            server.on("POST", "/v1/direct/buy/machine/{id}/app/" + channel, call -> {
                long id = call.pathLong("id");
                machine(call, id);
                if (call.bodyObject().get("count").getAsInt() <= 0) throw new ApiError("购买数量不正确");
                return PayRoutes.answer(PayRoutes.createOrder(call, "machine", id, channel));
            });
        }
    }

    private static final int PAGE = 20;

    private static JsonObject machine(Call call, long id) {
        JsonObject machine = call.state.byId("machines", id);
        if (machine == null) throw new ApiError("蛋机不存在");
        return machine;
    }

    /** The machine as the app sees it: stock, favorites and the odds, from its products. */
    private static JsonObject view(Call call, JsonObject machine) {
        JsonObject copy = machine.deepCopy();
        copy.remove("products");
        long id = machine.get("id").getAsLong();
        int stock = stock(machine);
        copy.addProperty("residue_quantity_v2", stock);
        copy.addProperty("favorite", favorites(call, id));
        copy.addProperty("is_favorite", isFavorite(call, id));
        StringBuilder odds = new StringBuilder();
        for (JsonElement p : machine.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (odds.length() > 0) odds.append('\n');
            odds.append(product.get("name").getAsString()).append(' ')
                    .append(stock == 0 ? 0 : Math.round(product.get("stock").getAsInt() * 1000.0 / stock) / 10.0).append('%');
        }
        copy.addProperty("probability", odds.toString());
        return copy;
    }

    private static JsonObject product(JsonObject product) {
        JsonObject bean = new JsonObject();
        bean.add("id", product.get("id"));
        bean.add("name", product.get("name"));
        bean.add("image", product.get("image"));
        bean.add("worth", product.get("worth"));
        JsonObject rarity = new JsonObject();
        rarity.addProperty("type", product.has("rarity") ? product.get("rarity").getAsInt() : 0);
        bean.add("rarity", rarity);
        return bean;
    }

    private static JsonObject productOf(JsonObject machine, long productId) {
        for (JsonElement p : machine.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsLong() == productId) return p.getAsJsonObject();
        }
        throw new ApiError("商品不存在");
    }

    private static int stock(JsonObject machine) {
        int stock = 0;
        for (JsonElement p : machine.getAsJsonArray("products")) stock += p.getAsJsonObject().get("stock").getAsInt();
        return stock;
    }

    /** Draws count products (weighted by stock) into the user's cabinet. */
    private JsonArray draw(Call call, JsonObject machine, JsonObject user, int count) {
        if (count <= 0) throw new ApiError("购买数量不正确");
        if (stock(machine) < count) throw new ApiError("库存不足");
        JsonArray won = new JsonArray();
        for (int i = 0; i < count; i++) {
            int pick = random.nextInt(stock(machine));
            for (JsonElement p : machine.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                pick -= product.get("stock").getAsInt();
                if (pick >= 0) continue;
                product.addProperty("stock", product.get("stock").getAsInt() - 1);
                JsonObject item = new JsonObject();
                item.add("user_id", user.get("id"));
                item.add("machine_id", machine.get("id"));
                item.add("product_id", product.get("id"));
                item.addProperty("state", 0);
                item.addProperty("source_type", 1);
                item.addProperty("created_at", System.currentTimeMillis() / 1000);
                call.state.insert("cabinet", item);
                JsonObject bean = product(product);
                bean.add("cabinet_id", item.get("id"));
                bean.addProperty("allow_sell", true);
                won.add(bean);
                break;
            }
        }
        return won;
    }

    private static Object setFavorite(Call call, boolean on) {
        long id = machine(call, call.pathLong("id")).get("id").getAsLong();
        long userId = call.user().get("id").getAsLong();
        JsonArray table = call.state.table("machine_favorites");
        for (int i = 0; i < table.size(); i++) {
            JsonObject f = table.get(i).getAsJsonObject();
            if (f.get("user_id").getAsLong() == userId && f.get("machine_id").getAsLong() == id) {
                if (on) throw new ApiError("已收藏");
                table.remove(i);
                return null;
            }
        }
        if (!on) throw new ApiError("未收藏");
        JsonObject f = new JsonObject();
        f.addProperty("user_id", userId);
        f.addProperty("machine_id", id);
        call.state.insert("machine_favorites", f);
        return null;
    }

    private static int favorites(Call call, long machineId) {
        int n = 0;
        for (JsonElement f : call.state.table("machine_favorites")) {
            if (f.getAsJsonObject().get("machine_id").getAsLong() == machineId) n++;
        }
        return n;
    }

    private static boolean isFavorite(Call call, long machineId) {
        JsonObject user = call.userOrNull();
        if (user == null) return false;
        for (JsonElement f : call.state.table("machine_favorites")) {
            JsonObject row = f.getAsJsonObject();
            if (row.get("machine_id").getAsLong() == machineId && row.get("user_id").getAsLong() == user.get("id").getAsLong()) return true;
        }
        return false;
    }
}
