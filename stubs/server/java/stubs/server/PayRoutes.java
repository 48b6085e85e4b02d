package stubs.server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Orders paid through a pay channel (Alipay, WeChat, UnionPay, UnionPay-Alipay). The channels are
 * billing services that never report back here, so an order stays unpaid; the result queries the
 * app makes after the pay step answer from the order's state.
 */
final class PayRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        server.on("POST", "/v2/pay/deposit/alipay", call -> deposit(call, "alipay"));
        for (String channel : new String[]{"wx", "unionpay", "unalipay"}) {
            server.on("POST", "/v1/pay/deposit/" + channel, call -> deposit(call, channel));
        }
        server.on("POST", "/v1/openPlatform/pay", call -> {
            JsonObject body = call.bodyObject();
            String provider = body.has("provider") ? body.get("provider").getAsString() : "";
            if (!java.util.List.of("alipay", "alipay-hb", "unionpay", "unalipay").contains(provider)) throw new ApiError("不支持的支付方式");
            if (!body.has("amount") || body.get("amount").getAsLong() <= 0) throw new ApiError("支付金额不正确");
            JsonObject order = createOrder(call, "h5", 0, provider);
            order.add("amount", body.get("amount"));
            JsonObject res = answer(order);
            res.addProperty("provider", provider);
            return res;
        });
        server.on("GET", "/v1/pay/order/{tradeNo}/status", call -> {
            paidOrder(call, call.path("tradeNo"));
            return null;
        });
        server.on("GET", "/v1/yifan/bought/echo", call -> paidOrder(call, call.query("tradeNo")).get("result"));
    }

    private static Object deposit(Call call, String channel) {
        long ranking = call.bodyObject().get("ranking").getAsLong();
        if (ranking <= 0) throw new ApiError("充值金额不正确");
        JsonObject order = createOrder(call, "deposit", 0, channel);
        order.addProperty("amount", ranking);
        return answer(order);
    }

    /** Creates an unpaid order of the signed-in user for a thing (kind and ref_id). */
    static JsonObject createOrder(Call call, String kind, long refId, String channel) {
        JsonObject order = new JsonObject();
        order.addProperty("trade_no", "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.addProperty("user_id", call.user().get("id").getAsLong());
        order.addProperty("kind", kind);
        order.addProperty("ref_id", refId);
        order.addProperty("channel", channel);
        order.addProperty("paid", false);
        return call.state.insert("pay_orders", order);
    }

    /** What the app's pay step takes for an order, in the fields of the channel's order response. */
    static JsonObject answer(JsonObject order) {
        JsonObject res = new JsonObject();
        String tradeNo = order.get("trade_no").getAsString();
        res.addProperty("trade_no", tradeNo);
        switch (order.get("channel").getAsString()) {
            case "unionpay" -> res.addProperty("tn", tradeNo);
            case "wx" -> { }
            default -> res.addProperty("order_info", "trade_no=" + tradeNo);
        }
        return res;
    }

    /**
     * The paid order named by the result query's tradeNo for a thing (kind and ref_id), or null when
     * the request names no order (a balance purchase). An unpaid order is refused as not paid.
     */
    static JsonObject paidFor(Call call, String kind, long refId) {
        String tradeNo = call.query("tradeNo");
        if (tradeNo == null) return null;
        JsonObject order = paidOrder(call, tradeNo);
        if (!order.get("kind").getAsString().equals(kind) || order.get("ref_id").getAsLong() != refId) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    private static JsonObject paidOrder(Call call, String tradeNo) {
        JsonObject order = call.state.find("pay_orders", "trade_no", tradeNo);
        if (order == null || order.get("user_id").getAsLong() != call.user().get("id").getAsLong()) {
            throw new ApiError("订单不存在");
        }
        if (!order.get("paid").getAsBoolean()) throw new ApiError("订单" + tradeNo + "未支付");
        return order;
    }
}
