package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Direct buy (直购) of shop machines (machines with is_shop): the detail, and buying a quantity of
 * one product with the balance (from its stock into the buyer's cabinet) or through a pay channel
 * (an unpaid order).
 */
final class DirectBuyRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        server.on("GET", "/v1/gacha/shop/{id}", call -> {
            JsonObject machine = machine(call);
            JsonObject copy = machine.deepCopy();
            copy.remove("products");
            int stock = 0;
            JsonArray products = new JsonArray();
            for (JsonElement p : machine.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                stock += product.get("stock").getAsInt();
                JsonObject bean = new JsonObject();
                for (String key : new String[]{"id", "name", "image", "worth"}) bean.add(key, product.get(key));
                products.add(bean);
            }
            copy.addProperty("residue_quantity_v2", stock);
            JsonObject res = new JsonObject();
            res.add("machine", copy);
            res.add("products", products);
            return res;
        });
        server.on("POST", "/v1/shop/{id}/buy", call -> {
            JsonObject machine = machine(call);
            JsonObject product = product(call, machine);
            int quantity = call.bodyObject().get("quantity").getAsInt();
            JsonObject user = call.user();
            long cost = machine.get("price").getAsLong() * quantity;
            if (user.get("gold").getAsLong() < cost) throw new ApiError("余额不足，请先充值");
            MineAreaRoutes.change(call, user, "gold", -cost, machine.get("title").getAsString(), "shop");
            JsonArray won = new JsonArray();
            for (int i = 0; i < quantity; i++) won.add(BoxRoutes.toCabinet(call, user, machine, 2, product));
            JsonObject res = new JsonObject();
            res.add("result", won);
            res.addProperty("simple_tips", "已放入玩具柜，共" + quantity + "件");
            return res;
        });
        for (String channel : new String[]{"alipay", "wx", "unionpay", "unalipay"}) {
            server.on("POST", "/v1/direct/buy/shop/{id}/app/" + channel, call -> {
                JsonObject machine = machine(call);
                product(call, machine);
                return PayRoutes.answer(PayRoutes.createOrder(call, "shop", machine.get("id").getAsLong(), channel));
            });
        }
    }

    private static JsonObject machine(Call call) {
        JsonObject machine = call.state.byId("machines", call.pathLong("id"));
        if (machine == null || !machine.get("is_shop").getAsBoolean()) throw new ApiError("商品不存在");
        return machine;
    }

    /** The body's product of the machine, whose stock must hold the body's quantity. */
    private static JsonObject product(Call call, JsonObject machine) {
        JsonObject body = call.bodyObject();
        int quantity = body.get("quantity").getAsInt();
        for (JsonElement p : machine.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (product.get("id").getAsLong() != body.get("product_id").getAsLong()) continue;
            if (quantity <= 0) throw new ApiError("购买数量不正确");
            if (product.get("stock").getAsInt() < quantity) throw new ApiError("库存不足");
            return product;
        }
        throw new ApiError("商品不存在");
    }
}
