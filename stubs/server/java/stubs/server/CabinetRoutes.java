package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The toy cabinet (玩具柜) of the signed-in user: its pages, search, counts, detail, protect lock,
 * selling back (变卖), the shipping order (发货), paying the balance of a pre-sale item (补款),
 * consignment to the flea market (寄售), and the user's coupons. A cabinet row names its machine
 * and product; money is in fen, times in seconds. Item states: 0 ready, 2 pre-sale, 3 pre-sale
 * waiting, 4 balance due, 5 on consignment, 7 being swapped. Rules: the "cabinet_rules" setting.
 */
final class CabinetRoutes implements Routes {
    private static final long DAY = 24 * 3600;

    @Override
    public void register(StubServer server) {
        server.on("GET", "/v2/me/cabinet", call -> {
            List<JsonObject> rows = rows(call);
            String state = call.query("state");
            if (state != null) rows.removeIf(r -> !r.get("state").getAsString().equals(state));
            String sort = call.query("sort");
            if ("expire".equals(sort)) rows.sort(Comparator.comparingLong(r -> expires(call.state, r)));
            else if ("worth".equals(sort)) rows.sort(Comparator.comparingLong(r -> -product(call.state, r).get("worth").getAsLong()));
            return page(call, rows);
        });
        server.on("GET", "/v1/cabinet/search", call -> {
            String q = call.query("q") == null ? "" : call.query("q").trim();
            List<JsonObject> rows = rows(call);
            rows.removeIf(r -> q.isEmpty() || !(product(call.state, r).get("name").getAsString().contains(q)
                    || machine(call.state, r).get("title").getAsString().contains(q)));
            return page(call, rows);
        });
        server.on("GET", "/v1/me/cabinet/count/all", call -> {
            List<JsonObject> rows = rows(call);
            long now = System.currentTimeMillis() / 1000;
            JsonObject res = new JsonObject();
            res.addProperty("all_count", rows.size());
            res.addProperty("ready_count", rows.stream().filter(r -> state(r) == 0).count());
            res.addProperty("expire_count", rows.stream().filter(r -> expires(call.state, r) - now <= 3 * DAY).count());
            return res;
        });
        server.on("GET", "/v1/me/cabinet/profile", call -> call.state.setting("cabinet_profile"));
        server.on("GET", "/v1/recommend/cabinet", call -> {
            JsonArray machines = new JsonArray();
            if (call.queryInt("page", 0) == 0) {
                for (JsonElement m : call.state.table("machines")) {
                    JsonObject copy = m.getAsJsonObject().deepCopy();
                    copy.remove("products");
                    machines.add(copy);
                }
            }
            JsonObject res = new JsonObject();
            res.add("machines", machines);
            return res;
        });
        server.on("GET", "/v1/me/cabinet/{id}/detail", call -> {
            JsonObject res = new JsonObject();
            res.add("product", item(call.state, row(call, call.pathLong("id"))));
            return res;
        });
        server.on("POST", "/v1/cabinet/protect", call -> {
            JsonObject body = call.bodyObject();
            row(call, body.get("id").getAsLong()).addProperty("protect", body.get("protect").getAsBoolean());
            return null;
        });
        server.on("POST", "/v1/cabinet/sell", call -> {
            JsonObject user = call.user();
            long worth = 0, luck = 0;
            List<JsonObject> sold = new ArrayList<>();
            for (JsonElement id : call.bodyObject().getAsJsonArray("ids")) {
                JsonObject row = row(call, id.getAsLong());
                JsonObject item = item(call.state, row);
                if (!item.get("sellable").getAsBoolean() || item.get("protect").getAsBoolean()) throw new ApiError(item.get("title").getAsString() + " 不可变卖");
                worth += item.getAsJsonObject("payment").get("worth").getAsLong();
                luck += item.get("sell_off_luck").getAsLong();
                sold.add(row);
            }
            if (sold.isEmpty()) throw new ApiError("请选择要变卖的玩具");
            sold.forEach(call.state.table("cabinet")::remove);
            MineAreaRoutes.change(call, user, "gold", worth, null, "sell");
            MineAreaRoutes.change(call, user, "energy", luck, "变卖", null);
            JsonObject res = new JsonObject();
            res.addProperty("total_worth", worth);
            res.addProperty("total_luck", luck);
            return res;
        });
        server.on("POST", "/v1/order/preview", call -> {
            JsonObject body = call.bodyObject();
            JsonObject user = call.user();
            JsonObject address = body.has("address_id") ? call.state.byId("addresses", body.get("address_id").getAsLong()) : null;
            if (address == null) address = call.state.find("addresses", "user_id", user.get("id").getAsLong());
            JsonObject res = new JsonObject();
            res.add("address", address);
            res.addProperty("postage", postage(call, shipping(call, body)));
            res.add("gold", user.get("gold"));
            JsonArray coupons = new JsonArray();
            for (JsonObject c : coupons(call, true)) coupons.add(coupon(c));
            res.add("coupons", coupons);
            return res;
        });
        server.on("POST", "/v1/order/submit", call -> {
            JsonObject body = call.bodyObject();
            JsonObject user = call.user();
            JsonObject address = call.state.byId("addresses", body.get("address_id").getAsLong());
            if (address == null || address.get("user_id").getAsLong() != user.get("id").getAsLong()) throw new ApiError("请填写收货地址");
            List<JsonObject> rows = shipping(call, body);
            long postage = postage(call, rows);
            JsonObject coupon = null;
            if (postage > 0 && body.has("coupon_id") && !body.get("coupon_id").isJsonNull()) {
                long couponId = body.get("coupon_id").getAsLong();
                coupon = coupons(call, true).stream().filter(c -> c.get("id").getAsLong() == couponId).findFirst()
                        .orElseThrow(() -> new ApiError("包邮券不可用"));
            } else if (postage > 0) {
                if (!body.get("pay_postage").getAsBoolean()) throw new ApiError("请支付运费");
                if (user.get("gold").getAsLong() < postage) throw new ApiError("余额不足");
                MineAreaRoutes.change(call, user, "gold", -postage, null, "postage");
            }
            if (coupon != null) coupon.addProperty("used", true);
            JsonObject order = new JsonObject();
            order.add("user_id", user.get("id"));
            order.add("address_id", address.get("id"));
            order.addProperty("postage", coupon == null ? postage : 0);
            order.addProperty("state", 0);
            order.addProperty("created_at", System.currentTimeMillis() / 1000);
            JsonArray items = new JsonArray();
            for (JsonObject r : rows) items.add(item(call.state, r));
            order.add("items", items);
            rows.forEach(call.state.table("cabinet")::remove);
            JsonObject res = new JsonObject();
            res.add("id", call.state.insert("orders", order).get("id"));
            return res;
        });
        server.on("GET", "/v1/me/coupons", call -> {
            JsonArray list = new JsonArray();
            for (boolean postage : new boolean[]{false, true}) for (JsonObject c : coupons(call, postage)) list.add(coupon(c));
            JsonObject res = new JsonObject();
            res.add("coupons", list);
            return res;
        });
        server.on("GET", "/v1/cabinet/{id}/complete/coupon", call -> {
            long due = payment(call.state, row(call, call.pathLong("id"))).get("payment_due").getAsLong();
            JsonArray list = new JsonArray();
            JsonObject best = null;
            for (JsonObject c : coupons(call, false)) {
                if (c.get("threshold").getAsLong() > due) continue;
                list.add(coupon(c));
                if (best == null || c.get("deduct").getAsLong() > best.get("deduct").getAsLong()) best = coupon(c);
            }
            JsonObject res = new JsonObject();
            res.add("coupons", list);
            res.add("bestCoupon", best);
            return res;
        });
        server.on("POST", "/v1/cart/settlement/{id}", call -> {
            JsonObject body = call.bodyObject();
            long due = payment(call.state, row(call, call.pathLong("id"))).get("payment_due").getAsLong();
            JsonObject res = new JsonObject();
            JsonObject coupon = couponFor(call, body, due);
            res.addProperty("real_cost", due - (coupon == null ? 0 : Math.min(due, coupon.get("deduct").getAsLong())));
            res.add("couponDetail", coupon == null ? null : coupon(coupon));
            return res;
        });
        for (String channel : new String[]{"alipay", "wx", "unionpay", "unalipay"}) {
            server.on("POST", "/v1/direct/pay/preorder/{id}/app/" + channel, call -> {
                if (state(row(call, call.pathLong("id"))) != 4) throw new ApiError("该玩具无需补款");
                return PayRoutes.answer(PayRoutes.createOrder(call, "complete", call.pathLong("id"), channel));
            });
        }
        server.on("POST", "/v1/cabinet/{id}/complete", call -> {
            JsonObject row = row(call, call.pathLong("id"));
            JsonObject order = PayRoutes.paidFor(call, "complete", row.get("id").getAsLong());
            if (state(row) != 4) throw new ApiError("该玩具无需补款");
            JsonObject user = call.user();
            long due = payment(call.state, row).get("payment_due").getAsLong();
            JsonObject coupon = order != null ? null : couponFor(call, call.bodyObject(), due);
            long cost = order != null ? 0 : due - (coupon == null ? 0 : Math.min(due, coupon.get("deduct").getAsLong()));
            if (user.get("gold").getAsLong() < cost) throw new ApiError("余额不足");
            MineAreaRoutes.change(call, user, "gold", -cost, "补款", "shop");
            if (coupon != null) coupon.addProperty("used", true);
            row.addProperty("cost", payment(call.state, row).get("price").getAsLong());
            row.addProperty("payment_due", 0);
            row.addProperty("state", 0);
            return null;
        });
        server.on("GET", "/v1/fleaMarket/consignment/{cabinetId}", call -> {
            JsonObject row = row(call, call.pathLong("cabinetId"));
            JsonObject rules = call.state.setting("cabinet_rules");
            JsonObject res = new JsonObject();
            res.add("image", product(call.state, row).get("image"));
            res.add("product_name", product(call.state, row).get("name"));
            res.add("machine_name", machine(call.state, row).get("title"));
            res.add("description", rules.get("consign_desc"));
            res.add("min_limit", rules.get("consign_min"));
            res.add("max_limit", rules.get("consign_max"));
            res.add("worth", product(call.state, row).get("worth"));
            res.add("use_point", rules.get("consign_point"));
            res.addProperty("my_point", call.user().has("points") ? call.user().get("points").getAsLong() : 0);
            int fee = call.state.setting("flea_config").get("handling_fee").getAsInt();
            res.addProperty("handling_fee", fee);
            res.addProperty("handling_fee_title", fee + "%手续费");
            return res;
        });
        server.on("POST", "v1/fleaMarket/consignment", call -> {
            JsonObject row = row(call, call.bodyObject().get("cabinet_id").getAsLong());
            JsonObject item = item(call.state, row);
            if (!item.get("consignable").getAsBoolean() || item.get("protect").getAsBoolean()) throw new ApiError("该玩具不可寄售");
            JsonObject user = call.user();
            long point = call.state.setting("cabinet_rules").get("consign_point").getAsLong();
            if (!user.has("points") || user.get("points").getAsLong() < point) throw new ApiError("小饼干不足");
            row.addProperty("deal_price", price(call));
            MineAreaRoutes.change(call, user, "points", -point, "寄售", null);
            row.addProperty("origin_state", state(row));
            row.addProperty("state", 5);
            row.addProperty("deal_expires", System.currentTimeMillis() / 1000 + 7 * DAY);
            JsonObject deal = new JsonObject();
            deal.add("seller_id", user.get("id"));
            deal.add("machine_id", row.get("machine_id"));
            deal.add("product_id", row.get("product_id"));
            deal.add("source_type", row.get("source_type"));
            deal.add("price", row.get("deal_price"));
            deal.addProperty("on_sales", true);
            deal.add("cabinet_id", row.get("id"));
            call.state.insert("flea_deals", deal);
            return null;
        });
        server.on("POST", "/v1/fleaMarket/modifyPrice", call -> {
            JsonObject row = row(call, call.bodyObject().get("cabinet_id").getAsLong());
            if (state(row) != 5) throw new ApiError("该玩具未在寄售");
            row.addProperty("deal_price", price(call));
            JsonObject deal = deal(call, row);
            if (deal != null) deal.add("price", row.get("deal_price"));
            return null;
        });
        server.on("DELETE", "/v1/fleaMarket/consignment/{cabinet_id}", call -> {
            JsonObject row = row(call, call.pathLong("cabinet_id"));
            if (state(row) != 5) throw new ApiError("该玩具未在寄售");
            JsonObject deal = deal(call, row);
            if (deal != null) deal.addProperty("on_sales", false);
            row.addProperty("state", row.has("origin_state") ? row.get("origin_state").getAsInt() : 0);
            row.remove("deal_price");
            row.remove("deal_expires");
            return null;
        });
    }

    /** An item as the app sees it. */
    static JsonObject item(State state, JsonObject row) {
        JsonObject product = product(state, row);
        int s = state(row);
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "user_id", "state", "source_type", "product_id", "deal_price", "deal_expires", "predict_info"}) {
            if (row.has(key)) item.add(key, row.get(key));
        }
        item.add("source_id", row.get("machine_id"));
        item.add("origin_state", row.has("origin_state") ? row.get("origin_state") : row.get("state"));
        item.add("title", product.get("name"));
        item.add("image", product.get("image"));
        item.addProperty("expires", expires(state, row));
        JsonObject payment = payment(state, row);
        item.add("cost", payment.get("cost"));
        item.add("payment", payment);
        item.addProperty("free_shipping_quantity", product.has("free_shipping_quantity") ? product.get("free_shipping_quantity").getAsInt() : 1);
        item.addProperty("sell_off_luck", row.has("sell_off_luck") ? row.get("sell_off_luck").getAsInt() : 0);
        item.addProperty("protect", row.has("protect") && row.get("protect").getAsBoolean());
        item.addProperty("sellable", s == 0);
        item.addProperty("consignable", s == 0);
        return item;
    }

    private static JsonObject payment(State state, JsonObject row) {
        long price = row.has("price") ? row.get("price").getAsLong() : machine(state, row).get("price").getAsLong();
        JsonObject payment = new JsonObject();
        payment.addProperty("price", price);
        payment.addProperty("cost", row.has("cost") ? row.get("cost").getAsLong() : price);
        payment.addProperty("payment_due", row.has("payment_due") ? row.get("payment_due").getAsLong() : 0);
        payment.add("worth", product(state, row).get("worth"));
        return payment;
    }

    /** The machine, or for an item from a 一番赏 box (source_type 4) the box. */
    private static JsonObject machine(State state, JsonObject row) {
        return state.byId(row.get("source_type").getAsInt() == 4 ? "yifan_boxes" : "machines", row.get("machine_id").getAsLong());
    }

    private static JsonObject product(State state, JsonObject row) {
        for (JsonElement p : machine(state, row).getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsLong() == row.get("product_id").getAsLong()) return p.getAsJsonObject();
        }
        throw new ApiError("商品不存在");
    }

    private static int state(JsonObject row) {
        return row.get("state").getAsInt();
    }

    /** Items won without an expiry keep for the rules' keep_days. */
    private static long expires(State state, JsonObject row) {
        return row.has("expires") ? row.get("expires").getAsLong()
                : row.get("created_at").getAsLong() + state.setting("cabinet_rules").get("keep_days").getAsLong() * DAY;
    }

    /** The user's cabinet rows, newest first. */
    private static List<JsonObject> rows(Call call) {
        long userId = call.user().get("id").getAsLong();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement r : call.state.table("cabinet")) {
            if (r.getAsJsonObject().get("user_id").getAsLong() == userId) rows.add(r.getAsJsonObject());
        }
        rows.sort(Comparator.comparingLong(r -> -r.get("created_at").getAsLong()));
        return rows;
    }

    private static JsonObject row(Call call, long id) {
        JsonObject row = call.state.byId("cabinet", id);
        if (row == null || row.get("user_id").getAsLong() != call.user().get("id").getAsLong()) throw new ApiError("玩具不存在");
        return row;
    }

    /** Page `page` (from 0) of the rows, as {products: [...]}. */
    private static JsonObject page(Call call, List<JsonObject> rows) {
        int size = call.state.setting("cabinet_rules").get("page_size").getAsInt();
        int from = call.queryInt("page", 0) * size;
        JsonArray products = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) products.add(item(call.state, rows.get(i)));
        JsonObject res = new JsonObject();
        res.add("products", products);
        return res;
    }

    /** The rows of the order body's ids; each must be ready to ship. */
    private static List<JsonObject> shipping(Call call, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("ids")) {
            JsonObject row = row(call, id.getAsLong());
            if (state(row) != 0) throw new ApiError(product(call.state, row).get("name").getAsString() + " 暂不能发货");
            rows.add(row);
        }
        if (rows.isEmpty()) throw new ApiError("请选择要发货的玩具");
        return rows;
    }

    /** Free once the items' free-shipping count reaches the app config's threshold. */
    private static long postage(Call call, List<JsonObject> rows) {
        int paws = 0;
        for (JsonObject r : rows) paws += item(call.state, r).get("free_shipping_quantity").getAsInt();
        int free = call.state.setting("app_configs").getAsJsonObject("android-lite").get("free_shipping_quantity").getAsInt();
        return paws >= free ? 0 : call.state.setting("cabinet_rules").get("postage").getAsLong();
    }

    /** The user's unused coupons: the free-postage ones, or the others. */
    private static List<JsonObject> coupons(Call call, boolean freePostage) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.state.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean postage = c.has("free_postage") && c.get("free_postage").getAsBoolean();
            if (c.get("user_id").getAsLong() == call.user().get("id").getAsLong() && !c.get("used").getAsBoolean() && postage == freePostage) list.add(c);
        }
        return list;
    }

    /** The body's coupon_id, which must be an unused coupon of the user usable for the amount. */
    private static JsonObject couponFor(Call call, JsonObject body, long amount) {
        if (!body.has("coupon_id") || body.get("coupon_id").isJsonNull()) return null;
        long id = body.get("coupon_id").getAsLong();
        return coupons(call, false).stream().filter(c -> c.get("id").getAsLong() == id && c.get("threshold").getAsLong() <= amount)
                .findFirst().orElseThrow(() -> new ApiError("优惠券不可用"));
    }

    /** A coupon as the app sees it. */
    static JsonObject coupon(JsonObject c) {
        JsonObject res = new JsonObject();
        res.add("id", c.get("id"));
        res.add("title", c.get("name"));
        res.addProperty("type", c.has("free_postage") && c.get("free_postage").getAsBoolean() ? 3 : 0);
        res.add("condition", c.get("threshold"));
        res.add("deduct", c.get("deduct"));
        return res;
    }

    /** The body's consignment price, which must be inside the limits. */
    private static long price(Call call) {
        JsonObject rules = call.state.setting("cabinet_rules");
        long price = call.bodyObject().get("price").getAsLong();
        if (price < rules.get("consign_min").getAsLong() || price > rules.get("consign_max").getAsLong()) throw new ApiError("寄售价格超出范围");
        return price;
    }

    private static JsonObject deal(Call call, JsonObject row) {
        return call.state.find("flea_deals", "cabinet_id", row.get("id").getAsLong());
    }
}
