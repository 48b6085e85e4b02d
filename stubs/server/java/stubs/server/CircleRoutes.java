package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

/**
 * The circle (欧圈): the feed of posts, newest first (those of a topic when asked, by its "#topic#"),
 * publishing (text of at most 140 characters, or photos) and reporting a post. Pages start at 0.
 */
final class CircleRoutes implements Routes {
    private static final int PAGE = 10;
    static final int MAX_TEXT = 140;

    @Override
    public void register(StubServer server) {
        server.on("GET", "/v1/circle/posts", call -> {
            String topic = call.query("topic");
            JsonArray posts = new JsonArray();
            JsonArray all = call.state.table("posts");
            int skip = call.queryInt("page", 0) * PAGE;
            for (int i = all.size() - 1; i >= 0 && posts.size() < PAGE; i--) {
                JsonObject post = all.get(i).getAsJsonObject();
                if (topic != null && !topic.isEmpty() && !post.get("content").getAsString().contains("#" + topic + "#")) continue;
                if (skip-- > 0) continue;
                JsonObject view = post.deepCopy();
                JsonObject author = call.state.byId("users", post.get("user_id").getAsLong());
                JsonObject user = new JsonObject();
                for (String f : new String[]{"id", "nickname", "image", "level"}) user.add(f, author.get(f));
                view.add("user", user);
                posts.add(view);
            }
            JsonObject res = new JsonObject();
            res.add("posts", posts);
            return res;
        });
        server.on("POST", "/v1/circle/publish", call -> {
            JsonObject body = call.bodyObject();
            String content = body.has("content") ? body.get("content").getAsString().trim() : "";
            JsonArray images = body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images") : new JsonArray();
            if (content.isEmpty() && images.isEmpty()) throw new ApiError("内容不能为空");
            if (content.codePointCount(0, content.length()) > MAX_TEXT) throw new ApiError("字数超出上限");
            JsonObject post = new JsonObject();
            post.addProperty("id", "p" + (call.state.table("posts").size() + 1));
            post.add("user_id", call.user().get("id"));
            post.addProperty("content", content);
            post.add("images", images);
            post.add("group", body.get("postGroupType"));
            post.addProperty("likes", 0);
            post.addProperty("created_at", Instant.now().getEpochSecond());
            call.state.table("posts").add(post);
            return post;
        });
        server.on("GET", "/v1/circle/feedBack/types", call -> {
            JsonObject res = new JsonObject();
            res.add("types", call.state.table("report_types"));
            return res;
        });
        server.on("POST", "/v1/circle/feedBack/{id}", call -> {
            JsonObject user = call.user();
            if (call.state.find("posts", "id", call.path("id")) == null) throw new ApiError("帖子不存在");
            JsonObject body = call.bodyObject();
            JsonElement type = body.get("typeId");
            if (type == null || type.isJsonNull() || call.state.byId("report_types", type.getAsLong()) == null) throw new ApiError("请选择举报类型");
            JsonObject report = new JsonObject();
            report.addProperty("post_id", call.path("id"));
            report.add("user_id", user.get("id"));
            report.add("type_id", type);
            report.add("content", body.get("content"));
            report.add("images", body.has("images") ? body.get("images") : new JsonArray());
            call.state.insert("post_reports", report);
            return null;
        });
    }
}
