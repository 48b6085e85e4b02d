package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Search: the hot keywords, and machines and 一番赏 boxes whose title holds the query. Pages start at 0. */
final class SearchRoutes implements Routes {
    private static final int PAGE = 20;

    @Override
    public void register(StubServer server) {
        server.on("GET", "/v1/home/configs", call -> {
            JsonObject res = new JsonObject();
            res.add("key_words", call.state.setting("search").get("key_words"));
            return res;
        });
        server.on("GET", "/v2/search/feed", call -> {
            JsonObject res = new JsonObject();
            res.add("machines", find(call, "machines"));
            return res;
        });
        server.on("GET", "/v2/yifan/search", call -> {
            JsonObject res = new JsonObject();
            res.add("boxes", find(call, "yifan_boxes"));
            return res;
        });
    }

    private static JsonArray find(Call call, String table) {
        String q = call.query("q") == null ? "" : call.query("q");
        JsonArray found = new JsonArray();
        int skip = call.queryInt("page", 0) * PAGE;
        for (JsonElement row : call.state.table(table)) {
            JsonObject item = row.getAsJsonObject();
            if (!item.get("title").getAsString().contains(q) || skip-- > 0) continue;
            JsonObject view = item.deepCopy();
            view.remove("products");
            found.add(view);
            if (found.size() == PAGE) break;
        }
        return found;
    }
}
