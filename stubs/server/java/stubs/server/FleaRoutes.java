package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The flea market (寄售): consigned cabinet items are deals (flea_deals) grouped by product. A buyer
 * pays a deal with the balance (or a pay channel, whose orders stay unpaid) and the item moves to
 * the buyer's cabinet. Consigning belongs to the cabinet's routes. Limits and fees come from the flea_config setting: blacklisted users may not
 * buy, whitelisted ones are held to their level's price limits, and a buyer whose flea spending over
 * 30 days passes fee_threshold pays fee_points cookies a purchase. Pages start at 0.
 */
final class FleaRoutes implements Routes {
    private static final int PAGE = 10;
    private static final long DAY = 24 * 3600;

    @Override
    public void register(StubServer server) {
        server.on("GET", "/v1/fleaMarket/search", call -> {
            String q = call.query("q") == null ? "" : call.query("q");
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement row : call.state.table("flea_deals")) {
                JsonObject deal = row.getAsJsonObject();
                if (!deal.get("on_sales").getAsBoolean()) continue;
                JsonObject p = product(call, deal.get("source_type").getAsInt(), deal.get("machine_id").getAsLong(), deal.get("product_id").getAsLong());
                if (p.get("product_name").getAsString().contains(q) && products.stream().noneMatch(o -> same(o, p))) products.add(p);
            }
            JsonObject res = new JsonObject();
            res.add("products", page(products, call.queryInt("page", 0)));
            return res;
        });
        server.on("GET", "/v1/fleaMarket/deal/machine/{sourceId}/gacha", call -> {
            JsonObject res = new JsonObject();
            JsonObject product = product(call, call.queryInt("sourceType", 1), call.pathLong("sourceId"), Long.parseLong(call.query("productId")));
            res.add("product", product);
            JsonObject share = new JsonObject();
            share.add("title", product.get("product_name"));
            share.add("cover", product.get("image"));
            share.addProperty("path", "pages/flea/detail?sourceId=" + call.path("sourceId") + "&productId=" + call.query("productId"));
            res.add("share_data", share);
            return res;
        });
        server.on("GET", "/v1/fleaMarket/deal/machine/{sourceId}/users", call -> {
            List<JsonObject> deals = new ArrayList<>();
            long productId = Long.parseLong(call.query("productId"));
            for (JsonElement row : call.state.table("flea_deals")) {
                JsonObject deal = row.getAsJsonObject();
                if (deal.get("on_sales").getAsBoolean() && deal.get("machine_id").getAsLong() == call.pathLong("sourceId")
                        && deal.get("product_id").getAsLong() == productId) deals.add(deal);
            }
            deals.sort(Comparator.comparingLong(d -> d.get("price").getAsLong()));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject deal : deals) {
                JsonObject seller = call.state.byId("users", deal.get("seller_id").getAsLong());
                JsonObject user = new JsonObject();
                for (String f : new String[]{"id", "nickname", "image", "level"}) user.add(f, seller.get(f));
                JsonObject u = new JsonObject();
                u.add("deal_id", deal.get("id"));
                u.add("user", user);
                u.add("price", deal.get("price"));
                JsonObject item = deal.has("cabinet_id") ? call.state.byId("cabinet", deal.get("cabinet_id").getAsLong()) : null;
                u.addProperty("state", item != null && item.has("origin_state") ? item.get("origin_state").getAsInt() : 0);
                u.addProperty("expire_time", created(deal) + 7 * DAY);
                users.add(u);
            }
            JsonObject res = new JsonObject();
            res.add("users", page(users, call.queryInt("page", 0)));
            return res;
        });
        Handler purchase = call -> {
            JsonObject user = call.user();
            JsonObject config = call.state.setting("flea_config");
            JsonObject res = new JsonObject();
            res.addProperty("is_blacklist", listed(config, "blacklist", user));
            res.addProperty("is_whitelist", listed(config, "whitelist", user));
            res.addProperty("total_cost", spent(call, user, 0));
            res.add("price_limit", config.get("price_limit"));
            return res;
        };
        server.on("GET", "/v1/fleaMarket/confg/purchase", purchase);
        // The pre-check answers the limits, the user's standing and the fee; the app refuses by them.
        server.on("POST", "/v1/fleaMarket/trading/preCheck", call -> {
            JsonObject deal = deal(call);
            JsonObject res = (JsonObject) purchase.handle(call);
            long fee = fee(call, call.user(), deal.get("price").getAsLong());
            res.addProperty("is_need", fee > 0);
            res.addProperty("points", fee);
            return res;
        });
        server.on("PUT", "/v1/fleaMarket/product/favorite", call -> {
            JsonObject body = call.bodyObject();
            if (favorite(call, body) != null) throw new ApiError("已经收藏过了");
            body.add("user_id", call.user().get("id"));
            call.state.insert("flea_favorites", body);
            return null;
        });
        server.on("DELETE", "/v1/fleaMarket/product/favorite", call -> {
            JsonObject row = favorite(call, call.bodyObject());
            if (row == null) throw new ApiError("还没有收藏");
            call.state.table("flea_favorites").remove(row);
            return null;
        });
        server.on("POST", "/v1/direct/pay/fleaMarket", call -> {
            JsonObject deal = buyable(call);
            String provider = call.bodyObject().get("provider").getAsString();
            JsonObject res = PayRoutes.answer(PayRoutes.createOrder(call, "flea", deal.get("id").getAsLong(), provider));
            res.addProperty("provider", provider.equals("wx") ? "wechat" : provider);
            return res;
        });
        server.on("POST", "/v1/fleaMarket/trading", call -> {
            JsonObject order = PayRoutes.paidFor(call, "flea", call.bodyObject().get("deal_id").getAsLong());
            if (order != null && order.has("result")) return order.get("result");
            JsonObject deal = buyable(call);
            JsonObject user = call.user();
            long id = deal.get("id").getAsLong();
            if (order == null && !"balance".equals(call.bodyObject().get("provider").getAsString())) {
                throw new ApiError("订单不存在");
            }
            long price = deal.get("price").getAsLong(), fee = fee(call, user, price);
            if (order == null && user.get("gold").getAsLong() < price) throw new ApiError("余额不足，请先充值");
            if (fee > 0 && points(user) < fee) throw new ApiError("小饼干不足");
            JsonObject config = call.state.setting("flea_config");
            if (order == null) MineAreaRoutes.change(call, user, "gold", -price, null, "fleaMarket");
            MineAreaRoutes.change(call, user, "points", -fee, "寄售市场购买", null);
            JsonObject seller = call.state.byId("users", deal.get("seller_id").getAsLong());
            MineAreaRoutes.change(call, seller, "gold", price * (100 - config.get("handling_fee").getAsInt()) / 100, null, "fleaMarket");
            deal.addProperty("on_sales", false);
            deal.add("buyer_id", user.get("id"));
            JsonObject trade = new JsonObject();
            trade.add("user_id", user.get("id"));
            trade.addProperty("deal_id", id);
            trade.addProperty("price", price);
            trade.addProperty("created_at", now());
            call.state.insert("flea_trades", trade);
            JsonObject item = deal.has("cabinet_id") ? call.state.byId("cabinet", deal.get("cabinet_id").getAsLong()) : null;
            if (item == null) {
                item = new JsonObject();
                for (String f : new String[]{"machine_id", "product_id", "source_type"}) item.add(f, deal.get(f));
                call.state.insert("cabinet", item);
            }
            item.add("user_id", user.get("id"));
            item.addProperty("state", 0);
            item.remove("deal_price");
            item.remove("deal_expires");
            item.addProperty("created_at", now());
            JsonObject p = productOf(call, deal.get("machine_id").getAsLong(), deal.get("product_id").getAsLong());
            JsonObject won = new JsonObject();
            won.add("id", p.get("id"));
            won.add("name", p.get("name"));
            won.add("image", p.get("image"));
            won.add("worth", p.get("worth"));
            won.add("cabinet_id", item.get("id"));
            won.addProperty("allow_sell", true);
            JsonArray result = new JsonArray();
            result.add(won);
            JsonObject res = new JsonObject();
            res.add("result", result);
            res.addProperty("simple_tips", "购买成功，已放入玩具柜");
            if (order != null) order.add("result", res);
            return res;
        });
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    private static long created(JsonObject row) {
        return row.has("created_at") ? row.get("created_at").getAsLong() : now();
    }

    private static JsonArray page(List<JsonObject> rows, int page) {
        JsonArray out = new JsonArray();
        for (int i = page * PAGE; i < Math.min(rows.size(), (page + 1) * PAGE); i++) out.add(rows.get(i));
        return out;
    }

    private static boolean same(JsonObject a, JsonObject b) {
        return a.get("source_id").equals(b.get("source_id")) && a.get("product_id").equals(b.get("product_id"));
    }

    private static long points(JsonObject user) {
        return user.has("points") ? user.get("points").getAsLong() : 0;
    }

    private static JsonObject productOf(Call call, long machineId, long productId) {
        JsonObject machine = call.state.byId("machines", machineId);
        if (machine != null) {
            for (JsonElement p : machine.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("id").getAsLong() == productId) return p.getAsJsonObject();
            }
        }
        throw new ApiError("商品不存在");
    }

    /** A product of the market as the app sees it, with its deals on sale and its favorites. */
    private static JsonObject product(Call call, int sourceType, long machineId, long productId) {
        JsonObject p = productOf(call, machineId, productId);
        JsonObject res = new JsonObject();
        res.addProperty("source_type", sourceType);
        res.addProperty("source_id", machineId);
        res.addProperty("product_id", productId);
        res.add("image", p.get("image"));
        res.add("product_name", p.get("name"));
        res.add("source_name", call.state.byId("machines", machineId).get("title"));
        res.add("cost", p.get("worth"));
        res.addProperty("allow_sell", true);
        res.add("free_shipping_quantity", call.state.setting("app_configs").getAsJsonObject("android-lite").get("free_shipping_quantity"));
        int onSales = 0, favorites = 0;
        long lowest = 0;
        for (JsonElement row : call.state.table("flea_deals")) {
            JsonObject d = row.getAsJsonObject();
            if (d.get("on_sales").getAsBoolean() && d.get("machine_id").getAsLong() == machineId && d.get("product_id").getAsLong() == productId) {
                onSales++;
                lowest = lowest == 0 ? d.get("price").getAsLong() : Math.min(lowest, d.get("price").getAsLong());
            }
        }
        for (JsonElement row : call.state.table("flea_favorites")) {
            if (row.getAsJsonObject().get("source_id").getAsLong() == machineId && row.getAsJsonObject().get("product_id").getAsLong() == productId) favorites++;
        }
        res.addProperty("on_sales", onSales);
        res.addProperty("selling_price", lowest);
        res.addProperty("favorite", favorites);
        res.addProperty("is_favorite", favorite(call, res) != null);
        return res;
    }

    /** The signed-in user's favorite row of a product, or null (also when signed out). */
    private static JsonObject favorite(Call call, JsonObject product) {
        JsonObject user = call.userOrNull();
        if (user == null) return null;
        for (JsonElement row : call.state.table("flea_favorites")) {
            JsonObject f = row.getAsJsonObject();
            if (f.get("user_id").equals(user.get("id")) && f.get("source_id").equals(product.get("source_id"))
                    && f.get("product_id").equals(product.get("product_id"))) return f;
        }
        return null;
    }

    private static boolean listed(JsonObject config, String list, JsonObject user) {
        return config.getAsJsonArray(list).contains(user.get("id"));
    }

    /** What the user has spent on the market over the last `days` days (0: ever). */
    private static long spent(Call call, JsonObject user, int days) {
        long total = 0;
        for (JsonElement row : call.state.table("flea_trades")) {
            JsonObject t = row.getAsJsonObject();
            if (t.get("user_id").equals(user.get("id")) && (days == 0 || t.get("created_at").getAsLong() > now() - days * DAY)) {
                total += t.get("price").getAsLong();
            }
        }
        return total;
    }

    private static long fee(Call call, JsonObject user, long price) {
        JsonObject config = call.state.setting("flea_config");
        return spent(call, user, 30) + price > config.get("fee_threshold").getAsLong() ? config.get("fee_points").getAsLong() : 0;
    }

    /** The deal of the request body, if it is on sale and not the signed-in user's own. */
    private static JsonObject deal(Call call) {
        JsonObject deal = call.state.byId("flea_deals", call.bodyObject().get("deal_id").getAsLong());
        if (deal == null || !deal.get("on_sales").getAsBoolean()) throw new ApiError("该商品已售出或已下架");
        if (deal.get("seller_id").equals(call.user().get("id"))) throw new ApiError("不能购买自己寄售的商品");
        return deal;
    }

    /** The deal of the request body, if the signed-in user may buy it at its price. */
    private static JsonObject buyable(Call call) {
        JsonObject user = call.user();
        JsonObject deal = deal(call);
        JsonObject config = call.state.setting("flea_config");
        boolean white = listed(config, "whitelist", user);
        if (listed(config, "blacklist", user) && !white) throw new ApiError("您的账号存在风险，暂不能购买寄售商品");
        long price = deal.get("price").getAsLong();
        for (JsonElement row : white ? config.getAsJsonArray("price_limit") : new JsonArray()) {
            JsonObject limit = row.getAsJsonObject();
            int level = user.get("level").getAsInt();
            if (level < limit.get("start_level").getAsInt() || level > limit.get("end_level").getAsInt()) continue;
            if (spent(call, user, 0) + price > limit.get("total_limit").getAsLong()) throw new ApiError("已超过您当前等级的寄售累计购买额度");
            if (price > limit.get("per_limit").getAsLong()) throw new ApiError("已超过您当前等级的寄售单价额度");
            break;
        }
        return deal;
    }
}
