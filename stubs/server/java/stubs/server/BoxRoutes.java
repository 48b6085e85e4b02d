package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Lists of 一番赏 boxes (paged, "sort=hot" by collects, "energy=1" energy boxes only), collecting a
 * box, a box's detail, and buying from it: with the balance, count tickets drawn from what is left
 * (weighted by stock) into the buyer's cabinet, or through a pay channel (an unpaid order). Draws
 * use one random sequence per server run with a fixed seed.
 */
final class BoxRoutes implements Routes {
    private static final int PAGE = 20;
    private final Random random = new Random(20240602L);

    @Override
    public void register(StubServer server) {
        server.on("GET", "/v2/yifan/list", call -> {
            List<JsonObject> boxes = new ArrayList<>();
            for (JsonElement b : call.state.table("yifan_boxes")) {
                JsonObject box = b.getAsJsonObject();
                if (!"1".equals(call.query("energy")) || box.has("energy") && box.get("energy").getAsBoolean()) boxes.add(view(call, box));
            }
            if ("hot".equals(call.query("sort"))) boxes.sort(Comparator.comparingInt((JsonObject b) -> -b.get("favorite").getAsInt()));
            int page = call.queryInt("page", 0);
            JsonArray list = new JsonArray();
            boxes.stream().skip((long) page * PAGE).limit(PAGE).forEach(list::add);
            JsonObject res = new JsonObject();
            res.add("boxes", list);
            return res;
        });
        server.on("POST", "/v1/yifan/box/resume", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : call.bodyObject().getAsJsonArray("ids")) {
                JsonObject box = call.state.byId("yifan_boxes", id.getAsLong());
                if (box != null) list.add(view(call, box));
            }
            JsonObject res = new JsonObject();
            res.add("boxes", list);
            return res;
        });
        server.on("POST", "/v1/yifan/{id}/favorite", call -> setFavorite(call, true));
        server.on("DELETE", "/v1/yifan/{id}/favorite", call -> setFavorite(call, false));
        server.on("GET", "/v1/yifan/box/{id}", call -> view(call, box(call)));
        server.on("POST", "/v1/buy/yifan/{id}", call -> {
            JsonObject box = box(call);
            int count = count(call, box);
            JsonObject user = call.user();
            long cost = box.get("price").getAsLong() * count;
            if (user.get("gold").getAsLong() < cost) throw new ApiError("余额不足，请先充值");
            MineAreaRoutes.change(call, user, "gold", -cost, box.get("title").getAsString(), "yifan");
            JsonArray won = new JsonArray();
            for (int i = 0; i < count; i++) {
                int pick = random.nextInt(left(box));
                for (JsonElement p : box.getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    pick -= product.get("stock").getAsInt();
                    if (pick >= 0) continue;
                    won.add(toCabinet(call, user, box, 4, product));
                    break;
                }
            }
            JsonObject res = new JsonObject();
            res.add("result", won);
            res.addProperty("simple_tips", "已放入玩具柜，共" + count + "件");
            return res;
        });
        for (String channel : new String[]{"wx", "alipay", "unionpay", "alipay-hb"}) {
            server.on("POST", "/v2/direct/buy/yifan/{id}/app/" + channel, call -> {
                JsonObject box = box(call);
                count(call, box);
                return PayRoutes.answer(PayRoutes.createOrder(call, "yifan", box.get("id").getAsLong(), channel));
            });
        }
    }

    private static JsonObject box(Call call) {
        JsonObject box = call.state.byId("yifan_boxes", call.pathLong("id"));
        if (box == null) throw new ApiError("该赏不存在");
        return box;
    }

    /** The tickets asked for (the body's "type"), which must be left in the box. */
    private static int count(Call call, JsonObject box) {
        int count = call.bodyObject().get("type").getAsInt();
        if (count <= 0) throw new ApiError("购买数量不正确");
        if (left(box) < count) throw new ApiError("余量不足，剩余" + left(box) + "张");
        return count;
    }

    private static int left(JsonObject box) {
        int left = 0;
        for (JsonElement p : box.getAsJsonArray("products")) left += p.getAsJsonObject().get("stock").getAsInt();
        return left;
    }

    /**
     * Takes one of the product from its stock into the user's cabinet (a row naming the box or
     * machine as machine_id, with the source type) and gives it as a won product.
     */
    static JsonObject toCabinet(Call call, JsonObject user, JsonObject source, int sourceType, JsonObject product) {
        product.addProperty("stock", product.get("stock").getAsInt() - 1);
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("id"));
        row.add("machine_id", source.get("id"));
        row.add("product_id", product.get("id"));
        row.addProperty("state", 0);
        row.addProperty("source_type", sourceType);
        row.addProperty("created_at", System.currentTimeMillis() / 1000);
        call.state.insert("cabinet", row);
        JsonObject won = new JsonObject();
        for (String key : new String[]{"id", "name", "image", "worth"}) won.add(key, product.get(key));
        won.add("cabinet_id", row.get("id"));
        won.addProperty("allow_sell", true);
        return won;
    }

    private static JsonObject view(Call call, JsonObject box) {
        JsonObject copy = box.deepCopy();
        copy.remove("products");
        copy.addProperty("residue_quantity", left(box));
        JsonObject user = call.userOrNull();
        int favorite = 0;
        boolean mine = false;
        for (JsonElement f : call.state.table("yifan_favorites")) {
            JsonObject row = f.getAsJsonObject();
            if (row.get("box_id").getAsLong() != box.get("id").getAsLong()) continue;
            favorite++;
            mine |= user != null && row.get("user_id").getAsLong() == user.get("id").getAsLong();
        }
        copy.addProperty("favorite", favorite);
        copy.addProperty("is_favorite", mine);
        return copy;
    }

    private static Object setFavorite(Call call, boolean on) {
        long id = call.pathLong("id");
        if (call.state.byId("yifan_boxes", id) == null) throw new ApiError("该赏不存在");
        long userId = call.user().get("id").getAsLong();
        JsonArray table = call.state.table("yifan_favorites");
        for (int i = 0; i < table.size(); i++) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (row.get("user_id").getAsLong() == userId && row.get("box_id").getAsLong() == id) {
                if (on) throw new ApiError("已收藏");
                table.remove(i);
                return null;
            }
        }
        if (!on) throw new ApiError("未收藏");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("box_id", id);
        call.state.insert("yifan_favorites", row);
        return null;
    }
}
