package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Lists of 一番赏 boxes (paged, "sort=hot" by collects, "energy=1" energy boxes only) and collecting a box. */
final class BoxRoutes implements Routes {
    private static final int PAGE = 20;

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
    }

    private static JsonObject view(Call call, JsonObject box) {
        JsonObject copy = box.deepCopy();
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
